package scheduling;

import transport.DeliveryContext;

/**
 * Declaration for the merged library pieces (GUIDE case D): DataTransport's WorkInitializer under an invented name (its store and its scheduler). Only the members they use;
 * not rebuilt here.
 */
public class StartupScheduler {
    public Store store;
    public Scheduler scheduler;

    public interface Store {
        Iterable<DeliveryContext> loadActiveContexts();
    }

    public interface Scheduler {
        void schedule(DeliveryContext context, int attempt);
    }
}
