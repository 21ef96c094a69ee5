/*
 * Feeds a paged, endless list of Listing articles to a RecyclerView, with an optional large header
 * for the first article and a null entry at the end acting as a loading or error footer. The
 * caller appends pages with insertData and marks a fetch in progress or failed with
 * setLoadingOrFailed, while setLoaded removes the footer. When the RecyclerView uses a
 * GridLayoutManager, a scroll listener asks the listener for the next page once the user scrolls
 * down near the end while nothing is loading, and the footer spans the full row. Taps on a row,
 * its more button or a failed footer go to the AdapterListener.
 */
package com.app.thenews.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.thenews.R;
import com.app.thenews.model.Listing;
import com.app.thenews.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class AdapterListing extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Listing> items = new ArrayList<>();

    private final int VIEW_HEADER = 1;
    private final int VIEW_ITEM = 2;
    private final int VIEW_PROG = 0;

    /**
     * True while a page request is outstanding or the footer is showing, which blocks further
     * load-more requests; it starts true, so scrolling asks for nothing until setLoaded or
     * insertData runs.
     */
    private boolean loading = true;

    /**
     * Page size: the distance from the end that triggers loading, and the divisor that turns the
     * item count into a page number.
     */
    private int page = 0;

    /**
     * Footer text: null makes the footer show a progress bar, non-null shows this text as a
     * tappable retry.
     */
    private String status;

    private Context ctx;

    private AdapterListener<Listing> listener;

    private boolean showHeader = true;

    /**
     * Installs the scroll detector here, so the RecyclerView must already have its layout manager;
     * without a GridLayoutManager no paging listener or span lookup is attached.
     */
    public AdapterListing(Context context, RecyclerView view, int page) {
        this.page = page;
        ctx = context;
        lastItemViewDetector(view);
    }

    public void setListener(AdapterListener<Listing> listener) { this.listener = listener; }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder vh;
        if (type == VIEW_ITEM) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_listing, viewGroup, false);
            vh = new OriginalViewHolder(v);
        } else if (type == VIEW_HEADER) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_header, viewGroup, false);
            vh = new HeaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loading, viewGroup, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int pos) {
        final int adapterPosition = holder.getAdapterPosition();
        final Listing article = items.get(adapterPosition);
        if (holder instanceof OriginalViewHolder) {

            // Skips untitled articles and binds nothing for them.
            if(article == null) return;
            if (article.title == null) return;

            OriginalViewHolder vItem = (OriginalViewHolder) holder;
            vItem.title.setText(Html.fromHtml(article.title));

            // The description is the content with HTML stripped, cut to at most 255 characters,
            // then trimmed and stripped of newlines; a 400-character text keeps its first 255.
            String plainText = Html.fromHtml(article.content).toString();
            String desc = plainText.substring(0, Math.min(plainText.length(), 255)).trim().replaceAll("\n", "");
            vItem.desc.setText(desc);
            vItem.date.setText(Tools.getDateTime(article.published, true));
            Tools.displayImage(ctx, vItem.image, article.image);

            vItem.buttonMore.setOnClickListener(view -> {
                if (listener == null) return;
                listener.onMoreClick(view, article, adapterPosition);
            });

            vItem.lytParent.setOnClickListener(view -> {
                if (listener == null) return;
                listener.onClick(view, null, article, adapterPosition);
            });
        } else if (holder instanceof HeaderViewHolder) {
            if (article == null) return;
            if (article.title == null) return;

            HeaderViewHolder vHeader= (HeaderViewHolder) holder;
            vHeader.title.setText(Html.fromHtml(article.title));
            vHeader.date.setText(Tools.getDateTime(article.published, true));
            Tools.displayImage(ctx, vHeader.image, article.image);

            vHeader.buttonMore.setOnClickListener(view -> {
                if (listener == null) return;
                listener.onMoreClick(view, article, adapterPosition);
            });
            vHeader.lytParent.setOnClickListener(view -> {
                if (listener == null) return;
                listener.onClick(view, null, article, adapterPosition);
            });

        } else {
            ((ProgressViewHolder) holder).progress_loading.setVisibility(status == null ? View.VISIBLE : View.INVISIBLE);
            ((ProgressViewHolder) holder).status_loading.setVisibility(status == null ? View.INVISIBLE : View.VISIBLE);
            if (status == null) return;
            ((ProgressViewHolder) holder).status_loading.setText(status);
            ((ProgressViewHolder) holder).status_loading.setOnClickListener(view -> {
                this.setLoaded();
                this.onLoadMore();
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The header takes the first article whenever showHeader is set; a footer in first place
        // (the first page loading or failed) stays a footer.
        if(position == 0 && showHeader && items.get(position) != null) {
            return VIEW_HEADER;
        } else {
            return (items.get(position) != null ? VIEW_ITEM : VIEW_PROG);
        }
    }

    public void insertData(List<Listing> items) {
        // Drops any footer first, so positionStart points just past the last article and the new
        // rows take the footer's place.
        setLoaded();
        int positionStart = getItemCount();
        int itemCount = items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(positionStart, itemCount);
    }

    public void setLoaded() {
        status = null;
        loading = false;
        int position = getItemCount() - 1;
        // Only a trailing null is a footer; an empty list or one ending in an article is left
        // unchanged.
        if (position > -1 && this.items.get(position) == null) {
            this.items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Replaces any existing footer with a fresh one, so at most one null sits at the end. It sets
     * loading so scrolling sends no new request while the footer shows.
     */
    public void setLoadingOrFailed(String status) {
        setLoaded();
        this.status = status;
        this.items.add(null);
        notifyItemInserted(getItemCount() - 1);
        loading = true;
    }

    /**
     * Replaces the list but leaves loading, status and the header flag as they were; any footer
     * goes away with the old list.
     */
    public void resetListData() {
        this.items = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setShowHeader(boolean flag) {
        this.showHeader = flag;
    }

    /**
     * Direction of the latest scroll, set in onScrolled and read when the scroll state changes.
     */
    boolean scrollDown = false;

    // Requests the next page when scrolling down near the end of a grid list
    private void lastItemViewDetector(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Checks only while dragging or settling, not when the scroll comes to rest.
                    if(newState == RecyclerView.SCROLL_STATE_IDLE) return;
                    if (scrollDown) {
                        // Near-end test: with page 10 and 30 items, the last visible position must
                        // be at least 20.
                        boolean loadMore = layoutManager.findLastVisibleItemPosition() >= getItemCount() - page;
                        if (!loading && loadMore) {
                            if (listener != null) onLoadMore();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    scrollDown = dy > 0;
                }
            });

            // The footer takes the whole row; articles and the header take one span each.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    int spanCount = layoutManager.getSpanCount();

                    return viewType == VIEW_PROG ? spanCount : 1;
                }
            });
        }
    }

    private void onLoadMore() {
        // Both callers reach this with no footer in the list, so the count is articles only; 30
        // articles with page 10 pass 3.
        int currentPage = getItemCount() / this.page;
        listener.onLoadMore(currentPage);
        // Set after the request so the scroll listener stops repeating it until setLoaded or
        // insertData clears the flag.
        loading = true;
        status = null;
    }

    /**
     * Footer row holding the spinner and the status text.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progress_loading;
        public TextView status_loading;

        public ProgressViewHolder(View v) {
            super(v);
            progress_loading = v.findViewById(R.id.progress_loading);
            status_loading = v.findViewById(R.id.status_loading);
        }
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView desc;
        public TextView date;
        public ImageView image;
        public ImageView buttonMore;
        public View lytParent;

        public OriginalViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.title);
            desc = v.findViewById(R.id.description);
            date = v.findViewById(R.id.date);
            image = v.findViewById(R.id.image_post);
            buttonMore = v.findViewById(R.id.button_more);
            lytParent = v.findViewById(R.id.lyt_parent);
        }
    }

    /**
     * Header row; unlike the article row it has no description view.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView date;
        public ImageView image;
        public ImageView buttonMore;
        public View lytParent;

        public HeaderViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.title);
            date = v.findViewById(R.id.date);
            image = v.findViewById(R.id.image_post);
            buttonMore = v.findViewById(R.id.button_more);
            lytParent = v.findViewById(R.id.lyt_parent);
        }
    }

}
