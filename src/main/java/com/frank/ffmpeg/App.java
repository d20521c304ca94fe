package com.frank.ffmpeg;

import android.app.Application;

import java.io.File;

/**
 * The application; gives the running instance and the folder for downloaded and cut audio.
 */
public class App extends Application {

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static App getContext() {
        return instance;
    }

    /**
     * Ends with "/" so callers can append a file name directly.
     */
    public String getAudioPath() {
        File dir = new File(getExternalFilesDir(null), "audio");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }
}
