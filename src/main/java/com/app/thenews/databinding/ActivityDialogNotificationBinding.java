/*
 * Binds the activity_dialog_notification layout to typed fields. inflate builds the view tree and
 * hands it to bind. bind looks up each of the twelve required children by id and throws, naming
 * the id, if any lookup returns null. Once a binding exists, every field is non-null and the root
 * is a NestedScrollView.
 */
package com.app.thenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.thenews.R;

public final class ActivityDialogNotificationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btDelete;

  @NonNull
  public final TextView btOpen;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout lytAction;

  @NonNull
  public final ConstraintLayout lytImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewSpace;

  private ActivityDialogNotificationBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btDelete, @NonNull TextView btOpen, @NonNull TextView content,
      @NonNull TextView date, @NonNull TextView dialogTitle, @NonNull ImageView image,
      @NonNull ImageView imgClose, @NonNull ImageView logo, @NonNull LinearLayout lytAction,
      @NonNull ConstraintLayout lytImage, @NonNull TextView title, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.btOpen = btOpen;
    this.content = content;
    this.date = date;
    this.dialogTitle = dialogTitle;
    this.image = image;
    this.imgClose = imgClose;
    this.logo = logo;
    this.lytAction = lytAction;
    this.lytImage = lytImage;
    this.title = title;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not resolved against any container.
   */
  @NonNull
  public static ActivityDialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so the returned root is the layout's
    // own root rather than the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_dialog_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the root's descendants, not the root itself. Lookups run in a fixed
   * order and stop at the first miss.
   */
  @NonNull
  public static ActivityDialogNotificationBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the exception below names exactly the view that was missing.
    int id;
    // The labelled block lets any failed lookup jump past the constructor straight to the throw.
    missingId: {
      id = R.id.bt_delete;
      TextView btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_open;
      TextView btOpen = ViewBindings.findChildViewById(rootView, id);
      if (btOpen == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.lyt_action;
      LinearLayout lytAction = ViewBindings.findChildViewById(rootView, id);
      if (lytAction == null) {
        break missingId;
      }

      id = R.id.lyt_image;
      ConstraintLayout lytImage = ViewBindings.findChildViewById(rootView, id);
      if (lytImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityDialogNotificationBinding((NestedScrollView) rootView, btDelete, btOpen,
          content, date, dialogTitle, image, imgClose, logo, lytAction, lytImage, title,
          viewSpace);
    }
    // Reached only by a break. For example, if the date view is absent, the message ends in
    // id/date and the views already found are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
