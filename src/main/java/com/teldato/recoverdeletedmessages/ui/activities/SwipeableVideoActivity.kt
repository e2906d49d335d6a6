/*
 * Shows a pager of videos from a URL list, where each page's ExoPlayer is kept once prepared and
 * only the selected page's player runs. The download, share and repost buttons, and the bottom
 * sheet's onAction codes, first set the shareVideo and repostVideo flags and then call
 * startDownloading. That method downloads the current page's URL on a worker thread through
 * DownloadManager. onDownload stores the target path in pathAfterDownload, and downloadFile polls
 * until the download ends. Then, on the UI thread, shareVideo or repostToWAStatus reads that path
 * to build a FileProvider URI.
 */
package com.teldato.recoverdeletedmessages.ui.activities

import android.Manifest
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.ExoPlayer
import com.teldato.recoverdeletedmessages.R
import com.teldato.recoverdeletedmessages.adapter.SwipeableVideoAdapter
import com.teldato.recoverdeletedmessages.databinding.ActivitySwipeableVideoBinding
import com.teldato.recoverdeletedmessages.injection.vm.ViewModelProviderFactory
import com.teldato.recoverdeletedmessages.managers.PremiumVisitorManager
import com.teldato.recoverdeletedmessages.models.ExoPlayerItem
import com.teldato.recoverdeletedmessages.ui.fragments.VidoeDetailBSFragment
import com.teldato.recoverdeletedmessages.ui.showSnackBarError
import com.teldato.recoverdeletedmessages.ui.viewmodels.UserViewModel
import com.teldato.recoverdeletedmessages.utils.VideosUrlsList
import dagger.android.support.DaggerAppCompatActivity
import java.io.File
import java.util.UUID
import javax.inject.Inject

class SwipeableVideoActivity : DaggerAppCompatActivity(),VidoeDetailBSFragment.OnSomeActionTaken {

    lateinit var binding: ActivitySwipeableVideoBinding
    /**
     * Holds the selected video at index 0, followed by the shuffled contents of
     * VideosUrlsList.videoList, and backs the adapter's pages.
     */
    val videoList = ArrayList<String>()
    lateinit var adapterSwipeAble: SwipeableVideoAdapter
    /**
     * Gets one entry per prepared player from the adapter callback, and nothing here removes
     * entries. onPageSelected searches it by position, and onDestroy releases every entry.
     */
    val exoPlayerItems = ArrayList<ExoPlayerItem>()
    /**
     * Points to the player last paused or started in onPageSelected; onPause and onDestroy act on
     * it.
     */
    var exoPlayerStopper : ExoPlayer?=null
    val myActionBSFragment = VidoeDetailBSFragment.getInstance(this)
    lateinit var downloadProgress : android.app.AlertDialog.Builder
    var repostVideo = false
    var shareVideo = false
    /**
     * Uses the same uuid file name that downloadFile passes as the destination title, so
     * shareVideo and repostToWAStatus can find the downloaded file at this path.
     */
    var pathAfterDownload =""

