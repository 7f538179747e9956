package tasks;

/**
 * Declaration for the merged library pieces (GUIDE case D): the Tasks library's Continuation under an invented name. Only the members they use;
 * not rebuilt here.
 */
public interface TaskContinuation {
    Object then(TaskResult task);
}
