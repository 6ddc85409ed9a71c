package speech

import app.bridge.TextToSpeechPlugin

/** Answers the queued speak with the outcome, only when it is the outcome of the current utterance. */
class UtteranceResultTask(
    private val plugin: TextToSpeechPlugin,
    private val utteranceId: String?,
    private val success: Boolean,
) : Runnable {
    override fun run() {
        if (utteranceId != null && utteranceId == plugin.utteranceId) {
            plugin.finishQueuedSpeak(success)
        }
    }
}
