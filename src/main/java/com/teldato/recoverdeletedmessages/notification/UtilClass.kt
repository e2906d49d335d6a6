package com.teldato.recoverdeletedmessages.notification

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

class UtilClass {

    /**
     * Opens the same privacy policy page as HomeActivity.privacyPolicy. If no app can open the
     * link, nothing happens.
     */
    fun showPrivacyPolicy(context: Context) {
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://docs.example/privacy-policy")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
        }
    }

    companion object {
        /**
         * Created on first use.
         */
        val instance: UtilClass? by lazy { UtilClass() }
    }
}
