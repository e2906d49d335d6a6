/*
 * Exercises the sticker features end to end under Robolectric. For the whole class, a local
 * VideoServer serves a pack folder of four small .webp files and a clip. Before each test, setUp
 * empties the sticker table and registers MediaStoreFolders as the media store. It also points
 * external storage at the parent of the public Pictures folder and grants storage permissions.
 * Tests start the splash and home screens, open the sticker page, and click through categories,
 * packs, downloads and the custom-pack screen. They play the device's part themselves: the
 * download service, the picker and media folder creation. Results are read back from the pack
 * folders under Pictures/StickerWhatsapp/Stickers and through CustomContentProvider.
 */
package com.teldato.recoverdeletedmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teldato.recoverdeletedmessages.dataBase.AppDataBase;
import com.teldato.recoverdeletedmessages.managers.StickerSharedPreferencesManager;
import com.teldato.recoverdeletedmessages.models.Pack;
import com.teldato.recoverdeletedmessages.notification.SharedPreferencesManager;
import com.teldato.recoverdeletedmessages.providers.CustomContentProvider;
import com.teldato.recoverdeletedmessages.sticker.ImageManipulation;
import com.teldato.recoverdeletedmessages.ui.activities.CustomStickerActivity;
import com.teldato.recoverdeletedmessages.ui.activities.HomeActivity;
import com.teldato.recoverdeletedmessages.ui.activities.SplashActivity;
import com.teldato.recoverdeletedmessages.ui.activities.StickerDetailsActivity;
import com.teldato.recoverdeletedmessages.ui.fragments.StickerFragment;
import com.teldato.recoverdeletedmessages.utils.PackHelper;
import com.teldato.recoverdeletedmessages.utils.TinyDB;
import com.teldato.recoverdeletedmessages.utils.Utils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import videoserver.VideoServer;