    @Inject
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    lateinit var viewModel: UserViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySwipeableVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, viewModelProviderFactory).get(UserViewModel::class.java)
        videoList.addAll(VideosUrlsList.videoList)
        videoList.shuffle()
        videoList.add(0, VideosUrlsList.selectedVideo)
        // Removes only one entry, the last one. For example, 36 shuffled URLs plus the selected
        // one gives 37, which is trimmed back to 36.
        if (videoList.size>36){
            videoList.removeAt(videoList.size - 1)
        }

        adapterSwipeAble = SwipeableVideoAdapter(videoList,object :SwipeableVideoAdapter.OnVideoPreparedListener{
            // Pauses every player already in the list before adding the new one, so an earlier
            // page does not keep playing alongside a newly prepared one.
            override fun onVideoPrepared(exoPlayerItem: ExoPlayerItem) {
                try {
                    if (exoPlayerItems.isNotEmpty()){
                        for (player in exoPlayerItems) {
                            player.exoPlayer.pause()
                        }
                    }
                }catch (ex:Exception){ ex.localizedMessage
                }
                exoPlayerItems.add(exoPlayerItem)
            }
        })

        binding.videoViewPager.adapter = adapterSwipeAble
        viewPagerListener()
        binding.backIcon.setOnClickListener { finish() }
        initListeners()
    }


    fun viewPagerListener() {
        binding.videoViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Pauses the first player that is currently playing, then starts the player whose
                // page position matches the selected position. If that page's player is not
                // prepared yet, the search returns -1 and nothing is started.
                var playerIndex = exoPlayerItems.indexOfFirst { it.exoPlayer.isPlaying }
                if (playerIndex != -1) {
                    exoPlayerStopper = exoPlayerItems[playerIndex].exoPlayer
                    exoPlayerStopper!!.pause()
                    exoPlayerStopper!!.playWhenReady = false
                }
                playerIndex = exoPlayerItems.indexOfFirst { it.position == position }
                if (playerIndex != -1) {
                    exoPlayerStopper = exoPlayerItems[playerIndex].exoPlayer
                    exoPlayerStopper!!.playWhenReady = true
                    exoPlayerStopper!!.play()
                }
            }
        })
    }

    fun initListeners(){
        binding.actionWhatsApp.setOnClickListener {
            repostVideo = true
            shareVideo =false
            startDownloading()
        }
        binding.actionDownload.setOnClickListener {
            shareVideo =false
            repostVideo = false
            startDownloading()
        }
        binding.actionShare.setOnClickListener {
            shareVideo = true
            repostVideo = false
            startDownloading()
        }

    }

     /**
      * Maps the codes 0 to repost, 1 to share and 2 to a plain download; any other code does
      * nothing.
      */
     override fun onAction(action: Int) {
        when (action) {
            0 -> {
                repostVideo = true
                shareVideo =false
                startDownloading()
            }
            1 -> {
                shareVideo = true
                repostVideo = false
                startDownloading()
            }
            2 -> {
                shareVideo =false
                repostVideo = false
                startDownloading()
            }


        }
    }


    fun onDownload(url: String){

        val fileURL = url.trim()
        // A random uuid file name avoids overwriting earlier downloads, for example a path ending
        // in Download/<uuid>.mp4.
        val uniqueId = UUID.randomUUID().toString()
        pathAfterDownload = downloadPublicDirectory.absolutePath + "/" + uniqueId+".mp4"

        try {
            // From Android Q onward the download starts without a storage permission check. On
            // older versions a missing permission only triggers the request with code 0, and this
            // call returns without starting a download.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                downloadFile("$uniqueId.mp4","File Desc",fileURL)

            else {
                if (ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),0)
                }
                else downloadFile("$uniqueId.mp4","File Desc",fileURL)
            }
        }
        catch (ex:Exception){ runOnUiThread { showSnackBarError(this, "Somthing Went Wrong") } }
    }

    val downloadPublicDirectory: File
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    fun downloadFile(title: String, description: String, url: String)
    {
        // The download may use Wi-Fi or mobile data, including metered networks but not roaming.
        // The title doubles as the file name in the public Downloads directory.
        val request = DownloadManager.Request(Uri.parse(url.trim()))
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setTitle(title)
            .setDescription(description)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(false)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,title)

        val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager

        val downloadId = downloadManager.enqueue(request)
        // Blocks the calling (background) thread until the download manager reports the file as
        // downloaded or failed
        var cursor: Cursor
        var status: Int
        do {
            // Builds a fresh query on each pass and closes the cursor before the status test, so
            // no cursor stays open between polls.
            val query = DownloadManager.Query()
            query.setFilterById(downloadId)
            cursor = downloadManager.query(query)
            cursor.moveToFirst()
            cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            cursor.close()
        } while (status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED)
        // Share wins over repost when both flags are set. Each flag is cleared after use. With
        // both false, or after a failed download, the file just stays in Downloads.
        if (status == DownloadManager.STATUS_SUCCESSFUL) runOnUiThread {
            if (shareVideo){
                shareVideo()
                shareVideo = false
            }
            else if (repostVideo){
                repostToWAStatus()
                repostVideo = false
            }
        }
    }

    fun repostToWAStatus(){

        // Returns early with a snackbar when the file is missing, for example after a failed
        // download or when the path comes from an earlier attempt.
        val file = File(pathAfterDownload)
        if (file.exists()){
            // Builds a content URI through the app's FileProvider authority, so the receiving app
            // can read the file with a temporary read grant.
            val uri = FileProvider.getUriForFile(
                this,
                "com.teldato.recoverdeletedmessages.provider",
                file
            )
            val whatsappIntent = Intent(Intent.ACTION_SEND)
            whatsappIntent.type = "video/*"
            // Targets one package only, so ActivityNotFoundException is raised when that app is
            // not installed, and it is shown as a snackbar.
            whatsappIntent.setPackage("com.whatsapp")
            whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri)
            whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                this.startActivity(whatsappIntent)
            } catch (ex: ActivityNotFoundException) {
                showSnackBarError(this,"Somthing Went Wrong")
            }
        }else{
            showSnackBarError(this,"Somthing Went Wrong")
        }

    }

    fun shareVideo(){
        val file = File(pathAfterDownload)
        if (file.exists()) {

            // Unlike repostToWAStatus, this sends the file through a system chooser rather than to
            // one fixed package.
            val shareIntent = Intent(Intent.ACTION_SEND)
            val uri = FileProvider.getUriForFile(
                this,
                "com.teldato.recoverdeletedmessages.provider",
                file
            )
            shareIntent.type = "video/*"
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(Intent.createChooser(shareIntent, "Share Video"))
        }
        else{
            showSnackBarError(this,"Somthing Went Wrong")
        }

    }

    /**
     * The URL is the one of the page on screen.
     */
    fun startDownloading() {
        // Shows the progress dialog on the UI thread before the worker starts, and keeps a local
        // reference so the worker can dismiss that exact dialog.
        downloadProgress = android.app.AlertDialog.Builder(this)
        downloadProgress.setView(R.layout.download_progressbar)
        val dialog: android.app.AlertDialog = downloadProgress.create()
        dialog.show()
        // Reads the URL on the UI thread before the thread starts, so swiping to another page
        // during the download does not change which video is fetched.
        val url = videoList[binding.videoViewPager.currentItem]
        Thread {
            onDownload(url)
            // This runs after onDownload returns. On the path that downloads, that happens only
            // once the polling loop has seen a successful or failed status.
            runOnUiThread {
                // Skips the dismiss when the activity was destroyed while the download was
                // running, or when the dialog is already gone.
                if (!isDestroyed && dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }.start()
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onBackPressed() {
        // Sets the PremiumVisitorManager flag before leaving, so the flag is set for every back
        // press.
        PremiumVisitorManager.premiumAutoVisited = true
        finish()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the last selected player, then every player collected from the adapter.
        if (exoPlayerStopper != null) {
            exoPlayerStopper!!.release()
        }
        try {
            if (exoPlayerItems.isNotEmpty()){
                for (player in exoPlayerItems) {
                    player.exoPlayer.release()
                }
            }
        }catch (ex:Exception){ ex.localizedMessage
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses only the player last selected in onPageSelected; other prepared players are left
        // as they are.
        if (exoPlayerStopper != null) {
            exoPlayerStopper!!.pause()
        }
    }

}
