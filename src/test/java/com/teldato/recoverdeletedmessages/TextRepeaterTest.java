/*
 * Drives the text repeater screen through its view binding: each test builds a fresh activity,
 * fills the text and count fields, clicks the buttons, then reads the result view, clipboard,
 * toasts and started intents. The second test checks that blank, zero or unreadable input keeps
 * the earlier result and at most raises a toast.
 */
package com.teldato.recoverdeletedmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.teldato.recoverdeletedmessages.databinding.ActivityTextRepeaterBinding;
import com.teldato.recoverdeletedmessages.ui.activities.TextRepeaterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 9: the text repeater repeats a text, copies it and shares it. */
@RunWith(RobolectricTestRunner.class)
public class TextRepeaterTest {

  private TextRepeaterActivity activity;
  private ActivityTextRepeaterBinding views;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(TextRepeaterActivity.class).setup().get();
    views = activity.getBinding();
  }

  /**
   * Returns whatever the result view shows after the click, even when the input was refused.
   */
  private String repeat(String text, String count) {
    views.msg.setText(text);
    views.counter.setText(count);
    views.btn.performClick();
    return views.text.getText().toString();
  }

  @Test
  public void repeatsCopiesAndShares() {
    views.newLine.setChecked(true);
    // " hi " comes out as "hi", so the text is trimmed; the newline box picks "\n" over a space as
    // the separator.
    assertEquals("hi\nhi\nhi", repeat(" hi ", "3"));
    views.newLine.setChecked(false);
    assertEquals("hi hi hi", repeat("hi", "3"));

    views.copyBtn.performClick();
    ClipboardManager clipboard =
        (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("hi hi hi", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals(activity.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast());

    views.shareBtn.performClick();
    // Share starts a chooser whose EXTRA_INTENT holds the actual send intent.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("hi hi hi", share.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void blankInputOrOutputOnlyShowsAToast() {
    // A fresh activity has no result yet, so copy and share both refuse.
    views.copyBtn.performClick();
    assertEquals("Cannot copy empty message.", ShadowToast.getTextOfLatestToast());
    views.shareBtn.performClick();
    assertEquals("Cannot share empty message.", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(activity).getNextStartedActivity());

    repeat("  ", "3");
    assertEquals("Please Enter Text For Repeater", ShadowToast.getTextOfLatestToast());
    repeat("hi", " ");
    assertEquals("Please Enter Count", ShadowToast.getTextOfLatestToast());
    assertEquals("hi hi", repeat("hi", "2"));
    // A count of 0 leaves the earlier "hi hi" in place.
    assertEquals("hi hi", repeat("yo", "0"));
    // Clearing toasts here proves the next toast comes from "2x", not from an earlier step.
    ShadowToast.reset();
    assertEquals("hi hi", repeat("yo", "2x"));
    assertEquals("Please Enter Count", ShadowToast.getTextOfLatestToast());
  }
}
