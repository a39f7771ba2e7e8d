/*
 * Routes Realm's per-model operations for the four model classes OSElementRLM, OSPackRLM,
 * OSCategoryRLM and OSUpdateTimeRLM to each class's matching RealmProxy class. Every operation is
 * an if-else chain on the model class that calls the same-named static method, or the constructor,
 * of that proxy, and throws getMissingProxyClassException for any other class. Methods that
 * receive a Class run checkClass first. Methods that receive an object work out the model class
 * themselves, taking the superclass when the object is a RealmObjectProxy. The collection inserts
 * pick one proxy from the first element and share a single identity cache across the whole batch.
 */
package io.realm;

import android.util.JsonReader;

import com.jalnovik.androidstudioeditor.data.database.OSCategoryRLM;
import com.jalnovik.androidstudioeditor.data.database.OSElementRLM;
import com.jalnovik.androidstudioeditor.data.database.OSPackRLM;
import com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class JalnoVikRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the four model classes this mediator can route. getModelClasses returns this same set,
     * and the unmodifiable wrapper means callers cannot change it. Adding a model means adding it
     * here and adding a branch to every chain below, or it will reach
     * getMissingProxyClassException.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        modelClasses.add(OSElementRLM.class);
        modelClasses.add(OSPackRLM.class);
        modelClasses.add(OSCategoryRLM.class);
        modelClasses.add(OSUpdateTimeRLM.class);
        // The mutable set is only reachable inside this static block, so the unmodifiable view is
        // the only reference that escapes.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Table createTable(Class<? extends RealmModel> clazz, ImplicitTransaction transaction) {
        // Runs the base class's check on clazz before the chain, so an unacceptable class is
        // handled there rather than by the fall-through below.
        checkClass(clazz);

        if (clazz.equals(OSElementRLM.class)) {
            return OSElementRLMRealmProxy.initTable(transaction);
        } else if (clazz.equals(OSPackRLM.class)) {
            return OSPackRLMRealmProxy.initTable(transaction);
        } else if (clazz.equals(OSCategoryRLM.class)) {
            return OSCategoryRLMRealmProxy.initTable(transaction);
        } else if (clazz.equals(OSUpdateTimeRLM.class)) {
            return OSUpdateTimeRLMRealmProxy.initTable(transaction);
        } else {
            // Reached for any class that passes checkClass but is none of the four compared above.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, ImplicitTransaction transaction) {
        // Same routing shape as createTable, but this returns the proxy's ColumnInfo for an
        // existing table and does not build one.
        checkClass(clazz);

        if (clazz.equals(OSElementRLM.class)) {
            return OSElementRLMRealmProxy.validateTable(transaction);
        } else if (clazz.equals(OSPackRLM.class)) {
            return OSPackRLMRealmProxy.validateTable(transaction);
        } else if (clazz.equals(OSCategoryRLM.class)) {
            return OSCategoryRLMRealmProxy.validateTable(transaction);
        } else if (clazz.equals(OSUpdateTimeRLM.class)) {
            return OSUpdateTimeRLMRealmProxy.validateTable(transaction);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(OSElementRLM.class)) {
            return OSElementRLMRealmProxy.getFieldNames();
        } else if (clazz.equals(OSPackRLM.class)) {
            return OSPackRLMRealmProxy.getFieldNames();
        } else if (clazz.equals(OSCategoryRLM.class)) {
            return OSCategoryRLMRealmProxy.getFieldNames();
        } else if (clazz.equals(OSUpdateTimeRLM.class)) {
            return OSUpdateTimeRLMRealmProxy.getFieldNames();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(OSElementRLM.class)) {
            return OSElementRLMRealmProxy.getTableName();
        } else if (clazz.equals(OSPackRLM.class)) {
            return OSPackRLMRealmProxy.getTableName();
        } else if (clazz.equals(OSCategoryRLM.class)) {
            return OSCategoryRLMRealmProxy.getTableName();
        } else if (clazz.equals(OSUpdateTimeRLM.class)) {
            return OSUpdateTimeRLMRealmProxy.getTableName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, ColumnInfo columnInfo) {
        checkClass(clazz);

        if (clazz.equals(OSElementRLM.class)) {
            return clazz.cast(new OSElementRLMRealmProxy(columnInfo));
        } else if (clazz.equals(OSPackRLM.class)) {
            return clazz.cast(new OSPackRLMRealmProxy(columnInfo));
        } else if (clazz.equals(OSCategoryRLM.class)) {
            return clazz.cast(new OSCategoryRLMRealmProxy(columnInfo));
        } else if (clazz.equals(OSUpdateTimeRLM.class)) {
            return clazz.cast(new OSUpdateTimeRLMRealmProxy(columnInfo));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object that is a RealmObjectProxy has the proxy subclass as its runtime class, and
        // that class equals none of the model classes below. Its superclass is the model class.
        // For example, an OSPackRLMRealmProxy instance resolves to OSPackRLM, while a plain
        // OSPackRLM is used as is. A null obj fails here with a NullPointerException from
        // getClass.
        Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        if (clazz.equals(OSElementRLM.class)) {
            return clazz.cast(OSElementRLMRealmProxy.copyOrUpdate(realm, (OSElementRLM) obj, update, cache));
        } else if (clazz.equals(OSPackRLM.class)) {
            return clazz.cast(OSPackRLMRealmProxy.copyOrUpdate(realm, (OSPackRLM) obj, update, cache));
        } else if (clazz.equals(OSCategoryRLM.class)) {
            return clazz.cast(OSCategoryRLMRealmProxy.copyOrUpdate(realm, (OSCategoryRLM) obj, update, cache));
        } else if (clazz.equals(OSUpdateTimeRLM.class)) {
            return clazz.cast(OSUpdateTimeRLMRealmProxy.copyOrUpdate(realm, (OSUpdateTimeRLM) obj, update, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Uses the same proxy-to-model resolution as copyOrUpdate. The caller's cache is passed to
        // the proxy unchanged, so repeated single inserts can share it.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(OSElementRLM.class)) {
            OSElementRLMRealmProxy.insert(realm, (OSElementRLM) object, cache);
        } else if (clazz.equals(OSPackRLM.class)) {
            OSPackRLMRealmProxy.insert(realm, (OSPackRLM) object, cache);
        } else if (clazz.equals(OSCategoryRLM.class)) {
            OSCategoryRLMRealmProxy.insert(realm, (OSCategoryRLM) object, cache);
        } else if (clazz.equals(OSUpdateTimeRLM.class)) {
            OSUpdateTimeRLMRealmProxy.insert(realm, (OSUpdateTimeRLM) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The identity map keys on object identity rather than equals, so two equal but distinct
        // objects get separate entries. It is sized to the collection and shared by the call for
        // the first element and the call for the rest.
        Map<RealmModel, Long> cache = new IdentityHashMap<RealmModel, Long>(objects.size());
        // An empty collection inserts nothing and returns normally.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // Only the first element's class is resolved. Every later element is handed to the
            // same proxy through the iterator, so the collection is expected to hold a single
            // model class.
            Class<? extends RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<? extends RealmModel>)object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(OSElementRLM.class)) {
                OSElementRLMRealmProxy.insert(realm, (OSElementRLM) object, cache);
            } else if (clazz.equals(OSPackRLM.class)) {
                OSPackRLMRealmProxy.insert(realm, (OSPackRLM) object, cache);
            } else if (clazz.equals(OSCategoryRLM.class)) {
                OSCategoryRLMRealmProxy.insert(realm, (OSCategoryRLM) object, cache);
            } else if (clazz.equals(OSUpdateTimeRLM.class)) {
                OSUpdateTimeRLMRealmProxy.insert(realm, (OSUpdateTimeRLM) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator has already moved past the first element, so the proxy's iterator
            // overload receives only the rest and the first is not inserted twice. A one-element
            // collection skips this block.
            if (iterator.hasNext()) {
                if (clazz.equals(OSElementRLM.class)) {
                    OSElementRLMRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OSPackRLM.class)) {
                    OSPackRLMRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OSCategoryRLM.class)) {
                    OSCategoryRLMRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OSUpdateTimeRLM.class)) {
                    OSUpdateTimeRLMRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Same resolution as insert, but this routes to the proxy's insertOrUpdate so an existing
        // object can be updated rather than only added.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(OSElementRLM.class)) {
            OSElementRLMRealmProxy.insertOrUpdate(realm, (OSElementRLM) obj, cache);
        } else if (clazz.equals(OSPackRLM.class)) {
            OSPackRLMRealmProxy.insertOrUpdate(realm, (OSPackRLM) obj, cache);
        } else if (clazz.equals(OSCategoryRLM.class)) {
            OSCategoryRLMRealmProxy.insertOrUpdate(realm, (OSCategoryRLM) obj, cache);
        } else if (clazz.equals(OSUpdateTimeRLM.class)) {
            OSUpdateTimeRLMRealmProxy.insertOrUpdate(realm, (OSUpdateTimeRLM) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is shared the same way as in the collection insert above, with one map for the
        // first element and the remainder.
        Map<RealmModel, Long> cache = new IdentityHashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // As in insert, the first element's model class decides the proxy for the whole
            // collection.
            Class<? extends RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<? extends RealmModel>)object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(OSElementRLM.class)) {
                OSElementRLMRealmProxy.insertOrUpdate(realm, (OSElementRLM) object, cache);
            } else if (clazz.equals(OSPackRLM.class)) {
                OSPackRLMRealmProxy.insertOrUpdate(realm, (OSPackRLM) object, cache);
            } else if (clazz.equals(OSCategoryRLM.class)) {
                OSCategoryRLMRealmProxy.insertOrUpdate(realm, (OSCategoryRLM) object, cache);
            } else if (clazz.equals(OSUpdateTimeRLM.class)) {
                OSUpdateTimeRLMRealmProxy.insertOrUpdate(realm, (OSUpdateTimeRLM) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Only the elements after the first remain in the iterator at this point.
            if (iterator.hasNext()) {
                if (clazz.equals(OSElementRLM.class)) {
                    OSElementRLMRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OSPackRLM.class)) {
                    OSPackRLMRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OSCategoryRLM.class)) {
                    OSCategoryRLMRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OSUpdateTimeRLM.class)) {
                    OSUpdateTimeRLMRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm,
            JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(OSElementRLM.class)) {
            return clazz.cast(OSElementRLMRealmProxy.createOrUpdateUsingJsonObject(realm, json,
                    update));
        } else if (clazz.equals(OSPackRLM.class)) {
            return clazz.cast(OSPackRLMRealmProxy.createOrUpdateUsingJsonObject(realm, json,
                    update));
        } else if (clazz.equals(OSCategoryRLM.class)) {
            return clazz.cast(OSCategoryRLMRealmProxy.createOrUpdateUsingJsonObject(realm, json,
                    update));
        } else if (clazz.equals(OSUpdateTimeRLM.class)) {
            return clazz.cast(OSUpdateTimeRLMRealmProxy.createOrUpdateUsingJsonObject(realm, json,
                    update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm,
            JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(OSElementRLM.class)) {
            return clazz.cast(OSElementRLMRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OSPackRLM.class)) {
            return clazz.cast(OSPackRLMRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OSCategoryRLM.class)) {
            return clazz.cast(OSCategoryRLMRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OSUpdateTimeRLM.class)) {
            return clazz.cast(OSUpdateTimeRLMRealmProxy.createUsingJsonStream(realm, reader));
        } else {
        throw getMissingProxyClassException(clazz);
    }
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike copyOrUpdate, there is no instanceof test and the superclass is always taken.
        // This means realmObject must be a proxy instance: a plain model object would resolve to
        // its own parent class and miss the chain.
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(OSElementRLM.class)) {
            // The copy starts at depth 0 and passes maxDepth and the shared cache through, so the
            // proxy itself limits how deep links are followed.
            return clazz.cast(OSElementRLMRealmProxy.createDetachedCopy((OSElementRLM) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OSPackRLM.class)) {
            return clazz.cast(OSPackRLMRealmProxy.createDetachedCopy((OSPackRLM) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OSCategoryRLM.class)) {
            return clazz.cast(OSCategoryRLMRealmProxy.createDetachedCopy((OSCategoryRLM) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OSUpdateTimeRLM.class)) {
            return clazz.cast(OSUpdateTimeRLMRealmProxy.createDetachedCopy((OSUpdateTimeRLM) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        // Returns a constant true; nothing in this class varies it.
        return true;
    }
}
