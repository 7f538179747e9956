package j6;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's Util (SDK_INT); only the
 * members they use.
 */
public final class d0_2 {
    public static int a = android.os.Build.VERSION.SDK_INT;
}
