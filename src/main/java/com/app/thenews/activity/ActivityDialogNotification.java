/*
 * Shows one stored push notification as a dialog: title, content, date with time, an optional
 * image and an optional link button. navigateBase puts the serialized entity and a flag in the
 * intent, and onCreate reads both back. Delete removes the row through the DAO by its generated
 * id. Every way out goes through finish, which also starts the splash screen when the dialog was
 * opened from a notification, so the user goes on into the main screen.
 */
package com.app.thenews.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.thenews.data.DataApp;
import com.app.thenews.databinding.ActivityDialogNotificationBinding;
import com.app.thenews.room.table.NotificationEntity;
import com.app.thenews.utils.Tools;

public class ActivityDialogNotification extends AppCompatActivity {

    /**
     * The extra keys are private, so onCreate only finds its data in intents built by
     * navigateBase.
     */
    private static final String EXTRA_OBJECT = "key.EXTRA_OBJECT";
    private static final String EXTRA_FROM_NOTIF = "key.EXTRA_FROM_NOTIF";

    private boolean fromNotif;

    /**
     * The intent that opens the dialog; fromNotif makes leaving it go on into the app.
     */
    public static Intent navigateBase(Context context, NotificationEntity notif, boolean fromNotif) {
        Intent intent = new Intent(context, ActivityDialogNotification.class);
        intent.putExtra(EXTRA_OBJECT, notif);
        intent.putExtra(EXTRA_FROM_NOTIF, fromNotif);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDialogNotificationBinding binding = ActivityDialogNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The cast works because NotificationEntity is Serializable; the extra must be present,
        // since its fields are read straight away.
        NotificationEntity notif = (NotificationEntity) getIntent().getSerializableExtra(EXTRA_OBJECT);
        // Defaults to false, so an intent without the flag just closes the dialog on finish.
        fromNotif = getIntent().getBooleanExtra(EXTRA_FROM_NOTIF, false);

        binding.title.setText(notif.title);
        binding.content.setText(notif.content);
        binding.date.setText(Tools.getDateTime(notif.date, false));
        if (TextUtils.isEmpty(notif.image)) {
            binding.lytImage.setVisibility(View.GONE);
        } else {
            Tools.displayImage(this, binding.image, notif.image);
        }
        // The open button is shown only when there is a link to hand to ACTION_VIEW.
        if (TextUtils.isEmpty(notif.link)) binding.btOpen.setVisibility(View.GONE);

        binding.btOpen.setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(notif.link)));
            finish();
        });
        binding.btDelete.setOnClickListener(view -> {
            // Runs synchronously on the main thread, which AppDatabase allows.
            DataApp.dao().deleteNotification(notif.id);
            finish();
        });
        binding.imgClose.setOnClickListener(view -> finish());
    }

    @Override
    public void finish() {
        // Open, delete and close all call finish, so with fromNotif set each of them starts the
        // splash screen, which then opens the main screen.
        if (fromNotif) startActivity(new Intent(this, ActivitySplash.class));
        super.finish();
    }
}
