/*
 * Caches values by key, building a missing value through the supplied IConstructor and handing
 * each removed value back to it for disposal. get, destroyObjectAtKey, clear and destroy lock the
 * map itself. destroy disposes all entries, then calls onDestroy and detaches the constructor.
 */
package com.jalnovik.androidstudioeditor.utils.generic;

import android.support.annotation.NonNull;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A simple cache that creates its items on demand with a single constructor.
 */
public class Cache<KEY, VALUE> {
    /**
     * Accessed under its own lock in get, destroyObjectAtKey, clear and destroy.
     */
    protected final Map<KEY, VALUE> cache = new HashMap<KEY, VALUE>();

    /**
     * destroy sets this to null and checks it first, so a second destroy call does nothing.
     */
    protected IConstructor<KEY, VALUE> constructor;

    public Cache(@NonNull IConstructor<KEY, VALUE> constructor) {
        this.constructor = constructor;
    }

    public void destroy() {
        synchronized (cache) {
            if (constructor != null) {
                // clear runs before onDestroy so every held value is disposed while the
                // constructor is still attached; locking cache again here is allowed because Java
                // monitors are reentrant.
                clear();

                constructor.onDestroy(this);
                constructor = null;
            }
        }
    }

    @NonNull
    public VALUE get(@NonNull KEY key) {
        synchronized (cache) {
            // Because this tests containsKey, a key that is already present is never rebuilt; the
            // put that follows rewrites the same value for such a key.
            VALUE item = cache.containsKey(key) ? cache.get(key) : constructor.create(this, key);
            cache.put(key, item);
            return item;
        }
    }

    public Collection<VALUE> getValues() {
        return cache.values();
    }

    public void destroyObjectAtKey(@NonNull KEY key) {
        synchronized (cache) {
            if (cache.containsKey(key)) {
                VALUE existingObject = cache.remove(key);
                // destroyObject is called only for a key that was present, so an absent key does
                // nothing.
                constructor.destroyObject(this, key, existingObject);
            }
        }
    }

    public void clear() {
        synchronized (cache) {
            for (Map.Entry<KEY, VALUE> entry : cache.entrySet()) {
                constructor.destroyObject(this, entry.getKey(), entry.getValue());
            }
            cache.clear();
        }
    }

    public interface IConstructor<KEY, VALUE> {
        @NonNull
        public VALUE create(@NonNull Cache<KEY, VALUE> cache, @NonNull KEY key);

        public void destroyObject(@NonNull  Cache<KEY, VALUE> cache, @NonNull KEY key, @NonNull VALUE object);

        public void onDestroy(@NonNull  Cache<KEY, VALUE> cache);
    }
}
