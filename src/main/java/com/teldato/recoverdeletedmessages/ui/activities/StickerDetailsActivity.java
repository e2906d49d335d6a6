/*
 * Shows one sticker pack taken from the PackHelper singleton and, on a tap, saves its files under
 * Pictures and hands the pack to another app through the ENABLE_STICKER_PACK intent. The tap calls
 * checkPermissions. A pack opened with the custom_sticker flag goes straight to
 * AddStickerToWhatsapp, while any other pack starts a chain of DownloadManager downloads. The
 * chain uses the shared downloadIndex and downloadId fields: each enqueue stores its id, the
 * onComplete receiver re-checks that id, and a successful status calls nextFileDownload, which
 * enqueues the next URL or, after the last one, registers the pack title and exports it. An
 * adaptive banner ad is set up in onCreate.
 */
package com.teldato.recoverdeletedmessages.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.teldato.recoverdeletedmessages.AppOpenAds;
import com.teldato.recoverdeletedmessages.R;
import com.teldato.recoverdeletedmessages.adapter.StickerListAdapter;
import com.teldato.recoverdeletedmessages.databinding.ActivityStickerDetailsBinding;
import com.teldato.recoverdeletedmessages.managers.PreferencesManager;
import com.teldato.recoverdeletedmessages.models.Pack;
import com.teldato.recoverdeletedmessages.providers.CustomContentProvider;
import com.teldato.recoverdeletedmessages.utils.CustomDialogClass;
import com.teldato.recoverdeletedmessages.utils.PackHelper;
import com.teldato.recoverdeletedmessages.utils.TinyDB;
import com.teldato.recoverdeletedmessages.utils.Utils;

