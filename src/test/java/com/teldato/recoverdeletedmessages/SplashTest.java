/*
 * Checks where the launcher entry leads. It resolves the package's launch intent, confirms it
 * names SplashActivity, runs that activity through its full setup and reads the next activity it
 * started. With nothing stored, the next screen must be TutorialActivity; with the boolean
 * "isFirstRun" stored as true, it must be HomeActivity.
 */
package com.teldato.recoverdeletedmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.teldato.recoverdeletedmessages.notification.SharedPreferencesManager;
import com.teldato.recoverdeletedmessages.ui.activities.HomeActivity;
import com.teldato.recoverdeletedmessages.ui.activities.SplashActivity;
import com.teldato.recoverdeletedmessages.ui.activities.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the launcher routes to onboarding until it is done, then to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

  /** Starts the manifest's launcher activity and returns the activity it opens next. */
  private static String launchAndGetNext() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // Uses the launch intent the package manager gives for this package, so the check covers the
    // manifest's launcher entry rather than a class picked by hand.
    Intent launch =
        context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
    Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    // The splash has to finish itself during setup; the class it handed off to is then read from
    // the next intent its shadow recorded.
    assertTrue(splash.isFinishing());
    return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void firstRunOpensOnboarding() throws Exception {
    assertEquals(TutorialActivity.class.getName(), launchAndGetNext());
  }

  @Test
  public void afterOnboardingOpensHome() throws Exception {
    // Storing true under "isFirstRun" is what sends the splash to the home screen instead of
    // onboarding.
    SharedPreferencesManager.getInstance().setBoolean("isFirstRun", true);
    assertEquals(HomeActivity.class.getName(), launchAndGetNext());
  }
}
