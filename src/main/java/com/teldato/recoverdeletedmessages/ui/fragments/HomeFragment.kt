/*
 * Shows a grid of the apps the user has stored as selected and opens the chat screen for the one
 * tapped. onCreateView builds the progress HUD, sets up the ViewModels and the select button, puts
 * an empty adapter on the grid, and then observes allLive. Each emission maps the stored rows to
 * AppInfoDataClass items with icons and hands them to iniRVAndSortApps. That method sorts the
 * items, pins WhatsApp first and Instagram second, and installs a new adapter over orderedApps.
 * onItemClick reads orderedApps too, so the click index and the grid order come from the same
 * list.
 */
package com.teldato.recoverdeletedmessages.ui.fragments

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.kaopiz.kprogresshud.KProgressHUD
import com.teldato.recoverdeletedmessages.BaseApplication
import com.teldato.recoverdeletedmessages.adapter.SelectedAppsAdapter
import com.teldato.recoverdeletedmessages.databinding.FragmentHomeBinding
import com.teldato.recoverdeletedmessages.notification.AppInfoDataClass
import com.teldato.recoverdeletedmessages.notification.SelectedApps
import com.teldato.recoverdeletedmessages.notification.SpecificNotificationListViewModel
import com.teldato.recoverdeletedmessages.notification.UnreadModel
import com.teldato.recoverdeletedmessages.ui.activities.AllAppsDisplayActivity
import com.teldato.recoverdeletedmessages.ui.activities.HomeActivity
import com.teldato.recoverdeletedmessages.ui.interfaces.SelectedAppsInterface
import com.teldato.recoverdeletedmessages.notification.SelectedAppsViewModel
import com.teldato.recoverdeletedmessages.utils.TinyDB

