// Stand-in for a JSON library's insertion-ordered member map (Gson renamed).
package jsoninternal;

import java.util.LinkedHashMap;

public final class OrderedMap<K, V> extends LinkedHashMap<K, V> {
}
