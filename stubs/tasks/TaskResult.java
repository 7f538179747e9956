package tasks;

/**
 * Declaration for the merged library pieces (GUIDE case D): the Tasks library's Task under an invented name. Only the members they use;
 * not rebuilt here.
 */
public interface TaskResult {
    boolean isSuccessful();

    Object getResult();

    Exception getException();
}
