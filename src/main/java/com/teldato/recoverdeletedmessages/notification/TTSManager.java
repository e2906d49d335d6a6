/*
 * Keeps one text-to-speech engine in static state and speaks text when two preference switches
 * allow it. getInstance must run before play, because play returns without speaking while the
 * static engine is null. Engine setup is asynchronous; its init callback sets English unless the
 * status is ERROR.
 */
package com.teldato.recoverdeletedmessages.notification;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.teldato.recoverdeletedmessages.BaseApplication;

import java.util.Locale;

public class TTSManager implements TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener {

    public static TextToSpeech textToSpeech;
    public static TTSManager instance;


    /**
     * The first call creates both the instance and the engine; later calls return the same
     * instance.
     */
    public static TTSManager getInstance() {
        if (instance == null) {
            instance = new TTSManager();
            // The language is set inside this callback, after the engine reports init, not right
            // after construction.
            textToSpeech = new TextToSpeech(BaseApplication.getInstance(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status != TextToSpeech.ERROR) {
                        textToSpeech.setLanguage(Locale.ENGLISH);
                    }
                }
            });
        }

        return instance;
    }

    public void play(Context context, String text) {
        if (textToSpeech == null)
            return;

        // Registers this object for completion callbacks on each play, before deciding whether to
        // speak.
        textToSpeech.setOnUtteranceCompletedListener(this);
        // Both keys default to true, so unset preferences count as enabled. QUEUE_ADD appends, but
        // text that arrives while the engine is speaking is dropped, not queued.
        if (SharedPreferencesManager.getInstance().getBoolean("voice_speech", true))
            if (SharedPreferencesManager.getInstance().getBoolean("master_control", true))
                if (!textToSpeech.isSpeaking())
                    textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null);

    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {

                }

                @Override
                public void onDone(String utteranceId) {
                    LogHelper.logD("Jordan", "init");
                }

                @Override
                public void onError(String utteranceId) {

                }
            });
        }
    }
    @Override
    public void onUtteranceCompleted(String utteranceId) {
        LogHelper.logD("Jordan", utteranceId);
        LogHelper.logD("Jordan", "Completed");

    }
}
