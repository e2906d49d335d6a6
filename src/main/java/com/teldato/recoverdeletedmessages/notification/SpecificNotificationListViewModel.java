/*
 * Exposes notification title lists as LiveData. One list is fixed at construction for an empty
 * package name, and getUsersTitleByPackage fetches others through the repository singleton.
 */
package com.teldato.recoverdeletedmessages.notification;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

public class SpecificNotificationListViewModel extends AndroidViewModel {

    /**
     * Runs before the constructor body, querying the DAO with an empty package name.
     */
    public LiveData<List<UnreadModel>> messagesList = AppDatabase.getAppDatabase().notificationDao().findUsersByPackageName("");
    public NotificationRepository notificationRepository;

    public  SpecificNotificationListViewModel(Application application) {
        super(application);
        notificationRepository = NotificationRepository.getInstance();
    }
    public LiveData<List<UnreadModel>> getUsersTitleByPackage(String packageName) {
        return notificationRepository.getUsersTitleByPackage(packageName);
    }

}
