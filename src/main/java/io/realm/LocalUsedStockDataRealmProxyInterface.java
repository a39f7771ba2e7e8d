/*
 * Declares the Realm accessor pairs for a record of stock use, holding the stock, project and user
 * ids as plain strings, plus the time the record was created.
 */
package io.realm;

import java.util.Date;

public interface LocalUsedStockDataRealmProxyInterface {
    public String realmGet$stockObjectId();
    public void realmSet$stockObjectId(String value);
    public String realmGet$projectObjectId();
    public void realmSet$projectObjectId(String value);
    public String realmGet$userObjectId();
    public void realmSet$userObjectId(String value);
    public Date realmGet$createdTime();
    public void realmSet$createdTime(Date value);
}
