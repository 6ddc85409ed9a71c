package app.bridge

import android.speech.tts.UtteranceProgressListener

/** Reports each utterance's end, done or failed, to the plugin on the main thread. */
class UtteranceCallback(private val plugin: TextToSpeechPlugin) : UtteranceProgressListener() {
    override fun onStart(utteranceId: String?) {}

    override fun onDone(utteranceId: String?) {
        TextToSpeechPlugin.postUtteranceResult(plugin, utteranceId, true)
    }

    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String?) {
        TextToSpeechPlugin.postUtteranceResult(plugin, utteranceId, false)
    }

    override fun onError(utteranceId: String?, errorCode: Int) {
        TextToSpeechPlugin.postUtteranceResult(plugin, utteranceId, false)
    }
}
