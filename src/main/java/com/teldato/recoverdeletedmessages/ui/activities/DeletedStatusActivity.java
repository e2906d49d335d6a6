/*
 * Shows a three-column grid of OnePersonStatus items with a back-arrow toolbar titled "Download
 * Status". onCreate first builds a fixed list of two entries, both from the same drawable, and
 * then hands that list to a DeleteStatusAdapter. Nothing in this class changes the list
 * afterwards.
 */
package com.teldato.recoverdeletedmessages.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldato.recoverdeletedmessages.R;
import com.teldato.recoverdeletedmessages.adapter.DeleteStatusAdapter;
import com.teldato.recoverdeletedmessages.databinding.DeletedStatusActivityBinding;
import com.teldato.recoverdeletedmessages.entity.OnePersonStatus;

import java.util.ArrayList;
import java.util.List;

public class DeletedStatusActivity extends AppCompatActivity {

    public DeletedStatusActivityBinding binding;
    public  RecyclerView.LayoutManager layoutManager;
    public RecyclerView.Adapter statusAdapter;
    public List<OnePersonStatus> deletedStatuses;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate but before inflation, so the views inflated below pick up
        // this theme.
        setTheme(R.style.AppTheme);

        binding=DeletedStatusActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The toolbar's drawer icon is replaced with a back arrow on this screen.
        binding.toolbarView.drawerIcon.setImageResource(R.drawable.ic_baseline_arrow_back_24);
        binding.toolbarView.toolbarTitle.setText("Download Status");

        // This must run before initRecyclerView, because the adapter takes the deletedStatuses
        // reference when it is built.
        getEachPersonStatus();
        initOneStatusRecyclerView();


    }


    public final void initOneStatusRecyclerView(){

        binding.deletedStatusListRV.setHasFixedSize(true);
        // A three-span grid, so the two entries fill the first row and leave one cell empty.
        layoutManager = new GridLayoutManager(this,3);
        binding.deletedStatusListRV.setLayoutManager(layoutManager);
        // The adapter is given the deletedStatuses list that getEachPersonStatus just filled.
        statusAdapter=  new DeleteStatusAdapter(this,deletedStatuses);
        binding.deletedStatusListRV.setAdapter(statusAdapter);

    }

    public final void getEachPersonStatus(){

        // A new list is made on every call, so calling this again after the adapter is built
        // leaves the adapter on the old list.
        deletedStatuses= new ArrayList<>();

        deletedStatuses.add(new OnePersonStatus(R.drawable.ic_notificaiton));
        deletedStatuses.add(new OnePersonStatus(R.drawable.ic_notificaiton));



    }

    @Override
    public void onBackPressed() {
        // Uses the default back handling, which finishes this activity.
        super.onBackPressed();

    }
}
