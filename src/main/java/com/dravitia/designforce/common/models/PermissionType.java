/*
 * Enumerates two permission kinds, READ and PUBLISH, with no extra data.
 */
package com.dravitia.designforce.common.models;

public enum PermissionType {
	READ,
	PUBLISH
}
