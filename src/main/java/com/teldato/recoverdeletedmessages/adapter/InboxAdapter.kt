/*
 * Lists the conversations of one app package, each given as an UnreadModel. Each row shows the
 * title, the unread count, a saved thumbnail and the time of the latest message. That time comes
 * from LiveData supplied by MessagesListViewModel and observed with the parent context as the
 * LifecycleOwner, so the adapter needs a lifecycle-owning context such as an activity. Tapping a
 * row opens DeletedMessageActivity for that title and package. updateList swaps in a new list and
 * redraws all rows.
 */
package com.teldato.recoverdeletedmessages.adapter

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.teldato.recoverdeletedmessages.BaseApplication
import com.teldato.recoverdeletedmessages.R
import com.teldato.recoverdeletedmessages.databinding.UserMessagesListBinding
import com.teldato.recoverdeletedmessages.notification.ImageSaver
import com.teldato.recoverdeletedmessages.notification.MessageModel
import com.teldato.recoverdeletedmessages.notification.MessagesListViewModel
import com.teldato.recoverdeletedmessages.notification.UnreadModel
import com.teldato.recoverdeletedmessages.ui.activities.DeletedMessageActivity
import com.teldato.recoverdeletedmessages.utils.TimeConvert

import java.util.Locale

class InboxAdapter(myUnreadList: List<UnreadModel>, private val pkgName: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced in full by updateList. It is never changed in place.
     */
    private var chatsList = myUnreadList
    /**
     * Reassigned with a new view model on every bind.
     */
    lateinit var messagesListViewModel: MessagesListViewModel
    lateinit var mcontext: Context

    /**
     * lastMessages keeps the LiveData this row observes, so that the next bind can detach its
     * observer.
     */
    class MessageViewHolder(val binding: UserMessagesListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var lastMessages: LiveData<List<MessageModel>>? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The context is stored for thumbnail loading, starting activities and the LifecycleOwner
        // casts made during binding.
        mcontext = parent.context
        return MessageViewHolder(
            UserMessagesListBinding.inflate(LayoutInflater.from(mcontext), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MessageViewHolder) {
            // Initialize the view model
            messagesListViewModel = MessagesListViewModel(BaseApplication.instance!!)

            // Fetch and display unread count
            val unreadModelData = chatsList[position]
            holder.binding.personName.text = unreadModelData.title

            // isRead holds a count. For example, 3 shows the badge "3" and the text "You have 3
            // unread messages", while 0 hides the badge.
            val unreadCount = unreadModelData.isRead
            if (unreadCount > 0) {
                holder.binding.messageCountId.text = unreadModelData.isRead.toString()
                holder.binding.messageCountId.visibility = View.VISIBLE
                holder.binding.receiveText.text = "You have " +unreadModelData.isRead.toString() + " unread messages"

            } else {
                // INVISIBLE keeps the badge's space in the layout so the row does not shift.
                holder.binding.messageCountId.visibility = View.INVISIBLE
                holder.binding.receiveText.text =  "You have unread messages"
            }

            // Load image if available
            unreadModelData.title?.let {
                // The file name is built from the title, lowercased and with spaces turned to
                // underscores. For example, "Team Chat" loads "team_chat.png" from the "images"
                // directory. When the title is null this block is skipped and the image view is
                // left unchanged.
                val imageSaver = ImageSaver(mcontext)
                val thumbnail = imageSaver
                    .setFileName(unreadModelData.title!!.replace(" ", "_").lowercase(Locale.getDefault()) + ".png")
                    .setDirectoryName("images")
                    .load()

                // If no saved thumbnail is found, the default user icon is shown.
                if (thumbnail != null) {
                    holder.binding.personCircleImage.setImageBitmap(thumbnail)
                } else {
                    holder.binding.personCircleImage.setImageResource(R.drawable.ic_user)
                }
            }

            // Fetch last message details; a rebound row stops showing its former sender's time
            holder.lastMessages?.removeObservers(mcontext as LifecycleOwner)
            // Queries messages matching this row's title and the adapter's package.
            holder.lastMessages = messagesListViewModel.getMesssagesByPackageAndTitleDate(unreadModelData.title, pkgName)
            holder.lastMessages!!.observe(mcontext as LifecycleOwner, Observer<List<MessageModel>> {
                // Uses the last element of the list as the time shown. An empty list leaves the
                // previous time text in place.
                if (it.isNotEmpty()) {
                    holder.binding.receiveTimeId.text = TimeConvert.getTime(it[it.size - 1].posttime.also { time ->
                        Log.i(   "getMesssagesByPackageAndTitleDate",time)
                    })
                }
            })

            // Set click listener for card item
            holder.binding.cardViewId.setOnClickListener {
                // Both "title" and "person_name" carry the conversation title.
                val intent = Intent(mcontext,DeletedMessageActivity::class.java)
                intent.putExtra("title",unreadModelData.title)
                intent.putExtra("package_name",pkgName)
                intent.putExtra("person_name",unreadModelData.title)
                mcontext.startActivity(intent)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (chatsList[position] == null) 1 else 0
    }

    fun updateList(dataList: List<UnreadModel>) {
        this.chatsList = dataList
        notifyDataSetChanged()
    }

    /**
     * The count follows chatsList, so it changes only after updateList.
     */
    override fun getItemCount(): Int {
        return chatsList.size
    }
}
