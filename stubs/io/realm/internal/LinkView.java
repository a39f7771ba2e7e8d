// Stand-in for io.realm.internal.LinkView: the list of target rows held in one row's list column.
package io.realm.internal;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Handles here are keys into a static map, not native pointers as in Realm, and nativeClose only
 * drops the key; a handle that was never registered or is already closed makes the native calls
 * throw NullPointerException.
 */
public class LinkView {
    private static final AtomicLong HANDLES = new AtomicLong(1);
    private static final Map<Long, LinkView> OPEN = new ConcurrentHashMap<>();

    private final Table table;
    private final long col;
    private final long row;

    LinkView(Table table, long col, long row) {
        this.table = table;
        this.col = col;
        this.row = row;
    }

    @SuppressWarnings("unchecked")
    private List<Long> ids() { return (List<Long>) table.get(col, row); }

    public Table getTargetTable() { return table.getLinkTarget(col); }

    public long size() { return ids().size(); }

    public long getTargetRowIndex(long pos) { return ids().get((int) pos); }

    public void add(long target) { insert(size(), target); }

    public void insert(long pos, long target) {
        table.store.checkWritable();
        ids().add((int) pos, target);
    }

    public void set(long pos, long target) {
        table.store.checkWritable();
        ids().set((int) pos, target);
    }

    public void remove(long pos) {
        table.store.checkWritable();
        ids().remove((int) pos);
    }

    public void clear() {
        table.store.checkWritable();
        ids().clear();
    }

    long register() {
        long handle = HANDLES.getAndIncrement();
        OPEN.put(handle, this);
        return handle;
    }

    public static void nativeAdd(long handle, long target) { OPEN.get(handle).add(target); }

    public static void nativeClear(long handle) { OPEN.get(handle).clear(); }

    public static void nativeClose(long handle) { OPEN.remove(handle); }
}
