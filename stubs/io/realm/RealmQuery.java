// Stand-in for Realm's RealmQuery: conditions on a class's objects (or on a list's), joined by "and"
// unless or() stands between them; field paths may follow links ("team.objectId") and lists.
package io.realm;

import io.realm.internal.LinkView;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final LinkView list; // the list to search, in order; null: the whole table
    private final List<List<Predicate<Long>>> groups = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz, Table table, LinkView list) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = table;
        this.list = list;
        groups.add(new ArrayList<>());
    }

    private RealmQuery<E> add(String fieldPath, Predicate<Object> test) {
        String[] path = fieldPath.split("\\.");
        List<Predicate<Long>> group = groups.get(groups.size() - 1);
        // The path is looked up only when find() runs this test, so an unknown field throws at
        // find() time; Realm's query throws as soon as the condition is added.
        group.add(row -> matches(table, row, path, 0, test));
        return this;
    }

    /** Whether the value at path[at..] of a row passes; through links and lists any reached value may. */
    private static boolean matches(Table table, long row, String[] path, int at, Predicate<Object> test) {
        long col = table.getColumnIndex(path[at]);
        if (col == Table.NO_MATCH) throw new IllegalArgumentException("Invalid query: field '" + path[at] + "' not found in table '" + table.getName() + "'.");
        Object value = table.getValue(col, row);
        if (at == path.length - 1) return test.test(value);
        Table target = table.getLinkTarget(col);
        if (value instanceof List) {
            for (Object id : (List<?>) value) {
                if (matches(target, (Long) id, path, at + 1, test)) return true;
            }
            return false;
        }
        return value != null && matches(target, (Long) value, path, at + 1, test);
    }

    private static long millis(Date date) { return date.getTime(); }

    /**
     * The field's type is not checked in any of these conditions: a value of another type just
     * fails to match, where Realm throws IllegalArgumentException for the type mismatch.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) { return add(fieldName, v -> Objects.equals(v, value)); }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) { return add(fieldName, v -> Objects.equals(v, value)); }

    public RealmQuery<E> equalTo(String fieldName, Long value) { return add(fieldName, v -> Objects.equals(v, value)); }

    public RealmQuery<E> greaterThan(String fieldName, Date value) { return add(fieldName, v -> v != null && (Long) v > millis(value)); }

    public RealmQuery<E> between(String fieldName, int from, int to) { return add(fieldName, v -> v != null && (Long) v >= from && (Long) v <= to); }

    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        return add(fieldName, v -> v != null && (Long) v >= millis(from) && (Long) v <= millis(to));
    }

    public RealmQuery<E> contains(String fieldName, String value) { return add(fieldName, v -> v != null && ((String) v).contains(value)); }

    public RealmQuery<E> isNull(String fieldName) { return add(fieldName, Objects::isNull); }

    public RealmQuery<E> or() {
        if (groups.get(groups.size() - 1).isEmpty()) throw new UnsupportedOperationException("Missing left-hand side of OR");
        groups.add(new ArrayList<>());
        return this;
    }

    /** The indices of the matching rows, in table (or list) order. */
    List<Long> find() {
        realm.checkIfValid();
        List<Long> found = new ArrayList<>();
        List<Long> rows = table.rowIndices();
        if (list != null) {
            rows = new ArrayList<>();
            for (long i = 0; i < list.size(); i++) rows.add(list.getTargetRowIndex(i));
        }
        for (long row : rows) {
            if (!table.isAttached(row)) continue;
            for (List<Predicate<Long>> group : groups) {
                if (group.stream().allMatch(p -> p.test(row))) {
                    found.add(row);
                    break;
                }
            }
        }
        return found;
    }

    public RealmResults<E> findAll() { return new RealmResults<>(realm, clazz, table, this); }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        RealmResults<E> results = findAll();
        results.sort(fieldName, sortOrder);
        return results;
    }

    public E findFirst() {
        List<Long> found = find();
        return found.isEmpty() ? null : realm.get(clazz, found.get(0));
    }
}
