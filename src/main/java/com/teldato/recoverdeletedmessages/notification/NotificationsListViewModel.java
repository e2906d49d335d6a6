/*
 * Stores incoming notifications and exposes the saved list to the UI. addNotification drops one
 * fixed title, gives one package name a stricter path, and stamps every accepted notification with
 * the current time. It then queues two writes on a single background thread: the notification row
 * through the DAO, and a NavNotification copy through NotificationRepository. notificationsList is
 * fetched once from the DAO at construction, and duplicate checks are handed to the repository
 * with a listener callback.
 */
package com.teldato.recoverdeletedmessages.notification;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NotificationsListViewModel extends AndroidViewModel {
    /**
     * Overwritten with the body of each notification that passes the filters in addNotification;
     * dropped notifications leave it unchanged.
     */
    public String previousMessage = "";
    public String TAG = NotificationsListViewModel.class.getSimpleName();
    public NotificationRepository notificationRepository;
    /**
     * Obtained once in the constructor and shared by every observer of this view model.
     */
    public final LiveData<List<Notification>> notificationsList;
    public ExecutorService executorService;

    public NotificationsListViewModel(final Application application) {
        super(application);
        notificationRepository = NotificationRepository.getInstance();
        notificationsList = AppDatabase.getAppDatabase().notificationDao().getAll();
        // A single worker runs tasks one at a time in the order submitted, so each notification
        // row is written before its nav copy.
        executorService = Executors.newSingleThreadExecutor();
    }

    @Override
    protected void onCleared() {
        // Queued writes still run; the thread ends after them.
        executorService.shutdown();
    }

    public void deleteSpecificData(String packageName, String title) {
        notificationRepository.deleteByPackageAndTitle(packageName, title);
    }

    public void addNotification(final Notification notification) {
        // Exactly "1 new conversation" is discarded before anything is stored; a null title throws
        // NullPointerException here.
        if (notification.getTitle().equals("1 new conversation")) {
            return;
        } else if (notification.getPkgName().equals("com.skype.raider")) {
            if (notification.getTimeStamp() != null) {
                Log.d(TAG, "NOtification Body is =" + notification.getBody());
                previousMessage = notification.getBody();
                // This is set before the Gson copy below, so the stored row and the nav record
                // carry the same time stamp.
                notification.setTimeStamp(Utils.getCurrentTimeStamp());
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        AppDatabase.getAppDatabase().notificationDao().insert(notification);
                    }
                });
                // The JSON round trip builds a separate NavNotification by matching field names,
                // so later changes to notification do not reach the queued copy.
                Gson gsonUtil = new Gson();
                String json = gsonUtil.toJson(notification);
                final NavNotification navNotification = gsonUtil.fromJson(json, NavNotification.class);

                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        insertNavRecordFromSkype(navNotification);
                    }
                });
            }
        } else {
            // Same steps as the branch above, but with no time stamp check.
            previousMessage = notification.getBody();
            notification.setTimeStamp(Utils.getCurrentTimeStamp());

            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    AppDatabase.getAppDatabase().notificationDao().insert(notification);
                }
            });
            Gson gson = new Gson();
            String json = gson.toJson(notification);
            final NavNotification navNotification = gson.fromJson(json, NavNotification.class);

            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    insertNavRecordFromOther(navNotification);
                }
            });
        }
    }

    public void insertNavRecordFromSkype(final NavNotification navNotification) {
        notificationRepository.insertNavRecord(navNotification);
    }

    public void insertNavRecordFromOther(final NavNotification navNotification) {
        notificationRepository.insertNavRecord(navNotification);
    }

    /**
     * The result arrives through responseListener, not a return value; a null message throws
     * before the repository is called.
     */
    public void isMessageAlreadyExistList(String packageName, String msgTitle, String message, int isGroup, String postdate, NotificationRepository.ResponseListener responseListener) {
        // The deleted-message placeholder is rewritten to the repository's summary wording before
        // the lookup, so both forms are compared as that one text.
        if (message.equals("This message was deleted")) {
            message = "One are more messages are deleted";
        }
        notificationRepository.isMessageExistList(packageName, msgTitle, message, isGroup, postdate, responseListener);
    }
}
