/*
 * Tests of TutorialActivity's onboarding pager. The accept button moves page by page, but page 2
 * holds until Settings.Secure's enabled_notification_listeners names this app's
 * NotificationService; the test writes that setting and pauses and resumes the screen so it checks
 * again. After the privacy page, the last tap opens AllAppsDisplayActivity, records the first run
 * and finishes. Two smaller tests cover the pager refusing touches on page 2 and how
 * Utils.isNotificationServiceRunning reads the setting.
 */
package com.teldato.recoverdeletedmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.teldato.recoverdeletedmessages.notification.CustomViewPager;
import com.teldato.recoverdeletedmessages.notification.SharedPreferencesManager;
import com.teldato.recoverdeletedmessages.notification.Utils;
import com.teldato.recoverdeletedmessages.ui.activities.AllAppsDisplayActivity;
import com.teldato.recoverdeletedmessages.ui.activities.TutorialActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 2: the onboarding pages, the notification-access gate, then the app list. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

  /**
   * The secure setting that lists enabled notification listeners as component names joined by
   * colons.
   */
  private static final String LISTENERS = "enabled_notification_listeners";

  private Application app;
  private ActivityController<TutorialActivity> controller;
  private TutorialActivity activity;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    controller = Robolectric.buildActivity(TutorialActivity.class).setup();
    activity = controller.get();
  }

  @Test
  public void pagesLeadThroughNotificationAccessToTheAppList() {
    View accept = activity.findViewById(R.id.btnAccept1);
    // Two taps take the pager from page 0 to page 2.
    tap(accept);
    tap(accept);
    assertEquals(2, activity.viewPager.getCurrentItem());

    // Without notification access the page stays and asks; its dialog opens the access settings.
    tap(accept);
    assertEquals(2, activity.viewPager.getCurrentItem());
    Dialog ask = ShadowDialog.getLatestDialog();
    assertTrue(ask.isShowing());
    // The dialog's button shares the id of the page's accept button; here it opens the listener
    // settings.
    ask.findViewById(R.id.btnAccept1).performClick();
    assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", nextAction());
    // The page's own switch opens the same settings.
    activity.findViewById(R.id.switch_noti_permission).performClick();
    assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", nextAction());

    // Back from the settings with access granted: the switch shows it, the dialog goes on.
    Settings.Secure.putString(app.getContentResolver(), LISTENERS,
        app.getPackageName() + "/" + app.getPackageName() + ".notification.NotificationService");
    controller.pause().resume();
    LabeledSwitch access = activity.findViewById(R.id.switch_noti_permission);
    assertTrue(access.isOn());
    // Once access is on, the switch is locked in that state.
    assertFalse(access.isEnabled());
    Dialog success = ShadowDialog.getLatestDialog();
    success.findViewById(R.id.btnAccept1).performClick();
    assertFalse(success.isShowing());
    assertEquals(3, activity.viewPager.getCurrentItem());

    activity.findViewById(R.id.tv_privacy_policy).performClick();
    // Read from the application, which records this start, not from the activity.
    Intent privacy = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, privacy.getAction());
    assertEquals(Uri.parse("https://docs.example/privacy-policy"), privacy.getData());
    // Accepting the privacy page moves on to page 4.
    tap(activity.findViewById(R.id.accept_button));
    assertEquals(4, activity.viewPager.getCurrentItem());

    tap(accept);
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(AllAppsDisplayActivity.class.getName(), next.getComponent().getClassName());
    // The default of true shows the extra is present and set to false.
    assertFalse(next.getBooleanExtra("IS_FROM_MAIN", true));
    assertTrue(SharedPreferencesManager.getInstance().getBoolean("isFirstRun", false));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void swipingIsOffOnlyOnTheNotificationPage() {
    CustomViewPager pager = activity.viewPager;
    // false jumps without a scroll animation, so the page is current at once.
    pager.setCurrentItem(2, false);
    // A touch down is refused on page 2 and taken on page 3.
    assertFalse(pager.onTouchEvent(down()));
    pager.setCurrentItem(3, false);
    assertTrue(pager.onTouchEvent(down()));
  }

  @Test
  public void notificationAccessNeedsThisAppAmongTheEnabledListeners() {
    assertFalse(Utils.isNotificationServiceRunning());
    // A setting that names only another app's listener does not count.
    Settings.Secure.putString(app.getContentResolver(), LISTENERS, "org.other/org.other.Listener");
    assertFalse(Utils.isNotificationServiceRunning());
    // The short form "package/.class" inside a colon-separated list is accepted as well as the
    // full form written in the first test.
    Settings.Secure.putString(app.getContentResolver(), LISTENERS,
        "org.other/org.other.Listener:" + app.getPackageName() + "/.notification.NotificationService");
    assertTrue(Utils.isNotificationServiceRunning());
  }

  /** A tap only reaches an enabled button; the accept button comes back 1.2 s after a page change. */
  private void tap(View view) {
    // performClick runs the listener even on a disabled view, so this assertion is what makes a
    // tap on a disabled button fail; 1300 ms of looper time passes the 1.2 s delay.
    assertTrue(view.isEnabled());
    view.performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
  }

  private String nextAction() {
    return shadowOf(app).getNextStartedActivity().getAction();
  }

  /**
   * A single ACTION_DOWN at (10, 10) with no meta state, stamped with the current uptime.
   */
  private static MotionEvent down() {
    long now = SystemClock.uptimeMillis();
    return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
  }
}
