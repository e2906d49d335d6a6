/*
 * ViewModel that forwards message reads and read-flag updates for one conversation to the shared
 * NotificationRepository. It returns the repository's LiveData unchanged.
 */
package com.teldato.recoverdeletedmessages.notification;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

public class MessagesListViewModel extends AndroidViewModel {
    public NotificationRepository notificationRepository;

    public MessagesListViewModel(@NonNull Application application) {
        super(application);
        notificationRepository = NotificationRepository.getInstance();
    }

    public LiveData<List<MessageModel>> getMesssagesByPackageAndTitleDate(String title, String package_name) {
        return notificationRepository.getMessagesByPackageAndTitleDate(title, package_name);
    }

    /**
     * Arguments run package then title, the reverse of the getter above, so check the order when
     * calling both.
     */
    public void updateIsReadByPackageAndTitle(String package_name, String title) {
        notificationRepository.updateIsReadByPackageAndTitle(package_name, title);
    }
}
