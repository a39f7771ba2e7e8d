/*
 * Provides a single tappable cell for an editor element tool: a fixed image and label in a square
 * cell, reporting taps through ElementToolListener. The image id and text are fixed at
 * construction and applied when the holder is created, which is why binding does nothing.
 * setVisible switches the item count between one and zero.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.editor.view.SquareLayout;
import com.dravitia.designforce.utils.Px;
import com.squareup.picasso.Picasso;

public class ElementToolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter {

    public interface ElementToolListener {
        void onSelected();
    }

    @NonNull
    protected final Context context;
    protected final String text;
    protected final int imageId;
    private final ElementToolListener listener;
    /**
     * When false, the cell is hidden by reporting zero items. It starts as true.
     */
    private boolean visible;

    public ElementToolAdapter(@NonNull Context context, int imageId, String text, ElementToolListener listener) {
        this.context = context;
        this.imageId = imageId;
        this.text = text;
        this.listener = listener;
        this.visible = true;
    }

    /**
     * Nothing to bind, because the content is set when the holder is created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.image_with_subtext_cell, parent, false);
        // The inflated cell is wrapped in a SquareLayout with a half-dp inset on every side. The
        // int cast drops any fraction of the pixel value.
        SquareLayout layout = new SquareLayout(context);
        int p = (int) Px.fromDP(0.5f, context.getResources());
        layout.setPadding(p, p, p, p);
        layout.addView(itemView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return new ElementToolHolder(layout, imageId, text);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The view type is ignored, since only one kind of cell exists.
        return onCreateViewHolder(parent, 0);
    }

    @Override
    public int getItemCount() {
        return !visible ? 0 : 1;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    protected class ElementToolHolder extends RecyclerView.ViewHolder {

        private TextView textView;
        private ImageView imageView;

        public ElementToolHolder(View itemView, int id, String text) {
            super(itemView);

            textView = (TextView) itemView.findViewById(R.id.textView);
            textView.setText(text);

            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            // Picasso loads the drawable resource id given to the constructor.
            Picasso.with(context).load(id).into(imageView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on the cell notifies the listener.
                    listener.onSelected();
                }
            });
        }
    }
}
