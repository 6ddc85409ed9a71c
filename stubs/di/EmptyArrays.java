// Stand-in for a library's shared empty-array constant (renamed).
package di;

import bi.Item;

public final class EmptyArrays {
    public static final Item[] EMPTY = new Item[0];
}
