/*
 * Shows sticker packs by category in two lists: a horizontal category strip and a vertical pack
 * list, with this fragment as the click listener for both adapters. A category tap loads packs
 * from one of two sources. "Custom" packs come from Utils.getSubPacks, and every other category
 * comes from the injected PackCategoryDao, with each row mapped to a Pack. Each result goes
 * through getListWithAds into the single pack adapter. A pack tap stores the pack in PackHelper
 * and opens StickerDetailsActivity, and the isCustomSticker flag set by the last category tap
 * decides whether that launch is marked as custom.
 */
package com.teldato.recoverdeletedmessages.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldato.recoverdeletedmessages.BaseApplication
import com.teldato.recoverdeletedmessages.adapter.CategoriesAdapter
import com.teldato.recoverdeletedmessages.adapter.PackAdapetWithAds
import com.teldato.recoverdeletedmessages.dataBase.dao.PackCategoryDao
import com.teldato.recoverdeletedmessages.databinding.FragmentStickerBinding
import com.teldato.recoverdeletedmessages.injection.vm.ViewModelProviderFactory
import com.teldato.recoverdeletedmessages.managers.PreferencesManager
import com.teldato.recoverdeletedmessages.models.Pack
import com.teldato.recoverdeletedmessages.ui.activities.CustomStickerActivity
import com.teldato.recoverdeletedmessages.ui.activities.StickerDetailsActivity
import com.teldato.recoverdeletedmessages.ui.viewmodels.UserViewModel
import com.teldato.recoverdeletedmessages.utils.PackHelper
import com.teldato.recoverdeletedmessages.utils.Utils
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class StickerFragment : DaggerFragment(), CategoriesAdapter.IClick,
    PackAdapetWithAds.ClickerListener {
    @Inject
    lateinit var viewModelProviderFactory: ViewModelProviderFactory
    lateinit var viewModel: UserViewModel
    private var packList: MutableList<Pack> = mutableListOf()
    private lateinit var binding: FragmentStickerBinding
    private var categoriesAdapter: CategoriesAdapter? = null
    /**
     * Built when the fragment is constructed, so it already exists when onCreateView loads the
     * "Custom" packs, before initRecyclerViews attaches it to the list.
     */
    private var packAdapter = PackAdapetWithAds(this)
    private var isCustomSticker = false
    private var isGoingToCustom = false
    private var showInter = true

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var packCategoryDao: PackCategoryDao


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStickerBinding.inflate(inflater, container, false)
        viewModel =
            ViewModelProvider(this, viewModelProviderFactory).get(UserViewModel::class.java)

        // Runs before the adapters are attached to their RecyclerViews, so only packAdapter
        // receives this result; categoriesAdapter is still null here.
        onClick(7, "Custom")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerViews()
        // Shows the "Love" packs as a tap on that tab does, which also clears the custom flag
        // that the "Custom" load in onCreateView set.
        onClick(0, "Love")
        binding.addCustomStickerBtn.setOnClickListener {
            // Set before the launch so that onResume, on return, reselects the "Custom" category.
            isGoingToCustom = true
            startActivity(Intent(requireActivity(), CustomStickerActivity::class.java))
            showInter = false
        }
    }

    /**
     * Loads synchronously on the calling thread, so the progress bar shown here is hidden again
     * before control returns; a null category throws at the !! below.
     */
    fun setPackList(category: String?) {
        binding.progressBar.visibility = View.VISIBLE

        packList.clear()
        // Each DAO row becomes a Pack whose id is the row's packName and whose packUrls is its
        // list of URLs.
        packCategoryDao.getListPackCetogry(category!!).forEach {
            val pack = Pack()
            pack.id = it.packName
            pack.packUrls = it.mList
            packList.add(pack)
        }
        packAdapter.setPackList(getListWithAds(packList))
        binding.progressBar.visibility = View.GONE
    }

    fun initRecyclerViews() {
        categoriesAdapter = CategoriesAdapter(requireActivity(), this)
        binding.categoryRecylcerView.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.categoryRecylcerView.adapter = categoriesAdapter

        binding.recyclerViewStickers.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerViewStickers.adapter = packAdapter
    }

    /**
     * Position is not read here; only the category chooses the source, and the exact string
     * "Custom" is what switches isCustomSticker on.
     */
    override fun onClick(position: Int, category: String?) {
        isCustomSticker = category == "Custom"
        if (isCustomSticker)
            Utils.getSubPacks(category) { list ->
                packAdapter.setPackList(getListWithAds(list))
            }
        else setPackList(category)
        // Hides the bar on both branches, including right after getSubPacks is called, whether or
        // not its callback has run yet.
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Reselects "Custom" at index 7 only on the return from CustomStickerActivity, so that the new
     * pack shows; any other resume keeps the chosen category.
     */
    override fun onResume() {
        super.onResume()
        if (isGoingToCustom && categoriesAdapter != null) {
            isGoingToCustom = false
            onClick(7, "Custom")
            categoriesAdapter?.changePosition(7)
            binding.categoryRecylcerView.scrollToPosition(7)
        }

        // Read through the BaseApplication instance's PreferencesManager, defaulting to false when
        // the key is absent; the crown is only ever hidden here, never made visible again.
        val isPremium = BaseApplication.getInstance().preferencesManager
            .getBoolean(PreferencesManager.Key.IS_APP_PREMIUM, false)
        if (isPremium) binding.premiumCrown.setVisibility(View.INVISIBLE)
    }

    /**
     * Copies every pack of models into a new ArrayList in the same order, so the adapter gets a
     * list object separate from packList, which the next setPackList clears.
     */
    fun getListWithAds(models: List<Pack>): List<Pack> {
        val adList = ArrayList<Pack>()
        for (i in models.indices) {
            if (i % 2 == 0 && i != 0) {
                adList.add(models[i])
            } else {
                adList.add(models[i])
            }
        }
        return adList
    }

    /**
     * The Intent carries no pack, only the custom_sticker extra for a Custom pack, so the pack and
     * its position are handed over through the PackHelper instance set just before the launch.
     */
    override fun onClick(pack: Pack, position: Int) {
        PackHelper.getInstance().setPack(pack)
        PackHelper.getInstance().setColorPosition(position)
        if (isCustomSticker)
            startActivity(
                Intent(requireActivity(), StickerDetailsActivity::class.java).putExtra(
                    "custom_sticker",
                    true
                )
            )
        else startActivity(
            Intent(
                requireActivity(),
                StickerDetailsActivity::class.java
            )
        )
    }
}
