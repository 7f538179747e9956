package j6;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's Util under its shrunk name (a: SDK_INT). Only the members they use;
 * not rebuilt here.
 */
public final class d0_2 {
    public static int a = android.os.Build.VERSION.SDK_INT;
}
