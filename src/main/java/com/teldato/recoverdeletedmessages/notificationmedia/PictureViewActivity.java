package com.teldato.recoverdeletedmessages.notificationmedia;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.teldato.recoverdeletedmessages.R;
import com.teldato.recoverdeletedmessages.databinding.ActivityPictureViewBinding;

/**
 * Shows the picture whose file path arrives in the "path" extra, zoomable. The "type" extra tells
 * where it comes from; "status" titles the screen as a status.
 */
public class PictureViewActivity extends AppCompatActivity {

    public ActivityPictureViewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);

        binding = ActivityPictureViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbarView.drawerIcon.setImageResource(R.drawable.ic_back_arrow);
        binding.toolbarView.drawerIcon.setOnClickListener(v -> finish());
        binding.toolbarView.questionIcon.setVisibility(View.INVISIBLE);
        binding.toolbarView.menuIcon.setVisibility(View.INVISIBLE);
        binding.toolbarView.noAds.setVisibility(View.INVISIBLE);
        if ("status".equals(getIntent().getStringExtra("type"))) {
            binding.toolbarView.toolbarTitle.setText("Status");
        }

        String path = getIntent().getStringExtra("path");
        if (path == null) {
            finish();
            return;
        }

        // The bar shows while the picture decodes and goes once it is ready or has failed.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.imageView.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
            @Override
            public void onReady() {
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onImageLoadError(Exception e) {
                binding.progressBar.setVisibility(View.GONE);
                Toast.makeText(PictureViewActivity.this, "Something went wrong please retry", Toast.LENGTH_SHORT).show();
            }
        });
        // A plain path gets the file scheme from ImageSource.uri.
        binding.imageView.setImage(ImageSource.uri(path));
    }
}
