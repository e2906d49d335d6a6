/*
 * A view model that forwards each call to the shared SelectedAppsRepository singleton, so every
 * instance works on the same DAO. Writes run asynchronously, and getByPackageName blocks the
 * caller.
 */
package com.teldato.recoverdeletedmessages.notification;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

public class SelectedAppsViewModel extends AndroidViewModel {

    public SelectedAppsRepository selectedAppsNotificationRepository;

    public SelectedAppsViewModel(Application application) {
        super(application);
        selectedAppsNotificationRepository = SelectedAppsRepository.getInstance();
    }

    public void deleteByPackage(SelectedApps selectedApps) {
        selectedAppsNotificationRepository.deleteByPackage(selectedApps);
    }

    public void insertSelectedApp(SelectedApps selectedApps) {
        selectedAppsNotificationRepository.insertSelectedApp(selectedApps);
    }

    public LiveData<List<SelectedApps>> getAllLive() {
        return selectedAppsNotificationRepository.getAllLive();
    }

    /**
     * Returns the row for the repository's fixed package, or null when it is absent.
     */
    public SelectedApps getByPackageName() {
        return selectedAppsNotificationRepository.getByPkgName();
    }
}
