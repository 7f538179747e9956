package y7;

import tasks.Task;

/**
 * Declaration for the merged library pieces (GUIDE case D): the Tasks library's listener queue of a task under its shrunk name; b(task) notifies the listeners. Only the members they use;
 * not rebuilt here.
 */
public class q_2<T> {
    public q_2(int kind) {
    }

    public void b(Task task) {
    }
}
