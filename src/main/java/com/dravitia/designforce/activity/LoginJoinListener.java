/*
 * Callbacks for the login and join flow: credential login, joining or creating a team, and a
 * completed payment.
 */
package com.dravitia.designforce.activity;

import android.support.annotation.NonNull;

public interface LoginJoinListener {
	void login(final String email, final String password, final String affiliateId);
	void joinTeam();
	void onPaymentMade(@NonNull String affiliateId);
	void createTeam();
}
