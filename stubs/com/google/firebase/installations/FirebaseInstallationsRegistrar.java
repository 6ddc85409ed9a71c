// Stand-in for firebase-installations' registrar (not served; the real artifact stays off the class path): a is its installations factory.
package com.google.firebase.installations;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseInstallationsRegistrar {
    public final Context context;

    private FirebaseInstallationsRegistrar(Context context) {
        this.context = context;
    }

    // The installations instance, on the app context that the container provides.
    public static Object a(ComponentContainer container) {
        return new FirebaseInstallationsRegistrar(container.get(Context.class));
    }
}
