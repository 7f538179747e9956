package com.meta.downloader.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RectangleView extends FrameLayout {
    public RectangleView( Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets a measured height of 1.4 times the previous measured width (500 gives 700) before the
     * normal pass.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * 1.4f));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
