/*
 * Passes the repository's video LiveData to the UI and starts a fetch on each request.
 */
package com.teldato.recoverdeletedmessages.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldato.recoverdeletedmessages.models.ShortVideo
import com.teldato.recoverdeletedmessages.ui.repositories.UserRepository
import com.teldato.recoverdeletedmessages.utils.Resource

class UserViewModel (val userRepository: UserRepository):ViewModel(){
    //get all video server urls
    fun getAllVideosUrl():MutableLiveData<Resource<ShortVideo>>{
        // Each call starts a new request, and observers of the shared LiveData receive every
        // result.
        userRepository.fetchAllVideos()
        return userRepository.getAllVideos()
    }
}
