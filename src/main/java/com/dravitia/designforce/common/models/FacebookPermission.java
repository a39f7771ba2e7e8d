/*
 * Facebook permissions, each with its string value and a read or publish type, plus checks that
 * every requested permission appears among the granted ones.
 */
package com.dravitia.designforce.common.models;

import android.support.annotation.NonNull;

import java.util.Arrays;
import java.util.Collection;

public enum FacebookPermission {
  // Pages
  MANAGE_PAGES("manage_pages", PermissionType.PUBLISH),
  PUBLISH_PAGES("publish_pages", PermissionType.PUBLISH),
  
  // Social
  PUBLISH_ACTIONS("publish_actions", PermissionType.PUBLISH),
  USER_FRIENDS("user_friends", PermissionType.READ);
  
  @NonNull
  public final String facebookValue;
  
  @NonNull
  public final PermissionType permissionType;
  
  FacebookPermission(@NonNull String facebookValue, @NonNull PermissionType permissionType) {
    this.facebookValue = facebookValue;
    this.permissionType = permissionType;
  }
  
  /**
   * hasPermissions matches on this string, so changing it changes which granted values count.
   */
  @Override public String toString() {
    return facebookValue;
  }
  
  public static boolean hasPermissions(@NonNull String[] grantedPermissions, @NonNull Collection<FacebookPermission> permissions) {
    // Wraps the array as a list so one loop serves both overloads.
    return hasPermissions(Arrays.asList(grantedPermissions), permissions);
  }
  
  public static boolean hasPermissions(@NonNull Collection<String> grantedPermissions, @NonNull Collection<FacebookPermission> permissions) {
    // Stops at the first missing permission; an empty request gives true. E.g. granted
    // ["user_friends"] with USER_FRIENDS and PUBLISH_PAGES returns false at PUBLISH_PAGES.
    for (FacebookPermission permission : permissions) {
      if (!grantedPermissions.contains(permission.toString())) { return false; }
    }
    return true;
  }
}
