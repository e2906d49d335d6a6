/*
 * Fills a shared list of name and number pairs from the contacts provider, sorted by display name
 * ascending, once READ_CONTACTS is granted, either already at start or later through the
 * permission prompt. The same list object is handed to ContactAdapter, and the adapter reports a
 * tap back through onItemClick.
 */
package com.teldato.recoverdeletedmessages.ui.activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldato.recoverdeletedmessages.R
import com.teldato.recoverdeletedmessages.adapter.ContactAdapter
import com.teldato.recoverdeletedmessages.models.ContactDataClass
import com.teldato.recoverdeletedmessages.ui.interfaces.ContactInterface

/**
 * Lists the phone's contacts, one row per number. Picking one hands its number to
 * DirectChatActivity through its companion phoneNumber and closes this screen.
 */
class ContactActivity : AppCompatActivity(), ContactInterface {
    lateinit var contactRv: RecyclerView
    lateinit var contactAdapter: ContactAdapter

    /**
     * The adapter keeps this same list, so rows added here show after notifyDataSetChanged.
     */
    val contactsList: ArrayList<ContactDataClass> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)
        contactRv = findViewById(R.id.contactRv)
        contactAdapter = ContactAdapter(this, contactsList, this)
        contactRv.layoutManager = LinearLayoutManager(this)
        contactRv.adapter = contactAdapter

        // The prompt answers asynchronously, so when the permission is missing the list stays
        // empty until onRequestPermissionsResult sees request code 100 granted.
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

    /**
     * Rebuilds the list from scratch each call, so a second call does not duplicate rows.
     */
    fun retrieveContacts() {
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        val sortOrder = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        // The query may return null; then the list stays cleared and the adapter is still notified
        // below.
        val cursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            null,
            null,
            sortOrder
        )
        contactsList.clear()
        // use closes the cursor when reading ends, even if a read throws.
        cursor?.use { c ->
            val nameColumnIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val phoneColumnIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            while (c.moveToNext()) {
                val name = c.getString(nameColumnIndex)
                val phone = c.getString(phoneColumnIndex)
                // A row without a name or a number has nothing to show or to pick.
                if (name != null && phone != null) {
                    contactsList.add(ContactDataClass(name, phone))
                }
            }
        }
        // Runs even when nothing was added, so the screen always reflects the cleared or refilled
        // list.
        contactAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(phone: CharSequence) {
        // DirectChatActivity reads this in onResume when it comes back to the front.
        DirectChatActivity.phoneNumber = phone.toString()
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A cancelled prompt can deliver an empty array; then nothing loads and the list stays
        // empty.
        if ((requestCode == 100) && (grantResults.isNotEmpty())) {
            // Only index 0 is checked because the request asked for a single permission.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) retrieveContacts()
        }
    }
}
