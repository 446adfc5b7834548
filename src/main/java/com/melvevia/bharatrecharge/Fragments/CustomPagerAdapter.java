/*
 * Backs a ViewPager with one ImageView per gallery entry, created on demand, with each image
 * loaded through Picasso. instantiateItem returns the view itself as the page key. That is why
 * isViewFromObject compares by identity and destroyItem can remove the object directly.
 */
package com.melvevia.bharatrecharge.Fragments;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvevia.bharatrecharge.Api.Object.GalleryObject;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One banner image a page.
 */
public class CustomPagerAdapter extends PagerAdapter {
    ArrayList<GalleryObject> imageList;
    Context context;

    public CustomPagerAdapter(ArrayList<GalleryObject> imageList, Context context) {
        this.imageList = imageList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Picasso loads the image later, so the view is added and returned before the image
        // appears.
        Picasso.with(context).load(imageList.get(position).getImage()).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
