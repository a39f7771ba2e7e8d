/*
 * Realm record, keyed by projectObjectId, that mirrors one Parse object's stock id, owner id and
 * creation time. The Realm-based update finds or creates the record for the Parse object's id
 * through safeGet, then copies fields with the two-argument update. safeGet may call copyToRealm,
 * and every setter changes a managed object, so that update must run inside an open write
 * transaction.
 */
package com.dravitia.designforce.common.models.local;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalnovik.androidstudioeditor.data.database.RealmUtils;
import com.parse.ParseObject;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

public class LocalUsedStockData extends RealmObject {

	/**
	 * Primary key; it holds the Parse object's own id, since get and safeGet look records up by
	 * that id.
	 */
	@NonNull
	@PrimaryKey
	@Required
	private String projectObjectId = "";

	@NonNull
	@Required
	private String stockObjectId = "";

	@NonNull
	@Required
	private String userObjectId = "";

	/**
	 * The epoch default keeps this required field non-null before the first update sets it.
	 */
	@NonNull
	@Required
	private Date createdTime = new Date(0);

	@NonNull
	public String getProjectObjectId() {
		return projectObjectId;
	}

	public void setProjectObjectId(@NonNull String projectObjectId) {
		this.projectObjectId = projectObjectId;
	}

	@NonNull
	public String getStockObjectId() {
		return stockObjectId;
	}

	public void setStockObjectId(@NonNull String stockObjectId) {
		this.stockObjectId = stockObjectId;
	}

	@NonNull
	public String getUserObjectId() {
		return userObjectId;
	}

	public void setUserObjectId(@NonNull String userObjectId) {
		this.userObjectId = userObjectId;
	}

	@NonNull
	public Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(@NonNull Date createdTime) {
		this.createdTime = createdTime;
	}

	@Nullable
	private static LocalUsedStockData get(@NonNull Realm realm, @NonNull String objectId) {
		return RealmUtils.getRealmObject(realm, LocalUsedStockData.class, "projectObjectId", objectId);
	}

	@NonNull
	private static LocalUsedStockData safeGet(@NonNull Realm realm, @NonNull String objectId) {
		LocalUsedStockData localUsedStockData = get(realm, objectId);
		if (localUsedStockData == null) {
			LocalUsedStockData newLocalUsedStockData = new LocalUsedStockData();
			newLocalUsedStockData.setProjectObjectId(objectId);
			localUsedStockData = realm.copyToRealm(newLocalUsedStockData);
		}
		return localUsedStockData;
	}

	@NonNull
	public static LocalUsedStockData update(@NonNull Realm realm, @NonNull ParseObject parseObject) {
		LocalUsedStockData localUsedStockData = safeGet(realm, parseObject.getObjectId());
		update(localUsedStockData, parseObject);
		return localUsedStockData;
	}

	/**
	 * Copies the stock id and the owner's id only when present, so a Parse object fetched without
	 * them leaves the stored values alone; the creation time is always overwritten.
	 */
	public static void update(@NonNull LocalUsedStockData localUsedStockData, @NonNull ParseObject parseObject) {
		String stockId = parseObject.getString("stockObjectId");
		if (stockId != null) {
			localUsedStockData.setStockObjectId(stockId);
		}
		ParseObject owner = parseObject.getParseObject("owner");
		if (owner != null) {
			localUsedStockData.setUserObjectId(owner.getObjectId());
		}
		localUsedStockData.setCreatedTime(parseObject.getCreatedAt());
	}

}
