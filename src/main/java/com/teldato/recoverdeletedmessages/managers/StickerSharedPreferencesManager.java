package com.teldato.recoverdeletedmessages.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldato.recoverdeletedmessages.BaseApplication;
import com.teldato.recoverdeletedmessages.models.Pack;

import java.util.ArrayList;

/**
 * Keeps the custom sticker packs (the "Custom" tab) as one Gson JSON list in the private
 * "sticker_packs" preferences of the application.
 */
public class StickerSharedPreferencesManager {
    private static final String PREFS_NAME = "sticker_packs";
    private static final String KEY_STICKER_BOOK = "sticker_book";
    private static StickerSharedPreferencesManager instance;
    private final Gson gson = new Gson();

    public static StickerSharedPreferencesManager getInstance() {
        if (instance == null) {
            instance = new StickerSharedPreferencesManager();
        }
        return instance;
    }

    /**
     * Read from the application each time, so the store always belongs to the running app.
     */
    private SharedPreferences preferences() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored packs in the order they were written, or null when none were ever written.
     */
    public ArrayList<Pack> readStickerPackJSON() {
        String json = preferences().getString(KEY_STICKER_BOOK, null);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, new TypeToken<ArrayList<Pack>>() {
        }.getType());
    }

    /**
     * Replaces the stored list with packs; commit() so a reader right after sees it.
     */
    public void writeStickerBookJSON(ArrayList<Pack> packs) {
        preferences().edit().putString(KEY_STICKER_BOOK, gson.toJson(packs)).commit();
    }
}
