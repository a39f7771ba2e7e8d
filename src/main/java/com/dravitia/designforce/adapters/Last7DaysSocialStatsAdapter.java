/*
 * Shows three summary rows comparing the latest weekly summary with the one before it: shares,
 * potential impressions and engagements. The adapter keeps the array it was given and binds by
 * position: row 0 to posts, row 1 to reach, row 2 to engagements. Each row shows the current
 * figure, a text giving the percent change from the previous summary, and an up, down or even
 * arrow chosen by the sign of the difference.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.WeeklySummary;
import com.dravitia.designforce.utils.KNumberUtils;
import com.squareup.picasso.Picasso;

public class Last7DaysSocialStatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter {
    @NonNull
    protected final Context context;
    @NonNull
    protected final WeeklySummary[] weeklySummaries;

    public Last7DaysSocialStatsAdapter(@NonNull Context context, WeeklySummary[] weeklySummaries) {
        this.context = context;
        this.weeklySummaries = weeklySummaries;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.last7_days_social_stats_item, parent, false);
        return new SocialStatsHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return onCreateViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SocialStatsHolder socialStatsHolder = (SocialStatsHolder) holder;
        // Positions beyond 2 match no case and leave the holder untouched. getItemCount never
        // reports more than 3.
        switch (position) {
            case 0:
                socialStatsHolder.configureSharesWithWeeklySummaries(weeklySummaries);
                break;
            case 1:
                socialStatsHolder.configurePotentialImpressionsWithWeeklySummaries(weeklySummaries);
                break;
            case 2:
                socialStatsHolder.configureEngagementsWithWeeklySummaries(weeklySummaries);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // An empty array gives no rows. Any other length gives all three rows, whatever the
        // summaries hold.
        return (weeklySummaries.length == 0) ? 0 : 3;
    }

    protected class SocialStatsHolder extends RecyclerView.ViewHolder {
        private TextView tvTitleNum;
        private TextView tvTitleType;
        private TextView tvSummary;
        private ImageView imageView;


        public SocialStatsHolder(View itemView) {
            super(itemView);
            tvTitleNum = (TextView) itemView.findViewById(R.id.tvTitleNum);
            tvTitleType = (TextView) itemView.findViewById(R.id.tvTitleType);
            tvSummary = (TextView) itemView.findViewById(R.id.tvSummary);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
        }

        protected void configureSharesWithWeeklySummaries(WeeklySummary[] weeklySummaries) {
            // Java assertions run only when enabled. When they are off, an array shorter than 3
            // instead fails at the index reads below.
            assert weeklySummaries.length == 3;
            WeeklySummary previousSummary = weeklySummaries[1];
            WeeklySummary currentSummary = weeklySummaries[2];

            tvTitleNum.setTextColor(context.getResources().getColor(R.color.BrandrBlue));
            tvTitleNum.setText(KNumberUtils.displayStringForNumber(currentSummary.posts));

            tvTitleType.setTextColor(context.getResources().getColor(R.color.BrandrBlue));
            tvTitleType.setText("SHARES");

            String summaryString = percentChangeStringForDelta(previousSummary.posts, currentSummary.posts);
            tvSummary.setText(summaryString);

            // The arrow follows the sign of current minus previous. For example, 4 then 5 gives +1
            // and the up arrow.
            int delta = currentSummary.posts - previousSummary.posts;
            configureImageWithDelta(delta);
        }


        protected void configurePotentialImpressionsWithWeeklySummaries(WeeklySummary[] weeklySummaries) {
            assert weeklySummaries.length == 3;
            WeeklySummary previousSummary = weeklySummaries[1];
            WeeklySummary currentSummary = weeklySummaries[2];

            tvTitleNum.setTextColor(context.getResources().getColor(R.color.BrandrPurple));
            tvTitleNum.setText(KNumberUtils.displayStringForNumber(currentSummary.reach));

            tvTitleType.setTextColor(context.getResources().getColor(R.color.BrandrPurple));
            tvTitleType.setText("PTNL IMPRESSIONS");

            String summaryString = percentChangeStringForDelta(previousSummary.reach, currentSummary.reach);
            tvSummary.setText(summaryString);

            int delta = currentSummary.reach - previousSummary.reach;
            configureImageWithDelta(delta);
        }

        protected void configureEngagementsWithWeeklySummaries(WeeklySummary[] weeklySummaries) {
            assert weeklySummaries.length == 3;
            WeeklySummary previousSummary = weeklySummaries[1];
            WeeklySummary currentSummary = weeklySummaries[2];

            tvTitleNum.setTextColor(context.getResources().getColor(R.color.BrandrRed));
            tvTitleNum.setText(KNumberUtils.displayStringForNumber(currentSummary.engagements));

            tvTitleType.setTextColor(context.getResources().getColor(R.color.BrandrRed));
            tvTitleType.setText("ENGAGEMENTS");

            String summaryString = percentChangeStringForDelta(previousSummary.engagements, currentSummary.engagements);
            tvSummary.setText(summaryString);

            int delta = currentSummary.engagements - previousSummary.engagements;
            configureImageWithDelta(delta);
        }

        /**
         * num1 is the previous value and num2 the current one. A previous value of 0 gives wording
         * instead of a percent: "Up" when the current value is greater, otherwise "Unchanged".
         * Otherwise the percent is current over previous times 100, rounded, minus 100. So 4 then
         * 5 gives 125 - 100 = "25% from previous 7 days", and 10 then 7 gives "-30%". A positive
         * result carries no plus sign.
         */
        private String percentChangeStringForDelta(int num1, int num2) {
            String s;
            if (num1 == 0) {
                s = (num2 > num1) ? "Up from previous 7 days" : "Unchanged from previous 7 days";
            } else {
                if (num1 == num2) {
                    s = "Unchanged from previous 7 days";
                } else {
                    // Stays 100 when num1 is negative, because the ratio is taken only for a
                    // positive previous value.
                    int deltaPercent = 100;
                    if (num1 > 0) {
                        deltaPercent = Math.round((float) num2 / num1 * 100f) - 100;
                    }
                    s = deltaPercent + "% from previous 7 days";
                }
            }
            return s;
        }

        /**
         * A positive delta shows stat_up, a negative one stat_down, and zero stat_even.
         */
        private void configureImageWithDelta(int delta) {
            if (delta > 0) {
                Picasso.with(context).load(R.drawable.stat_up).into(imageView);
            } else if (delta < 0) {
                Picasso.with(context).load(R.drawable.stat_down).into(imageView);
            } else {
                Picasso.with(context).load(R.drawable.stat_even).into(imageView);
            }
        }
    }

}
