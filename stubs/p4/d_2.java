package p4;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's DrmInitData; only the
 * members they use.
 */
public class d_2 {
}
