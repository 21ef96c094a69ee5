/*
 * View binding for the fragment_listing layout. inflate builds the layout and passes it to bind,
 * which looks up each required child by id and wraps them all in one object. The root is the
 * layout's FrameLayout, returned by getRoot. The children are a swipe refresh, a RecyclerView, a
 * shimmer placeholder with its container, and a failure panel.
 */
package com.app.thenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.thenews.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of fragment_listing. Once bind returns, every field is non-null.
 */
public final class FragmentListingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lytFailed;

  @NonNull
  public final LinearLayout lytShimmer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentListingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lytFailed,
      @NonNull LinearLayout lytShimmer, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmer, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.lytFailed = lytFailed;
    this.lytShimmer = lytShimmer;
    this.recyclerView = recyclerView;
    this.shimmer = shimmer;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; use the three-argument form
    // when the layout goes inside a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so the returned view is the layout's own root and
    // not the parent; it is then attached by hand below.
    View root = inflater.inflate(R.layout.fragment_listing, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so the exception after the block can name the view that
    // was missing.
    int id;
    // Any failed lookup breaks out of this labelled block; the return inside runs only when all
    // five views are found.
    missingId: {
      id = R.id.lyt_failed;
      LinearLayout lytFailed = ViewBindings.findChildViewById(rootView, id);
      if (lytFailed == null) {
        break missingId;
      }

      id = R.id.lyt_shimmer;
      LinearLayout lytShimmer = ViewBindings.findChildViewById(rootView, id);
      if (lytShimmer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentListingBinding((FrameLayout) rootView, lytFailed, lytShimmer,
          recyclerView, shimmer, swipeRefresh);
    }
    // Reached only through a break; getResourceName turns the missing id into its full resource
    // name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
