// Stand-in for io.realm.internal.Table (Realm's native table): columns, rows with stable indices,
// links, link lists, a primary key and search indices, held by a Store. The native* statics work on
// handles from getNativeTablePointer().
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;

public class Table implements TableOrView {
    public static final boolean NULLABLE = true;
    public static final boolean NOT_NULLABLE = false;

    private static final AtomicLong HANDLES = new AtomicLong(1);
    private static final Map<Long, Table> POINTERS = new ConcurrentHashMap<>();

    static final class Column {
        String name;
        final RealmFieldType type;
        boolean nullable;
        boolean indexed;
        Table target;

        Column(String name, RealmFieldType type, boolean nullable) {
            this.name = name;
            this.type = type;
            this.nullable = nullable;
        }
    }

    final Store store;
    String name;
    final List<Column> columns = new ArrayList<>();
    final ConcurrentSkipListMap<Long, Object[]> rows = new ConcurrentSkipListMap<>();
    long pk = NO_MATCH;
    long nextRow;
    private final long pointer = HANDLES.getAndIncrement();

    Table(Store store, String name) {
        this.store = store;
        this.name = name;
        POINTERS.put(pointer, this);
    }

    public Store getStore() { return store; }

    public String getName() { return name; }

    // ---- schema ----

    public long addColumn(RealmFieldType type, String name, boolean nullable) {
        return addColumn(new Column(name, type, nullable));
    }

    public long addColumnLink(RealmFieldType type, String name, Table target) {
        Column column = new Column(name, type, type == RealmFieldType.OBJECT);
        column.target = target;
        return addColumn(column);
    }

