/*
 * Shows contacts in a RecyclerView with a single selectable row and a name search. mContactList is
 * the source list and mContactListFiltered is the list the rows are drawn from. A Filter builds a
 * new list sorted by name and swaps it in through publishResults. Tapping a row toggles
 * selectedPosition, redraws every row so only one check mark shows, and passes the row's phone
 * text to contactInterface.
 */
package com.teldato.recoverdeletedmessages.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter

import androidx.recyclerview.widget.RecyclerView

import com.teldato.recoverdeletedmessages.R
import com.teldato.recoverdeletedmessages.databinding.ContactLayoutBinding
import com.teldato.recoverdeletedmessages.models.ContactDataClass
import com.teldato.recoverdeletedmessages.ui.interfaces.ContactInterface

import java.util.Locale

class ContactAdapter(
    val context: Context,
    var contactList: ArrayList<ContactDataClass>,
    private val contactInterface: ContactInterface,
) :
    RecyclerView.Adapter<ContactAdapter.MyHolder>() {
    private var mContactList: MutableList<ContactDataClass> = ArrayList()
    private var mContactListFiltered: MutableList<ContactDataClass> = ArrayList()


    /**
     * Index of the checked row in the shown (filtered) list, not a reference to a contact. -1
     * means no row is checked.
     */
    var selectedPosition = -1

    init {
        // Both fields point at the same ArrayList that was passed in until a filter publishes its
        // own sorted list.
        mContactList = contactList
        mContactListFiltered = mContactList
    }


    /**
     * Caches the row's views from the binding so binding does not look them up again.
     */
    class MyHolder(binding: ContactLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        val name = binding.name
        val number = binding.number
        val select = binding.select
        val root = binding.root


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            ContactLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    /**
     * The check image is set on every bind because recycled rows keep the image from their last
     * use.
     */
    override fun onBindViewHolder(holder: MyHolder, position: Int) {

        if (selectedPosition == position) {

            holder.select.setImageResource(R.drawable.golden_check)

        } else {
            holder.select.setImageResource(R.drawable.uncheck)

        }

        // Rows read from the filtered list, so positions match getItemCount.
        holder.name.text = mContactListFiltered[position].name
        holder.number.text = mContactListFiltered[position].phone


        holder.root.setOnClickListener {

            // The position is captured when the row is bound. For example, tapping row 3 while it
            // is checked sets -1 and clears it. Tapping row 5 while row 3 is checked moves the
            // check mark. The whole list is redrawn so that the old row loses its mark.
            if (position == selectedPosition) {
                selectedPosition = -1
                notifyDataSetChanged()
                // The number is reported on deselection as well as selection, so the listener
                // cannot tell the two apart from this call.
                contactInterface.onItemClick(holder.number.text)

            } else {
                selectedPosition = position
                notifyDataSetChanged()
                contactInterface.onItemClick(holder.number.text)


            }


        }


    }

    /**
     * Each read creates a new Filter object. Android runs performFiltering off the UI thread and
     * then calls publishResults on the UI thread.
     */
    val filter: Filter
        get() = object : Filter() {
            protected override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // Built apart from the shown list and the caller's, which the UI thread reads until
                // publishResults swaps this one in.
                var contactListFiltered: MutableList<ContactDataClass> = ArrayList(mContactList)
                // An empty query shows the whole list again, sorted by name.
                if (charString.isEmpty()) {

                    if (mContactList.size > 1) {
                        contactListFiltered.sortWith { t, t2 -> compareValues(t.name, t2.name) }
                    }
                } else {
                    val filteredList: MutableList<ContactDataClass> =
                        ArrayList()
                    // Matching ignores case using the default locale and finds the query anywhere
                    // in the name. For example, the query "an" matches both "Ana" and "Dan".
                    for (contact in mContactList) {
                        // If contact List matches with filter
                        // values then add contact to
                        // filtered contact's list
                        if (contact.name.lowercase(Locale.getDefault())
                                .contains(charString.lowercase(Locale.getDefault()))
                        ) {
                            filteredList.add(contact)
                        }


                        // Update filtered list
                        contactListFiltered = filteredList

                    }
                }
                val filterResults = FilterResults()

                // Sorts ascending by name with compareValues. Lists of zero or one entry are left
                // as they are.
                if (contactListFiltered.size > 1) {
                    contactListFiltered.sortWith { t, t2 -> compareValues(t.name, t2.name) }
                }

                filterResults.values = contactListFiltered
                return filterResults
            }

            // The cast relies on performFiltering always storing a MutableList of contacts in
            // values.
            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults,
            ) {

                // Update the filtered list in the
                // contactListFiltered variable
                mContactListFiltered = filterResults.values as MutableList<ContactDataClass>

                // Refresh the recyclerview with
                // notifydatasetchanges method
                notifyDataSetChanged()
            }
        }

    /**
     * The count follows the filtered list, so it shrinks while a search is active.
     */
    override fun getItemCount(): Int {
        return mContactListFiltered.size
    }


}
