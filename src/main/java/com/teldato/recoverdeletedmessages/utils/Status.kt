package com.teldato.recoverdeletedmessages.utils

/**
 * The state a Resource is in.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
