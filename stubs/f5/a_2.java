package f5;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's EventMessage under a shrunk name (u: scheme, v: value, w: duration, x: id, y: data). Only the members they use;
 * not rebuilt here.
 */
public class a_2 {
    public String u;
    public String v;
    public long w;
    public long x;
    public byte[] y;
}
