package com.teldato.recoverdeletedmessages.ui.interfaces

/**
 * Receives the phone number shown on the tapped contact row.
 */
interface ContactInterface {
    fun onItemClick(phone: CharSequence)
}
