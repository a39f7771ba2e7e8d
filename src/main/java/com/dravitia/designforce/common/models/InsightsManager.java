/*
 * Keeps a list of insights cached in SharedPreferences, refreshes it from the Parse "Insights"
 * class, and picks a random insight of the day that lasts 24 hours. The singleton's constructor
 * first restores the cache, then starts a background query for objects updated after updatedDate;
 * the callback merges additions, updates and removals into the list, saves, and broadcasts a local
 * intent naming the outcome. The list is stored as the text of ArrayList.toString() over maps and
 * parsed back by hand, so it round-trips only while keys and values contain no "{", "=" or ", ".
 */
package com.dravitia.designforce.common.models;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;

import com.dravitia.designforce.App;
import com.dravitia.designforce.R;
import com.parse.FindCallback;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class InsightsManager {

    // Singleton Pattern
    private static InsightsManager insightsManager = null;

    /**
     * Lazily builds the instance on first call; building it also restores from prefs and starts a
     * server refresh. Creation is not synchronized.
     */
    public static InsightsManager singleton() {

        if (insightsManager == null) {
            insightsManager = new InsightsManager();
        }

        return insightsManager;
    }

    /**
     * The next singleton() call then builds a fresh instance that re-reads prefs and queries
     * again; a refresh already running still writes into the old instance and saves.
     */
    public static void destroy() {
        if (insightsManager != null) {
            insightsManager = null;
        }
    }

    /**
     * Cache format version: a stored version that differs makes restoreFromPrefs discard the
     * cache, and server insights with a higher "version" are skipped.
     */
    static int INSIGHT_VERSION = 1;

    // List of used variables


    private ArrayList<Insight> insights;
    /**
     * Current pick; null when the list was empty at pick time, when its id was not found on
     * restore, or after its server object went inactive.
     */
    private Insight dailyInsight;
    private int version;
    /**
     * Lower bound on updatedAt for server queries; Date(0) fetches everything.
     */
    private Date updatedDate;
    /**
     * Once this time passes, insightOfTheDay picks again; null also forces a pick.
     */
    private Date dailyInsightExpDate;

    /**
     * Order matters: the query reads updatedDate, and the callback writes into insights, both set
     * by restoreFromPrefs.
     */
    public InsightsManager() {
        restoreFromPrefs();
        refreshFromServer();
    }

    // restores the manager attributes that are saved on shared prefs
    void restoreFromPrefs() {
        SharedPreferences prefs = App.getContext().getSharedPreferences("Insights", Context.MODE_PRIVATE);
        // save() always writes true here, so false means nothing has been cached yet.
        boolean isSaved = prefs.getBoolean("saved", false);

        if (isSaved) {
            // A missing or unparseable string falls back to Date(0) inside dateFromString.
            this.updatedDate = dateFromString(prefs.getString("updatedDate", ""));

            String serializedInsightsArray = prefs.getString("insights", "");
            ArrayList<HashMap<String, String>> insightHashMaps = arrayListFromSerializedString(serializedInsightsArray);
            this.insights = new ArrayList<Insight>(insightHashMaps.size());

            for (HashMap<String, String> insightHashMap : insightHashMaps) {
                Insight insight = new Insight(insightHashMap);
                this.insights.add(insight);
            }

            String dailyInsightId = prefs.getString("dailyInsightId", null);
            if (dailyInsightId != null) {
                // Resolved only after the list is rebuilt, because it looks up by id; an id no
                // longer in the list leaves dailyInsight null.
                this.dailyInsight = this.insightWithObjectId(dailyInsightId);
            }


            String expDateString = prefs.getString("dailyInsightExpDate", null);
            if (expDateString != null)
                this.dailyInsightExpDate = dateFromString(expDateString);
            else
                this.dailyInsightExpDate = new Date(0);


            // The fallback is the field's current value, still 0 here, which differs from
            // INSIGHT_VERSION and so triggers a reset when the key is missing.
            this.version = prefs.getInt("version", this.version);

            // if we need to update to a newer version of InsightsManager empty the data and fetch fresh data from Server

            if (this.version != INSIGHT_VERSION) {
                // Overwrites everything restored above.
                emptyInit();
            }
        } else {
            this.emptyInit();

        }
    }

    // Creates an "empty" InsightsManager
    private void emptyInit() {
        // Date(0) makes the next refresh fetch every server insight, and the null expiry forces a
        // fresh daily pick.
        this.insights = new ArrayList<Insight>();
        this.dailyInsight = null;
        this.dailyInsightExpDate = null;
        this.version = INSIGHT_VERSION;
        this.updatedDate = new Date(0);
    }


    // converts a Date to a String on the format yyyy-MM-dd
    protected static String dateString(Date date) {
        // Only day precision survives, so a reloaded expiry moves back to midnight of its day in
        // the default time zone, ending the pick earlier than 24 hours after it was made.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    // converts a String on the format yyyy-MM-dd to a Date
    protected static Date dateFromString(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date theDate;
        try {
            theDate = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable input, including "", yields the epoch.
            theDate = new Date(0);
        }
        return theDate;
    }


    // parses the output of ArrayList<HashMap>.toString() back into a list of maps
    protected static ArrayList<HashMap<String, String>> arrayListFromSerializedString(String serializedString) {
        // E.g. "[{insight=a, objectId=x}, {insight=b, objectId=y}]" loses its brackets, then
        // splitting on "{" gives "", "insight=a, objectId=x}, " and "insight=b, objectId=y}". An
        // empty list "[]" splits to one empty piece and gives an empty result.
        String objects = serializedString.substring(1, serializedString.length() - 1);
        ArrayList<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();
        String[] split = objects.split("\\{");

        for (int i = 0; i < split.length; i++) {
            String hashMapString = split[i];
            // Skips the empty piece that comes before the first "{".
            if (hashMapString.length() != 0) {
                // every entry but the last one is followed by ", "
                String hashMapBody = hashMapString.endsWith(", ")
                        ? hashMapString.substring(0, hashMapString.length() - 2)
                        : hashMapString;
                // With the trailing ", " cut and "{" restored, each piece looks like "{insight=a,
                // objectId=x}" again.
                HashMap<String, String> hashMap = InsightsManager.insightHashMapFromString("{" + hashMapBody);
                result.add(hashMap);
            }
        }

        return result;
    }

    // parses the output of HashMap.toString() back into a map
    protected static HashMap<String, String> insightHashMapFromString(String hashMapString) {
        String stringObject = hashMapString.substring(1, hashMapString.length() - 1);
        HashMap<String, String> result = new HashMap<String, String>();
        // "insight=a, objectId=x" splits into "insight", "a, objectId" and "x"; middle pieces hold
        // one value followed by the next key.
        String[] split = stringObject.split("=");

        ArrayList<String> fixedSplit = new ArrayList<String>(split.length);

        for (String split1 : split) {
            // The last ", " separates the value from the next key, so "a, objectId" becomes "a"
            // and "objectId"; a value containing ", " keeps its earlier commas.
            int index = split1.lastIndexOf(", ");
            if (index > 0) {
                String value = split1.substring(0, index);
                String nextKey = split1.substring(index + 2, split1.length());
                fixedSplit.add(value);
                fixedSplit.add(nextKey);
            } else
                fixedSplit.add(split1);
        }


        // With an odd count, as from an "=" inside a value, get(i + 1) below throws
        // IndexOutOfBoundsException.
        assert (fixedSplit.size() % 2 == 0);

        for (int i = 0; i < fixedSplit.size(); i += 2) {
            String value = fixedSplit.get(i);
            String nextKey = fixedSplit.get(i + 1);
            // Even positions hold keys and odd positions hold their values, e.g. insight to a and
            // objectId to x.
            result.put(value, nextKey);
        }

        return result;
    }

    // Object Serialization to preferences

    // writes InsightsManager attributes to prefs, such as insights, updatedDate etc
    void save() {
        SharedPreferences prefs = App.getContext().getSharedPreferences("Insights", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Marks the cache as present for restoreFromPrefs.
        editor.putBoolean("saved", true);

        editor.putString("updatedDate", dateString(this.updatedDate));
        ArrayList<HashMap> insightHashMaps = new ArrayList<HashMap>();
        for (Insight insight : this.insights) {
            insightHashMaps.add(insight.toHashMap());
        }
        // Produces text like "[{insight=a, objectId=x}]", the form arrayListFromSerializedString
        // parses back.
        String serializedInsightsArray = insightHashMaps.toString();
        editor.putString("insights", serializedInsightsArray);

        // When null, the key is not written, so any earlier stored value remains.
        if (this.dailyInsight != null)
            editor.putString("dailyInsightId", this.dailyInsight.objectId);

        if (this.dailyInsightExpDate != null)
            editor.putString("dailyInsightExpDate", dateString(this.dailyInsightExpDate));

        editor.putInt("version", this.version);

        editor.commit();
    }

    // Refresh Insights Array from Parse.com, it use updatedAt field and does all the necessary List updates
    public void refreshFromServer() {

        ParseQuery<ParseObject> query = ParseQuery.getQuery("Insights");
        // At most 1000 objects per refresh.
        query.setLimit(1000);
        // Only objects changed after updatedDate come back; with Date(0) that is every object, up
        // to the limit.
        query.whereGreaterThan("updatedAt", this.updatedDate);
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> parseObjects, com.parse.ParseException e) {
                if (parseObjects != null && parseObjects.size() > 0) {
                    for (ParseObject parseObject : parseObjects) {
                        Insight insight = insightWithObjectId(parseObject.getObjectId());
                        // An unknown id is added when its version is accepted; a known id is
                        // either removed or updated below.
                        if (insight == null) {
                           /*TODO
                           * 1.- check if object is in range
                           * 2.- check if object is active
                           */
                            int insightVersion = parseObject.getInt("version");

                            // ignores any insight for a version above current application version
                            if (insightVersion <= INSIGHT_VERSION) {
                                insight = new Insight(parseObject);
                                insights.add(insight);
                            }

                        } else {
                            // Inactive objects clear the daily pick if it is this insight, so the
                            // next insightOfTheDay picks again. Insight does not override equals,
                            // so this compares identity, which matches because the list holds the
                            // same object.
                            boolean isActive = parseObject.getBoolean("active");
                            if (!isActive) {
                                if (insight.equals(dailyInsight))
                                    dailyInsight = null;

                                // removeInsight also saves, once for each removed insight.
                                removeInsight(insight);
                            } else {
                                // all checks passed so update
                                insight.updateWithParseObject(parseObject);
                            }
                        }

                    }

                    // Finally, save changes to shared prefs
                    save();

                    Context context = App.getContext();

                    // Listeners register with LocalBroadcastManager for the action named by this
                    // string resource.
                    Intent intent = new Intent(context.getString(R.string.notification_insights_updated));
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                } else {
                    Context context = App.getContext();

                    Intent intent;

                    // A null or empty result reports failure when e is set, and "unchanged"
                    // otherwise.
                    if (e != null) {
                        intent = new Intent(context.getString(R.string.notification_insights_update_from_server_failed));
                    } else {
                        intent = new Intent(context.getString(R.string.notification_insights_updated_unchanged_from_server));
                    }

                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            }
        });


    }

    // Adds an Insight object if it wasn't added previously
    public void addInsight(Insight insightToAdd) {

        // contains compares identity, so a different Insight object with the same objectId is
        // still added.
        if (insightToAdd != null && !insights.contains(insightToAdd)) {
            insights.add(insightToAdd);
            save();
        }
    }

    // removes an Insight object
    public void removeInsight(Insight insightToRemove) {

        if (insightToRemove != null) {
            // Removes by identity; an object not in the list changes nothing and skips the save.
            int index = insights.indexOf(insightToRemove);
            if (index >= 0) {
                insights.remove(index);
                save();
            }
        }

    }

    // given a ObjectId, returns the Insight which has it
    public Insight insightWithObjectId(String objectId) {
        for (Insight insight : insights) {
            // Linear scan; returns the first match in list order, or null.
            if (insight.objectId.equals(objectId)) {
                return insight;
            }
        }
        return null;
    }

    //Returns a random Insight
    protected Insight randomInsight() {
        // None before the first answer from the server (nextInt needs a bound of at least 1).
        if (insights.isEmpty())
            return null;
        Random rand = new Random();
        // nextInt(n) returns 0 to n - 1, e.g. any of 0, 1 or 2 for three insights.
        int index = rand.nextInt(insights.size());
        return insights.get(index);
    }

    // Returns The insight Of The Day: a random insight that is active for 24 hrs
    public Insight insightOfTheDay() {
        // Picks again when there is no expiry, no pick, or the expiry lies before now.
        if (this.dailyInsightExpDate == null || this.dailyInsight == null || this.dailyInsightExpDate.compareTo(new Date()) < 0) {
            this.dailyInsight = randomInsight();
            // 86400000 ms is 24 hours. An empty list still gets a 24-hour expiry, but the null
            // pick makes the next call try again.
            long tomorrowTime = new Date().getTime() + 86400000;
            this.dailyInsightExpDate = new Date(tomorrowTime);
            // Persists the pick's id and expiry so a restart keeps the same insight until it
            // expires, to day precision.
            save();
        }
        return this.dailyInsight;
    }
}
