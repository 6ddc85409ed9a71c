// Stand-in for the Flutter embedding's fragment-hosting activity (a host no registry serves).
package embedding;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;

import app.compat.HostActivity;

import engine.EngineHandle;

/**
 * Hosts the engine in a FlutterViewFragment, attaches the engine's plugins to this activity and
 * hands them its activity results, permission results and new intents. An engine made for this
 * activity goes away with it; one supplied from outside only loses the activity.
 */
public class FlutterHostActivity extends HostActivity {
    public static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";

    static final String TAG_FLUTTER_FRAGMENT = "flutter_fragment";

    /** Set once the fragment is in place; null while the fragment is being attached. */
    protected FlutterViewFragment flutterFragment;

    /** Called by the fragment when it attaches, for the app to add its plugins. */
    public void configureFlutterEngine(EngineHandle flutterEngine) {
    }

    @SuppressWarnings("deprecation")
    public FragmentManager fragmentManager() {
        return getFragmentManager();
    }

    public EngineHandle getEngine() {
        return flutterFragment == null ? null : flutterFragment.delegate.engine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlutterViewFragment fragment = (FlutterViewFragment) fragmentManager().findFragmentByTag(TAG_FLUTTER_FRAGMENT);
        if (fragment == null) {
            fragment = new FlutterViewFragment();
            fragmentManager().beginTransaction().add(fragment, TAG_FLUTTER_FRAGMENT).commitNow();
        }
        flutterFragment = fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!binding().onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        binding().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        binding().onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        EngineHandle engine = getEngine();
        engine.plugins.detachFromActivity(isChangingConfigurations());
        if (!flutterFragment.delegate.externalEngine && !isChangingConfigurations()) {
            engine.destroy();
        }
        super.onDestroy();
    }

    private io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding binding() {
        return getEngine().plugins.activityBinding;
    }
}
