/*
 * Main screen. A drawer holds the top menus (home, favorites, pages) and a category list, and a
 * frame holds a FragmentListing chosen by tag. Categories show from local storage at once and are
 * refreshed from the content API, whose result is saved and shown again. Every menu or category
 * choice goes through showListing, which swaps in a new fragment, sets the toolbar title and
 * closes the drawer. The activity also owns the interstitial ad helper and the listing more sheet,
 * which the detail screen reuses through the static overload.
 */
package com.app.thenews.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.thenews.R;
import com.app.thenews.adapter.AdapterCategory;
import com.app.thenews.adapter.AdapterListener;
import com.app.thenews.advertise.AdNetworkHelper;
import com.app.thenews.connection.Request;
import com.app.thenews.connection.RequestListener;
import com.app.thenews.connection.response.RespCategories;
import com.app.thenews.data.DataApp;
import com.app.thenews.databinding.NavHeaderMainBinding;
import com.app.thenews.databinding.SheetListingMoreBinding;
import com.app.thenews.fragment.FragmentListing;
import com.app.thenews.model.Listing;
import com.app.thenews.model.param.ParamList;
import com.app.thenews.model.type.TopMenu;
import com.app.thenews.room.table.EntityListing;
import com.app.thenews.utils.Tools;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ActivityMain extends AppCompatActivity {

    /**
     * One text size tap, in percent: from 100, one increase gives 110, and five decreases give 50.
     */
    private static final int TEXT_SIZE_STEP = 10;

    private DrawerLayout drawer;
    private Toolbar toolbar;
    private AdapterCategory adapterCategory;
    private AdNetworkHelper adNetworkHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawer = findViewById(R.id.drawer_layout);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        // Matches the toggle icon to the drawer's current open or closed state.
        toggle.syncState();

        // The nav header's more button turns the dark theme on and off.
        NavHeaderMainBinding header = NavHeaderMainBinding.bind(findViewById(R.id.nav_header));
        header.drawerMenuMore.setOnClickListener(view -> {
            // The new value is saved first and then read back, so applyTheme always uses the value
            // that was stored.
            DataApp.pref().setDarkTheme(!DataApp.pref().isDarkTheme());
            Tools.applyTheme(DataApp.pref().isDarkTheme());
        });

        findViewById(R.id.menu_home).setOnClickListener(view -> showTopMenu(TopMenu.HOME, R.string.menu_home));
        findViewById(R.id.menu_favorite).setOnClickListener(view -> showTopMenu(TopMenu.FAVORITE, R.string.menu_favorite));
        findViewById(R.id.menu_pages).setOnClickListener(view -> showTopMenu(TopMenu.PAGE, R.string.menu_pages));

        RecyclerView recyclerCategory = findViewById(R.id.recycler_category);
        recyclerCategory.setLayoutManager(new LinearLayoutManager(this));
        adapterCategory = new AdapterCategory(this);
        recyclerCategory.setAdapter(adapterCategory);
        adapterCategory.setListener(new AdapterListener<String>() {
            @Override
            public void onClick(View view, String viewType, String category, int pos) {
                // The category name serves both as the fragment's tag and as the toolbar title.
                showListing(category, category);
            }
        });
        // Shown before the request, so the drawer lists the saved categories while the request
        // runs or when it fails.
        displayCategories();
        requestCategories();

        adNetworkHelper = new AdNetworkHelper(this);
        adNetworkHelper.loadInterstitialAd();

        // On recreation the fragment manager restores the existing fragment, so a new listing is
        // added only on first start.
        if (savedInstanceState == null) showListing(TopMenu.HOME.getValue(), getString(R.string.menu_home));
    }

    /**
     * Shows the saved categories at once; a successful request replaces them, a failed one leaves
     * the saved list.
     */
    private void requestCategories() {
        new Request(this).getCategories(new ParamList(), new RequestListener<RespCategories>() {
            @Override
            public void onSuccess(RespCategories resp) {
                // Must be saved before the display call, because displayCategories reads the list
                // back from Global, not from the response.
                DataApp.global().saveCategories(resp.list);
                displayCategories();
            }
        });
    }

    private void displayCategories() {
        adapterCategory.setItems(DataApp.global().getCategories());
        // The whole list may have changed, so every row is redrawn.
        adapterCategory.notifyDataSetChanged();
    }

    private void showTopMenu(TopMenu menu, int title) {
        // Top menus are not categories, so any highlighted category is cleared first.
        adapterCategory.clearSelected();
        showListing(menu.getValue(), getString(title));
    }

    private void showListing(String tag, String title) {
        FragmentListing fragment = FragmentListing.instance();
        Bundle args = new Bundle();
        args.putString(FragmentListing.TAG_CATEGORY, tag);
        fragment.setArguments(args);
        // replace removes the previous listing fragment; commit is scheduled, so the new fragment
        // attaches after this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, fragment).commit();
        toolbar.setTitle(title);
        drawer.closeDrawers();
    }

    public void showInterstitialAd() {
        adNetworkHelper.showInterstitialAd();
    }

    public void showBottomSheetDialog(Listing listing) {
        // Passes no WebView, so the text size row is hidden.
        showBottomSheetDialog(this, listing, null);
    }

    /**
     * The more sheet of a listing: favorite, share and website, and the text size of content when
     * there is one (the detail screen); without it those controls are hidden.
     */
    public static void showBottomSheetDialog(Activity activity, Listing listing, WebView content) {
        SheetListingMoreBinding sheet = SheetListingMoreBinding.inflate(activity.getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(sheet.getRoot());

        displayFavorite(sheet, listing);
        sheet.favorite.setOnClickListener(view -> {
            // A row in the listing table means the post is a favorite. An existing row is deleted;
            // otherwise the listing is stored with the current time.
            if (DataApp.dao().getListing(listing.id) == null) {
                DataApp.dao().insertListing(EntityListing.entity(listing));
            } else {
                DataApp.dao().deleteListing(listing.id);
            }
            // Reads the table again instead of flipping a flag, so the icon and text always match
            // what is stored.
            displayFavorite(sheet, listing);
        });
        sheet.share.setOnClickListener(view -> {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, listing.title + "\n" + listing.link);
            activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
            // Share and website close the sheet, but favorite leaves it open so the toggled state
            // stays visible.
            dialog.dismiss();
        });
        sheet.website.setOnClickListener(view -> {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(listing.link)));
            dialog.dismiss();
        });

        if (content == null) {
            sheet.text.setVisibility(View.GONE);
        } else {
            // A step of 0 only clamps and applies the stored size and shows its percentage.
            displayTextSize(sheet.textPercentage, content, 0);
            sheet.textDecrease.setOnClickListener(view -> displayTextSize(sheet.textPercentage, content, -TEXT_SIZE_STEP));
            sheet.textIncrease.setOnClickListener(view -> displayTextSize(sheet.textPercentage, content, TEXT_SIZE_STEP));
        }
        dialog.show();
    }

    private static void displayFavorite(SheetListingMoreBinding sheet, Listing listing) {
        boolean favorite = DataApp.dao().getListing(listing.id) != null;
        sheet.favoriteImage.setImageResource(favorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
        sheet.favoriteText.setText(favorite ? R.string.remove_favorite : R.string.add_favorite);
    }

    /**
     * Moves the stored text size by step (kept between 50% and 200%) and applies it to content.
     */
    private static void displayTextSize(TextView percentage, WebView content, int step) {
        // Examples: with 195 stored, +10 gives 205, clamped to 200; with 55 stored, -10 gives 45,
        // clamped to 50.
        int size = Math.max(50, Math.min(200, DataApp.pref().getTextSize() + step));
        // Stored, so the detail screen applies it to the next post it opens.
        DataApp.pref().setTextSize(size);
        content.getSettings().setTextZoom(size);
        percentage.setText(size + "%");
    }
}
