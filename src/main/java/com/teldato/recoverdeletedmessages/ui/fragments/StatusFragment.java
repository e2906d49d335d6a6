/*
 * Shows saved status media from the status manager singleton in a three-column grid, opening
 * videos and images in different viewers. onCreateView inflates the layout and finds the help icon
 * and the placeholder. onViewCreated then builds the adapter and its click handler before
 * initRecyclerView attaches it and loads the data, so the adapter already exists when it is
 * attached. The data is read once each time the view is created, so later changes are not shown
 * until the view is rebuilt.
 */
package com.teldato.recoverdeletedmessages.ui.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldato.recoverdeletedmessages.R;
import com.teldato.recoverdeletedmessages.adapter.StatusAdapter;
import com.teldato.recoverdeletedmessages.managers.WhatsAppStatusManager;
import com.teldato.recoverdeletedmessages.notificationmedia.PictureViewActivity;
import com.teldato.recoverdeletedmessages.statuswork.VideoDetailActivity;

public class StatusFragment extends Fragment {
    public View view;
    public RecyclerView statusRecyclerView;
    public RecyclerView.LayoutManager gridLayoutManager;
    public StatusAdapter mStatusAdapter;
    public ImageView imageView;
    public LinearLayout statusPlaceHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.status, container, false);
        // Found here because onViewCreated sets its click listener and initRecyclerView sets the
        // placeholder's visibility; both run after this method returns.
        imageView = view.findViewById(R.id.how_status_work);
        statusPlaceHolder = view.findViewById(R.id.status_place_holder);
        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHowStatusWorkDialog();
            }
        });
        mStatusAdapter = new StatusAdapter();
        mStatusAdapter.setIClick(path -> {
            // Any path that contains ".mp4" anywhere counts as video. For example, "/s/a.mp4"
            // opens VideoDetailActivity under the key "dataKey", while "/s/b.jpg" opens
            // PictureViewActivity with "path" and the type "status".
            if (path.contains(".mp4")) {
                Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                intent.putExtra("dataKey", path);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), PictureViewActivity.class);
                intent.putExtra("path", path);
                intent.putExtra("type", "status");
                startActivity(intent);
            }
        });
        initRecyclerView(view);
    }

    /**
     * Inflates the help layout with no parent, because the dialog supplies its own container; the
     * layout's button only dismisses the dialog.
     */
    public void showHowStatusWorkDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_alert_dialog_3, null);
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setView(view).create();
        Button gotItButton = view.findViewById(R.id.got_it_btn);
        gotItButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    public final void initRecyclerView(@NonNull View view) {
        statusRecyclerView = view.findViewById(R.id.status_list_RV);
        statusRecyclerView.setHasFixedSize(true);
        // Three columns, with each status taking one cell.
        gridLayoutManager = new GridLayoutManager(view.getContext(), 3);
        statusRecyclerView.setLayoutManager(gridLayoutManager);
        statusRecyclerView.setAdapter(mStatusAdapter);
        // The empty check and the data given to the adapter come from two separate getData calls;
        // an empty result shows the placeholder, and any other result hides it with GONE.
        if(WhatsAppStatusManager.getInstance().getData().isEmpty()) {
            statusPlaceHolder.setVisibility(View.VISIBLE);
        }else{
            statusPlaceHolder.setVisibility(View.GONE);
        }
        mStatusAdapter.setStData(WhatsAppStatusManager.getInstance().getData());

    }
}
