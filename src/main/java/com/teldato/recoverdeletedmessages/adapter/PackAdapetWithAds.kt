/*
 * Shows Pack items as cards, each with a shortened title and three preview images loaded through
 * Glide. setPackList copies a new list into the adapter's own packList and redraws everything, and
 * onBindViewHolder then reads that list by position. A tap on a card hands its pack and a color
 * index from getColorPosition to the ClickerListener given at construction.
 */
package com.teldato.recoverdeletedmessages.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teldato.recoverdeletedmessages.R
import com.teldato.recoverdeletedmessages.databinding.PackItemLayoutBinding
import com.teldato.recoverdeletedmessages.models.Pack
import com.teldato.recoverdeletedmessages.utils.Utils

class PackAdapetWithAds(val listener: ClickerListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Taken from the parent in onCreateViewHolder, so it is only set once the first row has been
     * created.
     */
    private lateinit var mcontext: Context

    /**
     * Six entries, so getColorPosition reduces positions modulo 6.
     */
    private val colors = intArrayOf(
        R.color.sticker_card_color,
        R.color.sticker_card_color,
        R.color.sticker_card_color,
        R.color.sticker_card_color,
        R.color.sticker_card_color,
        R.color.sticker_card_color
    )
    /**
     * Owned by the adapter: setPackList copies entries into it rather than keeping the caller's
     * list.
     */
    private var packList: MutableList<Pack> = ArrayList()

    class StickerViewHolder(val binding: PackItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * viewType is ignored, so every row gets the sticker card layout whatever getItemViewType
     * returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mcontext = parent.context
        val item = PackItemLayoutBinding.inflate(LayoutInflater.from(mcontext), parent, false)
        return StickerViewHolder(item)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        return when (holder) {
            is StickerViewHolder -> {
                val binding = holder.binding

                // The pack id, with underscores turned into spaces, becomes the title. For
                // example, a 30-character title shows its first 25 characters plus "...".
                val titleCase = Utils.toTitleCase(packList[position]?.id?.replace("_", " "))
                // Long pack names are cut to 25 characters
                if (titleCase.length > 25) {
                    binding.subPackTv.text = titleCase.substring(0, 25) + "..."
                } else {
                    binding.subPackTv.text = titleCase
                }
                // The three image slots read packUrls at indexes 0, 1 and 2, and the placeholder
                // shows until each load finishes.
                Glide.with(holder.itemView.context)
                    .load(packList[position]?.packUrls?.get(0))
                    .placeholder(R.drawable.ic_baseline_image_24)
                    .into(binding.firstImage)
                Glide.with(holder.itemView.context)
                    .load(packList[position]?.packUrls?.get(1))
                    .placeholder(R.drawable.ic_baseline_image_24)
                    .into(binding.secondImage)
                Glide.with(holder.itemView.context)
                    .load(packList[position]?.packUrls?.get(2))
                    .placeholder(R.drawable.ic_baseline_image_24)
                    .into(binding.thirdImage)
                // position is captured at bind time, so the click reports the pack that was at
                // that index when the row was bound.
                holder.itemView.setOnClickListener {
                    listener.onClick(packList[position], getColorPosition(position))
                }
            }

            else -> {

            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (packList[position] == null)
            return 1;
        else
            return 0;
    }

    /**
     * A null list leaves the current contents untouched. Otherwise the old entries are cleared,
     * the new ones are copied in and the whole list is redrawn.
     */
    fun setPackList(list: List<Pack>?) {
        if (list == null)
            return
        if (packList != null) {
            packList?.clear()
            packList?.addAll(list)
            notifyDataSetChanged()
        }
    }


    override fun getItemCount(): Int {
        return packList.size
    }

    /**
     * Maps a row to an index into colors. For example, position 7 gives 7 % 6 = 1, and position 0
     * gives 0 by either branch.
     */
    fun getColorPosition(position: Int): Int {
        if (position == 0) {
            return 0
        } else {
            return position % colors.size
        }
    }

    interface ClickerListener {
        fun onClick(pack: Pack, position: Int)
    }
}