import dagger.android.support.DaggerAppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class StickerDetailsActivity extends DaggerAppCompatActivity {
    public String title;
    public CustomDialogClass customDialogClass;
    public TinyDB tinyDB;

    /**
     * Set from the custom_sticker intent extra in initViews; when true, the tap exports the pack
     * without downloading anything.
     */
    public boolean isCustomSticker = false;
    public CustomContentProvider customContentProvider;
    public StickerListAdapter adapter;
    public boolean isVideoRewarded = false;
    /**
     * 1-based position in the download chain: the URL at downloadIndex - 1 is saved as
     * emoji<downloadIndex>.webp, and the value goes back to 1 after the last file.
     */
    public int downloadIndex;
    public Pack pack;
    /**
     * Holds only the most recently enqueued download; onComplete checks only this id.
     */
    public long downloadId;
    public PreferencesManager preferencesManager;
    /**
     * Set once the download chain has exported the pack; nothing in this class clears it.
     */
    public boolean isExported;
    public ActivityStickerDetailsBinding binding;
    public AdView adView;
    public LinearLayout adContainerView;

    /**
     * Adds a new AdView to the adsmultyViews container and requests an ad at once; the listener is
     * attached after the request and ignores load failures.
     */
    public void BannerSetUp() {
        adContainerView = findViewById(R.id.adsmultyViews);
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(getString(R.string.AdMob_Banner));
        adContainerView.addView(adView);
        BannerLoad();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Load failures are ignored.
            }
        });
    }

    /**
     * The size must be set on the AdView before loadAd, and it is recomputed from the current
     * display on each call.
     */
    public final void BannerLoad() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = BannerGetSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to dp for the anchored adaptive banner; for example,
     * 1080 px at density 2.625 gives 411.43, and the int cast makes it 411 dp.
     */
    public final AdSize BannerGetSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set again on each start and resume as well as in onCreate, so the shared static flag is
        // true again whenever this screen comes back.
        AppOpenAds.isShowingAd = true;

    }

    @Override
    public void onResume() {
        super.onResume();
        AppOpenAds.isShowingAd = true;

    }


    public int[] colors = {
            R.color.card_color_blue,
            R.color.card_color_green,
            R.color.card_color_yellow,
            R.color.card_color_purple,
            R.color.card_color_orange,
            R.color.card_color_pink
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        binding = ActivityStickerDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The pack must be stored in PackHelper before this activity starts; a null pack throws on
        // the getId call below.
        this.pack = PackHelper.getInstance().getPack();
        AppOpenAds.isShowingAd = true;
        BannerSetUp();
        // Downloads count from 1, matching the emoji1.webp name and the 1/N progress text.
        downloadIndex = 1;

        // The pack id with underscores turned into spaces, for example cute_cats becomes cute
        // cats; this string names the pack folder, the folder-list entry and the exported pack.
        title = this.pack.getId().replace("_", " ");

        tinyDB = new TinyDB(this);
        try {
            // initViews reads packUrls.get(0); an exception here (for example an empty URL list)
            // is caught so the activity still opens.
            initViews(this.pack.getPackUrls());
        } catch (Exception e) {
        }
        customContentProvider = new CustomContentProvider();
        // Registered the BroadcastReceiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registered for the whole lifetime of the activity so that the completion of a
            // download started by any tap reaches onComplete; onDestroy unregisters it.
            registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        // Each tap restarts the flow from checkPermissions, which first requests permissions if
        // they are missing.
        binding.premiumDialog
                .setOnClickListener(v -> {
                    checkPermissions();
                });

    }

    /**
     * Binds the header image, the title and the sticker grid from packUrls, with the first URL
     * also serving as the header image.
     */
    public final void initViews(List<String> packUrls) {
        Log.d("StickerDetailsActivity", "IN init Views");
        // Read before packUrls.get(0), so the flag is set even when an empty URL list makes this
        // method throw.
        isCustomSticker = getIntent().getBooleanExtra("custom_sticker", false);
        Log.d("isCustomSticker", "onClick: isCustomSticker " + isCustomSticker);
        Glide.with(StickerDetailsActivity.this)
                .load(packUrls.get(0))
                .into(binding.mainStickerImageView);
        binding.stickerNames.setText(Utils.toTitleCase(pack.getId().replace("_", " ")));
        // A three-column grid over the same URL list that the download chain walks.
        binding.stickersRecycler.setLayoutManager(new GridLayoutManager(StickerDetailsActivity.this, 3));
        adapter = new StickerListAdapter(packUrls, StickerDetailsActivity.this, binding.progressBar, binding.progressBar);
        binding.stickersRecycler.setAdapter(adapter);
        // The progress dialog shared by downloadFromUrl, checkDownloadStatus and nextFileDownload.
        customDialogClass = new CustomDialogClass(this, "");
        binding.backIcon.setOnClickListener(v -> onBackPressed());
    }


    /**
     * Check the storage permissions, then add or download the sticker pack
     */
    public void checkPermissions() {
        Log.d("StickerDetailsActivity", "In Check Permission");
        // All three permissions are queried on every API level; the check below uses only those
        // that apply.
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readMediaImages = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);

        // Only the permissions that apply on the running API level are checked and requested:
        // READ_MEDIA_IMAGES from API 33 on, the two storage permissions below it. Code 133 must
        // match onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? readMediaImages != PackageManager.PERMISSION_GRANTED
                : (readPermission != PackageManager.PERMISSION_GRANTED
                || writePermission != PackageManager.PERMISSION_GRANTED)) {
            // If permission is not granted, request it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 133);
            } else {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        133
                );
            }
        } else if (isCustomSticker) {
            // Permissions are already granted, proceed with custom sticker handling.
            CustomContentProvider.folderName = title;
            // Each title is added once, and the list is saved through TinyDB under sFolderList;
            // its order sets the pack id that AddStickerToWhatsapp sends.
            if (!CustomContentProvider.emojiFolderList.contains(title)) {
                CustomContentProvider.emojiFolderList.add(title);
                tinyDB.putListString("sFolderList", CustomContentProvider.emojiFolderList);
            }
            AddStickerToWhatsapp();
        } else {
            // Permissions are already granted, proceed with downloading the sticker.
            Log.d("StickerDetailsActivity", "Pack size: " + pack.getPackUrls().size());
            // Both calls use the first URL, saving it as emoji1.webp and again as icon.png; the
            // second enqueue replaces downloadId, so the chain advances when icon.png completes.
            downloadFromUrl(StickerDetailsActivity.this, pack.getPackUrls().get(0), "emoji" + downloadIndex + ".webp", title);
            downloadFromUrl(StickerDetailsActivity.this, pack.getPackUrls().get(0), "icon.png", title);

        }
    }

    /**
     * Download the Sticker Pack
     */
    public void downloadFromUrl(Context context, String downloadUrl, String fileName, String pckName) {
        Log.d("StickerDetailsActivity", "In download URL");
        // The dialog stays up until the last file is done or an enqueue throws; the progress text
        // is downloadIndex over the URL count, for example 2/5.
        customDialogClass.show();
        customDialogClass.setProgress(downloadIndex + "/" + pack.getPackUrls().size());
        // The target layout is Pictures/StickerWhatsapp/Stickers/<pckName>, and each level is
        // created only when it is missing.
        File parentStickersDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "StickerWhatsapp");
        if (!parentStickersDirectory.exists()) {
            createDirectory("StickerWhatsapp");
        }
        File stickersDirectory = new File(parentStickersDirectory, "Stickers");
        if (!stickersDirectory.exists()) {
            createDirectory("StickerWhatsapp/Stickers");
        }
        File stickerFile = new File(stickersDirectory, pckName);
        if (!stickerFile.exists()) {
            createDirectory("StickerWhatsapp/Stickers/" + pckName);
        }
        // A download is enqueued only if the pack folder exists after the creation attempts;
        // otherwise the method returns with the dialog still shown.
        if (stickerFile.exists()) {
            try {
                createEmptyFile();
                String destinationPath = stickerFile + "/" + fileName;
                // A file already on disk is skipped by moving straight to the next index, so a
                // repeated run fetches only missing files; this recurses through nextFileDownload
                // once for each existing file.
                if (new File(destinationPath).exists()) {
                    nextFileDownload();
                    return;
                }

                CustomContentProvider.folderName = title;

                Uri downloadUri = Uri.parse(downloadUrl);
                DownloadManager.Request request = new DownloadManager.Request(downloadUri);

                // Set the title of this download, to be displayed in notifications
                request.setTitle(fileName);
                // Set the location to which the file will be saved
                Uri destinationUri = Uri.parse("file://" + destinationPath);
                // Right after enqueueing, checkDownloadStatus records the id and checks it once; a
                // download that is still pending or running at that moment is handled again when
                // onComplete fires.
                request.setDestinationUri(destinationUri);
                // Allow this download to be scanned by the MediaScanner
                request.allowScanningByMediaScanner();
                // Set the download to be visible both in progress and when completed

                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Get the system DownloadManager service
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                // Enqueue the download and get the download ID
                long downloadId = downloadManager.enqueue(request);
                // Check the download status
                checkDownloadStatus(downloadId);
            } catch (Exception ex) {
                // Any exception while building or enqueueing the request, such as the
                // IllegalArgumentException that DownloadManager.Request throws for a non-http(s)
                // URL, closes the dialog and ends the chain.
                ex.printStackTrace();
                Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();
                customDialogClass.cancel();
            }
        }
    }

    public final void createDirectory(String dir) {
        Log.d("StickerDetailsActivity", "In create Directory");
        // On API 29 and up, this inserts an images row whose RELATIVE_PATH is Pictures/<dir>
        // instead of calling mkdirs; below that, mkdirs creates any missing parents, and an
        // existing folder returns early.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Create directory using MediaStore API
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + dir);
            values.put(MediaStore.MediaColumns.IS_PENDING, false);
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            // Create directory using File API (before Android Q)
            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dir);
            if (directory.exists()) {
                return;
            }
            directory.mkdirs();
        }

    }

    public void checkDownloadStatus(long downloadId) {
        Log.d("StickerDetailsActivity", "In Check Download Status");
        // Storing the id here makes onComplete react only to this download; each new enqueue
        // replaces it.
        this.downloadId = downloadId;
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);

        Cursor cursor = downloadManager.query(query);
        // An id that DownloadManager does not know yields an empty cursor, and nothing happens
        // beyond closing it.
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));

            switch (status) {
                // Success advances the chain; this is the usual path when the method is called
                // from onComplete.
                case DownloadManager.STATUS_SUCCESSFUL:
                    // Download completed successfully
                    customDialogClass.setProgress(downloadIndex + "/" + pack.getPackUrls().size());
                    nextFileDownload();
                    break;
                case DownloadManager.STATUS_PENDING:
                    // Download is pending
                    break;
                case DownloadManager.STATUS_RUNNING:
                    // Download is in progress
                    Toast.makeText(StickerDetailsActivity.this, "Downloading", Toast.LENGTH_LONG).show();
                    break;
                // Failure and pause only show a toast with the reason name, which is empty for an
                // unlisted code; the dialog stays open, and the chain does not go on for this id.
                case DownloadManager.STATUS_FAILED:
                    // Download failed, handle the error based on reason
                    String reasonString = "";
                    switch (reason) {
                        case DownloadManager.ERROR_CANNOT_RESUME:
                            reasonString = "ERROR_CANNOT_RESUME";
                            break;
                        case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                            reasonString = "ERROR_DEVICE_NOT_FOUND";
                            break;
                        case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                            reasonString = "ERROR_FILE_ALREADY_EXISTS";
                            break;
                        case DownloadManager.ERROR_FILE_ERROR:
                            reasonString = "ERROR_FILE_ERROR";
                            break;
                        case DownloadManager.ERROR_HTTP_DATA_ERROR:
                            reasonString = "ERROR_HTTP_DATA_ERROR";
                            break;
                        case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                            reasonString = "ERROR_INSUFFICIENT_SPACE";
                            break;
                        case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                            reasonString = "ERROR_TOO_MANY_REDIRECTS";
                            break;
                        case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                            reasonString = "ERROR_UNHANDLED_HTTP_CODE";
                            break;
                        case DownloadManager.ERROR_UNKNOWN:
                            reasonString = "ERROR_UNKNOWN";
                            break;
                    }
                    Toast.makeText(StickerDetailsActivity.this, "FAILED: " + reasonString, Toast.LENGTH_LONG).show();
                    break;
                case DownloadManager.STATUS_PAUSED:
                    // Download paused, handle the reason
                    String reasonPausedString = "";
                    switch (reason) {
                        case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
                            reasonPausedString = "PAUSED_QUEUED_FOR_WIFI";
                            break;
                        case DownloadManager.PAUSED_UNKNOWN:
                            reasonPausedString = "PAUSED_UNKNOWN";
                            break;
                        case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
                            reasonPausedString = "PAUSED_WAITING_FOR_NETWORK";
                            break;
                        case DownloadManager.PAUSED_WAITING_TO_RETRY:
                            reasonPausedString = "PAUSED_WAITING_TO_RETRY";
                            break;
                    }
                    Toast.makeText(StickerDetailsActivity.this, "PAUSED: " + reasonPausedString, Toast.LENGTH_LONG).show();
                    break;
            }
        }
        // Closed on every path, including when the cursor is empty.
        cursor.close();
    }


    /**
     * Create the empty .nomedia file in the sticker folder
     */
    public final void createEmptyFile() {
        Log.d("StickerDetailsActivity", "In Create Empty File");
        // The .nomedia marker goes in the top StickerWhatsapp folder rather than in each pack
        // folder, and it is created only once; an IOException is printed and otherwise ignored.
        String parentPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "StickerWhatsapp";
        File emptyFile = new File(parentPath + "/" + ".nomedia");
        try {
            if (emptyFile.exists()) {
                return;
            } else {
                emptyFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        //Broadcast Receiver unregistered
        super.onDestroy();
        try {
            // Wrapped because unregisterReceiver throws IllegalArgumentException for a receiver
            // that is not registered; the error is only printed.
            unregisterReceiver(onComplete);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Runs for every download-complete broadcast and checks the stored downloadId only when the
     * intent carries that id, so other downloads do not move the chain on.
     */
    public BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            //check the Sticker is Download or not
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {
                checkDownloadStatus(downloadId);
            }
        }
    };

    /**
     * check the all File Are Download or not and if All File Are Download then Export the Sticker Pack
     */
    public final void nextFileDownload() {
        Log.d("StickerDetailsActivity", "In Next File Downlaod");
        // Worked example with three URLs: after icon.png, index 2 fetches URL 1 as emoji2.webp,
        // index 3 fetches URL 2 as emoji3.webp, and index 4 exceeds 3, which ends the chain.
        downloadIndex++;
        if (downloadIndex <= pack.getPackUrls().size()) {
            downloadFromUrl(StickerDetailsActivity.this, pack.getPackUrls().get(downloadIndex - 1), "emoji" + downloadIndex + ".webp", title);
        } else {
            // Resetting to 1 lets a later tap start a new chain from the first file.
            downloadIndex = 1;
            customDialogClass.cancel();
            CustomContentProvider.folderName = title;
            // This is the same registration as in the custom path of checkPermissions, so the
            // title is in the list before AddStickerToWhatsapp reads its position.
            if (!CustomContentProvider.emojiFolderList.contains(title)) {
                CustomContentProvider.emojiFolderList.add(title);
                tinyDB.putListString("sFolderList", CustomContentProvider.emojiFolderList);
            }
            // Limits the export to one per activity instance; a second completed chain only
            // updates the folder list.
            if (isExported) {
                return;
            }
            isExported = true;
            AddStickerToWhatsapp();
        }
    }

    /**
     * Method to Export Sticker Pack
     */
    public final void AddStickerToWhatsapp() {
        Log.d("StickerDetailsActivity", "In Add whatsapp package" + CustomContentProvider.emojiFolderList);
        Intent intent = new Intent();
        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        // The pack id is the 1-based position of title in emojiFolderList; for example, the list
        // [a, b] with title b gives 2. The authority points the receiving app at
        // CustomContentProvider.
        intent.putExtra("sticker_pack_id", String.valueOf(CustomContentProvider.emojiFolderList.indexOf(title)+1));
        intent.putExtra("sticker_pack_authority", CustomContentProvider.AUTHORITY);
        intent.putExtra("sticker_pack_name", title);
        try {
            // Request code 200 is matched in onActivityResult; if no app handles the action, a
            // short Error toast is shown.
            startActivityForResult(intent, 200);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(StickerDetailsActivity.this, "Error", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result is inspected, and its validation_error extra is logged when
        // present; a successful result needs no action.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_CANCELED) {
                if (data != null) {
                    String message = data.getStringExtra("validation_error");
                    if (message != null) {
                        Log.e("StickerDetailsActivity", "Validation failed:" + message);
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("StickerDetailsActivity", "IN onRequest Permission");
        switch (requestCode) {
            case 133: {
                // Only the first result is checked: READ_MEDIA_IMAGES from API 33 on,
                // READ_EXTERNAL_STORAGE below it. A custom sticker pack is already on the device,
                // so its grant goes on to the custom path of checkPermissions.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (isCustomSticker) {
                        checkPermissions();
                        break;
                    }
                    // Starts the same two downloads as the non-custom branch of checkPermissions,
                    // directly, since the grant has just been confirmed.
                    downloadFromUrl(StickerDetailsActivity.this, pack.getPackUrls().get(0), "emoji" + downloadIndex + ".webp", title);
                    downloadFromUrl(StickerDetailsActivity.this, pack.getPackUrls().get(0), "icon.png", title);
                } else {
                    Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

}
