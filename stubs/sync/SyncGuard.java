package sync;

/**
 * Declaration for the merged library pieces (GUIDE case D): DataTransport's SynchronizationGuard under an invented name (CriticalSection: work run under it). Only the members they use;
 * not rebuilt here.
 */
public interface SyncGuard {
    interface CriticalSection {
        Object execute();
    }
}
