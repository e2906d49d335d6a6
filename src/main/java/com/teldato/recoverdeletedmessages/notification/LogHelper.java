/*
 * Every logging method has an empty body, so calls to them produce no output.
 */
package com.teldato.recoverdeletedmessages.notification;

public class LogHelper {

    public static void logE(String TAG, String message) {
    }

    public static void logI(String TAG, String message) {
    }

    public static void logW(String TAG, String message) {
    }

    public static void logD(String TAG, String message) {
    }
}
