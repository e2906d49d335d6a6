/*
 * Runs a first-run onboarding flow: a full-screen pager of five tutorial fragments, one shared
 * accept button that advances it, and a dot indicator that follows the selected page. onCreate
 * builds the adapter, fills it, attaches it to the pager and then wires listeners, in that order,
 * because each step uses what the one before set up. The index current is shared by the button
 * handlers, the page-change listener and onResume. On the page whose title contains
 * "Notification", advancing is held behind a dialog until Utils.isNotificationServiceRunning()
 * reports true. Past the last page it stores a flag and opens AllAppsDisplayActivity.
 */
package com.teldato.recoverdeletedmessages.ui.activities

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager

import com.teldato.recoverdeletedmessages.BaseApplication
import com.teldato.recoverdeletedmessages.R
import com.teldato.recoverdeletedmessages.adapter.ViewPagerAdapter
import com.teldato.recoverdeletedmessages.dataBase.dao.PackCategoryDao
import com.teldato.recoverdeletedmessages.databinding.ActivityTutorialBinding
import com.teldato.recoverdeletedmessages.notification.AllDoneFragment
import com.teldato.recoverdeletedmessages.notification.CustomViewPager
import com.teldato.recoverdeletedmessages.notification.DisclaimerFragment
import com.teldato.recoverdeletedmessages.notification.HelloFragment
import com.teldato.recoverdeletedmessages.notification.NotificationPermissionFragment
import com.teldato.recoverdeletedmessages.notification.RememberFragment
import com.teldato.recoverdeletedmessages.notification.SharedPreferencesManager
import com.teldato.recoverdeletedmessages.notification.Utils

import dagger.android.support.DaggerAppCompatActivity

class TutorialActivity : DaggerAppCompatActivity() {

    private val TAG = "TutorialActivity"
    lateinit var viewPager: CustomViewPager
    private lateinit var pagerAdapter: ViewPagerAdapter
    /**
     * Index of the page the flow treats as shown. onPageSelected sets it to the pager's position,
     * while moveNextFragment and the cancel button change it first and then move the pager to
     * match.
     */
    private var current: Int = 0

    /**
     * Inflated on first access, which is the setContentView call in onCreate. It needs the
     * activity's layoutInflater, so it must not be touched before onCreate.
     */
    val binding by lazy {
        ActivityTutorialBinding.inflate(layoutInflater)
    }

    lateinit var packCategoryDao: PackCategoryDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(binding.root)


