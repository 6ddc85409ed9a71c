package app.bridge

import android.speech.tts.TextToSpeech

/**
 * Finishes the engine's start: on success the plugin is READY and the pending text is spoken; on
 * failure the engine is dropped and the pending caller gets false.
 */
class TtsInitListener(private val plugin: TextToSpeechPlugin) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            plugin.state = SpeechState.READY
            plugin.tts?.setOnUtteranceProgressListener(plugin.utteranceListener)
            val text = plugin.pendingText
            val result = plugin.pendingResult
            plugin.pendingText = null
            plugin.pendingResult = null
            if (text != null && result != null) plugin.speakChunked(text, result)
        } else {
            plugin.state = SpeechState.IDLE
            runCatching { plugin.tts?.shutdown() }
            plugin.tts = null
            plugin.finishSpeak(false)
        }
    }
}
