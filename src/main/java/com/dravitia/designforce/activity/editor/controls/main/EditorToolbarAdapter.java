/*
 * Supplies the single tab-bar row at the top of the editor's combined list. The adapter always
 * reports one item and binds nothing. All the work happens when its ToolbarHolder is created: it
 * reads the current team from Realm and hides the overlays and packs tabs when they would be
 * empty. It then assigns gap-free highlight indexes to the visible tabs and picks the initially
 * selected tab. Each tap dims the other buttons and moves the highlighter, then forwards the tap
 * to the EditorToolbarListener.
 */
package com.dravitia.designforce.activity.editor.controls.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravitia.designforce.R;
import com.dravitia.designforce.adapters.SingleTypeRecyclerViewAdapter;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.view.EditorTabBarHighlighter;

import io.realm.Realm;

public class EditorToolbarAdapter implements SingleTypeRecyclerViewAdapter {

    /**
     * Alpha applied to unselected tab buttons, while the selected button is drawn at full alpha.
     */
    protected static final float kDisabledAlpha = 0.5f;

    @NonNull
    protected Context context;
    @NonNull
    protected final EditorToolbarListener listener;

    /**
     * Receives one callback per tab tap, after the holder has updated its own highlight. The
     * holder does not call it for the initial selection.
     */
    public interface EditorToolbarListener {
        public void onOverlaysSelected();
        public void onPacksSelected();
        public void onTextSelected();
        public void onFiltersSelected();
    }

    public EditorToolbarAdapter(@NonNull Context context, @NonNull EditorToolbarListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Nothing to bind, because the holder configures itself fully in its constructor.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.editor_tool_bar, parent, false);
        return new ToolbarHolder(view, listener);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Left empty because the single row never changes, so there is nothing to report to observers.
     */
    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {

    }

    /**
     * Holds the four tab buttons and the highlighter. It tracks which highlight index each button
     * maps to once hidden tabs are removed.
     */
    static class ToolbarHolder extends RecyclerView.ViewHolder {

        private final EditorToolbarListener listener;

        private EditorTabBarHighlighter tabBarHighlighter;
        private final View overlaysButton;
        private final View packsButton;
        private final View textButton;
        private final View filtersButton;

        private final int overlaysTabIndex;
        private final int packsTabIndex;
        private final int textTabIndex;
        private final int filtersTabIndex;

        public ToolbarHolder(@NonNull View view, @NonNull final EditorToolbarListener listener) {
            super(view);

            this.listener = listener;

            tabBarHighlighter = (EditorTabBarHighlighter) itemView.findViewById(R.id.tabBarHighlighter);
            overlaysButton = itemView.findViewById(R.id.overlaysButton);
            packsButton = itemView.findViewById(R.id.packsButton);
            textButton = itemView.findViewById(R.id.textButton);
            filtersButton = itemView.findViewById(R.id.filtersButton);
            // Starts with overlays drawn as selected. The selection made at the end of the
            // constructor resets these alphas if another tab is chosen.
            overlaysButton.setAlpha(1.0f);
            packsButton.setAlpha(kDisabledAlpha);
            textButton.setAlpha(kDisabledAlpha);
            filtersButton.setAlpha(kDisabledAlpha);

            // We need to hide any tab bar buttons for which the team has no content available.
            final boolean overlaysAvailable;
            final boolean packsAvailable;
            // Starts at four and drops one for each hidden tab, so setNumTabs receives only the
            // count of visible tabs.
            int numberOfTabs = 4;
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                // These are the same checks DefaultControls uses to pick its first section, which
                // keeps the highlighted tab and the shown section in step.
                overlaysAvailable = LocalTeamData.getCurrentTeamPackElementCount(realm) != 0;
                final LocalTeamData team = LocalTeamData.getCurrentTeam(realm);
                packsAvailable = team != null && LocalTeamData.getInstalledPackIds(team).length > 0;
            } finally {
                if (realm!= null) {
                    realm.close();
                }
            }

            if (!overlaysAvailable) {
                overlaysButton.setVisibility(View.GONE);
                numberOfTabs--;
            }
            if (!packsAvailable) {
                packsButton.setVisibility(View.GONE);
                numberOfTabs--;
            }
            // Figure out the indexes of each tab. We vary the indexes so that there are no gaps
            // between tabs.
            int tabIndex = 0;
            // A hidden tab takes the index of the next tab, which is harmless because it cannot be
            // tapped. For example, with packs but no overlays: overlays and packs both get 0, text
            // gets 1, filters gets 2, and there are three tabs. With neither, text gets 0 and
            // filters gets 1 across two tabs.
            overlaysTabIndex = tabIndex;
            if (overlaysAvailable) tabIndex++;
            packsTabIndex = tabIndex;
            if (packsAvailable) tabIndex++;
            textTabIndex = tabIndex++;
            filtersTabIndex = tabIndex;

            tabBarHighlighter.setNumTabs(numberOfTabs);
            overlaysButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToolbarHolder.this.onOverlaysSelected();
                }
            });
            packsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToolbarHolder.this.onPacksSelected();
                }
            });
            textButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToolbarHolder.this.onTextSelected();
                }
            });
            filtersButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToolbarHolder.this.onFiltersSelected();
                }
            });

            // Selects the first visible tab without calling the listener. Text is always visible,
            // so it is the fallback.
            if (overlaysAvailable) {
                showOverlaysSelected();
            } else if (packsAvailable) {
                showPacksSelected();
            } else {
                showTextSelected();
            }
        }

        /**
         * Each tap handler updates the visuals first and then notifies the listener.
         */
        private void onOverlaysSelected() {
            showOverlaysSelected();
            listener.onOverlaysSelected();
        }

        /**
         * Each show method sets all four alphas, with only its own button at full strength, and
         * moves the highlighter to that tab's computed index.
         */
        private void showOverlaysSelected() {
            tabBarHighlighter.setSelectedTab(overlaysTabIndex, true);
            overlaysButton.setAlpha(1.0f);
            packsButton.setAlpha(kDisabledAlpha);
            textButton.setAlpha(kDisabledAlpha);
            filtersButton.setAlpha(kDisabledAlpha);
        }

        private void onPacksSelected() {
            showPacksSelected();
            listener.onPacksSelected();
        }

        private void showPacksSelected() {
            tabBarHighlighter.setSelectedTab(packsTabIndex, true);
            overlaysButton.setAlpha(kDisabledAlpha);
            packsButton.setAlpha(1.0f);
            textButton.setAlpha(kDisabledAlpha);
            filtersButton.setAlpha(kDisabledAlpha);
        }

        private void onTextSelected() {
            showTextSelected();
            listener.onTextSelected();
        }

        private void showTextSelected() {
            tabBarHighlighter.setSelectedTab(textTabIndex, true);
            overlaysButton.setAlpha(kDisabledAlpha);
            packsButton.setAlpha(kDisabledAlpha);
            textButton.setAlpha(1.0f);
            filtersButton.setAlpha(kDisabledAlpha);
        }

        private void onFiltersSelected() {
            showFiltersSelected();
            listener.onFiltersSelected();
        }

        private void showFiltersSelected() {
            tabBarHighlighter.setSelectedTab(filtersTabIndex, true);
            overlaysButton.setAlpha(kDisabledAlpha);
            packsButton.setAlpha(kDisabledAlpha);
            textButton.setAlpha(kDisabledAlpha);
            filtersButton.setAlpha(1.0f);
        }
    }
}
