/*
 * Exposes Android TextToSpeech over the "belnerio/speech" channel through the speak and stop
 * calls. The engine is created on the first speak. While it initializes, state is STARTING and the
 * caller's text and Result wait in pendingText and pendingResult. Text that arrives in READY is
 * split into chunks and queued at once. Its Result waits in pendingQueuedResult until
 * finishQueuedSpeak answers it, either from the 4000 ms timeout or from a posted utterance
 * outcome. Each finisher clears its field before replying, so a second finish is a no-op. reset
 * answers both pending Results with false and shuts the engine down.
 */
package app.bridge

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

import speech.UtteranceResultTask

class TextToSpeechPlugin : FlutterPlugin, ActivityAware, MethodCallHandler {
    lateinit var channel: MethodChannel

    @JvmField
    var context: Context? = null

    @JvmField
    var tts: TextToSpeech? = null

    @JvmField
    var state = SpeechState.IDLE

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    var pendingText: String? = null

    @JvmField
    var pendingResult: Result? = null

    @JvmField
    var pendingQueuedResult: Result? = null

    /**
     * This counter grows once per queued chunk and is never reset, so ids of the form
     * "dc-speech-N" stay unique for the plugin's lifetime.
     */
    @JvmField
    var utteranceCounter = 0

    @JvmField
    var utteranceId: String? = null

    /**
     * If no outcome arrives within the delay, the queued speak is answered with true;
     * finishQueuedSpeak removes this runnable before each answer, so it cannot fire after an
     * earlier reply.
     */
    @JvmField
    val timeoutRunnable = Runnable {
        finishQueuedSpeak(true)
    }

    @JvmField
    val utteranceListener = UtteranceCallback(this)

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, "belnerio/speech")
        channel.setMethodCallHandler(this)
        context = binding.applicationContext
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        reset()
        context = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {}

    override fun onDetachedFromActivityForConfigChanges() {}

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {}

    /**
     * Only a full activity detach resets; detaching for a configuration change keeps the engine
     * and any pending calls.
     */
    override fun onDetachedFromActivity() {
        reset()
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "speak" -> {
                // Missing, empty or whitespace-only text answers false without touching state.
                val text = call.argument<String>("text")?.trim()
                if (text.isNullOrEmpty()) {
                    result.success(false)
                    return
                }
                when (state) {
                    SpeechState.IDLE -> {
                        val app = context ?: run {
                            result.success(false)
                            return
                        }
                        pendingText = text
                        pendingResult = result
                        state = SpeechState.STARTING

                        val engine = try {
                            TextToSpeech(app, TtsInitListener(this))
                        } catch (_: Exception) {
                            null
                        }

                        // If construction failed, or state is neither STARTING nor READY once the
                        // constructor returns, the new engine is shut down; only a state still at
                        // STARTING is rolled back to IDLE, and the waiting caller is answered
                        // false.
                        if (engine == null || (state != SpeechState.STARTING && state != SpeechState.READY)) {
                            try {
                                engine?.shutdown()
                            } catch (_: Throwable) {
                            }
                            if (state == SpeechState.STARTING) {
                                state = SpeechState.IDLE
                                finishSpeak(false)
                            }
                            return
                        }
                        // The engine is stored only on the success path; pendingText and
                        // pendingResult stay set.
                        tts = engine
                    }
                    SpeechState.STARTING -> {
                        // A speak during STARTING answers the earlier waiting caller with true and
                        // replaces it, so only the latest text stays pending.
                        finishSpeak(true)
                        pendingText = text
                        pendingResult = result
                    }
                    SpeechState.READY -> speakChunked(text, result)
                }
            }
            "stop" -> {
                // stop answers both pending Results with true before halting playback; the engine
                // and state are left as they are.
                finishSpeak(true)
                finishQueuedSpeak(true)
                try {
                    tts?.stop()
                } catch (_: Throwable) {
                }
                result.success(true)
            }
            else -> result.notImplemented()
        }
    }

    fun speakChunked(text: String, result: Result) {
        // An earlier queued speak is answered true and its timeout cancelled before new text
        // flushes the queue.
        finishQueuedSpeak(true)

        val engine = tts
        var firstUtteranceId: String? = null
        var allQueued = false
        if (engine != null) {
            val maxLength = TextToSpeech.getMaxSpeechInputLength()
            val chunks = mutableListOf<String>()
            // Example with maxLength 10 and "hello world again": the space at 5 gives "hello",
            // then "world again" splits at 5 into "world", and "again" remains, giving three
            // chunks.
            if (maxLength > 0 && text.length > maxLength) {
                // Split at the last space within the limit, or hard-cut when there is none.
                var remaining = text
                while (remaining.length > maxLength) {
                    // A space at index 0, or no space at all (-1), falls back to a hard cut at
                    // maxLength, so no chunk is empty and the loop always shrinks remaining.
                    val split = remaining.lastIndexOf(' ', maxLength).takeIf { it > 0 } ?: maxLength
                    chunks.add(remaining.substring(0, split))
                    remaining = remaining.substring(split).trimStart()
                }
                if (remaining.isNotEmpty()) {
                    chunks.add(remaining)
                }
            } else {
                chunks.add(text)
            }

            allQueued = true
            for ((index, chunk) in chunks.withIndex()) {
                // The first chunk flushes anything already queued on the engine; later chunks
                // append behind it.
                val queueMode =
                    if (index == 0) TextToSpeech.QUEUE_FLUSH else TextToSpeech.QUEUE_ADD
                val id = "dc-speech-${++utteranceCounter}"
                if (index == 0) firstUtteranceId = id
                // An exception from speak counts as ERROR; one failed chunk makes the whole call
                // answer false, yet the remaining chunks are still queued.
                val queued = runCatching { engine.speak(chunk, queueMode, null, id) }
                    .getOrDefault(TextToSpeech.ERROR)
                if (queued != TextToSpeech.SUCCESS) {
                    allQueued = false
                }
            }
        }

        // firstUtteranceId stays null only when there was no engine.
        if (!allQueued || firstUtteranceId == null) {
            runCatching { result.success(false) }
            return
        }

        pendingQueuedResult = result
        // Only the first chunk's id is recorded.
        utteranceId = firstUtteranceId
        handler.postDelayed(timeoutRunnable, 4000)
    }

    fun finishSpeak(success: Boolean) {
        val pending = pendingResult
        if (pending != null) {
            pendingResult = null
            pendingText = null
            // runCatching stops an exception thrown by success from escaping the finisher.
            runCatching { pending.success(success) }
        }
    }

    fun finishQueuedSpeak(success: Boolean) {
        handler.removeCallbacks(timeoutRunnable)
        val pending = pendingQueuedResult
        if (pending != null) {
            pendingQueuedResult = null
            utteranceId = null
            runCatching { pending.success(success) }
        }
    }

    fun reset() {
        finishSpeak(false)
        finishQueuedSpeak(false)
        // stop and shutdown are wrapped separately so a failing stop still lets shutdown run.
        runCatching { tts?.stop() }
        runCatching { tts?.shutdown() }
        tts = null
        state = SpeechState.IDLE
    }

    companion object {
        /** Reports the outcome of an utterance on the main thread. */
        @JvmStatic
        fun postUtteranceResult(plugin: TextToSpeechPlugin, utteranceId: String?, success: Boolean) {
            // Posting to the same handler that runs timeoutRunnable puts the outcome and the
            // timeout on one queue.
            plugin.handler.post(UtteranceResultTask(plugin, utteranceId, success))
        }
    }
}
