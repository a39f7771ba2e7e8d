/*
 * Response whose userID and username fields are filled from same-named keys.
 */
package com.dravitia.designforce.common.models.parseResponse;

public class RegisterUserResponse extends ParseResponse {

	public String userID;

	public String username;

	public RegisterUserResponse() {
	}

}
