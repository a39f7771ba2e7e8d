/*
 * Builds analytics events and sends them to two back ends: typed or custom events to Crashlytics
 * Answers and map-shaped events to Keen. Each record method logs its Answers event, then starts
 * the Keen payload from getBaseMap, which gathers locale, session id, user, device, current team
 * and referrer data from the app Realm. Project events add getProjectMap, which parses the project
 * JSON and looks elements and packs up in a separate editor Realm. The Async variants run the
 * matching synchronous method on a new thread with its own Realm. Session timing is shared static
 * state: onPause stores elapsed seconds in preferences, and the next startSession reports that
 * stored length before starting a fresh session.
 */
package com.dravitia.designforce.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.AnswersEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.InviteEvent;
import com.crashlytics.android.answers.LoginEvent;
import com.crashlytics.android.answers.PurchaseEvent;
import com.crashlytics.android.answers.ShareEvent;
import com.crashlytics.android.answers.SignUpEvent;
import com.jalnovik.androidstudioeditor.data.database.ElementType;
import com.jalnovik.androidstudioeditor.data.database.ElementWrapper;
import com.jalnovik.androidstudioeditor.data.database.IElement;
import com.jalnovik.androidstudioeditor.data.database.IPack;
import com.jalnovik.androidstudioeditor.data.database.OSPackRLM;
import com.jalnovik.androidstudioeditor.data.database.PackWrapper;
import com.jalnovik.androidstudioeditor.data.database.RealmUtils;
import com.dravitia.designforce.App;
import com.dravitia.designforce.common.SocialAccountType;
import com.dravitia.designforce.common.models.local.LocalDataManager;
import com.dravitia.designforce.common.models.local.LocalIndustryData;
import com.dravitia.designforce.common.models.local.LocalProjectData;
import com.dravitia.designforce.common.models.local.LocalScheduledPostData;
import com.dravitia.designforce.common.models.local.LocalSocialAccountData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalTeamSettingsData;
import com.dravitia.designforce.common.models.local.LocalUserData;