class HomeFragment : Fragment(),
    SelectedAppsInterface {
    val TAG = "HOME_FRAGMENT_TAG"
    lateinit var tinyDB: TinyDB
    var isFromFunction = true
    var runOnce = true
    var unreadList: List<UnreadModel> = ArrayList<UnreadModel>()
    val rateUsKey = "RATE_US"
    lateinit var specificNotificationListViewModel: SpecificNotificationListViewModel
    var delayCheck = true
    /**
     * The grid's display order, rebuilt on every allLive emission by iniRVAndSortApps and read by
     * onItemClick.
     */
    var orderedApps: ArrayList<AppInfoDataClass> = ArrayList()
    /**
     * Holds the last non-null list from allLive; as a lateinit it throws
     * UninitializedPropertyAccessException if read before the first emission.
     */
    lateinit var selectedAppsList: List<SelectedApps>
    lateinit var appsList: List<AppInfoDataClass>
    lateinit var selectedAppsViewModel: SelectedAppsViewModel


    lateinit var binding: FragmentHomeBinding
    lateinit var hud: KProgressHUD
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        // Not cancellable, so it stays up until iniRVAndSortApps dismisses it after the first
        // non-null emission from allLive.
        hud = KProgressHUD.create(context)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel("Please wait")
            .setDetailsLabel("App is loading..")
            .setCancellable(false)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
        tinyDB = TinyDB(requireContext())
        specificNotificationListViewModel =
            ViewModelProviders.of(this).get(SpecificNotificationListViewModel::class.java)

        // inits must run first because it assigns appsList and selectedAppsViewModel, the lateinit
        // properties that initSelectedAppRv and fetchAllApps read next.
        inits()

        initSelectedAppRv()
        fetchAllApps()

        setAnimation()
        return binding.root
    }

    fun inits() {
        binding.selectApps.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    AllAppsDisplayActivity::class.java
                ).apply { this.putExtra("IS_FROM_MAIN", true) })

        }
        appsList = ArrayList()
        selectedAppsViewModel = ViewModelProviders.of(this).get(SelectedAppsViewModel::class.java)


    }

    fun initSelectedAppRv() {
        binding.selectedAppRv.apply {
            // Starts with the empty appsList so the grid has an adapter before any data arrives;
            // setdata later replaces this adapter instead of updating it.
            adapter = SelectedAppsAdapter(appsList, this@HomeFragment)
            layoutManager = GridLayoutManager(requireContext(), 3)
            setHasFixedSize(true)
        }
    }


    fun fetchAllApps() {
        hud.show()
        try {
            // Tied to the fragment view's lifecycle. Each emission rebuilds the whole list.
            selectedAppsViewModel.allLive.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
                Log.i("fetchAllApps", Gson().toJson(it))
                try {
                    if (it != null) {
                        this.selectedAppsList = it
                        val tempList = ArrayList<AppInfoDataClass>()
                        for (i in it.indices) {
                            // Every stored app is marked isAdded, gets a count of "0", and has its
                            // icon looked up by package name.
                            val app = AppInfoDataClass().apply {
                                this.appName = it[i].appname
                                this.pName = it[i].pname
                                this.isAdded = true
                                try {
                                    this.icon =
                                        context!!.packageManager?.getApplicationIcon(it[i].pname)
                                } catch (e: PackageManager.NameNotFoundException) {
                                    e.printStackTrace()
                                }
                                this.count = "0"
                            }
                            tempList.add(app)
                        }
                        iniRVAndSortApps(tempList)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onItemClick(position: Int) {
        try {

            // position indexes orderedApps, the same list handed to the adapter in setdata, so
            // grid order and click order match.
            BaseApplication.setSelectedAppPackage(orderedApps[position].pName)
            Log.d(TAG, "package name is ${orderedApps[position]}")
            (activity as HomeActivity).openChat()

        } catch (e: Exception) {
            e.localizedMessage
        }
    }

    /**
     * Example: the names Instagram, Telegram and WhatsApp sort descending to WhatsApp, Telegram,
     * Instagram. The loop moves WhatsApp to index 0 and Instagram to index 1, and Telegram is
     * appended after them, giving WhatsApp, Instagram, Telegram.
     */
    fun iniRVAndSortApps(apps: List<AppInfoDataClass>) {
        appsList = ArrayList()
        // Both lists are reset so that a repeated emission does not add to the previous order.
        orderedApps = ArrayList()
        try {
            appsList = apps
            Log.d(TAG, "SELECTED APPS IS : = ${apps.size}")
            if (appsList.size > 1) {
                (appsList as MutableList).sortWith { a, b -> compareValues(b.appName, a.appName) }
            }
            (appsList as MutableList).apply {
                // The list's own iterator is used so matched apps can be removed during the walk;
                // removing inside a for-each loop would throw ConcurrentModificationException.
                val iterator = iterator()
                while (iterator.hasNext()) {
                    val app = iterator.next()
                    if (app.appName == "WhatsApp") {
                        orderedApps.add(app)
                        iterator.remove()
                    }
                    if (app.appName == "Instagram") {
                        try {
                            // Without WhatsApp, orderedApps is empty and add(1) throws
                            // IndexOutOfBoundsException. The catch then leaves Instagram in its
                            // sorted place.
                            orderedApps.add(1, app)
                            iterator.remove()
                        } catch (e: Exception) {
                            e.localizedMessage
                        }
                    }
                }
                // Whatever was not pinned follows in its sorted, descending order.
                orderedApps.addAll(appsList)

            }
        } catch (e: Exception) {
            Log.d(TAG, "ERROR 201: ${e.localizedMessage}")
        }
        // Runs even after a caught error, so the grid shows whatever orderedApps holds and the
        // progress indicator always closes.
        setdata()
        hud.dismiss()
    }

    fun setdata() {
        binding.selectedAppRv.apply {
            try {
                adapter = SelectedAppsAdapter(
                    orderedApps,
                    this@HomeFragment
                )
                layoutManager =
                    GridLayoutManager(requireContext(), 3)
                setHasFixedSize(true)
                isFromFunction = false
            } catch (e: Exception) {
                Log.d(TAG, "ERROR: ${e.localizedMessage}")
            }
        }

    }

    override fun onResume() {
        super.onResume()
    }


    fun setAnimation() {
        try {
            // Pulses the select button between 90% and 110% of its size. REVERSE with INFINITE
            // repeats grows and shrinks it forever, and each half-cycle takes the set's 1000 ms,
            // which AnimatorSet applies to both children.
            val scaleXIn = ObjectAnimator.ofFloat(binding.selectApps, "scaleX", 0.9f, 1.1f)
            val scaleYIn = ObjectAnimator.ofFloat(binding.selectApps, "scaleY", 0.9f, 1.1f)

            scaleXIn.apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
            }
            scaleYIn.apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
            }

            AnimatorSet().apply {

                duration = 1000

                play(scaleXIn).with(scaleYIn)

                start()
            }
        } catch (e: Exception) {
            e.localizedMessage
        }

    }

}
