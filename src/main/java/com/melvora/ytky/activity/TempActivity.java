/*
 * Minimal activity that only inflates the activity_temp layout in onCreate, with no view model or
 * listeners of its own.
 */
package com.melvora.ytky.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melvora.ytky.R;

public class TempActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp);
    }
}
