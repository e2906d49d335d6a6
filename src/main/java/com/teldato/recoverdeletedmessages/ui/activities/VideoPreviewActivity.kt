/*
 * Plays a video whose URL comes from the launching intent, and lets the user download it and then
 * share it or post it to one app. ExoPlayer is built in onCreate, released in onStop with its
 * window, position and play flag saved to fields, and rebuilt from those fields in onStart. The
 * floating button opens a bottom sheet whose onAction callback sets the repostVideo and shareVideo
 * flags and then calls startDownloading. A background thread enqueues the file with
 * DownloadManager and polls its status. On success, the share or repost step runs on the UI thread
 * and reads the file at pathAfterDownload, so the flags and the path must be set before the
 * download finishes.
 */
package com.teldato.recoverdeletedmessages.ui.activities

import android.Manifest
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.teldato.recoverdeletedmessages.R
import com.teldato.recoverdeletedmessages.databinding.ActivityVideoPreviewBinding
import com.teldato.recoverdeletedmessages.ui.showSnackBarError
import com.teldato.recoverdeletedmessages.ui.fragments.VidoeDetailBSFragment
import java.io.File
import java.util.UUID

class VideoPreviewActivity : AppCompatActivity(), VidoeDetailBSFragment.OnSomeActionTaken {
    lateinit var binding: ActivityVideoPreviewBinding
    /**
     * Built when the activity is constructed, with this activity passed as the listener; the
     * sheet's choice arrives through onAction.
     */
    val myActionBSFragment = VidoeDetailBSFragment.getInstance(this)

