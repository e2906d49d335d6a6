package com.teldato.recoverdeletedmessages.ui.activities

import android.content.Intent
import android.os.Bundle

import com.teldato.recoverdeletedmessages.dataBase.StickerPacksLoader
import com.teldato.recoverdeletedmessages.dataBase.dao.PackCategoryDao
import com.teldato.recoverdeletedmessages.databinding.ActivitySplash1Binding
import com.teldato.recoverdeletedmessages.managers.PreferencesManager
import com.teldato.recoverdeletedmessages.notification.SharedPreferencesManager

import dagger.android.support.DaggerAppCompatActivity

class SplashActivity : DaggerAppCompatActivity() {

    val binding by lazy {
        ActivitySplash1Binding.inflate(layoutInflater)
    }

    // Both are set by SplashActivity_MembersInjector during super.onCreate.
    lateinit var packCategoryDao: PackCategoryDao
    lateinit var preferencesManager: PreferencesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StickerPacksLoader.fillIfEmpty(this)

        openNextScreen()
    }

    /**
     * TutorialActivity sets "isFirstRun" true when onboarding ends, so every start goes through
     * onboarding until it has been completed once, and to the home screen after that.
     */
    fun openNextScreen() {
        val isOnboardingDone = SharedPreferencesManager.getInstance().getBoolean("isFirstRun", false)
        val next = if (isOnboardingDone) HomeActivity::class.java else TutorialActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
