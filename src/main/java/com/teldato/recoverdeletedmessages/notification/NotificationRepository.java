/*
 * Gives the rest of the app one shared entry point to the notification DAO, which it gets from
 * `AppDatabase`. Lookups for existing messages run on a single background thread, and their
 * results are handed to a callback. Marking as read and deleting run through `AsyncTask`.
 * `LiveData` queries are passed straight through, so Room handles their threading. Saving a
 * `NavNotification` runs on the caller's thread and is followed by trimming that table.
 */
package com.teldato.recoverdeletedmessages.notification;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.teldato.recoverdeletedmessages.BaseApplication;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class NotificationRepository {
    public static NotificationRepository instance;
    public NotificationDao notificationDao;
    public Executor executor;

    /**
     * Created on the first call. Every later call returns that same object.
     */
    public static NotificationRepository getInstance() {
        if (instance == null) {
            instance = new NotificationRepository(BaseApplication.getInstance());
        }
        return instance;
    }

    public void insertNavRecord(NavNotification navNotification) {
        notificationDao.insertNavNotification(navNotification);
        // Trimming runs after the insert, so the new row is already counted when deciding which
        // rows to keep.
        notificationDao.deleteMoreThen30Records();
    }

    public interface ResponseListener {
        void onResponse(List<Notification> notifications);
    }

    public NotificationRepository(Context application) {
        // A single thread means queued lookups run one at a time, in the order they were
        // submitted.
        executor = Executors.newSingleThreadExecutor();
        notificationDao = AppDatabase.getAppDatabase().notificationDao();
    }

    public void isMessageExistList(final String packageName, final String msgTitle, final String text, final int isGroup, final String postdate, final ResponseListener listener) {
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                NotificationRepository.this.isMessageExistListInBackground(packageName, msgTitle, text, isGroup, postdate, listener);
            }
        });
    }

    public void isMessageExistListInBackground(String packageName, String msgTitle, String text, int isGroup, String postdate, ResponseListener listener) {
        try {
            List<Notification> messages = notificationDao.isMessageAlreadyExistList(packageName, msgTitle, text, isGroup, postdate);
            // The listener is called on the executor's thread. If the query throws, the exception
            // is only logged and the listener is never called.
            listener.onResponse(messages);
        } catch (Exception e) {
            Log.d("TAG", "isMessageExistList: ");
        }
    }

    public LiveData<List<UnreadModel>> getUsersTitleByPackage(String package_name) {
        return this.notificationDao.findUsersByPackageName(package_name);
    }

    public LiveData<List<MessageModel>> getMessagesByPackageAndTitleDate(String title, String package_name) {
        return this.notificationDao.findMsgsByPackageNameAndTitleDate(title, package_name);
    }

    public static class UpdateNotificationIsReadData extends AsyncTask<String, String, Void> {
        public NotificationDao notificationDao;

        private UpdateNotificationIsReadData(NotificationDao notificationDao) {
            this.notificationDao = notificationDao;
        }

        @Override
        public Void doInBackground(String... strings) {
            // `strings[0]` is the package and `strings[1]` is the title, passed in the DAO's
            // parameter order.
            this.notificationDao.updateisRead(strings[0], strings[1]);
            return null;
        }
    }

    public void updateIsReadByPackageAndTitle(String toFindPackage, String toFindTitle) {
        new UpdateNotificationIsReadData(this.notificationDao).execute(new String[]{toFindPackage, toFindTitle});
    }

    public static class DeleteMsgsByPackageAndTitle extends AsyncTask<String, String, Void> {
        public NotificationDao notificationDao;

        private DeleteMsgsByPackageAndTitle(NotificationDao notificationDao) {
            this.notificationDao = notificationDao;
        }

        @Override
        public Void doInBackground(String... strings) {
            // `strings[0]` is the package and `strings[1]` is the title. The DAO rebinds them
            // title first to match its SQL.
            this.notificationDao.deleteMsgsByPackageNameAndTitle(strings[0], strings[1]);
            return null;
        }
    }

    public void deleteByPackageAndTitle(String toFindPackage, String toFindTitle) {
        new DeleteMsgsByPackageAndTitle(this.notificationDao).execute(new String[]{toFindPackage, toFindTitle});
    }
}
