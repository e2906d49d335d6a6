/*
 * Robolectric tests of the selected-apps grid on HomeActivity, its conversations page, and
 * SelectAppMessageUser. setUp empties the database, stores WhatsApp and Telegram as selected apps
 * and stores five notifications: two unread from Alice and one read and one unread from Bob on
 * WhatsApp, and one from Carol on Telegram. homeOnApp opens the home screen and taps one app in
 * the grid; conversations then finds the message list inside the view pager. row and text read the
 * laid-out rows of a list.
 */
package com.teldato.recoverdeletedmessages;

import static com.teldato.recoverdeletedmessages.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldato.recoverdeletedmessages.notification.AppDatabase;
import com.teldato.recoverdeletedmessages.notification.Notification;
import com.teldato.recoverdeletedmessages.notification.SelectedApps;
import com.teldato.recoverdeletedmessages.ui.activities.DeletedMessageActivity;
import com.teldato.recoverdeletedmessages.ui.activities.DirectChatActivity;
import com.teldato.recoverdeletedmessages.ui.activities.HomeActivity;
import com.teldato.recoverdeletedmessages.ui.activities.SelectAppMessageUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 5, 6 and 16: the home grid, the conversations page and SelectAppMessageUser. */
@RunWith(RobolectricTestRunner.class)
public class ConversationsTest {

  @Before
  public void setUp() {
    TestSupport.freshDatabase();
    // Sets the package treated as the selected app before any screen starts; the
    // SelectAppMessageUser test depends on it to list only WhatsApp's two senders, Alice and Bob.
    BaseApplication.setSelectedAppPackage("com.whatsapp");
    AppDatabase db = AppDatabase.getAppDatabase();
    db.selectedAppsDao().insert(new SelectedApps("WhatsApp", "com.whatsapp", true));
    db.selectedAppsDao().insert(new SelectedApps("Telegram", "org.telegram.messenger", true));
    store("Alice", "hi", "com.whatsapp", "09:15:00", 0);
    store("Alice", "there", "com.whatsapp", "14:05:10", 0);
    store("Bob", "old", "com.whatsapp", "08:00:00", 1);
    store("Bob", "new", "com.whatsapp", "10:30:00", 0);
    store("Carol", "yo", "org.telegram.messenger", "17:45:00", 0);
  }

  static void store(String title, String body, String pkg, String time, int isRead) {
    // Every row has the same date, so only the time decides the order; the time string is also
    // stored as the timestamp.
    Notification n = new Notification(title, body, pkg, 0, "01-03-2024", time);
    n.setTimeStamp(time);
    // isRead 0 counts toward a sender's unread badge and 1 does not, which is why Bob shows 1 for
    // his 2 messages.
    n.isRead = isRead;
    AppDatabase.getAppDatabase().notificationDao().insert(n);
  }

  /** The row of {@code list} whose view with {@code id} shows {@code text}. */
  static View row(RecyclerView list, int id, String text) {
    for (int i = 0; i < list.getChildCount(); i++) {
      View child = list.getChildAt(i);
      // The text must match exactly, case included.
      if (text.equals(((TextView) child.findViewById(id)).getText().toString())) {
        return child;
      }
    }
    throw new AssertionError("no row " + text);
  }

  static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  private HomeActivity homeOnApp(String appName) throws InterruptedException {
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    idle(1000);
    RecyclerView grid = activity.findViewById(R.id.selected_app_rv);
    // Exactly the two apps stored in setUp appear, WhatsApp first.
    assertEquals(2, grid.getAdapter().getItemCount());
    assertEquals("WhatsApp", text(grid.getChildAt(0), R.id.name_text));
    row(grid, R.id.name_text, appName).performClick();
    // The wait lets the tap switch to the conversations page and load that app's senders.
    idle(1000);
    return activity;
  }

  private RecyclerView conversations(HomeActivity activity) {
    return activity.getBinding().viewpager.findViewById(R.id.message_list_RV);
  }

