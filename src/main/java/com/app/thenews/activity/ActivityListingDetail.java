/*
 * Detail screen of one post. It reads the Listing serialized in the intent and shows the
 * HTML-decoded title, the date with time, the image and one chip per category. The HTML content is
 * rendered in a WebView at the stored text zoom. Tapping the image opens it full screen. The
 * toolbar's up arrow closes the screen, and the added more item opens ActivityMain's shared sheet
 * with this WebView, so the text size controls appear there.
 */
package com.app.thenews.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.thenews.R;
import com.app.thenews.data.DataApp;
import com.app.thenews.databinding.ActivityListingDetailBinding;
import com.app.thenews.model.Listing;
import com.app.thenews.utils.Tools;

public class ActivityListingDetail extends AppCompatActivity {

    private static final String EXTRA_OBJECT = "key.EXTRA_OBJECT";

    private ActivityListingDetailBinding binding;
    /**
     * Kept as a field because the menu handler needs it after onCreate.
     */
    private Listing listing;

    public static void navigate(Activity activity, Listing listing) {
        Intent intent = new Intent(activity, ActivityListingDetail.class);
        intent.putExtra(EXTRA_OBJECT, listing);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListingDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        listing = (Listing) getIntent().getSerializableExtra(EXTRA_OBJECT);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Empties the toolbar title, so the post title appears only in the layout's own view.
        getSupportActionBar().setTitle(null);

        binding.title.setText(Html.fromHtml(listing.title));
        binding.date.setText(Tools.getDateTime(listing.published, false));
        Tools.displayImage(this, binding.image, listing.image);
        binding.image.setOnClickListener(view -> ActivityFullScreenImage.navigate(this, listing.image));
        for (String category : listing.category) {
            // Inflating with the flex container as parent but not attached gives each chip that
            // container's layout params; addView then attaches it.
            TextView chip = (TextView) getLayoutInflater().inflate(R.layout.item_detail_category, binding.flexCategory, false);
            chip.setText(category);
            binding.flexCategory.addView(chip);
        }
        // The zoom is set before loading, so the first render already uses the stored size.
        binding.content.getSettings().setTextZoom(DataApp.pref().getTextSize());
        // Using the post link as the base URL lets relative links and images in the content
        // resolve against the post's page.
        binding.content.loadDataWithBaseURL(listing.link, listing.content, "text/html", "UTF-8", null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.more).setIcon(R.drawable.ic_more).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            ActivityMain.showBottomSheetDialog(this, listing, binding.content);
        }
        return true;
    }
}
