package com.teldato.recoverdeletedmessages.models;

import java.util.List;

/**
 * A sticker pack: its id (also its name, with "_" for spaces) and the URLs of its stickers in
 * order. Custom packs are stored as JSON with Gson, so the field names are the JSON keys.
 */
public class Pack {
    private String id;
    private List<String> packUrls;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getPackUrls() {
        return packUrls;
    }

    public void setPackUrls(List<String> packUrls) {
        this.packUrls = packUrls;
    }
}
