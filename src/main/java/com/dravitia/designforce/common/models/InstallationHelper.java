/*
 * Collects the current user, the push sender id, the launch time and the locally stored team and
 * industry membership into the current Parse Installation, then saves it only when something
 * relevant differs or a save is forced. updateInstallation reads the Installation and runs each
 * field updater in a fixed order, opening a default Realm only around the two team updaters, and
 * ORs their change flags together. A background save is tried first; if it fails, the
 * Installation's fields are flattened into a parameter map and sent to the cloud function
 * 'updateInstallation'. The async variant runs the same path on a new thread.
 */
package com.dravitia.designforce.common.models;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import com.dravitia.designforce.App;
import com.dravitia.designforce.common.models.local.LocalIndustryData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.dravitia.designforce.utils.KDateUtils;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helper class for updating the Parse Installation, either on the calling thread or in a background thread
 */

public class InstallationHelper {

	private static final String TAG = "InstallationHelper";

	/**
	 * Field names written on the Installation; when the cloud fallback is used, pointer fields
	 * among them are renamed by toMap with an Id or Ids suffix.
	 */
	private static final String PARSE_KEY_LAST_LAUNCH = "lastLaunch";
	private static final String PARSE_KEY_USER = "user";
	private static final String PARSE_KEY_GCM_ID = "GCMSenderId";
	private static final String PARSE_KEY_CURRENT_TEAM = "currentTeam";
	private static final String PARSE_KEY_PART_OF_ENTERPRISE = "memberOfEnterpriseTeam";
	private static final String PARSE_KEY_PART_OF_NON_ENTERPRISE = "memberOfNonEnterpriseTeam";
	private static final String PARSE_KEY_TEAMS = "teams";
	private static final String PARSE_KEY_INDUSTRIES = "industries";
	private static final String PARSE_KEY_CURRENT_TEAM_INDUSTRY = "currentTeamIndustry";
	private static final String PARSE_KEY_CURRENT_TEAM_IS_ENTERPRISE = "currentTeamIsEnterprise";

	/**
	 * Class names for the pointer objects built with createWithoutData from locally stored object
	 * ids.
	 */
	private static final String PARSE_CLASS_TEAM = "Team";
	private static final String PARSE_CLASS_INDUSTRY = "Industry";


	/**
	 * Runs without forcing, so the Installation is saved only when an updater reports a change.
	 */
	public static void updateInstallationAsync() {
		updateInstallationAsync(false);
	}

	/**
	 * Runs the updaters on the calling thread; the save itself still happens in the background.
	 */
	public static void updateInstallation() {
		updateInstallation(false);
	}

    /**
     * Updates the Installation on a new thread and saves it if anything has changed or forceSave is set
	 * Will be saved if:
	 * 1.	User has changed
	 * 2.	GCM sender Id has changed
	 * 3.	The list of team ids has changed
	 * 4.	The current team has changed
	 * 5.	More than 1 minute has passed since the last stored launch date
     */
    public static void updateInstallationAsync(final boolean forceSave) {
        // A plain thread per call, so overlapping calls each read and write the same current
        // Installation.
        new Thread(new Runnable() {
            @Override
            public void run() {
				updateInstallation(forceSave);
            }
        }).start();
    }

