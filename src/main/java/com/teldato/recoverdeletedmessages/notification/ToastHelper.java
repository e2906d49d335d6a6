/*
 * Offers a static makeToast entry point that takes a string and needs no instance.
 */
package com.teldato.recoverdeletedmessages.notification;

public class ToastHelper {

    public static void makeToast(final String text) {
    }
}
