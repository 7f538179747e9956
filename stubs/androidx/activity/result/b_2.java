package androidx.activity.result;

/**
 * Declaration for the merged library pieces (GUIDE case D): androidx.activity's ActivityResultCallback under its shrunk name (c: onActivityResult). Only the members they use;
 * not rebuilt here.
 */
public interface b_2 {
    void c(Object result);
}
