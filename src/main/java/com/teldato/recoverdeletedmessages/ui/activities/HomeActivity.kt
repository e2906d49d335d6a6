/*
 * Hosts the app's main screen: a ViewPager2 whose pages 0 to 4 are reached by index, a custom
 * bottom bar, a toolbar, a side drawer and the exit, how-it-works and support dialogs. onCreate
 * wires everything in a fixed order: binding, view models, pager, default app entry, notification
 * service, bar, storage setup and listeners. It then applies any TABNUMBER extra, which
 * onNewIntent also handles for a running instance. Page changes made through the pager callback or
 * the bar buttons end in setNavView, which resets the bar, highlights one button and sets the
 * toolbar title. The rate, share and privacy drawer items raise BaseApplication's isInterShowing
 * flag, and onResume clears it.
 */
package com.teldato.recoverdeletedmessages.ui.activities

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.navigation.NavigationView
import com.teldato.recoverdeletedmessages.BaseApplication
import com.teldato.recoverdeletedmessages.R
import com.teldato.recoverdeletedmessages.adapter.HomeViewPagerAdapter
import com.teldato.recoverdeletedmessages.databinding.ActivityHomeBinding
import com.teldato.recoverdeletedmessages.managers.OnSuccessfullPurchase
import com.teldato.recoverdeletedmessages.managers.PreferencesManager
import com.teldato.recoverdeletedmessages.notification.NotificationService
import com.teldato.recoverdeletedmessages.notification.NotificationsListViewModel
import com.teldato.recoverdeletedmessages.notification.SelectedApps
import com.teldato.recoverdeletedmessages.notification.SelectedAppsViewModel
import com.teldato.recoverdeletedmessages.utils.TinyDB
import dagger.android.support.DaggerAppCompatActivity
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

