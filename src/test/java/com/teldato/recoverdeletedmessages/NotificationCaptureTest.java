/*
 * Tests of how NotificationService.onNotificationPosted stores chat notifications, together with
 * the view model, repository and silent-hours rule it relies on. Each test starts from a fresh
 * database in which only com.whatsapp is a selected app, then builds the service. A post is
 * handled across three executors in turn, so drainService waits on each before the tables are read
 * through the raw SQL helpers at the bottom. Notifications are built with the platform builder,
 * the group flag placed in their extras, and wrapped in a StatusBarNotification.
 */
package com.teldato.recoverdeletedmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.teldato.recoverdeletedmessages.notification.AppDatabase;
import com.teldato.recoverdeletedmessages.notification.ImageSaver;
import com.teldato.recoverdeletedmessages.notification.Notification;
import com.teldato.recoverdeletedmessages.notification.NotificationRepository;
import com.teldato.recoverdeletedmessages.notification.NotificationService;
import com.teldato.recoverdeletedmessages.notification.NotificationsListViewModel;
import com.teldato.recoverdeletedmessages.notification.SilentHoursModel;
import com.teldato.recoverdeletedmessages.notification.TTSManager;
import com.teldato.recoverdeletedmessages.notification.Utils;
import com.teldato.recoverdeletedmessages.ui.activities.DeletedMessageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: the notification listener stores the messages of the selected apps. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCaptureTest {

  /**
   * DELETED is the text a deleted-message notice carries; DELETED_STORED is the body the app
   * stores in its place.
   */
  private static final String DELETED = "This message was deleted";
  private static final String DELETED_STORED = "One are more messages are deleted";

  private Application app;
  private NotificationService service;

  @Before
  public void setUp() {
    TestSupport.freshDatabase();
    // TTSManager.instance is static and outlives a test, so it is cleared before the service is
    // created; the spoken text is read from TTSManager.textToSpeech afterwards.
    TTSManager.instance = null;
    app = RuntimeEnvironment.getApplication();
    // Only this package is selected, so the post from org.other.chat below stores nothing.
    sql("INSERT INTO SelectedApps (appname, pname, isAdded) VALUES (?, ?, 1)", "WhatsApp", "com.whatsapp");
    service = Robolectric.buildService(NotificationService.class).create().get();
  }

  @Test
  public void storesEachNewMessageOfSelectedAppsOnceWithTheSendersPicture() throws Exception {
    Bitmap picture = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
    service.onNotificationPosted(posted("com.whatsapp", "Team Chat", "hello", picture, true));
    // The same post twice still yields one row: the second is caught by the existence check.
    service.onNotificationPosted(posted("com.whatsapp", "Team Chat", "hello", picture, true));
    service.onNotificationPosted(posted("org.other.chat", "Bob", "hi", null, false));
    drainService();

    // Row format pkg|title|body|isGroup|postdate; isGroup is 1 because these posts set the group
    // flag, and the date is today's short form.
    assertEquals(List.of("com.whatsapp|Team Chat|hello|1|" + Utils.getShortCurrentDate()),
        rows("SELECT pkgName, title, body, isGroup, postdate FROM Notification"));
    assertEquals(1, rows("SELECT title FROM NavNotification").size());
    // The sender's picture is saved under the title lowercased with its space turned to an
    // underscore: "Team Chat" gives team_chat.png.
    assertNotNull(new ImageSaver(app).setFileName("team_chat.png").setDirectoryName("images").load());
    // Spoken as title, period, body; an ordinary message raises no alert of its own.
    assertEquals("Team Chat. hello", shadowOf(TTSManager.textToSpeech).getLastSpokenText());
    assertTrue(notifications().isEmpty());
  }

  @Test
  public void deletedMessageNoticePostsTheAlertThatOpensTheSendersMessages() throws Exception {
    service.onNotificationPosted(posted("com.whatsapp", "Ann", DELETED, null, false));
    drainService();

    assertEquals(List.of("Ann|" + DELETED_STORED), rows("SELECT title, body FROM Notification"));
    List<android.app.Notification> alerts = notifications();
    assertEquals(1, alerts.size());
    // The alert's PendingIntent keeps the intent it wraps, so its target and extras are checked
    // without sending it.
    Intent intent = shadowOf(alerts.get(0).contentIntent).getSavedIntent();
    assertEquals(DeletedMessageActivity.class.getName(), intent.getComponent().getClassName());
    assertTrue(intent.getBooleanExtra("is_notification", false));
    assertEquals("Ann", intent.getStringExtra("title"));
    assertEquals("Ann", intent.getStringExtra("person_name"));
  }

  @Test
  public void todaysSilentHoursHoldBackTheAlertAndTheSpeechButNotTheStoring() throws Exception {
    // 00:00 to 00:00 wraps past midnight: the whole of today, for today's weekday only.
    sql("INSERT INTO SilentHours (time_from, time_to, monday, tuesday, wednesday, thursday, friday,"
        + " saturday, sunday) VALUES ('00:00', '00:00', ?, ?, ?, ?, ?, ?, ?)", today("Monday"),
        today("Tuesday"), today("Wednesday"), today("Thursday"), today("Friday"), today("Saturday"),
        today("Sunday"));
    // Both posts fall in the silent window: the deleted notice would otherwise alert and the plain
    // message would be spoken.
    service.onNotificationPosted(posted("com.whatsapp", "Ann", DELETED, null, false));
    service.onNotificationPosted(posted("com.whatsapp", "Ann", "are you there", null, false));
    drainService();

    // Both messages are stored all the same.
    assertEquals(2, rows("SELECT body FROM Notification").size());
    assertTrue(notifications().isEmpty());
    assertNull(shadowOf(TTSManager.textToSpeech).getLastSpokenText());
  }

  @Test
  public void duplicateCheckMatchesPackageTitleTextDayAndGroupWithTheDeletedTextRewritten()
      throws Exception {
    NotificationsListViewModel model = new NotificationsListViewModel(app);
    String today = Utils.getShortCurrentDate();
    // The rows are written directly: the first already holds the rewritten body, the second is a
    // group message.
    sql("INSERT INTO Notification (isAlerted, postdate, title, body, pkgName, posttime, isGroup,"
        + " isRead) VALUES (0, ?, 'Ann', ?, 'com.whatsapp', '10:00:00', 0, 0)", today, DELETED_STORED);
    sql("INSERT INTO Notification (isAlerted, postdate, title, body, pkgName, posttime, isGroup,"
        + " isRead) VALUES (0, ?, 'Ann', 'hi', 'com.whatsapp', '10:00:00', 1, 0)", today);

    // Asked with the text as posted, the check finds the row stored with the rewritten body, so
    // the lookup rewrites the text the same way.
    assertEquals(1, found(model, "com.whatsapp", "Ann", DELETED, 0, today));
    assertEquals(1, found(model, "com.whatsapp", "Ann", "hi", 1, today));
    // Each of these changes one field against the stored group row, the group flag, the day, then
    // the package, and none matches.
    assertEquals(0, found(model, "com.whatsapp", "Ann", "hi", 0, today));
    assertEquals(0, found(model, "com.whatsapp", "Ann", "hi", 1, "01-01-2000"));
    assertEquals(0, found(model, "org.other.chat", "Ann", "hi", 1, today));
  }

  @Test
  public void addNotificationStoresTheDeletedTextRewrittenAndDropsWhatItMust() throws Exception {
    NotificationsListViewModel model = new NotificationsListViewModel(app);
    // The deleted text is stored rewritten.
    model.addNotification(new Notification("Ann", DELETED, "com.whatsapp", 0, "01-02-2024", "10:00:00"));
    // An entry titled "1 new conversation" is dropped.
    model.addNotification(new Notification("1 new conversation", "x", "com.whatsapp", 0, "d", "t"));
    // From this package an entry with no time stamp is dropped, and the next one, given a time
    // stamp, is kept.
    model.addNotification(new Notification("Sky", "no time", "com.skype.raider", 0, "d", "t"));
    Notification timed = new Notification("Sky", "timed", "com.skype.raider", 0, "d", "t");
    timed.setTimeStamp("1");
    model.addNotification(timed);
    // addNotification queues on the model's own executor, so only that one is drained.
    drain(model.executorService);

    List<String> expected = List.of("Ann|" + DELETED_STORED, "Sky|timed");
    assertEquals(expected, rows("SELECT title, body FROM Notification ORDER BY id"));
    // The same two rows, in the same order, go to both tables.
    assertEquals(expected, rows("SELECT title, body FROM NavNotification ORDER BY id"));
  }

  @Test
  public void silentHoursHoldTheirStartButNotTheirEndAndWrapPastMidnight() {
    // Daytime window: the start time is silent, the end time is not.
    SilentHoursModel day = window("09:00", "17:00");
    assertFalse(day.isSilent("08:00"));
    assertTrue(day.isSilent("09:00"));
    assertTrue(day.isSilent("12:30"));
    assertFalse(day.isSilent("17:00"));
    assertFalse(day.isSilent("22:00"));

    // A start later than the end wraps past midnight: 22:00 through 05:59 is silent, 06:00 is not.
    SilentHoursModel night = window("22:00", "06:00");
    assertFalse(night.isSilent("21:59"));
    assertTrue(night.isSilent("22:00"));
    assertTrue(night.isSilent("23:30"));
    assertTrue(night.isSilent("02:00"));
    assertFalse(night.isSilent("06:00"));
    assertFalse(night.isSilent("12:00"));
  }

  /**
   * Builds a notification on channel "chat" and wraps it for package pkg with fixed id, user and
   * time fields; icon may be null for a post without a picture.
   */
  private static StatusBarNotification posted(String pkg, String title, String text, Bitmap icon,
      boolean group) {
    android.app.Notification.Builder builder = new android.app.Notification.Builder(
        RuntimeEnvironment.getApplication(), "chat")
        .setContentTitle(title)
        .setContentText(text)
        .setLargeIcon(icon);
    // The group flag goes into the extras, where the service reads it; true shows up as isGroup 1.
    builder.getExtras().putBoolean(android.app.Notification.EXTRA_IS_GROUP_CONVERSATION, group);
    return new StatusBarNotification(pkg, pkg, 1, null, 10001, 0, builder.build(),
        Process.myUserHandle(), null, System.currentTimeMillis());
  }

  /** Waits for the service's thread, then the existence checks, then the inserts. */
  private void drainService() throws Exception {
    // The repository's executor is cast because submit needs an ExecutorService; the drains go in
    // the order the work flows, so each stage's follow-up is already queued when its executor is
    // waited on.
    drain(service.executorService, (ExecutorService) NotificationRepository.getInstance().executor,
        service.notificationsListViewModel.executorService);
  }

  /**
   * An empty task is submitted and its Future waited on for up to 10 s, a timeout failing the
   * test; on a single-thread executor it runs only after every task queued before it.
   */
  private static void drain(ExecutorService... executors) throws Exception {
    for (ExecutorService executor : executors) {
      executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
    }
  }

  /**
   * Every notification posted through the manager during the test, alerts included.
   */
  private List<android.app.Notification> notifications() {
    return shadowOf((NotificationManager) app.getSystemService(NotificationManager.class))
        .getAllNotifications();
  }

  /**
   * 1 only when day matches Utils.getDayOfWeek(), so the window row is active on today's weekday
   * alone; the names must be spelled as that method returns them.
   */
  private static int today(String day) {
    return Utils.getDayOfWeek().equals(day) ? 1 : 0;
  }

  private static SilentHoursModel window(String from, String to) {
    SilentHoursModel model = new SilentHoursModel();
    model.setTime_from(from);
    model.setTime_to(to);
    return model;
  }

  private static int found(NotificationsListViewModel model, String pkg, String title, String text,
      int group, String date) throws InterruptedException {
    // The callback may run on another thread; the one-slot queue hands its list back, and a poll
    // that times out after 5 s returns null and fails on size().
    BlockingQueue<List<Notification>> answer = new ArrayBlockingQueue<>(1);
    model.isMessageAlreadyExistList(pkg, title, text, group, date, answer::add);
    return answer.poll(5, TimeUnit.SECONDS).size();
  }

  private static void sql(String statement, Object... args) {
    // Statements run straight on Room's writable database with bound arguments, bypassing the
    // DAOs.
    AppDatabase.getAppDatabase().getOpenHelper().getWritableDatabase().execSQL(statement, args);
  }

  /**
   * Each row's columns are joined with "|", and a null column is written as the text "null"; the
   * cursor closes at the end of the try block.
   */
  private static List<String> rows(String query) {
    List<String> rows = new ArrayList<>();
    try (Cursor cursor = AppDatabase.getAppDatabase().query(query, null)) {
      while (cursor.moveToNext()) {
        StringBuilder row = new StringBuilder();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
          row.append(i == 0 ? "" : "|").append(cursor.getString(i));
        }
        rows.add(row.toString());
      }
    }
    return rows;
  }
}
