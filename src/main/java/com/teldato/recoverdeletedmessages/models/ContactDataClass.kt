/*
 * A contact's name and phone; as a data class, two contacts are equal when both values match.
 */
package com.teldato.recoverdeletedmessages.models

data class ContactDataClass(val name: String, val phone: String)
