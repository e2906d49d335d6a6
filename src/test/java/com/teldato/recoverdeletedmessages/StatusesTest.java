/*
 * Drives the status features against real files in the two status folders held by
 * WhatsAppStatusManager. Each test starts from empty folders and a cleared manager instance, then
 * writes status files with chosen modification times. It then hosts StatusFragment in a plain
 * AppCompatActivity and inspects its adapter, grid rows and the intents that clicks start. Those
 * intents are fed to PictureViewActivity and VideoDetailActivity to check viewing, saving and
 * sharing. Other tests check which folder is read and that the remaining status screens build.
 */
package com.teldato.recoverdeletedmessages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teldato.recoverdeletedmessages.entity.StoryModel;
import com.teldato.recoverdeletedmessages.managers.WhatsAppStatusManager;
import com.teldato.recoverdeletedmessages.notification.PermissionActivity;
import com.teldato.recoverdeletedmessages.notificationmedia.PictureViewActivity;
import com.teldato.recoverdeletedmessages.statuswork.VideoDetailActivity;
import com.teldato.recoverdeletedmessages.ui.activities.DeletedStatusActivity;
import com.teldato.recoverdeletedmessages.ui.fragments.StatusFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 8: the status grid, the picture and video views, and the other status screens. */
@RunWith(RobolectricTestRunner.class)
public class StatusesTest {

  /**
   * Both folders come from the manager's static constants; the setup derives the storage root from
   * the first of them.
   */
  private final File oldFolder = WhatsAppStatusManager.STATUS_DIRECTORY;
  private final File newFolder = WhatsAppStatusManager.STATUS_DIRECTORY_NEW;

  @Before
  public void emptyStorage() throws Exception {
    // The status folders are fixed when the class loads: make their root this test's storage,
    // as on a device, and start with no status files and no roots FileProvider kept.
    ShadowEnvironment.setExternalStorageDirectory(
        oldFolder.getParentFile().getParentFile().getParentFile().toPath());
    // Each folder's files are removed before the folder itself, since a folder with contents is
    // not deleted. listFiles gives null for a folder that does not exist, and the loop guard
    // allows that.
    for (File folder : new File[] {oldFolder, newFolder}) {
      File[] files = folder.listFiles();
      for (int i = 0; files != null && i < files.length; i++) {
        files[i].delete();
      }
      folder.delete();
    }
    // Clearing the static instance keeps a manager built by an earlier test from carrying into
    // this one.
    WhatsAppStatusManager.instance = null;
    TestSupport.freshFileProvider();
  }

  /**
   * Creates the folder if needed, writes the bytes and sets the modification time, which decides
   * the grid's order. The file is returned for tests that need its path.
   */
  private static File place(File folder, String name, long modified, byte[] bytes)
      throws Exception {
    folder.mkdirs();
    File file = new File(folder, name);
    Files.write(file.toPath(), bytes);
    file.setLastModified(modified);
    return file;
  }

  /**
   * Encodes a 40 by 30 bitmap of a single colour as JPEG at quality 90. Its width of 40 is what
   * the picture view must report after decoding.
   */
  private static byte[] jpeg() {
    Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(0xffff0000);
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    return out.toByteArray();
  }

