package androidx.activity.result;

import android.content.Intent;

/**
 * Declaration for the merged library pieces (GUIDE case D): androidx.activity's ActivityResult under its shrunk name (u: result code, v: data). Only the members they use;
 * not rebuilt here.
 */
public class a_2 {
    public int u;
    public Intent v;
}
