/*
 * One gallery entry; CustomPagerAdapter loads its Image string into a page.
 */
package com.melvevia.bharatrecharge.Api.Object;

public class GalleryObject {
    private String Image;

    public String getImage() {
        return Image;
    }
}
