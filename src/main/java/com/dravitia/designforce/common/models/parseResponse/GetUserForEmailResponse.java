/*
 * Response whose ParseUser field is filled from the "user" key.
 */
package com.dravitia.designforce.common.models.parseResponse;

import com.parse.ParseUser;

public class GetUserForEmailResponse extends ParseResponse {

	public ParseUser user;
}
