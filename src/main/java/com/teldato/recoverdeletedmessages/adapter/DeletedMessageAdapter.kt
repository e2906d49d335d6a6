/*
 * Shows a list of MessageModel items in which entries flagged isTimeStamp are drawn as date
 * separator rows and all others as message rows. getItemViewType maps that flag to 0 or 1,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts to the matching
 * holder before binding. convertYourTime turns the stored "HH:mm" times into 12-hour text for both
 * row kinds. updateDataList replaces the list and redraws every row.
 */
package com.teldato.recoverdeletedmessages.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.teldato.recoverdeletedmessages.R
import com.teldato.recoverdeletedmessages.notification.MessageModel

import java.text.ParseException
import java.text.SimpleDateFormat

class DeletedMessageAdapter(
    var messages: List<MessageModel>,
) : RecyclerView.Adapter<DeletedMessageAdapter.BaseViewHolder>() {

    /**
     * Set each time a holder is created, so it is only usable after the first onCreateViewHolder.
     */
    lateinit var context: Context
    /**
     * Starts as the constructor list. updateDataList replaces this field, while messages keeps the
     * original list.
     */
    var messagesList = messages


    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class MessageViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvMessageBody = itemView.findViewById<AppCompatTextView>(R.id.deleted_message_text_details)
        val tvMessageTime = itemView.findViewById<AppCompatTextView>(R.id.deleted_message_receive_time)
    }

    inner class MessageSeparatorViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvMessageDate = itemView.findViewById<AppCompatTextView>(R.id.tv_date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        context = parent.context
        // View type 0 comes from getItemViewType for separator entries.
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.messages_separater_item, parent, false)
            MessageSeparatorViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.deleted_message_list, parent, false)
            MessageViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val data = messagesList[position]
        // The view type decides which cast is used, so each holder type must stay paired with its
        // view type.
        if (getItemViewType(position) == 0) {
            bindDataToViews(holder as MessageSeparatorViewHolder, data)
        } else {
            bindDataToViews(holder as MessageViewHolder, data)
        }
        holder.itemView.setOnClickListener {

        }
    }

    // 0 = date separator row, 1 = message row
    override fun getItemViewType(position: Int): Int {
        return if (messagesList[position].isTimeStamp) {
            0
        } else {
            1
        }
    }

    override fun getItemCount(): Int {
        return messagesList.size
    }

    /**
     * Overloaded by holder type. The cast in onBindViewHolder picks which version runs.
     */
    fun bindDataToViews(holder: MessageViewHolder, messageData: MessageModel) {
        holder.tvMessageBody.text = messageData.body
        holder.tvMessageTime.text = convertYourTime(messageData.posttime)
    }

    fun bindDataToViews(holder: MessageSeparatorViewHolder, messageData: MessageModel) {
        val date = messageData.postdate
        val time = messageData.posttime
        val formattedTime=convertYourTime(time)
        Log.i("bindDataToViews",time)
        // Shows the date followed by the 12-hour time, for example the stored date then "02:05
        // PM".
        holder.tvMessageDate.text = "$date $formattedTime"
    }

    fun updateDataList(data: List<MessageModel>) {
        this.messagesList = data
        notifyDataSetChanged()
    }


    companion object {
        /**
         * Parses a 24-hour time and formats it as 12-hour time with a marker. For example, "14:05"
         * becomes "02:05 PM", with the marker text taken from the default locale. If parsing
         * fails, the stack trace is printed and an empty string is returned.
         */
        fun convertYourTime(time24: String): String {
            try {
                val inputFormat = SimpleDateFormat("HH:mm")
                val oldTime = inputFormat.parse(time24)

                val outputFormat = SimpleDateFormat("hh:mm a")
                return outputFormat.format(oldTime)

            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return ""
        }

    }
}
