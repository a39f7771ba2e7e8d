/*
 * Base for typed responses: parseResponse keeps the raw map and copies each value into the runtime
 * subclass's same-named declared field by reflection.
 */
package com.dravitia.designforce.common.models.parseResponse;

import com.dravitia.designforce.utils.Log;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public abstract class ParseResponse {

	private Map<String, ?> valueMap = new HashMap<>();

	/**
	 * A null response changes nothing. For {"userID":"a","extra":1} on RegisterUserResponse,
	 * userID is set and extra stays only in the map; a value of the wrong type, or a non-public
	 * field, is logged and skipped.
	 */
	public ParseResponse parseResponse(Map<String, ?> response) {
		if (response != null) {

			this.valueMap = response;
			final Class<? extends ParseResponse> clazz = this.getClass();

			final Field[] fields = clazz.getDeclaredFields();

			for (final Field f : fields) {

				if (response.containsKey(f.getName())) {
					final Object responseFieldValue = response.get(f.getName());
					if (responseFieldValue != null) {
						try {
							f.set(this, responseFieldValue);
						} catch (IllegalAccessException | IllegalArgumentException e) {
							Log.e("Error setting " + f.getName() + " to value " + responseFieldValue + ".", e);
						}
					}
				}
			}
		}
		return this;
	}

	public Map<String, ?> getValueMap() {
		return this.valueMap;
	}
}
