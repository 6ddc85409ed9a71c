/*
 * Kotlin Function0 that builds an object on demand, chosen by kind: a back-navigation handler
 * registered with the host owner's registry, or a BackDispatcher.
 */
package app.compat;

import actions.ActionRunnable;

import backnav.BackNavigationHandler;

import kotlin.jvm.functions.Function0;

public final class LazyInitializer implements Function0 {
    public final int kind;

    public final HostComponent host;

    public LazyInitializer(HostComponent host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                // Each call adds a new handler to the listener list, so invoking this twice
                // registers two handlers.
                final BackNavigationHandler listener = new BackNavigationHandler();
                host.getOwner().getRegistry().listeners.add(listener);
                return listener;
            }
            default -> {
                return new BackDispatcher(
                        new ActionRunnable(host, 7)
                );
            }
        }
    }
}
