// Stand-in for the Flutter engine's PluginRegistry listener interfaces (a host no registry serves).
package io.flutter.plugin.common;

import android.content.Intent;

/** Each listener returns whether it consumed what it was given. */
public interface PluginRegistry {
    interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface RequestPermissionsResultListener {
        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    interface NewIntentListener {
        boolean onNewIntent(Intent intent);
    }
}