        // This must follow setContentView so the pager view exists in the window's hierarchy.
        viewPager = findViewById<CustomViewPager>(R.id.view_pager)
        // The order matters: the adapter must exist before it is filled, and it must be filled
        // before the pager and indicator are bound to it.
        initVars()
        populateAdapter()
        createViewPager()
        setListeners()
    }


    fun initVars() {
        pagerAdapter = ViewPagerAdapter(supportFragmentManager)
    }


    fun showQuestionDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.permission_dialog_question)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        val btnAccept1 = dialog.findViewById<ConstraintLayout>(R.id.btnAccept1)

        // Accept only dismisses the dialog and opens the system settings. The check on whether
        // access was granted happens later, in onResume.
        btnAccept1.setOnClickListener {
            dialog.dismiss()
            openNotificationAccessSettings()
        }
        // Any exception from show is printed, and the dialog simply does not appear.
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showSuccessDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so its button is the only way out, and that button always advances the
        // flow.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.permission_dialog_success)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        val btnAccept1 = dialog.findViewById<ConstraintLayout>(R.id.btnAccept1)

        btnAccept1.setOnClickListener {
            dialog.dismiss()
            // This reuses the main button's handler. The service is running at this point, so
            // moveNextFragment takes the advance branch, for example moving current from 2 to 3.
            binding.btnAccept1.performClick()
        }
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from the notification access settings on the permission page
        val currentFragmentName = pagerAdapter.getPageTitle(current)
        // Only the title "NotificationPermissionFragment" at index 2 contains "Notification". On
        // the first resume current is 0 ("HelloFragment"), so nothing happens. While the user
        // stays on page 2 with the service running, each resume shows the success dialog again.
        if (currentFragmentName?.toString()?.contains("Notification") == true) {
            val isNotificationServiceRunning = Utils.isNotificationServiceRunning()
            if (isNotificationServiceRunning) {
                showSuccessDialog()
            }
        }
    }

    fun setListeners() {
        binding.btnAccept1.setOnClickListener {
            moveNextFragment()
        }

        binding.btnCancel.setOnClickListener {
            // Does nothing on the first page. Both buttons are disabled during the jump, which is
            // not animated, and enableBtn later re-enables only the accept button.
            if (current > 0) {
                current -= 1
                binding.btnAccept1.isEnabled = false
                binding.btnCancel.isEnabled = false
                viewPager.setCurrentItem(current, false)
                enableBtn()
            }
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps current in step with swipes as well as with button moves.
                current = position
                if (position == 0) {
                    binding.tvBtnAccept.text = "Lets Start"
                    binding.btnCancel.isVisible = false
                } else if (position == 1) {
                    binding.tvBtnAccept.text = "I Accept it"
                    binding.btnCancel.isVisible = false
                }
                else if (position == 2) {
                    binding.tvBtnAccept.text = "Allow Access"
                    binding.btnCancel.isVisible = false
                    // Paging is switched off on the permission page and switched back on at
                    // position 3.
                    viewPager.setPagingEnabled(false)
                } else if (position == 3) {
                    binding.tvBtnAccept.text = "Ok Continue"
                    binding.btnCancel.isVisible = false
                    viewPager.setPagingEnabled(true)
                }
                else if (position == 4) {
                    binding.tvBtnAccept.text = "Next"
                    binding.btnCancel.isVisible = false
                }
                else if (position == 5) {
                    binding.tvBtnAccept.text = "Let me in!"
                    binding.btnCancel.isVisible = false
                }

                // Keeps the dots in step with the pager whichever way the page changed.
                binding.pageIndicatorView.selection = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    fun moveNext() {
        moveNextFragment()
    }

    fun moveNextFragment() {
        val currentFragmentName = pagerAdapter.getPageTitle(current)
        // The title is looked up at current, so on page 2 with the service stopped, current stays
        // 2 and only the question dialog appears.
        if (currentFragmentName!!.toString().contains("Notification") && !Utils.isNotificationServiceRunning()) {
            showQuestionDialog()
        } else {
            // Incremented before the bounds check. On the last page (4), current becomes 5, which
            // equals count, so the flow finishes instead of paging.
            current += 1
            if (current < pagerAdapter.count) {
                binding.btnAccept1.isEnabled = false
                binding.btnCancel.isEnabled = false
                Log.d(TAG, "moveNextFragment: $current :viewpager page: ${viewPager.currentItem}")

                // Skips the scroll when the pager already shows the target page.
                if (viewPager.currentItem != current) viewPager.setCurrentItem(
                    current,
                    true
                )
                // Re-enables accept after the delay, which rate-limits rapid taps while the
                // animated scroll runs.
                enableBtn()
            } else {
                val sharedPreferenceManager = SharedPreferencesManager.getInstance()
                // The flag is written under the key "isFirstRun" with the value true when
                // onboarding completes.
                sharedPreferenceManager.setBoolean("isFirstRun", true)
                Bundle().apply {
                    putString("Screen", "on boarding complete")
                }
                // Starts the next screen with NEW_TASK and CLEAR_TOP and the extra IS_FROM_MAIN
                // set to false. finish then removes the tutorial so back does not return to it.
                val intent = Intent(
                    this,
                    AllAppsDisplayActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("IS_FROM_MAIN",false)
                startActivity(intent)
                finish()
            }
        }
    }

    fun enableBtn() {
        // The Handler is bound to the calling thread's looper, which is the main thread here.
        // After 1200 ms accept becomes enabled, and cancel is set disabled again.
        Handler().postDelayed({
            runOnUiThread {
                binding.btnAccept1.isEnabled = true
                binding.btnCancel.isEnabled = false
            }
        }, 1200)
    }


    fun createViewPager() {
        viewPager.adapter = pagerAdapter

        // Set the radius of the dots
        binding.pageIndicatorView.radius = 3

        // Attach the PageIndicatorView to the ViewPager
        binding.pageIndicatorView.setViewPager(viewPager)
    }


    fun populateAdapter() {
        pagerAdapter.addFragment(HelloFragment.getInstance(), "HelloFragment")
        pagerAdapter.addFragment(RememberFragment.getInstance(), "RememberFragment")
        pagerAdapter.addFragment(NotificationPermissionFragment.getInstance(), "NotificationPermissionFragment")
        pagerAdapter.addFragment(DisclaimerFragment.getInstance(), "DisclaimerFragment")
        pagerAdapter.addFragment(AllDoneFragment.getInstance(), "AllDoneFragment")
        // ViewPager treats values below 1 as 1, so the pages next to the shown one are still
        // created.
        viewPager.offscreenPageLimit = 0
    }

    fun openNotificationAccessSettings() {
        try {
            // This action string is the system's notification listener settings screen. On devices
            // with no activity for it, the catch shows a long toast instead.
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

}
