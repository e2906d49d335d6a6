package com.teldato.recoverdeletedmessages.notification;

import android.content.Context;
import android.content.SharedPreferences;

import com.teldato.recoverdeletedmessages.BaseApplication;

/**
 * App settings stored by string key ("isFirstRun", "voice_speech", "master_control", ...) in the
 * private "app_settings" file of the running application.
 */
public class SharedPreferencesManager {

    private static final String PREFS_NAME = "app_settings";

    public static SharedPreferencesManager instance;

    public static SharedPreferencesManager getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesManager();
        }
        return instance;
    }

    // Looked up on every use rather than kept, so it always belongs to the current application;
    // Android caches the object per file name.
    private SharedPreferences getPreferences() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    /**
     * The new value is visible to getBoolean at once; it is written to disk in the background.
     */
    public void setBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }
}
