// Stand-in for com.github.chrisbanes.photoview.PhotoView (com.github.chrisbanes:PhotoView 2.x), used by
// fragment_preview; no registry this build can reach serves 2.x. It hands on to the 1.x library that is
// served (com.github.chrisbanes.photoview:library 1.2.4, package uk.co.senab.photoview).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }
}
