/*
 * Declares accessor pairs for a String className and a Date updateTime.
 */
package io.realm;

import java.util.Date;

public interface OSUpdateTimeRLMRealmProxyInterface {
    public String realmGet$className();
    public void realmSet$className(String value);
    public Date realmGet$updateTime();
    public void realmSet$updateTime(Date value);
}
