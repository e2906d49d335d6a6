package com.teldato.recoverdeletedmessages.notification

import android.graphics.drawable.Drawable

/**
 * One launcher app in the app list; isAdded tells whether it is monitored.
 */
data class AppsInfo(
    val appname: String,
    val pname: String,
    val icon: Drawable,
    var isAdded: Boolean
)
