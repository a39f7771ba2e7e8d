// Stand-in for Realm's native storage core (Realm's shared group and file format): the tables of one
// realm file, kept in memory while open and written to the file, in a format of our own, on commit.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.locks.ReentrantLock;

public final class Store {
    private static final int MAGIC = 0x524c4d53; // "RLMS"
    private static final Map<String, Store> OPEN = new HashMap<>();

    public final String path;
    final Map<String, Table> tables = new LinkedHashMap<>();
    public long version = -1; // -1: no schema yet
    public volatile long modCount;
    private final ReentrantLock lock = new ReentrantLock();
    private byte[] snapshot;
    private int openCount;

    private Store(String path) { this.path = path; }

    /** Opens the store of a file, loading it on the first open. */
    public static synchronized Store open(String path) {
        Store store = OPEN.get(path);
        if (store == null) {
            store = new Store(path);
            File file = new File(path);
            if (file.exists()) {
                try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
                    store.read(in);
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read realm file " + path, e);
                }
            }
            OPEN.put(path, store);
        }
        store.openCount++;
        return store;
    }

    public static synchronized void release(Store store) {
        if (--store.openCount == 0) OPEN.remove(store.path);
    }

    /** Deletes a realm file; refused while any instance on it is open. */
    public static synchronized boolean delete(String path) {
        if (OPEN.containsKey(path)) {
            throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remember to close() all the instances of the Realm before deleting its file: " + path);
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    public boolean hasTable(String name) { return tables.containsKey(name); }

    public Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            checkWritable();
            table = new Table(this, name);
            tables.put(name, table);
        }
        return table;
    }

    public void renameTable(String from, String to) {
        checkWritable();
        Table table = tables.remove(from);
        table.name = to;
        tables.put(to, table);
    }

    public void checkWritable() {
        if (!lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        modCount++;
    }

    public boolean inWrite() { return lock.isHeldByCurrentThread(); }

    public void begin() {
        if (lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + path);
        }
        lock.lock();
        snapshot = toBytes();
    }

    public void commit() {
        try {
            File file = new File(path);
            File tmp = new File(path + ".tmp");
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                out.write(toBytes());
            }
            if (!tmp.renameTo(file)) {
                file.delete();
                if (!tmp.renameTo(file)) throw new IOException("Cannot replace " + path);
            }
        } catch (IOException e) {
            rollback();
            throw new IllegalStateException("Cannot write realm file " + path, e);
        }
        snapshot = null;
        modCount++;
        lock.unlock();
    }

    public void rollback() {
        try {
            read(new DataInputStream(new ByteArrayInputStream(snapshot)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            snapshot = null;
            modCount++;
            lock.unlock();
        }
    }

    private byte[] toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            write(new DataOutputStream(bytes));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private void write(DataOutputStream out) throws IOException {
        out.writeInt(MAGIC);
        out.writeLong(version);
        out.writeInt(tables.size());
        for (Table t : tables.values()) {
            writeString(out, t.name);
            out.writeInt(t.columns.size());
            for (Table.Column c : t.columns) {
                writeString(out, c.name);
                writeString(out, c.type.name());
                out.writeBoolean(c.nullable);
                out.writeBoolean(c.indexed);
                writeString(out, c.target == null ? "" : c.target.name);
            }
            out.writeLong(t.pk);
            out.writeLong(t.nextRow);
            out.writeInt(t.rows.size());
            for (Map.Entry<Long, Object[]> row : t.rows.entrySet()) {
                out.writeLong(row.getKey());
                for (int i = 0; i < t.columns.size(); i++) {
                    writeValue(out, t.columns.get(i).type, row.getValue()[i]);
                }
            }
        }
    }

    /** Reads a file's content, reusing the Table objects of tables that exist under the same name. */
    private void read(DataInputStream in) throws IOException {
        if (in.readInt() != MAGIC) throw new IOException("Not a realm file: " + path);
        version = in.readLong();
        Map<String, Table> old = new HashMap<>(tables);
        tables.clear();
        Map<Table.Column, String> targets = new HashMap<>();
        for (int n = in.readInt(); n > 0; n--) {
            String name = readString(in);
            Table t = old.containsKey(name) ? old.get(name) : new Table(this, name);
            t.columns.clear();
            t.rows.clear();
            for (int c = in.readInt(); c > 0; c--) {
                Table.Column col = new Table.Column(readString(in), RealmFieldType.valueOf(readString(in)), in.readBoolean());
                col.indexed = in.readBoolean();
                targets.put(col, readString(in));
                t.columns.add(col);
            }
            t.pk = in.readLong();
            t.nextRow = in.readLong();
            for (int r = in.readInt(); r > 0; r--) {
                long id = in.readLong();
                Object[] values = new Object[t.columns.size()];
                for (int i = 0; i < values.length; i++) values[i] = readValue(in, t.columns.get(i).type);
                t.rows.put(id, values);
            }
            tables.put(name, t);
        }
        for (Map.Entry<Table.Column, String> e : targets.entrySet()) {
            e.getKey().target = e.getValue().isEmpty() ? null : tables.get(e.getValue());
        }
    }

    private static void writeValue(DataOutputStream out, RealmFieldType type, Object v) throws IOException {
        out.writeBoolean(v != null);
        if (v == null) return;
        switch (type) {
            case BOOLEAN: out.writeBoolean((Boolean) v); break;
            case FLOAT: out.writeFloat((Float) v); break;
            case DOUBLE: out.writeDouble((Double) v); break;
            case STRING: writeString(out, (String) v); break;
            case LIST:
                List<?> ids = (List<?>) v;
                out.writeInt(ids.size());
                for (Object id : ids) out.writeLong((Long) id);
                break;
            default: out.writeLong((Long) v); // INTEGER, DATE (millis), OBJECT (row)
        }
    }

    private static Object readValue(DataInputStream in, RealmFieldType type) throws IOException {
        if (!in.readBoolean()) return null;
        switch (type) {
            case BOOLEAN: return in.readBoolean();
            case FLOAT: return in.readFloat();
            case DOUBLE: return in.readDouble();
            case STRING: return readString(in);
            case LIST:
                List<Long> ids = new ArrayList<>();
                for (int n = in.readInt(); n > 0; n--) ids.add(in.readLong());
                return ids;
            default: return in.readLong();
        }
    }

    private static void writeString(DataOutputStream out, String s) throws IOException {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.writeInt(b.length);
        out.write(b);
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }
}
