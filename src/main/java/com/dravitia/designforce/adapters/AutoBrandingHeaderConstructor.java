/*
 * Gives SingleViewHolderAdapter a factory that builds an AutoBrandingHeaderView in code and
 * attaches an optional edit click handler to it. createAdapter combines both steps into a ready
 * one-row adapter.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.dravitia.designforce.common.view.AutoBrandingHeaderView;

public class AutoBrandingHeaderConstructor implements SingleViewHolderAdapter.ViewConstructor {

    @NonNull
    final Context context;

    @Nullable
    final View.OnClickListener onClickListener;

    public AutoBrandingHeaderConstructor(@NonNull Context context, @Nullable View.OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @Override
    public View create(ViewGroup parent) {
        AutoBrandingHeaderView headerView = new AutoBrandingHeaderView(context);
        if (onClickListener != null) {
            headerView.setOnEditClickListener(onClickListener);
        }
        return headerView;
    }

    public static SingleViewHolderAdapter createAdapter(@NonNull Context context, @Nullable View.OnClickListener onClickListener) {
        return new SingleViewHolderAdapter(new AutoBrandingHeaderConstructor(context, onClickListener));
    }
}
