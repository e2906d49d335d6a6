/*
 * Lists the conversation entries (UnreadModel) recorded for the messaging app chosen in
 * BaseApplication, with a banner ad and an interstitial ad around the list. onCreate sets up the
 * ads and the back button once. onResume runs on every return to the screen: it re-finds the
 * views, drops the adapter, attaches the view models, sets up the list and then starts observing.
 * Each emission from the observed LiveData refills unreadList, switches between the empty-state
 * views and the list, and either creates an InboxAdapter or updates the existing one. A test
 * button sends a canned text to the selected app through ACTION_SEND.
 */
package com.teldato.recoverdeletedmessages.ui.activities;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.teldato.recoverdeletedmessages.BaseApplication;
import com.teldato.recoverdeletedmessages.R;
import com.teldato.recoverdeletedmessages.adapter.InboxAdapter;
import com.teldato.recoverdeletedmessages.notification.NotificationsListViewModel;
import com.teldato.recoverdeletedmessages.notification.SpecificNotificationListViewModel;
import com.teldato.recoverdeletedmessages.notification.UnreadModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Inbox screen for a single messaging app, chosen by the package stored in BaseApplication.
 */
public class SelectAppMessageUser extends AppCompatActivity {
    public InboxAdapter myMessageAdapter;
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView messageRecyclerView;
    /**
     * Shared buffer that every LiveData emission clears and refills. getListWithAds returns it
     * unchanged, so this same list object is what gets handed to the adapter.
     */
    public List<UnreadModel> unreadList = new ArrayList<>();
    public SpecificNotificationListViewModel specificNotificationListViewModel;
    public NotificationsListViewModel notificationListViewModel;
    public LinearLayout adContainerView;
    public AdView adView;
    public InterstitialAd mMobInterstitialAds;
    public LinearLayout messagePlaceHolder;
    public RelativeLayout directChat;
    /**
     * Read once when the activity object is created. fetchThread asks BaseApplication for the
     * package again on each call.
     */
    public String pkgName = BaseApplication.getSelectedAppPackage();
    public String appName = "WhatsApp";
    public ConstraintLayout testingView;
    public TextView testBtn;
    public ImageView ivBack;
    /**
     * The LiveData currently being observed. fetchThread keeps it so it can remove its observer on
     * the next resume.
     */
    public LiveData<List<UnreadModel>> usersLive;



