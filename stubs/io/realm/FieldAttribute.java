// Stand-in for Realm's FieldAttribute (schema API).
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY, REQUIRED
}
