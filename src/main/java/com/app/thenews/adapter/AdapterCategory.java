/*
 * Shows a list of category strings in a RecyclerView and keeps one of them highlighted. Each bind
 * compares the row's text with the stored selected string to colour its indicator and set the
 * row's selected state. A tap moves the highlight by refreshing the old and new rows, then reports
 * the category and its position to the listener. clearSelected removes the highlight.
 */
package com.app.thenews.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.thenews.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterCategory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> items = new ArrayList<>();
    /**
     * Matched by text equality, so two rows holding the same string would both show as selected.
     */
    private String selected = "";
    /**
     * Position of the highlighted row, or -1 when none; used only to refresh that row when the
     * selection moves or clears.
     */
    private int selected_index = -1;
    private Context ctx;
    private AdapterListener<String> listener;

    public AdapterCategory(Context context) {
        ctx = context;
    }

    public void setListener(AdapterListener<String> listener) { this.listener = listener; }

    /**
     * Keeps the passed list itself and sends no change notification, so callers must refresh the
     * adapter after setting items.
     */
    public void setItems(List<String> item){
        this.items = item;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category, viewGroup, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int pos) {
        // Items are read by the holder's current adapter position; the click lambda stores pos as
        // selected_index but refreshes and reports adapterPosition.
        final int adapterPosition = holder.getAdapterPosition();
        final String category = items.get(adapterPosition);
        if (holder instanceof  OriginalViewHolder){

            OriginalViewHolder vItem = (OriginalViewHolder) holder;
            vItem.title.setText(Html.fromHtml(category));

            if (selected.equals(category)){
                vItem.indicator.setBackgroundColor(ctx.getResources().getColor(R.color.primary));
                vItem.lytParent.setSelected(true);
                } else {
                vItem.indicator.setBackgroundColor(ctx.getResources().getColor(R.color.transparent));
                vItem.lytParent.setSelected(false);
            }

            vItem.lytParent.setOnClickListener(view -> {
                // Refreshes the old row first so that it rebinds with a transparent indicator once
                // selected has changed.
                if (selected_index != -1) notifyItemChanged(selected_index);
                selected = category;
                selected_index = pos;
                notifyItemChanged(adapterPosition);
                if (listener == null) return;
                listener.onClick(view, null, category, adapterPosition);
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Empties selected before the refresh so the row rebinds unhighlighted, and resets the index
     * only after it has been used.
     */
    public void clearSelected(){
        selected = "";
        notifyItemChanged(selected_index);
        selected_index = -1;
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public View indicator;
        public View lytParent;

        public OriginalViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.title);
            indicator = v.findViewById(R.id.indicator);
            lytParent = v.findViewById(R.id.lyt_parent);
        }
    }

}
