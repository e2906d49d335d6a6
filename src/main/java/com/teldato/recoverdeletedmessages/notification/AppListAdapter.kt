/*
 * Shows rows of apps, each with an icon, a name and a checkbox, and reports every check change to
 * SelectedAppsViewModel. The adapter keeps a full list and a displayed list, and binding and
 * getItemCount read the displayed one. The Filter builds a matching, sorted list from the full
 * list in performFiltering and swaps it in during publishResults.
 */
package com.teldato.recoverdeletedmessages.notification

import android.app.Application
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.teldato.recoverdeletedmessages.BaseApplication
import com.teldato.recoverdeletedmessages.R

class AppListAdapter(context: Context, appList: MutableList<AppsInfo>) :
    RecyclerView.Adapter<AppListAdapter.AppViewHolder>() {
    private var mContext: Context
    private var mAppList: MutableList<AppsInfo>
    /**
     * Starts as the same list object as mAppList, so both fields see the same items until a filter
     * result is published.
     */
    private var mAppListFiltered: MutableList<AppsInfo>
    /**
     * The cast needs BaseApplication.context to be an Application; otherwise, creating the adapter
     * throws ClassCastException.
     */
    private var selectedAppsViewModel: SelectedAppsViewModel =
        SelectedAppsViewModel(BaseApplication.context as Application)


    init {
        mContext = context
        mAppList = appList
        mAppListFiltered = appList
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        mContext = parent.context
        return AppViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.app_list_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val appsInfo = mAppListFiltered[position]
        // Any exception from setting the icon is caught, so the name and checkbox are still bound.
        try {
            holder.appImage.setImageDrawable(appsInfo.icon)
        } catch (e: Exception) {
            e.localizedMessage
        }
        holder.appName.text = appsInfo.appname
        holder.appSelected.isChecked = appsInfo.isAdded

        // CompoundButton toggles its checked state before the click listener runs, so isChecked
        // here is already the new value. A checked box inserts a SelectedApps record; an unchecked
        // one calls deleteByPackage with the same fields.
        holder.appSelected.setOnClickListener {
            appsInfo.isAdded = holder.appSelected.isChecked
            try {
                if (appsInfo.isAdded) {
                    Log.i("insertSelectedApp notification", appsInfo.pname)
                    selectedAppsViewModel.insertSelectedApp(
                        SelectedApps(
                            appsInfo.appname, appsInfo.pname, appsInfo.isAdded
                        )
                    )
                } else {
                    Log.i("deleteByPackage notification", appsInfo.pname)
                    selectedAppsViewModel.deleteByPackage(
                        SelectedApps(
                            appsInfo.appname, appsInfo.pname, appsInfo.isAdded
                        )
                    )
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }

        // Tapping the row outside the checkbox does not toggle it, so the state is flipped by hand
        // here. It then follows the same insert or delete path as the checkbox listener.
        holder.itemView.setOnClickListener {
            holder.appSelected.isChecked = !holder.appSelected.isChecked
            appsInfo.isAdded = holder.appSelected.isChecked
            try {
                if (appsInfo.isAdded) {
                    Log.i("insertSelectedApp notification", appsInfo.pname)
                    selectedAppsViewModel.insertSelectedApp(
                        SelectedApps(
                            appsInfo.appname, appsInfo.pname, appsInfo.isAdded
                        )
                    )
                } else {
                    Log.i("deleteByPackage notification", appsInfo.pname)
                    selectedAppsViewModel.deleteByPackage(
                        SelectedApps(
                            appsInfo.appname, appsInfo.pname, appsInfo.isAdded
                        )
                    )
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun getItemCount(): Int {
        return mAppListFiltered.size
    }

    /**
     * Each read of this property creates a new Filter object.
     */
    val filter: Filter
        get() {
            return object : Filter() {
                override fun performFiltering(constraint: CharSequence): FilterResults {
                    val keyword = constraint.toString()
                    // Built apart from mAppListFiltered, which the UI thread reads until
                    // publishResults swaps this list in.
                    var appListFiltered: MutableList<AppsInfo> = mAppListFiltered
                    // An empty keyword shows the whole list, sorted, and also stores that sorted
                    // list back into mAppList.
                    if (keyword.length == 0) {
                        mAppList = Utils.sortApps(mAppList)
                        appListFiltered = mAppList
                    } else {
                        val filteredApps: MutableList<AppsInfo> =
                            ArrayList()
                        // Matching is a case-insensitive substring test on appname; for example,
                        // the keyword "BOOK" keeps an app named "Notebook".
                        for (app in mAppList) {
                            if (app.appname.lowercase().contains(
                                    keyword.lowercase()
                                )
                            ) {
                                filteredApps.add(app)
                            }
                            appListFiltered = filteredApps
                        }
                    }
                    val results = FilterResults()
                    // Every result is sorted with Utils.sortApps before it is published, including
                    // the empty-keyword case that was already sorted.
                    appListFiltered = Utils.sortApps(appListFiltered)
                    results.values = appListFiltered
                    return results
                }

                /**
                 * Runs on the UI thread. If the cast fails, the exception is swallowed and the
                 * previous list stays on screen.
                 */
                override fun publishResults(constraint: CharSequence, results: FilterResults) {
                    try {
                        mAppListFiltered = results.values as MutableList<AppsInfo>
                        // notifyDataSetChanged rebinds every row, since the new list may differ in
                        // both size and order.
                        notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.localizedMessage
                    }
                }
            }
        }

    /**
     * Looks up the icon, name and checkbox views once per holder, so binding never searches the
     * layout again.
     */
    inner class AppViewHolder
        (itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var appImage: ImageView

        var appName: TextView
        var appSelected: AppCompatCheckBox

        init {
            appImage = itemView.findViewById(R.id.iv_app_icon)
            appName = itemView.findViewById(R.id.tv_app_name)
            appSelected = itemView.findViewById(R.id.cb_app)
        }
    }
}
