/*
 * Stores one team per Realm row keyed by its Parse objectId, and provides the static helpers that
 * read, derive and refresh that row. Team data from Parse cloud functions comes in through pin and
 * update, which copy ParseObject fields into the row inside a Realm transaction and post bus
 * events. The refresh methods (team, stats, top posts, scheduled posts, used stock, pack metadata
 * and pack assets) chain Bolts tasks and write their results back through fresh Realm instances
 * opened inside the continuations. setAsCurrent clears the current flag on every flagged row
 * before setting it on one, and most convenience getters open the default Realm, act on that
 * current row and close the Realm again. Team edits go through updateTeamValue, which writes the
 * local value before calling the server and restores the old value if the call fails.
 */
package com.dravitia.designforce.common.models.local;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import com.jalnovik.androidstudioeditor.data.EditorConfigUtils;
import com.jalnovik.androidstudioeditor.data.SvgLoader;
import com.jalnovik.androidstudioeditor.data.database.ElementWrapper;
import com.jalnovik.androidstudioeditor.data.database.IMutablePack;
import com.jalnovik.androidstudioeditor.data.database.IPack;
import com.jalnovik.androidstudioeditor.data.database.LayerVersionErrorPackMissing;
import com.jalnovik.androidstudioeditor.data.database.OSElementRLM;
import com.jalnovik.androidstudioeditor.data.database.PackWrapper;
import com.jalnovik.androidstudioeditor.data.database.RealmUtils;
import com.jalnovik.androidstudioeditor.data.svg.MySvg;
import com.jalnovik.androidstudioeditor.utils.FileUtils;
import com.jalnovik.androidstudioeditor.utils.ICallbackResult;
import com.dravitia.designforce.App;
import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.AutoBrandingStyle;
import com.dravitia.designforce.common.models.CloudFunctions;
import com.dravitia.designforce.common.models.parseResponse.UpdateTeamResponse;
import com.dravitia.designforce.iab.store.StoreManager;
import com.dravitia.designforce.utils.ImageUtils;
import com.dravitia.designforce.utils.ParseCloudBuilder;
import com.dravitia.designforce.utils.bus.Bus;
import com.dravitia.designforce.utils.bus.BusEvents;
import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;

import io.realm.LocalTeamDataRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hold the data from a Realm database about a Team. Also contains settings data from the {@link LocalTeamSettingsData} object associated
 * with the team. A local team can be the current selected team if the current property is set to true.
 */
public class LocalTeamData extends RealmObject implements LocalTeamDataRealmProxyInterface {
    
    /**
     * Log tag for the android.util.Log calls in this class.
     */
    public static final String TAG = "LocalTeamData";

    // Parse API keys
    public static final String TEAM_RESULT_KEY = "team";

    /**
     * Keys read from the team ParseObject in update. NAME_KEY, WEBSITE_KEY, PHONE_NUMBER_KEY and
     * the auto branding keys also act as the field names that updateTeamValue switches on and
     * sends to the server.
     */
    public static final String NAME_KEY = "name";
    public static final String MIN_APP_VERSION_ANDROID_KEY = "minAppVersionAndroid";
    public static final String LOGO_IMAGE_KEY = "logoImage";
    public static final String PACK_IDS_KEY = "packIds";
    public static final String TEAM_PACK_ID_KEY = "teamPackId";
    public static final String STOCK_PACK_IDS_KEY = "stockPackIds";

    public static final String ADMIN_USER_IDS_KEY = "adminUserIds";
    public static final String SECTIONS_KEY = "sections";
    public static final String FEATURED_SECTION_KEY = "featuredSection";
    public static final String IS_INACTIVE_KEY = "inactivated";

    public static final String SHARE_TEXT_KEY = "shareText";
    public static final String COLORS_KEY = "colors";
    public static final String TINT_COLOR_KEY = "tintColor";

    /**
     * Despite its name, update reads this key into defaultRemixJson, and
     * getCurrentDefaultRemixJson parses that string later. The email domain itself is read with
     * the EMAIL_DOMAIN key below.
     */
    public static final String EMAIL_DOMAIN_KEY = "defaultRemixJSON";
    /**
     * When present, this key is read into the appCreated flag. When it is absent, update leaves
     * the stored flag unchanged.
     */
    public static final String IS_APP_CRATED_KEY = "appCreated";

    public static final String EMAIL_DOMAIN = "emailDomain";

    public static final String PROMO_IMAGE_KEY = "promoImage";

    public static final String AUTO_BRANDING_STYLE_KEY = "autoBrandingStyle";
    public static final String AUTO_BRANDING_PERSONAL_KEY = "autoBrandingIsPersonal";
    public static final String AUTO_BRANDING_LOGO_KEY = "autoBrandingImage";
    /**
     * removeLogo sends this key to the updateTeamValues cloud function with the value true.
     * Locally, the matching property setter turns that value into an empty autoBrandingLogoUrl.
     */
    private static final String REMOVE_AUTO_BRANDING_LOGO_KEY = "deleteAutoBrandingImage";

    // Specific team data keys
    public static final String WEBSITE_KEY = "website";
    public static final String PHONE_NUMBER_KEY = "phoneNumber";
    /**
     * update reads this key into memberCount, but only when it is present. The count feeds
     * showAllTeamMembers and the non-enterprise branch of canSeeTeamPosts.
     */
    public static final String MEMBER_COUNT_KEY = "memberCount";

    /**
     * Threshold for showAllTeamMembers, which needs a strictly greater count to consult any flag.
     * With 100 members everyone is shown; with 101 the industry and team settings decide.
     */
    public static final int MAX_MEMBER_COUNT_TO_SHOW = 100;

    /**
     * Bounding box for auto branding logos. Bitmaps go through ImageUtils.scaleDown into it, and
     * SVG canvases outside it are rescaled so the rendered bitmap fits inside.
     */
    public static final int MAX_LOGO_IMAGE_WIDTH = 516;
    public static final int MAX_LOGO_IMAGE_HEIGHT = 162;

    /**
     * An SVG canvas narrower or shorter than 4 pixels is also rescaled to fit the maximum box.
     * This makes tiny vector art render at a usable size instead of as a near-empty bitmap.
     */
    public static final int MIN_SVG_LOGO_IMAGE_WIDTH = 4;
    public static final int MIN_SVG_LOGO_IMAGE_HEIGHT = 4;

    /**
     * Result of setAsCurrent. That method checks, in order, whether the team is already current,
     * whether its version is valid and whether it is inactivated. So an already-current team
     * yields SET_AS_CURRENT even if it has since been marked inactivated.
     */
    public enum SetAsCurrentResult {
        /** The team can be set as current! */
        SET_AS_CURRENT,
        TEAM_VERSION_INVALID,
        TEAM_INACTIVATED,
        TEAM_DATA_MISSING,
    }

    /**
     * The Parse objectId of the team and the Realm primary key. get and safeGet look rows up by
     * this value.
     */
    @PrimaryKey
    @Required
    private String objectId = "";

    @Required
    private String name = "";
    @Required
    private String logoFileUrl = "";

    @Required
    private String shareText = "";
    @Required
    private String tint = "";
    @Required
    private String emailDomain = "";
    @Required
    /** The string is set so the JSON string cannot be blank. */
    private String defaultRemixJson = "{}";

    /**
     * packIds, stockPackIds, adminUserIds and colors hold the string that
     * LocalDataUtils.safeToString makes from a Parse list. LocalDataUtils.toArray turns it back
     * into a String array on every read, so callers never see the raw string format.
     */
    @Required
    private String packIds = "";
    /**
     * Id of the team's own pack, or empty when the team has none. getAllOverlayPackIds and
     * getAllPackIdsToUpdate test it with length() != 0, and the pack id merges remove it from the
     * other lists.
     */
    @Required
    private String teamPackId = "";
    @Required
    private String stockPackIds = "";

    @Required
    private String adminUserIds = "";
    @Required
    private String colors = "";

    @Required
    private String website = "";
    @Required
    private String phoneNumber = "";
    /**
     * Member count as reported by the server. showAllTeamMembers compares it with
     * MAX_MEMBER_COUNT_TO_SHOW, and non-enterprise teams need more than 1 member to see team
     * posts.
     */
    private int memberCount = 0;

    /**
     * setSections rebuilds the section links from scratch on every update. getTeam3WeeksStats
     * fills userStats and teamStats, and getSocialStatsDataForTeamIdBetweenDates queries them by
     * their dayInt field.
     */
    private RealmList<LocalSectionData> sections = new RealmList<>();
    private RealmList<LocalStatsData> userStats = new RealmList<>();
    private RealmList<LocalStatsData> teamStats = new RealmList<>();
    /**
     * Optional industry row. For most feature checks in this class, a true flag on the industry is
     * enough by itself; otherwise the team settings decide.
     */
    private LocalIndustryData industry = null;
    @Nullable
    private LocalSectionData featuredSection;

    /**
     * update stamps refreshAt. The other refresh times below start at epoch time 0 and are stamped
     * when the matching refresh saves its results.
     */
    @Required
    private Date refreshAt = new Date(0);

    /**
     * refreshPackAndElements reads this time through LocalDataUtils.isExpired to skip unforced
     * refreshes. It is stamped only at the end of a fully successful refreshPackMetadata chain.
     */
    @Required
    private Date packAndElementsRefreshTime = new Date(0);

    @Required
    private Date memberRefreshTime = new Date(0);

    @Required
    private Date inviteRefreshTime = new Date(0);

    @Required
    private Date joinRequestRefreshTime = new Date(0);

    /**
     * Stamped when getTeam3WeeksStats saves a response. Within 1000*60*15 = 900000 ms (15 minutes)
     * of it, further stats requests return false without calling the server.
     */
    @Required
    private Date statsRefreshTime = new Date(0);

    @Required
    private String promoImageUrl = "";

    /**
     * Optional settings row linked by update. If the team is current and these settings report
     * unpaid both before and after an update, update posts a subscription status event.
     */
    @Nullable
    private LocalTeamSettingsData teamSettings;

    /**
     * refreshTopPerformingPosts replaces this list as a whole with the teamPosts part of its
     * response.
     */
    private RealmList<LocalSocialPostData> topPerformingSocialPosts = new RealmList<>();

    /**
     * Starts at 1000, which isValidVersion rejects because only values up to 4 pass. A row
     * therefore counts as version-valid only after update has copied the server's value.
     */
    private int minAppVersion_Android = 1000;

    /**
     * Marks the selected team. setAsCurrent clears the flag on every flagged row before setting it
     * on one, and getCurrentTeam returns the first flagged row it finds.
     */
    private boolean current = false;

    /**
     * inactivated blocks setAsCurrent. dataAvailable turns true once update has copied a fetched
     * ParseObject. refreshing is read by isLoading and isCurrentTeamLoading.
     */
    private boolean inactivated = false;
    private boolean dataAvailable = false;
    private boolean refreshing = false;
    private boolean appCreated = false;
    /**
     * Guard set before a stats request and cleared when the request finishes or fails. While it is
     * set, concurrent getTeam3WeeksStats calls return false instead of sending a second request.
     */
    private boolean refreshingStats = false;

    /**
     * Stamped after each saved page of scheduled posts. Unless forced, refreshScheduledPosts skips
     * its request within 10 minutes of this time.
     */
    @Required
    private Date scheduledPostsRefreshTime = new Date(0);
    /**
     * Guard for refreshScheduledPosts. It is set before the cloud call, cleared in the same commit
     * that saves a page, and cleared through clearRefreshingFlag when the call fails.
     */
    private boolean isRefreshingScheduledPosts = false;
    // This is only used when the refresh scheduled posts function is run.
    @Required
    private Date lastScheduledPostUpdatedAtTime = new Date(0);

    /**
     * Used stock records accumulate in this list because refreshUsedStockElements appends to it.
     * That method also uses the newest createdTime in the list as the lower bound of its next
     * request.
     */
    private RealmList<LocalUsedStockData> usedStockObjects = new RealmList<>();
    @Required
    private Date usedStockElementsRefreshTime = new Date(0);

    /**
     * Style name that setAutoBrandingStyle compares with AutoBrandingStyle.parseName.
     * getAutoBrandingStyle converts it back to an enum value.
     */
    @Required
    private String autoBrandingStyleString = "light";
    private boolean autoBrandingIsPersonal = false;
    /**
     * URL of the uploaded auto branding logo. An empty string means no logo; both a missing Parse
     * file during update and a logo removal produce it.
     */
    @Required
    private String autoBrandingLogoUrl = "";

    /*
    Local DB CRUD
     */
    @Nullable
    public static LocalTeamData get(@NonNull Realm realm, @NonNull String objectId) {
        // Looks the row up by primary key through RealmUtils and returns null when the team is not
        // stored. The returned object is tied to the given Realm and cannot be used once that
        // Realm is closed.
        return RealmUtils.getRealmObject(realm, LocalTeamData.class, "objectId", objectId);
    }

    /**
     * Overload that opens the default Realm, stores the team and returns only its id. The managed
     * row becomes unusable when the Realm closes in the finally block, so the object itself is not
     * returned.
     */
    @NonNull
    public static String pin(@NonNull ParseObject team) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return pin(realm, team).getObjectId();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Wraps update in its own transaction, so the caller must not already be in a transaction on
     * this Realm, because Realm transactions do not nest. The returned managed row stays valid
     * only while the caller keeps the Realm open.
     */
    @NonNull
    public static LocalTeamData pin(@NonNull Realm realm, @NonNull ParseObject team) {
        realm.beginTransaction();
        LocalTeamData localTeam = update(realm, team);
        realm.commitTransaction();
        return localTeam;
    }

    /**
     * Either updates or creates a local team object in the database from a parse object.
     */
    @NonNull
    public static LocalTeamData update(@NonNull Realm realm, @NonNull ParseObject team) {
        // safeGet inserts a bare row when the team is missing, so this needs an open transaction.
        // The row, new or existing, is then filled from the ParseObject.
        LocalTeamData localTeamData = safeGet(realm, team.getObjectId());
        update(realm, localTeamData, team);
        return localTeamData;
    }

    /**
     * Updates the given LocalTeamData object with the given parse object data.
     */
    protected static void update(@NonNull Realm realm, @NonNull LocalTeamData localTeamData, @NonNull ParseObject team) {
        // Does nothing when the ParseObject is an unfetched pointer, and dataAvailable then keeps
        // its old value. Fields guarded by containsKey keep their local value when their key is
        // absent. The auto branding logo URL, the sections and the featured section are written
        // every time, so each of these is cleared when its key is missing.
        if (team.isDataAvailable()) {
            if (team.containsKey(NAME_KEY)) {
                localTeamData.setName(team.getString(NAME_KEY));
            }

            // Always copied, with no containsKey check. The result feeds isValidVersion, which
            // setAsCurrent uses.
            localTeamData.setMinAppVersion_Android(team.getInt(MIN_APP_VERSION_ANDROID_KEY));

            if (team.containsKey(LOGO_IMAGE_KEY)) {
                setLogoFileUrl(localTeamData, team.getParseFile(LOGO_IMAGE_KEY));
            }
            // Unlike the team logo above, this runs without a containsKey check. A team without an
            // auto branding image therefore ends up with an empty autoBrandingLogoUrl.
            setAutoBrandingLogoFile(localTeamData, team.getParseFile(AUTO_BRANDING_LOGO_KEY));

            setPackIds(localTeamData, team.getList(PACK_IDS_KEY));
            if (team.containsKey(TEAM_PACK_ID_KEY)) {
                localTeamData.setTeamPackId(team.getString(TEAM_PACK_ID_KEY));
            }

            setStockPackIds(localTeamData, team.getList(STOCK_PACK_IDS_KEY));

            if (team.containsKey(ADMIN_USER_IDS_KEY)) {
                setAdminUserIds(localTeamData, team.getList(ADMIN_USER_IDS_KEY));
            }

            if (team.containsKey(COLORS_KEY)) {
                setColors(localTeamData, team.getList(COLORS_KEY));
            }

            // setSections and setFeaturedSection create or update section rows through
            // LocalSectionData.update. They therefore also depend on the surrounding transaction.
            setSections(realm, localTeamData, team.getList(SECTIONS_KEY));
            setFeaturedSection(realm, localTeamData, team.getParseObject(FEATURED_SECTION_KEY));

            if (team.containsKey(IS_INACTIVE_KEY)) {
                localTeamData.setInactivated(team.getBoolean(IS_INACTIVE_KEY));
            }

            // shareText, emailDomain, defaultRemixJson and tint are read through the
            // LocalDataUtils safe getters instead of behind containsKey checks. As a result they
            // are written on every update.
            localTeamData.setShareText(LocalDataUtils.safeGetString(team, SHARE_TEXT_KEY));

            localTeamData.setEmailDomain(LocalDataUtils.safeGetString(team, EMAIL_DOMAIN));

            // The source key is EMAIL_DOMAIN_KEY, whose value is "defaultRemixJSON". The JSON
            // variant of the safe getter is used because getCurrentDefaultRemixJson later parses
            // this string as a JSONObject.
            localTeamData.setDefaultRemixJson(LocalDataUtils.safeGetJsonString(team, EMAIL_DOMAIN_KEY));

            if (team.containsKey(IS_APP_CRATED_KEY)) {
                localTeamData.setAppCreated(team.getBoolean(IS_APP_CRATED_KEY));
            }

            localTeamData.setTint(LocalDataUtils.safeGetString(team, TINT_COLOR_KEY));

            if (team.containsKey(WEBSITE_KEY)) {
                localTeamData.setWebsite(team.getString(WEBSITE_KEY));
            }

            if (team.containsKey(PHONE_NUMBER_KEY)) {
                localTeamData.setPhoneNumber(team.getString(PHONE_NUMBER_KEY));
            }

            if (team.containsKey(MEMBER_COUNT_KEY)) {
                localTeamData.setMemberCount(team.getInt(MEMBER_COUNT_KEY));
            }

            if (team.containsKey(PROMO_IMAGE_KEY)) {
                localTeamData.setPromoImageUrl(team.getParseFile(PROMO_IMAGE_KEY).getUrl());
            }

            if (team.containsKey(AUTO_BRANDING_STYLE_KEY)) {
                localTeamData.setAutoBrandingStyleString(team.getString(AUTO_BRANDING_STYLE_KEY));
            }

            if (team.containsKey(AUTO_BRANDING_PERSONAL_KEY)) {
                localTeamData.setAutoBrandingIsPersonal(team.getBoolean(AUTO_BRANDING_PERSONAL_KEY));
            }

            ParseObject teamSettings = team.getParseObject("teamSettings");
            if (null != teamSettings) {
                // Captured before LocalTeamSettingsData.update, which may rewrite the settings row
                // this team already links to. The value is true only when the team is current and
                // its stored settings exist and report unpaid.
                final boolean wasSubscriptionExpired = localTeamData.isCurrent() && isSubscriptionExpired(localTeamData);

                LocalTeamSettingsData teamSettingsData = LocalTeamSettingsData.update(realm, teamSettings);
                // The event fires when the team is current, its previous settings were unpaid and
                // the new settings are still unpaid. A change from unpaid to paid, or a team
                // without earlier settings, posts nothing here.
                if (localTeamData.isCurrent() && wasSubscriptionExpired && !LocalTeamSettingsData.isPaid(teamSettingsData)) {
                    Bus.post(new BusEvents.TeamSubscriptionStatusChange(localTeamData.getObjectId()));
                }
                // The link is set after the comparison, so the check above saw the settings as
                // they were before this update.
                localTeamData.setTeamSettings(teamSettingsData);
            }

            ParseObject industryObject = team.getParseObject("industry");
            if (industryObject != null) {
                LocalIndustryData industry = LocalIndustryData.update(realm, industryObject);
                localTeamData.setIndustry(industry);
            }

            // Marks the row as filled from server data, stamps refreshAt with the current time and
            // tells bus subscribers which team changed. All of this happens inside the caller's
            // still-open transaction.
            localTeamData.setDataAvailable(true);
            localTeamData.setRefreshAt(new Date());
            Bus.post(new BusEvents.TeamUpdatedEvent(localTeamData.getObjectId()));
        }
    }

