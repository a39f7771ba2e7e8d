// Stand-in for Realm's DynamicRealm: the realm file as a migration sees it, by class names.
package io.realm;

import io.realm.internal.Store;

public class DynamicRealm {
    private final Store store;
    private final RealmSchema schema;

    DynamicRealm(Store store) {
        this.store = store;
        this.schema = new RealmSchema(store, null);
    }

    public RealmSchema getSchema() { return schema; }

    public String getPath() { return store.path; }
}
