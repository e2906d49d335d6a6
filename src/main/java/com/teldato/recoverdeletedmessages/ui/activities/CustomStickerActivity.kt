/*
 * Screen that builds a custom sticker pack through a fixed sequence of steps. On creation it shows
 * a name dialog, and a valid name leads to a second dialog that opens the document picker for a
 * tray icon. The result for request code 2319 converts and shows the icon and reveals the
 * add-sticker controls. Each image returned for request code 3000 goes through addSticker, which
 * converts it and appends it to listStickers, and is also handed to the adapter. The OK button
 * saves a Pack to StickerSharedPreferencesManager only when the list holds 3 to 30 stickers.
 */
package com.teldato.recoverdeletedmessages.ui.activities

import android.app.Dialog
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.teldato.recoverdeletedmessages.R
import com.teldato.recoverdeletedmessages.adapter.CustomStickerAdapter
import com.teldato.recoverdeletedmessages.databinding.ActivityCustomStickerBinding
import com.teldato.recoverdeletedmessages.databinding.CreatePackDialogBinding
import com.teldato.recoverdeletedmessages.databinding.OpenGalleryDialogBinding
import com.teldato.recoverdeletedmessages.managers.StickerSharedPreferencesManager
import com.teldato.recoverdeletedmessages.models.Pack
import com.teldato.recoverdeletedmessages.sticker.ImageManipulation
import com.teldato.recoverdeletedmessages.ui.showSnackBarError

class CustomStickerActivity : AppCompatActivity(), CustomStickerAdapter.IClick {

    lateinit var customStickerAdapter: CustomStickerAdapter
    lateinit var binding: ActivityCustomStickerBinding
    lateinit var adView: AdView
    lateinit var pack: Pack
    lateinit var adContainerView: LinearLayout
    /**
     * Numbers the converted sticker files; it is incremented before each conversion, so the first
     * sticker is named "emoji1", the second "emoji2", and so on.
     */
    var count = 0
    /**
     * Null until the name dialog is confirmed; later used as the pack id and passed to every image
     * conversion.
     */
    var newName: String? = null
    /**
     * String form of the converted tray icon address, set in onActivityResult.
     */
    var imgUri: String? = null
    /**
     * String form of each converted sticker, in pick order; its size decides whether OK may save.
     */
    val listStickers = ArrayList<String>()

