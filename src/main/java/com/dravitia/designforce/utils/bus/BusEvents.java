/*
 * Plain event objects, one static nested class per kind of event, with no behaviour of their own.
 * Most carry only ids or small values, and several are empty classes whose type alone is the
 * message. Fields marked final are fixed at construction, while PresenceCheckEvent, PhotoEvent and
 * two of ShowProjectEvent's fields can still be changed after the event is built.
 */
package com.dravitia.designforce.utils.bus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dravitia.designforce.common.models.parseResponse.ParseResponse;
import com.parse.ParseException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BusEvents {

    /**
     * Has no constructor arguments; isPresent starts false and stays writable afterwards.
     */
    public static class PresenceCheckEvent {
        public boolean isPresent;
    }

    public static class TeamUpdatedEvent {
        public final String teamId;
        public TeamUpdatedEvent(String teamId) { this.teamId = teamId; }
    }

    public static class UserUpdatedEvent {
        public final String userId;
        public UserUpdatedEvent(String userId) { this.userId = userId; }
    }

    public static class PhotoEvent {
        public File photo;
        public PhotoEvent(File photo){
            this.photo = photo;
        }
    }

    /**
     * Both fields are package-private with no getters, so only code in this package can read them;
     * response may be null.
     */
    public static class ParseNetworkErrorEvent {
        ParseException exception;
        ParseResponse response;

        public ParseNetworkErrorEvent(@Nullable ParseResponse response, ParseException exception) {
            this.exception = exception;
            this.response = response;
        }
    }

    /**
     * Empty marker class: receiving the type is the whole message, as with the other empty events
     * below.
     */
    public static class ProjectPostSuccessEvent {}

    /**
     * Values are stored exactly as given; nothing checks objectsHandled or how atTop and
     * removedAll combine.
     */
    public static class FeedObjectsAdded {
        public final long feedId;
        public final boolean atTop;
        public final int objectsHandled;
        public final boolean removedAll;

        public FeedObjectsAdded(long feedId, boolean atTop, int objectsHandled, boolean removedAll) {
            this.feedId = feedId;
            this.atTop = atTop;
            this.objectsHandled = objectsHandled;
            this.removedAll = removedAll;
        }
    }

    public static class FeedObjectsDeleted {
        public final long feedId;
        /**
         * When built from a list, the caller's own list object is kept, so later changes to it
         * show through this event.
         */
        public final List<Integer> deletedIndexes;

        public FeedObjectsDeleted(long feedId, List<Integer> deletedIndexes) {
            this.feedId = feedId;
            this.deletedIndexes = deletedIndexes;
        }

        /**
         * Wraps the single index in a one-element list, so receivers read deletedIndexes the same
         * way for both constructors.
         */
        public FeedObjectsDeleted(long feedId, int deletedIndex) {
            this.feedId = feedId;
            this.deletedIndexes = new ArrayList<>(1);
            this.deletedIndexes.add(deletedIndex);
        }
    }

    public static class FeedObjectsUpdated {
        public final long feedId;
        public final int feedItemIndex;

        public FeedObjectsUpdated(long feedId, int feedItemIndex) {
            this.feedId = feedId;
            this.feedItemIndex = feedItemIndex;
        }
    }

    /**
     * The NonNull on projectId here and in the next three events is a lint hint only; the
     * constructors do not check for null.
     */
    public static class ProjectPublishedNotification {
        @NonNull
        public final String projectId;

        public ProjectPublishedNotification(@NonNull String projectId) {
            this.projectId = projectId;
        }
    }
    public static class ProjectDeleted {
        @NonNull
        public final String projectId;

        public ProjectDeleted(@NonNull String projectId) {
            this.projectId = projectId;
        }
    }

    public static class ProjectUpdate {
        @NonNull
        public final String projectId;

        public ProjectUpdate(@NonNull String projectId) {
            this.projectId = projectId;
        }
    }

    public static class SocialPostUpdate {
        @NonNull
        public final String socialPostId;

        @NonNull
        public final String projectId;

        public SocialPostUpdate(@NonNull String socialPostId, @NonNull String projectId) {
            this.socialPostId = socialPostId;
            this.projectId = projectId;
        }
    }

    public static class UserWillLogOut {}

    public static class UserLogOut {}

    public static class JoinRequestChangedEvent {}

    public static class TeamSubscriptionStatusChange {
        public final String teamId;

        public TeamSubscriptionStatusChange(@NonNull String teamId) {
            this.teamId = teamId;
        }
    }

    /**
     * projectId is final, but teamId and alert can be replaced after the event is built.
     */
    public static class ShowProjectEvent {
        public final String projectId;
        public String teamId;
        public String alert;

        public ShowProjectEvent(String projectId, String teamId, String alert) {
            this.projectId = projectId;
            this.teamId = teamId;
            this.alert = alert;
        }
    }
}
