package queue;

/**
 * Declaration for the merged library pieces (GUIDE case D): DataTransport's work scheduler under an invented name (Callback: its callback). Only the members they use;
 * not rebuilt here.
 */
public interface WorkQueue {
    interface Callback {
    }
}
