/*
 * Shows the saved messages of one conversation as a chat list with date headers. The conversation
 * is picked by the "title" extra and the package in BaseApplication.selectedAppPackage. onCreate
 * sets up the toolbar and view models, builds the list state, looks up the contact's phone number,
 * attaches the adapter, and then observes the messages; each emission rebuilds messagesList and
 * passes it to the adapter. The menu offers a confirmed delete through NotificationsListViewModel,
 * and for the WhatsApp package a text box sends a reply by opening a WhatsApp link to the found
 * number. Back navigation goes to HomeActivity when the screen was opened from a notification.
 */
package com.teldato.recoverdeletedmessages.ui.activities

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.teldato.recoverdeletedmessages.BaseApplication
import com.teldato.recoverdeletedmessages.R
import com.teldato.recoverdeletedmessages.adapter.DeletedMessageAdapter
import com.teldato.recoverdeletedmessages.databinding.MessageDescriptionBinding
import com.teldato.recoverdeletedmessages.models.ContactDataClass
import com.teldato.recoverdeletedmessages.notification.MessageModel
import com.teldato.recoverdeletedmessages.notification.MessagesListViewModel
import com.teldato.recoverdeletedmessages.notification.NotificationsListViewModel
import com.teldato.recoverdeletedmessages.notification.SpecificNotificationListViewModel