  /** Shows the status page in an activity and returns its grid, laid out. */
  private static RecyclerView statusGrid(StatusFragment fragment) throws Exception {
    // commitNow attaches the fragment synchronously into the host's content view, so its views
    // exist before TestSupport.idle runs and the grid field is read.
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    host.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, fragment).commitNow();
    TestSupport.idle(100);
    return fragment.statusRecyclerView;
  }

  /**
   * Reduces each StoryModel in the adapter data to its file name, so order can be compared without
   * full paths.
   */
  private static List<String> names(List<Object> stories) {
    List<String> names = new ArrayList<>();
    for (Object story : stories) {
      names.add(new File(((StoryModel) story).getPath()).getName());
    }
    return names;
  }

  @Test
  public void gridListsNewestFirstAndPictureOpensInPictureView() throws Exception {
    // The clip is newer (2,000,000 ms against 1,000,000 ms), so newest first puts clip.mp4 at
    // position 0 and picture.jpg at position 1.
    place(oldFolder, "picture.jpg", 1_000_000L, jpeg());
    place(oldFolder, "clip.mp4", 2_000_000L, new byte[] {1, 2, 3});
    StatusFragment fragment = new StatusFragment();
    RecyclerView grid = statusGrid(fragment);

    assertEquals(View.GONE, fragment.statusPlaceHolder.getVisibility());
    assertEquals(List.of("clip.mp4", "picture.jpg"), names(fragment.mStatusAdapter.stData));
    assertEquals(2, grid.getChildCount());
    // Only the video row shows the play sign; the picture row keeps it INVISIBLE rather than GONE.
    assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.video_play_sign).getVisibility());
    assertEquals(View.INVISIBLE, grid.getChildAt(1).findViewById(R.id.video_play_sign).getVisibility());

    // Clicking the picture row at position 1 must start PictureViewActivity with the file's
    // absolute path under the "path" extra.
    grid.getChildAt(1).performClick();
    Intent open = shadowOf(fragment.requireActivity()).getNextStartedActivity();
    assertEquals(PictureViewActivity.class.getName(), open.getComponent().getClassName());
    assertEquals(new File(oldFolder, "picture.jpg").getAbsolutePath(), open.getStringExtra("path"));
    PictureViewActivity picture = Robolectric.buildActivity(PictureViewActivity.class, open).setup().get();
    // The zoomable view loads its tiles once it is drawn.
    View screen = picture.getWindow().getDecorView();
    // One draw pass starts the tile loading. Up to 50 rounds of idle(100) then wait until the view
    // reports that it is ready.
    screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
    for (int i = 0; i < 50 && !picture.binding.imageView.isReady(); i++) {
      TestSupport.idle(100);
    }
    assertEquals("Status", picture.binding.toolbarView.toolbarTitle.getText().toString());
    // A source width of 40 shows the view decoded the JPEG that was placed in the folder.
    assertEquals(40, picture.binding.imageView.getSWidth());
    assertTrue(picture.binding.imageView.isReady());
    assertEquals(View.GONE, picture.binding.progressBar.getVisibility());
  }

  @Test
  public void videoOpensInVideoViewWhereDownloadCopiesAndShareOffersIt() throws Exception {
    byte[] video = {7, 8, 9, 10};
    // Only the new folder has a file, so the grid reads from it. The same four bytes are checked
    // again in the saved copy and in the shared file's size.
    place(newFolder, "clip.mp4", 2_000_000L, video);
    StatusFragment fragment = new StatusFragment();
    statusGrid(fragment).getChildAt(0).performClick();
    Intent open = shadowOf(fragment.requireActivity()).getNextStartedActivity();
    assertEquals(VideoDetailActivity.class.getName(), open.getComponent().getClassName());
    VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, open).setup().get();

    // Download must copy the file byte for byte into exactly one file under the external cache
    // folder and confirm it with a toast.
    detail.findViewById(R.id.Download).performClick();
    File[] saved = new File(detail.getExternalCacheDir(), "WhatsDeleted/WhatsDeleted Images").listFiles();
    assertEquals(1, saved.length);
    assertArrayEquals(video, Files.readAllBytes(saved[0].toPath()));
    assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());

    // Share starts a chooser that wraps an ACTION_SEND intent. Its EXTRA_STREAM URI is then
    // queried through the content resolver for the display name and a size of 4 bytes.
    detail.findViewById(R.id.Share).performClick();
    Intent chooser = shadowOf(detail).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
    // Another app can resolve it: the app's provider names the status file and its size.
    try (Cursor file = detail.getContentResolver().query(stream, null, null, null, null)) {
      assertTrue(file.moveToFirst());
      assertEquals("clip.mp4", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
      assertEquals(video.length, file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
    }
  }

  @Test
  public void noStatusFilesShowThePlaceholder() throws Exception {
    StatusFragment fragment = new StatusFragment();
    // Empty folders give an adapter with zero items and leave the placeholder visible.
    assertEquals(0, statusGrid(fragment).getAdapter().getItemCount());
    assertEquals(View.VISIBLE, fragment.statusPlaceHolder.getVisibility());
  }

  @Test
  public void olderFolderWinsAndTheNewOneIsReadWhenItIsMissing() throws Exception {
    // With only the new folder present, its file is listed. Once the old folder gets a file, only
    // the old folder is read and new.jpg drops out, so the choice follows what exists when getData
    // is called.
    place(newFolder, "new.jpg", 1_000L, new byte[] {1});
    assertEquals(List.of("new.jpg"), names(WhatsAppStatusManager.getInstance().getData()));
    place(oldFolder, "old.jpg", 1_000L, new byte[] {1});
    assertEquals(List.of("old.jpg"), names(WhatsAppStatusManager.getInstance().getData()));
  }

  @Test
  public void deletedStatusAndPermissionScreensOpen() {
    // Builds the deleted-status screen with no extras and expects its title and exactly two
    // laid-out rows.
    DeletedStatusActivity deleted = Robolectric.buildActivity(DeletedStatusActivity.class).setup().get();
    assertEquals("Download Status", deleted.binding.toolbarView.toolbarTitle.getText().toString());
    assertEquals(2, deleted.binding.deletedStatusListRV.getChildCount());

    // The permission screen only has to build and show a non-empty content view.
    PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
    assertTrue(permission.findViewById(android.R.id.content).isShown());
    assertTrue(((android.view.ViewGroup) permission.findViewById(android.R.id.content)).getChildCount() > 0);
  }
}
