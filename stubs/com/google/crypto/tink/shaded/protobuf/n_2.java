// Stand-in for the shaded protobuf ExtensionRegistryLite (renamed): a() is the empty registry.
package com.google.crypto.tink.shaded.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

public final class n_2 {
    private static final n_2 EMPTY = new n_2(ExtensionRegistryLite.getEmptyRegistry());

    public final ExtensionRegistryLite registry;

    private n_2(ExtensionRegistryLite registry) {
        this.registry = registry;
    }

    public static n_2 a() {
        return EMPTY;
    }
}
