package app.ads;

/**
 * Declaration for the merged library pieces (GUIDE case D): an AdMob internal under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public interface cd_2 {
}
