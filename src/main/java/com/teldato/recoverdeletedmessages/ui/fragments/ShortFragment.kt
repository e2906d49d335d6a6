/*
 * Shows short-video URLs from UserViewModel in a two-column grid, picking them at random from the
 * loaded set. onViewCreated gets the view model and observes the URL LiveData. On success the URLs
 * go into mAllShortVideos and the shared VideosUrlsList, and initView builds the adapter.
 * initializeList and addMore then feed it batches of four from getRandom, which records drawn URLs
 * in mAlreadyAdded to avoid repeats. The adapter's click callback appends more, and
 * pull-to-refresh resets the list.
 */
package com.teldato.recoverdeletedmessages.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.teldato.recoverdeletedmessages.R
import com.teldato.recoverdeletedmessages.adapter.ShortVideosAdapter
import com.teldato.recoverdeletedmessages.databinding.FragmentShortBinding
import com.teldato.recoverdeletedmessages.injection.vm.ViewModelProviderFactory
import com.teldato.recoverdeletedmessages.ui.viewmodels.UserViewModel
import com.teldato.recoverdeletedmessages.utils.Status
import com.teldato.recoverdeletedmessages.utils.VideosUrlsList
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class ShortFragment : DaggerFragment() {
    lateinit var binding: FragmentShortBinding
    lateinit var mAdapter: ShortVideosAdapter
    lateinit var viewModel: UserViewModel
    @Inject lateinit var viewModelProviderFactory: ViewModelProviderFactory
    var page = 1
    /**
     * Counts items requested in the current cycle: initializeList sets it to 4, and each addMore
     * raises it by 4 up to 36.
     */
    var loadVideos = 0;
    var mList: ArrayList<String> = ArrayList()
    var mAllShortVideos = ArrayList<String>()
    /**
     * Never cleared, not even on refresh, so once every URL has been drawn, getRandom can return
     * repeats.
     */
    var mAlreadyAdded = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShortBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            viewModelProviderFactory
        ).get(UserViewModel::class.java)

        getAndSetShortVideos()
    }

    fun initView() {
        mAdapter = ShortVideosAdapter()


        initializeList()

        val concatAdapter = ConcatAdapter(mAdapter)

        val lm = GridLayoutManager(requireContext(), 2)
        // View types 1 and 2 take both spans, so they fill a whole row. All other types share a
        // row two per line.
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                when (concatAdapter.getItemViewType(position)) {
                    1, 2 -> 2
                    else -> 1
                }
        }
        binding.recycleView.layoutManager = lm
        binding.recycleView.adapter = concatAdapter

        // Each time the adapter invokes onClick, page doubles (1, 2, 4, …) and another batch is
        // appended.
        mAdapter.onClick = {
            page += page
            addMore()
        }

        binding.swipeRefreshLayoutVideos.setOnRefreshListener {
            initializeList()
        }

    }

    fun initializeList() {
        loadVideos = 4;
        mList.clear()

        for (i in 1..loadVideos) {
            mList.add(getRandom())
        }

        val setList = ArrayList<String>()
        setList.addAll(mList)
        mAdapter.setList(setList)
        // The list is rebuilt synchronously, so the refresh spinner can stop at once.
        binding.swipeRefreshLayoutVideos.isRefreshing = false
    }

    fun addMore() {
        // Example: with loadVideos at 4, start is 5 and the counter becomes 8, so the loop draws
        // four. At 36 it resets to 0 and recurses, drawing 1..4. Appending therefore never stops;
        // only the counter wraps.
        if (loadVideos < 36) {
            val start = loadVideos + 1
            loadVideos += 4
            mList.clear()
            Log.d("setList", "page: $loadVideos")
            for (i in start..loadVideos) {
                mList.add(getRandom())
            }

            // The adapter gets a copy, so clearing mList on the next call leaves the items already
            // passed unchanged.
            val setList = ArrayList<String>()
            setList.addAll(mList)
            mAdapter.addMore(setList)
        } else {
            loadVideos = 0
            addMore()
        }
    }


    fun getAndSetShortVideos() {
        val allVideos = viewModel.getAllVideosUrl()
        Log.i("getAndSetShortVideos", Gson().toJson(allVideos))
        // Every SUCCESS emission appends the URLs again and calls initView again, which replaces
        // the adapter.
        allVideos.observe(viewLifecycleOwner, {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    Log.i("getAndSetShortVideos 1", Gson().toJson(mAllShortVideos))
                    // data must be non-null here, or the cast throws. After it, it.data is
                    // smart-cast for the next addAll.
                    mAllShortVideos.addAll(it.data?.urls as ArrayList<String>)
                    Log.i("getAndSetShortVideos 2", Gson().toJson(VideosUrlsList.videoList))
                    VideosUrlsList.videoList.addAll(it.data.urls)
                    // Runs after the URLs are added because getRandom draws from mAllShortVideos.
                    initView()
                }
                Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    showSnackBarError(it.message.toString())
                }
                Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        })
    }

    // Draws again up to list-size times to avoid URLs already shown; the last draw is returned without being recorded
    fun getRandom(): String {
        // random() throws on an empty list, so at least one URL must have loaded before any call.
        var random = mAllShortVideos.random()
        for (i in 1..mAllShortVideos.size) {
            if (mAlreadyAdded.contains(random)) {
                random = mAllShortVideos.random()
            } else {
                mAlreadyAdded.add(random)
                break
            }
        }
        return random
    }


    fun showSnackBarError(msg: String) {
        // Anchored to the activity's content view, the snackbar shows over any fragment layout,
        // with red text on white.
        Snackbar.make(requireActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG)
            .setTextColor(ContextCompat.getColor(requireContext(), android.R.color.holo_red_dark))
            .setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.white))
            .show()
    }
}
