/*
 * Stand-in for the Banner 1.x library (com.youth.banner), which no registry here serves:
 * what the banner asks of an image loader: a view for one page, and the picture put into it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
