/*
 * Plays a video whose location arrives as the "dataKey" string extra of the launching intent, and
 * offers bottom-navigation actions to share it or save a copy of it. onCreate reads that string
 * once and uses it three ways: as a file path for copying, as a FileProvider content URI for
 * sharing, and as a parsed Uri for playback. The navigation listener is attached before shareUri
 * is filled in, and both are set before playback starts. onPause and onResume then pause and
 * resume the same VideoView.
 */
package com.teldato.recoverdeletedmessages.statuswork;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.teldato.recoverdeletedmessages.BaseApplication;
import com.teldato.recoverdeletedmessages.R;
import com.teldato.recoverdeletedmessages.utils.TimeConvert;

import java.io.File;
import java.util.Date;

/**
 * Full-screen player screen. Every view field is found in onCreate, and only when the intent
 * carries extras.
 */
public class VideoDetailActivity extends AppCompatActivity {
    public ImageView backArrow;
    public VideoView videoView;
    public MediaController mediaController;
    public int time=0;
    public ProgressBar progressBar;
    /**
     * Content URI for the video, built in onCreate from the same path. The Share action reads it.
     */
    public Uri shareUri;


    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_det);

        Bundle extras = getIntent().getExtras();

        // With no extras, only the layout is shown: no listeners, no player and no shareUri are
        // set up.
        if(extras == null) {

            return;
        } else {

            // The same string feeds new File(data) for the copy and sharing and Uri.parse for
            // playback, so it has to work as both a file path and a URI.
            final String data = extras.getString("dataKey");

            backArrow = findViewById(R.id.backArrow);

            progressBar=findViewById(R.id.progress_bar);
            // Kept hidden until the Download action starts, and hidden again when that action
            // finishes or fails.
            progressBar.setVisibility(View.INVISIBLE);
            backArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Goes to the onBackPressed override below, which just finishes this activity.
                    onBackPressed();

                }
            });

            BottomNavigationView bottomNavigation=findViewById(R.id.VideoNavigation);
            bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    int itemId = item.getItemId();

                    // Share sends the content URI as an mp4 stream through the system chooser, so
                    // the user picks the target app.
                    if (itemId == R.id.Share) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("video/mp4");
                        // shareUri is assigned further down in onCreate, before any tap can be
                        // delivered.
                        intent.putExtra(Intent.EXTRA_STREAM, shareUri);
                        // Lets the receiving app read the FileProvider URI for as long as it
                        // handles the intent.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(intent, "Share video Using"));
                    } else if (itemId == R.id.Download) {
                        // Download copies the source file on the calling thread and reports the
                        // result with a toast.
                        progressBar.setVisibility(View.VISIBLE);
                        try {

                            File root =  BaseApplication.getInstance().getExternalCacheDir();
                            // The copy is written to the external cache dir, under
                            // WhatsDeleted/WhatsDeleted Images/<current milliseconds>.mp4. The
                            // millisecond name gives each save its own file instead of overwriting
                            // an earlier one.
                            File savedFile = TimeConvert.INSTANCE.copyFile(new File(data), new File(root,"WhatsDeleted" + File.separator + "WhatsDeleted Images" + File.separator + new Date().getTime() + ".mp4"));

                            // Asks the media scanner to index the copied file. The completion
                            // callback only logs the scanned path and the URI it was given.
                            MediaScannerConnection.scanFile(VideoDetailActivity.this,new String[]{savedFile.getAbsolutePath()},
                                    null,
                                    new MediaScannerConnection.OnScanCompletedListener() {
                                        @Override
                                        public void onScanCompleted(String path, Uri uri) {
                                            Log.i("ExternalStorage", "Scanned " + path + ":");
                                            Log.i("ExternalStorage", "-> uri=" + uri);
                                        }
                                    });
                            progressBar.setVisibility(View.INVISIBLE);

                            Toast.makeText(VideoDetailActivity.this, "Saved successfully", Toast.LENGTH_SHORT).show();

                        } catch (Exception e) {
                            progressBar.setVisibility(View.INVISIBLE);
                            Toast.makeText(VideoDetailActivity.this, "Something went wrong please retry", Toast.LENGTH_SHORT).show();
                            Log.d("Exception",": "+e);
                        }



                    }

                    // Returning true for every item, including ids other than Share and Download,
                    // marks the tapped item as handled.
                    return true;
                }
            });

            videoView = findViewById(R.id.VideoVView);
            // creating object of media controller class
            mediaController = new MediaController(VideoDetailActivity.this);

            // Shared through the app's FileProvider: a bare path is no Uri another app can open.
            shareUri = FileProvider.getUriForFile(this, "com.teldato.recoverdeletedmessages.provider", new File(data));

            // Playback parses the raw string as a Uri, so a plain file path works here as well as
            // a URI string.
            videoView.setVideoURI(Uri.parse(data));

            //link media controller with VideoView
            videoView.setMediaController(mediaController);
            // Anchoring puts the play/pause controls over the video view.
            mediaController.setAnchorView(videoView);

            // VideoView starts to play the media
            videoView.start();

        }


    }

    @Override
    public void onPause() {
        // Pausing here stops the audio while the screen is in the background.
        super.onPause();
        // Stop the sound
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the same VideoView when the activity comes back to the foreground.
        videoView.resume();
    }


    @Override
    public void onBackPressed() {

        // Closes this screen with finish instead of calling the default back handling.
        finish();

    }
}
