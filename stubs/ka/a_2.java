package ka;

/**
 * Declaration for the merged library pieces (GUIDE case D): Crashlytics' report encoder under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public abstract class a_2 {
}
