package crash;

/**
 * Declaration for the merged library pieces (GUIDE case D): Crashlytics' native component under an invented name. Only the members they use;
 * not rebuilt here.
 */
public interface NativeComponent {
}