	public static void updateInstallation(boolean forceSave) {
		final ParseInstallation installation = ParseInstallation.getCurrentInstallation();

		// Combined with |= rather than ||, so every updater still runs and writes its fields after
		// an earlier one has already reported a change.
		boolean hasChanged = updateInstallationDate(installation);
		hasChanged |= updateInstallationUser(installation);
		hasChanged |= updateGcm(installation);
		Realm realm = null;

        try {
			// The Realm is opened only for the two team updaters and is closed in finally even if
			// they throw.
			realm = Realm.getDefaultInstance();
			hasChanged |= updateInstallationCurrentTeam(installation, realm);
			hasChanged |= updateAllTeams(installation, realm);

        } finally {
			if (realm != null) {
				realm.close();
			}
        }

        // The Installation fields are written either way; only the save depends on the change
        // flags or forceSave.
        if (hasChanged || forceSave) {
            installation.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
					// The callback holds the same installation object, so the cloud fallback sends
					// the fields just written.
					if (e != null) {
						Log.w(TAG, "Failed to save the installation in the background. Will try the cloud function 'updateInstallation' instead.", e);
						updateInstallationInCloud(installation);
					}
                }
            });
        }
    }

	private static void updateInstallationInCloud(@NonNull ParseInstallation installation) {
		// The Installation's own object id is sent under 'installationObjectId' next to its field
		// values.
		Map<String, Object> parameters = toMap(installation, "installationObjectId");

		ParseCloud.callFunctionInBackground("updateInstallation", parameters)
        .continueWith(new Continuation<Object, Void>() {
            @Override
            public Void then(Task<Object> task) throws Exception {
                // Only failures are logged; the cloud function's result is not used.
                if (task.isFaulted()) {
                    Log.e(TAG, "Error saving the installation", task.getError());
                }
                return null;
            }
        });
	}

	/**
	 * Flattens a ParseObject into plain values: a pointer under key k becomes k+"Id" holding its
	 * object id, a collection holding at least one ParseObject becomes k+"Ids" holding those ids,
	 * and anything else is copied as is. For example currentTeam becomes currentTeamId and teams
	 * becomes teamsIds.
	 */
	@NonNull
	private static Map<String, Object> toMap(@NonNull ParseObject parseObject, @NonNull String objectIdKey) {
		Set<String> keys = parseObject.keySet();
		// One extra slot for the object id entry added next to the keys.
		Map<String, Object> map = new HashMap<>(keys.size() + 1);
		map.put(objectIdKey, parseObject.getObjectId());
		for (String key : keys) {
			Object value = parseObject.get(key);
			if (value instanceof ParseObject) {
				map.put(key + "Id", ((ParseObject)value).getObjectId());
			} else if (value instanceof Collection && containsParseObjects((Collection)value)) {
				// Items that are not ParseObjects are dropped, so a mixed collection keeps only
				// its ParseObject ids.
				Collection<String> ids = new ArrayList<>(((Collection) value).size());
				for (Object item : (Collection) value) {
					if (item instanceof ParseObject) {
						 ids.add(((ParseObject)item).getObjectId());
					}
				}
				map.put(key + "Ids", ids);
			} else {
				map.put(key, value);
			}
		}
		return map;
	}

	/**
	 * True as soon as one element is a ParseObject; an empty collection gives false and toMap
	 * copies it unchanged.
	 */
	private static boolean containsParseObjects(@NonNull Collection collection) {
		for (Object object : collection) {
			if (object instanceof ParseObject) {
				return true;
			}
		}
		return false;
	}

	private static boolean updateInstallationDate(@NonNull ParseInstallation installation) {
		Date oldLastLaunch = installation.getDate(PARSE_KEY_LAST_LAUNCH);
		// The new launch date is always written, but a relaunch within KDateUtils.getMinute() of
		// the stored one does not by itself count as a change.
		Date lastLaunch = new Date();
		installation.put(PARSE_KEY_LAST_LAUNCH, lastLaunch);

		return (oldLastLaunch == null) || (lastLaunch.getTime() - oldLastLaunch.getTime() > KDateUtils.getMinute());
	}

    private static boolean updateInstallationUser(@NonNull ParseInstallation installation) {
        boolean hasChanged = false;
        ParseUser oldInstallUser = installation.getParseUser(PARSE_KEY_USER);

        ParseUser currentUser = ParseUser.getCurrentUser();
        // Without a logged-in user the stored user is left as it is and no change is reported.
        if (currentUser != null) {
            installation.put(PARSE_KEY_USER, currentUser);
			hasChanged = hasChanged(currentUser, oldInstallUser);
        }

        return hasChanged;
    }

    private static boolean updateGcm(@NonNull ParseInstallation installation) {
		boolean hasChanged = false;
        String oldGcmSenderId = installation.getString(PARSE_KEY_GCM_ID);
        String gcmSenderId = getGcmSenderId();

        // Writes only when a sender id could be read and differs from the stored one; when no id
        // can be read, the old value stays.
        if (gcmSenderId != null && (oldGcmSenderId == null || !oldGcmSenderId.equals(gcmSenderId))) {
            installation.put(PARSE_KEY_GCM_ID, gcmSenderId);
			hasChanged = true;
        }

        return hasChanged;
    }

    /**
     * Reads the first GCM sender id from the application's manifest meta-data
     */
    @Nullable
    private static String getGcmSenderId() {
        String senderId = null;
        ApplicationInfo applicationInfo;
		try {
			applicationInfo = App.getContext().getPackageManager().getApplicationInfo(App.getContext().getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// When the package entry cannot be found, null is returned and the stored sender id is
			// kept.
			return senderId;
		}

        // The meta-data value may hold several ids after an 'id:' prefix; for example "id:A,B"
        // splits into ["A","B"] and "A" is returned.
        String gcmSenderIdsString = applicationInfo.metaData.getString("com.parse.push.gcm_sender_id");
		if (gcmSenderIdsString != null) {
            String[] gcmSenderIds = gcmSenderIdsString.replaceFirst("id:", "").split(",");
            // A value such as "," splits into zero parts, so the length check returns null instead
            // of indexing past the end.
            senderId = (gcmSenderIds.length == 0) ? null : gcmSenderIds[0];
        }

        return senderId;
    }

    /**
     * Replaces the Installation's current team with the locally stored current team
     * and returns whether the team has changed
     */
    private static boolean updateInstallationCurrentTeam(@NonNull ParseInstallation installation, @NonNull Realm realm) {
        ParseObject oldCurrentTeam = installation.getParseObject(PARSE_KEY_CURRENT_TEAM);
		LocalTeamData currentTeamLocalData = LocalTeamData.getCurrentTeam(realm);

		boolean hasChanged;
		if (currentTeamLocalData != null) {
			ParseObject currentTeam = ParseObject.createWithoutData(PARSE_CLASS_TEAM, currentTeamLocalData.getObjectId());
			// Only the team id feeds the change flag; the enterprise flag and the industry are
			// rewritten without affecting it.
			installation.put(PARSE_KEY_CURRENT_TEAM_IS_ENTERPRISE, LocalTeamData.isEnterprise(currentTeamLocalData));
			LocalIndustryData industryLocalData = currentTeamLocalData.getIndustry();
			if (industryLocalData != null) {
				ParseObject industry = ParseObject.createWithoutData(PARSE_CLASS_INDUSTRY, industryLocalData.getObjectId());
				installation.put(PARSE_KEY_CURRENT_TEAM_INDUSTRY, industry);
			} else {
				// Cleared so that a previous team's industry does not stay on the Installation.
				installation.remove(PARSE_KEY_CURRENT_TEAM_INDUSTRY);
			}
			installation.put(PARSE_KEY_CURRENT_TEAM, currentTeam);
			hasChanged = hasChanged(currentTeam, oldCurrentTeam);
		} else {
			// Remove the current team from the Installation
			installation.remove(PARSE_KEY_CURRENT_TEAM);
			// Counts as a change only if a team was stored before.
			hasChanged = oldCurrentTeam != null;
		}
        return hasChanged;
    }

    private static boolean updateAllTeams(@NonNull ParseInstallation installation, @NonNull Realm realm) {
		LocalUserData userLocalData = LocalUserData.getCurrentUser(realm);
		Collection<LocalTeamData> allTeamsLocalData;
		// No local user is treated as no teams, which empties the team and industry lists and sets
		// both membership flags to false.
		if (userLocalData == null) {
			allTeamsLocalData = new ArrayList<>(0);
		} else {
			allTeamsLocalData = userLocalData.getTeams();
		}

		List<ParseObject> allTeams = new ArrayList<>(allTeamsLocalData.size());
		// A HashSet merges industries shared by several teams, as far as their equals allows,
		// before pointers are built.
		Collection<LocalIndustryData> allIndustriesLocalData = new HashSet<>();
        boolean hasChanged = false;
		boolean partOfEnterpriseTeam = false;
		boolean partOfNonEnterpriseTeam = false;
		Collection<ParseObject> oldInstallTeams = installation.getList(PARSE_KEY_TEAMS);

		// First change check is on the counts: stored [A, B] against local [A, B, C] is a change
		// without any id lookup.
		hasChanged |= ((oldInstallTeams == null) ? 0 : oldInstallTeams.size()) != allTeamsLocalData.size();

		for (LocalTeamData teamLocalData : allTeamsLocalData) {

			LocalIndustryData industry = teamLocalData.getIndustry();
			if (industry != null) {
				allIndustriesLocalData.add(industry);
			}

			if (LocalTeamData.isEnterprise(teamLocalData)) {
				partOfEnterpriseTeam = true;
			} else {
				partOfNonEnterpriseTeam = true;
			}

			ParseObject team = ParseObject.createWithoutData(PARSE_CLASS_TEAM, teamLocalData.getObjectId());
			allTeams.add(team);
			// Second check: each local team id must appear in the stored list. With stored [A, B]
			// and local [A, C] the counts match but C is absent, so the lists have changed; once
			// the flag is true, later lookups are skipped.
			if (oldInstallTeams != null && !hasChanged) {
				hasChanged = !containsObjectId(oldInstallTeams, teamLocalData.getObjectId());
			}
		}
		installation.put(PARSE_KEY_TEAMS, allTeams);

		List<ParseObject> allIndustries = new ArrayList<>(allIndustriesLocalData.size());
		for (LocalIndustryData industry : allIndustriesLocalData) {
			ParseObject industryParse = ParseObject.createWithoutData(PARSE_CLASS_INDUSTRY, industry.getObjectId());
			allIndustries.add(industryParse);
		}
		installation.put(PARSE_KEY_INDUSTRIES, allIndustries);
		// Both flags can be true when the user has enterprise and non-enterprise teams; neither
		// one affects the change flag.
		installation.put(PARSE_KEY_PART_OF_ENTERPRISE, partOfEnterpriseTeam);
		installation.put(PARSE_KEY_PART_OF_NON_ENTERPRISE, partOfNonEnterpriseTeam);

        return hasChanged;
    }

    /**
     * Returns true if the old parse object is missing or has a different id than the current one
     */
    private static boolean hasChanged(@NonNull ParseObject current, @Nullable ParseObject old) {
		return (old == null) || !old.getObjectId().equals(current.getObjectId());
	}

	/**
	 * Linear scan by object id, run once per local team, so the cost grows with both list sizes.
	 */
	private static boolean containsObjectId(@NonNull Collection<ParseObject> parseObjects, @NonNull String objectId) {
		for (ParseObject parseObject : parseObjects) {
			if (parseObject.getObjectId().equals(objectId)) {
				return true;
			}
		}
		return false;
	}
}
