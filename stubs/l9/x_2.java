package l9;

import java.util.AbstractMap;

/**
 * Declaration for the merged library pieces (GUIDE case D): Guava's ImmutableMap under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public abstract class x_2<K, V> extends AbstractMap<K, V> {
}