/** Issue 10: sticker packs (page 4 and its categories), adding a pack to WhatsApp, custom packs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StickerPacksTest {

  /**
   * The served root lives for the whole class: JUnit creates it before startServer and deletes it
   * after stopServer.
   */
  @ClassRule public static final TemporaryFolder SERVED = new TemporaryFolder();
  /**
   * Shared by all tests; it is started once in startServer and stopped in stopServer.
   */
  private static VideoServer server;

  private Application app;
  /**
   * The media store stub of the current test; its insert count is read after image conversion.
   */
  private MediaStoreFolders mediaStore;

  @BeforeClass
  public static void startServer() throws IOException {
    // Four files, 1.webp to 4.webp, each hold the text "sticker N", so a downloaded file can be
    // matched to its source by content.
    File pack = new File(SERVED.getRoot(), "stickers/love/red_hearts");
    assertTrue(pack.mkdirs());
    for (int i = 1; i <= 4; i++) {
      Files.write(new File(pack, i + ".webp").toPath(), ("sticker " + i).getBytes());
    }
    // Page 3, the short videos, is made next to page 4 and wants a video to list.
    Files.write(new File(SERVED.getRoot(), "clip.mp4").toPath(), new byte[16]);
    // The server's base URL is published in the system property video.server.url for the whole
    // class, and stopServer clears it again.
    server = VideoServer.start(SERVED.getRoot(), 0);
    System.setProperty("video.server.url", server.baseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
    System.clearProperty("video.server.url");
  }

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    TestSupport.freshSnackbars();
    TestSupport.freshDatabase();
    // The sticker table outlives a test in its singleton: empty it, so Splash fills it anew.
    AppDataBase.Companion.getDb().getOpenHelper().getWritableDatabase()
        .execSQL("DELETE FROM PackCetogry");
    // Registering MediaStoreFolders under MediaStore.AUTHORITY routes media store inserts to the
    // stub, which creates the folder and counts the call.
    mediaStore = Robolectric.setupContentProvider(MediaStoreFolders.class, MediaStore.AUTHORITY);
    // As on a device, the public folders lie in the external storage root.
    ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_PICTURES).getParentFile().toPath());
    // Storage and media-image permissions start out granted; the custom-pack permission test
    // denies them again.
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
  }

  @Test
  public void pageFourShowsCategoriesAndTheirPacks() throws Exception {
    startSplash(); // Splash runs at every start; openHome runs it again, which adds no packs
    ActivityController<HomeActivity> home = openHome();
    Fragment page = openStickerPage(home.get());
    RecyclerView categories = page.getView().findViewById(R.id.categoryRecylcerView);
    RecyclerView packs = page.getView().findViewById(R.id.recycler_view_stickers);
    // Eight categories are listed, and the first category's three packs show before any click.
    assertEquals(8, categories.getAdapter().getItemCount());
    assertEquals(Arrays.asList("Red Hearts", "Love Letters", "Hugs And Kisses"), texts(packs));

    categories.findViewHolderForAdapterPosition(1).itemView.performClick(); // Valentine
    TestSupport.idle(200);
    assertEquals(Arrays.asList("Cupid", "Be Mine"), texts(packs));

    // Clicking the second pack of the selected category must start StickerDetailsActivity.
    packs.findViewHolderForAdapterPosition(1).itemView.performClick();
    Intent next = shadowOf(home.get()).getNextStartedActivity();
    assertEquals(StickerDetailsActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void packIsFetchedAndOfferedToWhatsApp() throws Exception {
    Fragment page = openStickerPage(openHome().get());
    RecyclerView packs = page.getView().findViewById(R.id.recycler_view_stickers);
    packs.findViewHolderForAdapterPosition(0).itemView.performClick(); // Red Hearts
    Intent open = shadowOf(page.requireActivity()).getNextStartedActivity();
    StickerDetailsActivity details =
        Robolectric.buildActivity(StickerDetailsActivity.class, open).setup().get();

    // The premiumDialog view starts the pack download. playDownloadService then serves every
    // request from the local server and announces each completion.
    details.findViewById(R.id.premiumDialog).performClick();
    playDownloadService(details);

    // The pack "Red Hearts" is saved in a folder named "red hearts". Its stickers become emoji1 to
    // emoji4, and the tray icon is a copy of the first sticker.
    File folder = packFolder("red hearts");
    for (int i = 1; i <= 4; i++) {
      assertEquals("sticker " + i, read(new File(folder, "emoji" + i + ".webp")));
    }
    assertEquals("sticker 1", read(new File(folder, "icon.png")));
    // After the downloads, WhatsApp's enable intent carries the pack id, the provider authority
    // and the lower-case name.
    Intent enable = shadowOf(details).getNextStartedActivity();
    assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", enable.getAction());
    String id = enable.getStringExtra("sticker_pack_id");
    assertEquals(CustomContentProvider.AUTHORITY, enable.getStringExtra("sticker_pack_authority"));
    assertEquals("red hearts", enable.getStringExtra("sticker_pack_name"));

    ContentResolver resolver = app.getContentResolver();
    try (Cursor pack = resolver.query(providerUri("metadata/" + id), null, null, null, null)) {
      assertTrue(pack.moveToFirst());
      assertEquals("red hearts", pack.getString(pack.getColumnIndex("sticker_pack_name")));
      assertEquals("icon.png", pack.getString(pack.getColumnIndex("sticker_pack_icon")));
    }
    try (Cursor stickers = resolver.query(providerUri("stickers/" + id), null, null, null, null)) {
      assertEquals(4, stickers.getCount());
    }
    // Files are read, not closed: under Robolectric on Java 17, closing a descriptor fails
    // unless java.io is opened to it.
    InputStream in = resolver.openInputStream(providerUri("stickers_asset/" + id + "/emoji3.webp"));
    assertEquals("sticker 3", new String(in.readAllBytes()));
  }

  @Test
  public void customPackIsMadeAndListed() throws Exception {
    ActivityController<HomeActivity> home = openHome();
    Fragment page = openStickerPage(home.get());
    page.getView().findViewById(R.id.addCustomStickerBtn).performClick();
    Intent open = shadowOf(home.get()).getNextStartedActivity();
    // Home is paused and stopped while the custom screen runs and resumed at the end, as when
    // leaving and coming back. The pack list is read after that resume.
    home.pause().stop();

    ActivityController<CustomStickerActivity> controller =
        Robolectric.buildActivity(CustomStickerActivity.class, open).setup();
    CustomStickerActivity custom = controller.get();
    // The first dialog asks for the pack name. After Create, the latest dialog offers the gallery
    // for the tray icon.
    Dialog nameDialog = ShadowDialog.getLatestDialog();
    ((EditText) nameDialog.findViewById(R.id.etPackName)).setText("My Pack");
    nameDialog.findViewById(R.id.btnCreatePack).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.btnOpenGallery).performClick();
    // Each pick answers the picker intent that was just started: first a 300 by 200 icon, then two
    // 600 by 400 stickers.
    pick(custom, picture("icon", 300, 200));
    for (int i = 1; i <= 2; i++) {
      custom.findViewById(R.id.ivAddSticker).performClick();
      pick(custom, picture("p" + i, 600, 400));
    }
    // Two stickers are below the minimum of three, so OK shows the range message on screen and the
    // activity stays open.
    custom.findViewById(R.id.btnOK).performClick();
    TestSupport.idle(200);
    assertNotNull(findText(custom.getWindow().getDecorView(),
        "sticker pack sticker count should be between 3 to 30 inclusive"));
    assertFalse(custom.isFinishing());

    custom.findViewById(R.id.ivAddSticker).performClick();
    // The picker gives this single pick in the clip data too: it is still one sticker.
    Uri p3 = picture("p3", 600, 400);
    // The same URI in both the data and the clip data must count once. Three stickers pass the
    // check, and no emoji4.webp is written.
    Intent result = new Intent().setData(p3);
    result.setClipData(ClipData.newRawUri("", p3));
    shadowOf(custom).receiveResult(
        shadowOf(custom).getNextStartedActivity(), Activity.RESULT_OK, result);
    custom.findViewById(R.id.btnOK).performClick();
    assertTrue(custom.isFinishing());
    controller.pause().stop().destroy();

    home.start().resume();
    TestSupport.idle(300);
    RecyclerView packs = page.getView().findViewById(R.id.recycler_view_stickers);
    assertEquals(Arrays.asList("My Pack"), texts(packs));
    // The folder keeps the name as typed, with its icon and three non-empty sticker files.
    File folder = packFolder("My Pack");
    for (String file : new String[] {"icon.png", "emoji1.webp", "emoji2.webp", "emoji3.webp"}) {
      assertTrue(file, new File(folder, file).length() > 0);
    }
    assertFalse(new File(folder, "emoji4.webp").exists());
  }

  @Test
  public void customPackGoesToWhatsAppOnceTheMediaPermissionIsGranted() {
    // From API 33 on the storage permissions are never granted; only the media one is asked for.
    shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
    Pack pack = new Pack();
    pack.setId("my_pack");
    pack.setPackUrls(Arrays.asList("file:///sdcard/emoji1.webp", "file:///sdcard/emoji2.webp"));
    // The pack is handed over through the PackHelper singleton; the custom_sticker extra is what
    // the details screen is started with.
    PackHelper.getInstance().setPack(pack);
    StickerDetailsActivity details = Robolectric.buildActivity(StickerDetailsActivity.class,
        new Intent(app, StickerDetailsActivity.class).putExtra("custom_sticker", true)).setup().get();

    details.findViewById(R.id.premiumDialog).performClick();
    // The click must ask for READ_MEDIA_IMAGES alone. The grant is then replayed by calling
    // onRequestPermissionsResult with request code 133 and a granted result.
    String[] asked = shadowOf(details).getLastRequestedPermission().requestedPermissions;
    assertEquals(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES), Arrays.asList(asked));
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    details.onRequestPermissionsResult(133, asked, new int[] {PackageManager.PERMISSION_GRANTED});

    // Once the permission is granted, the enable intent follows; the id my_pack arrives as the
    // name "my pack".
    Intent enable = shadowOf(details).getNextStartedActivity();
    assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", enable.getAction());
    assertEquals("my pack", enable.getStringExtra("sticker_pack_name"));
  }

  @Test
  public void providerServesEachListedFolderByItsPosition() throws Exception {
    File folder = packFolder("second pack");
    assertTrue(folder.mkdirs());
    // Files are written in mixed order, along with two that are not stickers (icon.png and
    // notes.txt), to check filtering and ordering.
    for (String name : new String[] {"emoji10.webp", "emoji2.webp", "emoji1.webp", "icon.png",
        "notes.txt"}) {
      Files.write(new File(folder, name).toPath(), name.getBytes());
    }
    // Provider ids are 1-based positions in the stored sFolderList: "first pack" is 1 and "second
    // pack" is 2, even though only the second folder exists on disk.
    new TinyDB(app).putListString("sFolderList",
        new ArrayList<>(Arrays.asList("first pack", "second pack")));
    Robolectric.setupContentProvider(CustomContentProvider.class, CustomContentProvider.AUTHORITY);
    ContentResolver resolver = app.getContentResolver();

    // Every listed name becomes a metadata row; the last row has id "2" in column 0 and the folder
    // name in column 1.
    try (Cursor all = resolver.query(providerUri("metadata"), null, null, null, null)) {
      assertEquals(2, all.getCount());
      all.moveToLast();
      assertEquals("2", all.getString(0));
      assertEquals("second pack", all.getString(1));
    }
    // An id past the end of the list gives an empty cursor, not an error.
    try (Cursor none = resolver.query(providerUri("metadata/3"), null, null, null, null)) {
      assertEquals(0, none.getCount());
    }
    List<String> stickers = new ArrayList<>();
    try (Cursor cursor = resolver.query(providerUri("stickers/2"), null, null, null, null)) {
      while (cursor.moveToNext()) {
        stickers.add(cursor.getString(0));
      }
    }
    // Only emojiN.webp files are listed, ordered by their number: 1, 2, 10 rather than the text
    // order 1, 10, 2.
    assertEquals(Arrays.asList("emoji1.webp", "emoji2.webp", "emoji10.webp"), stickers);
    AssetFileDescriptor file =
        resolver.openAssetFileDescriptor(providerUri("stickers_asset/2/emoji10.webp"), "r");
    assertEquals("emoji10.webp", new String(file.createInputStream().readAllBytes()));
    // A file that is not a sticker, or a sticker under an id past the list, must fail with
    // FileNotFoundException.
    for (String refused : new String[] {"2/notes.txt", "3/emoji1.webp"}) {
      try {
        resolver.openAssetFileDescriptor(providerUri("stickers_asset/" + refused), "r");
        fail(refused);
      } catch (FileNotFoundException expected) {
      }
    }
  }

  @Test
  public void picturesAreScaledIntoThePackFolder() throws Exception {
    // A 1200 by 900 picture must come out as a 512 by 512 WebP under 100,000 bytes at
    // book/emoji1.webp, returned as its file URI.
    Uri sticker =
        ImageManipulation.convertImageToWebP(picture("big", 1200, 900), "book", "emoji1", app);
    File file = new File(packFolder("book"), "emoji1.webp");
    assertEquals(Uri.fromFile(file), sticker);
    assertTrue(file.length() > 0 && file.length() < 100_000);
    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
    assertEquals(512, bitmap.getWidth());
    assertEquals(512, bitmap.getHeight());

    Uri icon =
        ImageManipulation.convertIconTrayToWebP(picture("tray", 40, 40), "book", "icon", app);
    File iconFile = new File(packFolder("book"), "icon.png");
    assertEquals(Uri.fromFile(iconFile), icon);
    assertEquals(256, BitmapFactory.decodeFile(iconFile.getPath()).getWidth());
    assertEquals(1, mediaStore.inserts); // only the first call makes the folder
  }

  @Test
  public void customPacksAreKeptInOrderForTheCustomTabOnly() {
    StickerSharedPreferencesManager store = StickerSharedPreferencesManager.getInstance();
    // With nothing stored yet, the JSON read gives null, and the Custom tab still delivers an
    // empty list.
    assertNull(store.readStickerPackJSON());
    List<List<Pack>> given = new ArrayList<>();
    // Each getSubPacks call hands one list to the callback, which appends it to given, so indexes
    // 0, 1 and 2 hold the three calls' results in order.
    Utils.getSubPacks("Custom", given::add);
    assertEquals(0, given.get(0).size());

    ArrayList<Pack> packs = new ArrayList<>();
    for (String name : new String[] {"b pack", "a pack"}) {
      Pack pack = new Pack();
      pack.setId(name);
      pack.setPackUrls(Arrays.asList(name + "/1", name + "/2", name + "/3"));
      packs.add(pack);
    }
    // The packs are written as b pack then a pack. The Custom list keeps that order, while Love
    // gets none of them.
    store.writeStickerBookJSON(packs);
    Utils.getSubPacks("Custom", given::add);
    Utils.getSubPacks("Love", given::add);
    assertEquals("b pack", given.get(1).get(0).getId());
    assertEquals(Arrays.asList("a pack/1", "a pack/2", "a pack/3"),
        given.get(1).get(1).getPackUrls());
    assertEquals(0, given.get(2).size());
  }

  // --- the device's part, played here ---

  /** Android 10+ media store: inserting a row with a RELATIVE_PATH makes that folder. */
  public static class MediaStoreFolders extends ContentProvider {
    /**
     * Counts insert calls, so a test can check how often a folder was asked for.
     */
    int inserts;

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      inserts++;
      File storage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
      // RELATIVE_PATH is resolved against the storage root, the parent of Pictures, and created
      // there; the returned null means no row URI.
      new File(storage.getParentFile(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
          .mkdirs();
      return null;
    }

    @Override
    public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
      // Queries, type lookups, deletes and updates are not modelled here and return null or 0.
      return null;
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

    @Override
    public int delete(Uri uri, String s, String[] a) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues v, String s, String[] a) {
      return 0;
    }
  }

  /** The download service: fetches each waiting request into its file, then says it is done. */
  private static void playDownloadService(Activity activity) throws Exception {
    ShadowDownloadManager downloads =
        shadowOf((DownloadManager) activity.getSystemService(Activity.DOWNLOAD_SERVICE));
    // Runs at most 20 rounds. A round that fetches nothing ends the loop, and requests that a
    // completion handler enqueues are served in the next round.
    for (int round = 0; round < 20; round++) {
      boolean fetched = false;
      // Ids from 0 up to the request count inclusive are tried. Ids with no request and requests
      // already SUCCESSFUL are skipped, so each request is fetched once.
      for (long id = 0; id <= downloads.getRequestCount(); id++) {
        DownloadManager.Request request = downloads.getRequest(id);
        if (request == null || shadowOf(request).getStatus() == DownloadManager.STATUS_SUCCESSFUL) {
          continue;
        }
        // Reads the request's URI over HTTP from the local server and writes the bytes to the
        // request's destination path.
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
          Files.write(Paths.get(shadowOf(request).getDestination().getPath()), in.readAllBytes());
        }
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The request is marked successful before ACTION_DOWNLOAD_COMPLETE is broadcast with its
        // id, so a receiver checking its status finds it finished; idle(50) then lets the receiver
        // run.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        TestSupport.idle(50);
        fetched = true;
      }
      if (!fetched) {
        return;
      }
    }
  }

  /** The picker: hands the last started request a picture. */
  private static void pick(Activity activity, Uri picture) {
    // getNextStartedActivity takes the pending picker intent off the queue. The result is
    // delivered to it as RESULT_OK, with the picture URI as data.
    Intent request = shadowOf(activity).getNextStartedActivity();
    shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picture));
  }

  /** A picture of the given size behind a content address, as a document picker gives it. */
  private Uri picture(String name, int width, int height) throws IOException {
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    // A new ARGB BufferedImage starts with every pixel zero, so the PNG is fully transparent; only
    // its size matters.
    ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", png);
    Uri uri = Uri.parse("content://com.android.providers.media.documents/document/" + name);
    // The supplier builds a fresh stream for each open, so the same URI can be read more than
    // once.
    shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri,
        () -> new ByteArrayInputStream(png.toByteArray()));
    return uri;
  }

  // --- starting the app ---

  private static void startSplash() {
    // Storing isFirstRun as true makes the splash go to the home screen rather than onboarding, as
    // SplashTest checks.
    SharedPreferencesManager.getInstance().setBoolean("isFirstRun", true);
    Robolectric.buildActivity(SplashActivity.class).setup();
  }

  private static ActivityController<HomeActivity> openHome() throws InterruptedException {
    // Runs the splash before building HomeActivity, so every test that opens home goes through it.
    startSplash();
    ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
    TestSupport.idle(200);
    return home;
  }

  private static Fragment openStickerPage(HomeActivity home) throws InterruptedException {
    // The sticker page is reached through the navStickerLayout item. The StickerFragment is then
    // looked up among the activity's fragments, and the test fails if none was added.
    home.findViewById(R.id.navStickerLayout).performClick();
    TestSupport.idle(500);
    for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof StickerFragment) {
        return fragment;
      }
    }
    throw new AssertionError("no sticker page");
  }

  // --- reading ---

  private static File packFolder(String name) {
    // Pack folders sit under Pictures/StickerWhatsapp/Stickers, inside the public storage that
    // setUp arranges.
    return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
        "StickerWhatsapp/Stickers/" + name);
  }

  private static Uri providerUri(String path) {
    return Uri.parse("content://" + CustomContentProvider.AUTHORITY + "/" + path);
  }

  private static List<String> texts(RecyclerView list) {
    List<String> texts = new ArrayList<>();
    // Reads the title of each child currently laid out, so only rows on screen are listed, in
    // screen order.
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView title = list.getChildAt(i).findViewById(R.id.sub_pack_tv);
      texts.add(title.getText().toString());
    }
    return texts;
  }

  private static View findText(View view, String text) {
    // Depth-first search for the first TextView whose text equals the given string exactly; it
    // returns null when none matches.
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = findText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static String read(File file) throws IOException {
    // Decodes with the platform default charset, the same one getBytes used when the served files
    // were written.
    return new String(Files.readAllBytes(file.toPath()));
  }
}
