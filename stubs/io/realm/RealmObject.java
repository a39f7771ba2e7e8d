// Stand-in for Realm's RealmObject: the base class of the models.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.UncheckedRow;

public abstract class RealmObject implements RealmModel {

    public final void deleteFromRealm() {
        UncheckedRow row = rowOf(this);
        if (row == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realmGet$proxyState().getRealm$realm().checkIfValid();
        row.getTable().removeRow(row.getIndex());
    }

    /** An unmanaged object is valid; a managed one while its Realm is open and its row exists. */
    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObjectProxy) {
            Realm realm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (realm == null || realm.isClosed()) return false;
        }
        UncheckedRow row = rowOf(object);
        return row == null || row.isAttached();
    }

    private static UncheckedRow rowOf(RealmModel object) {
        if (object instanceof DynamicRealmObject) return ((DynamicRealmObject) object).row;
        if (object instanceof RealmObjectProxy) return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm();
        return null;
    }
}
