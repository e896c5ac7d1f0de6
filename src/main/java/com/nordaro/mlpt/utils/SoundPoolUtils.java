/*
 * Plays short notification sounds through one SoundPool built on first use. The pool has a single
 * stream, so at most one sound plays at a time.
 */
package com.nordaro.mlpt.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

public class SoundPoolUtils {
    private static SoundPool soundPool;

    /** Plays a raw sound once, when it has loaded; loop is not passed on (SoundPool would repeat a -1 forever). */
    public static void play(Context context, int rawResId, final int loop) {
        // Built once and kept in the static field for the life of the process, independent of the
        // context passed in.
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()).build();
        }
        // The listener is replaced on every call; whichever listener is set when a load finishes
        // plays that sample at full volume on both channels.
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            // Status 0 means the load succeeded; a failed load stays silent.
            if (status == 0) {
                pool.play(sampleId, 1, 1, 1, 0, 1);
            }
        });
        soundPool.load(context, rawResId, 1);
    }
}
