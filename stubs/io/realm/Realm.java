// Stand-in for Realm's Realm: one thread's handle on a realm file. Instances are shared per thread and
// file and counted; opening creates, migrates and checks the models' tables; writes happen inside
// transactions and are saved to the file on commit.
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Store;
import io.realm.internal.Table;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = ThreadLocal.withInitial(HashMap::new);
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    final Store store;
    final long threadId = Thread.currentThread().getId();
    final RealmSchema schema;
    private final List<RealmProxyMediator> mediators = new ArrayList<>();
    private int references = 1;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        Map<Class<? extends RealmModel>, ColumnInfo> columnInfo = new HashMap<>();
        for (Object module : configuration.modules) {
            try {
                Constructor<?> constructor = Class.forName("io.realm." + module.getClass().getSimpleName() + "Mediator").getDeclaredConstructor();
                constructor.setAccessible(true);
                mediators.add((RealmProxyMediator) constructor.newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not find the mediator of " + module, e);
            }
        }
        store = Store.open(configuration.path);
        try {
            if (store.version != configuration.schemaVersion) {
                store.begin();
                try {
                    initialize();
                    validate(columnInfo);
                    store.commit();
                } catch (RuntimeException e) {
                    store.rollback();
                    throw e;
                }
            } else {
                validate(columnInfo);
            }
        } catch (RuntimeException e) {
            Store.release(store);
            throw e;
        }
        schema = new RealmSchema(store, columnInfo);
    }

    /** Creates the tables of a new file, or migrates an older one to the configured schema version. */
    private void initialize() {
        long version = store.version;
        if (version == -1) {
            ImplicitTransaction transaction = new ImplicitTransaction(store);
            for (RealmProxyMediator mediator : mediators) {
                for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) mediator.createTable(clazz, transaction);
            }
        } else if (version > configuration.schemaVersion) {
            throw new IllegalArgumentException("Realm on disk is newer than the one specified: v" + version + " vs. v" + configuration.schemaVersion);
        } else if (version < configuration.schemaVersion) {
            if (configuration.migration == null) {
                throw new RealmMigrationNeededException(configuration.path, "Realm on disk need to migrate from v" + version + " to v" + configuration.schemaVersion);
            }
            configuration.migration.migrate(new DynamicRealm(store), version, configuration.schemaVersion);
        }
        store.version = configuration.schemaVersion;
    }

    /** Checks every model's table against its class and keeps the column positions. */
    private void validate(Map<Class<? extends RealmModel>, ColumnInfo> columnInfo) {
        ImplicitTransaction transaction = new ImplicitTransaction(store);
        for (RealmProxyMediator mediator : mediators) {
            for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) columnInfo.put(clazz, mediator.validateTable(clazz, transaction));
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) throw new NullPointerException("No default RealmConfiguration was found. Call setDefaultConfiguration() first");
        return getInstance(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        Map<String, Realm> instances = INSTANCES.get();
        // The open instance for a path is returned whatever configuration is passed, while Realm
        // throws IllegalArgumentException when a different configuration opens a file that is
        // already open.
        Realm realm = instances.get(configuration.path);
        if (realm != null) {
            realm.references++;
            return realm;
        }
        realm = new Realm(configuration);
        instances.put(configuration.path, realm);
        return realm;
    }

    /** Deletes the file; refused while an instance on it is open. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return Store.delete(configuration.path);
    }

    public RealmConfiguration getConfiguration() { return configuration; }

    public String getPath() { return configuration.path; }

    boolean isClosed() { return closed; }

    /** Closes this reference; the instance ends with the last one, dropping an open transaction. */
    @Override
    public void close() {
        checkThread();
        if (closed || --references > 0) return;
        if (store.inWrite()) store.rollback();
        closed = true;
        INSTANCES.get().remove(configuration.path);
        Store.release(store);
    }

    private void checkThread() {
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public void checkIfValid() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        checkThread();
    }

    public void beginTransaction() {
        checkIfValid();
        store.begin();
    }

    public void commitTransaction() {
        checkInTransaction();
        store.commit();
    }

    public void cancelTransaction() {
        checkInTransaction();
        store.rollback();
    }

    public boolean isInTransaction() {
        checkIfValid();
        return store.inWrite();
    }

    private void checkInTransaction() {
        checkIfValid();
        if (!store.inWrite()) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    }

    private RealmProxyMediator mediator(Class<? extends RealmModel> clazz) {
        for (RealmProxyMediator mediator : mediators) {
            if (mediator.getModelClasses().contains(clazz)) return mediator;
        }
        throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return store.getTable(mediator(clazz).getTableName(clazz));
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz, getTable(clazz), null);
    }

    /** A managed object for a row of the class's table. */
    <E extends RealmModel> E get(Class<E> clazz, long rowIndex) {
        E object = mediator(clazz).newInstance(clazz, schema.getColumnInfo(clazz));
        ProxyState state = ((RealmObjectProxy) object).realmGet$proxyState();
        state.setRealm$realm(this);
        state.setRow$realm(getTable(clazz).getUncheckedRow(rowIndex));
        return object;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        return get(clazz, getTable(clazz).addEmptyRow());
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        return get(clazz, getTable(clazz).addEmptyRowWithPrimaryKey(primaryKeyValue));
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        // A null object fails here with a NullPointerException from getClass, while Realm's
        // copyToRealmOrUpdate first throws IllegalArgumentException for a null object.
        Class<? extends RealmModel> clazz = object instanceof RealmObjectProxy ? (Class<? extends RealmModel>) object.getClass().getSuperclass() : object.getClass();
        if (!getTable(clazz).hasPrimaryKey()) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
        return copy(object, true);
    }

    /** An unmanaged copy of a valid managed object and of the objects it links to. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        if (realmObject == null) throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        if (!(realmObject instanceof RealmObjectProxy) || !RealmObject.isValid(realmObject)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) realmObject.getClass().getSuperclass();
        return mediator(clazz).createDetachedCopy(realmObject, Integer.MAX_VALUE, new HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>>());
    }

    private <E extends RealmModel> E copy(E object, boolean update) {
        checkInTransaction();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        Class<? extends RealmModel> clazz = object instanceof RealmObjectProxy ? (Class<? extends RealmModel>) object.getClass().getSuperclass() : object.getClass();
        return mediator(clazz).copyOrUpdate(this, object, update, new HashMap<RealmModel, RealmObjectProxy>());
    }
}