    private long addColumn(Column column) {
        store.checkWritable();
        if (getColumnIndex(column.name) != NO_MATCH) {
            throw new IllegalArgumentException("Field already exists in '" + name + "': " + column.name);
        }
        columns.add(column);
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            Object[] values = Arrays.copyOf(row.getValue(), columns.size());
            values[columns.size() - 1] = defaultValue(column);
            row.setValue(values);
        }
        return columns.size() - 1;
    }

    public void removeColumn(long col) {
        store.checkWritable();
        int c = (int) col;
        columns.remove(c);
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            List<Object> values = new ArrayList<>(Arrays.asList(row.getValue()));
            values.remove(c);
            row.setValue(values.toArray());
        }
        if (pk == col) pk = NO_MATCH;
        else if (pk > col) pk--;
    }

    public void renameColumn(long col, String newName) {
        store.checkWritable();
        columns.get((int) col).name = newName;
    }

    /** Makes a column nullable or not; making it required turns its nulls into the type's default. */
    public void setColumnNullable(long col, boolean nullable) {
        store.checkWritable();
        Column column = columns.get((int) col);
        column.nullable = nullable;
        if (!nullable) {
            for (Object[] values : rows.values()) {
                if (values[(int) col] == null) values[(int) col] = defaultValue(column);
            }
        }
    }

    public void addSearchIndex(long col) {
        store.checkWritable();
        columns.get((int) col).indexed = true;
    }

    public boolean hasSearchIndex(long col) { return columns.get((int) col).indexed; }

    /** Sets the primary key column by name; "" removes it. Refused while the column holds duplicates. */
    public void setPrimaryKey(String columnName) {
        store.checkWritable();
        if (columnName.isEmpty()) {
            pk = NO_MATCH;
            return;
        }
        long col = getColumnIndex(columnName);
        if (col == NO_MATCH) throw new IllegalArgumentException("Field not found: " + columnName);
        Set<Object> seen = new HashSet<>();
        for (Object[] values : rows.values()) {
            if (!seen.add(values[(int) col])) {
                throw new IllegalArgumentException("Field '" + columnName + "' cannot be a primary key, it already contains duplicate values: " + values[(int) col]);
            }
        }
        pk = col;
        columns.get((int) col).indexed = true;
    }

    public long getPrimaryKey() { return pk; }

    public boolean hasPrimaryKey() { return pk != NO_MATCH; }

    public long getColumnCount() { return columns.size(); }

    public String getColumnName(long col) { return columns.get((int) col).name; }

    public long getColumnIndex(String columnName) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).name.equals(columnName)) return i;
        }
        return NO_MATCH;
    }

    public RealmFieldType getColumnType(long col) { return columns.get((int) col).type; }

    public boolean isColumnNullable(long col) { return columns.get((int) col).nullable; }

    public Table getLinkTarget(long col) { return columns.get((int) col).target; }

    /** Same column names and types, in the same order. */
    public boolean hasSameSchema(Table other) {
        if (other == this) return true;
        if (other.columns.size() != columns.size()) return false;
        for (int i = 0; i < columns.size(); i++) {
            Column a = columns.get(i), b = other.columns.get(i);
            if (!a.name.equals(b.name) || a.type != b.type) return false;
        }
        return true;
    }

    // ---- rows ----

    public long size() { return rows.size(); }

    public List<Long> rowIndices() { return new ArrayList<>(rows.keySet()); }

    public boolean isAttached(long row) { return rows.containsKey(row); }

    public UncheckedRow getUncheckedRow(long row) { return new UncheckedRow(this, row); }

    public long addEmptyRow() {
        store.checkWritable();
        long row = nextRow++;
        Object[] values = new Object[columns.size()];
        for (int i = 0; i < values.length; i++) values[i] = defaultValue(columns.get(i));
        rows.put(row, values);
        return row;
    }

    /** Adds a row holding the given primary key value; an existing row with that key is an error. */
    public long addEmptyRowWithPrimaryKey(Object key) {
        if (pk == NO_MATCH) throw new IllegalStateException(name + " has no primary key defined");
        if (key instanceof Number) key = ((Number) key).longValue();
        if (key == null && !isColumnNullable(pk)) {
            throw new IllegalArgumentException("Primary key field '" + getColumnName(pk) + "' cannot be null.");
        }
        if (findFirst(pk, key) != NO_MATCH) throwDuplicatePrimaryKeyException(key);
        long row = addEmptyRow();
        rows.get(row)[(int) pk] = key;
        return row;
    }

    /** Deletes a row; links to it become null and link lists drop it. */
    public void removeRow(long row) {
        store.checkWritable();
        rows.remove(row);
        for (Table table : store.tables.values()) {
            for (int c = 0; c < table.columns.size(); c++) {
                if (table.columns.get(c).target != this) continue;
                for (Object[] values : table.rows.values()) {
                    if (values[c] instanceof List) {
                        ((List<?>) values[c]).removeIf(id -> ((Long) id) == row);
                    } else if (values[c] != null && (Long) values[c] == row) {
                        values[c] = null;
                    }
                }
            }
        }
    }

    Object get(long col, long row) {
        Object[] values = rows.get(row);
        if (values == null) throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        return values[(int) col];
    }

    void set(long col, long row, Object value) {
        store.checkWritable();
        Object[] values = rows.get(row);
        if (values == null) throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        Column column = columns.get((int) col);
        if (value == null && !column.nullable) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + column.name + "' to null.");
        }
        if (col == pk && !Objects.equals(values[(int) col], value)) {
            long other = findFirst(col, value);
            if (other != NO_MATCH && other != row) throwDuplicatePrimaryKeyException(value);
        }
        values[(int) col] = value;
    }

    public Object getValue(long col, long row) { return get(col, row); }

    private long findFirst(long col, Object value) {
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            if (Objects.equals(row.getValue()[(int) col], value)) return row.getKey();
        }
        return NO_MATCH;
    }

    public long findFirstNull(long col) { return findFirst(col, null); }

    public long findFirstLong(long col, long value) { return findFirst(col, value); }

    public long findFirstString(long col, String value) { return findFirst(col, value); }

    public void setLink(long col, long row, long target) { set(col, row, target); }

    private static Object defaultValue(Column column) {
        if (column.type == RealmFieldType.LIST) return new ArrayList<Long>();
        if (column.nullable) return null;
        switch (column.type) {
            case INTEGER: case DATE: return 0L;
            case BOOLEAN: return false;
            case FLOAT: return 0f;
            case DOUBLE: return 0d;
            case STRING: return "";
            default: return null;
        }
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new IllegalArgumentException("Primary key value already exists: " + value + " .");
    }

    // ---- handle-based access, as the generated insert paths use it ----

    public long getNativeTablePointer() { return pointer; }

    static Table of(long pointer) { return POINTERS.get(pointer); }

    public static long nativeAddEmptyRow(long table, long count) {
        long first = NO_MATCH;
        for (long i = 0; i < count; i++) {
            long row = of(table).addEmptyRow();
            if (i == 0) first = row;
        }
        return first;
    }

    public static long nativeFindFirstInt(long table, long col, long value) { return of(table).findFirst(col, value); }

    public static long nativeFindFirstString(long table, long col, String value) { return of(table).findFirst(col, value); }

    public static long nativeGetLinkView(long table, long col, long row) { return new LinkView(of(table), col, row).register(); }

    public static void nativeNullifyLink(long table, long col, long row) { of(table).set(col, row, null); }

    public static void nativeSetBoolean(long table, long col, long row, boolean value) { of(table).set(col, row, value); }

    public static void nativeSetDouble(long table, long col, long row, double value) { of(table).set(col, row, value); }

    public static void nativeSetLink(long table, long col, long row, long target) { of(table).set(col, row, target); }

    public static void nativeSetLong(long table, long col, long row, long value) { of(table).set(col, row, value); }

    public static void nativeSetNull(long table, long col, long row) { of(table).set(col, row, null); }

    public static void nativeSetString(long table, long col, long row, String value) { of(table).set(col, row, value); }

    public static void nativeSetTimestamp(long table, long col, long row, long millis) { of(table).set(col, row, millis); }
}
