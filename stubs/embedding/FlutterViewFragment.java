// Stand-in for the Flutter embedding's FlutterFragment (a host no registry serves): it holds the
// engine that its activity runs on, and shows nothing.
package embedding;

import android.app.Activity;
import android.app.Fragment;

import engine.EngineHandle;

public class FlutterViewFragment extends Fragment {
    public final Delegate delegate = new Delegate();

    @SuppressWarnings("deprecation")
    public FlutterViewFragment() {
        // Kept across configuration changes, and its engine with it.
        setRetainInstance(true);
    }

    /**
     * Takes the engine that the host's intent names, else makes one (unless one is kept from
     * before a configuration change), lets the host configure it and attaches the host to it.
     */
    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        FlutterHostActivity host = (FlutterHostActivity) activity;
        boolean kept = delegate.engine != null;
        if (!kept) {
            String id = host.getIntent().getStringExtra(FlutterHostActivity.EXTRA_CACHED_ENGINE_ID);
            EngineHandle cached = id == null ? null : EngineHandle.CACHE.get(id);
            delegate.externalEngine = cached != null;
            delegate.engine = cached != null ? cached : new EngineHandle(host);
        }
        host.configureFlutterEngine(delegate.engine);
        delegate.engine.plugins.attachToActivity(host, kept);
    }

    public static final class Delegate {
        /** True only when the engine was supplied from outside, not made for this fragment. */
        public boolean externalEngine;

        public EngineHandle engine;
    }
}
