package aa;

/**
 * Declaration for the merged library pieces (GUIDE case D): Crashlytics' report file entry under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public class f_2 {
    public f_2(String fileName, byte[] contents, Object next) {
    }
}
