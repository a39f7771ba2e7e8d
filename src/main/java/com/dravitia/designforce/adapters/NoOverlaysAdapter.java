/*
 * Shows a single placeholder row whose message is visible unless the first pack found locally
 * among the given ids has elements. Setting pack ids waits for the asset migration to finish, then
 * scans Realm on a new background thread. The result goes into a volatile flag, and the list is
 * redrawn on the UI thread only when that flag changes. The row always counts as one item and is
 * hidden by making its child views GONE.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnovik.androidstudioeditor.data.database.AssetManager;
import com.jalnovik.androidstudioeditor.data.database.OSPackRLM;
import com.jalnovik.androidstudioeditor.data.database.PackWrapper;
import com.jalnovik.androidstudioeditor.data.database.RealmUtils;
import com.jalnovik.androidstudioeditor.utils.ICallbackResult;
import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.R;

import io.realm.Realm;

public class NoOverlaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements SingleTypeRecyclerViewAdapter {

  @NonNull
  final Context context;
  /**
   * When null, loadFromLocalData returns without scanning or changing anything.
   */
  @Nullable
  private String[] packIds;
  /**
   * Written on the scan thread and read in onBindViewHolder on the UI thread; volatile makes the
   * new value visible there. Defaults to false, so the message shows until a scan finds elements.
   */
  private volatile boolean hasOverlays;

  @NonNull
  public static NoOverlaysAdapter createForPacks(@NonNull Context context,
                                                 @NonNull String[] packIds) {

    NoOverlaysAdapter adapter = new NoOverlaysAdapter(context);
    adapter.setPackIds(packIds);
    return adapter;
  }

  private NoOverlaysAdapter(@NonNull Context context) {
    this.context = context;
  }

  public void setPackIds(@Nullable String[] packIds) {
    this.packIds = packIds;
    refreshFromLocalData();
  }

  public void refreshFromLocalData() {
    // The scan runs only if the migration callback reports no exception; on failure the flag and
    // the list stay as they were.
    AssetManager.onMigrated(new ICallbackResult<Void>() {
      @Override
      public void resultReceived(Void aVoid, Exception exception) {
        if (exception == null) {
          doRefreshFromLocalData();
        }
      }
    });
  }

  protected void doRefreshFromLocalData() {
    // One new thread per refresh; overlapping refreshes run one after another because
    // loadFromLocalData is synchronized.
    new Thread(new Runnable() {
      @Override
      public void run() {
        loadFromLocalData();
      }
    }).start();
  }

  private synchronized void loadFromLocalData() {
    if (packIds != null) {
      boolean oldHasOverlays = hasOverlays;
      // Computed locally during the scan, so it ends true only if the first local pack has elements.
      boolean newHasOverlays = false;

      Realm realm = null;
      try {
        realm = RealmUtils.getDefaultRealm();

        for (String packId : packIds) {
          OSPackRLM pack = PackWrapper.getRealmPack(realm, packId);
          if (pack != null) {
            int numElements = pack.getElements().size();
            if (numElements > 0) {
              newHasOverlays = true;
            }

            // Only the first pack found locally is checked.
            break;
          }
        }
      } finally {
        if (realm != null) {
          realm.close();
        }
      }

      hasOverlays = newHasOverlays;

      // notifyDataSetChanged must run on the UI thread, hence the post; an unchanged result causes
      // no redraw.
      if (hasOverlays != oldHasOverlays) {
        UiUtils.postOnUiThread(new Runnable() {
          @Override
          public void run() {
            notifyDataSetChanged();
          }
        });
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.no_overlays_item, parent, false);
    return new NoOverlaysHolder(view);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return onCreateViewHolder(parent, 0);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    NoOverlaysHolder noOverlaysHolder = (NoOverlaysHolder) holder;
    // Children are hidden with GONE rather than removing the item, since getItemCount is fixed at
    // 1.
    noOverlaysHolder.setVisibility(hasOverlays ? View.GONE : View.VISIBLE);
  }

  @Override
  public int getItemCount() {
    return 1;
  }

  protected class NoOverlaysHolder extends RecyclerView.ViewHolder {

    private View imagesView;
    private TextView titleView;
    private TextView textView;

    public NoOverlaysHolder(View root) {
      super(root);

      imagesView = root.findViewById(R.id.imagesView);
      titleView = (TextView) root.findViewById(R.id.titleView);
      textView = (TextView) root.findViewById(R.id.textView);
    }

    /**
     * Hides or shows the three child views; the row itself stays in the list.
     */
    public void setVisibility(int visibility) {
      imagesView.setVisibility(visibility);
      titleView.setVisibility(visibility);
      textView.setVisibility(visibility);
    }
  }
}