  @Test
  public void gridTapOpensThatAppsConversations() throws Exception {
    HomeActivity activity = homeOnApp("Telegram");
    // Page 1 of the pager is the conversations page.
    assertEquals(1, activity.getBinding().viewpager.getCurrentItem());
    assertEquals("Messages Recovery", activity.getBinding().toolbarView.toolbarTitle.getText());
    RecyclerView list = conversations(activity);
    assertEquals(1, list.getAdapter().getItemCount());
    // Carol's 17:45:00 is shown in 12-hour form, 05:45 PM.
    assertEquals("05:45 PM", text(row(list, R.id.person_name, "Carol"), R.id.receive_time_id));
  }

  @Test
  public void conversationsShowUnreadCountsAndLastTimesAndOpenASender() throws Exception {
    HomeActivity activity = homeOnApp("WhatsApp");
    RecyclerView list = conversations(activity);
    assertEquals(2, list.getAdapter().getItemCount());
    View alice = row(list, R.id.person_name, "Alice");
    // Both of Alice's messages are unread, giving 2 and the summary text; her shown time is the
    // later one, 14:05:10 as 02:05 PM.
    assertEquals("2", text(alice, R.id.message_count_id));
    assertEquals("You have 2 unread messages", text(alice, R.id.receive_text));
    assertEquals("02:05 PM", text(alice, R.id.receive_time_id));
    View bob = row(list, R.id.person_name, "Bob");
    // Bob's count is 1 because his 08:00 message is read, while his shown time is still his
    // latest, 10:30:00.
    assertEquals("1", text(bob, R.id.message_count_id));
    assertEquals("10:30 AM", text(bob, R.id.receive_time_id));

    bob.findViewById(R.id.card_view_id).performClick();
    // Tapping Bob's card opens DeletedMessageActivity with his name as both person_name and title.
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(DeletedMessageActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("Bob", next.getStringExtra("person_name"));
    assertEquals("Bob", next.getStringExtra("title"));
  }

  @Test
  public void newMessagesKeepTheShownAppAndEachRowsOwnTime() throws Exception {
    HomeActivity activity = homeOnApp("Telegram");
    // Back from the conversations page returns to the grid, so WhatsApp can be picked after
    // Telegram and the page must then follow the newly picked app.
    activity.onBackPressed();
    idle(500);
    RecyclerView grid = activity.findViewById(R.id.selected_app_rv);
    row(grid, R.id.name_text, "WhatsApp").performClick();
    idle(1000);
    RecyclerView list = conversations(activity);
    StringBuilder seen = new StringBuilder();
    // Each full data change adds n with the item count, so a reload showing Telegram's single
    // conversation would leave n1 in the log.
    list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onChanged() {
        seen.append('n').append(list.getAdapter().getItemCount()).append(' ');
      }
    });
    // The sender name is read when a time view changes, so a row given a new sender before its
    // time is updated logs a mismatched pair such as Dave=02:05 PM.
    for (int i = 0; i < list.getChildCount(); i++) {
      View child = list.getChildAt(i);
      ((TextView) child.findViewById(R.id.receive_time_id)).addTextChangedListener(
          new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
              seen.append(text(child, R.id.person_name)).append('=').append(s).append(' ');
            }
          });
    }
    // Dave's first message puts him first; Carol's is another app's.
    store("Dave", "hey", "com.whatsapp", "16:00:00", 0);
    idle(1000);
    // A new Telegram message arrives while WhatsApp is shown and must not replace the shown list.
    store("Carol", "again", "org.telegram.messenger", "18:00:00", 0);
    idle(1000);
    String log = seen.toString();
    assertEquals("Dave", text(list.getChildAt(0), R.id.person_name));
    assertFalse(log, log.contains("n1 "));
    // No row may show one sender's name with another sender's time while the rows shift down.
    assertFalse(log, log.contains("Dave=02:05 PM") || log.contains("Alice=10:30 AM"));
  }

  @Test
  public void selectAppMessageUserListsSendersAndOpensDirectChat() throws Exception {
    SelectAppMessageUser activity =
        Robolectric.buildActivity(SelectAppMessageUser.class).setup().get();
    idle(1000);
    RecyclerView list = activity.findViewById(R.id.message_list_RV);
    assertEquals(2, list.getAdapter().getItemCount());
    // The direct chat button opens DirectChatActivity.
    activity.findViewById(R.id.direst_chat).performClick();
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertNotNull(next);
    assertEquals(DirectChatActivity.class.getName(), next.getComponent().getClassName());
  }
}
