/*
 * Hosts one toggle switch for granting the app notification listener access. Turning it on while
 * Utils.isNotificationServiceRunning() is false calls setInterShowing(true), opens the system
 * notification listener settings and posts true to scrollingStatus. When the user comes back,
 * onResume clears that flag with setInterShowing(false) and syncs the switch with the service
 * state. If access is granted, the switch is locked on.
 */
package com.teldato.recoverdeletedmessages.notification

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.github.angads25.toggle.interfaces.OnToggledListener
import com.github.angads25.toggle.widget.LabeledSwitch
import com.teldato.recoverdeletedmessages.BaseApplication
import com.teldato.recoverdeletedmessages.R

class NotificationPermissionFragment : Fragment() {
    private val TAG = "NotificationPermissionF"
    lateinit var switchButton: LabeledSwitch
    /**
     * Gets true once the settings screen has been requested. postValue delivers the value on the
     * main thread later, not at once.
     */
    var scrollingStatus = MutableLiveData<Boolean>()
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_notification_permission, null)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        switchButton = view.findViewById(R.id.switch_noti_permission)

        // Turning the switch on sends the user to the notification access settings
        switchButton.setOnToggledListener(OnToggledListener { toggleableView, isOn ->
            if (isOn) {
                // Nothing happens if the service already runs. Turning the switch off is ignored.
                if (!Utils.isNotificationServiceRunning()) {
                    BaseApplication.getInstance().setInterShowing(true)
                    openNotificationAccessSettings()
                    scrollingStatus.postValue(isOn)
                    Log.d(TAG, "NotificationPermissionF: ")
                }
            }
        })
    }

    fun openNotificationAccessSettings() {
        try {
            val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                BaseApplication.getInstance(),
                "Phone does not support",
                Toast.LENGTH_LONG
            ).show()
        }

    }

    override fun onResume() {
        super.onResume()

        BaseApplication.getInstance().setInterShowing(false)
        val isNotificationServiceRunning = Utils.isNotificationServiceRunning()

        if (isNotificationServiceRunning) {
            // The switch is disabled after being set on, so the user can't toggle it once access
            // exists.
            switchButton.isEnabled=true
            switchButton.setOn(true)
            switchButton.isEnabled=false
        } else {
            // Without access, the switch is re-enabled and turned off so the user can retry, and
            // the toast appears on every resume.
            switchButton.isEnabled=true
            switchButton.setOn(false)
            ToastHelper.makeToast("Permission Not Granted")
        }

    }

    companion object {
        fun getInstance(): NotificationPermissionFragment {
            return NotificationPermissionFragment()
        }
    }
}
