/*
 * Declares a Realm library module covering all Realm model classes here.
 */
package com.jalnovik.androidstudioeditor.data.database;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class JalnoVikRealmModule {
}
