// Stand-in for Realm's RealmResults: the live result of a query, as a java.util.List; it is worked out
// again whenever the realm's data has changed since it was last read.
package io.realm;

import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final RealmQuery<E> query;
    private Comparator<Long> order;
    private List<Long> rows;
    private long readAt = -1;

    RealmResults(Realm realm, Class<E> clazz, Table table, RealmQuery<E> query) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = table;
        this.query = query;
    }

    private List<Long> rows() {
        long modCount = realm.store.modCount;
        if (rows == null || readAt != modCount) {
            rows = query.find();
            if (order != null) rows.sort(order);
            readAt = modCount;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return realm.get(clazz, rows().get(location));
    }

    @Override
    public int size() {
        return rows().size();
    }

    public E first() {
        if (size() == 0) throw new IndexOutOfBoundsException("No results were found.");
        return get(0);
    }

    public E last() {
        if (size() == 0) throw new IndexOutOfBoundsException("No results were found.");
        return get(size() - 1);
    }

    /** Sorts these results by a field (nulls first), now and whenever they are worked out again. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sort(String fieldName, Sort sortOrder) {
        long col = table.getColumnIndex(fieldName);
        if (col == Table.NO_MATCH) throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        Comparator<Long> ascending = Comparator.comparing(row -> (Comparable) table.getValue(col, row), Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.ASCENDING ? ascending : ascending.reversed();
        rows = null;
    }

    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        List<Long> found = rows();
        for (long row : found) table.removeRow(row);
        return !found.isEmpty();
    }
}
