// Stand-in for Realm's RealmList: a java.util.List that is a plain list in an unmanaged object and, in
// a managed one, the row's link list; unmanaged objects added to a managed list are copied into Realm.
package io.realm;

import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E extends RealmModel> extends AbstractList<E> {
    private final List<E> unmanaged;
    private final Class<E> clazz; // null for a list of DynamicRealmObject
    private final LinkView view;
    private final Realm realm;

    public RealmList() {
        unmanaged = new ArrayList<>();
        clazz = null;
        view = null;
        realm = null;
    }

    RealmList(Class<E> clazz, LinkView view, Realm realm) {
        this.unmanaged = null;
        this.clazz = clazz;
        this.view = view;
        this.realm = realm;
    }

    RealmList(LinkView view) {
        this(null, view, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int location) {
        if (unmanaged != null) return unmanaged.get(location);
        checkIndex(location, size());
        long row = view.getTargetRowIndex(location);
        if (clazz == null) return (E) new DynamicRealmObject(view.getTargetTable().getUncheckedRow(row));
        realm.checkIfValid();
        return realm.get(clazz, row);
    }

    @Override
    public int size() {
        if (unmanaged != null) return unmanaged.size();
        return (int) view.size();
    }

    @Override
    public void add(int location, E object) {
        // An unmanaged list here accepts null, while Realm's RealmList throws
        // IllegalArgumentException for a null object in either mode.
        if (unmanaged != null) {
            unmanaged.add(location, object);
        } else {
            checkIndex(location, size() + 1);
            view.insert(location, rowOf(object));
        }
        modCount++;
    }

    @Override
    public E set(int location, E object) {
        if (unmanaged != null) return unmanaged.set(location, object);
        E old = get(location);
        view.set(location, rowOf(object));
        return old;
    }

    @Override
    public E remove(int location) {
        if (unmanaged != null) return unmanaged.remove(location);
        E old = get(location);
        view.remove(location);
        modCount++;
        return old;
    }

    @Override
    public void clear() {
        if (unmanaged != null) unmanaged.clear(); else view.clear();
        modCount++;
    }

    /** A query over this managed list's objects, in list order. */
    public RealmQuery<E> where() {
        if (unmanaged != null) throw new UnsupportedOperationException("This method is only available in managed mode");
        realm.checkIfValid();
        return new RealmQuery<>(realm, clazz, view.getTargetTable(), view);
    }

    private static void checkIndex(int location, int size) {
        if (location < 0 || location >= size) throw new IndexOutOfBoundsException("Invalid index " + location + ", size is " + size);
    }

    /** The row of an object to link; an unmanaged one is copied into this list's Realm first. */
    private long rowOf(E object) {
        if (object == null) throw new IllegalArgumentException("RealmList does not accept null values");
        if (object instanceof DynamicRealmObject) return ((DynamicRealmObject) object).row.getIndex();
        if (!(object instanceof RealmObjectProxy)) {
            object = realm.getTable(clazz).hasPrimaryKey() ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
        }
        ProxyState state = ((RealmObjectProxy) object).realmGet$proxyState();
        if (state.getRealm$realm() != realm) throw new IllegalArgumentException("Cannot copy an object from another Realm instance.");
        return state.getRow$realm().getIndex();
    }
}
