package com.teldato.recoverdeletedmessages.ui.interfaces

/**
 * Receives taps on the selected-apps grid; position is the adapter position of the tapped app.
 */
interface SelectedAppsInterface {
    fun onItemClick(position: Int)
}