class DeletedMessageActivity : AppCompatActivity() {
    lateinit var binding: MessageDescriptionBinding
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Person name from the intent; it is shown as the toolbar title and compared with contact
     * display names in retrieveContacts.
     */
    var userName = ""
    /**
     * Stays empty until retrieveContacts finds a contact whose name equals userName; openWhatsApp
     * puts it into the link unchanged.
     */
    var phone = ""
    lateinit var messageAdapter: DeletedMessageAdapter
    lateinit var messagesList: MutableList<MessageModel>
    lateinit var messageViewModel: MessagesListViewModel
    var isNotification = false
    /**
     * Postdate of the last message that got a header entry; the observer resets it on every
     * emission so each rebuild starts with a header.
     */
    var lastDate = ""
    var toFindTitle = ""
    var toFindPackage = ""
    var TAG = "DeletedMessageActivityTAG"
    lateinit var notificationListViewModel:NotificationsListViewModel
    lateinit var specificNotificationListViewModel:SpecificNotificationListViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppTheme)
        binding = MessageDescriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Glide.with(this).load(R.drawable.chat_bg).into(binding.bgImage)
        initToolbarViews()

        if (intent != null) {
            // The launching intent must carry a "person_name" extra, because the !! turns a
            // missing one into an exception in onCreate.
            userName = intent.getStringExtra("person_name")!!
            binding.toolbarView.toolbarTitle.text = userName
        }

        intent?.let {
            // toString() on a missing extra gives the text "null", and that text is then used as
            // the title to match.
            toFindTitle = it.getStringExtra("title").toString()
            // The package comes from shared application state, not from the intent, so it must be
            // set before this screen starts.
            toFindPackage = BaseApplication.selectedAppPackage
            isNotification = it.getBooleanExtra("is_notification", false)
        }

        // Order matters: initVars creates the list, adapter and layout manager that
        // setRecyclerProperties and fetchMessages use, and fetchContacts needs userName, which is
        // read above.
        initVars()
        fetchContacts()
        setRecyclerProperties()
        fetchMessages()
        sendChat()
        checkForWhatsapp()


        // This listener replaces the finish() listener set in initToolbarViews, so the arrow
        // follows the same path as the system back button.
        binding.toolbarView.drawerIcon.apply {
            visibility = View.VISIBLE
            setImageDrawable(ContextCompat.getDrawable(this@DeletedMessageActivity, R.drawable.ic_back_arrow))
            setOnClickListener {
                onBackPressed()
            }
        }
    }

    fun initToolbarViews() {

        // Both view models are scoped to this activity; notificationListViewModel is used later by
        // the delete dialog.
        specificNotificationListViewModel = ViewModelProviders.of(this).get(SpecificNotificationListViewModel::class.java)
        notificationListViewModel = ViewModelProviders.of(this).get(NotificationsListViewModel::class.java)
        with(binding.toolbarView) {
            drawerIcon.setImageResource(R.drawable.ic_back_arrow)
            questionIcon.visibility = View.INVISIBLE
            // A new PopupMenu is inflated on each tap of the menu icon.
            menuIcon.setOnClickListener { v ->
                PopupMenu(this@DeletedMessageActivity, v).apply {
                    menuInflater.inflate(R.menu.deleted_option_menu, this.menu)
                    setOnMenuItemClickListener { item ->
                        when (item.itemId) {
                            R.id.delete_sms_id -> showDeleteChatDialog()
                        }
                        // Returning true reports every item as handled, including ids other than
                        // delete_sms_id.
                        true
                    }
                }.run {
                    show()
                }
            }

            drawerIcon.setOnClickListener {
                finish()
            }
        }
    }

    fun initVars() {
        messagesList = mutableListOf()
        messageAdapter = DeletedMessageAdapter(messagesList)
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        messageViewModel = ViewModelProviders.of(this).get(MessagesListViewModel::class.java)
    }

    fun checkForWhatsapp() {
        // Hides the input row for every package except com.whatsapp, because sending only works
        // through a WhatsApp link.
        if (BaseApplication.selectedAppPackage != "com.whatsapp") {
            binding.send.visibility = View.GONE
            binding.etMessage.visibility = View.GONE
        }

    }

    fun fetchMessages() {
        messagesList.clear()
        Log.d(TAG, "ERROR : $toFindPackage ====  $toFindTitle")
        // This runs once per fetchMessages call, before observing starts, and not again on later
        // emissions.
        messageViewModel.updateIsReadByPackageAndTitle(toFindPackage,toFindTitle)
        // Each emission replaces the whole list, so any change to the stored messages redraws the
        // conversation from scratch.
        messageViewModel.getMesssagesByPackageAndTitleDate(toFindTitle,toFindPackage).observe(this, {
            Log.i("fetchMessages", "" + it.size)
            messagesList.clear()
            lastDate = ""
            if (it.size > 0) {
                if (it.size > 1) {
                    // Sorts the emitted list in place by postdate ("dd-MM-yyyy"), read as year,
                    // month and day so that dates order across months.
                    it.sortBy { dates -> dates.postdate?.split("-")?.reversed()?.joinToString("-") }
                }

                // A message starting a new date is also followed by a copy carrying its time
                for (message in it) {
                    // Example: two messages on day A and one on day B give five entries: A1, its
                    // time copy, A2, B1, its time copy.
                    if (message.postdate == lastDate) {
                        messagesList.add(message)
                    } else {
                        // This sets the flag on the object from the emitted list itself, not on a
                        // copy.
                        message.isTimeStamp = true
                        messagesList.add(message)
                        // The extra entry is built from the same body and post time as the message
                        // that starts the date.
                        messagesList.add(MessageModel(message.body, message.posttime))
                        lastDate = message.postdate

                    }
                }
                // The scroll targets the end of the rebuilt list, so the newest message comes into
                // view.
                binding.deletedMessagesListRV.smoothScrollToPosition(messagesList.size)
            } else {
            it.clear()
            }
            // Runs on empty emissions too, so the adapter is cleared when no messages remain.
            messageAdapter.updateDataList(messagesList)


        })
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    fun handleBackPress() {
        // When opened from a notification there may be no back stack, so HomeActivity is started
        // explicitly before this activity finishes.
        if (isNotification) {
            startActivity(Intent(this@DeletedMessageActivity, HomeActivity::class.java))
            finish()
        } else {
            super.onBackPressed()
        }
    }

    fun showDeleteChatDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Because the dialog cannot be cancelled, only the close, no and yes views dismiss it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.delete_chat_dialog_layout)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        dialog.findViewById<ImageView>(R.id.close).setOnClickListener {
            dialog.dismiss()
        }

        val adFrame = dialog.findViewById<FrameLayout>(R.id.ad_frame)
        val loadingAdText = dialog.findViewById<TextView>(R.id.loadingAdTest)

        dialog.findViewById<TextView>(R.id.no_tv).setOnClickListener {
            dialog.dismiss()
        }

        // The toast is shown before deleteSpecificData is called; the delete uses the same package
        // and title that selected the messages.
        dialog.findViewById<TextView>(R.id.yes_tv).setOnClickListener {
            dialog.dismiss()
            Toast.makeText(applicationContext, "Delete Successfully", Toast.LENGTH_LONG).show()
            notificationListViewModel.deleteSpecificData(toFindPackage, toFindTitle)
        }

        // If show() throws, the stack trace is printed and the activity carries on without the
        // dialog.
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun setRecyclerProperties() {
        binding.deletedMessagesListRV.layoutManager = linearLayoutManager
        binding.deletedMessagesListRV.adapter = messageAdapter
    }

    fun fetchContacts() {
        // If permission is missing, the request uses code 100, and retrieveContacts runs later
        // from onRequestPermissionsResult once it is granted.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            retrieveContacts()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_CONTACTS),
                100
            )
        }
    }

    fun retrieveContacts() {

        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )

        // Sorting by name places rows with the same name next to each other, so comparing with
        // currentName detects a new contact.
        val sortOrder = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        val cursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            null,
            null,
            sortOrder
        )
        cursor?.use { c ->
            var currentName = ""
            val nameColumnIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val phoneColumnIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

            // Rows are sorted by name, so only the first number of each contact is looked at
            while (c.moveToNext()) {
                val name = c.getString(nameColumnIndex)
                val phone = c.getString(phoneColumnIndex)
                if (name != currentName) {
                    ContactDataClass(name!!, phone!!)
                    // The match is on exact string equality; the local phone shadows the field, so
                    // this.phone names the field.
                    if (name == userName) this.phone = phone
                    currentName = name
                }
            }
        }
    }

    fun sendChat() {
        binding.send.setOnClickListener {
            // Only a fully empty text is refused; text made only of spaces is still sent.
            val text: String = binding.etMessage.text.toString()
            if (text.isNotEmpty()) {
                openWhatsApp(text = text)
            } else {
                Toast.makeText(this, "Can't send empty message", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Only the text goes through Uri.encode; the phone number is inserted as stored, so spaces or
     * symbols in it stay in the link.
     */
    fun openWhatsApp(text: String) {
        Log.d("COUNTRY_CODE" , "$phone  $text")
        try {
            val uri =
                "https://api.whatsapp.com/send?phone=" + phone + "&text=" + Uri.encode(text)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(uri)
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, "Check your entered number and country code", Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Code 100 matches the request in fetchContacts; READ_CONTACTS is the only permission
        // asked for, so grantResults[0] is its result.
        if ((requestCode == 100) && (grantResults.isNotEmpty())) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) retrieveContacts()
        }

    }

    companion object

}
