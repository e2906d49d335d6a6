package com.teldato.recoverdeletedmessages.utils

/**
 * Process-wide mutable list of video strings plus the currently selected one.
 */
object VideosUrlsList {
    val videoList: ArrayList<String> = ArrayList()
    var selectedVideo: String = ""
}
