/*
 * Robolectric tests of HomeActivity's chrome and page rules. Each test starts from TestSupport's
 * fresh database with the storage permission granted, builds the activity and idles 500 ms before
 * reading its binding. The first test walks the drawer, its menu items, the support, help and exit
 * dialogs, the overflow popup and the no-ads button, checking each through the started intents,
 * the latest dialog or the latest toast. The others check which title and selector setNavView
 * shows for each page, and that back and a TABNUMBER extra bring the pager back.
 */
package com.teldato.recoverdeletedmessages;

import static com.teldato.recoverdeletedmessages.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.core.view.GravityCompat;

import com.teldato.recoverdeletedmessages.databinding.ActivityHomeBinding;
import com.teldato.recoverdeletedmessages.ui.activities.HomeActivity;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Job 15, the home chrome, and the page rules of HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

  private ActivityController<HomeActivity> controller;
  private HomeActivity activity;
  private ActivityHomeBinding binding;

  @Before
  public void setUp() throws Exception {
    TestSupport.freshDatabase();
    shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    controller = Robolectric.buildActivity(HomeActivity.class).setup();
    activity = controller.get();
    binding = activity.getBinding();
    idle(500);
  }

  /**
   * Reads and removes the next started intent; null when nothing was started, which the support
   * check relies on.
   */
  private Intent next() {
    return shadowOf(activity).getNextStartedActivity();
  }

  /**
   * Asserts the dialog is showing before handing it back.
   */
  private Dialog clickForDialog(View view) {
    view.performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    return dialog;
  }

  @Test
  public void chromeOpensDrawerItemsDialogsAndMenus() throws Exception {
    // Activity startup has already created the log file and the deleted-media folder.
    assertTrue(new File(activity.getFilesDir(), "msgLog.txt").exists());
    assertTrue(activity.getWhatsDeleted().isDirectory());

    binding.toolbarView.drawerIcon.performClick();
    // The drawer opens through an animation on posted frames; a second of looper time lets it run
    // before the settle step.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    binding.drawerLayoutId.computeScroll(); // the drawing step that Robolectric leaves out
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(binding.drawerLayoutId.isDrawerOpen(GravityCompat.START));
    // performIdentifierAction runs a menu item's action as a tap on it would, without touching the
    // drawer's views.
    binding.navView.getMenu().performIdentifierAction(R.id.rate_btn, 0);
    assertTrue(next().getDataString().endsWith("id=com.teldato.recoverdeletedmessages"));
    binding.navView.getMenu().performIdentifierAction(R.id.share_btn, 0);
    assertEquals(Intent.ACTION_CHOOSER, next().getAction());
    binding.navView.getMenu().performIdentifierAction(R.id.privacy, 0);
    assertEquals("https://docs.example/privacy-policy", next().getDataString());

    // The support mail stays premium-only: unpaid, a typed message is not sent.
    binding.navView.getMenu().performIdentifierAction(R.id.customerSupport, 0);
    Dialog support = ShadowDialog.getLatestDialog();
    ((EditText) support.findViewById(R.id.enterText_support)).setText("help");
    support.findViewById(R.id.send).performClick();
    assertTrue(support.isShowing());
    // Nothing was started, so no mail app was asked to send the message.
    assertNull(next());

    Dialog help = clickForDialog(binding.toolbarView.questionIcon);
    help.findViewById(R.id.got_it_btn).performClick();
    assertFalse(help.isShowing());

    binding.toolbarView.menuIcon.performClick();
    idle(300);
    // A popup window is not in the activity's view tree, so the test reads WindowManagerGlobal's
    // private list of every attached window root; the last one is the newest window, the popup.
    @SuppressWarnings("unchecked")
    List<View> roots = ReflectionHelpers.getField(
        ReflectionHelpers.callStaticMethod(
            Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews");
    ListView popupList = findList(roots.get(roots.size() - 1));
    // The first popup item opens the same privacy page as the drawer item.
    popupList.performItemClick(popupList.getChildAt(0), 0, 0);
    assertEquals("https://docs.example/privacy-policy", next().getDataString());

    binding.toolbarView.noAds.performClick();
    assertEquals(activity.getString(R.string.please_wait), ShadowToast.getTextOfLatestToast());

    activity.onBackPressed();
    Dialog exit = ShadowDialog.getLatestDialog();
    // goBack only closes the dialog; the activity keeps running.
    exit.findViewById(R.id.goBack).performClick();
    assertFalse(activity.isFinishing());
    activity.onBackPressed();
    ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
    assertTrue(activity.isFinishing());
  }

  /**
   * Depth-first search from view; returns the first ListView met, or null when the tree has none.
   */
  private static ListView findList(View view) {
    if (view instanceof ListView) {
      return (ListView) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        ListView found = findList(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Test
  public void setNavViewSetsTitleAndOneHighlight() {
    String[] titles = {"Home", "Messages Recovery", "Statuses", "Video Reels", "Stickers"};
    // Expected highlight per page: pages 0 and 1 both show the message selector, page 2 shows
    // none, pages 3 and 4 show their own.
    View[] selectors = {binding.navigationView.navMessageSelector,
        binding.navigationView.navMessageSelector, null,
        binding.navigationView.navShortSelector, binding.navigationView.navStickerSelector};
    for (int page = 0; page < 5; page++) {
      activity.setNavView(page);
      assertEquals(titles[page], binding.toolbarView.toolbarTitle.getText().toString());
      int visible = 0;
      for (View selector : new View[] {binding.navigationView.navMessageSelector,
          binding.navigationView.navShortSelector, binding.navigationView.navStickerSelector}) {
        if (selector.getVisibility() == View.VISIBLE) {
          visible++;
          assertEquals(selectors[page], selector);
        }
      }
      // At most one selector is visible, and exactly one when the page has one.
      assertEquals(selectors[page] == null ? 0 : 1, visible);
    }
    // An index past the five pages still takes the last title but lights no selector.
    activity.setNavView(7);
    assertEquals("Stickers", binding.toolbarView.toolbarTitle.getText().toString());
    assertEquals(View.GONE, binding.navigationView.navStickerSelector.getVisibility());
  }

  @Test
  public void backAndTabNumberReturnToTheGrid() throws Exception {
    activity.openChat();
    activity.onBackPressed();
    assertEquals(0, binding.viewpager.getCurrentItem());
    assertEquals("Home", binding.toolbarView.toolbarTitle.getText().toString());

    activity.openChat();
    // A new intent with TABNUMBER 0 brings the pager back to the grid from the chat page.
    controller.newIntent(new Intent(activity, HomeActivity.class).putExtra("TABNUMBER", 0));
    idle(200);
    assertEquals(0, binding.viewpager.getCurrentItem());
    // With TABNUMBER 1 the pager moves at once, with no idling between.
    controller.newIntent(new Intent(activity, HomeActivity.class).putExtra("TABNUMBER", 1));
    assertEquals(1, binding.viewpager.getCurrentItem());
  }
}
