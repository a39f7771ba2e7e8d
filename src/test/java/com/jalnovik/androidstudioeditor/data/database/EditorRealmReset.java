package com.jalnovik.androidstudioeditor.data.database;

/** The editor realm's configuration keeps the first one set; a new process starts without one. */
public final class EditorRealmReset {
    public static void reset() {
        RealmUtils.defaultRealmConfiguration = null;
    }
}
