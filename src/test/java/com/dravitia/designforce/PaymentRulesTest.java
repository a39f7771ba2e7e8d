/*
 * Checks two static rules without any UI. One is LocalTeamJoinData.isPaidThroughCurrent on
 * paid-through dates around the present. The other is the purchase type and price tier
 * LocalTeamData gives for upgrading a team as its settings and industry change. join builds a join
 * that has only a paid-through date, and assertUpgrade checks type and tier together on the same
 * team.
 */
package com.dravitia.designforce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravitia.designforce.common.models.local.LocalIndustryData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalTeamJoinData;
import com.dravitia.designforce.common.models.local.LocalTeamSettingsData;
import com.dravitia.designforce.iab.store.StoreManager.StorePurchaseType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** The rules the paygate, the renewal alert and the upgrade rest on. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRulesTest {
    /**
     * HOUR is 3,600,000 ms and DAY is 86,400,000 ms.
     */
    private static final long HOUR = 60L * 60 * 1000;
    private static final long DAY = 24 * HOUR;

    @Test
    public void paidThroughHasTwoDaysOfGrace() {
        // A date 20 days ahead and one 47 hours ago both count as current, while one 72 hours ago
        // does not. The grace cutoff therefore lies somewhere between 47 and 72 hours in the past.
        assertTrue(LocalTeamJoinData.isPaidThroughCurrent(join(System.currentTimeMillis() + 20 * DAY)));
        assertTrue(LocalTeamJoinData.isPaidThroughCurrent(join(System.currentTimeMillis() - 2 * DAY + HOUR)));
        assertFalse(LocalTeamJoinData.isPaidThroughCurrent(join(System.currentTimeMillis() - 3 * DAY)));
        // A join the server never gave a date keeps the epoch.
        assertFalse(LocalTeamJoinData.isPaidThroughCurrent(new LocalTeamJoinData()));
    }

    @Test
    public void purchaseTypeAndTierToUpgrade() {
        LocalTeamData team = new LocalTeamData();
        // A team with no settings and a team with default settings both give SMB at tier 10.
        // Enterprise without user pay gives NONE at tier 0, and adding user pay gives
        // ENTERPRISE_USER at the settings' tier 7.
        assertUpgrade(StorePurchaseType.SMB, 10, team);

        LocalTeamSettingsData settings = new LocalTeamSettingsData();
        team.setTeamSettings(settings);
        assertUpgrade(StorePurchaseType.SMB, 10, team);
        settings.setEnterprise(true);
        assertUpgrade(StorePurchaseType.NONE, 0, team);
        settings.setUserPay(true);
        settings.setPriceTier(7);
        assertUpgrade(StorePurchaseType.ENTERPRISE_USER, 7, team);

        // An enterprise industry whose users pay wins over the settings.
        LocalIndustryData industry = new LocalIndustryData();
        industry.setEnterprise(true);
        industry.setPriceTier(25);
        team.setIndustry(industry);
        // An enterprise industry at tier 25 leaves the tier at 7 until its userPay is set. From
        // then on the industry's 25 is used.
        assertUpgrade(StorePurchaseType.ENTERPRISE_USER, 7, team);
        industry.setUserPay(true);
        assertUpgrade(StorePurchaseType.ENTERPRISE_USER, 25, team);
    }

    private static void assertUpgrade(StorePurchaseType type, int tier, LocalTeamData team) {
        assertEquals(type, LocalTeamData.getPurchaseTypeToUpgrade(team));
        assertEquals(tier, LocalTeamData.getPurchaseTierToUpgrade(team));
    }

    /**
     * Only the paid-through date is set, so the checks depend on that date alone.
     */
    private static LocalTeamJoinData join(long paidThrough) {
        LocalTeamJoinData join = new LocalTeamJoinData();
        join.setPaidThroughDate(new Date(paidThrough));
        return join;
    }
}
