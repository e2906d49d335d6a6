/*
 * Tests of the short-video page, the swipe player and the video preview against a local
 * VideoServer. Before each test six two-byte files are served from a temporary folder and the app
 * is pointed at the server through the video.server.url system property; afterwards the server
 * stops and the property is cleared. downloadService plays the device's download service on its
 * own thread: it takes the newest request from ShadowDownloadManager, fetches it from the server
 * into its destination and sets its status. Saved files are compared byte for byte with the served
 * ones; snackbars, dialogs and started intents cover the rest.
 */
package com.teldato.recoverdeletedmessages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.teldato.recoverdeletedmessages.ui.activities.SwipeableVideoActivity;
import com.teldato.recoverdeletedmessages.ui.activities.VideoPreviewActivity;
import com.teldato.recoverdeletedmessages.ui.fragments.ShortFragment;
import com.teldato.recoverdeletedmessages.ui.fragments.VidoeDetailBSFragment;
import com.teldato.recoverdeletedmessages.utils.VideosUrlsList;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import videoserver.VideoServer;

/** Issue 9: short videos from the video server, the swipe player and the preview's sheet. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideosTest {

  /**
   * A fresh folder per test, removed after it.
   */
  @Rule public TemporaryFolder temp = new TemporaryFolder();
  private File videos;
  private VideoServer server;

  @Before
  public void serveSixVideos() throws Exception {
    TestSupport.freshSnackbars();
    TestSupport.freshFileProvider();
    videos = temp.newFolder("videos");
    // File i holds the bytes i and 42, so each video's content differs and a download can be
    // matched to its source.
    for (int i = 0; i < 6; i++) {
      Files.write(new File(videos, "v" + i + ".mp4").toPath(), new byte[] {(byte) i, 42});
    }
    server = VideoServer.start(videos, 0);
    System.setProperty("video.server.url", server.baseUrl());
    // The shared URL list is a singleton that outlives a test; it is emptied so URLs of an earlier
    // server do not carry over.
    VideosUrlsList.INSTANCE.getVideoList().clear();
  }

  @After
  public void stopServer() {
    server.stop();
    System.clearProperty("video.server.url");
  }

  /** Shows the short-video page in an activity once the server has answered. */
  private static ShortFragment shortPage() throws Exception {
    // A plain activity hosts the page; commitNow attaches it before the wait starts.
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ShortFragment page = new ShortFragment();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    TestSupport.idle(1000);
    return page;
  }

  private static Thread downloadService(Context context, AtomicReference<Uri> fetched) {
    // Shorthand for a download that succeeds with no hold: a latch at zero lets await return at
    // once.
    return downloadService(context, fetched, DownloadManager.STATUS_SUCCESSFUL, new CountDownLatch(0));
  }

  /**
   * Plays the device's download service for the next request: fetches its URL into its
   * destination and, once {@code finish} is counted down (or after 3 s), marks it with
   * {@code status}; the fetched URL goes to {@code fetched}.
   */
  private static Thread downloadService(Context context, AtomicReference<Uri> fetched, int status,
      CountDownLatch finish) {
    ShadowDownloadManager manager =
        shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
    // Counted before the thread starts, so the request made by the following click is the one
    // detected.
    int before = manager.getRequestCount();
    Thread service = new Thread(() -> {
      ShadowDownloadManager.ShadowRequest request = null;
      try {
        // Polls up to 100 times every 20 ms, about 2 s; if no request arrives it takes the newest
        // existing one anyway, and when there is none the exception is printed and no status is
        // set.
        for (int i = 0; i < 100 && manager.getRequestCount() == before; i++) {
          Thread.sleep(20);
        }
        request = Shadow.extract(manager.getRequest(manager.getRequestCount() - 1));
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
          File to = new File(request.getDestination().getPath());
          // The destination folder may not exist yet, so it is created before writing.
          to.getParentFile().mkdirs();
          Files.write(to.toPath(), in.readAllBytes());
        }
        fetched.set(request.getUri());
        // Holding here keeps the download unfinished, so a test can check the progress stays up
        // meanwhile.
        finish.await(3, TimeUnit.SECONDS);
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        // The app waits on a background thread until the download is reported done.
        if (request != null) {
          request.setStatus(status);
        }
      }
    });
    service.start();
    return service;
  }

  /** Runs the main looper until {@code done} holds, for at most about 5 s. */
  private static void idleUntil(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      TestSupport.idle(50);
    }
  }

  /** Issue 20: the screen keeps running, its progress shown, until the download is done. */
  private static void progressShowsUntilTheServiceFinishes(CountDownLatch finish, Thread service)
      throws InterruptedException {
    // The progress dialog must already show while the service still holds the download.
    AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(progress.isShowing());
    finish.countDown();
    service.join(5000);
    // join waits at most 5 s; the dialog then gets up to about 5 s more of looper time to close.
    idleUntil(() -> !progress.isShowing());
    assertFalse(progress.isShowing());
  }

  private byte[] served(String url) throws Exception {
    // Maps a served URL to its file: a URL ending in v3.mp4 reads v3.mp4 from the videos folder.
    return Files.readAllBytes(new File(videos, Uri.parse(url).getLastPathSegment()).toPath());
  }

  @Test
  public void pageListsServerVideosLoadsMoreRefreshesAndOpensThePlayer() throws Exception {
    ShortFragment page = shortPage();
    List<String> all = page.getMAllShortVideos();
    // All six URLs come from the server.
    assertEquals(6, all.size());
    assertTrue(all.get(0).startsWith(server.baseUrl()));
    // Four videos are shown first, plus one row holding the load-more button.
    assertEquals(4 + 1, page.mAdapter.getItemCount());

    page.binding.recycleView.findViewById(R.id.loadMore).performClick();
    // One load-more click adds four more: 8 videos plus the button row.
    assertEquals(8 + 1, page.mAdapter.getItemCount());

    // SwipeRefreshLayout keeps its listener in a private field; it is read by reflection and
    // called so a refresh runs without a swipe gesture.
    Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
    refresh.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) refresh.get(page.binding.swipeRefreshLayoutVideos)).onRefresh();
    // A refresh goes back to the first four.
    assertEquals(4 + 1, page.mAdapter.getItemCount());

    // Lets the rebuilt rows be laid out before one of them is clicked.
    TestSupport.idle(100);
    page.binding.recycleView.getChildAt(1).performClick();
    Intent player = shadowOf(page.requireActivity()).getNextStartedActivity();
    assertEquals(SwipeableVideoActivity.class.getName(), player.getComponent().getClassName());
    assertTrue(all.contains(player.getStringExtra("ShortVideoURL")));
  }

  @Test
  public void playerDownloadsTheVideoOnScreen() throws Exception {
    ShortFragment page = shortPage();
    page.binding.recycleView.getChildAt(0).performClick();
    Intent open = shadowOf(page.requireActivity()).getNextStartedActivity();
    SwipeableVideoActivity player = Robolectric.buildActivity(SwipeableVideoActivity.class, open).setup().get();
    List<String> pages = player.getVideoList();
    assertEquals(open.getStringExtra("ShortVideoURL"), pages.get(0));
    // The first page is the clicked video; the loop finds the first later page with a different
    // URL, so the download can only match the page on screen. It assumes such a page exists, or
    // the index runs past the list.
    int shown = 1;
    while (pages.get(shown).equals(pages.get(0))) {
      shown++;
    }
    player.binding.videoViewPager.setCurrentItem(shown, false);

    AtomicReference<Uri> fetched = new AtomicReference<>();
    CountDownLatch finish = new CountDownLatch(1);
    // Started before the click so it sees the download request as soon as it is made.
    Thread service = downloadService(player, fetched, DownloadManager.STATUS_SUCCESSFUL, finish);
    player.findViewById(R.id.actionDownload).performClick();
    progressShowsUntilTheServiceFinishes(finish, service);
    // The request is for the page on screen, and the saved file matches the served one.
    assertEquals(pages.get(shown), fetched.get().toString());
    assertArrayEquals(served(pages.get(shown)),
        Files.readAllBytes(new File(player.getPathAfterDownload()).toPath()));
  }

  @Test
  public void serverDownShowsTheErrorSnackbar() throws Exception {
    // Stopped before the page loads, so its request to the server fails.
    server.stop();
    ShortFragment page = shortPage();
    TextView snackbar = page.requireActivity().findViewById(com.google.android.material.R.id.snackbar_text);
    assertNotNull(snackbar);
    assertTrue(snackbar.getText().toString().contains("127.0.0.1"));
    assertEquals(View.GONE, page.binding.progressBar.getVisibility());
  }

  @Test
  public void serverErrorAnswerShowsTheErrorSnackbar() throws Exception {
    // A base URL under a path the server does not have, so it answers with an error instead of the
    // list.
    System.setProperty("video.server.url", server.baseUrl() + "missing/");
    ShortFragment page = shortPage();
    TextView snackbar = page.requireActivity().findViewById(com.google.android.material.R.id.snackbar_text);
    assertTrue(snackbar.getText().toString().startsWith("error"));
  }

  @Test
  public void loadMoreAddsFourAtATimeAndWrapsAfterThirtySix() throws Exception {
    ShortFragment page = shortPage();
    View loadMore = page.binding.recycleView.findViewById(R.id.loadMore);
    for (int i = 0; i < 8; i++) {
      loadMore.performClick();
    }
    // Traced: 4 to start plus 8 clicks of 4 makes 36.
    assertEquals(36, page.getLoadVideos());
    assertEquals(36 + 1, page.mAdapter.getItemCount());
    loadMore.performClick();
    // The ninth click resets the counter to 4, while the list keeps growing to 40 videos plus the
    // button row.
    assertEquals(4, page.getLoadVideos());
    assertEquals(40 + 1, page.mAdapter.getItemCount());
  }

  @Test
  public void previewPlaysItsVideoAndItsSheetOffersRepostShareAndSave() throws Exception {
    String url = server.baseUrl() + "v3.mp4";
    VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class,
        new Intent().putExtra("ShortVideoURL", url)).setup().get();
    // The player's current item is the URL it was opened with.
    assertEquals(url, preview.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());

    preview.getBinding().actionFab.performClick();
    // Lets the bottom sheet's dialog show after the action button is clicked.
    TestSupport.idle(100);
    VidoeDetailBSFragment sheet = preview.getMyActionBSFragment();
    assertTrue(sheet.getDialog().isShowing());
    List<String> offers = new ArrayList<>();
    for (TextView option : new TextView[] {sheet.getBinding().repostWhatsappTv,
        sheet.getBinding().shareVideoTv, sheet.getBinding().saveToGalleryTv}) {
      offers.add(option.getText().toString());
    }
    assertEquals(List.of("Repost on WhatsApp", "Share video", "Save to gallery"), offers);

    AtomicReference<Uri> fetched = new AtomicReference<>();
    // Succeeds at once with no latch to hold, so only the thread's end is waited for.
    Thread service = downloadService(preview, fetched);
    sheet.getBinding().saveToGalleryTv.performClick();
    service.join(5000);
    assertEquals(url, fetched.get().toString());
    assertArrayEquals(served(url), Files.readAllBytes(new File(preview.getPathAfterDownload()).toPath()));
  }

  /** Issue 13: "Repost on WhatsApp" hands the downloaded file to WhatsApp. */
  @Test
  public void previewRepostSendsTheDownloadedVideoToWhatsApp() throws Exception {
    String url = server.baseUrl() + "v2.mp4";
    VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class,
        new Intent().putExtra("ShortVideoURL", url)).setup().get();
    // As on a device, the public Downloads folder lies in external storage.
    ShadowEnvironment.setExternalStorageDirectory(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
    // A package named com.whatsapp is registered with the shadow package manager, so a lookup of
    // it by the app finds it installed.
    PackageInfo whatsApp = new PackageInfo();
    whatsApp.packageName = "com.whatsapp";
    shadowOf(preview.getPackageManager()).installPackage(whatsApp);
    preview.getBinding().actionFab.performClick();
    TestSupport.idle(100);

    Thread service = downloadService(preview, new AtomicReference<>());
    preview.getMyActionBSFragment().getBinding().repostWhatsappTv.performClick();
    service.join(5000);
    // The send starts after the download finishes on a background thread, so the test idles until
    // an intent appears; peek leaves it for the next line to read.
    idleUntil(() -> shadowOf(preview).peekNextStartedActivity() != null);
    Intent send = shadowOf(preview).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("com.whatsapp", send.getPackage());
    File downloaded = new File(preview.getPathAfterDownload());
    // The file goes out as a content URI from the app's FileProvider authority, not as a file
    // path.
    assertEquals(FileProvider.getUriForFile(preview, "com.teldato.recoverdeletedmessages.provider", downloaded),
        send.getParcelableExtra(Intent.EXTRA_STREAM));
    assertArrayEquals(served(url), Files.readAllBytes(downloaded.toPath()));
  }

  /** Issue 20: a failed download ends the wait and its progress, and reposts nothing. */
  @Test
  public void previewFailedDownloadEndsTheProgressAndRepostsNothing() throws Exception {
    VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class,
        new Intent().putExtra("ShortVideoURL", server.baseUrl() + "v1.mp4")).setup().get();
    PackageInfo whatsApp = new PackageInfo();
    whatsApp.packageName = "com.whatsapp";
    shadowOf(preview.getPackageManager()).installPackage(whatsApp);
    preview.getBinding().actionFab.performClick();
    TestSupport.idle(100);

    CountDownLatch finish = new CountDownLatch(1);
    // The service reports failure once the latch is counted down.
    Thread service = downloadService(preview, new AtomicReference<>(), DownloadManager.STATUS_FAILED, finish);
    preview.getMyActionBSFragment().getBinding().repostWhatsappTv.performClick();
    progressShowsUntilTheServiceFinishes(finish, service);
    // After the failure nothing is started, so nothing was passed on.
    assertNull(shadowOf(preview).getNextStartedActivity());
  }

  /** Issue 20: back from the background, the preview plays again from where it was. */
  @Test
  public void previewPlaysAgainWhereItWasAfterTheBackground() throws Exception {
    String url = server.baseUrl() + "v4.mp4";
    ActivityController<VideoPreviewActivity> screen = Robolectric.buildActivity(VideoPreviewActivity.class,
        new Intent().putExtra("ShortVideoURL", url)).setup();
    VideoPreviewActivity preview = screen.get();
    // 1234 ms in, then a full trip to the background and back.
    preview.getPlayer().seekTo(1234);
    screen.pause().stop().restart().start().resume();
    // The same player object is attached to the view again, with the same item and position.
    assertSame(preview.getPlayer(), preview.getBinding().videoView.getPlayer());
    assertEquals(url, preview.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    assertEquals(1234, preview.getPlayer().getCurrentPosition());
  }

  /** Issue 20: a page kept for an ad shows no video of the page its holder was recycled from. */
  @Test
  public void playerAdPageShowsNoEarlierVideo() throws Exception {
    ShortFragment page = shortPage();
    page.binding.recycleView.getChildAt(0).performClick();
    SwipeableVideoActivity player = Robolectric.buildActivity(SwipeableVideoActivity.class,
        shadowOf(page.requireActivity()).getNextStartedActivity()).setup().get();
    // Moving through pages 1 to 5, each followed by a short idle, has pages bound and holders
    // recycled along the way.
    for (int i = 1; i <= 5; i++) {
      player.binding.videoViewPager.setCurrentItem(i, false);
      TestSupport.idle(50);
    }
    // ViewPager2 keeps its pages in an inner RecyclerView, its first child.
    RecyclerView pages = (RecyclerView) player.binding.videoViewPager.getChildAt(0);
    View ad = pages.findViewHolderForAdapterPosition(5).itemView;
    assertNull(((PlayerView) ad.findViewById(R.id.videoView)).getPlayer());
  }
}
