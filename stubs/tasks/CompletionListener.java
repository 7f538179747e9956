package tasks;

/**
 * Declaration for the merged library pieces (GUIDE case D): the Tasks library's OnCompleteListener under an invented name. Only the members they use;
 * not rebuilt here.
 */
public interface CompletionListener {
    void onComplete(TaskResult task);
}
