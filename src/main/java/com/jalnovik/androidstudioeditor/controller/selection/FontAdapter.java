/*
 * Fills a list of font entries from the Realm database and hands the clicked entry's id, name and
 * typeface to a listener. Either public load method opens the default Realm and picks element
 * records, by pack or by text type. It then passes them to the protected load(List), which keeps
 * only embedded TEXT or TEXT_CROP records whose asset yields a Typeface. That method swaps in
 * three parallel arrays and posts a refresh to the UI thread. getView and onClick read those
 * arrays by position, so elementIds, names and typefaces must stay equal in length.
 */
package com.jalnovik.androidstudioeditor.controller.selection;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnovik.androidstudioeditor.data.database.ElementType;
import com.jalnovik.androidstudioeditor.data.database.ElementWrapper;
import com.jalnovik.androidstudioeditor.data.database.IPack;
import com.jalnovik.androidstudioeditor.data.database.OSElementRLM;
import com.jalnovik.androidstudioeditor.data.database.PackWrapper;
import com.jalnovik.androidstudioeditor.data.database.RealmUtils;
import com.jalnovik.androidstudioeditor.utils.ui.TypefaceUtils;
import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public class FontAdapter extends BaseAdapter
{
  /**
   * Selects which element types load(TextType) queries; ALL_TEXT falls to the default branch,
   * which matches records of either TEXT or TEXT_CROP type.
   */
  public enum TextType
  {
    TEXT, TEXT_CROP, ALL_TEXT
  }

  protected final AssetManager assetManager;
  protected final LayoutInflater inflater;
  protected final int itemLayoutResource;
  protected final int textViewId;

  /**
   * Parallel arrays indexed by list position; elementIds is null before the first load, so
   * getCount and getItem report an empty list until then.
   */
  protected String[] elementIds = null;
  protected String[] names;
  protected Typeface[] typefaces;

  protected IFontClickListener fontClickListener = null;

  public FontAdapter(AssetManager assetManager, LayoutInflater inflater, int itemLayoutResource, int textViewId)
  {
    this.assetManager = assetManager;
    this.inflater = inflater;
    this.itemLayoutResource = itemLayoutResource;
    this.textViewId = textViewId;
  }

  /**
   * Loads the elements of the pack with the given id. When no pack record is found it falls back
   * to every TEXT element and returns that call's result. The nested call opens its own Realm, and
   * the outer one is still closed by the finally block.
   */
  public boolean load(String pack)
  {
    Realm realm = null;
    try
    {
      realm = RealmUtils.getDefaultRealm();
      final IPack realmPack = PackWrapper.getRealmPack(realm, pack);
      if (realmPack == null)
      {
        return load(TextType.TEXT);
      }
      final List<OSElementRLM> packFonts = realmPack.getElements();
      // load(List) copies ids, names and typefaces out of the records here, inside the try, so
      // none of them is read after the Realm is closed.
      load(packFonts);
    }
    finally
    {
      if (realm != null)
      {
        realm.close();
      }
    }
    return true;
  }

  public boolean load(TextType textType)
  {
    Realm realm = null;
    try
    {
      realm = RealmUtils.getDefaultRealm();
      final List<OSElementRLM> fonts;
      switch (textType)
      {
        case TEXT:
          fonts = ElementWrapper.getTextElements(realm);
          break;
        case TEXT_CROP:
          fonts = ElementWrapper.getElementsOfType(realm, ElementType.TEXT_CROP);
          break;
        // ALL_TEXT: a direct query for records whose type field equals either the TEXT name or the
        // TEXT_CROP name.
        default:
          final RealmQuery<OSElementRLM> fontQuery = realm.where(OSElementRLM.class);
          fonts = fontQuery.equalTo("type", ElementType.TEXT.getName()).or()
              .equalTo("type", ElementType.TEXT_CROP.getName()).findAll();
          break;
      }
      load(fonts);
    }
    finally
    {
      if (realm != null)
      {
        realm.close();
      }
    }
    return true;
  }

  public void setFontClickListener(IFontClickListener fontClickListener)
  {
    this.fontClickListener = fontClickListener;
  }

  @Override public int getCount()
  {
    return elementIds != null ? elementIds.length : 0;
  }

  @Override public Object getItem(int position)
  {
    return elementIds != null && position >= 0 && position < elementIds.length ? elementIds[position] : null;
  }

  /**
   * Derives the row id from the element id string's hashCode; positions outside the array give 0.
   */
  @Override public long getItemId(int position)
  {
    final Object item = getItem(position);
    return item != null ? item.hashCode() : 0;
  }

  @Override
  public View getView(final int position, View itemView, ViewGroup parentView)
  {
    // Reuses a recycled row when the list supplies one; the click listener is reattached below
    // every time so it carries the current position.
    if (itemView == null)
    {
      itemView = inflater.inflate(itemLayoutResource, parentView, false);
    }

    final View textView = itemView.findViewById(textViewId);
    if (textView != null)
    {
      // Typeface and label are set only on a TextView, but a click handler is attached to any view
      // found with that id.
      if (textView instanceof TextView)
      {
        final TextView labelTextView = (TextView) textView;
        labelTextView.setTypeface(typefaces[position]);
        labelTextView.setText(names[position]);
      }
      textView.setOnClickListener(new View.OnClickListener()
      {
        @Override public void onClick(View v)
        {
          FontAdapter.this.onClick(position);
        }
      });
    }

    return itemView;
  }

  /**
   * Skips a record with the wrong type, an object id already kept earlier in this pass, a record
   * that isn't embedded, or an asset whose Typeface can't be created. For example, records [A TEXT
   * embedded, A again, B not embedded, C TEXT_CROP embedded] give ids [A, C]. contains makes each
   * duplicate check linear, so the pass is quadratic in list size.
   */
  protected void load(List<OSElementRLM> fonts)
  {
    final List<String> tempIds = new ArrayList<>();
    final List<String> names = new ArrayList<>();
    final List<Typeface> tempTypefaces = new ArrayList<>();

    for (OSElementRLM font : fonts)
    {
      final ElementType type = ElementType.toType(font.getType());
      if (type != ElementType.TEXT && type != ElementType.TEXT_CROP)
      {
        continue;
      }
      if (tempIds.contains(font.getObjectId()))
      {
        // If we are trying to add a duplicated object, don't add it.
        continue;
      }
      if (!font.isEmbedded())
      {
        continue;
      }
      final String assetName = font.getAssetName();
      final Typeface typeface = TypefaceUtils.getTypeface(assetManager, assetName);
      if (typeface != null)
      {
        tempIds.add(font.getObjectId());
        names.add(font.getName());
        tempTypefaces.add(typeface);
      }
    }

    // All three arrays come from the same filtered pass, so their lengths always match.
    this.elementIds = tempIds.toArray(new String[tempIds.size()]);
    this.names = names.toArray(new String[names.size()]);
    this.typefaces = tempTypefaces.toArray(new Typeface[tempTypefaces.size()]);

    // load can run off the main thread (FontFragment starts it on a new Thread), so the change
    // notice is posted to the UI thread.
    notifyOnUiThread();
  }

  protected void notifyOnUiThread()
  {
    final Runnable notifyRunnable = new Runnable()
    {
      @Override public void run()
      {
        notifyDataSetChanged();
      }
    };
    UiUtils.postOnUiThread(notifyRunnable);
  }

  /**
   * Public so the row listeners built in getView can call it; with no listener set, a click does
   * nothing.
   */
  public void onClick(int position)
  {
    if (fontClickListener != null)
    {
      fontClickListener.onClick(elementIds[position], names[position], typefaces[position]);
    }
  }

  public interface IFontClickListener
  {
    void onClick(String fontId, String name, Typeface typeface);
  }
}
