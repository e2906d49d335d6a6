/*
 * Robolectric tests of DeletedMessageActivity for one sender, Alice, on WhatsApp. setUp grants
 * contacts access, stores three of Alice's messages over two days and one of Bob's, and opens the
 * screen with Alice as title and person_name. The list mixes date separator rows and message rows;
 * text binds a row through the list's own adapter, so rows that are not laid out can still be
 * read. count runs SQL on the database to check read flags and deletions.
 */
package com.teldato.recoverdeletedmessages;

import static com.teldato.recoverdeletedmessages.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldato.recoverdeletedmessages.notification.AppDatabase;
import com.teldato.recoverdeletedmessages.notification.Notification;
import com.teldato.recoverdeletedmessages.ui.activities.DeletedMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Job 7: a sender's messages with date separators, marked read, deleted, replied to. */
@RunWith(RobolectricTestRunner.class)
public class DeletedMessageTest {

  private DeletedMessageActivity activity;

  @Before
  public void setUp() throws Exception {
    TestSupport.freshDatabase();
    BaseApplication.setSelectedAppPackage("com.whatsapp");
    shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.READ_CONTACTS);
    // Alice's messages are stored out of order, so the checks test the list's own ordering rather
    // than insertion order.
    store("Alice", "later", "02-03-2024", "08:00:00");
    store("Alice", "first", "01-03-2024", "09:15:00");
    store("Alice", "second", "01-03-2024", "14:05:00");
    store("Bob", "other", "01-03-2024", "10:00:00");
    Intent intent = new Intent()
        .putExtra("title", "Alice").putExtra("person_name", "Alice")
        .putExtra("package_name", "com.whatsapp");
    activity = Robolectric.buildActivity(DeletedMessageActivity.class, intent).setup().get();
    idle(1000);
  }

  private static void store(String title, String body, String date, String time) {
    Notification n = new Notification(title, body, "com.whatsapp", 0, date, time);
    // The timestamp is the date followed directly by the time, e.g. "01-03-2024" and "09:15:00"
    // give "01-03-202409:15:00".
    n.setTimeStamp(date + time);
    AppDatabase.getAppDatabase().notificationDao().insert(n);
  }

  private static int count(String sql, String title) {
    try (Cursor c = AppDatabase.getAppDatabase().query(sql, new Object[] {title})) {
      // COUNT(*) with no grouping gives one row, so moving to the first row is enough.
      c.moveToFirst();
      return c.getInt(0);
    }
  }

  /** The text of view {@code id} in row {@code position}, bound by the list's own adapter. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static String text(RecyclerView list, int position, int id) {
    RecyclerView.Adapter adapter = list.getAdapter();
    // The holder is made for the row's own view type, so a separator row gets the date layout and
    // a message row the message layout.
    RecyclerView.ViewHolder holder =
        adapter.createViewHolder(list, adapter.getItemViewType(position));
    adapter.bindViewHolder(holder, position);
    return ((TextView) holder.itemView.findViewById(id)).getText().toString();
  }

  @Test
  public void showsMessagesUnderDateSeparatorsAndMarksThemRead() {
    assertEquals("Alice", activity.getBinding().toolbarView.toolbarTitle.getText().toString());
    RecyclerView list = activity.findViewById(R.id.deleted_messages_list_RV);
    // Five rows: a separator for 01-03-2024, its two messages, a separator for 02-03-2024 and its
    // one message.
    assertEquals(5, list.getAdapter().getItemCount());
    // A separator shows its date with the time of its first message, 09:15:00 as 09:15 AM.
    assertEquals("01-03-2024 09:15 AM", text(list, 0, R.id.tv_date));
    assertEquals("first", text(list, 1, R.id.deleted_message_text_details));
    assertEquals("09:15 AM", text(list, 1, R.id.deleted_message_receive_time));
    assertEquals("second", text(list, 2, R.id.deleted_message_text_details));
    assertEquals("02-03-2024 08:00 AM", text(list, 3, R.id.tv_date));
    assertEquals("later", text(list, 4, R.id.deleted_message_text_details));
    String unread = "SELECT COUNT(*) FROM Notification WHERE isRead = 0 AND title = ?";
    // Opening the conversation marks all of Alice's messages read and leaves Bob's unread message
    // unread.
    assertEquals(0, count(unread, "Alice"));
    assertEquals(1, count(unread, "Bob"));
  }

  @Test
  public void anEarlierMonthsMessageComesFirst() throws Exception {
    // 29-02-2024 must come before 01-03-2024 although its text is larger, so ordering has to
    // follow the real date; the new row also has to reach the open list.
    store("Alice", "leap day", "29-02-2024", "23:00:00");
    idle(1000);
    RecyclerView list = activity.findViewById(R.id.deleted_messages_list_RV);
    assertEquals("29-02-2024 11:00 PM", text(list, 0, R.id.tv_date));
    assertEquals("leap day", text(list, 1, R.id.deleted_message_text_details));
  }

  @Test
  public void deleteAfterTheDialogRemovesTheConversation() throws Exception {
    // Menu, then Delete, shows a confirmation dialog; answering No must keep all three of Alice's
    // messages.
    activity.getBinding().toolbarView.menuIcon.performClick();
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    shadowOf(popup).getOnMenuItemClickListener()
        .onMenuItemClick(popup.getMenu().findItem(R.id.delete_sms_id));
    Dialog dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.no_tv).performClick();
    idle(300);
    String all = "SELECT COUNT(*) FROM Notification WHERE title = ?";
    assertEquals(3, count(all, "Alice"));

    // The dialog is opened directly this time; Yes deletes only Alice's rows and empties the list.
    activity.showDeleteChatDialog();
    ShadowDialog.getLatestDialog().findViewById(R.id.yes_tv).performClick();
    idle(1000);
    assertEquals(0, count(all, "Alice"));
    assertEquals(1, count(all, "Bob"));
    assertEquals(0,
        ((RecyclerView) activity.findViewById(R.id.deleted_messages_list_RV))
            .getAdapter().getItemCount());
    // The first dialog, answered No, must have closed.
    assertFalse(dialog.isShowing());
  }

  @Test
  public void replyNeedsATextAndOpensTheWhatsAppLink() {
    // An empty message only shows a toast and starts nothing.
    activity.findViewById(R.id.send).performClick();
    assertEquals("Can't send empty message", ShadowToast.getTextOfLatestToast());
    assertEquals(null, shadowOf(activity).getNextStartedActivity());
    activity.getBinding().etMessage.setText("hi there");
    activity.findViewById(R.id.send).performClick();
    // The reply opens a WhatsApp send link with the text URL-encoded, the space becoming %20, and
    // an empty phone parameter.
    assertEquals("https://api.whatsapp.com/send?phone=&text=hi%20there",
        shadowOf(activity).getNextStartedActivity().getDataString());
  }
}