    var player: SimpleExoPlayer? = null
    /**
     * Set to the same instance as player in initializePlayer, but releasePlayer clears only
     * player.
     */
    var simpleExoPlayer: SimpleExoPlayer? = null
    /**
     * These three start at autoplay, window 0 and position 0, so the first player begins from the
     * start; releasePlayer overwrites them.
     */
    var playWhenReady = true
    var currentWindow = 0
    var playbackPosition: Long = 0
    var videoURL = ""
    var repostVideo = false
    /**
     * Written by onDownload before the download starts and read by shareVideo and repostToWAStatus
     * once it has succeeded.
     */
    var pathAfterDownload = ""
    var shareVideo = false
    lateinit var downloadProgress: AlertDialog.Builder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppTheme)
        binding = ActivityVideoPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        downloadProgress = AlertDialog.Builder(this)


        // The string template turns a missing extra into the text "null", not a Kotlin null.
        videoURL = "${intent.getStringExtra("ShortVideoURL")}"
        // Because player is then non-null, the onStart that follows does not build a second
        // player.
        initializePlayer()


        initToolbar()
    }

    fun initToolbar() {
        binding.actionFab.setOnClickListener {
            gotoActionBS()
        }
        binding.videoView.setOnClickListener {
            if (binding.videoView.player?.isPlaying == true) {
                binding.videoView.player?.pause()
            } else
                binding.videoView.player?.play()
        }


    }

    fun gotoActionBS() {
        myActionBSFragment.show(supportFragmentManager, VidoeDetailBSFragment.TAG)
    }


    override fun onStart() {
        super.onStart()
        // onStop released the player: a new one resumes where releasePlayer left off.
        if (player == null) initializePlayer()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    fun initializePlayer() {
        val trackSelector = DefaultTrackSelector(this)
        // Caps track selection to standard-definition video.
        trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd())

        player = SimpleExoPlayer.Builder(this)
            .setTrackSelector(trackSelector)
            .build().also { exoPlayer ->
                binding.videoView.player = exoPlayer
                simpleExoPlayer = exoPlayer
                val mediaItem = MediaItem.fromUri(videoURL)
                exoPlayer.setMediaItem(mediaItem)
                exoPlayer.playWhenReady = playWhenReady
                // Resumes at the saved window and position, which are 0 and 0 on the first build.
                exoPlayer.seekTo(currentWindow, playbackPosition)
                exoPlayer.prepare()
            }
    }

    fun releasePlayer() {
        player?.run {
            // Copied before release() because the released player can no longer report them.
            playbackPosition = this.currentPosition
            currentWindow = this.currentWindowIndex
            // The qualified this writes the activity's field rather than the player's property of
            // the same name.
            this@VideoPreviewActivity.playWhenReady = this.playWhenReady
            this.release()
        }
        // Null marks the player as released, so onStart knows to build a new one.
        player = null
    }

    /**
     * Action 0 means repost, 1 means share and 2 means download only; the two flags are set so
     * that at most one is true.
     */
    override fun onAction(action: Int) {

        when (action) {
            0 -> {
                repostVideo = true
                shareVideo = false
                startDownloading()
            }
            1 -> {
                shareVideo = true
                repostVideo = false
                startDownloading()
            }
            2 -> {
                shareVideo = false
                repostVideo = false
                startDownloading()
            }
        }
    }

    fun startDownloading() {
        downloadProgress = AlertDialog.Builder(this)
        downloadProgress.setView(R.layout.download_progressbar)
        val dialog = downloadProgress.create()
        dialog.show()
        // The download is waited for off the main thread; the dialog goes once it has finished or
        // failed.
        Thread {
            onDownload(videoURL)
            runOnUiThread {
                // The thread can outlive the activity, so the dialog is only dismissed while the
                // activity is alive and the dialog is still showing.
                if (!isDestroyed && dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }.start()
    }

    fun onDownload(url: String) {
        val trimmedUrl = url.trim()
        val uniqueId = UUID.randomUUID().toString()
        // Builds the path as the public Downloads directory plus a random name, for example
        // "<Downloads>/<uuid>.mp4". This is the same directory and file name that downloadFile
        // hands to DownloadManager, so the later share step finds the file.
        pathAfterDownload = this.getDownloadPublicDirectory().absolutePath + "/" + uniqueId + ".mp4"
        Log.d("pathAfterDownload", "onDownload: $pathAfterDownload")
        // From Q onward, the download starts without a storage permission. Below Q, it starts only
        // if WRITE_EXTERNAL_STORAGE is already granted; when it is not, this call only asks for
        // the permission and does not download.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.downloadFile(
                uniqueId + ".mp4",
                "File Desc",
                trimmedUrl
            )
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), 0
                )
            } else {
                this.downloadFile(
                    uniqueId + ".mp4",
                    "File Desc",
                    trimmedUrl
                )
            }
        }
    }

    fun downloadFile(fileName: String, fileDesc: String, url: String) {
        // Allows Wi-Fi or mobile data, including metered networks but not roaming; the system
        // notification stays visible after the download completes.
        val request = DownloadManager.Request(Uri.parse(url.trim()))
            .setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
            )
            .setTitle(fileName)
            .setDescription(fileDesc)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(false)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        val downloadManager: DownloadManager =
            getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        // The returned id is the only handle used to query this download's row.
        var downloadID = downloadManager.enqueue(request)
        var running = true
        // Polls the download until it has finished
        while (running) {
            // Each pass re-queries the row with no delay between passes. The thread is blocked
            // until the status becomes successful or failed, which is why startDownloading runs
            // this off the main thread.
            var cursor = downloadManager.query(DownloadManager.Query().setFilterById(downloadID))
            cursor.moveToFirst()
            var bytes_downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            var bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            var status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            cursor.close()
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                running = false
                // Starting another activity is done on the UI thread; each flag is cleared after
                // use so it does not carry over to a later download.
                runOnUiThread {
                    if (shareVideo) {
                        shareVideo()
                        shareVideo = false
                    } else if (repostVideo) {
                        repostToWAStatus()
                        repostVideo = false
                    }
                }
            } else if (status == DownloadManager.STATUS_FAILED) {
                // A failed download ends the loop without sharing; startDownloading then dismisses
                // the dialog.
                running = false
            }

        }


    }

    fun repostToWAStatus() {
        val file = File(pathAfterDownload)
        // The file is missing if the download went elsewhere or never ran, and that case shows the
        // error snackbar.
        if (file.exists()) {
            val uri =
                FileProvider.getUriForFile(this, "com.teldato.recoverdeletedmessages.provider", file)
            val whatsappIntent = Intent(Intent.ACTION_SEND)
            whatsappIntent.type = "video/*"
            // Restricts the intent to one package; if that app is not installed, startActivity
            // throws ActivityNotFoundException, which shows the snackbar.
            whatsappIntent.setPackage("com.whatsapp")
            whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the receiving app read the content URI without holding a storage permission
            // itself.
            whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                this.startActivity(whatsappIntent)
            } catch (ex: ActivityNotFoundException) {
                showSnackBarError(this, "Somthing Went Wrong")
            }
        } else {
            showSnackBarError(this, "Somthing Went Wrong")

        }
    }

    fun getDownloadPublicDirectory(): File {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    }

    fun shareVideo() {
        val file = File(pathAfterDownload)
        if (file.exists()) {
            val share = Intent(Intent.ACTION_SEND)
            val uri =
                FileProvider.getUriForFile(this, "com.teldato.recoverdeletedmessages.provider", file)

            share.type = "video/*"
            share.putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(Intent.createChooser(share, "Share Video"))
        } else {
            showSnackBarError(this, "Somthing Went Wrong")

        }
    }

}
