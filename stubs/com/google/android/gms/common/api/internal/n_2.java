// Stand-in for Play services' TaskApiCall (renamed): one call to a Google API service, with the features it needs.
package com.google.android.gms.common.api.internal;

import blockstore.BlockstoreApiClient;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Copies a Builder's features, auto-resolve flag, method key and remote call into final fields; h
 * starts a Builder and g builds from it.
 */
public final class n_2 {
    public final Feature[] features;
    public final boolean autoResolveMissingFeatures;
    public final int methodKey;
    public final RemoteCall<BlockstoreApiClient, TaskCompletionSource<Object>> call;

    private n_2(Builder builder) {
        features = builder.a;
        autoResolveMissingFeatures = builder.b;
        methodKey = builder.c;
        call = builder.d;
    }

    public static Builder h() {
        return new Builder();
    }

    public static final class Builder {
        public Feature[] a;
        public boolean b;
        public int c;
        public RemoteCall<BlockstoreApiClient, TaskCompletionSource<Object>> d;

        public n_2 g() {
            return new n_2(this);
        }
    }
}
