package app.storage.events;

/**
 * Declaration for the merged library pieces (GUIDE case D): a DataTransport store operation under an invented name. Only the members they use;
 * not rebuilt here.
 */
public interface StorageOperation {
}