    /**
     * Called last in onCreate, after setContentView, because findViewById needs the inflated
     * layout to find the ad container.
     */
    fun BannerSetUp() {
        adContainerView = findViewById(R.id.adsmultyViews)
        adView = AdView(applicationContext)
        adView.adUnitId = getString(R.string.AdMob_Banner)
        adContainerView.addView(adView)
        BannerLoad()
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            }
        }

    }

    /**
     * The ad size has to be set on the AdView before loadAd is called.
     */
    fun BannerLoad() {
        val adRequest = AdRequest.Builder().build()
        val adSize = BannerGetSize()
        adView.setAdSize(adSize)
        adView.loadAd(adRequest)

    }

    fun BannerGetSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val adWidthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density

        // Converts pixels to dp; for example, 1080 px at density 2.625 gives 411.43, which
        // truncates to 411.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppTheme)
        // The binding must exist before init, because initRecyclerView uses binding.rvStickers.
        binding = ActivityCustomStickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        initListeners()
        BannerSetUp()
    }

    private fun init() {
        initRecyclerView()
        // The name dialog opens as soon as the screen is created.
        createPackDialog()
    }


    fun createPackDialog() {
        val packNameDialog = Dialog(this@CustomStickerActivity)
        val binding = CreatePackDialogBinding.inflate(layoutInflater, null, false)
        packNameDialog.setContentView(binding.root)
        // Not cancelable, so the dialog closes only through the create button or the cross.
        packNameDialog.setCancelable(false)
        packNameDialog.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        packNameDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        binding.btnCreatePack.setOnClickListener {
            // Empty text keeps the dialog open; any other text, spaces included, is accepted as
            // the name.
            if (binding.etPackName.text.toString().length > 0) {
                newName = binding.etPackName.text.toString()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.etPackName.windowToken, 0)
                if (packNameDialog.isShowing) {
                    packNameDialog.dismiss()
                }
                openGalleryForPackIconDialog()
            }
        }

        binding.ivCross.setOnClickListener {
            if (packNameDialog.isShowing) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.etPackName.windowToken, 0)
                packNameDialog.dismiss()
                // The cross closes the whole screen, not just the dialog.
                finish()
            }
        }

        packNameDialog.show()
        if (packNameDialog.isShowing) {
            binding.etPackName.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Forces the keyboard up so the name can be typed at once.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }

    }

    fun openGalleryForPackIconDialog() {
        val openGalleryDialog = Dialog(this@CustomStickerActivity)
        val binding = OpenGalleryDialogBinding.inflate(layoutInflater, null, false)
        openGalleryDialog.setContentView(binding.root)
        openGalleryDialog.setCancelable(false)
        openGalleryDialog.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        openGalleryDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        binding.btnOpenGallery.setOnClickListener {
            // The picker is launched only when a name was stored; the dialog is dismissed in
            // either case.
            if (newName != null) {
                openFileTray(newName!!)
            }
            openGalleryDialog.dismiss()
        }

        binding.ivCross.setOnClickListener {
            if (openGalleryDialog.isShowing) {
                openGalleryDialog.dismiss()
                // As with the name dialog, the cross ends the activity.
                finish()
            }
        }

        openGalleryDialog.show()
        if (openGalleryDialog.isShowing) {
            binding.etPackName.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }

    }

    fun initRecyclerView() {
        customStickerAdapter = CustomStickerAdapter(this, this)
        // Stickers are laid out five per row.
        binding.rvStickers.layoutManager = GridLayoutManager(this, 5)
        binding.rvStickers.adapter = customStickerAdapter
        customStickerAdapter.notifyDataSetChanged()
    }

    fun initListeners() {
        binding.ivAddSticker.setOnClickListener {
            openFile()
        }
        binding.tvAddSticker.setOnClickListener {
            openFile()
        }
        binding.btnOK.setOnClickListener {
            // The range is inclusive: 3 and 30 stickers save, while 2 or 31 show the error.
            if (listStickers.size in 3..30) {
                var packs: ArrayList<Pack>? = StickerSharedPreferencesManager.getInstance().readStickerPackJSON()
                // With no stored packs, a new list is started so the new pack can still be added.
                if (packs == null) packs = ArrayList()
                pack = Pack()
                // The typed pack name becomes the pack id; the URL list is filled from
                // listStickers in pick order.
                pack.setId(newName)
                pack.setPackUrls(ArrayList())
                pack.getPackUrls().addAll(listStickers)
                packs.add(pack)
                // The whole list, old packs plus the new one, is written back before the screen
                // closes.
                StickerSharedPreferencesManager.getInstance().writeStickerBookJSON(packs)
                finish()
            } else {
                showSnackBarError( this@CustomStickerActivity,"sticker pack sticker count should be between 3 to 30 inclusive")
            }
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Stores the name again and opens the picker with code 2319, which onActivityResult treats as
     * the tray-icon result.
     */
    fun openFileTray(newName: String) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "image/*"
        this.newName = newName
        startActivityForResult(intent, 2319)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns null data, so neither branch runs and nothing changes.
        if (null != data && requestCode == 2319) {
            val imageUri = data.data
            // Takes persistable read permission so the picked address stays readable after this
            // result; the !! throws if the result carries no data address.
            contentResolver.takePersistableUriPermission(imageUri!!,
                Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The converted icon is stored under the pack name with the file name "icon".
            val iconUri = ImageManipulation.convertIconTrayToWebP(
                imageUri,
                newName,
                "icon",
                this)
            // The icon's string form is kept; the converted address itself is loaded into the
            // preview.
            imgUri = iconUri.toString()
            binding.ivPackIcon.visibility = View.VISIBLE
            // Glide, as the sticker grid uses: setImageURI decodes on the main thread, and under
            // Robolectric it has no decoder for a file address.
            Glide.with(this).load(iconUri).into(binding.ivPackIcon)
            // Only once an icon exists are the sticker controls shown, so stickers cannot be added
            // before a pack name is set.
            binding.ivAddSticker.visibility = View.VISIBLE
            binding.tvTitleBar.text = newName
            binding.tvStickerName.visibility = View.VISIBLE
            binding.tvAddSticker.visibility = View.VISIBLE
            binding.addStickTextView.visibility = View.VISIBLE
        } else if (null != data && requestCode == 3000) {

            // itemCount stays 0 when the result has no clip data.
            var itemCount = 0
            var mClipData: ClipData? = null
            // Without clipData itemCount stays 0 and only data.data is used.
            if (data.clipData != null) {
                mClipData = data.clipData
                itemCount = mClipData!!.itemCount
            }
            val imageUri = data.data
            // As with the icon, read permission is made persistable; the !! throws if only clip
            // data and no data address came back.
            contentResolver.takePersistableUriPermission(imageUri!!,
                Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The list gets the converted form, while the adapter below receives the original
            // picked address.
            addSticker(imageUri)
            customStickerAdapter.setData(imageUri)
            // Only the first clip item is taken in addition to the main result, unless it is that
            // same picture: a picker may put a single pick in the clip data too
            if (itemCount > 0 && mClipData!!.getItemAt(0).uri != imageUri) {
                // Second sticker from the clip data, given permission, adapter entry and
                // conversion just like the main result.
                val clipUri = mClipData!!.getItemAt(0).uri!!
                contentResolver.takePersistableUriPermission(clipUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION)
                customStickerAdapter.setData(clipUri)
                addSticker(clipUri)
            }
        }
    }

    /**
     * Opens the picker for one image with code 3000; each pick adds at most two stickers via
     * onActivityResult.
     */
    fun openFile() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        intent.type = "image/*"
        startActivityForResult(intent, 3000)
    }

     /**
      * Each call raises count before converting, so the file name is unique within this screen; it
      * needs newName to have been set by the earlier dialogs.
      */
     fun addSticker(inputUri: Uri){
        count++
        val webpUri = ImageManipulation.convertImageToWebP(
            inputUri,
            newName,
            "emoji${count}",
            this)
        // The string form of the converted address is what the saved pack keeps.
        listStickers.add(webpUri.toString())
    }


}
