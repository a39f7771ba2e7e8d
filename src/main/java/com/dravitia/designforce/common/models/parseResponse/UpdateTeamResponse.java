/*
 * Response whose savedTeam field takes the ParseObject under "savedTeam".
 */
package com.dravitia.designforce.common.models.parseResponse;

import com.parse.ParseObject;

public class UpdateTeamResponse extends ParseResponse {

	public ParseObject savedTeam;
}
