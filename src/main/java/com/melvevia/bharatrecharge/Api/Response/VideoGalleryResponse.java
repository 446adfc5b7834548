/*
 * Gallery answer whose Table list holds GalleryObject entries, the kind CustomPagerAdapter turns
 * into pages.
 */
package com.melvevia.bharatrecharge.Api.Response;

import java.util.ArrayList;
import com.melvevia.bharatrecharge.Api.Object.GalleryObject;

public class VideoGalleryResponse extends HelloWorldResponse {
    private ArrayList<GalleryObject> Table;

    public ArrayList<GalleryObject> getTable() {
        return Table;
    }
}
