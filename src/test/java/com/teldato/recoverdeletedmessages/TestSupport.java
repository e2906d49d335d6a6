package com.teldato.recoverdeletedmessages;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

import com.teldato.recoverdeletedmessages.notification.AppDatabase;
import com.teldato.recoverdeletedmessages.notification.NotificationRepository;
import com.teldato.recoverdeletedmessages.notification.SelectedAppsRepository;

/** What the tests share: letting background work and the main looper run, and a fresh database. */
public final class TestSupport {

  private TestSupport() {
  }

  /** Runs the main looper for about {@code millis}, so that background threads can post to it. */
  public static void idle(long millis) throws InterruptedException {
    for (long waited = 0; waited < millis; waited += 50) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /** Drops the notification database of an earlier test: each test's app has a new data folder. */
  public static void freshDatabase() {
    if (AppDatabase.appDatabase != null) {
      AppDatabase.appDatabase.close();
      AppDatabase.appDatabase = null;
    }
    // The repositories keep the DAOs of the database they were made with.
    NotificationRepository.instance = null;
    SelectedAppsRepository.instance = null;
  }

  /**
   * Forgets a snackbar that an earlier test left showing: material keeps it in a static manager,
   * and while it shows, a new one only waits in line.
   */
  public static void freshSnackbars() throws ReflectiveOperationException {
    Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
        .getDeclaredField("snackbarManager");
    manager.setAccessible(true);
    manager.set(null, null);
  }

  /** Forgets the storage roots FileProvider kept from an earlier test's storage folder. */
  public static void freshFileProvider() throws ReflectiveOperationException {
    Field cache = FileProvider.class.getDeclaredField("sCache");
    cache.setAccessible(true);
    ((Map<?, ?>) cache.get(null)).clear();
  }
}
