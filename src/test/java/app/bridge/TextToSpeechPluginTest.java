/*
 * Drives the speech plugin through speak and stop on the belnerio/speech channel and finishes the
 * engine's start by hand through Robolectric's ShadowTextToSpeech. A speak made before the engine
 * has started is held until onInit, so tests first check that no answer was given and then let
 * time pass for the queued reply. Some tests reach into the plugin's own listener and utterance id
 * to act as the engine.
 */
package app.bridge;

import android.speech.tts.TextToSpeech;

import com.belnerio.belnerio.Reply;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextToSpeechPluginTest extends AppHarness {
    Reply speak(String text) {
        return call("belnerio/speech", "speak", args("text", text));
    }

    /** The plugin's last engine finishes starting. */
    static ShadowTextToSpeech engineStarts(int status) {
        // getLastTextToSpeechInstance returns the most recently built engine, so after leave the
        // new engine is the one picked up here.
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        engine.getOnInitListener().onInit(status);
        return engine;
    }

    @Test
    public void theFirstSpeakStartsTheEngine() {
        start(null, false);
        // Surrounding spaces are trimmed before the text reaches the engine, and the reply stays
        // open until the engine has started and spoken.
        Reply reply = speak("  Hello ");
        assertEquals(0, reply.answers);
        assertEquals("Hello", engineStarts(TextToSpeech.SUCCESS).getLastSpokenText());
        passes(0);
        assertEquals(true, reply.value);
    }

    @Test
    public void blankTextFailedStartsAndLongText() {
        start(null, false);
        // Blank text, here spaces around a newline, is refused at once with false, without
        // starting an engine.
        assertEquals(false, speak(" \n ").value);
        Reply first = speak("one");
        engineStarts(TextToSpeech.ERROR);
        assertEquals(false, first.value);
        Reply second = speak("two");
        speak("three");
        assertEquals(true, second.value);
        // 4199 characters, over the engine's limit of 4000.
        Reply last = speak("abcdef ".repeat(600).trim());
        // 600 copies of the word trimmed give 4199 characters; 571 words trimmed are 3996, and one
        // more word would make 4003, so the first chunk stops there and the remaining 29 words,
        // 202 characters, go second, the split falling on a space.
        assertEquals(List.of("abcdef ".repeat(571).trim(), "abcdef ".repeat(29).trim()), engineStarts(TextToSpeech.SUCCESS).getSpokenTextList());
        passes(0);
        assertEquals(true, last.value);
    }

    @Test
    public void aQueuedSpeakWaitsForItsUtteranceUpTo4Seconds() {
        start(null, false);
        speak("ready");
        engineStarts(TextToSpeech.SUCCESS);
        passes(0);
        // An error reported for the plugin's current utteranceId answers the waiting speak with
        // false.
        TextToSpeechPlugin plugin = plugin(TextToSpeechPlugin.class);
        Reply failed = speak("fails");
        plugin.utteranceListener.onError(plugin.utteranceId, TextToSpeech.ERROR_SYNTHESIS);
        passes(0);
        assertEquals(false, failed.value);

        // An engine that reports no outcome.
        plugin.tts.setOnUtteranceProgressListener(null);
        // With the engine's listener cleared, only the plugin's own listener and its timer can
        // answer, and a done event for a different id, another, leaves the reply open.
        Reply silent = speak("silent");
        plugin.utteranceListener.onDone("another");
        // The reply is still open after 3999 and answered true after one more, so the wait ends at
        // 4000 and counts as success.
        passes(3999);
        assertEquals(0, silent.answers);
        passes(1);
        assertEquals(true, silent.value);
    }

    @Test
    public void stopAndLeavingTheActivity() {
        start(null, true);
        Reply starting = speak("starting");
        // By the time the second stop has run, both the speak made before the engine started and
        // the one queued after the first stop are answered true, and the engine is stopped.
        assertEquals(true, call("belnerio/speech", "stop", null).value);
        Reply queued = speak("queued");
        ShadowTextToSpeech engine = engineStarts(TextToSpeech.SUCCESS);
        call("belnerio/speech", "stop", null);
        assertEquals(List.of(true, true), List.of(starting.value, queued.value));
        assertTrue(engine.isStopped());

        Reply cut = speak("cut");
        // Leaving while a speak is pending answers it false and shuts the engine down; the next
        // speak then builds a new engine.
        leave();
        assertEquals(false, cut.value);
        assertTrue(engine.isShutdown());
        speak("again");
        assertNotSame(engine, engineStarts(TextToSpeech.SUCCESS));
    }
}
