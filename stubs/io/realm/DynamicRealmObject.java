// Stand-in for Realm's DynamicRealmObject: one object read and written by field name, as migrations do.
package io.realm;

import io.realm.internal.UncheckedRow;

import java.util.Date;

public class DynamicRealmObject extends RealmObject {
    final UncheckedRow row;

    DynamicRealmObject(UncheckedRow row) { this.row = row; }

    private long column(String fieldName) {
        long col = row.getTable().getColumnIndex(fieldName);
        if (col < 0) throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName);
        return col;
    }

    public String getString(String fieldName) { return row.getString(column(fieldName)); }

    public int getInt(String fieldName) { return (int) row.getLong(column(fieldName)); }

    public float getFloat(String fieldName) { return row.getFloat(column(fieldName)); }

    public double getDouble(String fieldName) { return row.getDouble(column(fieldName)); }

    public Date getDate(String fieldName) { return row.getDate(column(fieldName)); }

    public RealmList<DynamicRealmObject> getList(String fieldName) {
        return new RealmList<>(row.getLinkList(column(fieldName)));
    }

    public void setString(String fieldName, String value) { row.setString(column(fieldName), value); }

    public void setLong(String fieldName, long value) { row.setLong(column(fieldName), value); }

    public void setDate(String fieldName, Date value) { row.setDate(column(fieldName), value); }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DynamicRealmObject)) return false;
        UncheckedRow other = ((DynamicRealmObject) o).row;
        // Realm's own equals compares the realm path, the table name and the row index; this stub
        // ignores the path and requires the same table object.
        return other.getTable() == row.getTable() && other.getIndex() == row.getIndex();
    }

    @Override
    public int hashCode() { return 31 * row.getTable().getName().hashCode() + Long.hashCode(row.getIndex()); }
}
