/*
 * Lists apps from a list fixed at construction, showing each app's icon, its name and a count
 * badge, and reports each tap by row position to a SelectedAppsInterface.
 */
package com.teldato.recoverdeletedmessages.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldato.recoverdeletedmessages.databinding.LayoutSelectedAppsBinding
import com.teldato.recoverdeletedmessages.notification.AppInfoDataClass
import com.teldato.recoverdeletedmessages.ui.interfaces.SelectedAppsInterface

class SelectedAppsAdapter(val apps: List<AppInfoDataClass>, val onItemClick: SelectedAppsInterface) :
    RecyclerView.Adapter<SelectedAppsAdapter.RvViewHolder>() {
    class RvViewHolder(val binding: LayoutSelectedAppsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvViewHolder {
        val binding: LayoutSelectedAppsBinding = LayoutSelectedAppsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RvViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RvViewHolder, position: Int) {
        Log.i("itemCount",apps[position].count)
        // count is a string, and the badge is hidden only for exactly "0", so "3" shows a badge
        // reading 3. Both branches set visibility because a recycled row may still show the badge
        // of an earlier app.
        if (apps[position].count != "0") {
            holder.binding.itemCount.text=apps[position].count
            holder.binding.itemCountCard.visibility=View.VISIBLE
        }
        else{
            holder.binding.itemCountCard.visibility=View.GONE
        }


        holder.binding.icon.setImageDrawable(apps[position].icon)
        holder.binding.nameText.text=apps[position].appName
        // The listener receives the position captured at bind time, not the AppInfoDataClass
        // itself.
        holder.itemView.setOnClickListener {
            onItemClick.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return apps.size
    }
}
