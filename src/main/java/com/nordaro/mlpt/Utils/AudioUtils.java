/*
 * Lazily created singleton that speaks text through Android text-to-speech on the application
 * context, switching the engine to Chinese once it reports successful initialization.
 */
package com.nordaro.mlpt.Utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.nordaro.mlpt.BaseApplication;

import java.util.Locale;

public class AudioUtils implements TextToSpeech.OnInitListener {
    /**
     * Created along with the instance and registers this object as the init listener, so onInit
     * runs when the engine is ready.
     */
    private TextToSpeech textToSpeech = new TextToSpeech(BaseApplication.getBaseApplicationContext(),this);
    private Context context;
    private static AudioUtils audioUtils;


    @Override
    public void onInit(int status) {
        Log.d("AudioUtils", "onInit: status= " + status);
        if (status == TextToSpeech.SUCCESS){
            textToSpeech.setLanguage(Locale.CHINA);
        }
    }
    public void stopSpeaker(){
        textToSpeech.stop();
    }

    public void speakText(String text) {
        Log.d("LocationsUtils", "speakText: text= " + text+" textToSpeech= "+(textToSpeech==null));
        // QUEUE_FLUSH drops anything still queued or playing, so only the latest text is spoken.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);

    }

    /**
     * Double-checked locking builds one shared instance on the first call.
     */
    public static AudioUtils getInstance() {
        if (audioUtils == null) {
            synchronized (AudioUtils.class) {
                if (audioUtils == null) {
                    audioUtils = new AudioUtils();
                }
            }
        }
        return audioUtils;
    }
}
