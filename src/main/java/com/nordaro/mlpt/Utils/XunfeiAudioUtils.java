/*
 * A shared instance whose methods forward to AudioUtils. init does nothing and returns the
 * instance, so calls can be chained.
 */
package com.nordaro.mlpt.Utils;

import android.content.Context;

/** Speech of the rider mode. iFlytek isn't served: it speaks through AudioUtils (Android TextToSpeech). */
public class XunfeiAudioUtils {
    private static final XunfeiAudioUtils instance = new XunfeiAudioUtils();

    public static XunfeiAudioUtils getInstance() {
        return instance;
    }

    public XunfeiAudioUtils init(Context context) {
        return this;
    }

    public void speakText(String text) {
        AudioUtils.getInstance().speakText(text);
    }

    public void stopSpeak() {
        AudioUtils.getInstance().stopSpeaker();
    }
}
