/*
 * Shows video thumbnails from a list of URL strings, followed by one extra cell that asks for
 * more. getItemViewType marks real entries as 1 and the trailing cell as 2, and onCreateViewHolder
 * picks the layout from that value. Tapping a thumbnail opens SwipeableVideoActivity for that URL.
 * Tapping the extra cell fires onClick, which the owner can answer by passing new URLs to addMore.
 */
package com.teldato.recoverdeletedmessages.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teldato.recoverdeletedmessages.databinding.AddMoreLayoutBinding
import com.teldato.recoverdeletedmessages.databinding.ShortVideoLayoutBinding
import com.teldato.recoverdeletedmessages.ui.activities.SwipeableVideoActivity
import com.teldato.recoverdeletedmessages.utils.VideosUrlsList

class ShortVideosAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var mcontext: Context

    /**
     * Called with true from both the extra cell and its loadMore view. Nothing happens while it is
     * null.
     */
    var onClick: ((Boolean) -> Unit)? = null

    private val mShortVideoList: MutableList<String> = ArrayList()

    class ShortVideoViewHolder(val binding: ShortVideoLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    class AddMoreViewHolder(val binding: AddMoreLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mcontext = parent.context
        // Any viewType other than 1 gets the load-more layout.
        if (viewType == 1) {
            val item = ShortVideoLayoutBinding.inflate(LayoutInflater.from(mcontext), parent, false)
            return ShortVideoViewHolder(item)
        } else {
            val item = AddMoreLayoutBinding.inflate(LayoutInflater.from(mcontext), parent, false)
            return AddMoreViewHolder(item)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShortVideoViewHolder -> {
                Glide.with(mcontext)
                    .asBitmap()
                    .load(mShortVideoList[position])
                    .into(holder.binding.thumbNails)
                // The URL is passed both as the "ShortVideoURL" extra and through
                // VideosUrlsList.selectedVideo before the activity starts.
                holder.itemView.setOnClickListener {
                    val intent = Intent(mcontext, SwipeableVideoActivity::class.java)
                    intent.putExtra("ShortVideoURL", mShortVideoList[position])
                    VideosUrlsList.selectedVideo = mShortVideoList[position]
                    mcontext.startActivity(intent)
                }

            }
            is AddMoreViewHolder -> {
                holder.itemView.setOnClickListener {
                    onClick?.invoke(true)
                }
                holder.binding.loadMore.setOnClickListener {
                    onClick?.invoke(true)
                }
            }
        }
    }


    /**
     * Replaces all entries, and a null list is ignored. An empty list leaves only the load-more
     * cell.
     */
    fun setList(list: List<String>?) {
        if (list == null)
            return
        mShortVideoList.clear()
        mShortVideoList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends after the existing entries and then redraws the whole list. A null list is ignored.
     */
    fun addMore(list: List<String>?) {
        if (list == null)
            return
        mShortVideoList.addAll(list)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return mShortVideoList.size + 1 // +1 For Additional Viewholder to load more
    }

    /**
     * Example: with 4 URLs, getItemCount is 5, positions 0 to 3 are type 1 and position 4 is type
     * 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < mShortVideoList.size) {
            1
        } else
            2
    }

    companion object

}
