// Stand-in for io.realm.internal.ImplicitTransaction: the tables of one realm file as the generated
// proxies create and check them.
package io.realm.internal;

public class ImplicitTransaction {
    private final Store store;

    public ImplicitTransaction(Store store) { this.store = store; }

    public boolean hasTable(String name) { return store.hasTable(name); }

    /** Returns the table, creating it when missing. */
    public Table getTable(String name) { return store.getTable(name); }

    public String getPath() { return store.path; }
}
