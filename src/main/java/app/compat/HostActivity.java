package app.compat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;


/**
 * The activity base the app's screens run on: a lifecycle owner that keeps a store of values for
 * the activity, a holder of the context while it is created, and a tracker of its first draw.
 */
public class HostActivity extends Activity implements LifecycleOwner, HostComponent {
    public final ContextHolder contextHolder = new ContextHolder();

    public final DrawTracker drawTracker = new DrawTracker(this);

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    private ViewModelStore store = new ViewModelStore();

    private final BackDispatcher registry = (BackDispatcher) new LazyInitializer(this, 1).invoke();

    public HostActivity() {
        lifecycle.addObserver(new LifecycleCallback(this, 0));
        lifecycle.addObserver(new LifecycleCallback(this, 1));
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public HostActivity getOwner() {
        return this;
    }

    /** Values kept for this activity; cleared when it is destroyed for good. */
    public ViewModelStore getStore() {
        return store;
    }

    /** The back dispatcher: the handlers registered for back gestures, and the plain back press. */
    public BackDispatcher getRegistry() {
        return registry;
    }

    /** The deferred back action: the plain Activity back press. */
    @SuppressWarnings("deprecation")
    public static void performDeferredAction(HostActivity host) {
        host.onBackPressed();
    }

    /** Hands the store on to the instance that a configuration change creates. */
    @Override
    public Object onRetainNonConfigurationInstance() {
        return store;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        contextHolder.context = this;
        if (getLastNonConfigurationInstance() instanceof ViewModelStore kept) {
            store = kept;
        }
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().getViewTreeObserver().addOnDrawListener(drawTracker);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    /** The context while the activity is created; null once it is destroyed. */
    public static final class ContextHolder {
        public Context context;
    }
}
