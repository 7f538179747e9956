package app.descriptor;

/**
 * Declaration for the merged library pieces (GUIDE case D): Firebase Encoders' DataEncoder under an invented name. Only the members they use;
 * not rebuilt here.
 */
public interface RequestEncoder {
}
