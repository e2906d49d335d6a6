/*
 * Robolectric tests of the direct-chat screen and its contact picker. A send reads the number and
 * text fields and starts a VIEW intent on WhatsApp's send link, which carries the digits of the
 * country code and number and the URL-encoded text. A pick starts ContactActivity, which asks for
 * READ_CONTACTS, lists the rows from the Contacts provider that have a number, and finishes on a
 * row click. The chosen number reaches the chat screen through DirectChatActivity.Companion's
 * phone number, which the screen shows after a pause and resume.
 */
package com.teldato.recoverdeletedmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldato.recoverdeletedmessages.adapter.ContactAdapter;
import com.teldato.recoverdeletedmessages.models.ContactDataClass;
import com.teldato.recoverdeletedmessages.ui.activities.ContactActivity;
import com.teldato.recoverdeletedmessages.ui.activities.DirectChatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Job 8: direct chat builds WhatsApp's send link; the contact picker fills the number. */
@RunWith(RobolectricTestRunner.class)
public class DirectChatTest {

  /** The phone's contacts: two with a number, one without. */
  public static class Contacts extends ContentProvider {
    @Override public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args,
        String sort) {
      // The cursor takes the caller's projection, so its columns carry whatever names
      // ContactActivity asks for; each row gives two values, name then number, and MatrixCursor
      // rejects a row whose length differs from the projection.
      MatrixCursor cursor = new MatrixCursor(projection);
      cursor.addRow(new Object[] {"Ann", "(555) 123-4567"});
      // A contact with no number; the picker must leave it out, which is why the list below holds
      // 2 rows of 3.
      cursor.addRow(new Object[] {"Bob", null});
      cursor.addRow(new Object[] {"Cy", "+44 20 7946 0018"});
      return cursor;
    }

    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String selection, String[] args) {
      return 0;
    }
  }

  /**
   * Kept so tests can pause and resume the chat screen, the step after which it shows a returned
   * number.
   */
  private ActivityController<DirectChatActivity> controller;
  private DirectChatActivity chat;

  @Before
  public void setUp() {
    // The companion value is static and outlives a test, so it is reset before each screen is
    // built.
    DirectChatActivity.Companion.setPhoneNumber("");
    controller = Robolectric.buildActivity(DirectChatActivity.class).setup();
    chat = controller.get();
    // Country code 1, so the number field starts as "+1 " and every expected link begins with
    // phone=1.
    chat.getCcp().setCountryForPhoneCode(1);
  }

  /** Sends what the screen shows and returns the link that is opened. */
  private String send(String text) {
    chat.getBinding().enterText.setText(text);
    chat.getBinding().sendMsgBtn.performClick();
    // Reads and removes the last started intent; if the click started nothing it is null and the
    // next line fails.
    Intent link = shadowOf(chat).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, link.getAction());
    return link.getDataString();
  }

  @Test
  public void sendsTheNumberWithItsCountryCodeAndTheText() {
    assertEquals("+1 ", chat.getBinding().enterNumber.getText().toString());
    chat.getBinding().enterNumber.append("212 555 0100");
    // Traced: "+1 " plus "212 555 0100" keeps only the digits, 12125550100; in "Hi & bye" the
    // spaces become %20 and the ampersand %26, so it cannot split the query.
    assertEquals("https://api.whatsapp.com/send?phone=12125550100&text=Hi%20%26%20bye",
        send("Hi & bye"));
  }

  @Test
  public void pickingAContactFillsTheNumber() {
    ProviderInfo info = new ProviderInfo();
    // Registering under the contacts authority makes the resolver's contacts queries land in the
    // Contacts provider above.
    info.authority = ContactsContract.AUTHORITY;
    Robolectric.buildContentProvider(Contacts.class).create(info);

    chat.getBinding().selectContact.performClick();
    Intent pick = shadowOf(chat).getNextStartedActivity();
    // The picker is built from the very intent the chat screen started.
    ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class, pick).setup().get();
    // Asked for access first; the list is read once it is granted.
    assertEquals(Manifest.permission.READ_CONTACTS,
        shadowOf(contacts).getLastRequestedPermission().requestedPermissions[0]);
    // The grant goes in before the result is delivered, so any permission check the picker makes
    // then passes.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    contacts.onRequestPermissionsResult(100, new String[] {Manifest.permission.READ_CONTACTS},
        new int[] {PackageManager.PERMISSION_GRANTED});

    RecyclerView list = contacts.findViewById(R.id.contactRv);
    // Without a measure and layout the RecyclerView creates no row views and getChildAt(0) is
    // null.
    list.measure(0, 0);
    list.layout(0, 0, 400, 800);
    assertEquals(2, list.getAdapter().getItemCount());
    assertEquals("Ann", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText());
    list.getChildAt(0).performClick();
    assertTrue(contacts.isFinishing());

    controller.pause().resume();
    assertEquals("+1 (555) 123-4567", chat.getBinding().enterNumber.getText().toString());
    // Ann's "(555) 123-4567" after "+1 " reduces to 15551234567; an empty message leaves text=
    // with nothing after it.
    assertEquals("https://api.whatsapp.com/send?phone=15551234567&text=", send(""));
  }

  @Test
  public void aContactSearchChangesTheRowsOnlyWhenItsResultIsPublished() {
    ContactAdapter adapter = new ContactAdapter(chat, new ArrayList<>(List.of(
        new ContactDataClass("Ann", "1"), new ContactDataClass("Cy", "2"))), phone -> { });
    // On a device performFiltering runs on a worker thread while the list shows the rows.
    Filter filter = adapter.getFilter();
    // Called through reflection since it is protected; its result is computed but never published,
    // and the count staying 2 shows it does not change the rows itself.
    ReflectionHelpers.callInstanceMethod(filter, "performFiltering",
        ClassParameter.from(CharSequence.class, "cy"));
    assertEquals(2, adapter.getItemCount());
    // filter() also publishes the result, so only "Cy" stays.
    filter.filter("cy");
    assertEquals(1, adapter.getItemCount());
  }

  @Test
  public void aReturnedNumberKeepsItsOwnCodeAndDropsATrunkZero() {
    DirectChatActivity.Companion.setPhoneNumber("+44 20 7946 0018");
    controller.pause().resume();
    // A number that starts with + keeps its own code and is shown as given, not joined to the
    // picker's +1.
    assertEquals("+44 20 7946 0018", chat.getBinding().enterNumber.getText().toString());

    DirectChatActivity.Companion.setPhoneNumber("0212 555 0100");
    controller.pause().resume();
    // Traced: the leading 0 of "0212 555 0100" is dropped and the picker's "+1 " put in front.
    assertEquals("+1 212 555 0100", chat.getBinding().enterNumber.getText().toString());
  }
}
