package dynamic;

/**
 * Declaration for the merged library pieces (GUIDE case D): play-services-basement's IObjectWrapper under a renamed package. Only the members they use;
 * not rebuilt here.
 */
public interface IObjectWrapper {
}
