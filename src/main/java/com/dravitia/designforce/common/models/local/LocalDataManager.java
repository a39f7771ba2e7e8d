/*
 * Moves locally cached data into a Realm database and keeps that database's schema current.
 * start() first installs a Realm configuration whose migration callback runs the numbered schema
 * steps in order. It then copies each pinned Parse class from the Parse local datastore into Realm
 * and unpins what was copied. Each copy goes through MigrateFoundToRealm, which writes one batch
 * in a single Realm transaction and reports the outcome through a bolts Task. The default Realm
 * configuration must be set before any copy runs, because every copy opens
 * Realm.getDefaultInstance(). The remaining static methods read a pinned Link object and its team,
 * and saved link parameters from shared preferences.
 */
package com.dravitia.designforce.common.models.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.dravitia.designforce.App;
import com.dravitia.designforce.utils.Log;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members; the Realm setup, the schema steps and the Parse-to-Realm copies share
 * no fields, only the default Realm configuration set in start().
 */
public class LocalDataManager {

    /**
     * The schema version must be one more than the highest case in migrateRealm. When adding a
     * step, bump LocalDataUtils.DATABASE_VERSION and append a matching case; otherwise Realm
     * will not run the new step on existing installs.
     */
    public static RealmConfiguration createDefaultRealm(Context context) {
        // The file name, schema version and module together define the on-disk database; the
        // module limits the schema to the classes LocalRealmModule registers.
        return new RealmConfiguration.Builder(context)
                .name("designforce.realm")
                .schemaVersion(LocalDataUtils.DATABASE_VERSION)
                .modules(new LocalRealmModule())
                .migration(new RealmMigration() {
                    @Override
                    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
                        // newVersion is ignored: migrateRealm starts at oldVersion and runs every
                        // step through the last case. For example, an oldVersion of 33 runs
                        // migrateFrom_version33, then 34, then 35.
                        migrateRealm(realm, oldVersion);
                    }
                })
                .build();
    }

    public static void start(@NonNull Context context) {
        RealmConfiguration realmConfiguration = createDefaultRealm(context);
        // Must come before setCurrentTeam and the copies, which open Realm.getDefaultInstance()
        // and so depend on this configuration being the default.
        setDefaultRealm(realmConfiguration);

        // Its Parse lookups run on this thread, so any legacy current team is moved into Realm,
        // and its section activities are copied, before the class-by-class copies are launched.
        setCurrentTeam();

        // Each call starts a background query and returns at once. The returned tasks are
        // discarded, so these copies may finish in any order and after start() has returned.
        migrateSections();
        migrateInvites();
        migrateProjects();
        migrateTeamJoin();
        migrateTeam();
        migrateUser();
        migrateStats();

        // Runs right after the copies are launched, not after they complete.
        resetRefreshing();
    }

    private static void migrateRealm(DynamicRealm realm, long oldVersion) {
        RealmSchema realmSchema = realm.getSchema();
        // Cases fall through so every later migration step runs as well.
        switch ((int)oldVersion) {
            // Case 0 is the oldest schema and only adds search indexes, so an oldVersion of 0 runs
            // all thirty-six steps. A version above 35 matches no case and runs nothing.
            case 0:
                migrateFrom_Realm_0_81(realmSchema);
            case 1:
                migrateFrom_version1(realmSchema);
            case 2:
                migrateFrom_version2(realmSchema);
            case 3:
                migrateFrom_version3(realmSchema);
            case 4:
                migrateFrom_version4(realmSchema);
            case 5:
                migrateFrom_version5(realmSchema);
            case 6:
                migrateFrom_version6(realmSchema);
            case 7:
                migrateFrom_version7(realmSchema);
            case 8:
                migrateFrom_version8(realmSchema);
            case 9:
                migrateFrom_version9(realmSchema);
            case 10:
                migrateFrom_version10(realmSchema);
            case 11:
                migrateFrom_version11(realmSchema);
            case 12:
                migrateFrom_version12(realmSchema);
            case 13:
                migrateFrom_version13(realmSchema);
            case 14:
                migrateFrom_version14(realmSchema);
            case 15:
                migrateFrom_version15(realmSchema);
            case 16:
                migrateFrom_version16(realmSchema);
            case 17:
                migrateFrom_version17(realmSchema);
            case 18:
                migrateFrom_version18(realmSchema);
            case 19:
                migrateFrom_version19(realmSchema);
            case 20:
                migrateFrom_version20(realmSchema);
            case 21:
                migrateFrom_version21(realmSchema);
            case 22:
                migrateFrom_version22(realmSchema);
            case 23:
                migrateFrom_version23(realmSchema);
            case 24:
                migrateFrom_version24(realmSchema);
            case 25:
                migrateFrom_version25(realmSchema);
            case 26:
                migrateFrom_version26(realmSchema);
            case 27:
                migrateFrom_version27(realmSchema);
            case 28:
                migrateFrom_version28(realmSchema);
            case 29:
                migrateFrom_version29(realmSchema);
            case 30:
                migrateFrom_version30(realmSchema);
            case 31:
                migrateFrom_version31(realmSchema);
            case 32:
                migrateFrom_version32(realmSchema);
            case 33:
                migrateFrom_version33(realmSchema);
            case 34:
                migrateFrom_version34(realmSchema);
            case 35:
                migrateFrom_version35(realmSchema);
        }
    }

    private static void migrateFrom_version1(@NonNull RealmSchema realm) {
        // Existing team rows get an empty string, because the two-argument addStringColumn fills
        // with "" and keeps the column non-null.
        addStringColumn(realm.get("LocalTeamData"), "teamPackId");
    }

    private static void migrateFrom_version2(@NonNull RealmSchema realm) {
        addStringColumn(realm.get("LocalTeamData"), "stockPackIds");
    }

    private static void migrateFrom_version3(@NonNull RealmSchema realm) {
        // Creates four tables in one step. Each new table is created before any field that links
        // to it, so every link field below has its target schema ready.
        RealmObjectSchema projectTable = realm.get("LocalProjectData");
        addStringColumn(projectTable, "caption");

        RealmObjectSchema userTable = realm.get("LocalUserData");

        RealmObjectSchema teamSettingsTable = createTableWithPrimaryKey(realm, "LocalTeamSettingsData", "id");
        addDateColumn(teamSettingsTable, "paidThroughDate");
        addDateColumn(teamSettingsTable, "updatedAt");
        teamSettingsTable.addRealmObjectField("payingUser", userTable);
        // Required Integer and Boolean fields are added without a transform. The new table has no
        // rows yet, so there are no values to fill.
        teamSettingsTable.addField("maxMemberCount", Integer.class, FieldAttribute.REQUIRED);
        teamSettingsTable.addField("enterprise", Boolean.class, FieldAttribute.REQUIRED);
        teamSettingsTable.addField("limitBoostPushToAdmin", Boolean.class, FieldAttribute.REQUIRED);
        teamSettingsTable.addField("userPay", Boolean.class, FieldAttribute.REQUIRED);
        teamSettingsTable.addField("privateStockContent", Boolean.class, FieldAttribute.REQUIRED);
        teamSettingsTable.addField("noTeamFeed", Boolean.class, FieldAttribute.REQUIRED);

        RealmObjectSchema teamTable = realm.get("LocalTeamData");
        // Adding the teamSettings link to the existing team table leaves existing team rows with
        // no settings object until one is written.
        teamTable.addRealmObjectField("teamSettings", teamSettingsTable);

        RealmObjectSchema socialTokenTable = createTableWithPrimaryKey(realm, "LocalSocialAccountTokenData", "id");
        addStringColumn(socialTokenTable, "token");
        addStringColumn(socialTokenTable, "tokenSecret");
        addStringColumn(socialTokenTable, "permissionsArrayString");
        addDateColumn(socialTokenTable, "expirationDate");
        addDateColumn(socialTokenTable, "updatedAt");
        addDateColumn(socialTokenTable, "syncTime");

        RealmObjectSchema socialAccountTable = createTableWithPrimaryKey(realm, "LocalSocialAccountData", "id");
        addStringColumn(socialAccountTable, "network");
        addStringColumn(socialAccountTable, "networkUserId");
        addStringColumn(socialAccountTable, "profileUrl");
        addStringColumn(socialAccountTable, "username");
        addStringColumn(socialAccountTable, "name");
        addStringColumn(socialAccountTable, "branderUserId");
        addDateColumn(socialAccountTable, "updatedAt");
        addDateColumn(socialAccountTable, "syncTime");
        socialAccountTable.addRealmObjectField("privateData", socialTokenTable);
        // subAccounts lists rows of the same table, so an account can contain other accounts;
        // Realm lets a class reference itself.
        socialAccountTable.addRealmListField("subAccounts", socialAccountTable);
        socialAccountTable.addField("active", Boolean.class, FieldAttribute.REQUIRED);

        RealmObjectSchema socialPostTable = createTableWithPrimaryKey(realm, "LocalSocialPostData", "id");
        addStringColumn(socialPostTable, "caption");
        addStringColumn(socialPostTable, "link");
        addStringColumn(socialPostTable, "postId");
        addDateColumn(socialPostTable, "syncTime");
        addDateColumn(socialPostTable, "updatedAt");
        // parent is likewise a link from a social post to another social post.
        socialPostTable.addRealmObjectField("parent", socialPostTable);
        socialPostTable.addRealmObjectField("project", projectTable);
        socialPostTable.addRealmObjectField("socialAccount", socialAccountTable);
        socialPostTable.addRealmObjectField("team", teamTable);
        socialPostTable.addRealmObjectField("user", userTable);
        socialPostTable.addField("commentCount", Integer.class, FieldAttribute.REQUIRED);
        socialPostTable.addField("engagementCount", Integer.class, FieldAttribute.REQUIRED);
        socialPostTable.addField("likeCount", Integer.class, FieldAttribute.REQUIRED);
        socialPostTable.addField("maximumReach", Integer.class, FieldAttribute.REQUIRED);
        socialPostTable.addField("repostCount", Integer.class, FieldAttribute.REQUIRED);
    }

    private static void migrateFrom_version4(@NonNull RealmSchema realm) {
        addStringColumn(realm.get("LocalTeamData"), "website");
    }

    private static void migrateFrom_version5(@NonNull RealmSchema realm) {
        RealmObjectSchema teamJoinTable = realm.get("LocalTeamJoinData");
        // Added without a transform, so existing join rows take the value Realm assigns to a newly
        // added required integer field.
        teamJoinTable.addField("shareCount", Integer.class, FieldAttribute.REQUIRED);
    }

    private static void migrateFrom_version6(@NonNull RealmSchema realm) {
        RealmObjectSchema socialPostTable = realm.get("LocalSocialPostData");
        // addDateColumn fills createdAt with the epoch. The next line then overwrites syncTime
        // with the epoch in every post, not only in new rows, because resetDateColumn transforms
        // the whole table.
        addDateColumn(socialPostTable, "createdAt");
        resetDateColumn(socialPostTable, "syncTime", new Date(0));
    }

    private static void migrateFrom_version7(@NonNull RealmSchema realm) {
        // The team link added to stats here is removed again in migrateFrom_version8. Teams keep
        // their separate userStats and teamStats lists of this class.
        RealmObjectSchema statsDataTable = createTableWithPrimaryKey(realm, "LocalStatsData", "id");
        addDateColumn(statsDataTable, "createdAt");
        addDateColumn(statsDataTable, "updatedAt");
        statsDataTable.addField("dayInt", Integer.class, FieldAttribute.REQUIRED);
        statsDataTable.addField("engagements", Integer.class, FieldAttribute.REQUIRED);
        statsDataTable.addField("maxReach", Integer.class, FieldAttribute.REQUIRED);
        statsDataTable.addField("shareCount", Integer.class, FieldAttribute.REQUIRED);

        RealmObjectSchema teamTable = realm.get("LocalTeamData");
        statsDataTable.addRealmObjectField("team", teamTable);
        teamTable.addRealmListField("userStats", statsDataTable);
        teamTable.addRealmListField("teamStats", statsDataTable);

        RealmObjectSchema projectTable = realm.get("LocalProjectData");
        // Projects get two single links to stats rows; migrateFrom_version21 later removes
        // userSocialStats and keeps teamSocialStats.
        projectTable.addRealmObjectField("teamSocialStats", statsDataTable);
        projectTable.addRealmObjectField("userSocialStats", statsDataTable);
    }

    private static void migrateFrom_version8(@NonNull RealmSchema realm) {
        RealmObjectSchema statsDataTable = realm.get("LocalStatsData");
        // Unlike safeRemoveColumn, removeField has no hasField guard, so the team field must exist
        // when this step runs.
        statsDataTable.removeField("team");
    }

    private static void migrateFrom_version9(@NonNull RealmSchema realm) {
        RealmObjectSchema socialPostsTable = realm.get("LocalSocialPostData");
        RealmObjectSchema teamTable = realm.get("LocalTeamData");
        // Teams get a list of social posts here; migrateFrom_version10 adds a list with the same
        // field name to users.
        teamTable.addRealmListField("topPerformingSocialPosts", socialPostsTable);
    }

    private static void migrateFrom_version10(@NonNull RealmSchema realm) {
        RealmObjectSchema socialPostsTable = realm.get("LocalSocialPostData");
        RealmObjectSchema userTable = realm.get("LocalUserData");
        userTable.addRealmListField("topPerformingSocialPosts", socialPostsTable);
    }

    private static void migrateFrom_version11(@NonNull RealmSchema realm) {
        RealmObjectSchema teamTable = realm.get("LocalTeamData");
        teamTable.addField("memberCount", Integer.class, FieldAttribute.REQUIRED);
    }

    private static void migrateFrom_version12(@NonNull RealmSchema realm) {
        RealmObjectSchema teamSettingsTable = realm.get("LocalTeamSettingsData");
        teamSettingsTable.addField("allowPersonalURL", Boolean.class, FieldAttribute.REQUIRED);
    }

    private static void migrateFrom_version13(@NonNull RealmSchema realm) {
        addStringColumn(realm.get("LocalTeamJoinData"), "website");
    }

    private static void migrateFrom_version14(@NonNull RealmSchema realm) {
        // Existing teams start with the epoch as their statsRefreshTime.
        addDateColumn(realm.get("LocalTeamData"), "statsRefreshTime");
    }

    private static void migrateFrom_version15(@NonNull RealmSchema realm) {
        RealmObjectSchema teamTable = realm.get("LocalTeamData");
        teamTable.addField("refreshingStats", Boolean.class, FieldAttribute.REQUIRED);
    }

    private static void migrateFrom_version16(@NonNull RealmSchema realm) {
        RealmObjectSchema teamTable = realm.get("LocalTeamData");
        // removeField is unguarded here too, so minAppVersion_iOS must already exist in the
        // on-disk team table.
        teamTable.removeField("minAppVersion_iOS");
    }

    private static void migrateFrom_version17(@NonNull RealmSchema realm) {
        addStringColumn(realm.get("LocalTeamData"), "promoImageUrl");
    }

    private static void migrateFrom_version18(@NonNull RealmSchema realm) {
        // Industry rows use objectId as their string primary key, unlike the id key of the tables
        // created in migrateFrom_version3.
        RealmObjectSchema industryTable = createTableWithPrimaryKey(realm, "LocalIndustryData", "objectId");
        addStringColumn(industryTable, "name");
        addStringColumn(industryTable, "promoImageUrl");
        addStringColumn(industryTable, "teamPackIds");
        addStringColumn(industryTable, "stockPackIds");
        addStringColumn(industryTable, "hashtags");
        industryTable.addField("enterprise", Boolean.class, FieldAttribute.REQUIRED);
        industryTable.addField("forcePacks", Boolean.class, FieldAttribute.REQUIRED);
        industryTable.addField("dataAvailable", Boolean.class, FieldAttribute.REQUIRED);
        addDateColumn(industryTable, "createdAt");
        addDateColumn(industryTable, "updatedAt");

        RealmObjectSchema teamTable = realm.get("LocalTeamData");
        teamTable.addRealmObjectField("industry", industryTable);
    }

    private static void migrateFrom_version19(@NonNull RealmSchema realm) {
        RealmObjectSchema teamSettingsTable = realm.get("LocalTeamSettingsData");
        teamSettingsTable.addField("priceTier", Integer.class, FieldAttribute.REQUIRED);
        // transactionId is added to both team settings and team joins. migrateFrom_version22 later
        // removes the team join copy.
        addStringColumn(teamSettingsTable, "transactionId");

        RealmObjectSchema teamJoinTable = realm.get("LocalTeamJoinData");
        addStringColumn(teamJoinTable, "transactionId");
    }

    private static void migrateFrom_version20(@NonNull RealmSchema realm) {
        RealmObjectSchema teamJoinTable = realm.get("LocalTeamJoinData");
        // Existing joins get the epoch as paidThroughDate.
        addDateColumn(teamJoinTable, "paidThroughDate");
    }

    private static void migrateFrom_version21(@NonNull RealmSchema realm) {
        RealmObjectSchema projectTable = realm.get("LocalProjectData");
        // Removes the userSocialStats link added in migrateFrom_version7; teamSocialStats stays.
        projectTable.removeField("userSocialStats");
    }

    private static void migrateFrom_version22(@NonNull RealmSchema realm) {
        RealmObjectSchema teamJoinTable = realm.get("LocalTeamJoinData");
        // safeRemoveColumn checks hasField first, so this step still runs when transactionId is
        // absent. productId then takes its place as a non-null empty string.
        safeRemoveColumn(teamJoinTable, "transactionId");
        addStringColumn(teamJoinTable, "productId");
    }

    private static void migrateFrom_version23(@NonNull RealmSchema realm) {
        RealmObjectSchema projectTable = realm.get("LocalProjectData");
        addStringColumn(projectTable, "trackingString");
    }

    private static void migrateFrom_version24(@NonNull RealmSchema realm) {
        RealmObjectSchema teamSettingsTable = realm.get("LocalTeamSettingsData");
        teamSettingsTable.addField("inviteToShareAllowed", Boolean.class, FieldAttribute.REQUIRED);
        teamSettingsTable.addField("inviteToShareForced", Boolean.class, FieldAttribute.REQUIRED);
    }

    private static void migrateFrom_version25(@NonNull RealmSchema realm) {
        // A scheduled post links to one user, one project and one team, plus a list of social
        // accounts.
        RealmObjectSchema scheduledPostTable = createTableWithPrimaryKey(realm, "LocalScheduledPostData", "objectId");

        RealmObjectSchema userTable = realm.get("LocalUserData");
        scheduledPostTable.addRealmObjectField("user", userTable);

        RealmObjectSchema projectTable = realm.get("LocalProjectData");
        scheduledPostTable.addRealmObjectField("project", projectTable);

        RealmObjectSchema teamTable = realm.get("LocalTeamData");
        scheduledPostTable.addRealmObjectField("team", teamTable);

        addDateColumn(scheduledPostTable, "postDate");

        RealmObjectSchema socialAccountsTable = realm.get("LocalSocialAccountData");
        scheduledPostTable.addRealmListField("socialAccounts", socialAccountsTable);

        scheduledPostTable.addField("deleted", Boolean.class, FieldAttribute.REQUIRED);

        addDateColumn(scheduledPostTable, "createdAt");
        addDateColumn(scheduledPostTable, "updatedAt");
        addDateColumn(scheduledPostTable, "refreshDate");

        // The same step also extends the team table, reusing the teamTable schema fetched above
        // for the link.
        addDateColumn(teamTable, "scheduledPostsRefreshTime");
        teamTable.addField("isRefreshingScheduledPosts", Boolean.class, FieldAttribute.REQUIRED);
        addDateColumn(teamTable, "lastScheduledPostUpdatedAtTime");
    }

    private static void migrateFrom_version26(@NonNull RealmSchema realm) {
        RealmObjectSchema teamSettingsTable = realm.get("LocalTeamSettingsData");
        teamSettingsTable.addField("showOnlyUsersScheduledPosts", Boolean.class, FieldAttribute.REQUIRED);
    }

    private static void migrateFrom_version27(@NonNull RealmSchema realm) {
        RealmObjectSchema projectTable = realm.get("LocalProjectData");
        addStringColumn(projectTable, "stockObjectId");
        addStringColumn(projectTable, "projectType");
        addStringColumn(projectTable, "feedCaption");
        // addIntColumn fills every existing project with 1024 for both width and height. The
        // Integer fields added elsewhere with a plain addField get no explicit value.
        addIntColumn(projectTable, "imageWidth", 1024);
        addIntColumn(projectTable, "imageHeight", 1024);
    }

    private static void migrateFrom_version28(@NonNull RealmSchema realm) {
        // Keyed by the project's object id, so the table holds at most one used-stock row per
        // project.
        RealmObjectSchema usedStockTable = createTableWithPrimaryKey(realm, "LocalUsedStockData", "projectObjectId");
        addStringColumn(usedStockTable, "stockObjectId");
        addStringColumn(usedStockTable, "userObjectId");
        addDateColumn(usedStockTable, "createdTime");

        RealmObjectSchema teamTable = realm.get("LocalTeamData");
        teamTable.addRealmListField("usedStockObjects", usedStockTable);
        addDateColumn(teamTable, "usedStockElementsRefreshTime");
    }

    private static void migrateFrom_version29(@NonNull RealmSchema realm) {
        RealmObjectSchema projectTable = realm.get("LocalProjectData");
        addStringColumn(projectTable, "shortLinkUrlString");
    }

    private static void migrateFrom_version30(@NonNull RealmSchema realm) {
        RealmObjectSchema teamTable = realm.get("LocalTeamData");
        addStringColumn(teamTable, "phoneNumber");
    }

    private static void migrateFrom_version31(@NonNull RealmSchema realm) {
        RealmObjectSchema teamJoinTable = realm.get("LocalTeamJoinData");
        addStringColumn(teamJoinTable, "phoneNumber");
    }

    private static void migrateFrom_version32(@NonNull RealmSchema realm) {
        RealmObjectSchema teamTable = realm.get("LocalTeamData");
        // Uses the default-value overload, so existing teams get "light" rather than an empty
        // string.
        addStringColumn(teamTable, "autoBrandingStyleString", "light");
        teamTable.addField("autoBrandingIsPersonal", Boolean.class, FieldAttribute.REQUIRED);
        addStringColumn(teamTable, "autoBrandingLogoUrl");
    }

    private static void migrateFrom_version33(@NonNull RealmSchema realm) {
        RealmObjectSchema industryTable = realm.get("LocalIndustryData");
        addStringColumn(industryTable, "mappedIndustryObjectId");
        industryTable.addField("publiclyAvailable", Boolean.class, FieldAttribute.REQUIRED);
    }

    private static void migrateFrom_version34(RealmSchema realm) {
        RealmObjectSchema teamSettingsTable = realm.get("LocalTeamSettingsData");
        teamSettingsTable.addField("showAllTeamMembers", Boolean.class, FieldAttribute.REQUIRED);

        RealmObjectSchema industryTable = realm.get("LocalIndustryData");
        // dataAvailable was added in migrateFrom_version18. The guarded removal lets this step go
        // on if the column is already gone.
        safeRemoveColumn(industryTable, "dataAvailable");
        industryTable.addField("priceTier", Integer.class, FieldAttribute.REQUIRED);
        industryTable.addField("userPay", Boolean.class, FieldAttribute.REQUIRED);
        industryTable.addField("limitBoostToPushToAdmin", Boolean.class, FieldAttribute.REQUIRED);
        industryTable.addField("noTeamFeed", Boolean.class, FieldAttribute.REQUIRED);
        industryTable.addField("showAllTeamMembers", Boolean.class, FieldAttribute.REQUIRED);
        industryTable.addField("allowPersonalURL", Boolean.class, FieldAttribute.REQUIRED);
        industryTable.addField("allowInviteToShare", Boolean.class, FieldAttribute.REQUIRED);
        industryTable.addField("forceInviteToShare", Boolean.class, FieldAttribute.REQUIRED);
        industryTable.addField("showOnlyUsersScheduledPosts", Boolean.class, FieldAttribute.REQUIRED);
        industryTable.addField("usedStockContentIsLimitedToUser", Boolean.class, FieldAttribute.REQUIRED);
        addStringColumn(industryTable, "customUpgradeWebpage");
    }

    private static void migrateFrom_version35(@NonNull RealmSchema realm) {
        RealmObjectSchema projectTable = realm.get("LocalProjectData");
        // Last step, reached by case 35.
        projectTable.addField("autoBrandingAdded", Boolean.class, FieldAttribute.REQUIRED);
    }

    private static RealmObjectSchema createTableWithPrimaryKey(@NonNull RealmSchema realmSchema,
                                                        @NonNull String tableName,
                                                        @NonNull String primaryKeyName) {
        // RealmSchema.create adds the class with no fields. The key column is added straight away,
        // so every table made here has its key before any other column.
        RealmObjectSchema table = realmSchema.create(tableName);
        addPrimaryKey(table, primaryKeyName);
        return table;
    }

    private static void addPrimaryKey(@NonNull RealmObjectSchema table,
                                      @NonNull String primaryKeyName) {
        // Key columns are String and non-null. The transform would fill existing rows with "", but
        // the tables created here are new and have none.
        addStringColumn(table, primaryKeyName, FieldAttribute.PRIMARY_KEY);
    }

    private static void addStringColumn(@NonNull RealmObjectSchema table,
                                        @NonNull String columnName) {
        // Most string columns go through here: required, with "" for existing rows.
        addStringColumn(table, columnName, FieldAttribute.REQUIRED);
    }

    private static void addStringColumn(@NonNull RealmObjectSchema table,
                                        @NonNull String columnName,
                                        @NonNull FieldAttribute attribute) {
        // Passes "" as the default, so primary key columns get the same empty fill as plain
        // required ones.
        addStringColumn(table, columnName, "", attribute);
    }

    private static void addStringColumn(@NonNull RealmObjectSchema table,
                                        @NonNull String columnName,
                                        @NonNull String defaultValue) {
        // Lets a step give existing rows a chosen text while keeping the column required.
        addStringColumn(table, columnName, defaultValue, FieldAttribute.REQUIRED);
    }

    private static void addStringColumn(@NonNull RealmObjectSchema table,
                                        @NonNull String columnName,
                                        @NonNull String defaultValue,
                                        @Nullable FieldAttribute attribute) {
        // The transform writes defaultValue into every row present at this point, so existing rows
        // hold defaultValue rather than Realm's own initial value.
        table.addField(columnName, String.class, attribute)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setString(columnName, defaultValue);
                    }
                });
        // Nullability is then set to match the attribute: non-null for REQUIRED or PRIMARY_KEY,
        // nullable for any other attribute, including null.
        safeSetNullable(table, columnName, attribute);
    }

    private static void safeSetNullable(@NonNull RealmObjectSchema table,
                                        @NonNull String columnName,
                                        FieldAttribute attribute) {
        // For example, FieldAttribute.INDEXED gives nullable true, while REQUIRED or PRIMARY_KEY
        // gives false.
        safeSetNullable(table, columnName,
                attribute != FieldAttribute.REQUIRED && attribute != FieldAttribute.PRIMARY_KEY);
    }

    private static void safeSetNullable(@NonNull RealmObjectSchema table,
                                        @NonNull String columnName,
                                        boolean nullable) {
        // setNullable is called only when the current state differs, because addField may already
        // have produced the wanted nullability.
        if (table.isNullable(columnName) != nullable) {
            table.setNullable(columnName, nullable);
        }
    }

    private static void addIntColumn(@NonNull RealmObjectSchema table,
                                     @NonNull String columnName,
                                     long initialValue) {
        // The column is required, and the transform writes initialValue into every existing row;
        // setLong writes Integer fields as well as wider ones.
        table.addField(columnName, Integer.class, FieldAttribute.REQUIRED)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setLong(columnName, initialValue);
                    }
                });
    }

    private static void addDateColumn(@NonNull RealmObjectSchema table,
                                      @NonNull String columnName) {
        // new Date(0) is the epoch; every date column starts with it unless a caller passes
        // another date.
        addDateColumn(table, columnName, new Date(0));
    }

    private static void addDateColumn(@NonNull RealmObjectSchema table,
                                      @NonNull String columnName,
                                      @NonNull Date initialDate) {
        // The field is added as non-null first, then every row is set to initialDate, so no row
        // keeps Realm's initial date.
        table.addField(columnName, Date.class, FieldAttribute.REQUIRED);
        resetDateColumn(table, columnName, initialDate);
    }

    private static void safeRemoveColumn(@NonNull RealmObjectSchema table,
                                         @NonNull String columnName) {
        // The hasField check lets a step remove a column that may or may not exist without
        // failing.
        if (table.hasField(columnName)) {
            table.removeField(columnName);
        }
    }

    private static void resetDateColumn(@NonNull RealmObjectSchema table,
                                         @NonNull String columnName,
                                         @NonNull Date newDate) {
        // Overwrites the column in every row of the table, so it can reset existing data as well
        // as fill a new column.
        table.transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                obj.setDate(columnName, newDate);
            }
        });
    }

    private static void migrateFrom_Realm_0_81(RealmSchema realm) {
        // The case 0 step: it only adds indexes on the primaryKey column of two feed tables.
        addSearchIndex(realm, "LocalFeedData");
        addSearchIndex(realm, "LocalFeedProjectData");
    }


    private static void addSearchIndex(@NonNull RealmSchema realm, @NonNull String tableClassName) {
        // Uses the column named primaryKey.
        addSearchIndex(realm, tableClassName, "primaryKey");
    }

    private static void addSearchIndex(@NonNull RealmSchema realm,
                                       @NonNull String tableClassName,
                                       @NonNull String columnName) {
        RealmObjectSchema table = realm.get(tableClassName);
        // The table and the column must already exist in the schema at this point.
        table.addIndex(columnName);
    }


    private static void setDefaultRealm(RealmConfiguration realmConfiguration) {
        // From here on, Realm.getDefaultInstance() anywhere in the app opens this configuration.
        Realm.setDefaultConfiguration(realmConfiguration);
    }

    @Nullable
    public static ParseObject getCurrentLink() {
        // Reads only the Parse local datastore. The include calls load the industry, the team with
        // its settings, and the referrer along with the link.
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Link");
        query.fromLocalDatastore();
        query.include("industry");
        query.include("team.teamSettings");
        query.include("referrer");
        try {
            // count() and getFirst() each run the query. Checking the count first returns null
            // when nothing matches, where getFirst alone would throw.
            if (query.count() != 0) {
                return query.getFirst();
            }
        } catch (ParseException e) {
            // Any ParseException is printed and the method returns null.
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    public static ParseObject getCurrentLinkTeam() {
        ParseObject link = getCurrentLink();
        // Each call runs getCurrentLink again, so the local queries are repeated on every call.
        return link != null ? link.getParseObject("team") : null;
    }

    @Nullable
    public static ParseObject getCurrentLinkTeamSettings() {
        ParseObject link = getCurrentLink();
        if (link != null) {
            ParseObject team = link.getParseObject("team");
            if (team != null) {
                // Null when the link has no team or the team has no settings.
                return team.getParseObject("teamSettings");
            }
        }
        return null;
    }

    public static void deleteAllJoinInviteAndRequest() {
        try {
            // Unpins every object pinned under the label "link". A failure is only printed, so
            // callers cannot tell it happened.
            ParseObject.unpinAll("link");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    public static Map<String, Object> getBranchParams(@NonNull Context context) {
        // A missing preference reads as "", which gives null instead of a parse attempt.
        String branchParameters = context.getSharedPreferences("branchPrefs", Context.MODE_PRIVATE)
                .getString("firstBranchParameters", "");
        return branchParameters.length() != 0 ? LocalDataUtils.toMapFromJSONString(branchParameters) : null;
    }

    protected static Task<Boolean> setCurrentTeam() {
        // "currentTeam" holds a team id from the Parse-based store. When it is present, that team
        // is moved into Realm once and the key is cleared.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        String currentTeamId = sharedPreferences.getString("currentTeam", null);

        if (currentTeamId != null ) {
            ParseObject team;
            try {
                // A blocking lookup by object id, run on the calling thread.
                team = ParseQuery.getQuery("Team")
                        .fromLocalDatastore()
                        .get(currentTeamId);
            } catch (ParseException e) {
                // On failure the team counts as missing and the preference stays set, so the next
                // start tries the move again.
                Log.e("Could not get team " + currentTeamId, e);
                team = null;
            }

            if (team != null) {
                // pin copies the team into Realm and returns the id that setAsCurrent receives.
                String teamId = LocalTeamData.pin(team);
                // The completion source is passed to setAsCurrent, so the task returned below
                // resolves only when that call completes the source.
                Task<Boolean>.TaskCompletionSource taskCompletionSource = Task.create();
                LocalTeamDataManager.setAsCurrent(teamId, taskCompletionSource);
                // Called after setAsCurrent has returned, so the featured feed id that
                // migrateSectionActivities reads is taken after that call.
                migrateSectionActivities();

                try {
                    // The Parse copy is unpinned only after the Realm copy exists; an unpin
                    // failure is printed and ignored.
                    team.unpin();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Putting null removes the key, so this branch runs at most once per successful
                // move. apply() writes the change asynchronously.
                editor.putString("currentTeam", null);
                editor.apply();

                return taskCompletionSource.getTask();
            }
        }

        // With no legacy team to move, the task is already complete and tells whether Realm has a
        // current team id.
        return Task.forResult(LocalTeamData.getCurrentTeamId() != null);
    }

    /**
     * Unlike the other moves, this queries the local datastore on the calling thread and blocks
     * while it runs. A failed query returns an errored task and leaves the rest of start()
     * unaffected.
     */
    protected static Task<Boolean> migrateSectionActivities() {
        List<ParseObject> sectionActivities;
        try {
            sectionActivities = ParseQuery.getQuery("SectionActivity").fromLocalDatastore().find();
        } catch (ParseException e) {
            Log.e("Failed to migrate the section activities.", e);
            return Task.forError(e);
        }

        // The callback keeps state for the whole batch: the featured feed is looked up once and
        // reused for every activity.
        MigrateFoundToRealm migrateFoundToRealm = new MigrateFoundToRealm() {
            @Nullable
            LocalFeedData sectionFeed;
            // The id is read when this callback object is built, before any transaction opens.
            final long sectionFeedId = LocalTeamDataManager.getCurrentFeaturedFeedId();

            @Override
            protected boolean migrate(Realm realm, ParseObject parseObject) {
                // If the id finds no feed, every activity returns false and stays pinned for a
                // later run.
                if (sectionFeed == null) {
                    sectionFeed = LocalFeedData.get(realm, sectionFeedId);
                    if (sectionFeed == null) {
                        return false;
                    }
                }

                // Follows activity to project to team. Any exception along the way is logged and
                // leaves teamId null.
                String teamId = null;
                try {
                    ParseObject projectObject = parseObject.getParseObject("project");
                    if (projectObject != null) {
                        ParseObject teamObject = projectObject.getParseObject("team");
                        if (teamObject != null) {
                            teamId = teamObject.getObjectId();
                        }
                    }
                } catch (Exception e) {
                    Log.w("Error getting the team for a section activity.", e);
                }

                // Activities whose team differs from the feed's team, or whose team could not be
                // found, are not written but still return true, so they are unpinned without a
                // Realm copy.
                if (teamId != null) {
                    LocalTeamData localTeamData = sectionFeed.getTeam();
                    if (localTeamData != null) {
                        if (localTeamData.getObjectId().equals(teamId)) {
                            LocalFeedData.updateFeedItem(realm, sectionFeed, parseObject);
                        }
                    }
                }

                return true;
            }
        };
        // done is called directly with the list already fetched, so the Realm write happens on
        // this thread. With an empty list the task is never resolved.
        migrateFoundToRealm.done(sectionActivities, null);
        return migrateFoundToRealm.getTask();
    }

    protected static Task<Boolean> migrate(String parseClassName, MigrateFoundToRealm migrateFoundToRealm) {
        // findInBackground runs the query off the calling thread and hands the result to the
        // callback's done, which resolves the task returned here.
        ParseQuery.getQuery(parseClassName)
                  .fromLocalDatastore()
                  .findInBackground(migrateFoundToRealm);
        return migrateFoundToRealm.getTask();
    }

    protected static Task<Boolean> migrateSections() {
        return migrate("Section", new MigrateFoundToRealm() {
            @Override
            protected boolean migrate(Realm realm, ParseObject parseObject) {
                // Sections whose Realm copy does not report data available stay pinned for the
                // next start.
                return LocalSectionData.update(realm, parseObject).isDataAvailable();
            }
        });
    }

    protected static Task<Boolean> migrateInvites() {
        return migrate("Invite", new MigrateFoundToRealm() {
            @Override
            protected boolean migrate(Realm realm, ParseObject parseObject) {
                // Invites always count as copied, so every invite found is unpinned once the batch
                // commits.
                LocalInviteData.update(realm, parseObject);
                return true;
            }
        });
    }

    protected static Task<Boolean> migrateProjects() {
        return migrate("DFProject", new MigrateFoundToRealm() {
            @Override
            protected boolean migrate(Realm realm, ParseObject parseObject) {
                // Projects are unpinned only when their Realm copy reports data available.
                return LocalProjectData.update(realm, parseObject).isDataAvailable();
            }
        });
    }

    protected static Task<Boolean> migrateTeamJoin() {
        return migrate("TeamJoin", new MigrateFoundToRealm() {
            @Override
            protected boolean migrate(Realm realm, ParseObject parseObject) {
                // Team joins always count as copied, like invites.
                LocalTeamJoinData.update(realm, parseObject);
                return true;
            }
        });
    }

    protected static Task<Boolean> migrateTeam() {
        return migrate("Team", new MigrateFoundToRealm() {
            @Override
            protected boolean migrate(Realm realm, ParseObject parseObject) {
                // Teams whose Realm copy lacks available data stay pinned and are retried on the
                // next start.
                return LocalTeamData.update(realm, parseObject).isDataAvailable();
            }
        });
    }

    protected static Task<Boolean> migrateUser() {
        return migrate("User", new MigrateFoundToRealm() {
            @Override
            protected boolean migrate(Realm realm, ParseObject parseObject) {
                // Same rule as teams: only users with available data are unpinned.
                return LocalUserData.update(realm, parseObject).isDataAvailable();
            }
        });
    }

    protected static Task<Boolean> migrateStats() {
        // Queries the Parse class named LocalStatsData, the same name as the Realm class; every
        // stats object found counts as copied.
        return migrate("LocalStatsData", new MigrateFoundToRealm() {
            @Override
            protected boolean migrate(Realm realm, ParseObject parseObject) {
                LocalStatsData.update(realm, parseObject);
                return true;
            }
        });
    }

    /**
     * Subclasses decide, object by object, whether it was copied. done turns those answers into
     * one Realm transaction and one unpin call, then resolves the task with whether the
     * transaction committed.
     */
    protected abstract static class MigrateFoundToRealm implements FindCallback<ParseObject> {

        /**
         * setResult throws if the source is already complete, so each instance can serve only one
         * query result.
         */
        TaskCompletionSource<Boolean> taskCompletionSource = new TaskCompletionSource<>();

        public Task<Boolean> getTask() {
            return taskCompletionSource.getTask();
        }

        @Override
        public void done(List<ParseObject> list, ParseException e) {
            // A null or empty list, including the null list Parse passes along with an error,
            // leaves the task unresolved. The error argument is otherwise unused.
            if (list != null && list.size() != 0) {
                List<ParseObject> toUnpin = new ArrayList<>(list.size());
                boolean committed = false;

                Realm realm = null;
                try {
                    realm = Realm.getDefaultInstance();
                    // Every object in the batch is written in one transaction, so a failure on any
                    // object discards the whole batch.
                    realm.beginTransaction();
                    for (ParseObject parseObject : list) {
                        // Only objects the subclass reports as copied are queued for unpinning;
                        // false keeps an object in the Parse store.
                        if (migrate(realm, parseObject)) {
                            toUnpin.add(parseObject);
                        }
                    }
                    realm.commitTransaction();
                    committed = true;
                } catch (Exception e2) {
                    // On failure the transaction is cancelled. Nothing is unpinned below, and the
                    // task reports false.
                    android.util.Log.e("LocalDataManager", "Failed to migrate to Realm.", e2);
                    toUnpin.clear();
                    if (realm != null && realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                } finally {
                    if (realm != null) {
                        // Closed in finally, so the instance from getDefaultInstance is released
                        // on both success and failure.
                        realm.close();
                    }
                }

                try {
                    // Unpinning runs after the Realm instance is closed. After a failure the list
                    // is empty, so nothing is removed. An unpin failure is printed but does not
                    // change the task result.
                    ParseObject.unpinAll(toUnpin);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
                // For example, three objects answering true, true and false, with a successful
                // commit, leave two unpinned and resolve the task with true.
                taskCompletionSource.setResult(committed);
            }
        }

        /**
         * Called inside the open transaction for each object; returning true marks the object for
         * unpinning after the commit.
         */
        protected abstract boolean migrate(Realm realm, ParseObject parseObject);
    }

    private static void resetRefreshing() {
        // Delegates to the team store and then the feed store, in that order.
        LocalTeamDataManager.resetRefreshing();
        LocalFeedData.resetRefreshing();
    }
}
