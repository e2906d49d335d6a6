/*
 * A singleton that wraps SelectedAppsDao for the UI. Inserts and deletes are handed to AsyncTask
 * subclasses, so they run off the calling thread and return nothing. getAllLive passes through the
 * DAO's LiveData, while getByPkgName queries synchronously on whatever thread calls it.
 */
package com.teldato.recoverdeletedmessages.notification;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.teldato.recoverdeletedmessages.BaseApplication;

import java.util.List;

public class SelectedAppsRepository {
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static SelectedAppsRepository instance;
    public SelectedAppsDao selectedAppsDao;

    public SelectedAppsRepository(Context application) {
        selectedAppsDao = AppDatabase.getAppDatabase().selectedAppsDao();
    }

    public static SelectedAppsRepository getInstance() {
        if (instance == null) {
            instance = new SelectedAppsRepository(BaseApplication.getInstance());
        }
        return instance;
    }

    public SelectedApps getByPkgName() {
        // Looks up one hard-coded package name, blocking the caller, and returns null when that
        // package is not stored.
        return selectedAppsDao.getByPackage("com.whatsapp");
    }

    public void deleteByPackage(SelectedApps selectedApps) {
        // Only pname is passed on, so every row with that package is deleted whatever its id; a
        // null pname deletes nothing.
        new SelectedAppsDataDeletion(selectedAppsDao).execute(selectedApps.getPname());
    }

    public void insertSelectedApp(SelectedApps selectedApps) {
        // The id returned by the DAO is discarded, and a conflicting row is ignored without
        // notice.
        new SelectedAppsDataInsertion(selectedAppsDao).execute(selectedApps);
    }

    public LiveData<List<SelectedApps>> getAllLive() {
        return selectedAppsDao.getAllLive();
    }

    /**
     * A static nested class, so the task holds no reference to the repository; only the first
     * vararg element is used.
     */
    public static class SelectedAppsDataInsertion extends AsyncTask<SelectedApps, Void, Void> {
        public SelectedAppsDao selectedAppsDao;

        private SelectedAppsDataInsertion(SelectedAppsDao selectedAppsDao) {
            this.selectedAppsDao = selectedAppsDao;
        }

        @Override
        public Void doInBackground(SelectedApps... selectedApps) {
            selectedAppsDao.insert(selectedApps[0]);
            return null;
        }
    }

    /**
     * Same pattern as the insertion task, but it receives a package name instead of a whole row.
     */
    public static class SelectedAppsDataDeletion extends AsyncTask<String, Void, Void> {
        public SelectedAppsDao selectedAppsDao;

        private SelectedAppsDataDeletion(SelectedAppsDao selectedAppsDao) {
            this.selectedAppsDao = selectedAppsDao;
        }

        @Override
        public Void doInBackground(String... packageNames) {
            selectedAppsDao.deleteByPackageName(packageNames[0]);
            return null;
        }
    }
}
