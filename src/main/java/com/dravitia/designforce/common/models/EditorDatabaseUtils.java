/*
 * Plugs this app's content into the editor library's asset sync. createBrandrSync returns a Sync
 * whose three sync methods delegate to the static methods here, and each of those fixes the
 * filters it hands to the library's own sync call: six element types, a public-packs flag, or an
 * include flag for categories. getStockCategory finds the stock category by its fixed name.
 */
package com.dravitia.designforce.common.models;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import bolts.Task;

import com.jalnovik.androidstudioeditor.data.database.AssetManager;
import com.jalnovik.androidstudioeditor.data.database.ElementType;
import com.jalnovik.androidstudioeditor.data.database.ElementWrapper;
import com.jalnovik.androidstudioeditor.data.database.OSCategoryRLM;
import com.jalnovik.androidstudioeditor.data.database.PackWrapper;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditorDatabaseUtils {
  public static final String STOCK_CATEGORY_NAME = "Brandr Stock";

  @Nullable
  public static OSCategoryRLM getStockCategory(@NonNull Realm db) {
    // Nullable: the lookup by name may find no category.
    return OSCategoryRLM.getByName(db, STOCK_CATEGORY_NAME);
  }
  
  @NonNull
  public static AssetManager.Sync createBrandrSync() {
    return new AssetManager.Sync() {
      @Override public Task<Boolean> syncElements(@NonNull Context context) {
        return EditorDatabaseUtils.syncElements(context);
      }
      
      @Override public Task<Boolean> syncPacks() {
        return EditorDatabaseUtils.syncPacks();
      }
      
      @Override public Task<Boolean> syncCategories() {
        return EditorDatabaseUtils.syncCategories();
      }
  
      // Constant true, whatever the state.
      @Override public boolean shouldSyncPacks() {
        return true;
      }
    };
  }

  public static Task<Boolean> syncElements(@NonNull Context context) {
    // Exactly these six element types are requested; a type left out of this list is not passed to
    // the sync.
    List<String> assetTypes = new ArrayList<>();
    assetTypes.add(ElementType.SHAPE.getName());
    assetTypes.add(ElementType.CROP.getName());
    assetTypes.add(ElementType.TEXT.getName());
    assetTypes.add(ElementType.TEXT_CROP.getName());
    assetTypes.add(ElementType.BASE_PHOTO.getName());
    assetTypes.add(ElementType.LINK.getName());
  
    return ElementWrapper.syncElements(context, ElementWrapper.ElementSyncType.ALL, assetTypes);
  }
  
  public static Task<Boolean> syncPacks() {
    Map<String, Object> parameters = new HashMap<String, Object>();
    // The map goes unchanged to PackWrapper.syncPacks together with the false argument.
    parameters.put("brandrPublicPacks", 1);
    
    return PackWrapper.syncPacks(parameters, false);
  }
  
  public static Task<Boolean> syncCategories() {
    Map<String, Object> parameters = new HashMap<String, Object>();
    // Only this one flag is sent for category sync.
    parameters.put("includeBrandr", true);
    
    return OSCategoryRLM.syncPackCategories(parameters);
  }
}
