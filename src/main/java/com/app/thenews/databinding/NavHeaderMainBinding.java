/*
 * Binds the nav_header_main layout. inflate builds the view tree, and bind finds the two
 * ImageViews beneath the root LinearLayout and exposes them and the root as final fields. bind
 * fails fast with a NullPointerException naming the first required id it cannot find, so a layout
 * edit that drops or renames one shows up at bind time rather than on first use.
 */
package com.app.thenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.thenews.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView drawerMenuMore;

  @NonNull
  public final LinearLayout navHeader;

  @NonNull
  public final ImageView navHeaderImageView;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView drawerMenuMore,
      @NonNull LinearLayout navHeader, @NonNull ImageView navHeaderImageView) {
    this.rootView = rootView;
    this.drawerMenuMore = drawerMenuMore;
    this.navHeader = navHeader;
    this.navHeaderImageView = navHeaderImageView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.drawer_menu_more;
      ImageView drawerMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuMore == null) {
        break missingId;
      }

      // navHeader is the root view itself, so it needs no lookup and cannot be missing.
      LinearLayout navHeader = (LinearLayout) rootView;

      id = R.id.nav_header_imageView;
      ImageView navHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderImageView == null) {
        break missingId;
      }

      return new NavHeaderMainBinding((LinearLayout) rootView, drawerMenuMore, navHeader,
          navHeaderImageView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
