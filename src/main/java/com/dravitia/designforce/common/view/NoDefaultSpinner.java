package com.dravitia.designforce.common.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

/**
 * A spinner that starts with no item chosen: until setSelection is called (by code or by a pick
 * from the list) it shows the prompt layout and reports no selection to its listener. In the
 * prompt layout, the view promptTextViewId is made visible and, if the spinner has a prompt,
 * shows it.
 */
public class NoDefaultSpinner extends Spinner {

    private static final long PROMPT_ID = Long.MIN_VALUE + 1;

    private int promptLayoutRes;
    private int promptTextViewId;
    private boolean hasSelection;

    public NoDefaultSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPromptLayout(int layoutRes, int promptTextViewId) {
        this.promptLayoutRes = layoutRes;
        this.promptTextViewId = promptTextViewId;
        // The shown view is dropped so that the next layout makes a new one rather than reusing it.
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(adapter == null ? null : new PromptAdapter(adapter));
    }

    @Override
    public void setSelection(int position) {
        if (!hasSelection) {
            hasSelection = true;
            // The prompt view is dropped so that the next layout makes the item's view. The
            // item's id differs from the prompt's, so the listener hears of the choice even for
            // the position that was already internally selected.
            removeAllViewsInLayout();
        }
        super.setSelection(position);
    }

    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        if (listener == null) {
            super.setOnItemSelectedListener(null);
            return;
        }
        super.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (hasSelection) {
                    listener.onItemSelected(parent, view, position, id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    private boolean showsPrompt() {
        return !hasSelection && promptLayoutRes != 0;
    }

    private class PromptAdapter extends BaseAdapter {
        private final SpinnerAdapter adapter;

        PromptAdapter(SpinnerAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return hasSelection ? adapter.getItemId(position) : PROMPT_ID;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (!showsPrompt()) {
                return adapter.getView(position, convertView, parent);
            }
            View prompt = LayoutInflater.from(getContext()).inflate(promptLayoutRes, parent, false);
            View promptText = prompt.findViewById(promptTextViewId);
            if (promptText != null) {
                promptText.setVisibility(VISIBLE);
                if (promptText instanceof TextView && getPrompt() != null) {
                    ((TextView) promptText).setText(getPrompt());
                }
            }
            return prompt;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return adapter.getDropDownView(position, convertView, parent);
        }
    }
}
