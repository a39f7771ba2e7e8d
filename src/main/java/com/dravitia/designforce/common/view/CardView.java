package com.dravitia.designforce.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's card, the root of a feed item (R.layout.project_feed_item).
 */
public class CardView extends android.support.v7.widget.CardView {

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
