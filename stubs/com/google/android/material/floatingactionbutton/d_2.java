package com.google.android.material.floatingactionbutton;

import android.view.View;

/**
 * Declaration for the merged library pieces (GUIDE case D): Material's FloatingActionButton implementation under its shrunk name (w: the view, p: its last rotation, v(): rotation update). Only the members they use;
 * not rebuilt here.
 */
public class d_2 {
    public View w;
    public float p;

    public void v() {
    }
}
