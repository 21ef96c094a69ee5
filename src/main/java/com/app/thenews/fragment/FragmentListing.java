/*
 * Shows a paged, pull-to-refresh list of listings for one category, chosen by a fragment argument.
 * Each request waits 200 ms on the main thread before requestPost picks a source: the remote posts
 * or pages API, or the local favorites table read page by page. Results and failures come back
 * through the shared requestListener to displayApiResult or onFailRequest. The allLoaded flag is
 * updated after each page and decides whether the adapter's load-more callback fetches another.
 * The last network call is cancelled on refresh, detach and destroy.
 */
package com.app.thenews.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.thenews.AppConfig;
import com.app.thenews.R;
import com.app.thenews.activity.ActivityListingDetail;
import com.app.thenews.activity.ActivityMain;
import com.app.thenews.adapter.AdapterListener;
import com.app.thenews.adapter.AdapterListing;
import com.app.thenews.connection.Request;
import com.app.thenews.connection.RequestListener;
import com.app.thenews.connection.response.RespPosts;
import com.app.thenews.data.DataApp;
import com.app.thenews.databinding.FragmentListingBinding;
import com.app.thenews.model.Listing;
import com.app.thenews.model.param.ParamList;
import com.app.thenews.model.type.TopMenu;
import com.app.thenews.room.table.EntityListing;
import com.app.thenews.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FragmentListing extends Fragment {

    /**
     * Argument key holding the category value. instance() sets no arguments, so the caller must
     * supply a Bundle with this key before the view is created.
     */
    public static String TAG_CATEGORY = "key.TAG_CATEGORY";

    private AdapterListing adapter;
    private String typeCategory;
    private FragmentListingBinding binding;
    /**
     * Becomes true once a page comes back short or the favorites count is reached; onLoadMore then
     * stops paging instead of requesting more.
     */
    private boolean allLoaded = false;
    private boolean showHeader = false;
    private RequestListener<RespPosts> requestListener;
    private Call<RespPosts> callback = null;

    public FragmentListing() {
    }

    public static FragmentListing instance() {
        return new FragmentListing();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentListingBinding.inflate(inflater, container, false);

        typeCategory = getArguments().getString(TAG_CATEGORY);
        // initComponent must run before requestAction, because the request path uses the adapter
        // and requestListener that it creates.
        initComponent();

        requestAction(1);
        return binding.getRoot();
    }

    private void initComponent() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        binding.recyclerView.setHasFixedSize(true);

        //set data and list adapter
        adapter = new AdapterListing(getActivity(), binding.recyclerView, AppConfig.general.listing_pagination_count);
        binding.recyclerView.setAdapter(adapter);

        // on item list clicked
        adapter.setListener(new AdapterListener<Listing>() {
            @Override
            public void onClick(View view, String viewType, Listing obj, int pos) {
                super.onClick(view, viewType, obj, pos);
                ActivityListingDetail.navigate(getActivity(), obj);

                try {
                    ((ActivityMain) getActivity()).showInterstitialAd();
                } catch (Exception e) {
                }
            }

            @Override
            public void onMoreClick(View view, Listing obj, int pos) {
                super.onMoreClick(view, obj, pos);
                ((ActivityMain) getActivity()).showBottomSheetDialog(obj);
            }

            @Override
            public void onLoadMore(int page) {
                super.onLoadMore(page);
                // Requests the page after the one given, e.g. onLoadMore(2) asks for page 3; once
                // allLoaded is set, the adapter is only told that loading is done.
                if (allLoaded) {
                    adapter.setLoaded();
                } else {
                    requestAction(page + 1);
                }
            }
        });

        // pull to refresh reloads the list from the first page
        binding.swipeRefresh.setOnRefreshListener(() -> {
            // Cancelling first keeps a late response from the earlier call out of the list after
            // it is reset; clearing allLoaded lets paging resume.
            stopRequest();
            allLoaded = false;
            adapter.resetListData();
            requestAction(1);
        });

        requestListener = new RequestListener<RespPosts>() {
            @Override
            public void onSuccess(RespPosts resp) {
                // A page shorter than listing_pagination_count marks the end: with a count of 10,
                // a reply of 7 items sets allLoaded, while exactly 10 leaves more pages to fetch.
                allLoaded = resp.list.size() < AppConfig.general.listing_pagination_count || resp.list.size() == 0;
                displayApiResult(resp.list);
            }

            @Override
            public void onFailed(String messages) {
                onFailRequest();
            }
        };
    }

    private void requestAction(final int page_no) {
        // Page 1 hides the empty state and replaces the list with the shimmer; later pages keep
        // the list visible and instead pass null to setLoadingOrFailed.
        if (page_no == 1) {
            showNoItemView(false);
            swipeProgress(true);
        } else {
            adapter.setLoadingOrFailed(null);
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> requestPost(page_no), 200);
    }

    private void requestPost(int page_no) {
        ParamList param = new ParamList();
        param.count = AppConfig.general.listing_pagination_count.toString();
        param.page = String.valueOf(page_no);
        int limit = AppConfig.general.listing_pagination_count;
        if(typeCategory.equalsIgnoreCase(TopMenu.HOME.getValue())) {
            showHeader = true;
            callback = new Request(getActivity()).getPosts(param, requestListener);
        } else if(typeCategory.equalsIgnoreCase(TopMenu.FAVORITE.getValue())) {
            // Favorites are paged by offset: with a limit of 10, page 3 skips 20 rows and reads
            // rows 21 to 30 from the local table.
            int offset = (page_no - 1) * limit;
            List<EntityListing> list = DataApp.dao().getAllListingByPage(limit, offset);
            List<Listing> items = new ArrayList<>();
            for (EntityListing entity : list) {
                items.add(entity.original());
            }
            displayApiResult(items);
            // Paging stops when the adapter's item count equals the total number of stored
            // favorites; the check runs after the insert, so it counts the page just added.
            allLoaded = adapter.getItemCount() == DataApp.dao().getListingCount().intValue();
        } else if (typeCategory.equalsIgnoreCase(TopMenu.PAGE.getValue())) {
            showHeader = false;
            callback = new Request(getActivity()).getPages(param, requestListener);
        } else {
            // Any other value is treated as a category name and sent as param.category, with the
            // header shown according to enable_header_for_category.
            showHeader = AppConfig.general.enable_header_for_category;
            param.category = typeCategory;
            callback = new Request(getActivity()).getPosts(param, requestListener);
        }
    }

    private void onFailRequest() {
        try {
            swipeProgress(false);
            // The message depends on connectivity at the time of failure: the generic failure text
            // when a connection exists, the no-internet text otherwise. getString throws if the
            // fragment is detached, and the catch drops that case.
            if (Tools.isConnect(getActivity())) {
                adapter.setLoadingOrFailed(getString(R.string.failed_text));
            } else {
                adapter.setLoadingOrFailed(getString(R.string.no_internet_text));
            }
        } catch (Exception e) {
        }
    }

    private void showNoItemView(boolean show) {
        TextView text = binding.lytFailed.findViewById(R.id.failed_subtitle);
        text.setText(getString(R.string.empty_state_no_data));
        if (show) {
            binding.lytFailed.setVisibility(View.VISIBLE);
        } else {
            binding.lytFailed.setVisibility(View.GONE);
        }
    }

    private void swipeProgress(final boolean show) {
        // setRefreshing is posted to the SwipeRefreshLayout's queue rather than set directly,
        // while the visibility switch between list and shimmer below happens at once.
        binding.swipeRefresh.post(() -> binding.swipeRefresh.setRefreshing(show));
        if (!show) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.lytShimmer.setVisibility(View.GONE);
            binding.shimmer.stopShimmer();
            return;
        }
        binding.recyclerView.setVisibility(View.GONE);
        binding.lytShimmer.setVisibility(View.VISIBLE);
        binding.shimmer.startShimmer();
    }

    private void displayApiResult(final List<Listing> items) {
        try {
            // The header flag is applied before inserting, so the new items use the setting chosen
            // in requestPost; the empty state appears only when the adapter holds no items
            // afterwards.
            adapter.setShowHeader(showHeader);
            adapter.insertData(items);
            swipeProgress(false);
            showNoItemView(adapter.getItemCount() == 0);
        } catch (Exception e) {
        }
    }

    // cancel the pending request when the fragment is destroyed
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRequest();
    }

    private void stopRequest() {
        if (callback != null && callback.isExecuted()) {
            callback.cancel();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stopRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
