/*
 * Fetches the short-video data over the network and publishes each stage as a Resource in one
 * LiveData that callers observe. fetchAllVideos first posts loading, then enqueues an asynchronous
 * call whose callback posts success with the body, or error with the error body or failure
 * message. getAllVideos only hands back that same LiveData, so shortVideoApi must be set before
 * fetching. postValue is used throughout, which works from any thread.
 */
package com.teldato.recoverdeletedmessages.ui.repositories

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.teldato.recoverdeletedmessages.dataBase.dao.PackCategoryDao
import com.teldato.recoverdeletedmessages.dataBase.entities.PackCetogry
import com.teldato.recoverdeletedmessages.models.ApiException
import com.teldato.recoverdeletedmessages.models.ShortVideo
import com.teldato.recoverdeletedmessages.network.ShortVideoApi
import com.teldato.recoverdeletedmessages.utils.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserRepository {
    var shortVideoApi: ShortVideoApi? = null
    var apiExceptionLiveData = MutableLiveData<ApiException>()
    var apiException = ApiException()
    var context: Context? = null
    var packCategoryDao: PackCategoryDao? = null

    val allVideosLiveResource = MutableLiveData<Resource<ShortVideo>>()

    private val allPackCategoryLiveResource = MutableLiveData<Resource<List<PackCetogry>>>()

    fun fetchAllVideos() {
        try {
            allVideosLiveResource.postValue(Resource.loading(null))
            // If shortVideoApi is null, no request is made and the value stays at loading.
            shortVideoApi?.getAllVideos()?.enqueue(object : Callback<ShortVideo> {
                override fun onResponse(
                    call: Call<ShortVideo>,
                    response: Response<ShortVideo>
                ) {
                    if (response.isSuccessful) {
                        // A successful response can still have a null body, so success may carry
                        // null data.
                        allVideosLiveResource.postValue(Resource.success(response.body()))
                    } else {
                        allVideosLiveResource.postValue(
                            Resource.error(
                                "error${response.errorBody()?.string()}",
                                null
                            )
                        )
                    }
                }

                override fun onFailure(call: Call<ShortVideo>, t: Throwable) {
                    allVideosLiveResource.postValue(
                        Resource.error(
                            t.message.toString(),
                            null
                        )
                    )
                }
            })
        } catch (e: Exception) {
            // This catch only sees exceptions thrown while building or enqueueing the call;
            // network failures arrive in onFailure instead.
            e.printStackTrace()
            Log.d("getAndSetShortVideos", "getAndSetShortVideos: ${e.message}")
            allVideosLiveResource.postValue(Resource.error(e.message.toString(), null))
        }
    }

    // get all video server urls
    fun getAllVideos(): MutableLiveData<Resource<ShortVideo>> {
        // The same instance is returned every time, so observers see every later post from any
        // fetch.
        return allVideosLiveResource
    }

    companion object
}
