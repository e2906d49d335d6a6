/*
 * Displays the activity_permission layout as its whole screen and adds no behaviour of its own.
 */
package com.teldato.recoverdeletedmessages.notification;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.teldato.recoverdeletedmessages.R;

public class PermissionActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
    }
}
