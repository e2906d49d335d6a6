/*
 * Lets the user pick a country code, enter or receive a phone number and a message, and open a
 * WhatsApp send link for that number. onCreate inflates the binding, sets up the country picker,
 * then seeds countryCode, whose setter writes a prefix into the number box; onResume later
 * rebuilds that box from the shared phoneNumber and the current code. The send button strips the
 * number to digits and starts a view intent, while the select-contact button opens
 * ContactActivity.
 */
package com.teldato.recoverdeletedmessages.ui.activities

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.hbb20.CountryCodePicker
import com.teldato.recoverdeletedmessages.R
import com.teldato.recoverdeletedmessages.databinding.ActivityDirectChatBinding
import com.teldato.recoverdeletedmessages.models.ContactDataClass
import com.teldato.recoverdeletedmessages.ui.interfaces.ContactInterface
import dagger.android.support.DaggerAppCompatActivity

class DirectChatActivity : DaggerAppCompatActivity(), ContactInterface {

    lateinit var binding: ActivityDirectChatBinding
    lateinit var dialog: Dialog

    lateinit var ccp: CountryCodePicker
    /**
     * Setting this stores the picker's code and rewrites the number box; the getter already
     * returns the new value, so a code of "91" fills the box with "+91 ". binding must be inflated
     * before any assignment.
     */
    var countryCode = ""
        set(value) {
            field = value
            var res = value
            if (!res.startsWith("+")) {
                if (res.startsWith("0")) {
                    res = "+$countryCode ${res.substring(1)}"
                } else {
                    res = "+$countryCode "
                }
            }
            binding.enterNumber.setText(res)
        }

    val contactsList: List<ContactDataClass> = ArrayList()
    val TAG = "DirectChatActivityTAG"

    override fun onItemClick(phone: CharSequence) {

    }

    lateinit var adView: AdView
    lateinit var adContainerView: LinearLayout
    /**
     * Builds the banner in code, attaches it to the container, then loads it; load failures reach
     * the listener but are ignored.
     */
    fun BannerSetUp() {
        adContainerView = findViewById(R.id.adsmultyViews)
        adView = AdView(applicationContext)
        adView.adUnitId = getString(R.string.AdMob_Banner)
        adContainerView.addView(adView)
        BannerLoad()
        adView.adListener = object: AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
            }
        }
    }

    fun BannerLoad() {
        val adRequest = AdRequest.Builder().build()
        val adSize = BannerGetSize()
        // The size is set before loadAd, since an AdView needs a size before it can load.
        adView.adSize = adSize
        adView.loadAd(adRequest)
    }

    fun BannerGetSize(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density
        // Converts pixels to density-independent units, e.g. 1080 px at density 2.625 gives 411
        // dp, the width the adaptive banner call expects.
        val adWidth = (widthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDirectChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ccp = binding.countryCode // initiate a ccp object
        ccp.setDialogBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.header_color
            )
        )
        ccp.setDialogTextColor(ContextCompat.getColor(this, R.color.white))
        // Runs only after the binding is inflated, because the setter writes into
        // binding.enterNumber.
        countryCode = binding.countryCode.selectedCountryCode

        dialog = Dialog(this)
        initListeners()
        initViews()
        BannerSetUp()
    }

    fun initListeners() {
        // Each country change reruns the setter, which replaces the whole number box with the new
        // prefix and drops any typed digits.
        binding.countryCode.setOnCountryChangeListener {
            countryCode = binding.countryCode.selectedCountryCode
            Log.d("COUNTRY_CODE_CHANGE", countryCode)
        }
        binding.bachBtn.setOnClickListener {
            finish()
        }

        Log.d("COUNTRY_CODE", countryCode)
        binding.sendMsgBtn.setOnClickListener {
            openWhatsApp()
        }
    }

    fun initViews() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 100 is the one onRequestPermissionsResult checks; the select-contact
            // button below is wired whether or not access is granted.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), 100)
        }

        try {
            binding.selectContact.setOnClickListener {
                startActivity(
                    Intent(
                        this,
                        ContactActivity::class.java
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permission: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults)
        // An interrupted request can return an empty array, so index 0 is read only when present.
        if (requestCode == 100 && grantResults.isNotEmpty()) {
            val canAccess = grantResults[0] == PackageManager.PERMISSION_GRANTED
        }
    }

    fun openWhatsApp() {
        val phone: String = binding.enterNumber.text.toString()
        val msg: String = binding.enterText.text.toString()
        // wa.me-style links want digits only, so "+1 (555) 123-4567" becomes "15551234567".
        val number = phone.filter { it in '0'..'9' }
        Log.d("COUNTRY_CODE", "$number  $msg")

        try {
            // Uri.encode percent-escapes the message so spaces and symbols survive in the query,
            // e.g. "hi there" becomes "hi%20there".
            val url = "https://api.whatsapp.com/send?phone=$number&text=${Uri.encode(msg)}"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        } catch (e: java.lang.Exception) {
            // startActivity throws ActivityNotFoundException when no installed app can open the
            // link, which lands here and shows this hint.
            Toast.makeText(this, "Check your entered number and country code", Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Rebuilds the number box from the shared phoneNumber on every resume, overwriting
            // what the setter wrote; with code "44", "0123" becomes "+44 123" and an empty value
            // becomes "+44 ".
            var res = phoneNumber
            if (!res.startsWith("+")) {
                if (res.startsWith("0")) {
                    res = "+$countryCode ${res.substring(1)}"
                } else {
                    res = "+$countryCode $res"
                }
            }
            binding.enterNumber.setText(res)
            binding.sendPro.text = "Send"
        } catch (e: Exception) {
            e.localizedMessage
        }
    }

    companion object {
        /**
         * Held in the companion, so any value stored here before this screen resumes is read by
         * onResume.
         */
        var phoneNumber = ""
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
