package app.bridge

import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * Added by MainActivity after the generated plugins; it opens no channel of its own.
 */
class TextReaderPlugin : FlutterPlugin {
    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {}

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {}
}
