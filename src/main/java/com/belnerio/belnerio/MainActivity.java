/*
 * Host activity whose engine setup adds the generated plugins, when allowed, and then a fixed set
 * of app plugins to the engine's plugin registry.
 */
package com.belnerio.belnerio;

import app.bridge.BlockStorePlugin;
import app.bridge.CalendarPlugin;
import app.bridge.TextToSpeechPlugin;
import app.bridge.StepCounterPlugin;
import app.bridge.TextReaderPlugin;
import app.bridge.CodeScannerPlugin;
import app.bridge.ContactsPlugin;
import app.bridge.HealthConnectPlugin;
import app.bridge.InstallSourcePlugin;
import app.bridge.InviteLinksPlugin;
import app.bridge.LocationPlugin;
import bridge.NativeBridgePlugin;
import app.bridge.PasskeyPlugin;
import app.bridge.PhoneHintPlugin;
import app.bridge.ScreenAwakePlugin;
import app.bridge.ScreenSecurePlugin;

import embedding.FlutterHostActivity;
import embedding.FlutterViewFragment;

import engine.EngineHandle;

import plugins.PluginRegistry;

import util.PluginRegistrant;

public final class MainActivity extends FlutterHostActivity {
	@Override
	public final void configureFlutterEngine(EngineHandle flutterEngine) {
		// The registry is read once from the engine and used for every add below.
		PluginRegistry registry = flutterEngine.plugins;
		// Generated plugins are registered unless the fragment runs on an engine supplied from outside.
		FlutterViewFragment fragment = flutterFragment != null ? flutterFragment
				: (FlutterViewFragment) fragmentManager().findFragmentByTag("flutter_fragment");
		// If no fragment is found, the generated registrant still runs.
		if (fragment == null || !fragment.delegate.externalEngine) {
            PluginRegistrant.registerAll(flutterEngine);
        }
		// These sixteen app plugins are added on every call, whatever the source of the engine.
		registry.add(new BlockStorePlugin());
		registry.add(new ScreenAwakePlugin());
		registry.add(new ScreenSecurePlugin());
		registry.add(new ContactsPlugin());
		registry.add(new PasskeyPlugin());
		registry.add(new NativeBridgePlugin());
		registry.add(new InviteLinksPlugin());
		registry.add(new CodeScannerPlugin());
		registry.add(new TextReaderPlugin());
		registry.add(new PhoneHintPlugin());
		registry.add(new CalendarPlugin());
		registry.add(new TextToSpeechPlugin());
		registry.add(new HealthConnectPlugin());
		registry.add(new StepCounterPlugin());
		registry.add(new LocationPlugin());
		registry.add(new InstallSourcePlugin());
	}
}
