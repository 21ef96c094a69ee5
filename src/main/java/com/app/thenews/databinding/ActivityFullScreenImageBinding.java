/*
 * Binds the activity_full_screen_image layout: a RelativeLayout root holding a close button, a
 * zoomable TouchImageView and a progress bar. inflate creates the tree and passes it to bind. bind
 * resolves all three children by id and throws, naming the first missing id, before any binding is
 * built.
 */
package com.app.thenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.thenews.R;
import com.app.thenews.widget.TouchImageView;

public final class ActivityFullScreenImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TouchImageView image;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityFullScreenImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClose, @NonNull TouchImageView image,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.image = image;
    this.progressBar = progressBar;
  }

  /**
   * Gives back the RelativeLayout root stored by bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout params from XML are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view only on request; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.image;
      // The image view must be a TouchImageView in the layout, otherwise the assignment fails with
      // ClassCastException rather than the missing-id error.
      TouchImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout for this cast to succeed.
      return new ActivityFullScreenImageBinding((RelativeLayout) rootView, btnClose, image,
          progressBar);
    }
    // Only reachable via break, so the message always names a real, missing child id.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
