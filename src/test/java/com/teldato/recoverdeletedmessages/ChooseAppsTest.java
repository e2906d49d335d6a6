/*
 * Robolectric tests of AllAppsDisplayActivity, the screen for picking which launcher apps to
 * monitor, and of the ordering done by the notification Utils.sortApps. setUp resets the database
 * and installs four fake launcher apps. open starts the screen and keeps its RecyclerView in list,
 * which row and names then read, so open must run before either of them. stored reads the selected
 * packages back from the database in sorted order, so the checks do not depend on insertion order.
 */
package com.teldato.recoverdeletedmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldato.recoverdeletedmessages.notification.AppDatabase;
import com.teldato.recoverdeletedmessages.notification.AppListAdapter;
import com.teldato.recoverdeletedmessages.notification.AppsInfo;
import com.teldato.recoverdeletedmessages.notification.SelectedApps;
import com.teldato.recoverdeletedmessages.notification.Utils;
import com.teldato.recoverdeletedmessages.ui.activities.AllAppsDisplayActivity;
import com.teldato.recoverdeletedmessages.ui.activities.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Job 3: the launcher apps to monitor, stored as SelectedApps rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChooseAppsTest {

  private RecyclerView list;

  @Before
  public void setUp() throws Exception {
    TestSupport.freshDatabase();
    // With the app's own launcher entry, these four make the five rows that the item count of 5
    // below expects.
    launcherApp("Telegram", "org.telegram.messenger");
    launcherApp("Skype", "com.skype.raider");
    launcherApp("WhatsApp", "com.whatsapp");
    launcherApp("Signal", "org.thoughtcrime.securesms");
  }

  @Test
  public void checkedAppsAreStoredSearchFiltersAndNextOpensHome() throws Exception {
    AllAppsDisplayActivity activity = open();
    // Tapping the whole row and tapping only its checkbox both select an app; the idle lets the
    // database write finish before stored reads it.
    row("Telegram").performClick();
    row("Signal").findViewById(R.id.cb_app).performClick();
    TestSupport.idle(500);
    assertEquals(List.of("org.telegram.messenger", "org.thoughtcrime.securesms"), stored());

    // A second tap on Signal's checkbox unchecks it and removes its package from storage.
    row("Signal").findViewById(R.id.cb_app).performClick();
    TestSupport.idle(500);
    assertEquals(List.of("org.telegram.messenger"), stored());

    // On a device the filtering runs on a worker thread: the rows stay until its result is shown.
    Filter filter = ((AppListAdapter) list.getAdapter()).getFilter();
    ReflectionHelpers.callInstanceMethod(filter, "performFiltering",
        ClassParameter.from(CharSequence.class, "GRAM"));
    assertEquals(5, list.getAdapter().getItemCount());
    ((EditText) activity.findViewById(R.id.et_all_search)).setText("GRAM");
    TestSupport.idle(500);
    assertEquals(List.of("Telegram"), names());

    // With IS_FROM_MAIN false, Next must start HomeActivity and finish the picker.
    activity.findViewById(R.id.next).performClick();
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void storedAppsShowCheckedAndMessengersComeFirst() throws Exception {
    // Signal is stored as selected before the screen opens, so its checkbox has to start checked.
    AppDatabase.getAppDatabase().selectedAppsDao()
        .insert(new SelectedApps("Signal", "org.thoughtcrime.securesms", true));
    open();
    // WhatsApp and Skype lead as known messengers; the other three, Telegram included, follow in
    // alphabetical order of their labels.
    assertEquals(List.of("WhatsApp", "Skype", "Recover Deleted Messages", "Signal", "Telegram"),
        names());
    assertTrue(((CheckBox) row("Signal").findViewById(R.id.cb_app)).isChecked());
    assertFalse(((CheckBox) row("Telegram").findViewById(R.id.cb_app)).isChecked());
  }

  @Test
  public void sortAppsPutsTheKnownMessengersFirstInReverseOrder() {
    // com.whatsapp comes before com.facebook.orca in the input but after it in the result, while
    // the unknown packages keep their input order.
    List<AppsInfo> apps = List.of(app("com.a"), app("com.whatsapp"), app("com.b"),
        app("com.facebook.orca"));
    List<String> sorted = new ArrayList<>();
    for (AppsInfo info : Utils.sortApps(apps)) {
      sorted.add(info.getPname());
    }
    assertEquals(List.of("com.facebook.orca", "com.whatsapp", "com.a", "com.b"), sorted);
  }

  private AllAppsDisplayActivity open() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllAppsDisplayActivity.class)
        .putExtra("IS_FROM_MAIN", false);
    AllAppsDisplayActivity activity =
        Robolectric.buildActivity(AllAppsDisplayActivity.class, intent).setup().get();
    // The wait gives the app list time to load before the RecyclerView is looked up and read.
    TestSupport.idle(1000);
    list = activity.findViewById(R.id.rv_all_apps);
    return activity;
  }

  private View row(String name) {
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView label = list.getChildAt(i).findViewById(R.id.tv_app_name);
      if (label.getText().toString().equals(name)) {
        return list.getChildAt(i);
      }
    }
    throw new AssertionError("no row " + name + " in " + names());
  }

  private List<String> names() {
    List<String> names = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_app_name)).getText().toString());
    }
    return names;
  }

  private static List<String> stored() {
    List<String> packages = new ArrayList<>(
        AppDatabase.getAppDatabase().selectedAppsDao().getAllSelectedPackages());
    // A null comparator sorts the package names in natural String order.
    packages.sort(null);
    return packages;
  }

  /**
   * Installs a package with an activity answering MAIN with LAUNCHER, so the device treats it as a
   * launcher app shown under label.
   */
  private static void launcherApp(String label, String pkg) throws Exception {
    PackageInfo info = new PackageInfo();
    info.packageName = pkg;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = pkg;
    info.applicationInfo.nonLocalizedLabel = label;
    ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    pm.installPackage(info);
    ComponentName main = new ComponentName(pkg, pkg + ".Main");
    pm.addActivityIfNotPresent(main);
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    pm.addIntentFilterForActivity(main, launcher);
  }

  private static AppsInfo app(String pkg) {
    // The package string fills both text arguments, so getPname returns it unchanged for the
    // ordering check.
    return new AppsInfo(pkg, pkg, new ColorDrawable(), false);
  }
}
