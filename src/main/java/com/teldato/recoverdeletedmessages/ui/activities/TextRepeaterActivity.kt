/*
 * Builds a screen that repeats typed text a chosen number of times and lets the user copy or share
 * the result, with an adaptive AdMob banner shown in a container. onCreate inflates the view
 * binding, starts the banner, then wires the back, repeat, copy and share buttons. The repeat
 * button writes its output into the text field, which copy and share later read back and trim. The
 * banner path runs BannerSetUp, which creates the AdView and calls BannerLoad, which asks
 * BannerGetSize for a width-based size before loading.
 */
package com.teldato.recoverdeletedmessages.ui.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.teldato.recoverdeletedmessages.R
import com.teldato.recoverdeletedmessages.databinding.ActivityTextRepeaterBinding

class TextRepeaterActivity : AppCompatActivity() {
    lateinit var binding: ActivityTextRepeaterBinding

    lateinit var adView: AdView
    lateinit var adContainerView: LinearLayout

    /**
     * Must run before BannerLoad, because adView and adContainerView are lateinit and are first
     * assigned here; the new AdView is added to the container before loading starts.
     */
    fun BannerSetUp() {

        adContainerView = findViewById(R.id.adsmultyViews)

        adView = AdView(applicationContext)

        adView.adUnitId = getString(R.string.AdMob_Banner)
        adContainerView.addView(adView)
        BannerLoad()
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
            }
        }


    }

    fun BannerLoad() {

        val adRequest = AdRequest.Builder().build()

        // The size is set on the ad view before loadAd sends the request.
        val adSize = BannerGetSize()
        adView.setAdSize(adSize)


        adView.loadAd(adRequest)
    }
    fun BannerGetSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density

        // Converts the screen width from pixels to density-independent units, so 1080 px at
        // density 2.75 gives 392 after truncation.
        val adWidth = (widthPixels / density).toInt()

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityTextRepeaterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BannerSetUp()
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
        binding.btn.setOnClickListener {
            // Checks a blank message first, then a count that toIntOrNull cannot parse, such as
            // empty, non-numeric or outside the Int range.
            if (binding.msg.text.toString().trim()==""){
                Toast.makeText(applicationContext, "Please Enter Text For Repeater", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }else if (binding.counter.text.toString().toIntOrNull()==null){
                Toast.makeText(applicationContext, "Please Enter Count", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }else {
                val msg=binding.msg.text.toString().trim()
                // result already holds one copy, so the loop appends count minus one more; "hi"
                // with count 3 and a space separator gives "hi hi hi".
                var result=msg
                val separator: String?
                if (binding.newLine.isChecked){
                    separator="\n"
                }else{
                    separator=" "
                }
                // A count of zero or below passes validation but leaves the output field
                // unchanged.
                if (binding.counter.text.toString().toInt()>0){
                    for (count in 1 until binding.counter.text.toString().toInt()){
                        result+="$separator$msg"
                    }
                    binding.text.setText(result.trim())
                }
            }
        }
        binding.copyBtn.setOnClickListener {
            // Copy and share both act on the trimmed output field; blank content only shows a
            // toast.
            val text = binding.text.text.toString().trim()
            Log.d("Input text", "onCreate: $text")

            if (text != "") {

                val clipboard =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip is labelled with the app name and holds the trimmed output text.
                val clip = ClipData.newPlainText(
                    getString(R.string.app_name),
                    binding.text.text.toString().trim(),
                )
                clipboard.setPrimaryClip(clip)

                Toast.makeText(
                    this,
                    getString(R.string.copied_to_clipboard),
                    Toast.LENGTH_SHORT,
                ).show()
            } else if (text == "") {
                Toast.makeText(
                    this,
                    "Cannot copy empty message.",
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
        binding.shareBtn.setOnClickListener {
            val text = binding.text.text.toString().trim()
            Log.d("Input text", "onCreate: $text")

        if (text != "") {

            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            shareIntent.putExtra(Intent.EXTRA_TEXT, binding.text.text.toString().trim())
            // The chooser lists apps that accept a plain-text ACTION_SEND, with the app name as
            // the subject.
            startActivity(Intent.createChooser(shareIntent, "Choose one"))
        } else if (text == "") {
            Toast.makeText(this, "Cannot share empty message.", Toast.LENGTH_SHORT).show()
        }
        }
    }
}
