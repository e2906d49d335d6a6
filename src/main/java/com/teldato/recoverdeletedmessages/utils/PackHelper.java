package com.teldato.recoverdeletedmessages.utils;

import com.teldato.recoverdeletedmessages.models.Pack;

/**
 * Hands the pack chosen in a list to StickerDetailsActivity, which reads it back in onCreate.
 */
public class PackHelper {
    private static PackHelper instance;
    private Pack pack;
    private int colorPosition;

    public static PackHelper getInstance() {
        if (instance == null) {
            instance = new PackHelper();
        }
        return instance;
    }

    public Pack getPack() {
        return pack;
    }

    public void setPack(Pack pack) {
        this.pack = pack;
    }

    public void setColorPosition(int colorPosition) {
        this.colorPosition = colorPosition;
    }
}
