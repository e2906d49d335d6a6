/*
 * Gathers static helpers that format the present moment with fixed US-locale patterns. Others
 * report whether this app's package appears among the enabled notification listeners and move
 * packagesList entries to the front of an app list. Each date helper builds a new SimpleDateFormat
 * per call.
 */
package com.teldato.recoverdeletedmessages.notification;

import android.provider.Settings;

import com.teldato.recoverdeletedmessages.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utils {
    public static String getCurrentDateTime(){
        // Day, month and four-digit year, then 24-hour time with seconds, joined by an underscore.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy_HH:mm:ss", Locale.US);
        return dateFormat.format(new Date());
    }
    public static String getShortCurrentDate(){
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        return dateFormat.format(new Date());
    }
    public static String getShortCurrentTime(){
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        return dateFormat.format(new Date());
    }
    public static String getCurrentHourAndMinute(){
        // Uses the same HH:mm pattern that SilentHoursModel parses, so the output can be passed
        // straight to isSilent.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.US);
        return dateFormat.format(new Date());
    }

    public static String getDayOfWeek(){

        // Full English day name such as Monday, whatever the device language, because the locale
        // is fixed to US.
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE",Locale.US);

        return simpleDateformat.format(new Date());
    }
    public static String getCurrentTimeStamp() {
        // Whole seconds since the epoch, truncated: 1999 ms gives "1".
        return Long.toString(System.currentTimeMillis() / 1000);
    }

    public static Boolean isNotificationServiceRunning() {
        String enabledListeners=null;
        // The setting can be null when no listener is enabled, so it is null-checked before use.
        if ( Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(),"enabled_notification_listeners") != null)
             enabledListeners=Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(),"enabled_notification_listeners");
        // A substring check: true when the package name appears anywhere in the stored string.
        if(enabledListeners!=null && enabledListeners.contains(BaseApplication.getInstance().getPackageName()))
            return  true;
        return false;
    }



    /**
     * Compared by exact string match against each item's getPname() in sortApps.
     */
    public static final String[] packagesList={"com.whatsapp",
            "com.facebook.orca",
            "com.instagram.android",
            "com.linkedin.android",
            "com.facebook.lite",
            "com.facebook.katana",
            "com.snapchat.android"};

    /**
     * Listed packages are inserted at index 0 one by one, so they end up in reverse input order
     * while the rest keep theirs. Input [A, X, B, Y] with X and Y listed goes [A], [X, A], [X, A,
     * B], [Y, X, A, B].
     */
    public static List<AppsInfo> sortApps(List<AppsInfo> list)
    {
        List<AppsInfo> sortedList = new ArrayList<>();
        for(AppsInfo item:list)
        {
            if(Arrays.asList(packagesList).contains(item.getPname()))
                sortedList.add(0,item);
            else
                sortedList.add(item);


        }
        return sortedList;
    }


}