class HomeActivity : DaggerAppCompatActivity(),OnSuccessfullPurchase,
    NavigationView.OnNavigationItemSelectedListener {
    lateinit var  binding: ActivityHomeBinding
    lateinit var  notificationsListViewModel: NotificationsListViewModel
    lateinit var  selectedAppsViewModel: SelectedAppsViewModel
    /**
     * Request code sent with the write-storage permission request in requestPermission.
     */
    val MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1
    /**
     * Name of the log file that createBackups makes in the app's private files directory.
     */
    var msgLogFileName = "msgLog.txt"
    /**
     * Nested folder under the application's external cache directory. It is built when the
     * activity object is constructed, so BaseApplication.instance must already be set by then.
     * createBackups creates it together with any missing parent folders.
     */
    var whatsDeleted = File(
        BaseApplication.instance.externalCacheDir,
        "WhatsDeleted" + File.separator + "WhatsDeleted Images"
    )
    lateinit var tinyDB: TinyDB

    val TAG = "HomeActivityTAG"
    val isMobileAdsInitializeCalled = AtomicBoolean(false)
    /**
     * Points at this activity itself and is assigned in onCreate.
     */
    lateinit var onSuccessfullPurchase: OnSuccessfullPurchase
     /**
      * Null until initViewPage runs, and it stays null if construction of the adapter throws.
      */
     var adapter: HomeViewPagerAdapter? =null
    /**
     * Replaced with a new Dialog on each showHowItWorkDialog call. Because it is lateinit, reading
     * it before the first call throws.
     */
    lateinit var  howToUseDailog: Dialog

    var supportText = ""
    /**
     * TinyDB key that rateUs sets to true after launching the store page.
     */
    val rateUsKey: String = "RATE_US"
    /**
     * Builds the screen in dependency order. The theme and binding come before any view access,
     * the view models before addWhatsApp reads them, and the pager before the intent extra selects
     * a tab. Errors from initViewPage and createDirectory are only printed, so the rest of the
     * setup still runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before the layout is inflated so the views are created with AppTheme.
        setTheme(R.style.AppTheme)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tinyDB = TinyDB(this)
        onSuccessfullPurchase = this
        notificationsListViewModel =
            ViewModelProviders.of(this).get(NotificationsListViewModel::class.java)
        selectedAppsViewModel =
            ViewModelProviders.of(this).get(SelectedAppsViewModel::class.java)
        try {
            initViewPage()
        }catch (e:Exception){
            e.printStackTrace()
        }
        addWhatsApp()
        startService()
        initNavigationBar()
        try {
            createDirectory()
        } catch (e: IOException) {
            e.printStackTrace()
            Log.d("MainActivity", "onCreate: " + e)

        }
        initViews()

        // TABNUMBER picks the starting page: 0 or 1 jumps straight there. Any other value,
        // including the default 101 when the key is absent, leaves the pager on page 0 as set by
        // initViewPage.
        val extras = intent.extras
        if (extras != null) {
            val value = extras.getInt("TABNUMBER", 101)
            if (value == 0) {
                binding.viewpager.setCurrentItem(0, false)
            } else if (value == 1) {
                binding.viewpager.setCurrentItem(1, false)
            }
            Log.d("onNewIntent", "onNewIntent: oncreate  $value")
        }

    }

    /**
     * Attaches click handlers for the drawer menu and the toolbar icons. The no-ads icon only
     * shows a please-wait toast here.
     */
    fun initViews() {
        binding.navView.setNavigationItemSelectedListener(this)
        binding.toolbarView.noAds.setOnClickListener {
            Toast.makeText(this, getString(R.string.please_wait),Toast.LENGTH_SHORT).show()
        }
        binding.toolbarView.menuIcon.setOnClickListener {
            showPrivacyPolicyPopupMenu(it)
        }
        binding.toolbarView.questionIcon.setOnClickListener {
            showHowItWorkDialog()
        }
        binding.toolbarView.drawerIcon.setOnClickListener {
            if (binding.drawerLayoutId.isDrawerOpen(Gravity.START)) {
                binding.drawerLayoutId.closeDrawer(Gravity.START)
            } else {
                binding.drawerLayoutId.openDrawer(Gravity.START)
            }
        }
    }

    /**
     * Handles TABNUMBER for an already running instance the same way onCreate does, reading only
     * the incoming intent. Values other than 0 or 1 leave the current page unchanged.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val extras = intent.extras
        if (extras != null) {
            val value = extras.getInt("TABNUMBER", 101)
            if (value == 0) {
                binding.viewpager.setCurrentItem(0, false)
            } else if (value == 1) {
                binding.viewpager.setCurrentItem(1, false)
            }
            Log.d("onNewIntent", "onNewIntent: $value")
        }
    }

    /**
     * Starts NotificationService as a started service on every onCreate. If the service is already
     * running, Android delivers another start request instead of creating a second instance.
     */
    fun startService() {
        startService(Intent(this, NotificationService::class.java))
    }

    /**
     * Inserts the default selected-app entry, with its enabled flag true, only when
     * getByPackageName returns null. An entry that is already returned is left untouched.
     */
    fun addWhatsApp() {
        val appByPackage =
            selectedAppsViewModel.getByPackageName()
        if (appByPackage != null) return

        val whatsApp = SelectedApps(
            "WhatsApp",
            "com" + "." + "whatsapp",
            true
        )
        selectedAppsViewModel.insertSelectedApp(whatsApp)
    }

    /**
     * Swiping is disabled, so pages change only through setCurrentItem calls. One neighbouring
     * page on each side is kept alive, and the page-change callback keeps the bar and the title in
     * step with the current page.
     */
    fun initViewPage() {
        adapter =  HomeViewPagerAdapter(this)
        binding.viewpager.offscreenPageLimit = 1
        binding.viewpager.isUserInputEnabled = false
        binding.viewpager.adapter = adapter
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setNavView(position)
            }
        })
        binding.viewpager.setCurrentItem(0, false)
    }

    /**
     * Wires the three bottom-bar buttons to pages 0, 3 and 4, calling setNavView directly as well
     * as through the pager callback. The message button also writes IS_MENUAL_DIALOG_SHOWN as true
     * when it finds the flag unset; later presses find it set and write nothing.
     */
    fun initNavigationBar() {
        binding.navigationView.navMessageLayout.setOnClickListener {
            binding.viewpager.setCurrentItem(0, false)
            setNavView(0)
            if (!BaseApplication.instance.preferencesManager.getBoolean(
                    PreferencesManager.Key.IS_MENUAL_DIALOG_SHOWN,
                    false
                )
            ) {
                BaseApplication.instance.preferencesManager.put(
                    PreferencesManager.Key.IS_MENUAL_DIALOG_SHOWN,
                    true
                )
            }
        }

        binding.navigationView.navShortLayout.setOnClickListener {
            binding.viewpager.setCurrentItem(3, false)
            setNavView(3)

        }

        binding.navigationView.navStickerLayout.setOnClickListener {
            binding.viewpager.setCurrentItem(4, false)
            setNavView(4)

        }

    }
    /**
     * Clears every highlight through setSelector, then sets the title and highlights the matching
     * button. Pages 0 and 1 both highlight the message button, and page 2 only changes the title,
     * so no button stays highlighted. A position outside 0 to 4 leaves all buttons cleared and the
     * title unchanged.
     */
    fun setNavView(position: Int) {
        setSelector()
        if (position == 0) {
            binding.toolbarView.toolbarTitle.text ="Home"
            binding.navigationView.navMessage.backgroundTintList = ContextCompat.getColorStateList(this, R.color.selected_color)
            binding.navigationView.navMessageSelector.visibility= View.VISIBLE
        } else if (position == 1) {
            binding.toolbarView.toolbarTitle.text ="Messages Recovery"
            binding.navigationView.navMessage.backgroundTintList = ContextCompat.getColorStateList(this, R.color.selected_color)
            binding.navigationView.navMessageSelector.visibility= View.VISIBLE

        } else if (position == 2) {
            binding.toolbarView.toolbarTitle.text ="Statuses"


        } else if (position == 3) {
            binding.toolbarView.toolbarTitle.text ="Video Reels"
            binding.navigationView.navShort.backgroundTintList = ContextCompat.getColorStateList(this, R.color.selected_color)
            binding.navigationView.navShortSelector.visibility= View.VISIBLE

        } else if (position == 4) {
            binding.toolbarView.toolbarTitle.text ="Stickers"
            binding.navigationView.navSticker.backgroundTintList = ContextCompat.getColorStateList(this, R.color.selected_color)
            binding.navigationView.navStickerSelector.visibility= View.VISIBLE

        }
    }
    /**
     * Returns all three bar buttons to the unselected look: selector indicators hidden and
     * background tint white.
     */
    fun setSelector() {

        binding.navigationView.navMessageSelector.visibility= View.GONE
        binding.navigationView.navStickerSelector.visibility= View.GONE
        binding.navigationView.navShortSelector.visibility= View.GONE

        binding.navigationView.navMessage.backgroundTintList = ContextCompat.getColorStateList(this, R.color.white)
        binding.navigationView.navShort.backgroundTintList = ContextCompat.getColorStateList(this, R.color.white)
        binding.navigationView.navSticker.backgroundTintList = ContextCompat.getColorStateList(this, R.color.white)
    }

    /**
     * Clears the shared isInterShowing flag each time the activity comes back to the foreground,
     * including after the external screens opened from the drawer.
     */
    override fun onResume() {
        super.onResume()
        BaseApplication.instance.isInterShowing = false

    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Creates the storage folders only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise
     * it requests the permission and creates nothing during this call.
     */
    @Throws(IOException::class)
    fun createDirectory() {
        //Request permission if missing
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            //Create backup directory if needed
            createBackups()
        }
    }

    /**
     * Requests the single permission passed in, always using
     * MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE as the request code.
     */
    @Throws(IOException::class)
    fun requestPermission(permission: String) {
        requestPermissions(arrayOf(permission), MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Makes the image folder and the message log file when they are absent. A false result from
     * mkdirs or createNewFile shows a toast and carries on. An IOException from createNewFile
     * propagates to onCreate, which catches it.
     */
    @Throws(IOException::class)
    fun createBackups() {
        if (!whatsDeleted.exists()) {
            if (!whatsDeleted.mkdirs()
            ) {
                Toast.makeText(applicationContext, getString(R.string.create_backup_dir_failed), Toast.LENGTH_SHORT).show()
            }
        }
        // The log lives in internal storage under filesDir, unlike the image folder in the
        // external cache.
        val msgLogFile = File(filesDir, msgLogFileName)
        if (!msgLogFile.exists()) {
            if (!msgLogFile.createNewFile()
            ) {
                Toast.makeText(applicationContext, getString(R.string.create_msg_log_failed), Toast.LENGTH_SHORT).show()
            }
        }
        Log.d("MainActivity", "createBackups: " + whatsDeleted.absolutePath)
    }
    /**
     * Shows the main_menu popup anchored at the tapped view. Only the privacy-policy item triggers
     * an action, and the listener returns false for every item.
     */
    fun showPrivacyPolicyPopupMenu(anchorView: View) {
        val popup = PopupMenu(this, anchorView)
        popup.menuInflater.inflate(R.menu.main_menu, popup.menu)
        val privacyPolicyMenuItem = popup.menu.findItem(R.id.menu_privacy_policy)
        popup.setOnMenuItemClickListener { item ->
            if (item == privacyPolicyMenuItem) {
                privacyPolicy()
                return@setOnMenuItemClickListener false
            }
            false
        }
        popup.show()
    }
    /**
     * Opens the privacy policy address in whatever app handles ACTION_VIEW. When no such app
     * exists, the ActivityNotFoundException is caught and nothing happens.
     */
    fun privacyPolicy(){
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://docs.example/privacy-policy")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
        }
    }
    /**
     * Builds a new full-screen, non-cancelable dialog on each call. The transparent decor
     * background lets the custom layout show its own shape, and only the got-it button dismisses
     * it.
     */
    fun showHowItWorkDialog() {
        howToUseDailog = Dialog(this)
        howToUseDailog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        howToUseDailog.setContentView(R.layout.custom_alert_dialog)
        howToUseDailog.setCancelable(false)

        val window: Window? = howToUseDailog.getWindow()
        val decorView: View? = window?.getDecorView()
        if (decorView != null) {
            decorView.setBackgroundColor(resources.getColor(android.R.color.transparent))
        }

        howToUseDailog.getWindow()?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        howToUseDailog.findViewById<View>(R.id.got_it_btn)
            .setOnClickListener { howToUseDailog.dismiss() }
        howToUseDailog.show()
    }
    /**
     * Public entry that jumps to page 1 and updates the bar; because swiping is off, the pager
     * moves only through calls like this one.
     */
    public fun openChat() {
        binding.viewpager.setCurrentItem(1, false)
        setNavView(1)

    }


    /**
     * Back on page 0 asks for exit confirmation. On any other page it returns to page 0 instead of
     * leaving.
     */
    override fun onBackPressed() {
        if (binding.viewpager.currentItem== 0){
            showDialogue()

        }else{
            binding.viewpager.setCurrentItem(0, false)
            setNavView(0)

        }
    }
    /**
     * Exit confirmation that back presses and outside touches cannot cancel. Go back only
     * dismisses it, while exit dismisses it and finishes the activity. Its width is 95 percent of
     * the screen (1080 px gives 1026 px) and its height wraps the content; an exception from show
     * is caught and printed.
     */
    fun showDialogue() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.exit_dailogue)
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()

        dialog.setCancelable(false)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val goBack = dialog.findViewById<TextView>(R.id.goBack)
        goBack.setOnClickListener { dialog.dismiss() }




        val exit = dialog.findViewById<TextView>(R.id.exit)
        exit.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Opens the app's store listing in a new task and document. RATE_US is stored as true only
     * after startActivity returns.
     */
    fun rateUs(){
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.teldato.recoverdeletedmessages")
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        tinyDB.putBoolean(rateUsKey, true)
    }

    /**
     * Sends a plain-text share message through the system chooser. Any exception while launching
     * it becomes an error toast.
     */
    fun shareApp(){
        Toast.makeText(this, getString(R.string.please_wait),Toast.LENGTH_SHORT).show()
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "Try this Amazing App \n" + "https://play.google.com/store/apps/details?id=com.teldato.recoverdeletedmessages"
            )
            startActivity(Intent.createChooser(intent, getString(R.string.app_name)))

        } catch (e: Exception) {
            Toast.makeText(this, "Sorry process can't Completed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Rate, share and privacy raise isInterShowing before leaving the app, while customer support
     * only opens a dialog. Returning false tells NavigationView not to mark the tapped item as
     * selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.rate_btn -> {
                BaseApplication.instance.isInterShowing = true
                rateUs()
            }

            R.id.share_btn -> {
                BaseApplication.instance.isInterShowing = true
                shareApp()
            }

            R.id.privacy -> {
                BaseApplication.instance.isInterShowing = true
                privacyPolicy()
            }

            R.id.customerSupport -> {
                showSupportDialogue()
            }

        }
        return false
    }
    /**
     * Support form dialog, sized and styled like the exit dialog. Empty text shows a toast.
     * Non-empty text is passed to sendSupportMessage and the dialog dismissed only when
     * IS_APP_PREMIUM is true; otherwise the dialog stays open.
     */
    fun showSupportDialogue() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.customer_support)
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()

        dialog.setCancelable(false)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)


        val email = dialog.findViewById<TextView>(R.id.emailText)
        email.text="support@mail.example"
        val cancel = dialog.findViewById<CardView>(R.id.cancel)
        cancel.setOnClickListener { dialog.dismiss() }

        val send = dialog.findViewById<CardView>(R.id.send)
        send.setOnClickListener {
            // Looked up on each press so the text is read at the moment send is tapped.
            val ed = dialog.findViewById<EditText>(R.id.enterText_support)
            val msg = ed.text
            if (msg.isNotEmpty()) {
                if (BaseApplication.instance.preferencesManager.getBoolean(
                        PreferencesManager.Key.IS_APP_PREMIUM, false)){
                    sendSupportMessage(msg)
                    dialog.dismiss()
                }
            }
            else{
                Toast.makeText(this, "Can't send empty message", Toast.LENGTH_SHORT).show()
            }
        }


        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * ACTION_SENDTO with a mailto URI is matched only by email apps. The intent is pre-filled with
     * the support recipient, a subject and the typed text, and it is launched only when
     * resolveActivity finds a handler.
     */
    fun sendSupportMessage(msg: Editable?) {
        // Create the Intent with the appropriate action and data
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
            putExtra(Intent.EXTRA_SUBJECT, "Support Request")
            putExtra(Intent.EXTRA_TEXT, msg?.toString())
        }

        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(this, "No email client found", Toast.LENGTH_SHORT).show()
        }
    }



}
