/*
 * Room database over four entity tables at schema version 2, created on the first getAppDatabase
 * call and reused afterwards. Queries may run on the main thread, and upgrading from version 1
 * runs MIGRATION_1_2.
 */
package com.teldato.recoverdeletedmessages.notification;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.teldato.recoverdeletedmessages.BaseApplication;
import com.teldato.recoverdeletedmessages.R;

@Database(entities = {Notification.class, NavNotification.class, SelectedApps.class, SilentHours.class}, version = 2, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public static AppDatabase appDatabase;

    public static AppDatabase getAppDatabase() {
        if (appDatabase == null) {
            // The file name is the app_name string, so changing that resource opens a different,
            // empty database.
            final String NOTIFICATION_DATABASE = BaseApplication.getInstance().getString(R.string.app_name);

            appDatabase = Room.databaseBuilder(BaseApplication.getInstance(), AppDatabase.class, NOTIFICATION_DATABASE)
                    .allowMainThreadQueries()
                    .addMigrations(MIGRATION_1_2)
                    .build();
        }

        return appDatabase;
    }

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Rows that existed before the upgrade get isAlerted 1, unlike new Notification
            // objects, which start at 0.
            database.execSQL("ALTER TABLE Notification  ADD COLUMN isAlerted INTEGER DEFAULT 1 NOT NULL");
        }
    };

    public abstract NotificationDao notificationDao();

    public abstract SelectedAppsDao selectedAppsDao();

    public abstract SilentHoursDao silentHoursDao();
}
