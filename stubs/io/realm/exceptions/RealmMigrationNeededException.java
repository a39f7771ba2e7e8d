// Stand-in for Realm's RealmMigrationNeededException: a realm file's schema differs from the models.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    public RealmMigrationNeededException(String path, String message) {
        super(path + ": " + message);
    }
}
