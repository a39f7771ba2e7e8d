// Stand-in for Realm's RealmFieldType: the column types of the replacement's tables.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, DATE, FLOAT, DOUBLE, OBJECT, LIST
}
