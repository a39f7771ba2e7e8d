// Stand-in for Realm's RealmSchema: the classes of a realm file (tables named "class_<Name>"), and for
// an open Realm the column positions its proxies use.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Store;

import java.util.Map;

public class RealmSchema {
    private final Store store;
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfo;

    RealmSchema(Store store, Map<Class<? extends RealmModel>, ColumnInfo> columnInfo) {
        this.store = store;
        this.columnInfo = columnInfo;
    }

    /** The class's schema, or null when the file has no such class. */
    public RealmObjectSchema get(String className) {
        String name = "class_" + className;
        return store.hasTable(name) ? new RealmObjectSchema(store.getTable(name)) : null;
    }

    public RealmObjectSchema create(String className) {
        String name = "class_" + className;
        if (store.hasTable(name)) throw new IllegalArgumentException("Class already exists: " + className);
        return new RealmObjectSchema(store.getTable(name));
    }

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo info = columnInfo.get(clazz);
        if (info == null) throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        return info;
    }
}
