/*
 * Binds the sheet_listing_more layout, a FrameLayout holding favorite, share, website and
 * text-size controls. inflate builds the view tree and passes its root to bind. bind looks up nine
 * child views by id in a fixed order and builds the binding through the private constructor only
 * if every one is found. The first absent id stops the lookups and is reported by name in a
 * NullPointerException.
 */
package com.app.thenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.thenews.R;

public final class SheetListingMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bottomSheet and the private rootView refer to the same FrameLayout; bind assigns both from the
   * root it is given.
   */
  @NonNull
  public final FrameLayout bottomSheet;

  /**
   * Each public view field below is set once in the constructor. bind returns only after every
   * lookup succeeds, so none of them is null on a built binding.
   */
  @NonNull
  public final LinearLayout favorite;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final TextView favoriteText;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LinearLayout text;

  @NonNull
  public final ImageView textDecrease;

  @NonNull
  public final ImageView textIncrease;

  @NonNull
  public final TextView textPercentage;

  @NonNull
  public final LinearLayout website;

  /**
   * Private, so bind with its per-id checks is the only way to build an instance; the argument
   * order must match the call at the end of bind.
   */
  private SheetListingMoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bottomSheet,
      @NonNull LinearLayout favorite, @NonNull ImageView favoriteImage,
      @NonNull TextView favoriteText, @NonNull LinearLayout share, @NonNull LinearLayout text,
      @NonNull ImageView textDecrease, @NonNull ImageView textIncrease,
      @NonNull TextView textPercentage, @NonNull LinearLayout website) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.favorite = favorite;
    this.favoriteImage = favoriteImage;
    this.favoriteText = favoriteText;
    this.share = share;
    this.text = text;
    this.textDecrease = textDecrease;
    this.textIncrease = textIncrease;
    this.textPercentage = textPercentage;
    this.website = website;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetListingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetListingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view; the addView below does the attaching when asked, before bind runs.
    View root = inflater.inflate(R.layout.sheet_listing_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetListingMoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the statements below; if several ids are absent, only the first
    // in this order is reported, e.g. favorite before website.
    missingId: {
      // The root doubles as bottomSheet, so this cast must succeed, but no search is needed.
      FrameLayout bottomSheet = (FrameLayout) rootView;

      id = R.id.favorite;
      LinearLayout favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.favorite_image;
      ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.favorite_text;
      TextView favoriteText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteText == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.text;
      LinearLayout text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_decrease;
      ImageView textDecrease = ViewBindings.findChildViewById(rootView, id);
      if (textDecrease == null) {
        break missingId;
      }

      id = R.id.text_increase;
      ImageView textIncrease = ViewBindings.findChildViewById(rootView, id);
      if (textIncrease == null) {
        break missingId;
      }

      id = R.id.text_percentage;
      TextView textPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textPercentage == null) {
        break missingId;
      }

      id = R.id.website;
      LinearLayout website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      return new SheetListingMoreBinding((FrameLayout) rootView, bottomSheet, favorite, favoriteImage,
          favoriteText, share, text, textDecrease, textIncrease, textPercentage, website);
    }
    // id still holds the value set just before the failed lookup, e.g. R.id.text_percentage when
    // only that TextView is missing, and getResourceName turns it into the readable name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
