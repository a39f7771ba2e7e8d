// Stand-in for io.realm.internal.UncheckedRow: one row of a Table, addressed by its stable index.
package io.realm.internal;

import java.util.Date;

public class UncheckedRow {
    private final Table table;
    private final long index;

    UncheckedRow(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() { return table; }

    public long getIndex() { return index; }

    public boolean isAttached() { return table.isAttached(index); }

    public long getLong(long col) { return (Long) table.get(col, index); }

    public void setLong(long col, long value) { table.set(col, index, value); }

    public boolean getBoolean(long col) { return (Boolean) table.get(col, index); }

    public void setBoolean(long col, boolean value) { table.set(col, index, value); }

    /**
     * This stub has a float getter but no float setter, unlike Realm's UncheckedRow, which also
     * has setFloat.
     */
    public float getFloat(long col) { return (Float) table.get(col, index); }

    public double getDouble(long col) { return (Double) table.get(col, index); }

    public void setDouble(long col, double value) { table.set(col, index, value); }

    public String getString(long col) { return (String) table.get(col, index); }

    public void setString(long col, String value) { table.set(col, index, value); }

    public Date getDate(long col) {
        Long millis = (Long) table.get(col, index);
        return millis == null ? null : new Date(millis);
    }

    public void setDate(long col, Date value) { table.set(col, index, value == null ? null : value.getTime()); }

    public boolean isNullLink(long col) { return table.get(col, index) == null; }

    public long getLink(long col) { return (Long) table.get(col, index); }

    public void setLink(long col, long target) { table.set(col, index, target); }

    public void nullifyLink(long col) { table.set(col, index, null); }

    public LinkView getLinkList(long col) { return new LinkView(table, col, index); }
}
