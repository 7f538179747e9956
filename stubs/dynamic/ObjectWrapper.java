package dynamic;

/**
 * Declaration for the merged library pieces (GUIDE case D): play-services-basement's ObjectWrapper under a renamed package (unwrap gives the wrapped object). Only the members they use;
 * not rebuilt here.
 */
public final class ObjectWrapper<T> implements IObjectWrapper {
    public final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    public static Object unwrap(IObjectWrapper wrapper) {
        return wrapper instanceof ObjectWrapper ? ((ObjectWrapper<?>) wrapper).wrapped : null;
    }
}
