/*
 * Shows the conversation entries captured for the currently selected app. It reads them from a
 * view model as LiveData and lists them in a vertical RecyclerView through an InboxAdapter. All
 * wiring happens in onResume: views are looked up, view models fetched and the layout manager set,
 * and then fetchThread subscribes to the selected package's data. Each emission refills the shared
 * unreadList, switches the empty-state views, and either builds a new adapter or pushes the list
 * into the existing one. A button sends a fixed share text to the selected app.
 */
package com.teldato.recoverdeletedmessages.ui.fragments;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldato.recoverdeletedmessages.BaseApplication;
import com.teldato.recoverdeletedmessages.R;
import com.teldato.recoverdeletedmessages.adapter.InboxAdapter;
import com.teldato.recoverdeletedmessages.notification.NotificationsListViewModel;
import com.teldato.recoverdeletedmessages.notification.SpecificNotificationListViewModel;
import com.teldato.recoverdeletedmessages.notification.UnreadModel;
import com.teldato.recoverdeletedmessages.ui.activities.DirectChatActivity;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends Fragment {
    public View view;
    public RecyclerView messageRecyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public InboxAdapter myMessageAdapter;
    public RelativeLayout directChat;
    /**
     * Filled in place on every emission, and the same object is handed to the adapter, because
     * getListWithAds returns its argument unchanged.
     */
    public List<UnreadModel> unreadList = new ArrayList<>();
    public LinearLayout messagePlaceHolder;
    public ConstraintLayout testingView;
    public TextView testBtn;
    public NotificationsListViewModel notificationListViewModel;
    public SpecificNotificationListViewModel specificNotificationListViewModel;
    public String appName = "WhatsApp";
    /**
     * Read once when the fragment is constructed and read again at each fetchThread call, so it
     * follows the app chosen most recently.
     */
    public String pkgName = BaseApplication.getSelectedAppPackage();
    /**
     * Kept so that the previous subscription can be removed before a new one is made; otherwise
     * each resume would add another observer to the same view lifecycle owner.
     */
    public LiveData<List<UnreadModel>> usersLive;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in a field because onResume finds every child view through it.
        view = inflater.inflate(R.layout.messages, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the adapter makes the first emission after each resume take the creation
        // branch, which attaches a new InboxAdapter built with the current pkgName.
        myMessageAdapter = null;
        messagePlaceHolder = view.findViewById(R.id.message_place_holder);
        testingView = view.findViewById(R.id.testing_view);
        directChat = view.findViewById(R.id.direst_chat);
        directChat.setOnClickListener(view -> startActivity(new Intent(requireContext(), DirectChatActivity.class)));
        testBtn = view.findViewById(R.id.text_btn);
        // Only queries the launcher activities and logs the result; nothing else uses it.
        test();
        // ViewModelProviders.of(this) scopes both view models to the fragment, so repeated resumes
        // get the same instances back.
        specificNotificationListViewModel = ViewModelProviders.of(this).get(SpecificNotificationListViewModel.class);
        notificationListViewModel = ViewModelProviders.of(this).get(NotificationsListViewModel.class);
        // Must run before fetchThread, because the observer uses messageRecyclerView and a value
        // can be delivered as soon as observe is called while the fragment is resumed.
        initRecyclerView(view);
        fetchThread();
        testBtn.setOnClickListener(view1 -> {
            Log.d("TAG", "onCreateView: ");
            // startActivity throws, for example ActivityNotFoundException, when the selected
            // package has no matching share activity; any exception here ends in the toast.
            try {
                sendWhatsapp("Hey, I want to test Recover WhatsApp deleted messages app. Please send me a test message. Thank you \n\nhttps://play.google.com/store/apps/details?id=com.teldato.recoverdeletedmessages\n\n");
            } catch (Exception e) {
                Toast.makeText(requireContext(), "This app does not support displaying text messages", Toast.LENGTH_SHORT).show();
            }

        });
    }

    public final void fetchThread() {
        Log.d("TAG", "IN Fetch Thread " + BaseApplication.getSelectedAppPackage());
        // The app may have changed since the last resume: drop the old app's observer.
        pkgName = BaseApplication.getSelectedAppPackage();
        if (usersLive != null) {
            usersLive.removeObservers(getViewLifecycleOwner());
        }
        // A fresh LiveData for the package, so switching apps swaps in a different data source
        // rather than filtering the old one.
        usersLive = specificNotificationListViewModel.getUsersTitleByPackage(pkgName);
        usersLive.observe(getViewLifecycleOwner(), new Observer<List<UnreadModel>>() {
            @Override
            public void onChanged(List<UnreadModel> unreadModels) {
                unreadList.clear();
                unreadList.addAll(unreadModels);
                // An empty list shows the placeholder and the test view; a non-empty list hides
                // both and shows the RecyclerView.
                if (unreadList.isEmpty()) {
                    messagePlaceHolder.setVisibility(View.VISIBLE);
                    testingView.setVisibility(View.VISIBLE);
                } else {
                    messagePlaceHolder.setVisibility(View.INVISIBLE);
                    testingView.setVisibility(View.INVISIBLE);
                    messageRecyclerView.setVisibility(View.VISIBLE);
                }
                List<UnreadModel> adAddedList = getListWithAds(unreadList);
                // For example, the first emission after a resume finds the adapter null and
                // creates and attaches one; later emissions call updateList on that same adapter.
                if (myMessageAdapter == null) {
                    Log.d("TAG", "IN IF BLOCK " + adAddedList);
                    myMessageAdapter = new InboxAdapter(adAddedList, pkgName);
                    messageRecyclerView.setAdapter(myMessageAdapter);
                    myMessageAdapter.notifyDataSetChanged();
                } else {
                    Log.d("TAG", "IN ELSE BLOCK");
                    myMessageAdapter.updateList(adAddedList);
                    myMessageAdapter.notifyDataSetChanged();
                }

            }
        });

    }

    /**
     * Returns the list it was given, unchanged.
     */
    public List<UnreadModel> getListWithAds(List<UnreadModel> unreadList) {
        return unreadList;

    }

    public final void initRecyclerView(@NonNull View view) {
        // Its return value is discarded, so this call has no effect.
        getListWithAds(unreadList);
        messageRecyclerView = view.findViewById(R.id.message_list_RV);
        layoutManager = new LinearLayoutManager(view.getContext());
        messageRecyclerView.setLayoutManager(layoutManager);

    }

    /**
     * The intent is an implicit text share, limited by setPackage to the selected app, so only
     * that package's activities can receive it.
     */
    public final void sendWhatsapp(String text) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");
        intent.setPackage(BaseApplication.getSelectedAppPackage());
        startActivity(intent);
    }

    public final void test() {
        final Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> pkgAppsList = requireActivity().getPackageManager().queryIntentActivities(intent, 0);
        Log.d("TESTING_CODEAUDIT", "All Apps data is here: " + pkgAppsList);
    }
}
