/*
 * Realm model that links a project to a feed, with a sort date and a section activity id, plus
 * static queries over these records. Lookups go through hasProject, which filters on the linked
 * project's objectId; getId narrows that further to one feed's primary key, and getBySectionId
 * matches on sectionActivityId. The public getId opens and closes its own default Realm, while the
 * other queries use the Realm they are given.
 */
package com.dravitia.designforce.common.models.local;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Collection;
import java.util.Date;

public class LocalFeedProjectData extends RealmObject {

	/**
	 * Defaults to the creation time in milliseconds, so a record made without setting a key gets a
	 * time-based one.
	 */
	@PrimaryKey
	private long primaryKey = new Date().getTime();

	@Nullable
	private LocalProjectData project;

	@NonNull
	@Required
	private Date sortedAt = new Date(0);

	@Nullable
	private LocalFeedData feed;

	@NonNull
	@Required
	private String sectionActivityId = "";

	public long getPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(long primaryKey) {
		this.primaryKey = primaryKey;
	}

	@Nullable
	public LocalProjectData getProject() {
		return project;
	}

	public void setProject(@Nullable LocalProjectData project) {
		this.project = project;
	}

	@NonNull
	public Date getSortedAt() {
		return sortedAt;
	}

	public void setSortedAt(@NonNull Date sortedAt) {
		this.sortedAt = sortedAt;
	}

	@NonNull
	public String getSectionActivityId() {
		return sectionActivityId;
	}

	public void setSectionActivityId(@NonNull String sectionActivityId) {
		this.sectionActivityId = sectionActivityId;
	}

	/**
	 * Returns the first matching record, or null when none exists.
	 */
	@Nullable
	public static LocalFeedProjectData getBySectionId(@NonNull Realm realm, @NonNull String sectionActivityId) {
		return realm.where(LocalFeedProjectData.class)
		.equalTo("sectionActivityId", sectionActivityId)
		.findFirst();
	}

	@Nullable
	public LocalFeedData getFeed() {
		return feed;
	}

	public void setFeed(@Nullable LocalFeedData feed) {
		this.feed = feed;
	}

	public static long getId(long feedId, @NonNull String objectId) {
		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();
			// The id is a primitive long read before the finally closes the Realm, so no managed
			// object outlives the closed instance.
			return getId(realm, feedId, objectId);
		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	/**
	 * Matches both the project id and the linked feed's primary key; -1 means there is no such
	 * record.
	 */
	private static long getId(@NonNull Realm realm, long feedId, @NonNull String projectId) {
		LocalFeedProjectData localFeedProjectData = hasProject(realm, projectId)
        .equalTo("feed.primaryKey", feedId)
        .findFirst();
		return (localFeedProjectData == null) ? -1 : localFeedProjectData.getPrimaryKey();
	}

	@NonNull public static Collection<LocalFeedProjectData> getByProject(@NonNull Realm realm, @NonNull String projectId) {
		return hasProject(realm, projectId).findAll();
	}

	@NonNull private static RealmQuery<LocalFeedProjectData> hasProject(@NonNull Realm realm, @NonNull String projectId) {
		return hasProject(realm.where(LocalFeedProjectData.class), projectId);
	}

	/**
	 * Public so callers can add this project filter to a query they have already built.
	 */
	@NonNull public static RealmQuery<LocalFeedProjectData> hasProject(@NonNull RealmQuery<LocalFeedProjectData> realmQuery, @NonNull String projectId) {
		return realmQuery.equalTo("project.objectId", projectId);
	}

}
