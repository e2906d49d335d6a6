package com.teldato.recoverdeletedmessages.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teldato.recoverdeletedmessages.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a custom pack, in the order they were added.
 */
public class CustomStickerAdapter extends RecyclerView.Adapter<CustomStickerAdapter.ViewHolder> {
    public List<Uri> list = new ArrayList<>();
    public Context context;
    public IClick iClick;

    public CustomStickerAdapter(Context context, IClick iClick) {
        this.context = context;
        this.iClick = iClick;
    }

    /**
     * Appends one picture at the end of the grid.
     */
    public void setData(Uri uri) {
        list.add(uri);
        notifyItemInserted(list.size() - 1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_sticker_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context)
                .load(list.get(position))
                .placeholder(R.drawable.ic_baseline_image_24)
                .into(holder.stickerIV);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView stickerIV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            stickerIV = itemView.findViewById(R.id.stickerIV);
        }
    }

    /**
     * The screen that shows this grid. The grid reports no taps, so it declares nothing.
     */
    public interface IClick {
    }
}
