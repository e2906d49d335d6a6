/*
 * Lets the user repost, share or just save the video on the current pager page. onCreateView
 * builds videoList from VideosUrlsList, and the FAB opens a bottom sheet whose onAction callback
 * sets the repostVideo and shareVideo flags before calling startDownloading. That method shows a
 * dialog and runs onDownload on a new thread. onDownload picks a unique file name, records it in
 * pathAfterDownload, checks the storage permission where needed, and calls downloadFile.
 * downloadFile blocks until DownloadManager finishes, then uses the flags on the UI thread to
 * share or repost the file at pathAfterDownload. These flags and that path are written and read
 * across the UI thread and the worker thread.
 */
package com.teldato.recoverdeletedmessages.ui.fragments

import android.Manifest
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.teldato.recoverdeletedmessages.R
import com.teldato.recoverdeletedmessages.databinding.FragmentReelsBinding
import com.teldato.recoverdeletedmessages.injection.vm.ViewModelProviderFactory
import com.teldato.recoverdeletedmessages.ui.showSnackBarError
import com.teldato.recoverdeletedmessages.ui.viewmodels.UserViewModel
import com.teldato.recoverdeletedmessages.utils.VideosUrlsList
import dagger.android.support.DaggerFragment
import java.io.File
import java.util.UUID
import javax.inject.Inject

class ReelsFragment : DaggerFragment(), VidoeDetailBSFragment.OnSomeActionTaken {
    lateinit var binding: FragmentReelsBinding

    @Inject
    lateinit var viewModelProviderFactory: ViewModelProviderFactory
    lateinit var viewModel: UserViewModel
    lateinit var downloadProgress: AlertDialog.Builder
    /**
     * Set by onAction and read after the download finishes to choose the follow-up step;
     * downloadFile clears whichever one it acts on.
     */
    var repostVideo = false
    var shareVideo = false
    val videoList = arrayListOf<String>()
    /**
     * Created with this fragment as the listener when the fragment is constructed, and reused for
     * every FAB tap.
     */
    val myActionBSFragment =
        VidoeDetailBSFragment.getInstance(this)
    /**
     * Set by onDownload to the file's full path in public Downloads; shareVideo and
     * repostToWAStatus open this path.
     */
    var pathAfterDownload = ""
    val TAG="ReelsFragmentTAG"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReelsBinding.inflate(inflater, container, false)

        viewModel = ViewModelProvider(
            this,
            viewModelProviderFactory
        ).get(UserViewModel::class.java)
        // Shuffled first, and then selectedVideo is inserted, so it is always page 0. The size
        // check removes a single trailing entry: 37 entries become 36, and 41 become 40.
        videoList.addAll(VideosUrlsList.videoList)
        videoList.shuffle()
        videoList.add(0, VideosUrlsList.selectedVideo)
        if (videoList.size > 36) {

            videoList.removeAt(videoList.size - 1)

        }

        binding.actionFab.setOnClickListener { gotoActionBS() }

