/*
 * Shows sticker packs grouped by category, with a horizontal category strip above a vertical pack
 * list, plus a banner and an interstitial ad. A category tap reaches onClick(pos, category), which
 * refills the shared packAdapter either from packCategoryDao through setPackList or, for the exact
 * name "Custom", from the Utils.getSubPacks callback. Both paths pass through getListWithAds
 * before reaching the adapter. A pack tap stores the pack on PackHelper, opens
 * StickerDetailsActivity and then shows any loaded interstitial, which reloads itself.
 * isGoingToCustom links the add-custom button to onResume, so that returning from
 * CustomStickerActivity reselects the "Custom" category.
 */
package com.teldato.recoverdeletedmessages.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.teldato.recoverdeletedmessages.AppOpenAds
import com.teldato.recoverdeletedmessages.R
import com.teldato.recoverdeletedmessages.adapter.CategoriesAdapter
import com.teldato.recoverdeletedmessages.adapter.PackAdapetWithAds
import com.teldato.recoverdeletedmessages.dataBase.dao.PackCategoryDao
import com.teldato.recoverdeletedmessages.databinding.ActivityStickerListBinding
import com.teldato.recoverdeletedmessages.injection.vm.ViewModelProviderFactory
import com.teldato.recoverdeletedmessages.managers.PreferencesManager
import com.teldato.recoverdeletedmessages.models.Pack
import com.teldato.recoverdeletedmessages.utils.PackHelper
import com.teldato.recoverdeletedmessages.utils.Utils

import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

