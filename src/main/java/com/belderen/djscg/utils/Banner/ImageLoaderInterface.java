/*
 * Contract for creating an image view of type T and displaying an image from any path object in
 * it.
 */
package com.belderen.djscg.utils.Banner;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

	void displayImage(Context context, Object path, T imageView);

	T createImageView(Context context);
}
