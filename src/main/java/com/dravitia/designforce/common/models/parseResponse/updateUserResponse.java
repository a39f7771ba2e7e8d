/*
 * Response whose savedUser field takes the ParseUser under "savedUser".
 */
package com.dravitia.designforce.common.models.parseResponse;

import com.parse.ParseUser;

public class updateUserResponse extends ParseResponse {

	public ParseUser savedUser;

}
