/*
 * Generic callbacks typed by the adapter's item: a row click, a click on its more button, and a
 * request for the next page.
 */
package com.app.thenews.adapter;

import android.view.View;

/**
 * Callbacks default to no-ops, so callers override only those they need.
 */
public class AdapterListener<T> {
    public void onClick(View view, String viewType, T obj, int pos) {}

    public void onMoreClick(View view, T obj, int pos) {}

    public void onLoadMore(int page) {}
}
