/*
 * Gson model whose urls field takes the response's "urls" array; it stays null when that key is
 * absent.
 */
package com.teldato.recoverdeletedmessages.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShortVideo {

        @SerializedName("urls")
        @Expose
        public List<String> urls = null;

        public List<String> getUrls() {
            return urls;
        }



}
