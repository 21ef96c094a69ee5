/*
 * Shows the splash layout for one second, then starts the main screen and finishes itself, so back
 * doesn't return here.
 */
package com.app.thenews.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.app.thenews.R;

public class ActivitySplash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Posted to the main looper, so the delayed start runs on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, ActivityMain.class));
            finish();
        }, 1000);
    }
}
