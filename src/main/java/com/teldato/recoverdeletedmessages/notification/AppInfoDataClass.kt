/*
 * Mutable app entry in which every field has a default, so it can be built with no arguments.
 * Equality also compares the icon Drawable, which is by reference.
 */
package com.teldato.recoverdeletedmessages.notification

import android.graphics.drawable.Drawable

data class AppInfoDataClass(
    var icon: Drawable? = null,
    var isAdded: Boolean = false,
    var pName: String = "",
    var appName: String = "",
    var count: String = "")
