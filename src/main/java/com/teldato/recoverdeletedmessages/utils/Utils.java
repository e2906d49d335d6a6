package com.teldato.recoverdeletedmessages.utils;

import com.teldato.recoverdeletedmessages.managers.OnDataChangeListener;
import com.teldato.recoverdeletedmessages.managers.StickerSharedPreferencesManager;
import com.teldato.recoverdeletedmessages.models.Pack;

import java.util.ArrayList;
import java.util.List;

public class Utils {

    /**
     * Upper-cases the first letter of every word and leaves the rest as it is, e.g. "cute cats"
     * becomes "Cute Cats". A null name gives "".
     */
    public static String toTitleCase(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder titleCase = new StringBuilder(input.length());
        boolean nextTitleCase = true;
        for (char c : input.toCharArray()) {
            if (Character.isSpaceChar(c)) {
                nextTitleCase = true;
            } else if (nextTitleCase) {
                c = Character.toTitleCase(c);
                nextTitleCase = false;
            }
            titleCase.append(c);
        }
        return titleCase.toString();
    }

    /**
     * Gives the packs of a category that are not in the PackCetogry table: for "Custom", the packs
     * made in CustomStickerActivity and stored by StickerSharedPreferencesManager. Any other name,
     * or no stored pack, gives an empty list.
     */
    public static void getSubPacks(String name, OnDataChangeListener listener) {
        List<Pack> packs = null;
        if ("Custom".equals(name)) {
            packs = StickerSharedPreferencesManager.getInstance().readStickerPackJSON();
        }
        listener.onMainCardListChanged(packs != null ? packs : new ArrayList<>());
    }
}
