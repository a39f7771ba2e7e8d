/*
 * RecyclerView adapter that lists the embedded text fonts read from the default Realm and draws
 * each item in its own typeface. The font list is a static field filled by the first adapter
 * constructed and then shared by every later instance, so it is not reloaded for new adapters. A
 * tap records the item's index as selected, tells the FontSelectListener and redraws all items;
 * setSelectedFont sets the same index by asset name. The highlight shows only when canSelect is
 * true, and setVisibility can hide the list without discarding it.
 */
package com.dravitia.designforce.activity.editor.controls.text;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnovik.androidstudioeditor.data.database.ElementType;
import com.jalnovik.androidstudioeditor.data.database.ElementWrapper;
import com.jalnovik.androidstudioeditor.data.database.OSElementRLM;
import com.jalnovik.androidstudioeditor.data.database.RealmUtils;
import com.jalnovik.androidstudioeditor.utils.ui.TypefaceUtils;
import com.dravitia.designforce.R;
import com.dravitia.designforce.adapters.SingleTypeRecyclerViewAdapter;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter {
    /**
     * Index into fonts of the highlighted item, or -1 when nothing is selected.
     */
    int selectedFontIdx = -1;
    /**
     * Static, so shared across adapter instances; it stays null until the first constructor call
     * loads it.
     */
    private static List<Font> fonts;
    private final boolean canSelect;
    private FontSelectListener fontSelectListener;

    Context mContext;

    private boolean visible = true;

    public FontAdapter(Context context, FontSelectListener fontSelectListener, boolean canSelect) {
        super();
        mContext = context;
        this.fontSelectListener = fontSelectListener;
        this.canSelect = canSelect;
        if (fonts == null)
            getFonts();
    }

    /**
     * Replaces the shared list before loading. The Realm is closed in finally even if reading
     * throws, and the Font objects keep only strings and the Typeface, so they stay usable after
     * the close.
     */
    private void getFonts() {
        fonts = new ArrayList<>();

        Realm realm = null;
        try {
            realm = RealmUtils.getDefaultRealm();
            final List<OSElementRLM> elements = ElementWrapper.getTextElements(realm);
            load(elements);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Keeps only elements of type TEXT or TEXT_CROP that are embedded and whose asset resolves to
     * a non-null Typeface. Among elements with the same asset name, only the first in list order
     * is kept. For example, A(font.ttf), B(font.ttf) and C(other.ttf) yield two fonts, A and C.
     */
    protected void load(List<OSElementRLM> elements) {
        // make sure no duplicates
        List<String> filenames = new ArrayList<>();

        for (OSElementRLM e : elements) {
            ElementType type = ElementType.toType(e.getType());
            if (type == ElementType.TEXT || type == ElementType.TEXT_CROP) {
                // don't add non embedded
                if (e.isEmbedded()) {
                    String filename = e.getAssetName();
                    Typeface typeface = TypefaceUtils.getTypeface(mContext.getAssets(), filename);
                    if (typeface != null) {
                        Font fontRef = new Font();
                        fontRef.elementId = e.getObjectId();
                        fontRef.fontName = e.getName();
                        fontRef.typeface = typeface;
                        fontRef.assetName = filename;
                        if (!filenames.contains(fontRef.assetName)) {
                            filenames.add(fontRef.assetName);
                            fonts.add(fontRef);
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the first exact asset-name match and returns its index, or -1 when none matches,
     * including when name is null or fonts is empty. It then redraws every item so the highlight
     * moves.
     */
    public int setSelectedFont(String name) {
        selectedFontIdx = -1;
        for (int i = 0; i < fonts.size(); i++) {
            Font fr = fonts.get(i);
            if (fr.assetName.equals(name)) {
                selectedFontIdx = i;
                break;
            }
        }
        notifyDataSetChanged();
        return selectedFontIdx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to the single-type overload from SingleTypeRecyclerViewAdapter, so viewType is
        // ignored.
        return this.onCreateViewHolder(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.font_list_item, parent, false);
        return new FontHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderOrig, int index) {
        // Only FontHolder items are bound; any other holder is left as it is.
        if (holderOrig instanceof FontHolder) {
            FontHolder holder = (FontHolder) holderOrig;
            // The holder remembers its position so that its click listener can report which font
            // was tapped.
            holder.setFontByIndex(index);
            Font ref = fonts.get(index);
            holder.tvFontName.setTypeface(ref.typeface);
            holder.tvFontName.setText(ref.fontName);
            // Example: with canSelect true and selectedFontIdx 3, only item 3 gets the selected
            // background; with canSelect false, every item keeps the plain one.
            holder.tvFontName.setBackgroundResource(canSelect && (index == selectedFontIdx) ? R.drawable.selected_element_bg : R.drawable.element_item_bg);
        }
    }

    @Override
    public int getItemCount() {
        // Reporting zero hides all items while keeping the loaded list; setVisibility itself does
        // not notify the adapter of the change.
        return visible ? fonts.size() : 0;
    }

    public void setVisibility(boolean visibility) {
        visible = visibility;
    }

    class FontHolder extends RecyclerView.ViewHolder {
        public int fontIdx;
        public TextView tvFontName;

        public FontHolder(View v) {
            super(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the fontIdx stored at the last bind, so a recycled holder reports the
                    // font it currently shows.
                    selectedFontIdx = fontIdx;

                    if (fontSelectListener != null) {
                        fontSelectListener.onFontSelected(fonts.get(selectedFontIdx));
                    }
                    // A full refresh, so both the previously and the newly highlighted items
                    // redraw.
                    notifyDataSetChanged();
                }
            });
            tvFontName = (TextView) v.findViewById(R.id.tvFontName);
        }

        public void setFontByIndex(int fontIdx) {
            this.fontIdx = fontIdx;
        }
    }

    public interface FontSelectListener {
        void onFontSelected(Font font);
    }
}
