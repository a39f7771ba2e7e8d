// Stand-in for Realm's ProxyState: the Realm and row a managed proxy is bound to.
package io.realm;

import io.realm.internal.UncheckedRow;

public final class ProxyState<E extends RealmModel> {
    private Realm realm;
    private UncheckedRow row;

    public ProxyState(Class<? extends RealmModel> clazz, E model) {
    }

    public Realm getRealm$realm() { return realm; }

    public void setRealm$realm(Realm realm) { this.realm = realm; }

    public UncheckedRow getRow$realm() { return row; }

    public void setRow$realm(UncheckedRow row) { this.row = row; }
}