    /**
     * Builds the banner AdView in code, adds it to the container and loads it. Its failure
     * callback does nothing.
     */
    public void BannerSetUp(){
        adContainerView = findViewById(R.id.adsmultyViews);
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(getString(R.string.AdMob_Banner));
        adContainerView.addView(adView);
        //Load BannerAd
        BannerLoad();
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        });
    }



    /**
     * The ad size has to be set before loadAd, so it is set first here.
     */
    public final void BannerLoad(){
        //BannerLoad Ad Code
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = BannerGetSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }


    /**
     * Measures the display width in dp and asks the SDK for an anchored adaptive banner size.
     * Example: 1080 px at density 2.75 gives 392 dp.
     */
    public final AdSize BannerGetSize(){
        //INITIALIZE ADAPTIVE BANNER
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Sets the test-device configuration on MobileAds for the whole process, then starts an
     * asynchronous interstitial load.
     */
    public void InterstitialLoad(){
        AdRequest adRequest = new AdRequest.Builder().build();

        // Test devices
        List<String> testDIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDIds).build();
        MobileAds.setRequestConfiguration(configuration);

        InterstitialAd.load(getApplicationContext(),getString(R.string.AdMob_Interstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The ad is kept only after a successful load. Until then InterstitialShow does
                // nothing.
                mMobInterstitialAds = interstitialAd;
                mMobInterstitialAds.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                    }
                });
            }

            // A failed load leaves mMobInterstitialAds null, so InterstitialShow stays a no-op.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

            }
        });
    }


    /**
     * Shows the interstitial only if a load has completed. Otherwise the tap just proceeds without
     * an ad.
     */
    public final void InterstitialShow() {
        if (mMobInterstitialAds != null) {
            mMobInterstitialAds.show(SelectAppMessageUser.this);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_app_message_user);
        BannerSetUp();
        InterstitialLoad();

        ivBack = findViewById(R.id.ivBack);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the adapter makes the first emission after this resume build a new InboxAdapter
        // and attach it to the list.
        myMessageAdapter = null;
        messagePlaceHolder = findViewById(R.id.message_place_holder);
        testingView = findViewById(R.id.testing_view);
        directChat = findViewById(R.id.direst_chat);
        // A tap opens DirectChatActivity and then shows the interstitial, if one has loaded.
        directChat.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), DirectChatActivity.class));
        InterstitialShow();
        });
        testBtn = findViewById(R.id.text_btn);
        // Only logs the launcher activities installed on the device.
        test();
        // ViewModelProviders.of(this) returns the instances scoped to this activity, so repeated
        // resumes reuse the same view models.
        specificNotificationListViewModel = ViewModelProviders.of(this).get(SpecificNotificationListViewModel.class);
        notificationListViewModel = ViewModelProviders.of(this).get(NotificationsListViewModel.class);
        // Has to come before fetchThread: the observer can fire during observe and uses
        // messageRecyclerView.
        initRecyclerView();

        fetchThread();

        testBtn.setOnClickListener(v -> {
            Log.d("TAG", "onCreateView: ");

            // Any exception from the send, such as having no activity in the selected package for
            // plain-text ACTION_SEND, is reported with a toast.
            try {
                sendWhatsapp("Hey, I want to test Recover WhatsApp deleted messages app. Please send me a test message. Thank you " +
                        "\n\n" +
                        "https://play.google.com/store/apps/details?id=com.teldato.recoverdeletedmessages" +
                        "\n\n");

            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "This app does not support displaying text messages", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void fetchThread() {
        Log.d("TAG", "IN Fetch Thread "+BaseApplication.getSelectedAppPackage());
            // Each resume observes anew: drop the observer of the last one.
            if (usersLive != null) {
                usersLive.removeObservers(this);
            }
            usersLive = specificNotificationListViewModel.getUsersTitleByPackage(BaseApplication.getSelectedAppPackage());
            // Observing with this activity as owner delivers updates only while the screen is at
            // least started.
            usersLive.observe(this, new Observer<List<UnreadModel>>() {
                @Override
                public void onChanged(List<UnreadModel> unreadModels) {
                    unreadList.clear();
                    unreadList.addAll(unreadModels);

                    // An empty list shows the placeholder and the test view. A non-empty list
                    // hides both and shows the list.
                    if (unreadList.isEmpty()) {
                        messagePlaceHolder.setVisibility(View.VISIBLE);
                        testingView.setVisibility(View.VISIBLE);
                    } else {
                        messagePlaceHolder.setVisibility(View.INVISIBLE);
                        testingView.setVisibility(View.INVISIBLE);
                        messageRecyclerView.setVisibility(View.VISIBLE);
                    }
                    List<UnreadModel> item = getListWithAds(unreadList);
                    // The first emission after a resume creates and attaches the adapter. Later
                    // emissions hand the new list to the existing adapter and redraw it.
                    if (myMessageAdapter == null) {
                        Log.d("TAG", "IN IF BLOCK " + item);
                        myMessageAdapter = new InboxAdapter(item, pkgName);
                        messageRecyclerView.setAdapter(myMessageAdapter);
                        myMessageAdapter.notifyDataSetChanged();
                    } else {
                        Log.d("TAG", "IN ELSE BLOCK");
                        myMessageAdapter.updateList(item);
                        myMessageAdapter.notifyDataSetChanged();
                    }
                }
            });
    }
    /**
     * Returns its argument unchanged, so the adapter receives the caller's list as it is.
     */
    public List<UnreadModel> getListWithAds(List<UnreadModel> notificationModels) {
        return notificationModels;
    }


    public final void initRecyclerView() {
        getListWithAds(unreadList);
        messageRecyclerView = findViewById(R.id.message_list_RV);
        // Vertical list, one conversation per row.
        layoutManager = new LinearLayoutManager(getApplicationContext());
        messageRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * setPackage limits the share intent to the selected app, so no chooser is shown.
     */
    public final void sendWhatsapp(String msg) {
        Intent whatsappIntent = new Intent();
        whatsappIntent.setAction(Intent.ACTION_SEND);
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, msg);
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage(BaseApplication.getSelectedAppPackage());
        startActivity(whatsappIntent);
    }
    public final void test() {
        Intent i = new Intent(Intent.ACTION_MAIN, null);
        i.addCategory(Intent.CATEGORY_LAUNCHER);

        // Lists every activity that answers MAIN with CATEGORY_LAUNCHER, that is, the installed
        // launchable apps.
        List<ResolveInfo> allApps = getApplicationContext().getPackageManager().queryIntentActivities(i, 0);
        Log.d("TESTING_CODEAUDIT", "All Apps data is here: "+allApps);
    }
}