class StickerListActivity : DaggerAppCompatActivity(), CategoriesAdapter.IClick,
    PackAdapetWithAds.ClickerListener {
    lateinit var binding: ActivityStickerListBinding
    /**
     * Stays null until initRecyclerViews, and onResume checks it so that the reselect only runs
     * once the category strip exists.
     */
    var categoriesAdapter: CategoriesAdapter? = null
    var isGoingToCustom = false
    @Inject
    lateinit var viewModelProviderFactory: ViewModelProviderFactory
    @Inject
    lateinit var preferencesManager: PreferencesManager
    @Inject
    lateinit var packCategoryDao: PackCategoryDao
    /**
     * Set by each category tap; it decides whether a pack tap adds the custom_sticker extra to the
     * details intent.
     */
    var isCustomSticker = false
    /**
     * Owned by setPackList, which clears and refills this same instance on every non-custom tap.
     */
    var packList: MutableList<Pack> = mutableListOf()
    /**
     * Created with the activity itself as click listener, so taps land in onClick(pack, position).
     */
    var packAdapter = PackAdapetWithAds(this)
    var back_btn: ImageView? = null
    var showInter: Boolean = true

    lateinit var adView: AdView
    lateinit var adContainerView: LinearLayout

    /**
     * The failure listener is attached after BannerLoad has already started the request, and its
     * handler does nothing.
     */
    fun BannerSetUp() {
        adContainerView = findViewById(R.id.adsmultyViews)
        adView = AdView(applicationContext)
        adView.adUnitId = getString(R.string.AdMob_Banner)
        adContainerView.addView(adView)

        BannerLoad()

        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            }
        }
    }

    fun BannerLoad() {
        val adRequest = AdRequest.Builder().build()
        val adSize = BannerGetSize()
        adView.setAdSize(adSize)
        adView.loadAd(adRequest)
    }

    /**
     * Converts the screen width from pixels to dp. For example, 1080 px at density 2.75 gives
     * 392.7, which toInt truncates to 392 dp. That width then sizes an adaptive banner for the
     * current orientation.
     */
    fun BannerGetSize(): AdSize {
        val display: Display = windowManager.getDefaultDisplay()
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density
        val adWidth = (widthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this, adWidth
        )
    }
    /**
     * Stays null until a load succeeds, so InterstitialShow does nothing before then.
     */
    var mMobInterstitialAds: InterstitialAd? = null
    /**
     * Sets the global request configuration, then loads one interstitial. The instance is only
     * kept once the load succeeds.
     */
    fun InterstitialLoad() {
        val adRequest = AdRequest.Builder().build()

        val testDeviceIds =
            listOf("YOUR_TEST_DEVICE_ID")

        val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)

        InterstitialAd.load(
            applicationContext,
            getString(R.string.AdMob_Interstitial),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {}
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mMobInterstitialAds = interstitialAd

                    // All three full-screen callbacks are empty, so nothing here reacts to
                    // dismissal or show failure.
                    mMobInterstitialAds!!.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {

                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            }

                            override fun onAdShowedFullScreenContent() {
                            }
                        }
                }
            })
    }

    fun InterstitialShow() {
        if (mMobInterstitialAds != null) {
            mMobInterstitialAds!!.show(this)
            // An interstitial shows once: load the next one for a later tap.
            mMobInterstitialAds = null
            InterstitialLoad()
        }
    }


    /**
     * The binding must be inflated before onClick, which touches binding.progressBar. packAdapter
     * already exists as a field, so the category load works before initRecyclerViews.
     * onClick(0, "Love") then replaces the adapter contents and clears the custom flag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStickerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The first call loads the custom packs before the adapters are attached to the views.
        onClick(7, "Custom")
        initRecyclerViews()
        onClick(0, "Love")

        BannerSetUp()
        InterstitialLoad()


        back_btn = findViewById(R.id.back_btn)

        back_btn!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        // Sets the flag that onResume checks when this screen comes back into view.
        binding.addCustomStickerBtn.setOnClickListener {
            isGoingToCustom = true
            val intent = Intent(applicationContext, CustomStickerActivity::class.java)
            startActivity(intent)
            showInter = false
        }
    }

    /**
     * Clears and refills the shared packList from the DAO on the calling thread. A category with no
     * rows leaves the adapter with an empty list.
     */
    fun setPackList(category: String) {
        binding.progressBar.visibility = View.VISIBLE
        packList.clear()
        val packCetogryList = packCategoryDao.getListPackCetogry(category)
        for (packCetogry in packCetogryList) {
            val pack = Pack()
            pack.id = packCetogry.packName
            pack.packUrls = packCetogry.mList
            packList.add(pack)
        }
        packAdapter.setPackList(getListWithAds(packList))
        binding.progressBar.visibility = View.GONE
    }

    /**
     * The category adapter receives this activity as its click target (IClick), which routes taps
     * to onClick(pos, category).
     */
    fun initRecyclerViews() {
        categoriesAdapter = CategoriesAdapter(
            this, this
        )
        binding.categoryRecylcerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.categoryRecylcerView.adapter = categoriesAdapter

        binding.recyclerViewStickers.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewStickers.adapter = packAdapter
    }

    /**
     * The match is case-sensitive, so "custom" takes the DAO path. The progress bar is hidden here
     * for both branches, even though setPackList already hides it.
     */
    override fun onClick(pos: Int, category: String) {
        isCustomSticker = category.equals("Custom", ignoreCase = false)
        if (isCustomSticker) {
            Utils.getSubPacks(category) { list -> packAdapter.setPackList(getListWithAds(list)) }
        } else {
            setPackList(category)
        }
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Reselects the "Custom" category at position 7 only on the return from
     * CustomStickerActivity, and leaves isGoingToCustom false.
     */
    override fun onResume() {
        super.onResume()
        // The shared flag on AppOpenAds is set to true on every resume of this screen.
        AppOpenAds.isShowingAd = true


        if(isGoingToCustom && categoriesAdapter!=null){
            isGoingToCustom = false
            onClick(7, "Custom")
            // Moves the highlighted category to position 7 and scrolls the strip there, so the
            // highlight matches the packs just loaded.
            categoriesAdapter?.changePosition(7)
            binding.categoryRecylcerView.scrollToPosition(7)
        }
    }


    /**
     * Returns a new ArrayList holding every pack of the input in the same order. Both branches add
     * the same element, so for example a 5-pack input gives the same 5 packs back. An empty input
     * gives an empty list.
     */
    fun getListWithAds(packList: List<Pack>): List<Pack>{
        val packsWithAdsList: MutableList<Pack> = java.util.ArrayList()
        for (i in packList.indices) {
            if (i % 2 == 0 && i != 0) {
                packsWithAdsList.add(packList[i])
            }
            else {
                packsWithAdsList.add(packList[i])
            }
        }
        return packsWithAdsList
    }

    /**
     * The pack and its row position are stored on the PackHelper instance before the details
     * screen starts. Only the custom path adds an extra, custom_sticker=true. The interstitial is
     * requested right after startActivity in both branches.
     */
    override fun onClick(pack: Pack, position: Int) {
        PackHelper.getInstance().setPack(pack)
        PackHelper.getInstance().setColorPosition(position)
        if (isCustomSticker) {

            startActivity(
                Intent(this, StickerDetailsActivity::class.java).putExtra("custom_sticker", true)
            )
            InterstitialShow()
        } else {

            startActivity(Intent(this, StickerDetailsActivity::class.java))
            InterstitialShow()
        }

    }
}
