package app.ads;

/**
 * Declaration for the merged library pieces (GUIDE case D): an AdMob internal under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public class q80 implements cd_2 {
    public q80(ja_2 source, int length, cd_2 upstream) {
    }
}
