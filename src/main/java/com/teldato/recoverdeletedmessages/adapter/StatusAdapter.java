/*
 * Shows StoryModel items as a grid of images loaded by path with Glide. Items whose path contains
 * ".mp4" also show a play sign. Tapping an item passes its path to the IClick listener. New data
 * arrives through setStData, which replaces the list and redraws every row.
 */
package com.teldato.recoverdeletedmessages.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teldato.recoverdeletedmessages.R;
import com.teldato.recoverdeletedmessages.entity.StoryModel;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {

    /**
     * Declared as Object, but onBindViewHolder casts every element to StoryModel, so any other
     * type throws ClassCastException when bound.
     */
    public List<Object> stData = new ArrayList<>();
    public IClick iClick;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_status_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StatusAdapter.ViewHolder holder, int position) {
        StoryModel storyModel = ((StoryModel) stData.get(position));

        // This first load runs for every path, image or video.
        Glide.with(holder.itemView.getContext()).load(storyModel.getPath()).into(holder.statusImage);

        // A path counts as a video when it contains ".mp4" anywhere, not only at the end.
        if (storyModel.getPath().contains(".mp4")) {
            // For videos the request is repeated with a thumbnail at 10% size, so a small frame
            // shows while the full one loads.
            Glide.with(holder.itemView.getContext()).load(storyModel.getPath()).thumbnail(0.1f).into(holder.statusImage);
            holder.playSign.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the play sign's layout space, so image and video rows keep the same
            // layout.
            holder.playSign.setVisibility(View.INVISIBLE);
        }

        // setIClick must be called before any row is tapped, because the listener calls iClick
        // with no null check.
        holder.itemView.setOnClickListener(view -> {
            Log.d("onclick", "onBindViewHolder: onclick ");
            iClick.onClick(storyModel.getPath());
        });
    }

    @Override
    public int getItemCount() {
        return stData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView statusImage, playSign;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            statusImage = itemView.findViewById(R.id.status_image_id);
            playSign = itemView.findViewById(R.id.video_play_sign);
        }
    }

    public void setIClick(IClick iClick) {
        this.iClick = iClick;
    }

    public interface IClick {
        void onClick(String path);
    }


    /**
     * Empties the list it now holds, then takes the new list by reference and redraws all rows.
     */
    public void setStData(List<Object> newstData) {
        stData.clear();
        stData = newstData;
        notifyDataSetChanged();
    }

}
