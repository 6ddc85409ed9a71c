package util;

import engine.EngineHandle;

/**
 * The generated registrant of the app's pub plugins. None of their code is part of this project
 * (nor served to it), so it adds none; the app's own plugins are added by MainActivity.
 */
public final class PluginRegistrant {
    public static void registerAll(EngineHandle flutterEngine) {
    }
}
