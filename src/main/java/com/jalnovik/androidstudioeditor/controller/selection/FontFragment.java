/*
 * Hosts the font list and turns a picked font into a new text layer on the project. The adapter is
 * created in onCreateView, and the pack id or text type may be set before or after that. Each
 * setter and onCreateView call loadFonts, which does nothing until the adapter exists and
 * otherwise starts a worker thread that fills it. A set pack id takes precedence over a text type.
 * Clicking a row adds a TextLayer and posts an event that closes back to the overlay controls.
 */
package com.jalnovik.androidstudioeditor.controller.selection;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalnovik.androidstudioeditor.R;
import com.jalnovik.androidstudioeditor.controller.Project.ControlChangeEvent;
import com.jalnovik.androidstudioeditor.data.Project;
import com.jalnovik.androidstudioeditor.data.layers.TextLayer;
import com.jalnovik.androidstudioeditor.data.notification.event.SimpleProjectEvent;

public class FontFragment extends Fragment implements FontAdapter.IFontClickListener
{
  /**
   * Stays null until setProject is called; font clicks are ignored while it is null.
   */
  protected Project project = null;

  protected String packId = null;
  protected FontAdapter.TextType textType = null;

  FontAdapter fontAdapter = null;

  public void setProject(Project project)
  {
    this.project = project;
  }

  public void setFontPack(String packId)
  {
    this.packId = packId;
    loadFonts();
  }

  public void setFonts(FontAdapter.TextType textType)
  {
    this.textType = textType;
    loadFonts();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    final View fontView = inflater.inflate(R.layout.editor_font_fragment, container, false);

    final View view = fontView.findViewById(R.id.font_list);
    if (view != null && view instanceof ListView)
    {
      final ListView fontList = (ListView) view;
      // Adapter creation and its first load happen under the same lock that loadFonts takes, so
      // loadFonts either finds no adapter and returns, or finds one with its listener already set.
      synchronized (this)
      {
        fontAdapter = new FontAdapter(getActivity().getAssets(), inflater, R.layout.editor_font_item,
            R.id.font_item_text);
        fontAdapter.setFontClickListener(this);
        loadFonts();
      }
      fontList.setAdapter(fontAdapter);
    }

    return fontView;
  }

  @Override public void onClick(String id, String name, Typeface typeface)
  {
    if (project != null)
    {
      final TextLayer textLayer = TextLayer.create(id, typeface);
      project.addLayer(textLayer);

      final SimpleProjectEvent out = new SimpleProjectEvent();
      out.setEventType(ControlChangeEvent.CLOSE_TO_OVERLAY_CONTROLS.getEventType());
      project.post(out);
    }
  }

  /**
   * Chooses the loader while holding the lock and starts the thread after releasing it; with
   * neither packId nor textType set, nothing is loaded.
   */
  protected void loadFonts()
  {
    LoadFontsRunnable loadRunnable = null;
    synchronized (this)
    {
      if (fontAdapter == null)
      {
        return;
      }
      final Context context = getActivity();
      if (packId != null)
      {
        loadRunnable = new LoadFontsById(fontAdapter, context, packId);
      }
      else if (textType != null)
      {
        loadRunnable = new LoadFontsByType(fontAdapter, context, textType);
      }
      if (loadRunnable == null)
      {
        return;
      }
    }
    // The Realm queries in FontAdapter.load run on this thread, away from the UI; the adapter
    // posts its own refresh back to the UI thread.
    new Thread(loadRunnable).start();
  }

  /**
   * Captures the adapter and the pack id or type at the moment loadFonts runs, so a later setter
   * call starts a separate thread and doesn't change this one.
   */
  protected abstract class LoadFontsRunnable implements Runnable
  {
    protected final FontAdapter fontAdapter;
    protected final Context context;

    protected LoadFontsRunnable(FontAdapter fontAdapter, Context context)
    {
      this.fontAdapter = fontAdapter;
      this.context = context;
    }
  }

  protected class LoadFontsById extends LoadFontsRunnable
  {
    protected final String packId;

    protected LoadFontsById(FontAdapter fontAdapter, Context context, String packId)
    {
      super(fontAdapter, context);
      this.packId = packId;
    }

    @Override public void run()
    {
      fontAdapter.load(packId);
    }
  }

  protected class LoadFontsByType extends LoadFontsRunnable
  {
    protected final FontAdapter.TextType textType;

    protected LoadFontsByType(FontAdapter fontAdapter, Context context, FontAdapter.TextType textType)
    {
      super(fontAdapter, context);
      this.textType = textType;
    }

    @Override public void run()
    {
      fontAdapter.load(textType);
    }
  }
}
