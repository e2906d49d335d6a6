package com.teldato.recoverdeletedmessages;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.teldato.recoverdeletedmessages.notification.AppDatabase;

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
  }
}
