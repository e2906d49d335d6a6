/*
 * Shows a long snackbar on the activity's root content view, with dark red text on a white
 * background, to report an error message to the user.
 */
package com.teldato.recoverdeletedmessages.ui

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.teldato.recoverdeletedmessages.R

fun showSnackBarError(activity: Activity, message: String) = with(activity) {
    Snackbar.make(
        findViewById<View>(android.R.id.content),
        message,
        Snackbar.LENGTH_LONG
    ).setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_dark))
        .setBackgroundTint(ContextCompat.getColor(this, R.color.white)).show()
}
