/*
 * Builds a new ServiceBundle on each get from four providers, queried in the order config, events,
 * state, executor.
 */
package app.ads;

public final class ServiceBundleFactory implements AdFactory<ServiceBundle> {
    public final AdProvider<BundleConfig> configProvider;
    public final AdProvider<BundleEvents> eventsProvider;
    public final AdProvider<BundleState> stateProvider;
    public final AdProvider<BundleExecutor> executorProvider;

    @Override
    public final ServiceBundle get() {
        // Every call asks each provider again. Whether two bundles share parts depends on the
        // providers, which may cache. The diamond leaves the return type raw.
        return new ServiceBundle<>(this.configProvider.get(), this.eventsProvider.get(),
                this.stateProvider.get(), this.executorProvider.get());
    }

    public ServiceBundleFactory(AdProvider<BundleConfig> configProvider, AdProvider<BundleEvents> eventsProvider,
            AdProvider<BundleState> stateProvider, AdProvider<BundleExecutor> executorProvider) {
        this.configProvider = configProvider;
        this.eventsProvider = eventsProvider;
        this.stateProvider = stateProvider;
        this.executorProvider = executorProvider;
    }
}
