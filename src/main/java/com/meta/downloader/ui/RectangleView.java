package com.meta.downloader.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RectangleView extends FrameLayout {
    public RectangleView( Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * After the normal pass, sets a measured height of 1.4 times the measured width (500 gives
     * 700).
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * 1.4f));
    }
}
