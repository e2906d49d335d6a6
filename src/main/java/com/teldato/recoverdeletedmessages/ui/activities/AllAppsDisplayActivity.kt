/*
 * Lists each launcher activity on the device in a searchable list, marks those already saved as
 * selected, and shows an adaptive banner ad. onCreate inflates the layout and sets up views and
 * the view model in initVars. getAllApps then queries launcher activities and waits for the first
 * non-null list of saved selections, after which fetchApps builds the entries.
 * setRecyclerProperties sorts and pins those entries, attaches the adapter and hooks the search
 * field to the adapter's filter. The next button closes the screen, first opening HomeActivity
 * when the screen was not started from the main flow.
 */
package com.teldato.recoverdeletedmessages.ui.activities

import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.teldato.recoverdeletedmessages.BaseApplication
import com.teldato.recoverdeletedmessages.R
import com.teldato.recoverdeletedmessages.databinding.ActivityAllAppsDisplayBinding
import com.teldato.recoverdeletedmessages.notification.AppListAdapter
import com.teldato.recoverdeletedmessages.notification.AppsInfo
import com.teldato.recoverdeletedmessages.notification.SelectedApps
import com.teldato.recoverdeletedmessages.notification.SelectedAppsViewModel

class AllAppsDisplayActivity : AppCompatActivity() {
    lateinit var binding: ActivityAllAppsDisplayBinding
    lateinit var loading: LottieAnimationView
    /**
     * Null until setRecyclerProperties builds it; the search watcher returns early while it is
     * null.
     */
    var appListAdapter: AppListAdapter? = null
    /**
     * Read from the IS_FROM_MAIN extra in onCreate, defaulting to true when the extra is absent;
     * it decides where the next button leads.
     */
    var isFromMain = true
    lateinit var nextButton: TextView
    val TAG = "MainActivityTAG"
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Filled by fetchApps, then sorted and reordered in place by setRecyclerProperties; the
     * adapter is given this same list.
     */
    lateinit var appsList: MutableList<AppsInfo>
    lateinit var selectedAppsViewModel: SelectedAppsViewModel
    /**
     * Assigned from the first non-null allLive emission and read by fetchApps to mark entries as
     * added.
     */
    lateinit var selectedAppsList:List<SelectedApps>
    /**
     * Lets fetchApps run for only the first non-null emission of allLive.
     */
    var oneTimeProcess = true
    /**
     * Set in getAllApps before the observer is registered, so it is ready when fetchApps iterates
     * it.
     */
    lateinit var appResolveInfoList: List<ResolveInfo>
    lateinit var  adContainerView: LinearLayout
    lateinit var adView: com.google.android.gms.ads.AdView
    lateinit var bachBtn: ImageView
    /**
     * BannerLoad uses adView, so the call must come after adView is created and added to the
     * container.
     */
    fun BannerSetUp() {

        adContainerView =findViewById(R.id.adsmultyViews);

        // Step 2 - Create a new AdView.
        adView = com.google.android.gms.ads.AdView(applicationContext);
        adView.adUnitId = getString(R.string.AdMob_Banner)

        // Step 3 - Add the AdView to our layout.
        adContainerView.addView(adView);

        // Step 4 - Ask the Admob SDK for a banner ad via a network request.
        BannerLoad();

        // Optional - Set a listener for when ad loading succeeds or fails.
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
            }
        }
    }

    fun BannerLoad() {
        // Step 1 - Create an AdRequest to describe your ad request.
        val adRequest = AdRequest.Builder().build();

        // Step 2 - Get the ad size with screen width.
        val adSize = BannerGetSize()
        adView.setAdSize(adSize)

        // Step 3 - Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to density-independent units for the adaptive banner;
     * for example, 1080 px at density 2.75 gives 392.7, truncated to 392.
     */
    fun BannerGetSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        val adWidth = (outMetrics.widthPixels / density).toInt();

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllAppsDisplayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isFromMain = intent.getBooleanExtra("IS_FROM_MAIN", true)
        // initVars must run before getAllApps, which uses the loading view, appsList and the view
        // model set up there.
        initVars()
        getAllApps()
        BannerSetUp()
       bachBtn = findViewById(R.id.bachBtn)
       bachBtn.setOnClickListener(object: View.OnClickListener {
           override fun onClick(v: View?) {

               onBackPressed();
           }
       })

    }


    fun initVars() {
        nextButton = findViewById(R.id.next)
        loading = findViewById(R.id.progressBar)
        appsList = ArrayList()
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        selectedAppsViewModel = ViewModelProviders.of(this)[SelectedAppsViewModel::class.java]
        nextButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // When not opened from main, HomeActivity is started before finish so the user
                // lands there instead of leaving the app.
                if (isFromMain) {
                    finish()
                } else {
                    startActivity(Intent(this@AllAppsDisplayActivity, HomeActivity::class.java))
                    finish()
                }

            }

        })
    }

    /**
     * Sorts entries by label in case-sensitive String order, so a label such as "Zeta" comes
     * before "alpha". It then moves four named apps to the top in a fixed order before attaching
     * the adapter.
     */
    fun setRecyclerProperties() {
        try {
            Log.d(TAG, "before init Recycler view $appsList")


            if (appsList.size > 1)
                appsList.sortWith(Comparator { o1, o2 ->
                    compareValues(
                        o1.appname,
                        o2.appname
                    )
                })

            // slot is the next top position for a pinned app; each successful pin increments it.
            var slot = 0
            val whatsappIndex = appsList.indexOfFirst { it.appname.equals("WhatsApp", true) }
            if (whatsappIndex >= 0) {
                val whatsAppItem = appsList.removeAt(whatsappIndex)
                appsList.add(slot++, whatsAppItem)
            }

            val skypeIndex = appsList.indexOfFirst { it.appname.equals("Skype", true) }
            // Each pin takes the next top slot after the pins found before it, so an absent app
            // leaves no unrelated app above a later pin. For example, Skype comes first when
            // WhatsApp is absent.
            if (skypeIndex >= slot) {
                val skypeItem = appsList.removeAt(skypeIndex)
                appsList.add(slot++, skypeItem)
            }

            val instagramIndex = appsList.indexOfFirst { it.appname.equals("Instagram", true) }
            // A match can never lie below slot, because those positions hold earlier pins with
            // other labels, so this test amounts to "found". For example, with no first pin and
            // the sorted list [A, third, B, second], the second pin moves to 0 and the third to 1,
            // giving [second, third, A, B].
            if (instagramIndex >= slot) {
                val instagramAppItem = appsList.removeAt(instagramIndex)
                appsList.add(slot++, instagramAppItem)
            }

            val messengerAppIndex = appsList.indexOfFirst { it.appname.equals("Messenger", true) }
            if (messengerAppIndex >= slot) {
                val messengerAppItem = appsList.removeAt(messengerAppIndex)
                appsList.add(slot++, messengerAppItem)
            }


                // Built after the reordering so the list first appears in pinned order; the search
                // watcher is added afterwards because it filters through this adapter.
                appListAdapter =
                    AppListAdapter(this, appsList)
                Log.d(TAG, "setRecyclerProperties: REINIT")
                binding.rvAllApps.layoutManager = linearLayoutManager
                binding.rvAllApps.adapter = appListAdapter
                addFiltrationToRecyclerView()

        } catch (ex: Exception) {
            ex.localizedMessage

        }
    }

    /**
     * Adds a watcher that passes the whole search text to the adapter's filter after each edit;
     * each call adds another watcher.
     */
    fun addFiltrationToRecyclerView() {
        binding.etAllSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {


            }

            override fun afterTextChanged(s: Editable) {
                try {
                    // Skips filtering while the adapter has not been built yet.
                    val filter = appListAdapter?.filter ?: return
                    filter.filter(binding.etAllSearch.text.toString())
                } catch (ex: Exception) {
                    Log.d(TAG, "ERROR: " + ex.localizedMessage)
                }
            }
        })
    }

    /**
     * Shows the loading animation and collects launcher activities synchronously, then waits on
     * the saved selections, because fetchApps needs both lists.
     */
    fun getAllApps() {
        loading.visibility = View.VISIBLE
        val mainActivityIntent = Intent(Intent.ACTION_MAIN)
        mainActivityIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        appResolveInfoList = packageManager.queryIntentActivities(mainActivityIntent, 0)
        Log.d(TAG, "All Apps data is here: " + appResolveInfoList)

        selectedAppsViewModel.allLive.observe(this, object : Observer<List<SelectedApps>> {
            override fun onChanged(t: List<SelectedApps>?) {
                if(t!=null){
                    if( oneTimeProcess) {
                       oneTimeProcess = false
                        selectedAppsList = t

                       Log.d(TAG, "all Apps data is here 2 $appResolveInfoList")
                        // Removing this activity's observers, together with the flag, keeps
                        // fetchApps from running again if allLive emits later; null emissions are
                        // ignored and leave the observer waiting.
                        selectedAppsViewModel.allLive.removeObservers(this@AllAppsDisplayActivity)
                     fetchApps()
                    }
                }
            }

        })
    }

    fun fetchApps() {
        try {
            // Each launcher activity becomes one entry, so an app with two launcher activities
            // appears twice; only the one exact package name literal sets the last constructor
            // flag.
            for (resolveInfo in appResolveInfoList) {
                val isWhatsApp = resolveInfo.activityInfo.packageName == "com.whatsapp"
                appsList.add(
                    AppsInfo(
                        resolveInfo.loadLabel(
                            BaseApplication.context.packageManager
                        ).toString(),
                        resolveInfo.activityInfo.packageName,
                        resolveInfo.loadIcon(BaseApplication.context.packageManager),
                        isWhatsApp
                    )
                )

                Log.d(
                    TAG,
                    "all Apps data is here 3 " + resolveInfo.loadLabel(
                        BaseApplication.context.packageManager
                    )
                )
            }
            // Marks an entry as added when its label exactly equals a saved selection's label,
            // case included; matching is by label, not by package, so every entry sharing a
            // matched label is marked.
            for (app in appsList)
                for (selectedApp in selectedAppsList) {
                    if (app.appname == selectedApp.appname) {
                        app.isAdded = true
                    }
                }
            // The loading animation is hidden only after all entries are built and marked.
            loading.visibility = View.GONE
            setRecyclerProperties()
        }catch (ex:Exception) {

            Log.d(TAG, "ERROR: " + ex.localizedMessage)

        }
    }


}