    /**
     * Loads about three weeks of stats for a team from the getTeam3WeekStats cloud function. It
     * returns false at once when a stats request is already running or the last save is under 15
     * minutes old. Otherwise it sets refreshingStats, calls the server and rebuilds userStats and
     * teamStats in a fresh Realm inside the continuation. includeTeamStats is passed through to
     * the server unchanged.
     */
    public static Task<Boolean> getTeam3WeeksStats(final String teamId, final boolean includeTeamStats) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            LocalTeamData localTeamData = safeGet(realm, teamId);
            // Check to see if the current team needs to be refreshed and they are not currently being refreshed.
            // This method will return immediately if three weekly stats is still good.
            Date statsRefreshTime = localTeamData.getStatsRefreshTime();
            boolean isRefreshingTeam = localTeamData.isRefreshingStats();
            // 1000 * 60 * 15 = 900000 ms. For example, stats saved 10 minutes ago are not expired,
            // so the method returns false without touching the server.
            if (isRefreshingTeam || !LocalDataUtils.isExpired(statsRefreshTime, 1000 * 60 * 15)) {
                return Task.forResult(false);
            }
            // The guard is committed before the network call, so a second caller that runs in the
            // meantime sees it and backs out.
            realm.beginTransaction();
            localTeamData.setRefreshingStats(true);
            realm.commitTransaction();
        } catch (Exception e) {
            Log.e(TAG, "Failed to start getting team stats.", e);
            if (realm != null && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        Map<String, Object> getTeam3WeeksStatsParamsMap = new HashMap<>();
        getTeam3WeeksStatsParamsMap.put("teamId", teamId);
        getTeam3WeeksStatsParamsMap.put("includeTeamStats", includeTeamStats);
        // Both lower bounds are sent as epoch time 0, so the request does not depend on which
        // stats are already stored locally; the lists are rebuilt from the response.
        getTeam3WeeksStatsParamsMap.put("greaterThanDateTeam", new Date(0));
        getTeam3WeeksStatsParamsMap.put("greaterThanDateUser", new Date(0));

        return CloudFunctions.runCloudFunctionAsync("getTeam3WeekStats", getTeam3WeeksStatsParamsMap).continueWithTask(new Continuation<Map<String, ?>, Task<Boolean>>() {
            @Override
            public Task<Boolean> then(Task<Map<String, ?>> task) throws Exception {
                Exception e = task.getError();
                // On a failed call the guard is cleared so a later call can retry, and the error
                // is rethrown to fault the returned task.
                if (e != null) {
                    clearRefreshingFlag(teamId, false);
                    throw e;
                }

                Map<String, ?> response = task.getResult();
                if (response == null) {
                    throw new Exception("Error getting the team's 3 week stats");
                }

                Object statsTeamDayObjects = response.get("teamStats");
                Object statsUserTeamDayObjects = response.get("userStats");

                // A new Realm instance is opened here because Realm instances are confined to the
                // thread that created them, and this continuation may run on another thread.
                Realm realm = null;
                try {
                    realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    LocalTeamData localTeamData = LocalTeamData.safeGet(realm, teamId);
                    // The team list is cleared and rebuilt only when the response holds a
                    // non-empty collection. An empty or missing list leaves the stored team stats
                    // untouched.
                    if (statsTeamDayObjects != null && statsTeamDayObjects instanceof Collection && ((Collection) statsTeamDayObjects).size() > 0) {
                        // _Team
                        RealmList<LocalStatsData> teamStats = localTeamData.getTeamStats();
                        teamStats.clear();

                        LocalStatsData teamStatsData;
                        int foundIndex;
                        for (Object object : (Collection) statsTeamDayObjects) {
                            if (object instanceof ParseObject) {
                                teamStatsData = LocalStatsData.update(realm, (ParseObject) object);
                                // indexOf uses the list's equality. If two response entries
                                // resolve to the same stored stats object, the later one replaces
                                // the earlier one in place instead of adding a second entry.
                                foundIndex = teamStats.indexOf(teamStatsData);
                                if (foundIndex == -1) {
                                    teamStats.add(teamStatsData);
                                } else {
                                    teamStats.set(foundIndex, teamStatsData);
                                }
                            }
                        }
                    }

                    // Same rebuild for the userStats part of the response, with the same rule that
                    // an empty or missing collection keeps the stored list.
                    if (statsUserTeamDayObjects != null && statsUserTeamDayObjects instanceof Collection && ((ArrayList) statsUserTeamDayObjects).size() > 0) {
                        // _User
                        RealmList<LocalStatsData> userStats = localTeamData.getUserStats();
                        userStats.clear();

                        LocalStatsData userTeamStatsData;
                        int foundIndex;
                        for (Object object : (Collection) statsUserTeamDayObjects) {
                            if (object instanceof ParseObject) {
                                userTeamStatsData = LocalStatsData.update(realm, (ParseObject) object);
                                foundIndex = userStats.indexOf(userTeamStatsData);
                                if (foundIndex == -1) {
                                    userStats.add(userTeamStatsData);
                                } else {
                                    userStats.set(foundIndex, userTeamStatsData);
                                }
                            }
                        }
                    }

                    // The new refresh time and the cleared guard are committed in the same
                    // transaction as the stats, so readers see either all of these changes or none
                    // of them.
                    localTeamData.setStatsRefreshTime(new Date());
                    localTeamData.setRefreshingStats(false);
                    realm.commitTransaction();
                } catch (Exception e2) {
                    Log.e(TAG, "Failed to save team stats.");
                    if (realm != null && realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                    clearRefreshingFlag(teamId, false);
                    throw e2;
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }
                return null;
            }
        });
    }

    /**
     * Resets one guard flag in its own transaction: the scheduled posts flag when scheduledPosts
     * is true, otherwise the stats flag. A team that is no longer stored is skipped without error.
     */
    private static void clearRefreshingFlag(@NonNull String teamId, boolean scheduledPosts) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            LocalTeamData teamData = get(realm, teamId);
            if (teamData != null) {
                realm.beginTransaction();
                if (scheduledPosts) {
                    teamData.setRefreshingScheduledPosts(false);
                } else {
                    teamData.setRefreshingStats(false);
                }
                realm.commitTransaction();
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Fetches top performing posts from getTeamTopPerformingPosts. The userPosts list replaces the
     * current user's list and the teamPosts list replaces this team's list. A key missing from the
     * response leaves its list untouched, while an empty collection replaces it with an empty
     * list. The task resolves true on success and faults on a server or save error.
     */
    public static Task<Boolean> refreshTopPerformingPosts(@NonNull final String teamId, final boolean includeTeamPosts) {
        Map<String, Object> refreshTopPerformingPostsMap = new HashMap<>();
        refreshTopPerformingPostsMap.put("teamId", teamId);
        refreshTopPerformingPostsMap.put("includeTeamPosts", includeTeamPosts);

        return CloudFunctions.runCloudFunctionAsync("getTeamTopPerformingPosts", refreshTopPerformingPostsMap).continueWithTask(new Continuation<Map<String, ?>, Task<Boolean>>() {
            @Override
            public Task<Boolean> then(Task<Map<String, ?>> task) throws Exception {
                TaskCompletionSource<Boolean> tcs = new TaskCompletionSource<>();
                Exception e = task.getError();

                if (e != null) {
                    tcs.setError(e);
                    return tcs.getTask();
                }

                Map<String, ?> response = task.getResult();

                if (response == null) {
                    tcs.setError(new Exception("Error getting the team's 3 week stats"));
                } else {
                    Object userPostObjects = response.get("userPosts");
                    Object teamPostObjects = response.get("teamPosts");

                    Realm realm = null;
                    try {
                        realm = Realm.getDefaultInstance();
                        realm.beginTransaction();

                        //Top Performing User Posts
                        if (userPostObjects != null) {
                            // A fresh unmanaged RealmList is built and set as a whole. This
                            // replaces the previous posts rather than merging new ones into them.
                            RealmList<LocalSocialPostData> topPerformingPosts = new RealmList<>();
                            if (userPostObjects instanceof Collection && ((Collection) userPostObjects).size() > 0) {
                                LocalSocialPostData localSocialPostData;
                                for (Object object : (Collection) userPostObjects) {
                                    if (object instanceof ParseObject) {
                                        localSocialPostData = LocalSocialPostData.update(realm, (ParseObject) object);
                                        topPerformingPosts.add(localSocialPostData);
                                    }
                                }
                            }

                            // The user posts go to whichever user LocalUserData reports as
                            // current, not to a user looked up from teamId.
                            LocalUserData userData = LocalUserData.getCurrentUser(realm);
                            if (userData != null) {
                                userData.setTopPerformingSocialPosts(topPerformingPosts);
                            }
                        }

                        //Top Performing Team Posts
                        if (teamPostObjects != null) {
                            RealmList<LocalSocialPostData> topPerformingTeamPosts = new RealmList<>();
                            if (teamPostObjects instanceof Collection && ((Collection) teamPostObjects).size() > 0) {
                                LocalSocialPostData localSocialPostData;
                                for (Object object : (Collection) teamPostObjects) {
                                    if (object instanceof ParseObject) {
                                        localSocialPostData = LocalSocialPostData.update(realm, (ParseObject) object);
                                        topPerformingTeamPosts.add(localSocialPostData);
                                    }
                                }
                            }

                            LocalTeamData teamData = LocalTeamData.get(realm, teamId);
                            if (teamData != null) {
                                teamData.setTopPerformingSocialPosts(topPerformingTeamPosts);
                            }
                        }

                        realm.commitTransaction();
                        tcs.setResult(true);
                    } catch (Exception e2) {
                        Log.e(TAG, "Failed to save top performing posts.", e2);
                        tcs.setError(e2);
                    } finally {
                        if (realm != null) {
                            realm.close();
                        }
                    }
                }
                return tcs.getTask();
            }
        });
    }

    /**
     * Return YYYYMMDD as int
     *
     * @param date - the date
     * @return the date as an int converted from a string.
     */
    public static int dateIntFromDate(Date date) {
        // Formats the date as yyyyMMdd and parses the digits as one integer, so year counts 10000,
        // month 100 and day 1. Comparing these integers therefore orders days like the calendar,
        // which the dayInt range query relies on. Locale.US keeps the formatting independent of
        // the device locale, and the formatter uses the default time zone, so the result is the
        // local day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String dateString = sdf.format(date);
        return Integer.parseInt(dateString);
    }

    @NonNull
    public static Collection<LocalStatsData> getSocialStatsDataForTeamIdBetweenDates(@NonNull Realm realm,
                                                                                     @NonNull String teamId,
                                                                                     Date startDate,
                                                                                     Date endDate,
                                                                                     String createdUserId) {
        // Both bounds go through dateIntFromDate, and Realm's between includes both ends. The
        // range therefore covers every stored day from the start day through the end day.
        int startDateInt = dateIntFromDate(startDate);
        int endDateInt = dateIntFromDate(endDate);

        RealmResults<LocalStatsData> statsData;
        LocalTeamData teamData = get(realm, teamId);
        // A team that is not stored yields an empty list rather than null.
        if (null == teamData) {
            return new ArrayList<LocalStatsData>();
        }

        // createdUserId only chooses between the user list and the team list; its value is not
        // part of the query.
        if (null != createdUserId) {
            statsData = teamData.getUserStats().where().between("dayInt", startDateInt, endDateInt).findAll();
        } else {
            statsData = teamData.getTeamStats().where().between("dayInt", startDateInt, endDateInt).findAll();
        }

        // The returned RealmResults are live and tied to the caller's Realm, so the caller must
        // read them before closing it.
        return statsData;
    }

    /* Team upgrades */
    protected static boolean isSubscriptionExpired(@NonNull LocalTeamData localTeamData) {
        // True only when settings exist and LocalTeamSettingsData.isPaid reports false. A team
        // without settings counts as not expired.
        final LocalTeamSettingsData teamSettings = localTeamData.getTeamSettings();
        return (null != teamSettings) && !LocalTeamSettingsData.isPaid(teamSettings);
    }

    /**
     * Picks a numeric tier using the same order of checks as getPurchaseTypeToUpgrade. An
     * enterprise, user-pay industry returns its own tier; no settings or non-enterprise settings
     * give 10; enterprise settings give their tier when user-pay and 0 otherwise. For example,
     * enterprise settings without user pay give 0, where the sibling method returns
     * StorePurchaseType.NONE.
     */
    public static int getPurchaseTierToUpgrade(@NonNull LocalTeamData localTeamData) {
        LocalIndustryData industryData = localTeamData.getIndustry();
        if (null != industryData && industryData.isEnterprise() && industryData.isUserPay()) {
            // Making exception for industries that allows user pay.
            return industryData.getPriceTier();
        }

        LocalTeamSettingsData teamSettingsData = localTeamData.getTeamSettings();
        if (null == teamSettingsData) {
            // if none is provided assume user wants small business.
            return 10;
        }

        if (teamSettingsData.isEnterprise()) {
            if (teamSettingsData.isUserPay()) {
                // If user pay enterprise then they will be paying as individual.
                return teamSettingsData.getPriceTier();
            } else {
                // there is no upgrade for other enterprise team form the DesignForce app side.
                return 0;
            }
        }

        return 10;
    }

    /**
     * Mirrors getPurchaseTierToUpgrade branch for branch but returns the purchase type instead of
     * the tier. The two methods must stay in step, because each tier goes with a type.
     */
    @NonNull
    public static StoreManager.StorePurchaseType getPurchaseTypeToUpgrade(@NonNull LocalTeamData localTeamData) {
        LocalIndustryData industryData = localTeamData.getIndustry();
        if (null != industryData && industryData.isEnterprise() && industryData.isUserPay()) {
            // Making exception for industries that allows user pay.
            return StoreManager.StorePurchaseType.ENTERPRISE_USER;
        }

        LocalTeamSettingsData teamSettingsData = localTeamData.getTeamSettings();
        if (null == teamSettingsData) {
            // if none is provided assume user wants small business.
            return StoreManager.StorePurchaseType.SMB;
        }
        if (teamSettingsData.isEnterprise()) {
            if (teamSettingsData.isUserPay()) {
                // If user pay enterprise then they will be paying as individual.
                return StoreManager.StorePurchaseType.ENTERPRISE_USER;
            } else {
                // there is no upgrade for other enterprise team form the DesignForce app side.
                return StoreManager.StorePurchaseType.NONE;
            }
        }

        return StoreManager.StorePurchaseType.SMB;
    }

    /**
     * Returns the stored row, or inserts a new one that carries only the id and the field
     * defaults. copyToRealm needs an open transaction, so any caller that may create a row must
     * have begun one.
     */
    @NonNull
    private static LocalTeamData safeGet(@NonNull Realm realm, @NonNull String objectId) {
        LocalTeamData localTeamData = get(realm, objectId);
        if (localTeamData == null) {
            LocalTeamData newTeam = new LocalTeamData();
            newTeam.setObjectId(objectId);
            localTeamData = realm.copyToRealm(newTeam);
        }
        return localTeamData;
    }
    /*
    Property parsing and setting
     */

    /**
     * Safely set the local team data's logo file url.
     *
     * @param localTeamData - the local team data object
     * @param logoFile - the logo file from the parse object.
     */
    public static void setLogoFileUrl(@NonNull LocalTeamData localTeamData, @Nullable ParseFile logoFile) {
        // A null file stores an empty string because the column is @Required and cannot hold null.
        localTeamData.setLogoFileUrl(logoFile == null ? "" : logoFile.getUrl());
    }

    /**
     * Same empty-string rule as setLogoFileUrl, applied to the auto branding logo. update uses it,
     * and so does the AUTO_BRANDING_LOGO_KEY property setter in updateTeamValue.
     */
    private static void setAutoBrandingLogoFile(@NonNull LocalTeamData localTeamData, @Nullable ParseFile autoBrandingLogoFile) {
        if (null != autoBrandingLogoFile) {
            localTeamData.setAutoBrandingLogoUrl(autoBrandingLogoFile.getUrl());
        } else {
            localTeamData.setAutoBrandingLogoUrl("");
        }
    }

    /**
     * Safely store a collection of Pack Ids as a JSON string.
     *
     * @param localTeamData - the local team data object that should store the pack ids
     * @param packIds - a collection of Pack Ids
     */
    public static void setPackIds(@NonNull LocalTeamData localTeamData, @Nullable Collection packIds) {
        localTeamData.setPackIds(LocalDataUtils.safeToString(packIds));
    }

    /**
     * Get the team's collection of company Pack Ids. This method extracts the ids from the JSON
     * formatted string.
     *
     * @param localTeamData - the local team data object
     * @return a string array of the company Pack Ids
     */
    @NonNull
    public static String[] getPackIds(@NonNull LocalTeamData localTeamData) {
        return LocalDataUtils.toArray(localTeamData.getPackIds());
    }

    /**
     * Get the team's collection of company Pack Ids and team pack id. This method extracts the ids from the JSON
     * formatted string.
     *
     * @param localTeamData - the local team data object
     * @return a string array of the company Pack Ids
     */
    public static String[] getAllOverlayPackIds(@NonNull LocalTeamData localTeamData) {
        // getInstalledPackIds has already removed the team pack id, so any non-empty team pack id
        // ends up at the front. For example, installed ids [a, b] with team pack t give [t, a, b],
        // and an empty team pack id returns [a, b] unchanged.
        String[] packIds = getInstalledPackIds(localTeamData);
        String teamPackId = localTeamData.getTeamPackId();
        if (teamPackId.length() != 0) {
            if (!Arrays.asList(packIds).contains(teamPackId)) {
                // We have to add the team pack id to the array.
                final String[] packIdsWithoutTeamPackId = packIds;
                // The new array is one element longer, and the old ids are copied after the team
                // pack id. index starts at 0 and is pre-incremented, so the first copied id lands
                // at position 1.
                packIds = new String[packIdsWithoutTeamPackId.length + 1];
                packIds[0] = teamPackId;
                int index = 0;
                for (String packIdWithoutTeamPackId : packIdsWithoutTeamPackId) {
                    packIds[++index] = packIdWithoutTeamPackId;
                }

            }

        }

        return packIds;
    }

    /**
     * Lists the packs whose metadata refreshPackAndElements updates: the team pack first when one
     * is set, then the installed ids, then the stock ids. For example, team pack t, installed [a]
     * and stock [s1, s2] give totalSize 4 and the list [t, a, s1, s2].
     */
    public static String[] getAllPackIdsToUpdate(@NonNull LocalTeamData localTeamData) {
        String[] packIds = getInstalledPackIds(localTeamData);
        String[] stockPackIds = getStockPackIds(localTeamData);
        String teamPackId = localTeamData.getTeamPackId();
        boolean hasTeamPackId = teamPackId.length() != 0;

        int totalSize = packIds.length + stockPackIds.length;
        if (hasTeamPackId) {
            totalSize += 1;
        }

        String[] allPackIds = new String[totalSize];
        int index = 0;

        if (hasTeamPackId) {
            allPackIds[index++] = teamPackId;
        }
        for (String packId : packIds) {
            allPackIds[index++] = packId;
        }
        for (String packId : stockPackIds) {
            allPackIds[index++] = packId;
        }
        return allPackIds;
    }

    /**
     * Returns the team's pack ids together with the pack ids forced by its industry, without the
     * team pack id.
     */
    public static String[] getInstalledPackIds(@NonNull LocalTeamData localTeamData) {
        // The industry's team pack ids are merged in only when an industry exists and its
        // isForcePacks flag is true.
        String[] downloadedTeamPackIds = getPackIds(localTeamData);
        String[] companyPackIds = null == localTeamData.getIndustry() || !localTeamData.getIndustry().isForcePacks() ? new String[0] : LocalDataUtils.toArray(localTeamData.getIndustry().getTeamPackIds());

        // Merge both lists without duplicates.
        ArrayList<String> arrList = new ArrayList<>(downloadedTeamPackIds.length + companyPackIds.length);
        for (String packId : downloadedTeamPackIds) {
            if (!arrList.contains(packId)) {
                arrList.add(packId);
            }
        }

        for (String packId : companyPackIds) {
            if (!arrList.contains(packId)) {
                arrList.add(packId);
            }
        }

        // For example, team ids [a, b], forced industry ids [b, c] and team pack id b give [a, c]:
        // the merge keeps b once, and this step removes it. ArrayList.remove(Object) drops only
        // the first match, which is enough because the merge left no duplicates.
        final String teamPackId = localTeamData.getTeamPackId();
        arrList.remove(teamPackId);

        return arrList.toArray(new String[arrList.size()]);
    }

    /**
     * Safely store a collection of Pack Ids as a JSON string.
     *
     * @param localTeamData - the local team data object that should store the pack ids
     * @param stockPackIds - a collection of Pack Ids
     */
    private static void setStockPackIds(@NonNull LocalTeamData localTeamData, @Nullable Collection stockPackIds) {
        localTeamData.setStockPackIds(LocalDataUtils.safeToString(stockPackIds));
    }

    /**
     * Get the stock pack ids of the current team. This method extracts the ids from the JSON
     * formatted string.
     * @return a string array of the stock pack ids
     */
    @NonNull
    public static String[] getCurrentTeamStockPackIds() {
        // Opens and closes its own Realm; only the plain String array leaves the method.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return getCurrentTeamStockPackIds(realm);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Get the stock pack ids of the current team. This method extracts the ids from the JSON
     * formatted string.
     *
     * @return a string array of the stock pack ids
     */
    @NonNull
    private static String[] getCurrentTeamStockPackIds(@NonNull Realm realm) {
        // Returns an empty array, not null, when no team is current.
        String[] stockPackIds = new String[0];
        LocalTeamData localTeamData = getCurrentTeam(realm);
        if (localTeamData != null) {
            stockPackIds = getStockPackIds(localTeamData);
        }
        return stockPackIds;
    }

    /**
     * Get the stock pack ids of the team associated with the given team id.
     *
     * @param teamId - the team id from which the stock pack ids should be retrieved.
     * @return a string array of the stock pack ids
     */
    @NonNull
    public static String[] getStockPackIds(@NonNull String teamId) {
        // Same open-and-close pattern for a team chosen by id. An unknown id yields an empty
        // array.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return getStockPackIds(realm, teamId);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @NonNull
    private static String[] getStockPackIds(@NonNull Realm realm, @NonNull String teamId) {
        String[] stockPackIds = new String[0];
        LocalTeamData localTeamData = get(realm, teamId);
        if (localTeamData != null) {
            stockPackIds = getStockPackIds(localTeamData);
        }
        return stockPackIds;
    }

    /**
     * Get the stock pack ids of the given team as a string array, including the stock packs
     * forced by its industry. This method extracts the ids from the JSON formatted string.
     *
     * @param localTeamData - the local team data object
     * @return a string array of the stock pack ids
     */
    @NonNull
    public static String[] getStockPackIds(@NonNull LocalTeamData localTeamData) {
        // Applies the same merge as getInstalledPackIds to stock pack ids, adding the industry's
        // stock ids only when isForcePacks is true. The team pack id is removed here as well, so
        // it does not appear among the returned stock ids.
        String[] downloadedTeamStockPackIds = LocalDataUtils.toArray(localTeamData.getStockPackIds());
        String[] companyStockPackIds = null == localTeamData.getIndustry() || !localTeamData.getIndustry().isForcePacks() ? new String[0] : LocalDataUtils.toArray(localTeamData.getIndustry().getStockPackIds());

        // Merge both lists without duplicates.
        ArrayList<String> arrList = new ArrayList<>(downloadedTeamStockPackIds.length + companyStockPackIds.length);
        for (String id : downloadedTeamStockPackIds) {
            if (!arrList.contains(id)) {
                arrList.add(id);
            }
        }

        for (String id : companyStockPackIds) {
            if (!arrList.contains(id)) {
                arrList.add(id);
            }
        }

        final String teamPackId = localTeamData.getTeamPackId();
        arrList.remove(teamPackId);

        return arrList.toArray(new String[arrList.size()]);
    }

    /**
     * Safely store a collection of admin user ids as a JSON string.
     *
     * @param localTeamData - the local team data object
     * @param adminUserIds - a collection of admin user ids
     */
    public static void setAdminUserIds(@NonNull LocalTeamData localTeamData, @Nullable List adminUserIds) {
        localTeamData.setAdminUserIds(LocalDataUtils.safeToString(adminUserIds));
    }

    /**
     * Get the team's collection of admin user ids. This method extracts the ids from the JSON
     * formatted string.
     * @param localTeamData - the local team data object
     * @return a string array of the admin user ids
     */
    @NonNull
    public static String[] getAdminUserIds(@NonNull LocalTeamData localTeamData) {
        // Admin ids are parsed from the stored string on each call. isUserAdmin scans this array
        // for every admin check.
        return LocalDataUtils.toArray(localTeamData.getAdminUserIds());
    }

    /**
     * Safely store the collection of colors associated with a team. The colors are stored as a
     * JSON array string.
     *
     * @param localTeamData - the local team data object
     * @param colors - a collection of color strings
     */
    public static void setColors(@NonNull LocalTeamData localTeamData, @Nullable List colors) {
        localTeamData.setColors(LocalDataUtils.safeToString(colors));
    }

    /**
     * Get the collection of colors associated with the team as a string array. The colors come as
     * a JSON array string so this will extract the colors from the string.
     *
     * @param localTeamData - the local team data object
     * @return the colors associated with a team.
     */
    @NonNull
    public static String[] getColors(@NonNull LocalTeamData localTeamData) {
        return LocalDataUtils.toArray(localTeamData.getColors());
    }

    /**
     * Gets the current team's color pallet. The color pallet comes as a JSON array string. This
     * method extracts the colors from the string.
     * @return a string array of the team's color pallet
     */
    @Nullable
    public static String[] getCurrentTeamColors() {
        // Unlike the stock pack helpers, this returns null rather than an empty array when no team
        // is current.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return getCurrentTeamColors(realm);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Get the current team's color pallet. The color pallet comes as a JSON array string. This
     * method extracts the colors from the string.
     *
     * @return a string array of the team's color pallet
     */
    @Nullable
    private static String[] getCurrentTeamColors(@NonNull Realm realm) {
        String[] colors = null;
        LocalTeamData localTeamData = getCurrentTeam(realm);
        if (localTeamData != null) {
            colors = getColors(localTeamData);
        }
        return colors;
    }

    /**
     * Must run inside a transaction. The existing links are cleared first, so a null list leaves
     * the team with no sections. Entries that are not ParseObjects are logged and skipped; null
     * entries pass the cast and are then skipped by the null check. clear() only removes links, so
     * the section rows themselves remain in the database.
     */
    public static void setSections(@NonNull Realm realm, @NonNull LocalTeamData localTeamData, @Nullable List sectionObjects) {
        // Clear out the sections so that a new set can be added.
        RealmList<LocalSectionData> localSections = localTeamData.getSections();
        localSections.clear();

        if (sectionObjects != null) {
            for (Object maybeSectionParseObject : sectionObjects) {
                ParseObject sectionParseObject;
                try {
                    sectionParseObject = (ParseObject) maybeSectionParseObject;
                } catch (ClassCastException e) {
                    Log.w(TAG, "Could not get section because it is not a parse object.", e);
                    continue;
                }
                if (sectionParseObject != null) {
                    LocalSectionData localSection = LocalSectionData.update(realm, sectionParseObject);
                    localSections.add(localSection);
                }
            }
        }
    }

    /**
     * Updates the local database's copy of the featured section.
     *
     * @param realm the realm transaction
     * @param localTeamData - the real team data object
     * @param parseSection - the /updated/ version of the parse featured section object
     */
    public static void setFeaturedSection(@NonNull Realm realm, @NonNull LocalTeamData localTeamData, @Nullable ParseObject parseSection) {
        // A null section unlinks the featured section. Otherwise the section row is updated or
        // created first and then linked, which needs an open transaction.
        localTeamData.setFeaturedSection(parseSection == null ? null : LocalSectionData.update(realm, parseSection));
    }

    /**
     * Gets the team object's minimum app version for Android.
     *
     * @param localTeamData - the local team data object
     * @return true if the team has a supported minimum version number and false if not.
     */
    public static boolean isValidVersion(@NonNull LocalTeamData localTeamData) {
        // Delegates to the int overload with the stored minimum version.
        boolean validVersion = isValidVersion(localTeamData.getMinAppVersion_Android());
        return validVersion;
    }

    /**
     * Checks to see if the team's minimum supported version is at most the app's version.
     *
     * @param minAppVersion - the team object's minimal app version
     * @return true if the team has a supported minimum version number and false if not.
     */
    public static boolean isValidVersion(int minAppVersion) {
        // Compares against the constant 4. For example, a team requiring 4 or less is valid, 5 is
        // not, and neither is the field default of 1000.
        return 4 >= minAppVersion;
    }

    /**
     * Returns true if the layer version is supported and false otherwise.
     *
     * @throws LayerVersionErrorPackMissing Thrown if a team pack can't be found for a localTeamData.
     */
    public static boolean isLayerVersionSupported() throws LayerVersionErrorPackMissing {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return isLayerVersionSupported(realm);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Returns true if the layer version is supported by the current team.
     *
     * @param realm the realm in which the team is stored.
     * @return true if the layer version is supported by the current team, false if there is no current team.
     * @throws LayerVersionErrorPackMissing Thrown if a team pack can't be found for a localTeamData.
     */
    private static boolean isLayerVersionSupported(Realm realm) throws LayerVersionErrorPackMissing {
        // No current team gives false, the same result as an unsupported version, so the result
        // alone does not distinguish the two cases.
        boolean isLayerVersionSupported = false;
        LocalTeamData localTeamData = getCurrentTeam(realm);
        if (localTeamData != null) {
            isLayerVersionSupported = isLayerVersionSupported(localTeamData);
        }
        return isLayerVersionSupported;
    }

    /**
     * Returns true if the layer version is supported by the given team.
     *
     * @param localTeamData The team that may have local packs that are too old.
     * @return true if the layer version is supported by the given team.
     * @throws LayerVersionErrorPackMissing Thrown if a team pack can't be found for a localTeamData.
     */
    public static boolean isLayerVersionSupported(@NonNull LocalTeamData localTeamData) throws LayerVersionErrorPackMissing {
        // Checks the overlay pack ids, meaning the team pack plus the installed packs, through
        // EditorConfigUtils. Stock packs are not part of this check.
        return EditorConfigUtils.arePacksSupportedSafe(getAllOverlayPackIds(localTeamData));
    }

    /**
     * Returns true if the current user is an admin of their current team.
     *
     * @return true if the current user is an admin of their current team.
     */
    public static boolean isCurrentUserAdmin() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return isCurrentUserAdmin(realm);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Returns true if the current user is an admin of their current team.
     *
     * @param realm the realm the data is stored in.
     * @return true if the current user is an admin of their current team.
     */
    public static boolean isCurrentUserAdmin(@NonNull Realm realm) {
        // Returns false when no team is current.
        boolean isAminOfCurrentTeam = false;
        LocalTeamData localTeamData = getCurrentTeam(realm);
        if (localTeamData != null) {
            isAminOfCurrentTeam = isCurrentUserAdmin(localTeamData);
        }
        return isAminOfCurrentTeam;
    }

    /**
     * Returns true if the current user is an admin of the given team. The current user id who is
     * logged in is retrieved and that will be compared.
     *
     * @param localTeamData - the local team data object
     * @return true if the current user is an admin of the given team
     */
    public static boolean isCurrentUserAdmin(@NonNull LocalTeamData localTeamData) {
        // Reads the logged-in Parse user and compares that user's objectId with the team's stored
        // admin ids.
        ParseUser parseUser = ParseUser.getCurrentUser();
        String currentUserId = parseUser.getObjectId();
        return isUserAdmin(localTeamData, currentUserId);
    }

    /**
     * Returns true if the user with the given userId is an admin of the given team.
     *
     * @param localTeamData - the team that the user need to be an admin of.
     * @param userId - the user id who should be an admin.
     * @return true if the user with the given userId is an admin of the given team.
     */
    public static boolean isUserAdmin(@NonNull LocalTeamData localTeamData, @NonNull String userId) {
        // Linear scan with exact string equality. An empty admin list gives false.
        boolean isAdmin = false;
        String[] adminUserIds = LocalTeamData.getAdminUserIds(localTeamData);
        for (String adminUserId : adminUserIds) {
            if (adminUserId.equals(userId)) {
                isAdmin = true;
                break;
            }
        }
        return isAdmin;
    }

    /**
     * Returns true if the team with the given teamId is the users current team. This is set in the
     * LocalTeamData object
     *
     * @param teamId - the team id to check against the users current team
     * @return true if the team with the given teamId is the users current team.
     */
    public static boolean isCurrentTeam(@Nullable String teamId) {
        // Opens its own Realm through getCurrentTeamId. The comparison goes through
        // LocalDataUtils.safeEqual so that a null id on either side can be compared.
        String currentTeamId = getCurrentTeamId();
        return LocalDataUtils.safeEqual(currentTeamId, teamId);
    }

    /**
     * Get the Parse objectId of the current team.
     *
     * @return the Parse objectId of the current team
     */
    @Nullable
    public static String getCurrentTeamId() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return getCurrentTeamId(realm);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Get the Parse objectId of the current team.
     *
     * @return the Parse objectId of the current team
     */
    @Nullable
    public static String getCurrentTeamId(@NonNull Realm realm) {
        // Returns null when no team is current, so callers have to handle the missing case.
        String teamId = null;
        LocalTeamData localTeamData = getCurrentTeam(realm);
        if (localTeamData != null) {
            teamId = localTeamData.getObjectId();
        }
        return teamId;
    }

    /**
     * Fetches the current LocalTeamData marked as current.
     * @param realm the realm transaction
     * @return the local team data object that is the current team or null if no current team exists.
     */
    @Nullable
    public static LocalTeamData getCurrentTeam(@NonNull Realm realm) {
        // findFirst returns null when no row has the current flag. If several rows are flagged,
        // only the first one in the query's order comes back.
        return queryCurrent(realm).findFirst();
    }

    /**
     * Sets all teams objects to not be the current team.
     */
    public static void setAllNotCurrent() {
        // Errors are only logged, so a caller cannot tell from the result whether the flags were
        // cleared.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            setAllNotCurrent(realm);
        } catch (Exception e) {
            Log.e(TAG, "Failed to set all teams not current.", e);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Sets all teams objects to not be current within the given realm.
     *
     * @param realm the realm transaction
     */
    public static void setAllNotCurrent(@NonNull Realm realm) {
        // Starts its own transaction only when some row is flagged. With nothing current, no write
        // takes place, and a caller must not already hold a transaction.
        RealmResults<LocalTeamData> currentTeamResults = getCurrentResults(realm);
        if (currentTeamResults.size() != 0) {
            realm.beginTransaction();
            setAllNotCurrent(currentTeamResults);
            realm.commitTransaction();
        }
    }

    /**
     * Helper method to get the team name of the team with the given teamId.
     *
     * @param teamId - the team id of the team.
     * @return the team name, or null if the team is not stored locally
     */
    @Nullable
    public static String getTeamName(@NonNull String teamId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return getTeamName(realm, teamId);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Helper method to get the team name of the team with the given teamId.
     *
     * @param realm - the realm transaction
     * @param teamId - the team id of the team.
     * @return the team name, or null if the team is not stored locally
     */
    @Nullable
    private static String getTeamName(@NonNull Realm realm, @NonNull String teamId) {
        // Returns null for a team that is not stored, which differs from a stored team whose name
        // is the empty string.
        String name = null;
        LocalTeamData localTeamData = get(realm, teamId);
        if (localTeamData != null) {
            name = localTeamData.getName();
        }
        return name;
    }

    @Nullable
    public static String getWebsite(@NonNull String teamId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return getWebsite(realm, teamId);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Returns null when the team is not stored. A stored team without a website gives the empty
     * string.
     */
    @Nullable
    public static String getWebsite(@NonNull Realm realm, @NonNull String teamId) {
        String website = null;
        LocalTeamData localTeamData = get(realm, teamId);
        if (localTeamData != null) {
            website = localTeamData.getWebsite();
        }
        return website;
    }

    /**
     * Changes only the current team and does nothing when no team is current. Unlike
     * updateTeamValue, this writes the local row without contacting the server.
     */
    public static void setWebsite(@NonNull Realm realm, @NonNull String website) {
        LocalTeamData teamData = LocalTeamData.getCurrentTeam(realm);
        if (null != teamData) {
            setWebsite(realm, teamData, website);
        }
    }

    /**
     * Runs its own transaction, so it must not be called while the Realm is already in one.
     */
    public static void setWebsite(@NonNull Realm realm, @NonNull LocalTeamData teamData, @NonNull String website) {
        realm.beginTransaction();
        teamData.setWebsite(website);
        realm.commitTransaction();
    }

    /**
     * Both loading checks read the refreshing flag, not refreshingStats or the scheduled posts
     * guard.
     */
    public static boolean isCurrentTeamLoading() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return isCurrentTeamLoading(realm);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private static boolean isCurrentTeamLoading(@NonNull Realm realm) {
        boolean isLoading = false;
        LocalTeamData localTeamData = getCurrentTeam(realm);
        if (localTeamData != null) {
            isLoading = localTeamData.isRefreshing();
        }
        return isLoading;
    }

    public static boolean isLoading(@NonNull String teamId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return isLoading(realm, teamId);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Returns false for a team that is not stored.
     */
    private static boolean isLoading(@NonNull Realm realm, @NonNull String teamId) {
        boolean isLoading = false;
        LocalTeamData localTeamData = get(realm, teamId);
        if (localTeamData != null) {
            isLoading = localTeamData.isRefreshing();
        }
        return isLoading;
    }

    @Nullable
    public static JSONObject getCurrentDefaultRemixJson() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return getCurrentDefaultRemixJson(realm);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * The stored string defaults to {}. A parse failure is printed and yields null, so a null
     * result means either that no team is current or that the stored JSON could not be parsed.
     */
    @Nullable
    private static JSONObject getCurrentDefaultRemixJson(@NonNull Realm realm) {
        JSONObject defaultRemixJson = null;
        LocalTeamData localTeamData = getCurrentTeam(realm);
        if (localTeamData != null) {
            try {
                defaultRemixJson = new JSONObject(localTeamData.getDefaultRemixJson());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return defaultRemixJson;
    }

    /**
     * Returns the total number of stock packs available to the current team.
     *
     * @return the total number of stock packs available to the current team.
     */
    public static int countStockPacksForCurrentTeam() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return countStockPacksForCurrentTeam(realm);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Returns the total number of stock packs available to the current team.
     *
     * @return the total number of stock packs available to the current team.
     */
    private static int countStockPacksForCurrentTeam(@NonNull Realm realm) {
        // Returns 0 when no team is current.
        int count = 0;
        LocalTeamData localTeamData = getCurrentTeam(realm);
        if (localTeamData != null) {
            count = countStockPacks(localTeamData);
        }
        return count;
    }

    /**
     * Returns the total number of stock packs available to the given team. This includes the stock
     * packs forced by the team's industry.
     *
     * @return the total number of stock packs available to the given team.
     */
    public static int countStockPacks(@NonNull LocalTeamData teamData) {
        // Counts the merged stock ids after duplicates are removed. A pack that the industry
        // forces and the team also lists is therefore counted once.
        return getStockPackIds(teamData).length;
    }

    /**
     * Returns false when no team is current.
     */
    public static boolean isInviteToShareAllowed(@NonNull Realm realm) {
        boolean isInviteToShareForced = false;
        LocalTeamData localTeamData = getCurrentTeam(realm);
        if (localTeamData != null) {
            isInviteToShareForced = isInviteToShareAllowed(localTeamData);
        }
        return isInviteToShareForced;
    }

    /**
     * An industry that allows inviting to share grants it by itself. When the industry flag is
     * false or there is no industry, the team settings decide, and a missing settings row gives
     * false.
     */
    private static boolean isInviteToShareAllowed(@NonNull LocalTeamData teamData) {
        boolean allowAllowed = false;

        LocalIndustryData industryData = teamData.getIndustry();
        if (null != industryData && industryData.isAllowInviteToShare()) {
            allowAllowed = true;
        } else {
            LocalTeamSettingsData teamSettingsData = teamData.getTeamSettings();
            if (null != teamSettingsData && teamSettingsData.isInviteToShareAllowed()) {
                allowAllowed = true;
            }
        }

        return allowAllowed;
    }

    /**
     * Returns false when no team is current.
     */
    public static boolean isInviteToShareForced(@NonNull Realm realm) {
        boolean isInviteToShareForced = false;
        LocalTeamData localTeamData = getCurrentTeam(realm);
        if (localTeamData != null) {
            isInviteToShareForced = isInviteToShareForced(localTeamData);
        }
        return isInviteToShareForced;
    }

    /**
     * Same precedence as isInviteToShareAllowed: an industry that forces sharing wins; otherwise
     * the team settings' flag decides.
     */
    private static boolean isInviteToShareForced(@NonNull LocalTeamData teamData) {
        boolean forceInviteShare = false;

        LocalIndustryData industryData = teamData.getIndustry();
        if (null != industryData && industryData.isForceInviteToShare()) {
            forceInviteShare = true;
        } else {
            LocalTeamSettingsData teamSettingsData = teamData.getTeamSettings();
            if (null != teamSettingsData && teamSettingsData.isInviteToShareForced()) {
                forceInviteShare = true;
            }
        }

        return forceInviteShare;
    }

    /**
     * Fetches the total number of elements in the current team's team pack.  Search within the Realm transaction given.
     *
     * @param realm - the realm transaction
     * @return the total number of elements in the current team's team pack.
     */
    public static int getCurrentTeamPackElementCount(@NonNull Realm realm) {
        // Finds the current team in the default Realm and counts its pack's elements in the Realm
        // that RealmUtils returns.
        int count = 0;
        LocalTeamData localTeamData = getCurrentTeam(realm);
        if (localTeamData != null) {
            count = getTeamPackElementCount(localTeamData);
        }
        return count;
    }

    /**
     * Fetches the total number of elements in the team's team pack.
     *
     * @param localTeamData - the local team data object
     * @return the total number of elements in the team's team pack.
     */
    private static int getTeamPackElementCount(@NonNull LocalTeamData localTeamData) {
        // Opens the pack Realm for the count and closes it again; only the int leaves the method.
        Realm editorRealm = null;
        try {
            editorRealm = RealmUtils.getDefaultRealm();
            return getTeamPackElementCount(editorRealm, localTeamData);
        } finally {
            if (editorRealm != null) {
                editorRealm.close();
            }
        }
    }

    /**
     * Fetches the total number of elements in the team's team pack.
     *
     * @param editorRealm - the realm transaction for the editor.
     * @param localTeamData - the local team data object
     * @return the total number of elements in the team's team pack.
     */
    private static int getTeamPackElementCount(@NonNull Realm editorRealm, @NonNull LocalTeamData localTeamData) {
        // Returns 0 when no stored pack matches the team pack id.
        int elementCount = 0;

        String teamPackId = localTeamData.getTeamPackId();
        IPack teamPack = PackWrapper.getRealmPack(editorRealm, teamPackId);
        if (teamPack != null) {
            elementCount = teamPack.getElements().size();
        }

        return elementCount;
    }

    /*
    Property read only
     */
    /**
     * Returns true if the current team has already used the stock element with the given id.
     */
    public static boolean hasUsedStockElementId(@NonNull Realm realm, @NonNull String elementId) {
        // With no current team, the element counts as unused.
        boolean hasElementBeenUsed = false;
        LocalTeamData localTeamData = getCurrentTeam(realm);
        if (null != localTeamData) {
            hasElementBeenUsed = hasUsedStockElementId(realm, localTeamData, elementId);
        }
        return hasElementBeenUsed;
    }

    /**
     * Chooses whether used stock is counted per user or per team. It counts per user only when the
     * industry is absent, not enterprise, or limits used stock to the user, and the team settings
     * are enterprise. In that per-user case, a missing current LocalUserData gives false. Every
     * other combination counts team-wide; for example, no industry with non-enterprise settings
     * counts team-wide.
     */
    public static boolean hasUsedStockElementId(@NonNull Realm realm, @NonNull LocalTeamData teamData, @NonNull String elementId) {
        boolean isUsedElement = false;
        RealmResults<LocalUsedStockData> usedStockData = null;

        LocalIndustryData industryData = teamData.getIndustry();
        LocalTeamSettingsData teamSettingsData = teamData.getTeamSettings();

        if (null == industryData || !industryData.isEnterprise() || industryData.isUsedStockContentIsLimitedToUser()) {
            if (null != teamSettingsData && teamSettingsData.isEnterprise()) {
                // Check to limit by user.
                LocalUserData userData = LocalUserData.getCurrentUser(realm);
                if (null != userData) {
                    usedStockData = startQueryForUsedStock(teamData, elementId).equalTo("userObjectId", userData.getObjectId()).findAll();
                }
            } else {
                usedStockData = startQueryForUsedStock(teamData, elementId).findAll();
            }
        } else {
            usedStockData = startQueryForUsedStock(teamData, elementId).findAll();
        }

        if (null != usedStockData && usedStockData.size() != 0) {
            isUsedElement = true;
        }

        return isUsedElement;
    }

    /**
     * Base query over this team's used stock list for the element id. hasUsedStockElementId adds a
     * userObjectId filter when it counts per user.
     */
    @NonNull
    private static RealmQuery<LocalUsedStockData> startQueryForUsedStock(@NonNull LocalTeamData teamData, @NonNull String elementId) {
        return teamData.getUsedStockObjects().where().equalTo("stockObjectId", elementId);
    }

    /**
     * showStats and stockUnlimitedAccess both return isUpgradeActive() for the current team.
     */
    public static boolean showStats() {
        return isUpgradeActive();
    }

    public static boolean stockUnlimitedAccess() {
        return isUpgradeActive();
    }

    /**
     * Checks the industry first and then the team settings; either one being enterprise is enough.
     */
    public static boolean isEnterprise(@NonNull LocalTeamData teamData) {
        boolean isEnterprise = false;

        LocalIndustryData industryData = teamData.getIndustry();
        if (null != industryData && industryData.isEnterprise()) {
            isEnterprise = true;
        } else {
            LocalTeamSettingsData teamSettingsData = teamData.getTeamSettings();
            if (null != teamSettingsData && teamSettingsData.isEnterprise()) {
                isEnterprise = true;
            }
        }

        return isEnterprise;
    }

    /**
     * Same either-one rule as isEnterprise: a user-pay industry or user-pay team settings give
     * true.
     */
    public static boolean isUserPay(@NonNull LocalTeamData teamData) {
        boolean isUserPay = false;

        LocalIndustryData industryData = teamData.getIndustry();
        if (null != industryData && industryData.isUserPay()) {
            isUserPay = true;
        } else {
            LocalTeamSettingsData teamSettingsData = teamData.getTeamSettings();
            if (null != teamSettingsData && teamSettingsData.isUserPay()) {
                isUserPay = true;
            }
        }

        return isUserPay;
    }

    /**
     * Same either-one rule: the industry flag or the team settings flag limits boost push to
     * admins.
     */
    public static boolean limitBoostPushToAdmin(@NonNull LocalTeamData teamData) {
        boolean limitBoostPush = false;

        LocalIndustryData industryData = teamData.getIndustry();
        if (null != industryData && industryData.isLimitBoostToPushToAdmin()) {
            limitBoostPush = true;
        } else {
            LocalTeamSettingsData teamSettingsData = teamData.getTeamSettings();
            if (null != teamSettingsData && teamSettingsData.isLimitBoostPushToAdmin()) {
                limitBoostPush = true;
            }
        }

        return limitBoostPush;
    }

    /**
     * Same either-one rule, applied to showing only the user's own scheduled posts.
     */
    public static boolean showOnlyUserScheduledPosts(@NonNull LocalTeamData teamData) {
        boolean showOnlyUser = false;

        LocalIndustryData industryData = teamData.getIndustry();
        if (null != industryData && industryData.isShowOnlyUsersScheduledPosts()) {
            showOnlyUser = true;
        } else {
            LocalTeamSettingsData teamSettingsData = teamData.getTeamSettings();
            if (null != teamSettingsData && teamSettingsData.isShowOnlyUsersScheduledPosts()) {
                showOnlyUser = true;
            }
        }

        return showOnlyUser;
    }

    /**
     * Teams of at most 100 members always show everyone. Above that, an industry that does not
     * show all members hides them. Otherwise, including when there is no industry or the industry
     * shows all, the team settings must allow showing all. For example, 150 members with an
     * industry that shows all and no settings row give false.
     */
    public static boolean showAllTeamMembers(@NonNull LocalTeamData teamData) {
        boolean showAll = true;
        if (teamData.getMemberCount() > MAX_MEMBER_COUNT_TO_SHOW) {
            LocalIndustryData industryData = teamData.getIndustry();
            if (null != industryData && !industryData.isShowAllTeamMembers()) {
                showAll = false;
            } else {
                LocalTeamSettingsData teamSettingsData = teamData.getTeamSettings();
                if (null == teamSettingsData || !teamSettingsData.isShowAllTeamMembers()) {
                    showAll = false;
                }
            }
        }
        return showAll;
    }

    /**
     * Returns false when no team is current.
     */
    public static boolean allowPersonalWebsiteAndPhoneEntry(@NonNull Realm realm) {
        boolean allowedPersonalStuff = false;
        LocalTeamData currentTeam = LocalTeamData.getCurrentTeam(realm);
        if (null != currentTeam) {
            allowedPersonalStuff = LocalTeamData.allowPersonalWebsiteAndPhoneEntry(currentTeam);
        }
        return allowedPersonalStuff;
    }

    /**
     * Same either-one rule as isEnterprise: the industry flag or the team settings flag allows
     * personal website and phone entry.
     */
    public static boolean allowPersonalWebsiteAndPhoneEntry(@NonNull LocalTeamData teamData) {
        boolean allowAllowed = false;

        LocalIndustryData industryData = teamData.getIndustry();
        if (null != industryData && industryData.isAllowPersonalURL()) {
            allowAllowed = true;
        } else {
            LocalTeamSettingsData teamSettingsData = teamData.getTeamSettings();
            if (null != teamSettingsData && teamSettingsData.isAllowPersonalURL()) {
                allowAllowed = true;
            }
        }

        return allowAllowed;
    }

    /**
     * Uses three tiers. With an enterprise industry, the team feed is visible unless it is
     * disabled, in which case only an admin of this team sees it. Enterprise team settings apply
     * the same rule but call the no-argument isCurrentUserAdmin, which checks the current team.
     * Any other team needs an active upgrade on the current team and more than 1 member. An
     * unknown team id gives false.
     */
    public static boolean canSeeTeamPosts(String teamId) {
        boolean canSeeTeamPosts = false;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            LocalTeamData teamData = LocalTeamData.get(realm, teamId);
            if (null == teamData) {
                return canSeeTeamPosts;
            }

            LocalIndustryData industryData = teamData.getIndustry();
            if (null != industryData && industryData.isEnterprise()) {
                canSeeTeamPosts = !industryData.isNoTeamFeed() || LocalTeamData.isCurrentUserAdmin(teamData);
            } else {
                LocalTeamSettingsData teamSettingsData = teamData.getTeamSettings();
                if (null != teamSettingsData && teamSettingsData.isEnterprise()) {
                    canSeeTeamPosts = !teamSettingsData.isNoTeamFeed() || LocalTeamData.isCurrentUserAdmin();
                } else {
                    canSeeTeamPosts = LocalTeamData.isUpgradeActive() && teamData.getMemberCount() > 1;
                }
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return canSeeTeamPosts;
    }

    /**
     * Opens its own Realm and checks the current team, not a team chosen by the caller.
     */
    public static boolean isUpgradeActive() {
        boolean isUpgradeActive = false;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            LocalTeamData teamData = LocalTeamData.getCurrentTeam(realm);
            if (null != teamData) {
                isUpgradeActive = isUpgradeActive(teamData);
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return isUpgradeActive;
    }

    /**
     * An enterprise industry counts as upgraded by itself. Otherwise
     * LocalTeamSettingsData.isUpgradeActive decides, and a missing settings row gives false.
     */
    public static boolean isUpgradeActive(@NonNull LocalTeamData teamData) {
        boolean isUpgradeActive = false;

        LocalIndustryData industryData = teamData.getIndustry();
        if (null != industryData && industryData.isEnterprise()) {
            isUpgradeActive = true;
        } else {
            LocalTeamSettingsData teamSettingsData = teamData.getTeamSettings();
            if (null != teamSettingsData && LocalTeamSettingsData.isUpgradeActive(teamSettingsData)) {
                isUpgradeActive = true;
            }
        }

        return isUpgradeActive;
    }

    // Returns the custom upgrade web page of the current team's industry, if any.
    @Nullable
    public static String getCustomUpgradeWebPage(@NonNull Realm realm) {
        String url = null;
        LocalTeamData currentTeam = LocalTeamData.getCurrentTeam(realm);
        if (null != currentTeam) {
            LocalIndustryData industry = currentTeam.getIndustry();
            if (null != industry) {
                url = industry.getCustomUpgradeWebpage();
            }
        }
        return url;
    }

    /**
     * Checks, in order, whether the team is already current, whether its version is valid and
     * whether it is inactivated. Only when all of these pass does it clear the other flagged rows
     * and flag this one. isInRealmTransactionBlock says whether the caller already holds a
     * transaction: false while in one would make beginTransaction throw, and true without one
     * would make the managed setters throw.
     */
    @NonNull
    public static SetAsCurrentResult setAsCurrent(@NonNull Realm realm, @NonNull LocalTeamData localTeamData, boolean isInRealmTransactionBlock) {
        SetAsCurrentResult result;
        if (localTeamData.isCurrent()) {
            // no-op
            result = SetAsCurrentResult.SET_AS_CURRENT;
        } else if (!LocalTeamData.isValidVersion(localTeamData)) {
            result = SetAsCurrentResult.TEAM_VERSION_INVALID;
        } else if (localTeamData.isInactivated()) {
            result = SetAsCurrentResult.TEAM_INACTIVATED;
        } else {
            if (!isInRealmTransactionBlock) {
                realm.beginTransaction();
            }
            // Only one team can be current at any time.
            LocalTeamData.setAllNotCurrentInTransactionBlock(realm);
            // Set after the clear in the same transaction, so no reader sees two current teams.
            localTeamData.setCurrent(true);
            if (!isInRealmTransactionBlock) {
                realm.commitTransaction();
            }
            result = SetAsCurrentResult.SET_AS_CURRENT;
        }

        return result;
    }

    /**
     * Variant for callers that already hold a transaction; it neither begins nor commits one.
     */
    public static void setAllNotCurrentInTransactionBlock(@NonNull Realm realm) {
        setAllNotCurrent(getCurrentResults(realm));
    }

    /**
     * Query on the current flag, shared by getCurrentTeam, getCurrentResults and the clearing
     * helpers.
     */
    @NonNull
    protected static RealmQuery<LocalTeamData> queryCurrent(@NonNull Realm realm) {
        return realm.where(LocalTeamData.class).equalTo("current", true);
    }

    @NonNull
    protected static RealmResults<LocalTeamData> getCurrentResults(@NonNull Realm realm) {
        return queryCurrent(realm).findAll();
    }

    /**
     * Walks from the end because the results match current == true and may shrink as rows are set
     * to false. A forward index would then skip rows.
     */
    protected static void setAllNotCurrent(@NonNull RealmResults<LocalTeamData> currentTeamResults) {
        for (int index = currentTeamResults.size() - 1; index >= 0; index--) {
            LocalTeamData localTeamData = currentTeamResults.get(index);
            localTeamData.setCurrent(false);
        }
    }

    /*
    Refresh server data
     */
    /**
     * Refreshes the team from the server and updates the local DB.
     * @param teamId The team that needs to be refreshed.
     * @return a task with true if the team was refreshed, false if no result was given.
     */
    @NonNull
    public static Task<Boolean> refreshTeam(@NonNull String teamId) {
        // Asks the refreshTeam cloud function for fresh team data and pins it. A server error is
        // rethrown, a null response gives false, and a response without a ParseObject under the
        // team key faults the task. pin opens its own Realm on the continuation thread.
        Map<String, Object> refreshTeamParamsMap = new HashMap<>();
        refreshTeamParamsMap.put("teamId", teamId);

        return CloudFunctions.runCloudFunctionAsync("refreshTeam", refreshTeamParamsMap).continueWith(new Continuation<Map<String, ?>, Boolean>() {
            @Override
            public Boolean then(Task<Map<String, ?>> task) throws Exception {
                Exception error = task.getError();
                if (null != error) {
                    throw error;
                }
                Map<String, ?> result = task.getResult();
                if (null == result) {
                    Log.e(TAG, "Could not refresh " + teamId + " because no result was given.");
                    return false;
                }

                ParseObject teamParseObject = null;
                try {
                    // A value of another type raises ClassCastException, which is swallowed here
                    // so that the null check below reports the problem.
                    if (result.containsKey(TEAM_RESULT_KEY)) {
                        teamParseObject = (ParseObject) result.get(TEAM_RESULT_KEY);
                    }
                } catch (ClassCastException e) {
                    // Handle below
                }

                if (null == teamParseObject) {
                    throw new Exception("didn't get expected results back from refresh Team request");
                } else {
                    // Pin updated team.
                    LocalTeamData.pin(teamParseObject);
                }

                return true;
            }
        });
    }

    /**
     * Has three outcomes. A team that is not current fails at once and reports the error to both
     * callbacks. A recent refresh that is not forced reports every pack as downloaded and resolves
     * false. Otherwise pack metadata is refreshed and, when a callback was given, asset files are
     * downloaded afterwards. The returned task completes after the metadata step; downloads report
     * only through the callbacks.
     */
    @NonNull
    public static Task<Boolean> refreshPackAndElements(@NonNull LocalTeamData localTeamData, boolean isForced, @Nullable ICallbackResult<String> onPackFilesDownloaded, @Nullable ICallbackResult<List<String>> onElementFilesDownloaded) {
        Task<Boolean> task;

        if (!localTeamData.isCurrent()) {
            Exception error = new Exception("tried to refresh the packs and elements of a non current team");
            if (onPackFilesDownloaded != null) {
                onPackFilesDownloaded.resultReceived(null, error);
            }
            if (onElementFilesDownloaded != null) {
                onElementFilesDownloaded.resultReceived(null, error);
            }

            // Task.forError returns a task that has already faulted, so callers receive the error
            // through their continuation as usual.
            task = Task.forError(error);
        } else if (!isForced && !LocalDataUtils.isExpired(localTeamData.getPackAndElementsRefreshTime())) {
            // This shortcut reports the ids from getPackIds, the team's own list, whereas the full
            // refresh below works on getAllPackIdsToUpdate.
            if (onPackFilesDownloaded != null || onElementFilesDownloaded != null) {
                // all the packs are already notified as succeeding with files downloaded.
                final String[] packIds = getPackIds(localTeamData);
                if (onPackFilesDownloaded != null) {
                    for (String packId : packIds) {
                        onPackFilesDownloaded.resultReceived(packId, null);
                    }
                }

                if (onElementFilesDownloaded != null) {
                    onElementFilesDownloaded.resultReceived(Arrays.asList(packIds), null);
                }
            }

            task = Task.forResult(false); // A new background task wasn't created.
        } else {
            // The ids are copied into plain values before going async because the managed team
            // object cannot be used from the continuation thread.
            final String[] packIds = getAllPackIdsToUpdate(localTeamData);
            final String teamId = localTeamData.getObjectId();
            task = refreshPackMetadata(teamId, packIds).continueWith(new Continuation<Boolean, Boolean>() {
                @Override
                public Boolean then(Task<Boolean> task) throws Exception {
                    // A metadata failure reaches both callbacks with a null result and is then
                    // rethrown so the returned task faults too.
                    if (task.isFaulted()) {
                        Exception error = task.getError();
                        if (onPackFilesDownloaded != null) {
                            onPackFilesDownloaded.resultReceived(null, error);
                        }
                        if (onElementFilesDownloaded != null) {
                            onElementFilesDownloaded.resultReceived(null, error);
                        }

                        throw error;
                    }

                    // Only bother downloading if someone cares.
                    if (onPackFilesDownloaded != null || onElementFilesDownloaded != null) {
                        // Not awaited, so the returned task carries only the metadata result.
                        downloadPackAssetFiles(packIds, onPackFilesDownloaded, onElementFilesDownloaded);
                    }
                    return task.getResult();
                }
            });
        }

        return task;
    }

    /**
     * Downloads the pack metadata for the packs associated with the team with the given team id.
     *
     * @param teamId - the team id.
     * @param packIds - the pack ids that need to refresh their metadata.
     * @return the task that completes when the metadata has been downloaded.
     */
    @NonNull
    private static Task<Boolean> refreshPackMetadata(@NonNull final String teamId, @NonNull final String[] packIds) {
        // Chains one metadata update per pack so that they run one after another, and each update
        // runs even if an earlier one failed. The first error is carried to the end: if pack 1
        // fails with E1 and pack 3 with E3, the chain faults with E1. After a fully successful
        // chain, the packs are marked not public and packAndElementsRefreshTime is stamped. With
        // no pack ids it resolves true at once and stamps nothing.
        Task<String> lastPackUpdateTask = null;

        // Queue up packs to be refreshed serially.
        // The tasks are chained so if there is an error, it doesn't prevent future updates.
        for (final String packId : packIds) {
            if (lastPackUpdateTask == null) {
                lastPackUpdateTask = PackWrapper.updateMetadataOnly(App.getContext(), packId);
            } else {
                lastPackUpdateTask = lastPackUpdateTask.continueWithTask(new Continuation<String, Task<String>>() {
                    @Override
                    public Task<String> then(final Task<String> task) throws Exception {
                        // The next update starts before the previous outcome is examined, so a
                        // failure does not stop later packs.
                        final Task<String> updateMetadataTask = PackWrapper.updateMetadataOnly(App.getContext(), packId);
                        if (task.isFaulted()) {
                            // Rethrow the earlier error once this update is done.
                            return updateMetadataTask.continueWith(new Continuation<String, String>() {
                                @Override
                                public String then(Task<String> task2) throws Exception {
                                    // Waits for this pack's update and then rethrows the earlier
                                    // error, not this one, so the first failure survives the whole
                                    // chain.
                                    throw task.getError();
                                }
                            });
                        }

                        return updateMetadataTask;
                    }
                });
            }
        }

        return lastPackUpdateTask == null ? Task.forResult(true) : lastPackUpdateTask.continueWithTask(new Continuation<String, Task<Boolean>>() {
            @Override
            public Task<Boolean> then(Task task) throws Exception {
                // Any earlier failure stops here, so no pack is marked and the refresh time is not
                // stamped.
                if (task.isFaulted()) {
                    // Rethrow the error to ensure the task is properly notified of the error.
                    throw task.getError();
                }

                // Mark all of the team's packs as not public.
                Realm realm = null;
                try {
                    // Packs are read through RealmUtils.getDefaultRealm and the team row through
                    // Realm.getDefaultInstance, each in its own transaction.
                    realm = RealmUtils.getDefaultRealm();
                    realm.beginTransaction();
                    for (String packId : packIds) {
                        IMutablePack pack = PackWrapper.getRealmPack(realm, packId);
                        if (pack != null) {
                            pack.setPublicPack(false);
                        }
                    }
                    realm.commitTransaction();
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }

                // Update the localTeamData object in the local DB.
                Realm designForceRealm = null;
                try {
                    designForceRealm = Realm.getDefaultInstance();
                    LocalTeamData updatedTeamData = LocalTeamData.get(designForceRealm, teamId);
                    // A team removed while the chain ran faults the task through
                    // createTeamMissingError.
                    if (null == updatedTeamData) {
                        throw LocalTeamData.createTeamMissingError(teamId);
                    }
                    designForceRealm.beginTransaction();
                    updatedTeamData.setPackAndElementsRefreshTime(new Date());
                    designForceRealm.commitTransaction();
                } catch (Exception e) {
                    Log.e(TAG, "Failed to save pack metadata for the team.", e);
                    return Task.forError(e);
                } finally {
                    if (designForceRealm != null) {
                        designForceRealm.close();
                    }
                }
                return Task.forResult(true); // The metadata refresh succeeded.
            }
        });
    }

    /**
     * Downloads the files of each pack in turn, carrying the first error forward as
     * refreshPackMetadata does. downloadedPacks collects only the ids whose download succeeded.
     * When the chain ends, onElementFilesDownloaded receives that list together with the first
     * error, if there was one. With no pack ids it receives the empty list right away.
     */
    private static void downloadPackAssetFiles(@NonNull String[] packIds, @Nullable final ICallbackResult<String> onPackFilesDownloaded, @Nullable final ICallbackResult<List<String>> onElementFilesDownloaded) {
        Task<String> lastPackAssetTask = null;
        // Shared by every link of the chain. The links run one after another, so the additions
        // never overlap.
        final List<String> downloadedPacks = new ArrayList<>(packIds.length);

        for (final String packId : packIds) {
            if (lastPackAssetTask == null) {
                lastPackAssetTask = downloadAndListPackAssetFiles(packId, onPackFilesDownloaded, downloadedPacks);
            } else {
                lastPackAssetTask = lastPackAssetTask.continueWithTask(new Continuation<String, Task<String>>() {
                    @Override
                    public Task<String> then(final Task<String> task) throws Exception {
                        final Task<String> packAssetTask = downloadAndListPackAssetFiles(packId, onPackFilesDownloaded, downloadedPacks);
                        if (task.isFaulted()) {
                            // Rethrow the earlier error once this download is done.
                            return packAssetTask.continueWith(new Continuation<String, String>() {
                                @Override
                                public String then(Task<String> task2) throws Exception {
                                    throw task.getError();
                                }
                            });
                        }

                        return packAssetTask;
                    }
                });
            }
        }

        if (onElementFilesDownloaded != null) {
            if (lastPackAssetTask == null) {
                // nothing was downloaded but the files have been downloaded.
                onElementFilesDownloaded.resultReceived(downloadedPacks, null);
            } else {
                lastPackAssetTask.continueWith(new Continuation<String, Void>() {
                    @Override
                    public Void then(Task<String> task) throws Exception {
                        // task.getError() is null when every pack succeeded, so the callback then
                        // receives the list with no error.
                        onElementFilesDownloaded.resultReceived(downloadedPacks, task.getError());
                        return null;
                    }
                });
            }
        }
    }

    /**
     * onSuccess skips the add on failure and passes the error on unchanged, so failed packs are
     * left out of downloadedPacks.
     */
    @NonNull
    private static Task<String> downloadAndListPackAssetFiles(@NonNull final String packId, @Nullable ICallbackResult<String> onPackFilesDownloaded, @NonNull final List<String> downloadedPacks) {
        return downloadPackAssetFiles(packId, onPackFilesDownloaded).onSuccess(new Continuation<String, String>() {
            @Override
            public String then(Task<String> task) throws Exception {
                downloadedPacks.add(packId);
                return task.getResult();
            }
        });
    }

    /**
     * Downloads the thumbnail and asset of each element in one pack, serially and carrying the
     * first error, then reports the pack id with null or the error to onPackFilesDownloaded. A
     * pack not stored locally faults at once without calling the callback, and a pack with no
     * elements reports success immediately.
     */
    @NonNull
    private static Task<String> downloadPackAssetFiles(@NonNull final String packId, @Nullable final ICallbackResult<String> onPackFilesDownloaded) {
        // Elements are downloaded one after another.
        Task<String> lastElementUpdateTask = null;

        Realm realm = null;
        try {
            realm = RealmUtils.getDefaultRealm();
            IPack pack = PackWrapper.getRealmPack(realm, packId);
            if (pack == null) {
                return Task.forError(new Exception("Cannot download the elements for the pack " + packId + " because the pack is missing locally."));
            }

            for (OSElementRLM element : pack.getElements()) {
                if (lastElementUpdateTask == null) {
                    // The first element uses the live object from this Realm, which is still open
                    // while that element's request starts.
                    lastElementUpdateTask = downloadElementAssetFiles(realm, element);
                } else {
                    // Later elements are looked up again by id inside their continuation, because
                    // this Realm is closed in the finally block before those continuations run.
                    final String elementId = element.getObjectId();
                    lastElementUpdateTask = lastElementUpdateTask.continueWithTask(new Continuation<String, Task<String>>() {
                        @Override
                        public Task<String> then(final Task<String> task) throws Exception {
                            final Task<String> elementAssetTask = downloadElementAssetFiles(elementId);
                            if (task.isFaulted()) {
                                // Rethrow the earlier error once this download is done.
                                return elementAssetTask.continueWith(new Continuation<String, String>() {
                                    @Override
                                    public String then(Task<String> task2) throws Exception {
                                        throw task.getError();
                                    }
                                });
                            }

                            return elementAssetTask;
                        }
                    });
                }
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        // With no elements, the pack callback is called synchronously, before this method returns.
        if (lastElementUpdateTask == null) {
            // There are no elements, so the pack has finished downloading.
            if (onPackFilesDownloaded != null) {
                onPackFilesDownloaded.resultReceived(packId, null);
            }
            return Task.forResult(packId);
        }

        // On failure the pack callback gets the error, which is then rethrown so the pack-level
        // chain sees it too.
        return lastElementUpdateTask.continueWith(new Continuation<String, String>() {
            @Override
            public String then(Task<String> task) throws Exception {
                if (task.isFaulted()) {
                    Exception e = task.getError();
                    if (onPackFilesDownloaded != null) {
                        onPackFilesDownloaded.resultReceived(packId, e);
                    }
                    throw e;
                }

                if (onPackFilesDownloaded != null) {
                    // it succeeded.
                    onPackFilesDownloaded.resultReceived(packId, null);
                }
                return packId;
            }
        });
    }

    /**
     * Reopens a Realm to load the element by id. A missing element faults the task.
     */
    @NonNull
    private static Task<String> downloadElementAssetFiles(@NonNull String elementId) {
        Realm realm = null;
        try {
            realm = RealmUtils.getDefaultRealm();
            OSElementRLM element = OSElementRLM.getElement(realm, elementId);
            if (element == null) {
                return Task.forError(new Exception("Element " + elementId + " is not stored locally."));
            }

            return downloadElementAssetFiles(realm, element);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Requests the thumbnail first and then the asset, reloading the element in a new Realm
     * because the continuation may run after the caller's Realm is closed. BasePhoto elements skip
     * the asset by using a task that has already succeeded. The result is the element id. A
     * thumbnail failure is rethrown once the asset task finishes, but a failed asset task still
     * yields the id because its continuation ignores the error.
     */
    @NonNull
    private static Task<String> downloadElementAssetFiles(@NonNull Realm realm, @NonNull OSElementRLM element) {
        final String elementId = element.getObjectId();
        return ElementWrapper.getBoltRequestThumbnail(realm, App.getContext(), element).continueWithTask(new Continuation<Boolean, Task<String>>() {
            @Override
            public Task<String> then(final Task<Boolean> task) throws Exception {
                Task<Boolean> assetTask;
                Realm realm = null;
                try {
                    realm = RealmUtils.getDefaultRealm();
                    OSElementRLM element = OSElementRLM.getElement(realm, elementId);
                    if (element == null) {
                        return Task.forError(new Exception("Cannot download the asset for element " + elementId + " because the element is not stored locally."));
                    }

                    if (element.getType().equals("BasePhoto")) {
                        // The photo will just be a user photo.
                        TaskCompletionSource<Boolean> fakeSuccessTcs = new TaskCompletionSource<>();
                        fakeSuccessTcs.setResult(true);
                        assetTask = fakeSuccessTcs.getTask();
                    } else {
                        assetTask = ElementWrapper.getBoltRequestAsset(App.getContext(), element);
                    }
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }

                return task.isFaulted() ? assetTask.continueWith(new Continuation<Boolean, String>() {
                    @Override
                    public String then(Task<Boolean> task2) throws Exception {
                        throw task.getError();
                    }
                }) : assetTask.continueWith(new Continuation<Boolean, String>() {
                    @Override
                    public String then(Task<Boolean> task) throws Exception {
                        return elementId;
                    }
                });
            }
        });
    }

    /* Team errors */
    @NonNull
    public static Exception createTeamInactivatedError(@NonNull LocalTeamData localTeamData) {
        // These helpers build plain Exceptions whose messages carry the team name or id; none of
        // them is thrown here.
        return createTeamInactivatedError(localTeamData.getName());
    }

    @NonNull
    public static Exception createTeamInactivatedError(String teamName) {
        return new Exception("Team " + teamName + " has been inactivated.");
    }

    @NonNull
    public static Exception createAppTooOldToJoinTeamError(@NonNull LocalTeamData localTeamData) {
        return createAppTooOldToJoinTeamError(localTeamData.getName());
    }

    @NonNull
    public static Exception createAppTooOldToJoinTeamError(@NonNull String teamName) {
        return new Exception("App too old to join team " + teamName);
    }

    @NonNull
    public static Exception createTeamMissingError(@NonNull String teamId) {
        return new Exception("Could not find data for team " + teamId);
    }

    /*
    Properties
     */
    @NonNull
    public String getObjectId() {
        return realmGet$objectId();
    }

    /**
     * This is the primary key column. Realm does not let it change on a managed row, so safeGet
     * sets it on the unmanaged object before copyToRealm.
     */
    public void setObjectId(@NonNull String objectId) {
        realmSet$objectId(objectId);
    }

    @NonNull
    public String getName() {
        return realmGet$name();
    }

    public void setName(@NonNull String name) {
        realmSet$name(name);
    }

    @NonNull
    public String getWebsite() {
        return realmGet$website();
    }

    public void setWebsite(@NonNull String website) {
        realmSet$website(website);
    }

    @NonNull
    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(@NonNull String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    /**
     * These accessors go through the realmGet$ and realmSet$ methods. On a managed row, each
     * setter needs an open transaction.
     */
    public boolean isCurrent() {
        return realmGet$current();
    }

    public int getMemberCount() {
        return realmGet$memberCount();
    }

    public void setMemberCount(int memberCount) {
        realmSet$memberCount(memberCount);
    }

    /**
     * Prefer setAsCurrent, which also clears the flag on other rows; this setter changes only this
     * row.
     */
    public void setCurrent(boolean current) {
        realmSet$current(current);
    }

    public int getMinAppVersion_Android() {
        return realmGet$minAppVersion_Android();
    }

    public void setMinAppVersion_Android(int minAppVersion_Android) {
        realmSet$minAppVersion_Android(minAppVersion_Android);
    }

    @NonNull
    public String getLogoFileUrl() {
        return realmGet$logoFileUrl();
    }

    public void setLogoFileUrl(@NonNull String logoFileUrl) {
        realmSet$logoFileUrl(logoFileUrl);
    }

    @NonNull
    public String getPackIds() {
        return realmGet$packIds();
    }

    public void setPackIds(@NonNull String packIds) {
        realmSet$packIds(packIds);
    }

    @NonNull
    public String getTeamPackId() {
        return realmGet$teamPackId();
    }

    public void setTeamPackId(@NonNull String teamPackId) {
        realmSet$teamPackId(teamPackId);
    }

    @NonNull
    public String getStockPackIds() {
        return realmGet$stockPackIds();
    }

    public void setStockPackIds(@NonNull String stockPackIds) {
        realmSet$stockPackIds(stockPackIds);
    }

    @NonNull
    public String getAdminUserIds() {
        return realmGet$adminUserIds();
    }

    public void setAdminUserIds(@NonNull String adminUserIds) {
        realmSet$adminUserIds(adminUserIds);
    }

    @NonNull
    public Date getRefreshAt() {
        return realmGet$refreshAt();
    }

    public void setRefreshAt(@NonNull Date date) {
        realmSet$refreshAt(date);
    }

    public void setIndustry(@Nullable LocalIndustryData localIndustry) {
        realmSet$industry(localIndustry);
    }

    @Nullable
    public LocalIndustryData getIndustry() {
        return realmGet$industry();
    }

    @NonNull
    public RealmList<LocalSectionData> getSections() {
        return realmGet$sections();
    }

    public void setSections(@NonNull RealmList<LocalSectionData> sections) {
        realmSet$sections(sections);
    }

    @NonNull
    public RealmList<LocalStatsData> getUserStats() {
        return realmGet$userStats();
    }

    public void setUserStats(@NonNull RealmList<LocalStatsData> userStats) {
        realmSet$userStats(userStats);
    }

    @NonNull
    public RealmList<LocalStatsData> getTeamStats() {
        return realmGet$teamStats();
    }

    public void setTeamStats(@NonNull RealmList<LocalStatsData> teamStats) {
        realmSet$teamStats(teamStats);
    }

    /**
     * Opens its own Realm and returns only the id, so the section object does not outlive the
     * Realm.
     */
    @Nullable
    public static String getFeaturedSectionId() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return getFeaturedSectionId(realm);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Nullable
    private static String getFeaturedSectionId(@NonNull Realm realm) {
        String featureSectionId = null;
        LocalTeamData localTeamData = getCurrentTeam(realm);
        if (localTeamData != null) {
            featureSectionId = getFeaturedSectionId(localTeamData);
        }
        return featureSectionId;
    }

    /**
     * Returns null when the team has no featured section.
     */
    @Nullable
    public static String getFeaturedSectionId(@NonNull LocalTeamData localTeamData) {
        String featureSectionId = null;
        LocalSectionData featuredSection = localTeamData.getFeaturedSection();
        if (null != featuredSection) {
            featureSectionId = featuredSection.getObjectId();
        }
        return featureSectionId;
    }

    @Nullable
    public LocalSectionData getFeaturedSection() {
        return realmGet$featuredSection();
    }

    public void setFeaturedSection(@Nullable LocalSectionData featuredSection) {
        realmSet$featuredSection(featuredSection);
    }

    public boolean isInactivated() {
        return realmGet$inactivated();
    }

    public void setInactivated(boolean inactivated) {
        realmSet$inactivated(inactivated);
    }

    @NonNull
    public Date getPackAndElementsRefreshTime() {
        return realmGet$packAndElementsRefreshTime();
    }

    public void setPackAndElementsRefreshTime(@NonNull Date packAndElementsRefreshTime) {
        realmSet$packAndElementsRefreshTime(packAndElementsRefreshTime);
    }

    public boolean isDataAvailable() {
        return realmGet$dataAvailable();
    }

    public void setDataAvailable(boolean dataAvailable) {
        realmSet$dataAvailable(dataAvailable);
    }

    @NonNull
    public String getShareText() {
        return realmGet$shareText();
    }

    public void setShareText(@NonNull String shareText) {
        realmSet$shareText(shareText);
    }

    @NonNull
    public String getColors() {
        return realmGet$colors();
    }

    public void setColors(@NonNull String colors) {
        realmSet$colors(colors);
    }

    @NonNull
    public String getTint() {
        return realmGet$tint();
    }

    public void setTint(@NonNull String tint) {
        realmSet$tint(tint);
    }

    public boolean isRefreshing() {
        return realmGet$refreshing();
    }

    public void setRefreshing(boolean refreshing) {
        realmSet$refreshing(refreshing);
    }

    @NonNull
    public String getEmailDomain() {
        return realmGet$emailDomain();
    }

    public void setEmailDomain(@NonNull String emailDomain) {
        realmSet$emailDomain(emailDomain);
    }

    @NonNull
    public Date getMemberRefreshTime() {
        return realmGet$memberRefreshTime();
    }

    public void setMemberRefreshTime(@NonNull Date memberRefreshTime) {
        realmSet$memberRefreshTime(memberRefreshTime);
    }

    @NonNull
    public Date getInviteRefreshTime() {
        return realmGet$inviteRefreshTime();
    }

    public void setInviteRefreshTime(@NonNull Date inviteRefreshTime) {
        realmSet$inviteRefreshTime(inviteRefreshTime);
    }

    @NonNull
    public Date getJoinRequestRefreshTime() {
        return realmGet$joinRequestRefreshTime();
    }

    public void setJoinRequestRefreshTime(@NonNull Date joinRequestRefreshTime) {
        realmSet$joinRequestRefreshTime(joinRequestRefreshTime);
    }

    @NonNull
    public String getDefaultRemixJson() {
        return realmGet$defaultRemixJson();
    }

    public void setDefaultRemixJson(@NonNull String defaultRemixJson) {
        realmSet$defaultRemixJson(defaultRemixJson);
    }

    public boolean isAppCreated() {
        return realmGet$appCreated();
    }

    public void setAppCreated(boolean appCreated) {
        realmSet$appCreated(appCreated);
    }

    @Nullable
    public LocalTeamSettingsData getTeamSettings() {
        return realmGet$teamSettings();
    }

    public void setTeamSettings(@Nullable LocalTeamSettingsData teamSettings) {
        realmSet$teamSettings(teamSettings);
    }

    @NonNull
    public RealmList<LocalSocialPostData> getTopPerformingSocialPosts() {
        return realmGet$topPerformingSocialPosts();
    }

    public void setPromoImageUrl(@NonNull String promoImageUrl) { realmSet$promoImageUrl(promoImageUrl); }

    @NonNull
    public String getPromoImageUrl() { return realmGet$promoImageUrl(); }

    public void setUsedStockObjects(@NonNull RealmList<LocalUsedStockData> usedStockObjects) { realmSet$usedStockObjects(usedStockObjects); }

    @NonNull
    public RealmList<LocalUsedStockData> getUsedStockObjects() { return realmGet$usedStockObjects(); }

    public void setUsedStockElementsRefreshTime(@NonNull Date usedStockElementsRefreshTime) { realmSet$usedStockElementsRefreshTime(usedStockElementsRefreshTime); }
    @NonNull
    public Date getUsedStockElementsRefreshTime() { return realmGet$usedStockElementsRefreshTime(); }

    public void setAutoBrandingStyleString(@NonNull String autoBrandingStyleString) { realmSet$autoBrandingStyleString(autoBrandingStyleString); }
    @NonNull
    public String getAutoBrandingStyleString() { return realmGet$autoBrandingStyleString(); }
    /**
     * Converts the stored style string with AutoBrandingStyle.toStyle, passing DARK_BACKGROUND as
     * the fallback argument.
     */
    @NonNull
    public static AutoBrandingStyle getAutoBrandingStyle(@NonNull LocalTeamData teamData) { return AutoBrandingStyle.toStyle(teamData.getAutoBrandingStyleString(), AutoBrandingStyle.DARK_BACKGROUND); }

    public void setAutoBrandingIsPersonal(boolean personal) { realmSet$autoBrandingIsPersonal(personal); }
    public boolean isAutoBrandingIsPersonal() { return realmGet$autoBrandingIsPersonal(); }

    @NonNull
    public String getAutoBrandingLogoUrl() { return realmGet$autoBrandingLogoUrl(); }
    public void setAutoBrandingLogoUrl(@NonNull String autoBrandingLogoUrl) { realmSet$autoBrandingLogoUrl(autoBrandingLogoUrl); }

    public void setTopPerformingSocialPosts(@NonNull RealmList<LocalSocialPostData> topPerformingSocialPosts) {
        realmSet$topPerformingSocialPosts(topPerformingSocialPosts);
    }

    @NonNull
    public Date getStatsRefreshTime() {
        return realmGet$statsRefreshTime();
    }

    public void setStatsRefreshTime(@NonNull Date statsRefreshTime) {
        realmSet$statsRefreshTime(statsRefreshTime);
    }

    public boolean isRefreshingStats() {
        return realmGet$refreshingStats();
    }

    public void setRefreshingStats(boolean refreshingStats) {
        realmSet$refreshingStats(refreshingStats);
    }

    @NonNull
    public Date getScheduledPostsRefreshTime() {
        return realmGet$scheduledPostsRefreshTime();
    }

    public void setScheduledPostsRefreshTime(@NonNull Date scheduledPostsRefreshTime) {
        realmSet$scheduledPostsRefreshTime(scheduledPostsRefreshTime);
    }

    public boolean isRefreshingScheduledPosts() {
        return realmGet$isRefreshingScheduledPosts();
    }

    public void setRefreshingScheduledPosts(boolean refreshingScheduledPosts) {
        realmSet$isRefreshingScheduledPosts(refreshingScheduledPosts);
    }

    @NonNull
    public Date getLastScheduledPostUpdatedAtTime() {
        return realmGet$lastScheduledPostUpdatedAtTime();
    }

    public void setLastScheduledPostUpdatedAtTime(@NonNull Date lastScheduledPostUpdatedAtTime) {
        realmSet$lastScheduledPostUpdatedAtTime(lastScheduledPostUpdatedAtTime);
    }

    /**
     * Fetches the scheduled posts of the team that were updated since the last refresh. When the
     * server returns a full page of posts, the next page is requested with the same completion source.
     */
    public static Task<Boolean> refreshScheduledPosts(final String teamId, final boolean forced, TaskCompletionSource<Boolean> passedCompletionSource) {
        // passedCompletionSource is null on the first call, and later pages reuse it, so the
        // caller's task completes only after the last page. The task resolves false when no update
        // is needed, which includes an unknown team and a team already refreshing. It faults when
        // no user is logged in or the cloud call fails.
        final TaskCompletionSource<Boolean> taskCompletionSource = passedCompletionSource == null ? new TaskCompletionSource<Boolean>() : passedCompletionSource;

        String userId = LocalUserData.getCurrentUserId();
        if (userId == null) {
            taskCompletionSource.setError(new Exception("Error refreshing scheduled posts!"));
            return taskCompletionSource.getTask();
        }

        Realm realm = null;
        boolean shouldUpdate = false;
        Date lastScheduledPostUpdatedAtTime = new Date();
        try {
            realm = Realm.getDefaultInstance();
            LocalTeamData teamData = get(realm, teamId);
            // 10 minutes is 600000 ms. A missing team counts as expired, but shouldUpdate also
            // requires the team to exist, so an unknown id ends with false.
            boolean isExpired = teamData == null || LocalDataUtils.isExpired(teamData.getScheduledPostsRefreshTime(), 1000 * 60 * 10);
            shouldUpdate = teamData != null && (isExpired || forced) && !teamData.isRefreshingScheduledPosts();
            // The value sent to the server is the newest updatedAt saved from earlier pages. The
            // new Date() fallback applies only to a missing team, which is not refreshed anyway.
            lastScheduledPostUpdatedAtTime = teamData != null ? teamData.getLastScheduledPostUpdatedAtTime() : new Date();
            if (shouldUpdate) {
                realm.beginTransaction();
                // Set and committed before the request so that overlapping calls see it. The
                // forced call for the next page gets past it because the flag is cleared in the
                // same commit that saves a page.
                teamData.setRefreshingScheduledPosts(true);
                realm.commitTransaction();
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to start refreshing a scheduled post.", e);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        if (!shouldUpdate) {
            taskCompletionSource.setResult(false);
            return taskCompletionSource.getTask();
        }

        Map<String, Object> scheduledPostsParamsMap = new HashMap<>();
        scheduledPostsParamsMap.put("teamId", teamId);
        scheduledPostsParamsMap.put("updatedGreaterThanDate", lastScheduledPostUpdatedAtTime);

        // onSuccess runs only when the cloud call succeeded. A failed call skips it and reaches
        // the continueWith below with the error.
        CloudFunctions.runCloudFunctionAsync("getScheduledPostsForTeam", scheduledPostsParamsMap).onSuccess(new Continuation<Map<String, ?>, Map<String, ?>>() {
            @Override
            public Map<String, ?> then(Task<Map<String, ?>> task) throws Exception {
                Realm taskRealm = null;
                try {
                    taskRealm = Realm.getDefaultInstance();
                    taskRealm.beginTransaction();
                    Map<String, ?> result = task.getResult();
                    // limit is the page size reported by the server. It is compared below with the
                    // number of posts returned to decide whether to fetch another page.
                    Integer limit = (Integer) result.get("limit");
                    ArrayList posts = (ArrayList) result.get("scheduledPosts");
                    Date latestUpdatedDate = new Date(0);
                    if (posts != null) {
                        for (Object postObject : posts) {
                            ParseObject post = (ParseObject) postObject;
                            LocalScheduledPostData.update(taskRealm, post);
                            // Tracks the largest updatedAt in this page. Because it starts at
                            // epoch time 0, any post raises it.
                            if (post.getUpdatedAt().compareTo(latestUpdatedDate) > 0) {
                                latestUpdatedDate = post.getUpdatedAt();
                            }
                        }
                    }

                    LocalTeamData taskTeamData = LocalTeamData.get(taskRealm, teamId);
                    if (taskTeamData != null) {
                        taskTeamData.setRefreshingScheduledPosts(false);
                    }
                    // The stored value moves forward only when the page had posts, so an empty
                    // page leaves it as it was for the next refresh.
                    if (posts != null && posts.size() > 0 && taskTeamData != null) {
                        taskTeamData.setLastScheduledPostUpdatedAtTime(latestUpdatedDate);
                    }
                    if (taskTeamData != null) {
                        taskTeamData.setScheduledPostsRefreshTime(new Date());
                    }
                    taskRealm.commitTransaction();

                    // A full page was returned, so there may be more posts to fetch.
                    if (posts != null && limit.intValue() == posts.size()) {
                        // For example, with limit 100, a page of 100 posts starts another forced
                        // request from the new updatedAt value, while a page of 40 completes the
                        // task with true.
                        refreshScheduledPosts(teamId, true, taskCompletionSource);
                    } else {
                        taskCompletionSource.setResult(true);
                    }
                } catch (Exception e) {
                    // Save errors are logged, and any open transaction is committed with the
                    // writes made before the error.
                    Log.e(TAG, "Failed to save a refreshed scheduled post.", e);
                    if (taskRealm != null && taskRealm.isInTransaction()) {
                        taskRealm.commitTransaction();
                    }
                } finally {
                    if (taskRealm != null) {
                        taskRealm.close();
                    }
                }

                // The scheduled posts broadcast goes out after every processed page, including the
                // last one.
                Intent intent = new Intent(App.getContext().getString(R.string.notification_scheduled_posts_updated));
                LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
                return null;
            }
        }).continueWith(new Continuation<Map<String, ?>, Void>() {
            @Override
            public Void then(Task<Map<String, ?>> task) throws Exception {
                // Only a failed cloud call arrives here as faulted, since errors in the save step
                // are caught above. This branch clears the guard and fails the caller's task.
                if (task.isFaulted()) {
                    clearRefreshingFlag(teamId, true);
                    taskCompletionSource.setError(task.getError());
                }
                return null;
            }
        });

        return taskCompletionSource.getTask();
    }

    @NonNull
    public static Task<Boolean> refreshUsedStockElements(boolean forced) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return refreshUsedStockElements(realm, forced);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Resolves false without a request when no team is current.
     */
    @NonNull
    public static Task<Boolean> refreshUsedStockElements(Realm realm, boolean forced) {
        LocalTeamData currentTeam = getCurrentTeam(realm);
        return currentTeam == null ? Task.forResult(false) : refreshUsedStockElements(currentTeam, forced);
    }

    /**
     * Fetches the stock content used by the team since the newest used stock object stored locally.
     */
    @NonNull
    public static Task<Boolean> refreshUsedStockElements(@NonNull LocalTeamData teamData, boolean forced) {
        // Unless forced, skips the request within 10 minutes (600000 ms) of the last refresh.
        // teamId is copied first so the continuation does not touch the managed row.
        final String teamId = teamData.getObjectId();
        if (!forced && !LocalDataUtils.isExpired(teamData.getUsedStockElementsRefreshTime(), 1000 * 60 * 10)) {
            return Task.forResult(false);
        }

        Date greaterThanDate = new Date(0);
        // Finds the newest createdTime among the stored used stock records; with none stored, the
        // bound stays at epoch time 0. For example, stored times 5 and 9 send 9.
        for (LocalUsedStockData usedStockData : teamData.getUsedStockObjects()) {
            Date createdAt = usedStockData.getCreatedTime();
            if (createdAt.getTime() > greaterThanDate.getTime()) {
                greaterThanDate = createdAt;
            }
        }

        Map<String, Object> usedStockParamsMap = new HashMap<>();
        usedStockParamsMap.put("teamId", teamId);
        usedStockParamsMap.put("greaterThanDate", greaterThanDate);

        return CloudFunctions.runCloudFunctionAsync("usedStockContentForTeam", usedStockParamsMap).continueWith(new Continuation<Map<String, ?>, Boolean>() {
            @Override
            public Boolean then(Task<Map<String, ?>> task) throws Exception {
                // getResult is null on a faulted task, so projects stays null and the error is
                // rethrown below. A successful response without a projects collection resolves
                // false.
                Map<String, ?> result = task.getResult();
                Collection projects = null;
                if (result != null) {
                    Object projectsObject = result.get("projects");
                    if (projectsObject instanceof Collection) {
                        projects = (Collection) projectsObject;
                    }
                }

                if (projects == null) {
                    if (task.isFaulted()) {
                        throw task.getError();
                    }
                    return false;
                }

                Realm realm = null;
                try {
                    realm = Realm.getDefaultInstance();
                    LocalTeamData localTeamData = LocalTeamData.get(realm, teamId);
                    if (localTeamData != null) {
                        realm.beginTransaction();
                        localTeamData.setUsedStockElementsRefreshTime(new Date());
                        for (Object projectObject : projects) {
                            if (projectObject instanceof ParseObject) {
                                LocalUsedStockData usedStock = LocalUsedStockData.update(realm, (ParseObject) projectObject);
                                // Records are appended to the list, and nothing is removed from it
                                // here.
                                localTeamData.getUsedStockObjects().add(usedStock);
                            }
                        }
                        realm.commitTransaction();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Failed to save used stock data.", e);
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }

                // An empty response resolves false without a broadcast, even though the refresh
                // time was stamped above.
                if (projects.size() == 0) {
                    return false;
                }

                Context context = App.getContext();
                Intent broadcastIntent = new Intent(context.getString(R.string.used_stock_elements_updated_notification));
                LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
                return true;
            }
        });
    }

    /**
     * Updates this team with a new attribute value. This will automatically sends a request to
     * update this team with the server and updates the local data.
     *
     * @param teamId - the id of the team object
     * @param field - the json key name
     * @param value - the value being set.
     */
    public static void updateTeamValue(@NonNull Realm realm, @NonNull String teamId, @NonNull String field, @NonNull Object value, @Nullable FunctionCallback<LocalTeamData> onTeamUpdated) {
        // Only the fields in the switch get an immediate local update and a broadcast; any other
        // field goes to the server without a local change. On success the saved team is pinned and
        // passed to the callback. On failure the old local value is restored, listeners are
        // notified again, and the error goes to the callback or the log. Must not be called inside
        // a transaction, because updateValueNow begins one.
        PropertyFunctions propertyFunctions = null;
        String updatedTeamBroadcastAction = null; // Any notifications that are broadcast

        switch (field) {
            case AUTO_BRANDING_STYLE_KEY:
                updatedTeamBroadcastAction = "kAutoBrandingSettingsChanged";
                propertyFunctions = new PropertyFunctions() {
                    @Nullable
                    @Override
                    public Object get(@NonNull LocalTeamData localTeamData) {
                        return localTeamData.getAutoBrandingStyleString();
                    }

                    @Override
                    public void set(@NonNull LocalTeamData localTeamData, @Nullable Object value) throws ClassCastException {
                        // A null value stores an empty string because the column cannot hold null.
                        if (null == value) {
                            localTeamData.setAutoBrandingStyleString("");
                        } else {
                            localTeamData.setAutoBrandingStyleString(value.toString());
                        }
                    }
                };
                break;
            case AUTO_BRANDING_PERSONAL_KEY:
                updatedTeamBroadcastAction = "kAutoBrandingSettingsChanged";
                propertyFunctions = new PropertyFunctions() {
                    @Nullable
                    @Override
                    public Object get(@NonNull LocalTeamData localTeamData) {
                        return localTeamData.isAutoBrandingIsPersonal();
                    }

                    @Override
                    public void set(@NonNull LocalTeamData localTeamData, @Nullable Object value) throws ClassCastException {
                        // Only a Boolean true sets the flag; null or any other value clears it.
                        localTeamData.setAutoBrandingIsPersonal(null != value && value.equals(true));
                    }
                };
                break;
            case AUTO_BRANDING_LOGO_KEY:
                updatedTeamBroadcastAction = "kAutoBrandingSettingsChanged";
                propertyFunctions = new PropertyFunctions() {
                    @Nullable
                    @Override
                    public Object get(@NonNull LocalTeamData localTeamData) {
                        return localTeamData.getAutoBrandingLogoUrl();
                    }

                    @Override
                    public void set(@NonNull LocalTeamData localTeamData, @Nullable Object value) throws ClassCastException {
                        // Accepts a ParseFile from an upload or a String URL. A String is also
                        // what get returns, and so what a rollback passes back in. Any other type
                        // throws ClassCastException, which updateTeamValue reports as a failure.
                        if (null == value) {
                            localTeamData.setAutoBrandingLogoUrl("");
                        } else if (value instanceof ParseFile) {
                            setAutoBrandingLogoFile(localTeamData, (ParseFile) value);
                        } else if (value instanceof String) {
                            localTeamData.setAutoBrandingLogoUrl((String) value);
                        } else {
                            throw new ClassCastException("Value " + value + " needs to be a ParseFile to update " + field);
                        }
                    }
                };
                break;
            case REMOVE_AUTO_BRANDING_LOGO_KEY:
                updatedTeamBroadcastAction = "kAutoBrandingSettingsChanged";
                propertyFunctions = new PropertyFunctions() {
                    @Nullable
                    @Override
                    public Object get(@NonNull LocalTeamData localTeamData) {
                        return localTeamData.getAutoBrandingLogoUrl();
                    }

                    @Override
                    public void set(@NonNull LocalTeamData localTeamData, @Nullable Object value) throws ClassCastException {
                        // removeLogo passes true, which is not a String, so the URL ends up empty.
                        // A String is still accepted so that a rollback can restore the old URL.
                        if (null == value) {
                            localTeamData.setAutoBrandingLogoUrl("");
                        }

                        if (value instanceof String) {
                            localTeamData.setAutoBrandingLogoUrl((String) value);
                        } else {
                            localTeamData.setAutoBrandingLogoUrl("");
                        }
                    }
                };
                break;
            case NAME_KEY:
                // The name, website and phone cases send the same broadcast action as the auto
                // branding cases.
                updatedTeamBroadcastAction = "kAutoBrandingSettingsChanged";
                propertyFunctions = new PropertyFunctions() {
                    @Nullable
                    @Override
                    public Object get(@NonNull LocalTeamData localTeamData) {
                        return localTeamData.getName();
                    }

                    @Override
                    public void set(@NonNull LocalTeamData localTeamData, @Nullable Object value) throws ClassCastException {
                        if (null == value) {
                            localTeamData.setName("");
                        } else {
                            localTeamData.setName(value.toString());
                        }
                    }
                };
                break;
            case WEBSITE_KEY:
                updatedTeamBroadcastAction = "kAutoBrandingSettingsChanged";
                propertyFunctions = new PropertyFunctions() {
                    @Nullable
                    @Override
                    public Object get(@NonNull LocalTeamData localTeamData) {
                        return localTeamData.getWebsite();
                    }

                    @Override
                    public void set(@NonNull LocalTeamData localTeamData, @Nullable Object value) throws ClassCastException {
                        if (null == value) {
                            localTeamData.setWebsite("");
                        } else {
                            localTeamData.setWebsite(value.toString());
                        }
                    }
                };
                break;
            case PHONE_NUMBER_KEY:
                updatedTeamBroadcastAction = "kAutoBrandingSettingsChanged";
                propertyFunctions = new PropertyFunctions() {
                    @Nullable
                    @Override
                    public Object get(@NonNull LocalTeamData localTeamData) {
                        return localTeamData.getPhoneNumber();
                    }

                    @Override
                    public void set(@NonNull LocalTeamData localTeamData, @Nullable Object value) throws ClassCastException {
                        if (null == value) {
                            localTeamData.setPhoneNumber("");
                        } else {
                            localTeamData.setPhoneNumber(value.toString());
                        }
                    }
                };
                break;
        }

        // Update the db.
        Object oldValue;
        try {
            // Update the local db before the server responds.
            oldValue = propertyFunctions == null ? null : updateValueNow(realm, teamId, value, propertyFunctions);
        } catch (ClassCastException | NullPointerException e) {
            // A missing team (the NullPointerException from updateValueNow) or a rejected value
            // type stops here, before anything is sent to the server.
            String errorMessage = "Failed to update team " + teamId + " property " + field + " with value " + value;
            if (onTeamUpdated != null) {
                onTeamUpdated.done(null, new ParseException(-1, errorMessage, e));
            } else {
                Log.e(TAG, errorMessage, e);
            }
            // Stop the execution.
            return;
        }

        // Listeners learn of the local change right away. sendBroadcast ignores a null action, so
        // fields outside the switch broadcast nothing.
        sendBroadcast(updatedTeamBroadcastAction);

        App.resumeSession();
        // Final copies for the server callback, which runs later and possibly on another thread.
        final PropertyFunctions finalPropertyFunctions = propertyFunctions;
        final Object finalOldValue = oldValue;
        final String finalUpdatedTeamBroadcastAction = updatedTeamBroadcastAction;
        final String finalField = field;
        final Object finalValue = value;

        // The value is sent under the field's own key, next to teamId.
        new ParseCloudBuilder<UpdateTeamResponse>("updateTeamValues", UpdateTeamResponse.class)
                .put("teamId", teamId)
                .put(field, value)
                .build(new FunctionCallback<UpdateTeamResponse>() {
                    @Override
                    public void done(UpdateTeamResponse updateTeamResponse, ParseException e) {
                        Realm realm = null;
                        if (null == e) {
                            try {
                                realm = Realm.getDefaultInstance();
                                // pin stores the saved team returned by the server in its own
                                // transaction. The callback receives that managed row, which is
                                // valid only until the Realm closes right after it.
                                LocalTeamData teamData = pin(realm, updateTeamResponse.savedTeam);
                                com.dravitia.designforce.utils.Log.d(updateTeamResponse.savedTeam.getString(NAME_KEY));
                                if (null != onTeamUpdated) {
                                    onTeamUpdated.done(teamData, null);
                                }
                            } finally {
                                if (realm != null) {
                                    realm.close();
                                }
                            }
                        } else {
                            if (finalPropertyFunctions != null) {
                                // The update to the server failed so the local update should be reversed.
                                try {
                                    realm = Realm.getDefaultInstance();
                                    // Writes back the value read before the change, using the same
                                    // property functions that made the change.
                                    LocalTeamData.updateValueNow(realm, teamId, finalOldValue, finalPropertyFunctions);
                                } catch (NullPointerException | ClassCastException e1) {
                                    // This can happen if the team was removed from local storage,
                                    // so the team data is refreshed instead.
                                    Log.e(TAG, "Failed to return property for team " + teamId + " after an error. Will refresh the data for the team.", e1);
                                    // If the rollback itself fails, a full team refresh is
                                    // requested instead; its task is not awaited.
                                    refreshTeam(teamId);
                                } finally {
                                    if (realm != null) {
                                        realm.close();
                                    }
                                }
                            }

                            // The local value was reverted, so notify listeners again.
                            sendBroadcast(finalUpdatedTeamBroadcastAction);

                            if (onTeamUpdated == null) {
                                Log.e(TAG, "Failed to update team property " + finalField + " with value " + finalValue, e);
                            } else {
                                onTeamUpdated.done(null, e);
                            }
                        }
                    }
                });
    }

    /**
     * Does nothing for a null action, which is what fields outside the switch in updateTeamValue
     * produce.
     */
    private static void sendBroadcast(@Nullable String actionName) {
        if (actionName != null) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(App.getContext());
            localBroadcastManager.sendBroadcast(new Intent(actionName));
        }
    }

    /**
     * Reads the old value before writing so it can be returned for a rollback, then applies the
     * new value in its own transaction. It throws NullPointerException when the team is not stored
     * and passes on any ClassCastException from the setter.
     */
    @Nullable
    protected static Object updateValueNow(@NonNull Realm realm, @NonNull String teamId,
                                           @Nullable Object value, @NonNull PropertyFunctions propertyFunctions)
            throws NullPointerException, ClassCastException {
        Object oldValue;
        LocalTeamData teamData = get(realm, teamId);
        if (teamData == null) {
            throw new NullPointerException("Could not find team " + teamId + " to update a value.");
        }

        oldValue = propertyFunctions.get(teamData);

        realm.beginTransaction();
        propertyFunctions.set(teamData, value);
        realm.commitTransaction();
        return oldValue;
    }

    /**
     * Skips the server call when the stored string already equals the style's parseName, and
     * reports the unchanged team to the callback.
     */
    public static void setAutoBrandingStyle(@NonNull Realm realm, @NonNull LocalTeamData localTeamData, @NonNull AutoBrandingStyle style, @Nullable FunctionCallback<LocalTeamData> onTeamUpdated) {
        if (localTeamData.getAutoBrandingStyleString().equals(style.parseName)) {
            if (onTeamUpdated != null) {
                onTeamUpdated.done(localTeamData, null);
            }
            return;
        }

        updateTeamValue(realm, localTeamData.getObjectId(), AUTO_BRANDING_STYLE_KEY, style.parseName, onTeamUpdated);
    }

    /**
     * Same short-circuit for the personal flag: an unchanged value goes straight to the callback
     * without a server call.
     */
    public static void setAutoBrandingIsPersonal(@NonNull Realm realm, @NonNull LocalTeamData localTeamData, boolean isPersonal, @Nullable FunctionCallback<LocalTeamData> onTeamUpdated) {
        if (localTeamData.isAutoBrandingIsPersonal() == isPersonal) {
            if (onTeamUpdated != null) {
                onTeamUpdated.done(localTeamData, null);
            }
            return;
        }

        updateTeamValue(realm, localTeamData.getObjectId(), AUTO_BRANDING_PERSONAL_KEY, isPersonal, onTeamUpdated);
    }

    /**
     * Does nothing when no team is current, and the callback is not called in that case.
     */
    public static void setAutoBrandingImage(@NonNull Realm realm, Context context, @NonNull Uri assetUri, @Nullable FunctionCallback<LocalTeamData> onTeamUpdated) {
        LocalTeamData localTeamData = getCurrentTeam(realm);
        if (localTeamData != null) {
            setAutoBrandingImage(localTeamData, context, assetUri, onTeamUpdated);
        }
    }

    /**
     * Loads the image through the content resolver, scales it into the 516 by 162 box and names
     * the upload after the file name of the URI's resolved path. A load failure goes to the
     * callback with code -1, or to the log when there is no callback.
     */
    private static void setAutoBrandingImage(@NonNull LocalTeamData localTeamData, @NonNull Context context, @NonNull Uri assetUri, @Nullable FunctionCallback<LocalTeamData> onTeamUpdated) {
        Bitmap assetBitmap;
        try {
            assetBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), assetUri);
        } catch (IOException e) {
            String errorMessage = "Failed to set auto branding logo to " + assetUri + " because the file could not be loaded.";
            if (onTeamUpdated == null) {
                Log.e(TAG, errorMessage, e);
            } else {
                onTeamUpdated.done(localTeamData, new ParseException(-1, errorMessage, e));
            }
            return;
        }
        Bitmap scaledAssetBitmap = ImageUtils.scaleDown(assetBitmap, MAX_LOGO_IMAGE_WIDTH, MAX_LOGO_IMAGE_HEIGHT, true);

        String filePath = FileUtils.getRealPathFromURI(context, assetUri);
        File imageFile = new File(filePath);
        String imageName = imageFile.getName();

        setAutoBrandingImageWithScaledImage(localTeamData, imageName, scaledAssetBitmap, onTeamUpdated);
    }

    /**
     * The uploaded file is named elementId.png. SVG results are rasterized and bitmap results are
     * scaled before upload, and load errors go to the callback with a null team.
     */
    public static void setAutoBrandingImageWithElement(@NonNull Context context, @NonNull final String elementId, @Nullable final FunctionCallback<LocalTeamData> onTeamUpdated) {
        final String fileName = elementId + ".png";
        new SvgLoader(context).requestSvg(elementId, new SvgLoader.SvgHandler() {
            @Override
            public void onSvgLoaded(MySvg svg) {
                setAutoBrandingImage(fileName, svg, onTeamUpdated);
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, int bitmapWidth, int bitmapHeight) {
                setAutoBrandingImage(fileName, bitmap, onTeamUpdated);
            }

            @Override
            public void onLoadError(Exception e) {
                if (onTeamUpdated != null) {
                    onTeamUpdated.done(null, new ParseException(-1, e.getMessage(), e));
                } else {
                    Log.e(TAG, "Failed to load element asset for " + elementId);
                }
            }
        }, MySvg.ColorType.STICKER, true);
    }

    /**
     * Renders the SVG at its own canvas size when that lies within 4..516 wide and 4..162 high.
     * Otherwise both sides are multiplied by the smaller of 516/width and 162/height. For example,
     * a 1032 by 162 canvas gives ratios 0.5 and 1, so 516 by 81; a 2 by 2 canvas gives ratios 258
     * and 81, so 162 by 162.
     */
    private static void setAutoBrandingImage(@NonNull String imageName, @NonNull MySvg svg, @Nullable FunctionCallback<LocalTeamData> onTeamUpdated) {
        Picture picture = svg.renderToPicture();

        float canvasWidth = svg.getCanvasWidth();
        float canvasHeight = svg.getCanvasHeight();
        Bitmap bitmap;
        int imageWidth = (int) canvasWidth;
        int imageHeight = (int) canvasHeight;
        if (imageWidth > MAX_LOGO_IMAGE_WIDTH ||  imageHeight > MAX_LOGO_IMAGE_HEIGHT || imageWidth < MIN_SVG_LOGO_IMAGE_WIDTH || imageHeight < MIN_SVG_LOGO_IMAGE_HEIGHT) {
            // The image is outside the safe range. Scale it to fit the maximum size.
            float ratioWidth = ((float) MAX_LOGO_IMAGE_WIDTH) / canvasWidth;
            float ratioHeight = ((float) MAX_LOGO_IMAGE_HEIGHT) / canvasHeight;
            float ratio = Math.min(ratioWidth, ratioHeight);

            imageWidth = (int) (ratio * canvasWidth);
            imageHeight = (int) (ratio * canvasHeight);
        }
        // ARGB_8888 keeps the alpha channel, and the PNG upload preserves it.
        bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);

        // Cover the image's canvas with the same sized drawn box.
        Rect canvasBounds = new Rect(0, 0, imageWidth, imageHeight);

        Canvas canvas = new Canvas(bitmap);
        // drawPicture with these bounds stretches the picture to fill the bitmap, so the scaled
        // sizes above also scale the drawing.
        canvas.drawPicture(picture, canvasBounds);

        setAutoBrandingImageWithScaledImage(imageName, bitmap, onTeamUpdated);
    }

    /**
     * Runs ImageUtils.scaleDown into the logo box whatever the bitmap's current size.
     */
    public static void setAutoBrandingImage(@NonNull String imageName, @NonNull Bitmap scaledBitmap, @Nullable FunctionCallback<LocalTeamData> onTeamUpdated) {
        Bitmap finalBitmap = ImageUtils.scaleDown(scaledBitmap, MAX_LOGO_IMAGE_WIDTH, MAX_LOGO_IMAGE_HEIGHT, true);
        setAutoBrandingImageWithScaledImage(imageName, finalBitmap, onTeamUpdated);
    }

    /**
     * Opens a Realm only to find the current team. Without a current team, nothing is uploaded and
     * the callback is not called.
     */
    public static void setAutoBrandingImageWithScaledImage(@NonNull String imageName, @NonNull Bitmap scaledBitmap, @Nullable FunctionCallback<LocalTeamData> onTeamUpdated) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            setAutoBrandingImageWithScaledImage(realm, imageName, scaledBitmap, onTeamUpdated);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private static void setAutoBrandingImageWithScaledImage(@NonNull Realm realm, @NonNull String imageName, @NonNull Bitmap scaledBitmap, @Nullable FunctionCallback<LocalTeamData> onTeamUpdated) {
        LocalTeamData localTeamData = getCurrentTeam(realm);
        if (localTeamData != null) {
            setAutoBrandingImageWithScaledImage(localTeamData, imageName, scaledBitmap, onTeamUpdated);
        }
    }

    /**
     * PNG is lossless, so the quality argument does not change the output. The bytes become an
     * unsaved ParseFile named imageName.
     */
    private static void setAutoBrandingImageWithScaledImage(@NonNull LocalTeamData localTeamData, @NonNull String imageName, @NonNull Bitmap scaledBitmap, @Nullable FunctionCallback<LocalTeamData> onTeamUpdated) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100 /* 0-100 compression */, stream);
        byte[] byteArray = stream.toByteArray();
        ParseFile newParseFile = new ParseFile(imageName, byteArray);

        setAutoBrandingImageWithUnsavedParseFile(localTeamData, newParseFile, onTeamUpdated);
    }

    /**
     * Uploads the file first and then sets it as the team's auto branding logo through
     * updateTeamValue. Only the team id is carried into the continuation, because the managed team
     * object must not be used there. Upload errors that are already ParseExceptions are passed on
     * as they are; others are wrapped with code -1.
     */
    private static void setAutoBrandingImageWithUnsavedParseFile(@NonNull LocalTeamData localTeamData, @NonNull final ParseFile newParseFile, @Nullable final FunctionCallback<LocalTeamData> onTeamUpdated) {
        // Save the file first, then update the team with it.
        String teamId = localTeamData.getObjectId();
        newParseFile.saveInBackground().continueWith(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                if (task.isFaulted()) {
                    Exception error = task.getError();
                    String errorMessage = "Failed to upload the auto branding logo for team " + teamId;
                    if (onTeamUpdated != null) {
                        onTeamUpdated.done(null, error instanceof ParseException ? (ParseException) error : new ParseException(-1, errorMessage, error));
                    } else {
                        Log.e(TAG, errorMessage, error);
                    }
                    return null;
                }
                setAutoBrandingImageWithSavedParseFile(teamId, newParseFile, onTeamUpdated);
                return null;
            }
        });
    }

    /**
     * A fresh Realm is opened because the upload continuation may run on a different thread from
     * the caller.
     */
    private static void setAutoBrandingImageWithSavedParseFile(@NonNull String teamId, @NonNull final ParseFile newParseFile, @Nullable final FunctionCallback<LocalTeamData> onTeamUpdated) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            setAutoBrandingImageWithSavedParseFile(realm, teamId, newParseFile, onTeamUpdated);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private static void setAutoBrandingImageWithSavedParseFile(@NonNull Realm realm, @NonNull String teamId, @NonNull final ParseFile newParseFile, @Nullable final FunctionCallback<LocalTeamData> onTeamUpdated) {
        updateTeamValue(realm, teamId, AUTO_BRANDING_LOGO_KEY, newParseFile, onTeamUpdated);
    }

    /**
     * Removal goes through updateTeamValue with REMOVE_AUTO_BRANDING_LOGO_KEY and the value true.
     * Nothing happens when no team is current.
     */
    public static void removeLogo(@NonNull Realm realm, @Nullable FunctionCallback<LocalTeamData> onTeamUpdated) {
        LocalTeamData localTeamData = getCurrentTeam(realm);
        if (localTeamData != null) {
            removeLogo(realm, localTeamData.getObjectId(), onTeamUpdated);
        }
    }

    private static void removeLogo(@NonNull Realm realm, @NonNull String teamId, @Nullable final FunctionCallback<LocalTeamData> onTeamUpdated) {
        updateTeamValue(realm, teamId, REMOVE_AUTO_BRANDING_LOGO_KEY, true, onTeamUpdated);
    }

    /**
     * True when the current team's pack has at least one element, counted by
     * getCurrentTeamPackElementCount.
     */
    public static boolean hasTeamElements(@NonNull Realm realm) {
        return getCurrentTeamPackElementCount(realm) != 0;
    }

    /**
     * Accessors required by the Realm proxy interface. On a managed object, Realm's generated
     * proxy overrides them to read and write the database; on an unmanaged object they use the
     * plain fields below.
     */
    @Override
    public String realmGet$adminUserIds() {
        return adminUserIds;
    }

    @Override
    public boolean realmGet$appCreated() {
        return appCreated;
    }

    @Override
    public boolean realmGet$autoBrandingIsPersonal() {
        return autoBrandingIsPersonal;
    }

    @Override
    public String realmGet$autoBrandingLogoUrl() {
        return autoBrandingLogoUrl;
    }

    @Override
    public String realmGet$autoBrandingStyleString() {
        return autoBrandingStyleString;
    }

    @Override
    public String realmGet$colors() {
        return colors;
    }

    @Override
    public boolean realmGet$current() {
        return current;
    }

    @Override
    public boolean realmGet$dataAvailable() {
        return dataAvailable;
    }

    @Override
    public String realmGet$defaultRemixJson() {
        return defaultRemixJson;
    }

    @Override
    public String realmGet$emailDomain() {
        return emailDomain;
    }

    @Override
    public LocalSectionData realmGet$featuredSection() {
        return featuredSection;
    }

    @Override
    public boolean realmGet$inactivated() {
        return inactivated;
    }

    @Override
    public LocalIndustryData realmGet$industry() {
        return industry;
    }

    @Override
    public Date realmGet$inviteRefreshTime() {
        return inviteRefreshTime;
    }

    @Override
    public boolean realmGet$isRefreshingScheduledPosts() {
        return isRefreshingScheduledPosts;
    }

    @Override
    public Date realmGet$joinRequestRefreshTime() {
        return joinRequestRefreshTime;
    }

    @Override
    public Date realmGet$lastScheduledPostUpdatedAtTime() {
        return lastScheduledPostUpdatedAtTime;
    }

    @Override
    public String realmGet$logoFileUrl() {
        return logoFileUrl;
    }

    @Override
    public int realmGet$memberCount() {
        return memberCount;
    }

    @Override
    public Date realmGet$memberRefreshTime() {
        return memberRefreshTime;
    }

    @Override
    public int realmGet$minAppVersion_Android() {
        return minAppVersion_Android;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public Date realmGet$packAndElementsRefreshTime() {
        return packAndElementsRefreshTime;
    }

    @Override
    public String realmGet$packIds() {
        return packIds;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String realmGet$promoImageUrl() {
        return promoImageUrl;
    }

    @Override
    public Date realmGet$refreshAt() {
        return refreshAt;
    }

    @Override
    public boolean realmGet$refreshing() {
        return refreshing;
    }

    @Override
    public boolean realmGet$refreshingStats() {
        return refreshingStats;
    }

    @Override
    public Date realmGet$scheduledPostsRefreshTime() {
        return scheduledPostsRefreshTime;
    }

    @Override
    public RealmList realmGet$sections() {
        return sections;
    }

    @Override
    public String realmGet$shareText() {
        return shareText;
    }

    @Override
    public Date realmGet$statsRefreshTime() {
        return statsRefreshTime;
    }

    @Override
    public String realmGet$stockPackIds() {
        return stockPackIds;
    }

    @Override
    public String realmGet$teamPackId() {
        return teamPackId;
    }

    @Override
    public LocalTeamSettingsData realmGet$teamSettings() {
        return teamSettings;
    }

    @Override
    public RealmList realmGet$teamStats() {
        return teamStats;
    }

    @Override
    public String realmGet$tint() {
        return tint;
    }

    @Override
    public RealmList realmGet$topPerformingSocialPosts() {
        return topPerformingSocialPosts;
    }

    @Override
    public Date realmGet$usedStockElementsRefreshTime() {
        return usedStockElementsRefreshTime;
    }

    @Override
    public RealmList realmGet$usedStockObjects() {
        return usedStockObjects;
    }

    @Override
    public RealmList realmGet$userStats() {
        return userStats;
    }

    @Override
    public String realmGet$website() {
        return website;
    }

    @Override
    public void realmSet$adminUserIds(String adminUserIds) {
        this.adminUserIds = adminUserIds;
    }

    @Override
    public void realmSet$appCreated(boolean appCreated) {
        this.appCreated = appCreated;
    }

    @Override
    public void realmSet$autoBrandingIsPersonal(boolean autoBrandingIsPersonal) {
        this.autoBrandingIsPersonal = autoBrandingIsPersonal;
    }

    @Override
    public void realmSet$autoBrandingLogoUrl(String autoBrandingLogoUrl) {
        this.autoBrandingLogoUrl = autoBrandingLogoUrl;
    }

    @Override
    public void realmSet$autoBrandingStyleString(String autoBrandingStyleString) {
        this.autoBrandingStyleString = autoBrandingStyleString;
    }

    @Override
    public void realmSet$colors(String colors) {
        this.colors = colors;
    }

    @Override
    public void realmSet$current(boolean current) {
        this.current = current;
    }

    @Override
    public void realmSet$dataAvailable(boolean dataAvailable) {
        this.dataAvailable = dataAvailable;
    }

    @Override
    public void realmSet$defaultRemixJson(String defaultRemixJson) {
        this.defaultRemixJson = defaultRemixJson;
    }

    @Override
    public void realmSet$emailDomain(String emailDomain) {
        this.emailDomain = emailDomain;
    }

    @Override
    public void realmSet$featuredSection(LocalSectionData featuredSection) {
        this.featuredSection = featuredSection;
    }

    @Override
    public void realmSet$inactivated(boolean inactivated) {
        this.inactivated = inactivated;
    }

    @Override
    public void realmSet$industry(LocalIndustryData industry) {
        this.industry = industry;
    }

    @Override
    public void realmSet$inviteRefreshTime(Date inviteRefreshTime) {
        this.inviteRefreshTime = inviteRefreshTime;
    }

    @Override
    public void realmSet$isRefreshingScheduledPosts(boolean isRefreshingScheduledPosts) {
        this.isRefreshingScheduledPosts = isRefreshingScheduledPosts;
    }

    @Override
    public void realmSet$joinRequestRefreshTime(Date joinRequestRefreshTime) {
        this.joinRequestRefreshTime = joinRequestRefreshTime;
    }

    @Override
    public void realmSet$lastScheduledPostUpdatedAtTime(Date lastScheduledPostUpdatedAtTime) {
        this.lastScheduledPostUpdatedAtTime = lastScheduledPostUpdatedAtTime;
    }

    @Override
    public void realmSet$logoFileUrl(String logoFileUrl) {
        this.logoFileUrl = logoFileUrl;
    }

    @Override
    public void realmSet$memberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    @Override
    public void realmSet$memberRefreshTime(Date memberRefreshTime) {
        this.memberRefreshTime = memberRefreshTime;
    }

    @Override
    public void realmSet$minAppVersion_Android(int minAppVersion_Android) {
        this.minAppVersion_Android = minAppVersion_Android;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$packAndElementsRefreshTime(Date packAndElementsRefreshTime) {
        this.packAndElementsRefreshTime = packAndElementsRefreshTime;
    }

    @Override
    public void realmSet$packIds(String packIds) {
        this.packIds = packIds;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void realmSet$promoImageUrl(String promoImageUrl) {
        this.promoImageUrl = promoImageUrl;
    }

    @Override
    public void realmSet$refreshAt(Date refreshAt) {
        this.refreshAt = refreshAt;
    }

    @Override
    public void realmSet$refreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public void realmSet$refreshingStats(boolean refreshingStats) {
        this.refreshingStats = refreshingStats;
    }

    @Override
    public void realmSet$scheduledPostsRefreshTime(Date scheduledPostsRefreshTime) {
        this.scheduledPostsRefreshTime = scheduledPostsRefreshTime;
    }

    @Override
    public void realmSet$sections(RealmList sections) {
        this.sections = sections;
    }

    @Override
    public void realmSet$shareText(String shareText) {
        this.shareText = shareText;
    }

    @Override
    public void realmSet$statsRefreshTime(Date statsRefreshTime) {
        this.statsRefreshTime = statsRefreshTime;
    }

    @Override
    public void realmSet$stockPackIds(String stockPackIds) {
        this.stockPackIds = stockPackIds;
    }

    @Override
    public void realmSet$teamPackId(String teamPackId) {
        this.teamPackId = teamPackId;
    }

    @Override
    public void realmSet$teamSettings(LocalTeamSettingsData teamSettings) {
        this.teamSettings = teamSettings;
    }

    @Override
    public void realmSet$teamStats(RealmList teamStats) {
        this.teamStats = teamStats;
    }

    @Override
    public void realmSet$tint(String tint) {
        this.tint = tint;
    }

    @Override
    public void realmSet$topPerformingSocialPosts(RealmList topPerformingSocialPosts) {
        this.topPerformingSocialPosts = topPerformingSocialPosts;
    }

    @Override
    public void realmSet$usedStockElementsRefreshTime(Date usedStockElementsRefreshTime) {
        this.usedStockElementsRefreshTime = usedStockElementsRefreshTime;
    }

    @Override
    public void realmSet$usedStockObjects(RealmList usedStockObjects) {
        this.usedStockObjects = usedStockObjects;
    }

    @Override
    public void realmSet$userStats(RealmList userStats) {
        this.userStats = userStats;
    }

    @Override
    public void realmSet$website(String website) {
        this.website = website;
    }

    /**
     * Field adapter for updateTeamValue: get returns the current value so it can be restored
     * later, and set writes a new or restored value. set throws ClassCastException when it cannot
     * accept the value.
     */
    private interface PropertyFunctions {
        @Nullable
        Object get(@NonNull LocalTeamData localTeamData);
        void set(@NonNull LocalTeamData localTeamData, @Nullable Object value) throws ClassCastException;
    }
}