import io.branch.referral.Branch;
import io.keen.client.android.AndroidKeenClientBuilder;
import io.keen.client.java.KeenClient;
import io.keen.client.java.KeenProject;
import io.realm.Realm;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KeenHelper {
    /**
     * Log tag used for the warnings in recordScheduledPost.
     */
    private static final String TAG = "KeenHelper";

    /**
     * Combined in initialize into the KeenProject that becomes the client's default, so events are
     * written without naming a project.
     */
    private static final String KEEN_PROJECT_ID = "YOUR_KEEN_PROJECT_ID";
    private static final String KEEN_WRITE_KEY = "YOUR_KEEN_WRITE_KEY";
    private static final String KEEN_READ_KEY = "YOUR_KEEN_READ_KEY";

    /**
     * Preferences key holding the last session's length in seconds; while it is present, that
     * session has not yet been reported.
     */
    private static final String PREFERENCES_ID_SESSION_LENGTH = "sessionLength";

    /**
     * Wall-clock milliseconds set by startSession and read by onPause to measure the session
     * length.
     */
    private static long sessionStartTime;
    /**
     * Generated when the class loads, so events recorded before the first startSession still carry
     * an id; startSession replaces it and every base map includes it.
     */
    private static String sessionId = UUID.randomUUID().toString();

    /**
     * Callback that getRealmAsync hands an open Realm; the Realm is closed as soon as handle
     * returns, so the handler must finish its reads inside the call.
     */
    private interface RealmHandler {
        void handle(@NonNull Realm realm);
    }


    /**
     * Checked before every Answers call; it returns true, so whether Answers is used depends only
     * on each method's own flags.
     */
    public static boolean shouldRecordAnswers() {
        return true;
    }

    /**
     * Builds and registers the Keen client only once; later calls see isInitialized and do
     * nothing. The record methods reach this instance through KeenClient.client().
     */
    public static void initialize(Context context) {
        if (!KeenClient.isInitialized()) {
            KeenClient client = new AndroidKeenClientBuilder(context).build();
            KeenProject project = new KeenProject(KEEN_PROJECT_ID, KEEN_WRITE_KEY, KEEN_READ_KEY);

            client.setDefaultProject(project);
            KeenClient.initialize(client);
        }
    }

    /**
     * recordLastSession must run before the id is replaced, so the AppSession event for the
     * previous session carries that session's id rather than the new one.
     */
    public static void startSession(@NonNull Realm realm, @NonNull Context context) {
        recordLastSession(realm, context);

        sessionId = UUID.randomUUID().toString();
        sessionStartTime = System.currentTimeMillis();
    }

    public static void onPause(@NonNull Context context) {
        // Whole seconds since startSession, truncated by integer division: 90,500 ms becomes 90.
        int sessionLength = (int) ((System.currentTimeMillis() - sessionStartTime) / 1000);

        SharedPreferences preferences = getSessionPreferences(context);

        SharedPreferences.Editor editor = preferences.edit();
        // Overwrites any earlier value, so after several pauses only the latest length, still
        // measured from the same start time, is kept.
        editor.putInt(PREFERENCES_ID_SESSION_LENGTH, sessionLength);
        editor.apply();
    }

    /**
     * Reports a pending session length, then removes the key so the same session is not reported
     * twice. contains is used instead of a default value so that a stored length of 0 is still
     * reported.
     */
    protected static void recordLastSession(@NonNull Realm realm, @NonNull Context context) {
        SharedPreferences preferences = getSessionPreferences(context);

        if (preferences.contains(PREFERENCES_ID_SESSION_LENGTH)) {
            int sessionLength = preferences.getInt(PREFERENCES_ID_SESSION_LENGTH, 0);
            recordSession(realm, sessionLength);

            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(PREFERENCES_ID_SESSION_LENGTH);
            editor.apply();
        }
    }

    /**
     * Private preference file shared by onPause and recordLastSession.
     */
    protected static SharedPreferences getSessionPreferences(@NonNull Context context) {
        return context.getSharedPreferences("Session", Context.MODE_PRIVATE);
    }

    /**
     * Unlike most record methods here, which call addEvent, the session event goes through
     * addEventAsync.
     */
    protected static void recordSession(@NonNull Realm realm, long sessionLength) {
        Map<String, Object> map = getBaseMap(realm);
        map.put("duration", sessionLength);

        KeenClient.client().addEventAsync("AppSession", map);
    }

    /**
     * The Realm needed for the base map is opened and closed on a background thread by
     * getRealmAsync.
     */
    public static void publishDesignAsync(@NonNull final String projectId) {
        getRealmAsync(new RealmHandler() {
            @Override
            public void handle(@NonNull Realm realm) {
                publishDesign(realm, projectId);
            }
        });
    }

    /**
     * Describes the project with LocalProjectData.toMap from the id alone rather than
     * getProjectMap, and sends no Answers event; it shares the Keen event name used by
     * recordPublish.
     */
    public static void publishDesign(@NonNull Realm realm, @NonNull String projectId) {
        Map<String, Object> map = getBaseMap(realm);
        map.put("project", LocalProjectData.toMap(projectId));

        KeenClient.client().addEventAsync("Publish Design", map);
    }

    /**
     * success is final so the anonymous handler can capture it for the background thread.
     */
    public static void recordLoginWithSuccessAsync(final boolean success) {
        getRealmAsync(new RealmHandler() {
            @Override
            public void handle(@NonNull Realm realm) {
                recordLoginWithSuccess(realm, success);
            }
        });
    }

    /**
     * Answers gets a LoginEvent with the success flag; Keen gets the same flag added to the base
     * map.
     */
    public static void recordLoginWithSuccess(@NonNull Realm realm, boolean success) {
        if (shouldRecordAnswers()) {
            Answers.getInstance().logLogin(new LoginEvent().putSuccess(success));
        }

        Map<String, Object> event = getBaseMap(realm);
        event.put("success", success);

        KeenClient.client().addEvent("Login", event);
    }

    public static void recordSignUpWithSuccessAsync(final boolean success) {
        getRealmAsync(new RealmHandler() {
            @Override
            public void handle(@NonNull Realm realm) {
                recordSignUpWithSuccess(realm, success);
            }
        });
    }

    /**
     * Same shape as the login event, with SignUpEvent and the Keen name "Sign Up".
     */
    public static void recordSignUpWithSuccess(@NonNull Realm realm, boolean success) {
        if (shouldRecordAnswers()) {
            Answers.getInstance().logSignUp(new SignUpEvent().putSuccess(success));
        }

        Map<String, Object> event = getBaseMap(realm);
        event.put("success", success);

        KeenClient.client().addEvent("Sign Up", event);
    }

    /**
     * Neither event carries anything beyond the base data.
     */
    public static void recordTeamCreation(@NonNull Realm realm) {
        if (shouldRecordAnswers()) {
            Answers.getInstance().logCustom(new CustomEvent("TeamCreation"));
        }

        Map<String, Object> event = getBaseMap(realm);
        KeenClient.client().addEvent("TeamCreation", event);
    }

    /**
     * Answers receives the method plus the caller's attributes; Keen receives the attributes
     * merged with the base map. A non-null attributes map is modified in place.
     */
    public static void recordInviteWithMethod(@NonNull Realm realm, @NonNull String method, @Nullable Map<String, Object> attributes) {
        if (shouldRecordAnswers()) {
            InviteEvent inviteEvent = new InviteEvent().putMethod(method);

            if (attributes != null) {
                addCustomAttributes(inviteEvent, attributes);
            }

            Answers.getInstance().logInvite(inviteEvent);
        }

        if (attributes == null) {
            attributes = new HashMap<>();
        }

        // Base entries are added after the caller's, so a caller key such as "user" or "sessionId"
        // is replaced by the base value.
        attributes.putAll(getBaseMap(realm));
        KeenClient.client().addEvent("Invite", attributes);
    }

    /**
     * Numbers and Strings keep their type; any other value is sent as its toString form, so
     * Boolean true becomes "true".
     */
    private static void addCustomAttributes(@NonNull AnswersEvent event, @NonNull Map<String, Object> attributes) {
        for (String key: attributes.keySet()) {
            Object value = attributes.get(key);
            if (value instanceof Number) {
                event.putCustomAttribute(key, (Number) value);
            }
            else if (value instanceof String) {
                event.putCustomAttribute(key, (String) value);
            }
            else {
                event.putCustomAttribute(key, value.toString());
            }
        }
    }

    public static void recordAskForBoost(@NonNull Realm realm, @NonNull String method, @NonNull LocalProjectData project) {
        if (shouldRecordAnswers()) {
            CustomEvent customEvent = new CustomEvent("AskedForBoost");
            customEvent.putCustomAttribute("method", method);

            Answers.getInstance().logCustom(customEvent);
        }

        Map<String, Object> event = getBaseMap(realm);
        event.put("project", getProjectMap(project));
        event.put("method", method);

        KeenClient.client().addEvent("AskedForBoost", event);
    }

    /**
     * Convenience overload for a share without a boost: boost is false and no boosted network is
     * recorded.
     */
    public static void recordShare(@NonNull Realm realm, @NonNull String network, boolean trackable, @NonNull LocalProjectData project) {
        recordShare(realm, network, trackable, false, null, project);
    }

    /**
     * Answers custom attributes carry the booleans as 1 or 0, while Keen receives real booleans.
     * isOwner is false when the project has no owner.
     */
    public static void recordShare(@NonNull Realm realm, @NonNull String destination, boolean trackable, boolean boost, @Nullable String boostedNetwork, @NonNull LocalProjectData project) {
        if (shouldRecordAnswers()) {
            ShareEvent shareEvent = new ShareEvent().putMethod(destination);
            shareEvent.putContentId(project.getObjectId());
            shareEvent.putCustomAttribute("trackable", trackable ? 1 : 0);
            shareEvent.putCustomAttribute("boost", boost ? 1 : 0);

            Answers.getInstance().logShare(shareEvent);
        }

        Map<String, Object> event = getBaseMap(realm);
        event.put("project", getProjectMap(project));
        LocalUserData owner = project.getOwner();
        event.put("isOwner", owner != null && owner.isCurrentUser());
        event.put("destination", destination);
        event.put("trackable", trackable);
        event.put("boost", boost);
        // The key is present only for boosted shares that name a network.
        if (boostedNetwork != null) {
            event.put("boostedNetwork", boostedNetwork);
        }

        KeenClient.client().addEvent("Share Design", event);
    }

    public static void recordPublish(@NonNull Realm realm, @NonNull LocalProjectData project) {
        if (shouldRecordAnswers()) {
            Answers.getInstance().logCustom(new CustomEvent("Publish Design"));
        }

        Map<String, Object> event = getBaseMap(realm);
        event.put("project", getProjectMap(project));

        KeenClient.client().addEvent("Publish Design", event);
    }

    /**
     * Reports only to Answers. The editor Realm is opened just to find the pack title and is
     * closed in finally even if the lookup throws; packName is left out when no pack matches the
     * id.
     */
    public static void recordPackView(@NonNull String packId, boolean isStock) {
        if (shouldRecordAnswers()) {
            CustomEvent customEvent = new CustomEvent("Stock Pack View");
            customEvent.putCustomAttribute("packId", packId);
            customEvent.putCustomAttribute("stock", isStock ? 1 : 0);

            Realm editorRealm = null;
            try {
                editorRealm = RealmUtils.getDefaultRealm();
                IPack pack = PackWrapper.getRealmPack(editorRealm, packId);
                if (pack != null) {
                    customEvent.putCustomAttribute("packName", pack.getTitle());
                }
            } finally {
                if (editorRealm != null) {
                    editorRealm.close();
                }
            }

            Answers.getInstance().logCustom(customEvent);
        }
    }

    /**
     * Background variant that resolves the pack by id before recording.
     */
    public static void recordPackAddedToTeamAsync(@NonNull final String packId) {
        getRealmAsync(new RealmHandler() {
            @Override
            public void handle(@NonNull Realm realm) {
                recordPackAddedToTeam(realm, packId);
            }
        });
    }

    /**
     * The overload is called inside the try so the pack is read while the editor Realm is still
     * open; it closes after the event is built.
     */
    protected static void recordPackAddedToTeam(@NonNull Realm realm, @NonNull String packId) {
        Realm editorRealm = null;
        try {
            editorRealm = RealmUtils.getDefaultRealm();
            IPack pack = PackWrapper.getRealmPack(editorRealm, packId);
            recordPackAddedToTeam(realm, pack);
        } finally {
            if (editorRealm != null) {
                editorRealm.close();
            }
        }
    }

    /**
     * Both back ends receive the same packId and packName; the Keen pair is merged into the base
     * map, whose keys do not overlap with them.
     */
    protected static void recordPackAddedToTeam(@NonNull Realm realm, @NonNull IPack pack) {
        if (shouldRecordAnswers()) {
            CustomEvent customEvent = new CustomEvent("Add Pack To Team");
            customEvent.putCustomAttribute("packId", pack.getObjectId());
            customEvent.putCustomAttribute("packName", pack.getTitle());

            Answers.getInstance().logCustom(customEvent);
        }

        Map<String, Object> customAttributes = new HashMap<>(2);
        customAttributes.put("packId", pack.getObjectId());
        customAttributes.put("packName", pack.getTitle());

        Map<String, Object> event = getBaseMap(realm);
        event.putAll(customAttributes);

        KeenClient.client().addEvent("Add Pack To Team", event);
    }

    public static void recordUnsupportedSVGElementsAsync(@NonNull final Collection<String> unsupportedSvgElementNames) {
        getRealmAsync(new RealmHandler() {
            @Override
            public void handle(@NonNull Realm realm) {
                recordUnsupportedSVGElements(realm, unsupportedSvgElementNames);
            }
        });
    }

    /**
     * The collection of element names is stored as is under "elements".
     */
    public static void recordUnsupportedSVGElements(@NonNull Realm realm, @NonNull Collection<String> unsupportedSvgElementNames) {
        Map<String, Object> event = getBaseMap(realm);
        event.put("elements", unsupportedSvgElementNames);

        KeenClient.client().addEvent("Unsupported SVG Elements", event);
    }

    /**
     * One event name is shared by both back ends; email is 1 or 0 for Answers and a boolean for
     * Keen.
     */
    public static void recordAskForHelpView(@NonNull Realm realm, boolean email) {
        String eventName = "Help With Assets View";
        if (shouldRecordAnswers()) {
            CustomEvent event = new CustomEvent(eventName);
            event.putCustomAttribute("email", email ? 1 : 0);

            Answers.getInstance().logCustom(event);
        }

        Map<String, Object> event = getBaseMap(realm);
        event.put("email", email);

        KeenClient.client().addEvent(eventName, event);
    }

    public static void recordUploadedElementAsync(@NonNull final String elementExtension, @NonNull final String source) {
        getRealmAsync(new RealmHandler() {
            @Override
            public void handle(@NonNull Realm realm) {
                recordUploadedElement(realm, elementExtension, source);
            }
        });
    }

    /**
     * The file extension is recorded under the key "elementType" in both back ends.
     */
    public static void recordUploadedElement(@NonNull Realm realm, @NonNull String elementExtension, @NonNull String source) {
        String eventName = "Uploaded Element";
        if (shouldRecordAnswers()) {
            CustomEvent event = new CustomEvent(eventName);
            event.putCustomAttribute("elementType", elementExtension);
            event.putCustomAttribute("source", source);

            Answers.getInstance().logCustom(event);
        }

        Map<String, Object> event = getBaseMap(realm);
        event.put("elementType", elementExtension);
        event.put("source", source);

        KeenClient.client().addEvent(eventName, event);
    }

    /**
     * getRealmAsync always supplies a Realm, so this path can report to Keen when reportToKeen is
     * set.
     */
    public static void recordEventWithNameAsync(@NonNull final String eventName, final Map<String, Object> data, final boolean reportToKeen, final boolean reportToAnswers) {
        getRealmAsync(new RealmHandler() {
            @Override
            public void handle(@NonNull Realm realm) {
                recordEventWithName(eventName, data, reportToKeen, reportToAnswers, realm);
            }
        });
    }

    /**
     * Each back end is gated separately. With a null realm only the Answers part can run, because
     * the base map needs a Realm. Caller data is merged after the base map, so a key such as
     * "sessionId" in data replaces the base value, unlike recordInviteWithMethod, where the base
     * wins.
     */
    public static void recordEventWithName(@NonNull String eventName, Map<String, Object> data, boolean reportToKeen, boolean reportToAnswers, @Nullable Realm realm) {
        if (shouldRecordAnswers() && reportToAnswers) {
            CustomEvent customEvent = new CustomEvent(eventName);
            addCustomAttributes(customEvent, data);
            Answers.getInstance().logCustom(customEvent);
        }
        if (reportToKeen && realm != null) {
            Map<String, Object> event = getBaseMap(realm);
            event.putAll(data);

            KeenClient.client().addEvent(eventName, event);
        }
    }

    public static void recordUpgradeView(@NonNull Realm realm, @NonNull String location) {
        String eventName = "Upgrade View";
        if (shouldRecordAnswers()) {
            CustomEvent customEvent = new CustomEvent(eventName);
            customEvent.putCustomAttribute("location", location);
            Answers.getInstance().logCustom(customEvent);
        }

        Map<String, Object> event = getBaseMap(realm);
        event.put("location", location);

        KeenClient.client().addEvent(eventName, event);
    }

    /**
     * Answers gets a PurchaseEvent marked unsuccessful with the reason and code as custom
     * attributes; Keen gets a separate "Failed Purchase" event.
     */
    public static void recordPurchaseFailed(@NonNull Realm realm, @NonNull String reason, @NonNull String productId, int errorCode) {
        if (shouldRecordAnswers()) {
            PurchaseEvent purchaseEvent = new PurchaseEvent();
            purchaseEvent.putSuccess(false);
            purchaseEvent.putItemId(productId);
            purchaseEvent.putCustomAttribute("reason", reason);
            purchaseEvent.putCustomAttribute("code", errorCode);

            Answers.getInstance().logPurchase(purchaseEvent);
        }

        Map<String, Object> event = getBaseMap(realm);
        event.put("reason", reason);
        event.put("code", errorCode);
        event.put("productId", productId);

        KeenClient.client().addEvent("Failed Purchase", event);
    }

    /**
     * The float is passed to new BigDecimal as its exact binary value widened to double, so 0.99f
     * is recorded as 0.9900000095367431640625. Keen gets the float itself.
     */
    public static void recordPurchase(@NonNull Realm realm, @NonNull String productId, float price) {
        if (shouldRecordAnswers()) {
            PurchaseEvent purchaseEvent = new PurchaseEvent();
            purchaseEvent.putItemPrice(new BigDecimal(price));
            purchaseEvent.putSuccess(true);
            purchaseEvent.putItemId(productId);

            Answers.getInstance().logPurchase(purchaseEvent);
        }

        Map<String, Object> event = getBaseMap(realm);
        event.put("price", price);
        event.put("productId", productId);
        // Branch is told about the purchase whatever shouldRecordAnswers returns, before the Keen
        // event is added.
        Branch.getInstance().userCompletedAction("purchase");

        KeenClient.client().addEvent("Purchase", event);
    }

    /**
     * The sentPhone flag is reported under the key "sentSMS" in both back ends.
     */
    public static void recordInviteToShare(@NonNull Realm realm, boolean sentEmail, boolean sentPhone, @NonNull LocalProjectData project) {
        if (shouldRecordAnswers()) {
            CustomEvent customEvent = new CustomEvent("InviteToShare");
            customEvent.putCustomAttribute("sentEmail", sentEmail ? 1 : 0);
            customEvent.putCustomAttribute("sentSMS", sentPhone ? 1 : 0);

            Answers.getInstance().logCustom(customEvent);
        }

        Map<String, Object> event = getBaseMap(realm);
        event.put("sentEmail", sentEmail);
        event.put("sentSMS", sentPhone);
        event.put("project", getProjectMap(project));

        KeenClient.client().addEvent("InviteToShare", event);
    }

    /**
     * Sets one flag per network present on the post. Networks that cannot be mapped, or that have
     * no case below, are logged and skipped, but they still count in accountCount.
     */
    public static void recordScheduledPost(@NonNull Realm realm, @NonNull LocalScheduledPostData scheduledPost, boolean created) {
        String eventName = "ScheduledPost";

        boolean facebook = false;
        boolean twitter = false;
        boolean instagram = false;
        boolean facebookPage = false;

        for (LocalSocialAccountData localSocialAccountData: scheduledPost.getSocialAccounts()) {
            SocialAccountType socialAccountType = SocialAccountType.toAccountType(localSocialAccountData.getNetwork());
            if (socialAccountType != null) {
                switch (socialAccountType) {
                    case FACEBOOK:
                        facebook = true;
                        break;
                    case FACEBOOK_PAGE:
                        facebookPage = true;
                        break;
                    case TWITTER:
                        twitter = true;
                        break;
                    case INSTAGRAM:
                        instagram = true;
                        break;
                    default:
                        Log.w(TAG, "Failed to handle the social account type " + localSocialAccountData.getNetwork());
                        break;
                }
            } else {
                Log.w(TAG, "Failed to get the social account type " + localSocialAccountData.getNetwork());
            }
        }

        long postMilliseconds = scheduledPost.getPostDate().getTime();
        long nowMilliseconds = new Date().getTime();
        // Whole days until the post by the device clock, truncated toward zero: 36 hours ahead is
        // 129,600,000 / 86,400,000 = 1, 12 hours past is 0, and 30 hours past is -1.
        int daysAway = (int) ((postMilliseconds - nowMilliseconds) / (24 * 60 * 60 * 1000));

        int accountCount = scheduledPost.getSocialAccounts().size();

        if (shouldRecordAnswers()) {
            CustomEvent customEvent = new CustomEvent(eventName);
            customEvent.putCustomAttribute("accountCount", accountCount);
            customEvent.putCustomAttribute("daysAway", daysAway);

            Answers.getInstance().logCustom(customEvent);
        }

        // Capacity matches the seven entries put below.
        Map<String, Object> schedulingData = new HashMap<>(7);
        schedulingData.put("daysAway", daysAway);
        schedulingData.put("accountCount", accountCount);
        schedulingData.put("twitter", twitter);
        schedulingData.put("facebook", facebook);
        schedulingData.put("facebookPage", facebookPage);
        schedulingData.put("instagram", instagram);
        schedulingData.put("created", created);

        Map<String, Object> event = getBaseMap(realm);
        event.put("schedulingData", schedulingData);

        // The project entry is added only when the scheduled post has a project.
        LocalProjectData project = scheduledPost.getProject();
        if (project != null) {
            event.put("project", getProjectMap(project));
        }

        KeenClient.client().addEvent(eventName, event);
    }

    /**
     * Uses the application context for the referrer lookup, so callers need to pass only a Realm.
     */
    private static Map<String, Object> getBaseMap(@NonNull Realm realm) {
        return getBaseMap(realm, App.getContext());
    }

    /**
     * Common fields of every Keen event. "team" is present only when a current team exists, and
     * deviceId is the hardware serial from Build.
     */
    private static Map<String, Object> getBaseMap(@NonNull Realm realm, @NonNull Context context) {
        HashMap<String, Object> baseMap = new HashMap<>();
        baseMap.put("locale", getLocaleMap());
        baseMap.put("sessionId", sessionId);
        baseMap.put("user", getUserMap(realm));
        baseMap.put("device", getDeviceMap());
        baseMap.put("deviceId", Build.SERIAL);

        Map<String, ?> teamMap = getTeamMap(realm);
        if (teamMap != null) {
            baseMap.put("team", teamMap);
        }

        baseMap.put("referrer", getReferrerMap(context));

        return baseMap;
    }

    private static Map<String, ?> getLocaleMap() {
        Map<String, Object> localeMap = new HashMap<>();
        Locale locale = Locale.getDefault();
        localeMap.put("country", locale.getCountry());
        // Raw offset from UTC in whole hours, ignoring daylight saving; integer division
        // truncates, so +5:30 (19,800,000 ms) gives 5.
        localeMap.put("timeZoneDiff", TimeZone.getDefault().getRawOffset() / 1000 / 60 / 60);
        localeMap.put("localeID", locale.toString());
        localeMap.put("language", locale.getLanguage());

        return localeMap;
    }

    /**
     * Without a current user the map holds only loggedIn=false; otherwise it holds the user's
     * fields plus loggedIn=true.
     */
    private static Map<String, ?> getUserMap(@NonNull Realm realm) {
        LocalUserData currentUser = LocalUserData.getCurrentUser(realm);
        Map<String, Object> userMap;
        if (currentUser == null) {
            userMap = new HashMap<>();
            userMap.put("loggedIn", false);
        } else {
            userMap = getUserMap(currentUser);
            userMap.put("loggedIn", true);
        }

        return userMap;
    }

    /**
     * Email and team count are added only when this user is the current user; other users, such as
     * a project owner, get just id and name.
     */
    private static Map<String, Object> getUserMap(@NonNull LocalUserData user) {
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("userId", user.getObjectId());
        userMap.put("name", user.getName());
        if (user.isCurrentUser()) {
            userMap.put("email", user.getEmail());
            userMap.put("numTeams", user.getTeams().size());
        }

        return userMap;
    }

    /**
     * The app and bundle versions are constants in this method, so they change only when edited
     * here.
     */
    private static Map<String, String> getDeviceMap() {
        Map<String, String> deviceMap = new HashMap<>();
        deviceMap.put("platform", String.format("%s %s", Build.MANUFACTURER, Build.MODEL));
        deviceMap.put("osVersion", Build.VERSION.RELEASE);
        deviceMap.put("type", "android");
        deviceMap.put("appVersion", "2.2");
        deviceMap.put("bundleVersion", String.valueOf(48));

        return deviceMap;
    }

    @Nullable
    private static Map<String, ?> getTeamMap(@NonNull Realm realm) {
        LocalTeamData localTeamData = LocalTeamData.getCurrentTeam(realm);
        Map<String, Object> teamMap;
        if (localTeamData != null) {
            teamMap = new HashMap<>();

            teamMap.put("teamId", localTeamData.getObjectId());
            teamMap.put("name", localTeamData.getName());
            teamMap.put("industry", getIndustryMap(localTeamData.getIndustry()));
            teamMap.put("enterprise", LocalTeamData.isEnterprise(localTeamData));
            teamMap.put("userPay", LocalTeamData.isUserPay(localTeamData));

            LocalTeamSettingsData teamSettingsData = localTeamData.getTeamSettings();
            if (teamSettingsData != null) {
                // paid_upgrade and upgraded are always opposites, and both are absent when the
                // team has no settings.
                boolean isPaid = LocalTeamSettingsData.isPaid(teamSettingsData);
                teamMap.put("paid_upgrade", isPaid);
                teamMap.put("upgraded", !isPaid);
            }

            // The team pack is looked up in the editor Realm, which is closed in finally; the
            // element count is added only when the pack is found.
            String teamPackId = localTeamData.getTeamPackId();
            Realm editorRealm = null;
            try {
                editorRealm = RealmUtils.getDefaultRealm();
                OSPackRLM pack = PackWrapper.getRealmPack(editorRealm, teamPackId);
                if (pack != null) {
                    teamMap.put("teamPackElementCount", pack.getElements().size());
                }
            } finally {
                if (editorRealm != null) {
                    editorRealm.close();
                }
            }
            teamMap.put("installedPackCount", LocalTeamData.getInstalledPackIds(localTeamData).length);
        } else {
            teamMap = null;
        }

        return teamMap;
    }

    @NonNull
    private static Map<String, Object> getIndustryMap(@Nullable LocalIndustryData localIndustryData) {
        if (localIndustryData == null) {
            return getIndustryMap("xS9nxag56Q", "Other");
        } else {
            return getIndustryMap(localIndustryData.getObjectId(), localIndustryData.getName());
        }
    }

    @NonNull
    private static Map<String, Object> getIndustryMap(@NonNull String objectId, @NonNull String name) {
        Map<String, Object> industryMap = new HashMap<>(2);
        industryMap.put("objectId", objectId);
        industryMap.put("name", name);
        return industryMap;
    }

    @NonNull
    private static Map<String, Object> getReferrerMap(@NonNull Context context) {
        Map<String, Object> referrerDictionary = new HashMap<>();
        Map<String, Object> branchParams = LocalDataManager.getBranchParams(context);
        if (branchParams == null) {
            referrerDictionary.put("referred", false);
        } else {
            referrerDictionary.put("params", clean(branchParams));
            referrerDictionary.put("referred", true);
        }

        return referrerDictionary;
    }

    @NonNull
    private static Map<String, Object> getProjectMap(@NonNull LocalProjectData project) {
        Map<String, Object> params = new HashMap<>();
        params.put("object_id", project.getObjectId());

        LocalUserData owner = project.getOwner();
        if (owner != null) {
            params.put("owner", getUserMap(owner));
        }

        String[] basedOn = LocalProjectData.getBasedOn(project);
        if (basedOn.length != 0) {
            params.put("origRemixedProjectId", basedOn[0]);
            params.put("lastRemixedProjectId", basedOn[basedOn.length - 1]);
            params.put("isRemix", true);
        } else {
            params.put("isRemix", false);
        }

        params.put("originalIds", basedOn);

        params.put("elementUsage", getElementsUsedMap(project));
        params.put("type", project.getProjectType());

        Map<String, Object> trackingData = LocalProjectData.getTrackingDataAsMap(project);
        if (trackingData != null) {
            params.putAll(trackingData);
        }

        return params;
    }

    @NonNull
    private static Map<String, Object> getElementsUsedMap(@NonNull LocalProjectData project) {
        Set<String> elementsUsed = new HashSet<>();
        Set<String> packsUsed = new HashSet<>();

        boolean fontUsed = false;
        boolean usedTeamPackElement = false;
        boolean usedPublicElement = false;
        boolean usedInstalledPackElement = false;
        int elementCount = 0;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(project.getJsonString());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        JSONArray overlays = null;
        if (jsonObject != null) {
            try {
                overlays = jsonObject.getJSONArray("overlays");
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }

        if (overlays != null) {
            // Counts every overlay, including ones skipped later because they cannot be read.
            elementCount = overlays.length();

            // The editor Realm is opened only when there are overlays to look up.
            if (elementCount != 0) {
                Realm editorRealm = null;
                try {
                    editorRealm = RealmUtils.getDefaultRealm();

                    for (int i = 0; i != elementCount; i++) {
                        try {
                            JSONObject item = overlays.getJSONObject(i);

                            String svgName = null;
                            try {
                                // getString throws when the key is missing, so svgName stays null
                                // and the overlay goes to the font branch.
                                svgName = item.getString("svgName");
                            } catch (JSONException exception) {
                                exception.printStackTrace();
                            }
                            if (svgName != null) {
                                elementsUsed.add(svgName);

                                // Looks the SVG name up as a SHAPE element; names with no match
                                // are still listed in elementsUsed but set no flags.
                                IElement element = ElementWrapper.getElement(editorRealm, svgName, ElementType.SHAPE);
                                if (element != null) {
                                    IPack pack = PackWrapper.getRealmPack(editorRealm, element.getPackId());
                                    if (pack != null) {
                                        packsUsed.add(pack.getTitle());
                                    }

                                    // The team-pack flag is set independently of the two flags
                                    // below, which exclude each other for a given element.
                                    if (element.isBrandrTeamElement()) {
                                        usedTeamPackElement = true;
                                    }

                                    if (element.isBrandr()) {
                                        usedInstalledPackElement = true;
                                    } else {
                                        usedPublicElement = true;
                                    }
                                }
                            } else {
                                // Overlays without an SVG are treated as text overlays
                                String fontName = null;
                                try {
                                    fontName = item.getString("font");
                                } catch (JSONException exception) {
                                    exception.printStackTrace();
                                }

                                if (fontName != null) {
                                    fontUsed = true;
                                    elementsUsed.add(fontName);
                                }
                            }
                        } catch (JSONException exception) {
                            // A malformed overlay is skipped and the loop moves to the next one.
                            exception.printStackTrace();
                        }
                    }
                } finally {
                    if (editorRealm != null) {
                        editorRealm.close();
                    }
                }
            }
        }

        // Capacity matches the seven keys put below.
        Map<String, Object> map = new HashMap<>(7);
        map.put("packs", packsUsed);
        map.put("elements", elementsUsed);
        map.put("usedFont", fontUsed);
        map.put("usedTeamPackElement", usedTeamPackElement);
        map.put("usedPublicElement", usedPublicElement);
        map.put("usedInstalledPackElement", usedInstalledPackElement);
        map.put("elementCount", elementCount);

        return map;
    }

    /**
     * Starts a new thread for each call and opens the Realm on that thread, because Realm
     * instances are confined to the thread that opened them; finally closes it even if the handler
     * throws.
     */
    private static void getRealmAsync(@NonNull final RealmHandler realmHandler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Realm realm = null;
                try {
                    realm = Realm.getDefaultInstance();
                    realmHandler.handle(realm);
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }
            }
        }).start();
    }

    @NonNull
    private static Map<String, Object> clean(@NonNull Map<String, Object> map) {
        Map<String, Object> cleanMap = new HashMap<>(map.size());

        for (String key: map.keySet()) {
            Object value = map.get(key);

            String cleanKey = trim(key, '$');
            cleanMap.put(cleanKey, value);
        }

        return cleanMap;
    }

    @NonNull
    private static String trim(@NonNull String string, char c) {
        int start = 0;
        int end = string.length();

        while (string.charAt(start) == c) {
            start++;
        }
        while (string.charAt(end - 1) == c) {
            end--;
        }

        return string.substring(start, end);
    }
}
