package app.ads;

import android.view.View;

/**
 * Declaration for the merged library pieces (GUIDE case D): an AdMob internal under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public class az {
    public Object u;
    public View y;
}
