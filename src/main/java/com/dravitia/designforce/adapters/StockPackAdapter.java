/*
 * Builds grids of stock packs, either for a category or for a team's stock photos, by filling
 * PackAdapter's holders from the stock_pack_item layout. The factory methods create the adapter
 * and then set its pack group. Each holder shows one thumbnail in three image views, the pack
 * name, and a link emblem that appears for pack types beginning with l-.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravitia.designforce.R;
import com.squareup.picasso.Picasso;

public class StockPackAdapter extends PackAdapter {
    @NonNull
    public static StockPackAdapter create(@NonNull Context context, int packColumnCount, @Nullable PackClickListener clickListener) {
        return new StockPackAdapter(context, packColumnCount, clickListener);
    }

    @NonNull
    public static StockPackAdapter create(@NonNull Context context, int packColumnCount, @NonNull String packGroupId, @NonNull PackGroupType packGroupType, @Nullable PackClickListener clickListener) {
        // Creates the adapter first and only then sets its pack group; the create overload without
        // a group never calls setPackGroup.
        final StockPackAdapter packAdapter = create(context, packColumnCount, clickListener);
        packAdapter.setPackGroup(packGroupId, packGroupType);
        return packAdapter;
    }

    public StockPackAdapter(@NonNull Context context, int packColumnCount, @Nullable PackClickListener clickListener) {
        super(context, packColumnCount, clickListener);
    }

    @NonNull
    public static StockPackAdapter createForCategory(@NonNull Context context, int packColumnCount, @NonNull String categoryId, @Nullable PackClickListener clickListener) {
        return create(context, packColumnCount, categoryId, PackGroupType.CATEGORY, clickListener);
    }

    @NonNull
    public static StockPackAdapter createForTeamStockPhotos(@NonNull Context context, int packColumnCount, @NonNull String teamId, @Nullable PackClickListener clickListener) {
        return create(context, packColumnCount, teamId, PackGroupType.TEAM_STOCK_PHOTOS, clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.stock_pack_item, parent, false);
        // The whole item view also serves as the clickable view.
        return new StockPackHolder(v, v);
    }

    protected class StockPackHolder extends PackHolder {
        private final ImageView fullIV, halfIV, quarterIV;
        private final TextView tvName;
        private final ImageView linkEmblemIV;

        public StockPackHolder(View itemView, @NonNull View clickableView) {
            super(itemView, clickableView);
            fullIV = itemView.findViewById(R.id.fullIV);
            halfIV = itemView.findViewById(R.id.halfIV);
            quarterIV = itemView.findViewById(R.id.quarterIV);
            tvName = itemView.findViewById(R.id.tvStockPackName);
            linkEmblemIV = itemView.findViewById(R.id.linkEmblemIV);
            // Hidden until setPackType sees a matching type.
            linkEmblemIV.setVisibility(View.GONE);
        }

        @Override
        public void setThumbnailUrl(@Nullable String thumbnailUrl) {
            // A null URL leaves whatever images the views already show; otherwise the same URI is
            // loaded into all three views, so the thumbnail appears in each of them.
            if (thumbnailUrl != null) {
                Uri uri = Uri.parse(thumbnailUrl);
                Picasso.with(context).load(uri).into(fullIV);
                Picasso.with(context).load(uri).into(halfIV);
                Picasso.with(context).load(uri).into(quarterIV);
            }
        }

        @Override
        public void setPackName(String name) {
            // A null name clears the label instead of leaving the previous pack's name on a reused
            // holder.
            if (name == null)
                name = "";
            tvName.setText(name);
        }

        @Override
        public void setPackType(String type) {
            // For example, type l-abc shows the emblem, while abc or null hides it, which also
            // resets a recycled holder.
            if (type != null && type.startsWith("l-")) {
                linkEmblemIV.setVisibility(View.VISIBLE);
            } else {
                linkEmblemIV.setVisibility(View.GONE);
            }
        }
    }

}
