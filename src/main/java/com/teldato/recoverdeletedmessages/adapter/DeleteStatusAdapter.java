/*
 * Shows one image per OnePersonStatus entry in a RecyclerView. It inflates single_status_layout
 * for each row and sets the row's image from that entry's getIndividualStatus value. The adapter
 * keeps the list reference it is given, so the row count follows that list's size.
 */
package com.teldato.recoverdeletedmessages.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldato.recoverdeletedmessages.R;
import com.teldato.recoverdeletedmessages.entity.OnePersonStatus;

import java.util.List;

public class DeleteStatusAdapter extends RecyclerView.Adapter<DeleteStatusAdapter.ViewHolder> {

    public Context context;
    /**
     * The caller's list itself is stored, so later changes to it show after the adapter is
     * notified.
     */
    public List<OnePersonStatus> statusData;

    public DeleteStatusAdapter(Context context,  List<OnePersonStatus> statusData) {
        this.context = context;
        this.statusData = statusData;

    }

    @NonNull
    @Override
    public DeleteStatusAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_status_layout, parent, false);
        return new  DeleteStatusAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeleteStatusAdapter.ViewHolder holder, int position) {
        // getIndividualStatus is used as a drawable resource id, because it goes straight to
        // setImageResource.
        holder.singleStatusImgView.setImageResource(statusData.get(position).getIndividualStatus());
    }

    @Override
    public int getItemCount() {
        return statusData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView singleStatusImgView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            singleStatusImgView = itemView.findViewById(R.id.single_status_image_id);

        }
    }
}
