package io.realm;

import android.util.JsonReader;

import com.jalnovik.androidstudioeditor.data.database.OSCategoryRLM;
import com.jalnovik.androidstudioeditor.data.database.OSElementRLM;
import com.jalnovik.androidstudioeditor.data.database.OSPackRLM;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Test-only mediator for the editor models whose proxies exist (JalnoVikRealmModuleMediator waits for
 * OSUpdateTimeRLMRealmProxy): it hands each call to the model's generated proxy.
 */
class EditorTestModuleMediator extends RealmProxyMediator {
    private static Object call(Class<?> clazz, String method, Object... args) {
        try {
            Class<?> proxy = Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy");
            for (java.lang.reflect.Method m : proxy.getDeclaredMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    return m.invoke(null, args);
                }
            }
            throw new NoSuchMethodException(method);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw (RuntimeException) e.getCause();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override public Table createTable(Class<? extends RealmModel> c, ImplicitTransaction t) { return (Table) call(c, "initTable", t); }
    @Override public ColumnInfo validateTable(Class<? extends RealmModel> c, ImplicitTransaction t) { return (ColumnInfo) call(c, "validateTable", t); }
    @Override @SuppressWarnings("unchecked") public List<String> getFieldNames(Class<? extends RealmModel> c) { return (List<String>) call(c, "getFieldNames"); }
    @Override public String getTableName(Class<? extends RealmModel> c) { return (String) call(c, "getTableName"); }
    @Override public Set<Class<? extends RealmModel>> getModelClasses() {
        return new HashSet<Class<? extends RealmModel>>(Arrays.asList(OSElementRLM.class, OSPackRLM.class, OSCategoryRLM.class));
    }
    @Override public <E extends RealmModel> E newInstance(Class<E> c, ColumnInfo info) {
        try {
            java.lang.reflect.Constructor<?> ctor = Class.forName("io.realm." + c.getSimpleName() + "RealmProxy").getDeclaredConstructor(ColumnInfo.class);
            ctor.setAccessible(true);
            return c.cast(ctor.newInstance(info));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
    @Override @SuppressWarnings("unchecked") public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        Class<?> c = obj instanceof RealmObjectProxy ? obj.getClass().getSuperclass() : obj.getClass();
        return (E) call(c, "copyOrUpdate", realm, obj, update, cache);
    }
    @Override public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) { throw new UnsupportedOperationException(); }
    @Override public void insert(Realm realm, Collection<? extends RealmModel> objects) { throw new UnsupportedOperationException(); }
    @Override public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) { throw new UnsupportedOperationException(); }
    @Override public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) { throw new UnsupportedOperationException(); }
    @Override public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> c, Realm realm, JSONObject json, boolean update) { throw new UnsupportedOperationException(); }
    @Override public <E extends RealmModel> E createUsingJsonStream(Class<E> c, Realm realm, JsonReader reader) { throw new UnsupportedOperationException(); }
    @Override public <E extends RealmModel> E createDetachedCopy(E o, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) { throw new UnsupportedOperationException(); }
    @Override public boolean transformerApplied() { return true; }
}
