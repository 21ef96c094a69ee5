/*
 * Shows one image URL full screen with a close button. navigate puts the URL in the intent, and
 * onCreate loads it with Glide into the binding's image view. A request listener hides the
 * progress bar once the load either succeeds or fails.
 */
package com.app.thenews.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.thenews.databinding.ActivityFullScreenImageBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ActivityFullScreenImage extends AppCompatActivity {

    private static final String EXTRA_IMAGE = "key.EXTRA_IMAGE";

    public static void navigate(Activity activity, String image) {
        Intent intent = new Intent(activity, ActivityFullScreenImage.class);
        intent.putExtra(EXTRA_IMAGE, image);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFullScreenImageBinding binding = ActivityFullScreenImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnClose.setOnClickListener(view -> finish());

        // The progress bar shows until the image has loaded or failed.
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_IMAGE)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                binding.progressBar.setVisibility(View.GONE);
                // Returning false lets Glide carry on with its own failure handling, such as
                // setting any error drawable on the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                binding.progressBar.setVisibility(View.GONE);
                // Returning false lets Glide put the drawable into the image view itself;
                // returning true would leave the view empty.
                return false;
            }
        }).into(binding.image);
    }
}
