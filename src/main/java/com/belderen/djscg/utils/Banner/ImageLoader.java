/*
 * Supplies Banner pages as new ImageViews with CENTER_CROP, so each image fills its page and is
 * cropped rather than letterboxed.
 */
package com.belderen.djscg.utils.Banner;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图图片加载：子类只需实现 displayImage
 */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
