/*
 * Shows a fixed row of eight category labels from string resources and underlines one selected
 * entry. A row tap reports its position and label through IClick, then moves the highlight there.
 * Outside code can move the highlight with changePosition without firing IClick. Every selection
 * change redraws all rows, so only one row shows the primary colour and underline.
 */
package com.teldato.recoverdeletedmessages.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.teldato.recoverdeletedmessages.R;

import java.util.ArrayList;
import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {
    public List<String> list = new ArrayList<>();
    public Context context;

    /**
     * Index into list of the highlighted row; it starts at 0, so the first category is highlighted
     * until a tap or changePosition.
     */
    public int selectedPosition = 0;
    public IClick iClick;

    public CategoriesAdapter(Context context,IClick iClick) {
        this.context = context;
        this.iClick = iClick;

        // The order of these adds fixes the positions sent to IClick: 0 is love and 7 is custom.
        list.add(context.getString(R.string.love));
        list.add(context.getString(R.string.valentine));
        list.add(context.getString(R.string.couples));
        list.add(context.getString(R.string.lips));
        list.add(context.getString(R.string.emoticon));
        list.add(context.getString(R.string.textual));
        list.add(context.getString(R.string.christmas));
        list.add(context.getString(R.string.custom));
    }

    @NonNull
    @Override
    public CategoriesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoriesAdapter.ViewHolder holder, int position) {
        holder.title.setText(list.get(position));
        // Both branches set colour and underline, because a recycled holder keeps whatever the
        // last row bound to it had set.
        if (selectedPosition == position) {
            holder.title.setTextColor(AppCompatResources.getColorStateList(context, R.color.colorPrimary));
            holder.under_line_view.setVisibility(View.VISIBLE);
        } else {
            holder.title.setTextColor(AppCompatResources.getColorStateList(context, R.color.white));
            holder.under_line_view.setVisibility(View.GONE);
        }
        // The listener sends the position and label to IClick first, and only then updates
        // selectedPosition. notifyDataSetChanged rebinds every row, which clears the underline
        // from the old row.
        holder.itemView.setOnClickListener(view -> {
            iClick.onClick(position,list.get(position));
            selectedPosition = position;
            notifyDataSetChanged();
        });
    }

    /**
     * Moves the highlight without calling IClick, for example when the selection is driven from
     * elsewhere.
     */
    public void changePosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public View under_line_view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title =  itemView.findViewById(R.id.categoryTextView);
            under_line_view =  itemView.findViewById(R.id.under_line_view);
        }
    }

    public interface IClick {
        /**
         * key is the displayed label, in the app's current language, not a fixed identifier.
         */
        void onClick(int position, String key);
    }
}
