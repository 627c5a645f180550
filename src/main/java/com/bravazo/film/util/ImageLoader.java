/*
 * Wraps Glide so callers pass a URL or a drawable resource id and an image view. Each overload
 * builds one request from the context given at construction. The overloads differ only in their
 * options: a placeholder, a center crop, a fixed size or a circle crop.
 */
package com.bravazo.film.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads remote and resource images into views with Glide.
 */
public class ImageLoader {
    private final Context mContext;

    public ImageLoader(Context context) {
        mContext = context;
    }

    public void loadImage(String url, ImageView imageView) {
        Glide.with(mContext).load(url).into(imageView);
    }

    public void loadImage(String url, ImageView imageView, int placeholder) {
        // The same drawable is set as both the placeholder and the error image, so a failed load
        // leaves that drawable in the view rather than an empty one.
        Glide.with(mContext).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(imageView);
    }

    public void loadImage(String url, ImageView imageView, boolean centerCrop) {
        // When centerCrop is false, an empty RequestOptions is applied, and the scale type of the
        // view decides how the image is fitted.
        Glide.with(mContext).load(url).apply(centerCrop ? RequestOptions.centerCropTransform() : new RequestOptions()).into(imageView);
    }

    public void loadImage(int resource, ImageView imageView, boolean centerCrop) {
        Glide.with(mContext).load(resource).apply(centerCrop ? RequestOptions.centerCropTransform() : new RequestOptions()).into(imageView);
    }

    public void loadImage(String url, ImageView imageView, int width, int height) {
        // override fixes the decoded size in pixels, for example 200 by 200. centerCrop then fills
        // that box, trimming whatever overflows, so no gaps are left.
        Glide.with(mContext).load(url).apply(new RequestOptions().override(width, height).centerCrop()).into(imageView);
    }

    public void loadImage(int resource, ImageView imageView, int width, int height) {
        Glide.with(mContext).load(resource).apply(new RequestOptions().override(width, height).centerCrop()).into(imageView);
    }

    public void loadImage(int resource, ImageView imageView) {
        Glide.with(mContext).load(resource).into(imageView);
    }

    /**
     * A round image, with the placeholder while it loads or when it fails.
     */
    public void loadImageBulet(String url, ImageView imageView, int placeholder) {
        Glide.with(mContext).load(url).apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder)).into(imageView);
    }
}
