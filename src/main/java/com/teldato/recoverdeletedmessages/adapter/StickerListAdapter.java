/*
 * Loads each sticker URL or path into a grid cell with Glide and drives two loading indicators
 * from Glide's success callbacks. Each bound position that finishes loading is recorded once. On
 * any success the centre indicator is hidden and the top one shown. Once the number of loaded
 * positions reaches the list size, the top indicator is hidden too. Failed loads do not touch the
 * indicators or the count.
 */
package com.teldato.recoverdeletedmessages.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.teldato.recoverdeletedmessages.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StickerListAdapter extends RecyclerView.Adapter<StickerListAdapter.MyViewHolder> {

    public Context mContext;
    public List<String> stickerList;

    /**
     * loadingCenter is hidden at the first successful load. loadingTop is shown then and stays up
     * until every sticker has loaded.
     */
    public View loadingCenter, loadingTop;

    /**
     * Counts the positions whose sticker has loaded; a rebound position is not counted again.
     */
    public int countLoadedStickers;
    /**
     * Only Set.add returning true bumps countLoadedStickers, so rebinding a scrolled-back position
     * does not count twice.
     */
    public Set<Integer> loadedPositions = new HashSet<>();

    public StickerListAdapter(List<String> subPackList, Context mContext, View loadingCenter,
                              View loadingTop) {
        this.stickerList = subPackList;
        this.mContext = mContext;
        this.loadingCenter = loadingCenter;
        this.loadingTop = loadingTop;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_sticker_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The placeholder shows while the sticker loads, and it stays in place if the load fails.
        Glide.with(mContext)
                .load(stickerList.get(position))
                .placeholder(R.drawable.ic_baseline_image_24).listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        // Returning false lets Glide handle the failure as usual; failures are not
                        // counted, so the top indicator stays visible.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // The position was captured at bind time, so it identifies the row this
                        // request was made for.
                        if (loadedPositions.add(position)) countLoadedStickers++;
                        loadingCenter.setVisibility(View.GONE);
                        loadingTop.setVisibility(View.VISIBLE);
                        checkAllLoaded(loadingTop);
                        // Returning false lets Glide still put the drawable into stickerIV after
                        // this bookkeeping.
                        return false;
                    }

                }).into(holder.stickerIV);
    }


    @Override
    public int getItemCount() {
        return stickerList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView stickerIV;

        public MyViewHolder(View itemView) {
            super(itemView);
            stickerIV = itemView.findViewById(R.id.stickerIV);
        }

    }

    /**
     * The test means count >= size. With 3 stickers, the top indicator stays visible after loads
     * of positions 0 and 1 (count 2), and is hidden once position 2 loads (count 3).
     */
    public void checkAllLoaded(View upLoading) {
        if (countLoadedStickers > stickerList.size() - 1) {
            upLoading.setVisibility(View.GONE);
        }
    }

}
