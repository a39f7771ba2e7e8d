/*
 * Declares the Realm module that lists the model classes in the app's local schema. A model class
 * left out of this list is not part of any Realm configured with this module.
 */
package com.dravitia.designforce.common.models.local;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {LocalUserData.class,
        LocalSectionData.class,
        LocalTeamData.class,
        LocalTeamJoinData.class,
        LocalInviteData.class,
        LocalJoinRequestData.class,
        LocalProjectData.class,
        LocalFeedData.class,
        LocalFeedProjectData.class,
        LocalTeamSettingsData.class,
        LocalSocialAccountTokenData.class,
        LocalSocialAccountData.class,
        LocalSocialPostData.class,
        LocalStatsData.class,
        LocalIndustryData.class,
        LocalScheduledPostData.class,
        LocalUsedStockData.class})
public class LocalRealmModule {
}
