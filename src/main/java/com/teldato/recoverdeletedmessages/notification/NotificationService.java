package com.teldato.recoverdeletedmessages.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.teldato.recoverdeletedmessages.R;
import com.teldato.recoverdeletedmessages.ui.activities.DeletedMessageActivity;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stores the messages that notifications of the selected apps show. The database and file work of
 * each posted notification runs on one background thread, in the order they were posted; the
 * existence check and the insert then follow on the view model's and repository's own threads.
 */
public class NotificationService extends NotificationListenerService {
    public static final String DELETED_MESSAGE = "This message was deleted";
    public static final String CHANNEL_ID = "deleted_messages";
    public NotificationsListViewModel notificationsListViewModel;
    public ExecutorService executorService;

    @Override
    public void onCreate() {
        super.onCreate();
        notificationsListViewModel = new NotificationsListViewModel(getApplication());
        executorService = Executors.newSingleThreadExecutor();
        // The speech engine is made here, on the main thread; play() does nothing without it.
        TTSManager.getInstance();
    }

    @Override
    public void onDestroy() {
        executorService.shutdown();
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(final StatusBarNotification sbn) {
        Bundle extras = sbn.getNotification().extras;
        CharSequence title = extras.getCharSequence(NotificationCompat.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(NotificationCompat.EXTRA_TEXT);
        // Without a title or a text there is no message to keep.
        if (title == null || text == null) {
            return;
        }
        final String packageName = sbn.getPackageName();
        final String msgTitle = title.toString();
        final String msgText = text.toString();
        final int isGroup = extras.getBoolean(NotificationCompat.EXTRA_IS_GROUP_CONVERSATION) ? 1 : 0;
        final long when = sbn.getNotification().when;

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                List<String> selectedPackages = AppDatabase.getAppDatabase().selectedAppsDao().getAllSelectedPackages();
                if (!selectedPackages.contains(packageName)) {
                    return;
                }
                saveSenderPicture(sbn, msgTitle);
                storeMessage(packageName, msgTitle, msgText, isGroup, when);
            }
        });
    }

    /**
     * Stores the message unless a row with the same package, title, text, date and group flag
     * exists; a new one is then announced, as an alert when deleted, else spoken.
     */
    public void storeMessage(final String packageName, final String msgTitle, final String msgText, final int isGroup, final long when) {
        final String postdate = Utils.getShortCurrentDate();
        final String posttime = Utils.getShortCurrentTime();
        notificationsListViewModel.isMessageAlreadyExistList(packageName, msgTitle, msgText, isGroup, postdate, new NotificationRepository.ResponseListener() {
            @Override
            public void onResponse(List<Notification> notifications) {
                if (!notifications.isEmpty()) {
                    return;
                }
                Notification notification = new Notification(msgTitle, msgText, packageName, isGroup, postdate, posttime);
                // The notification's own time, in whole seconds like Utils.getCurrentTimeStamp.
                // addNotification replaces it with the capture time, and drops a Skype message
                // that has none.
                if (when != 0) {
                    notification.setTimeStamp(Long.toString(when / 1000));
                }
                notificationsListViewModel.addNotification(notification);

                if (isSilentNow()) {
                    return;
                }
                if (msgText.equals(DELETED_MESSAGE)) {
                    showDeletedAlert(msgTitle);
                } else {
                    TTSManager.getInstance().play(NotificationService.this, msgTitle + ". " + msgText);
                }
            }
        });
    }

    /**
     * The large icon saved as images/<title lower-cased, spaces as _>.png, the file InboxAdapter
     * loads.
     */
    public void saveSenderPicture(StatusBarNotification sbn, String msgTitle) {
        Icon icon = sbn.getNotification().getLargeIcon();
        if (icon == null) {
            return;
        }
        Drawable drawable = icon.loadDrawable(this);
        if (drawable == null) {
            return;
        }
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1), Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        new ImageSaver(this)
                .setFileName(msgTitle.replace(" ", "_").toLowerCase(Locale.getDefault()) + ".png")
                .setDirectoryName("images")
                .save(bitmap);
    }

    /**
     * True when one of today's silent-hours windows holds the current time.
     */
    public boolean isSilentNow() {
        SilentHoursDao silentHoursDao = AppDatabase.getAppDatabase().silentHoursDao();
        List<SilentHoursModel> silentHours;
        switch (Utils.getDayOfWeek()) {
            case "Monday":
                silentHours = silentHoursDao.silentHoursOnMonday();
                break;
            case "Tuesday":
                silentHours = silentHoursDao.silentHoursOnTuesday();
                break;
            case "Wednesday":
                silentHours = silentHoursDao.silentHoursOnWednesday();
                break;
            case "Thursday":
                silentHours = silentHoursDao.silentHoursOnThursday();
                break;
            case "Friday":
                silentHours = silentHoursDao.silentHoursOnFriday();
                break;
            case "Saturday":
                silentHours = silentHoursDao.silentHoursOnSaturday();
                break;
            default:
                silentHours = silentHoursDao.silentHoursOnSunday();
                break;
        }
        String now = Utils.getCurrentHourAndMinute();
        for (SilentHoursModel silentHoursModel : silentHours) {
            if (silentHoursModel.isSilent(now)) {
                return true;
            }
        }
        return false;
    }

    /**
     * One alert per sender (the title is its id and request code); a tap opens that sender's
     * messages.
     */
    public void showDeletedAlert(String msgTitle) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Deleted messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(this, DeletedMessageActivity.class);
        intent.putExtra("is_notification", true);
        intent.putExtra("title", msgTitle);
        intent.putExtra("person_name", msgTitle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, msgTitle.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notificaiton)
                .setContentTitle(msgTitle)
                .setContentText("A message was deleted")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        notificationManager.notify(msgTitle.hashCode(), builder.build());
    }
}
