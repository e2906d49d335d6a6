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

/**
 * Shows OnePersonStatus entries in a three-column grid.
 */
public class DeletedStatusActivity extends AppCompatActivity {

    public DeletedStatusActivityBinding dSbinding;
    public  RecyclerView.LayoutManager dSLayoutManager;
    public RecyclerView.Adapter deleteStAdapter;
    public List<OnePersonStatus> getDeletedData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);

        dSbinding=DeletedStatusActivityBinding.inflate(getLayoutInflater());
        setContentView(dSbinding.getRoot());

        dSbinding.toolbarView.drawerIcon.setImageResource(R.drawable.ic_baseline_arrow_back_24);
        dSbinding.toolbarView.toolbarTitle.setText("Download Status");

        // This must run before initRecyclerView, because the adapter takes the getDeletedData
        // reference when it is built.
        getEachPersonStatus();
        initOneStatusRecyclerView();


    }


    public final void initOneStatusRecyclerView(){

        // Item changes never resize the RecyclerView itself, which lets it skip a relayout on
        // updates.
        dSbinding.deletedStatusListRV.setHasFixedSize(true);
        dSLayoutManager = new GridLayoutManager(this,3);
        dSbinding.deletedStatusListRV.setLayoutManager(dSLayoutManager);
        deleteStAdapter=  new DeleteStatusAdapter(this,getDeletedData);
        dSbinding.deletedStatusListRV.setAdapter(deleteStAdapter);

    }

    public final void getEachPersonStatus(){

        // The list holds two entries, both with the same drawable.
        getDeletedData= new ArrayList<>();

        getDeletedData.add(new OnePersonStatus(R.drawable.ic_notificaiton));
        getDeletedData.add(new OnePersonStatus(R.drawable.ic_notificaiton));



    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
