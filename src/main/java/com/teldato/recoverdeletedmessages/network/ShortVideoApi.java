/*
 * Retrofit interface with one GET call whose response body is parsed into ShortVideo.
 */
package com.teldato.recoverdeletedmessages.network;

import com.teldato.recoverdeletedmessages.models.ShortVideo;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ShortVideoApi {

    @GET("vidoes_list")
    Call<ShortVideo> getAllVideos();
}