        return binding.root
    }

    fun gotoActionBS() {

        myActionBSFragment.show(
            parentFragmentManager,
            VidoeDetailBSFragment.TAG
        )
    }

    /**
     * Action 0 reposts, 1 shares and 2 only saves; any other value starts nothing. Both flags are
     * set every time so an earlier choice does not carry over.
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


    fun onDownload(url: String) {

        val url = url.trim()
        // A random UUID gives each download its own file name, so downloading the same URL again
        // does not overwrite the earlier file.
        val uniqueId = UUID.randomUUID().toString()

        // This must name the same file that downloadFile writes; both use the public Downloads
        // directory and uniqueId.mp4.
        pathAfterDownload =
            getDownloadPublicDirectory().absolutePath + "/" + uniqueId + ".mp4"
        try {
            // From Android Q on, no WRITE_EXTERNAL_STORAGE check is made. Below Q, a missing
            // permission triggers a request and this call downloads nothing, so the user must pick
            // the action again.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // do downloading task
                downloadFile(
                    uniqueId + ".mp4", "File Desc", url
                )
            } else {
                // ask permission here
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        0
                    )
                } else {
                    // do downloading task
                    downloadFile(
                        uniqueId + ".mp4", "File Desc", url
                    )
                }
            }
        } catch (ex: Exception) {
            // Any exception from enqueue or the polling loop ends up here, and the snackbar is
            // posted to the UI thread because onDownload runs on a worker thread.
            activity?.let { it.runOnUiThread { showSnackBarError(it, "Somthing Went Wrong") } }
        }
    }

    // getting download directory
    fun getDownloadPublicDirectory(): File {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    }

    // download file using download manager
    fun downloadFile(
        fileName: String, fileDescription: String, url: String
    ) {

        val request = DownloadManager.Request(Uri.parse(url.trim())).setAllowedNetworkTypes(
            DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI
        ).setTitle(fileName)
            // Description of the Download Notification
            .setDescription(fileDescription)
            // Visibility of the download Notification
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // Set if download is allowed on Mobile network
            .setAllowedOverMetered(true)
            // Set if download is allowed on roaming network
            .setAllowedOverRoaming(false).setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, fileName
            )

        // get download service and enqueue file
        val manager =
            requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downLoadId = manager.enqueue(request)
        // wait until the download has finished
        var status: Int
        do {
            // Polls DownloadManager on the calling (background) thread and returns only once the
            // status reads STATUS_SUCCESSFUL or STATUS_FAILED.
            val q = DownloadManager.Query().apply {
                setFilterById(downLoadId)
            }
            val c: Cursor = manager.query(q)
            // If the query returns no row, moveToFirst returns false and the getInt calls throw;
            // onDownload's catch then shows the error snackbar.
            c.moveToFirst()
            val bytes_downloaded: Int = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            val bytes_total: Int = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
            c.close()
        } while (status != DownloadManager.STATUS_SUCCESSFUL
            && status != DownloadManager.STATUS_FAILED
        )

        // Share takes precedence over repost. Each flag is cleared after use. A failed download
        // does neither.
        if (status == DownloadManager.STATUS_SUCCESSFUL) requireActivity().runOnUiThread {
            if (shareVideo) {
                shareVideo()
                shareVideo = false
            } else if (repostVideo) {
                repostToWAStatus()
                repostVideo = false
            }
        }


    }

    fun repostToWAStatus() {
        // Does nothing unless a file exists at pathAfterDownload.
        val f = File(pathAfterDownload)
        if (f.exists()) {
            // The authority must match a FileProvider declared in the app manifest, or
            // getUriForFile throws IllegalArgumentException.
            val videoUri = FileProvider.getUriForFile(
                requireContext(),
                "com.teldato.recoverdeletedmessages.provider",
                f
            )
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "video/*"
            // The intent goes straight to the com.whatsapp package; if that app is missing,
            // startActivity throws ActivityNotFoundException, which is ignored.
            shareIntent.setPackage("com.whatsapp")


            shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri)
            // Gives the receiving app temporary read access to the content URI; without it the
            // target cannot open the file.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                startActivity(shareIntent)
            } catch (doNothing: ActivityNotFoundException) {
            }
        }
    }

    fun shareVideo() {
        val f = File(pathAfterDownload)
        if (f.exists()) {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            val videoUri = FileProvider.getUriForFile(
                requireContext(),
                "com.teldato.recoverdeletedmessages.provider",
                f
            )
            sharingIntent.type = "video/*"

            sharingIntent.putExtra(Intent.EXTRA_STREAM, videoUri)
            startActivity(Intent.createChooser(sharingIntent, "Share Video"))
        }
    }


    fun startDownloading() {
        downloadProgress =
            AlertDialog.Builder(
                requireContext()
            )

        downloadProgress.setView(R.layout.download_progressbar)

        val dialogProgress: AlertDialog = downloadProgress.create()
        dialogProgress.show()
        // Downloads the page on screen off the main thread. The dialog is dismissed only after
        // onDownload returns, which on the download path means after the file has finished or failed.
        val url = videoList[binding.videoViewPager.currentItem]
        // Taken once on the main thread. The worker uses this reference to post back, and it
        // checks isDestroyed before touching the dialog.
        val hostActivity = requireActivity()
        Thread {
            onDownload(url)
            hostActivity.runOnUiThread {
                // Dismissing a dialog whose activity is gone can throw, so both the activity state
                // and isShowing are checked first.
                if (!hostActivity.isDestroyed && dialogProgress.isShowing) {
                    dialogProgress.dismiss()
                }
            }
        }.start()

    }

}
