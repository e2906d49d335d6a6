/*
 * Runs one activity under Robolectric as a device would, then reports what it shows. The activity
 * comes from the package's launch intent or from the "activity" system property, with string
 * extras taken from "extras". After setup the main looper is idled for about three seconds. Then
 * the visible texts of the window and of the latest showing dialog are printed, followed by the
 * next started intent, and the decor view is drawn into a PNG at the "png" path.
 */
package com.teldato.recoverdeletedmessages;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: starts the launcher activity (or -Dactivity=NAME, relative to the
 * app's package, with -Dextras="key=value;key=value" as string extras) the way Android does, lets
 * it run, prints the texts on the screen and the activity it starts next, and saves a PNG
 * (-Dpng=FILE, default target/screen.png). Not one of the tests: the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

  @Test
  public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // An empty or missing "activity" property means the launcher activity is started.
    String name = System.getProperty("activity", "");
    Intent intent;
    if (name.isEmpty()) {
      intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    } else {
      // A name starting with "com." is taken whole. Any other name has one leading dot dropped and
      // is appended to the package name, so ".ui.activities.HomeActivity" and
      // "ui.activities.HomeActivity" both become the package name plus
      // ".ui.activities.HomeActivity".
      String cls = name.startsWith("com.")
          ? name : context.getPackageName() + "." + name.replaceFirst("^\\.", "");
      intent = new Intent().setClassName(context, cls);
    }
    // Pairs are split on ';' and then on the first '='. A pair with no '=' or with '=' first is
    // skipped, and so is the single empty string an unset property gives. The key is trimmed but
    // the value is not, so "a=1; b= 2" gives "a" with "1" and "b" with " 2".
    for (String pair : System.getProperty("extras", "").split(";")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        intent.putExtra(pair.substring(0, eq).trim(), pair.substring(eq + 1));
      }
    }
    // Class.forName fails if the resolved name has no class, and asSubclass fails if that class is
    // not an Activity.
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
    Activity activity = controller.setup().get();
    // Thirty rounds of a real 100 ms sleep, each followed by idling the main looper, give
    // background work about three seconds to post its results to the screen before anything is
    // printed.
    for (int i = 0; i < 30; i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
    System.out.println("== activity: " + activity.getClass().getName());
    View root = activity.getWindow().getDecorView();
    printTexts(root);
    // Only the most recent dialog is printed, and only while it is still showing.
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      System.out.println("== dialog:");
      printTexts(dialog.getWindow().getDecorView());
    }
    // A null intent means the activity started nothing, and it is printed as "nothing".
    Intent next = shadowOf(activity).getNextStartedActivity();
    System.out.println("== starts next: " + (next == null ? "nothing" : next));

    File png = new File(System.getProperty("png", "target/screen.png"));
    // Each side is at least 1 pixel because Bitmap.createBitmap rejects a zero width or height,
    // which a decor view that was never laid out would have.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
        Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("== screen saved: " + png.getAbsolutePath());
  }

  /**
   * Walks the tree depth first and prints each visible TextView's trimmed text on one line, with
   * newlines turned into spaces; blank texts are skipped. A view that is not VISIBLE ends the walk
   * for its whole subtree, so texts inside a hidden group never print.
   */
  private static void printTexts(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.toString().trim().length() > 0) {
        System.out.println("  " + text.toString().trim().replace('\n', ' '));
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        printTexts(group.getChildAt(i));
      }
    }
  }
}
