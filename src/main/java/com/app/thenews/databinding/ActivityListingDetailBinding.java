/*
 * Binds the activity_listing_detail layout, whose LinearLayout root contains an app bar with a
 * collapsing toolbar, a header image, title, date, a flexbox of categories, a WebView for the body
 * and a bottom-sheet frame. inflate produces the tree and hands it to bind. bind looks up all nine
 * children by id and either returns a binding with every field non-null or throws naming the first
 * id it could not find.
 */
package com.app.thenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.thenews.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityListingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The body is a WebView here, not a TextView as in the notification dialog binding.
   */
  @NonNull
  public final WebView content;

  @NonNull
  public final TextView date;

  /**
   * Category chips are meant to be added at runtime into this FlexboxLayout; the binding only
   * supplies the container.
   */
  @NonNull
  public final FlexboxLayout flexCategory;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityListingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout bottomSheet,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull WebView content,
      @NonNull TextView date, @NonNull FlexboxLayout flexCategory, @NonNull ImageView image,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSheet = bottomSheet;
    this.collapsingToolbar = collapsingToolbar;
    this.content = content;
    this.date = date;
    this.flexCategory = flexCategory;
    this.image = image;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Returns the LinearLayout root that bind cast and stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; root layout params from XML are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is attached manually afterwards,
    // so the returned binding still points at the layout root. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.activity_listing_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListingDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block and skips the constructor entirely.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.content;
      // The view with id content must be a WebView in this layout; a different view type throws
      // ClassCastException instead of reaching the missing-id path.
      WebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.flex_category;
      FlexboxLayout flexCategory = ViewBindings.findChildViewById(rootView, id);
      if (flexCategory == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx appcompat Toolbar, so the layout must declare that class, not the
      // framework Toolbar.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Succeeds only if the layout's root element is a LinearLayout; otherwise the cast throws.
      return new ActivityListingDetailBinding((LinearLayout) rootView, appBarLayout, bottomSheet,
          collapsingToolbar, content, date, flexCategory, image, title, toolbar);
    }
    // For example, a missing flex_category view leaves id at that resource, and the message ends
    // in id/flex_category.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
