// Stand-in for io.realm.internal.TableOrView: the "no row found" value the generated proxies compare with.
package io.realm.internal;

public interface TableOrView {
    long NO_MATCH = -1;
}
