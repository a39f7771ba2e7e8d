/*
 * Routes every per-model operation a Realm needs to the static methods of seventeen model-specific
 * proxy classes: table creation and validation, field and table names, proxy construction,
 * copying, inserting, JSON import and detached copies. Each public method is a chain of exact
 * Class.equals tests over the same seventeen model types, in the same order, and calls the one
 * proxy whose model matches; a type with no branch ends in the exception built by
 * getMissingProxyClassException. The only shared state is the immutable MODEL_CLASSES set. Methods
 * that take an object rather than a Class first work out its model type, stepping up to the
 * superclass when the object is a RealmObjectProxy. validateTable yields the ColumnInfo that
 * newInstance takes, and the collection inserts pass one identity map through every element.
 */
package io.realm;

import android.util.JsonReader;

import com.dravitia.designforce.common.models.local.LocalFeedData;
import com.dravitia.designforce.common.models.local.LocalFeedProjectData;
import com.dravitia.designforce.common.models.local.LocalIndustryData;
import com.dravitia.designforce.common.models.local.LocalInviteData;
import com.dravitia.designforce.common.models.local.LocalJoinRequestData;
import com.dravitia.designforce.common.models.local.LocalProjectData;
import com.dravitia.designforce.common.models.local.LocalScheduledPostData;
import com.dravitia.designforce.common.models.local.LocalSectionData;
import com.dravitia.designforce.common.models.local.LocalSocialAccountData;
import com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData;
import com.dravitia.designforce.common.models.local.LocalSocialPostData;
import com.dravitia.designforce.common.models.local.LocalStatsData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalTeamJoinData;
import com.dravitia.designforce.common.models.local.LocalTeamSettingsData;
import com.dravitia.designforce.common.models.local.LocalUsedStockData;
import com.dravitia.designforce.common.models.local.LocalUserData;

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

/**
 * Extending RealmProxyMediator lets callers hold this as the base type and reach the seventeen
 * models only through these overrides. Adding a model type needs a new entry in MODEL_CLASSES and
 * a new branch in every dispatch chain below, because each chain ends by throwing for any class it
 * does not list.
 */
@RealmModule
class LocalRealmModuleMediator extends RealmProxyMediator {

    /**
     * Immutable set of the seventeen model classes this mediator dispatches on. It is built once
     * at class load and returned as is by getModelClasses, so every caller shares the same
     * instance.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Because this is a HashSet, iteration order is unspecified and does not follow the add
        // order below; anything that needs a stable order must sort the classes itself. A
        // duplicate add would be ignored, so the set size, 17, equals the number of distinct
        // models.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        modelClasses.add(LocalFeedData.class);
        modelClasses.add(LocalTeamSettingsData.class);
        modelClasses.add(LocalStatsData.class);
        modelClasses.add(LocalInviteData.class);
        modelClasses.add(LocalTeamData.class);
        modelClasses.add(LocalUsedStockData.class);
        modelClasses.add(LocalFeedProjectData.class);
        modelClasses.add(LocalUserData.class);
        modelClasses.add(LocalProjectData.class);
        modelClasses.add(LocalSocialAccountTokenData.class);
        modelClasses.add(LocalTeamJoinData.class);
        modelClasses.add(LocalScheduledPostData.class);
        modelClasses.add(LocalIndustryData.class);
        modelClasses.add(LocalSectionData.class);
        modelClasses.add(LocalSocialPostData.class);
        modelClasses.add(LocalSocialAccountData.class);
        modelClasses.add(LocalJoinRequestData.class);
        // Wrapping in unmodifiableSet makes add or remove on the returned set throw
        // UnsupportedOperationException, so callers of getModelClasses cannot change which models
        // the mediator reports.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Creates the table for one model class inside the given transaction by delegating to that
     * model's proxy initTable, and returns whatever Table the proxy builds.
     */
    @Override
    public Table createTable(Class<? extends RealmModel> clazz, ImplicitTransaction transaction) {
        // The base-class guard runs before any comparison, so a class it rejects never reaches the
        // chain. A class that passes the guard but has no branch below still ends in the exception
        // thrown at the bottom.
        checkClass(clazz);

        // Matching uses Class.equals, which for Class objects is identity, so only the exact model
        // class matches. A subclass of LocalFeedData, including its proxy class, would fall
        // through every branch here.
        if (clazz.equals(LocalFeedData.class)) {
            return LocalFeedDataRealmProxy.initTable(transaction);
        } else if (clazz.equals(LocalTeamSettingsData.class)) {
            return LocalTeamSettingsDataRealmProxy.initTable(transaction);
        } else if (clazz.equals(LocalStatsData.class)) {
            return LocalStatsDataRealmProxy.initTable(transaction);
        } else if (clazz.equals(LocalInviteData.class)) {
            return LocalInviteDataRealmProxy.initTable(transaction);
        } else if (clazz.equals(LocalTeamData.class)) {
            return LocalTeamDataRealmProxy.initTable(transaction);
        } else if (clazz.equals(LocalUsedStockData.class)) {
            return LocalUsedStockDataRealmProxy.initTable(transaction);
        } else if (clazz.equals(LocalFeedProjectData.class)) {
            return LocalFeedProjectDataRealmProxy.initTable(transaction);
        } else if (clazz.equals(LocalUserData.class)) {
            return LocalUserDataRealmProxy.initTable(transaction);
        } else if (clazz.equals(LocalProjectData.class)) {
            return LocalProjectDataRealmProxy.initTable(transaction);
        } else if (clazz.equals(LocalSocialAccountTokenData.class)) {
            return LocalSocialAccountTokenDataRealmProxy.initTable(transaction);
        } else if (clazz.equals(LocalTeamJoinData.class)) {
            return LocalTeamJoinDataRealmProxy.initTable(transaction);
        } else if (clazz.equals(LocalScheduledPostData.class)) {
            return LocalScheduledPostDataRealmProxy.initTable(transaction);
        } else if (clazz.equals(LocalIndustryData.class)) {
            return LocalIndustryDataRealmProxy.initTable(transaction);
        } else if (clazz.equals(LocalSectionData.class)) {
            return LocalSectionDataRealmProxy.initTable(transaction);
        } else if (clazz.equals(LocalSocialPostData.class)) {
            return LocalSocialPostDataRealmProxy.initTable(transaction);
        } else if (clazz.equals(LocalSocialAccountData.class)) {
            return LocalSocialAccountDataRealmProxy.initTable(transaction);
        } else if (clazz.equals(LocalJoinRequestData.class)) {
            return LocalJoinRequestDataRealmProxy.initTable(transaction);
        }
        // Reached only when clazz equals none of the seventeen models.
        // getMissingProxyClassException returns the exception and this line throws it, so the
        // method never returns null.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Delegates to the matching proxy's validateTable within the transaction and returns the
     * ColumnInfo it yields. newInstance takes a ColumnInfo of this type, so a caller can pass this
     * result on to build proxies for the same class.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, ImplicitTransaction transaction) {
        checkClass(clazz);

        // Any exception raised inside the proxy's validateTable propagates unchanged; this method
        // adds no handling of its own.
        if (clazz.equals(LocalFeedData.class)) {
            return LocalFeedDataRealmProxy.validateTable(transaction);
        } else if (clazz.equals(LocalTeamSettingsData.class)) {
            return LocalTeamSettingsDataRealmProxy.validateTable(transaction);
        } else if (clazz.equals(LocalStatsData.class)) {
            return LocalStatsDataRealmProxy.validateTable(transaction);
        } else if (clazz.equals(LocalInviteData.class)) {
            return LocalInviteDataRealmProxy.validateTable(transaction);
        } else if (clazz.equals(LocalTeamData.class)) {
            return LocalTeamDataRealmProxy.validateTable(transaction);
        } else if (clazz.equals(LocalUsedStockData.class)) {
            return LocalUsedStockDataRealmProxy.validateTable(transaction);
        } else if (clazz.equals(LocalFeedProjectData.class)) {
            return LocalFeedProjectDataRealmProxy.validateTable(transaction);
        } else if (clazz.equals(LocalUserData.class)) {
            return LocalUserDataRealmProxy.validateTable(transaction);
        } else if (clazz.equals(LocalProjectData.class)) {
            return LocalProjectDataRealmProxy.validateTable(transaction);
        } else if (clazz.equals(LocalSocialAccountTokenData.class)) {
            return LocalSocialAccountTokenDataRealmProxy.validateTable(transaction);
        } else if (clazz.equals(LocalTeamJoinData.class)) {
            return LocalTeamJoinDataRealmProxy.validateTable(transaction);
        } else if (clazz.equals(LocalScheduledPostData.class)) {
            return LocalScheduledPostDataRealmProxy.validateTable(transaction);
        } else if (clazz.equals(LocalIndustryData.class)) {
            return LocalIndustryDataRealmProxy.validateTable(transaction);
        } else if (clazz.equals(LocalSectionData.class)) {
            return LocalSectionDataRealmProxy.validateTable(transaction);
        } else if (clazz.equals(LocalSocialPostData.class)) {
            return LocalSocialPostDataRealmProxy.validateTable(transaction);
        } else if (clazz.equals(LocalSocialAccountData.class)) {
            return LocalSocialAccountDataRealmProxy.validateTable(transaction);
        } else if (clazz.equals(LocalJoinRequestData.class)) {
            return LocalJoinRequestDataRealmProxy.validateTable(transaction);
        }
        // For an unmatched class the exception is thrown here, so a null ColumnInfo is never
        // returned for an unknown type.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the list produced by the matching proxy's static getFieldNames. No copy is made
     * here, so whether the caller may modify the list depends on the proxy.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Same seventeen exact-equality tests as in createTable; a new model needs a branch here
        // too, or getFieldNames throws for it.
        if (clazz.equals(LocalFeedData.class)) {
            return LocalFeedDataRealmProxy.getFieldNames();
        } else if (clazz.equals(LocalTeamSettingsData.class)) {
            return LocalTeamSettingsDataRealmProxy.getFieldNames();
        } else if (clazz.equals(LocalStatsData.class)) {
            return LocalStatsDataRealmProxy.getFieldNames();
        } else if (clazz.equals(LocalInviteData.class)) {
            return LocalInviteDataRealmProxy.getFieldNames();
        } else if (clazz.equals(LocalTeamData.class)) {
            return LocalTeamDataRealmProxy.getFieldNames();
        } else if (clazz.equals(LocalUsedStockData.class)) {
            return LocalUsedStockDataRealmProxy.getFieldNames();
        } else if (clazz.equals(LocalFeedProjectData.class)) {
            return LocalFeedProjectDataRealmProxy.getFieldNames();
        } else if (clazz.equals(LocalUserData.class)) {
            return LocalUserDataRealmProxy.getFieldNames();
        } else if (clazz.equals(LocalProjectData.class)) {
            return LocalProjectDataRealmProxy.getFieldNames();
        } else if (clazz.equals(LocalSocialAccountTokenData.class)) {
            return LocalSocialAccountTokenDataRealmProxy.getFieldNames();
        } else if (clazz.equals(LocalTeamJoinData.class)) {
            return LocalTeamJoinDataRealmProxy.getFieldNames();
        } else if (clazz.equals(LocalScheduledPostData.class)) {
            return LocalScheduledPostDataRealmProxy.getFieldNames();
        } else if (clazz.equals(LocalIndustryData.class)) {
            return LocalIndustryDataRealmProxy.getFieldNames();
        } else if (clazz.equals(LocalSectionData.class)) {
            return LocalSectionDataRealmProxy.getFieldNames();
        } else if (clazz.equals(LocalSocialPostData.class)) {
            return LocalSocialPostDataRealmProxy.getFieldNames();
        } else if (clazz.equals(LocalSocialAccountData.class)) {
            return LocalSocialAccountDataRealmProxy.getFieldNames();
        } else if (clazz.equals(LocalJoinRequestData.class)) {
            return LocalJoinRequestDataRealmProxy.getFieldNames();
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the matching proxy's getTableName result. Unlike createTable and validateTable, this
     * takes no transaction argument and passes none on.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // The name comes straight from the proxy; this method does no mapping or prefixing.
        if (clazz.equals(LocalFeedData.class)) {
            return LocalFeedDataRealmProxy.getTableName();
        } else if (clazz.equals(LocalTeamSettingsData.class)) {
            return LocalTeamSettingsDataRealmProxy.getTableName();
        } else if (clazz.equals(LocalStatsData.class)) {
            return LocalStatsDataRealmProxy.getTableName();
        } else if (clazz.equals(LocalInviteData.class)) {
            return LocalInviteDataRealmProxy.getTableName();
        } else if (clazz.equals(LocalTeamData.class)) {
            return LocalTeamDataRealmProxy.getTableName();
        } else if (clazz.equals(LocalUsedStockData.class)) {
            return LocalUsedStockDataRealmProxy.getTableName();
        } else if (clazz.equals(LocalFeedProjectData.class)) {
            return LocalFeedProjectDataRealmProxy.getTableName();
        } else if (clazz.equals(LocalUserData.class)) {
            return LocalUserDataRealmProxy.getTableName();
        } else if (clazz.equals(LocalProjectData.class)) {
            return LocalProjectDataRealmProxy.getTableName();
        } else if (clazz.equals(LocalSocialAccountTokenData.class)) {
            return LocalSocialAccountTokenDataRealmProxy.getTableName();
        } else if (clazz.equals(LocalTeamJoinData.class)) {
            return LocalTeamJoinDataRealmProxy.getTableName();
        } else if (clazz.equals(LocalScheduledPostData.class)) {
            return LocalScheduledPostDataRealmProxy.getTableName();
        } else if (clazz.equals(LocalIndustryData.class)) {
            return LocalIndustryDataRealmProxy.getTableName();
        } else if (clazz.equals(LocalSectionData.class)) {
            return LocalSectionDataRealmProxy.getTableName();
        } else if (clazz.equals(LocalSocialPostData.class)) {
            return LocalSocialPostDataRealmProxy.getTableName();
        } else if (clazz.equals(LocalSocialAccountData.class)) {
            return LocalSocialAccountDataRealmProxy.getTableName();
        } else if (clazz.equals(LocalJoinRequestData.class)) {
            return LocalJoinRequestDataRealmProxy.getTableName();
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Builds a fresh proxy object and hands columnInfo to its constructor unchecked; nothing here
     * confirms that the ColumnInfo belongs to the same model as clazz.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, ColumnInfo columnInfo) {
        // The guard comes first, so columnInfo is never used if clazz fails the check.
        checkClass(clazz);

        if (clazz.equals(LocalFeedData.class)) {
            // clazz.cast checks at run time that the new proxy is an instance of clazz and throws
            // ClassCastException otherwise. It also produces the generic E return type without an
            // unchecked cast.
            return clazz.cast(new LocalFeedDataRealmProxy(columnInfo));
        } else if (clazz.equals(LocalTeamSettingsData.class)) {
            return clazz.cast(new LocalTeamSettingsDataRealmProxy(columnInfo));
        } else if (clazz.equals(LocalStatsData.class)) {
            return clazz.cast(new LocalStatsDataRealmProxy(columnInfo));
        } else if (clazz.equals(LocalInviteData.class)) {
            return clazz.cast(new LocalInviteDataRealmProxy(columnInfo));
        } else if (clazz.equals(LocalTeamData.class)) {
            return clazz.cast(new LocalTeamDataRealmProxy(columnInfo));
        } else if (clazz.equals(LocalUsedStockData.class)) {
            return clazz.cast(new LocalUsedStockDataRealmProxy(columnInfo));
        } else if (clazz.equals(LocalFeedProjectData.class)) {
            return clazz.cast(new LocalFeedProjectDataRealmProxy(columnInfo));
        } else if (clazz.equals(LocalUserData.class)) {
            return clazz.cast(new LocalUserDataRealmProxy(columnInfo));
        } else if (clazz.equals(LocalProjectData.class)) {
            return clazz.cast(new LocalProjectDataRealmProxy(columnInfo));
        } else if (clazz.equals(LocalSocialAccountTokenData.class)) {
            return clazz.cast(new LocalSocialAccountTokenDataRealmProxy(columnInfo));
        } else if (clazz.equals(LocalTeamJoinData.class)) {
            return clazz.cast(new LocalTeamJoinDataRealmProxy(columnInfo));
        } else if (clazz.equals(LocalScheduledPostData.class)) {
            return clazz.cast(new LocalScheduledPostDataRealmProxy(columnInfo));
        } else if (clazz.equals(LocalIndustryData.class)) {
            return clazz.cast(new LocalIndustryDataRealmProxy(columnInfo));
        } else if (clazz.equals(LocalSectionData.class)) {
            return clazz.cast(new LocalSectionDataRealmProxy(columnInfo));
        } else if (clazz.equals(LocalSocialPostData.class)) {
            return clazz.cast(new LocalSocialPostDataRealmProxy(columnInfo));
        } else if (clazz.equals(LocalSocialAccountData.class)) {
            return clazz.cast(new LocalSocialAccountDataRealmProxy(columnInfo));
        } else if (clazz.equals(LocalJoinRequestData.class)) {
            return clazz.cast(new LocalJoinRequestDataRealmProxy(columnInfo));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the shared unmodifiable set rather than a copy per call, so every caller sees the
     * same object.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * There is no checkClass here: the model type is taken from obj itself, and an object whose
     * type matches no branch reaches the thrown exception instead. The update flag and the cache
     * map go to the proxy unchanged.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object is a RealmObjectProxy whose class extends the model, so its superclass
        // is the model class; a plain model instance is its own class. For example, both a managed
        // LocalUserData and a new LocalUserData() resolve to LocalUserData.class. A plain instance
        // of some other subclass of a model resolves to that subclass and matches no branch.
        Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // Because no guard ran, this equality chain is the only check that obj's type is one of
        // the seventeen models.
        if (clazz.equals(LocalFeedData.class)) {
            // The cast to LocalFeedData always holds here, because clazz is either obj's own class
            // or its direct superclass, and it equals LocalFeedData.
            return clazz.cast(LocalFeedDataRealmProxy.copyOrUpdate(realm, (LocalFeedData) obj, update, cache));
        } else if (clazz.equals(LocalTeamSettingsData.class)) {
            return clazz.cast(LocalTeamSettingsDataRealmProxy.copyOrUpdate(realm, (LocalTeamSettingsData) obj, update, cache));
        } else if (clazz.equals(LocalStatsData.class)) {
            return clazz.cast(LocalStatsDataRealmProxy.copyOrUpdate(realm, (LocalStatsData) obj, update, cache));
        } else if (clazz.equals(LocalInviteData.class)) {
            return clazz.cast(LocalInviteDataRealmProxy.copyOrUpdate(realm, (LocalInviteData) obj, update, cache));
        } else if (clazz.equals(LocalTeamData.class)) {
            return clazz.cast(LocalTeamDataRealmProxy.copyOrUpdate(realm, (LocalTeamData) obj, update, cache));
        } else if (clazz.equals(LocalUsedStockData.class)) {
            return clazz.cast(LocalUsedStockDataRealmProxy.copyOrUpdate(realm, (LocalUsedStockData) obj, update, cache));
        } else if (clazz.equals(LocalFeedProjectData.class)) {
            return clazz.cast(LocalFeedProjectDataRealmProxy.copyOrUpdate(realm, (LocalFeedProjectData) obj, update, cache));
        } else if (clazz.equals(LocalUserData.class)) {
            return clazz.cast(LocalUserDataRealmProxy.copyOrUpdate(realm, (LocalUserData) obj, update, cache));
        } else if (clazz.equals(LocalProjectData.class)) {
            return clazz.cast(LocalProjectDataRealmProxy.copyOrUpdate(realm, (LocalProjectData) obj, update, cache));
        } else if (clazz.equals(LocalSocialAccountTokenData.class)) {
            return clazz.cast(LocalSocialAccountTokenDataRealmProxy.copyOrUpdate(realm, (LocalSocialAccountTokenData) obj, update, cache));
        } else if (clazz.equals(LocalTeamJoinData.class)) {
            return clazz.cast(LocalTeamJoinDataRealmProxy.copyOrUpdate(realm, (LocalTeamJoinData) obj, update, cache));
        } else if (clazz.equals(LocalScheduledPostData.class)) {
            return clazz.cast(LocalScheduledPostDataRealmProxy.copyOrUpdate(realm, (LocalScheduledPostData) obj, update, cache));
        } else if (clazz.equals(LocalIndustryData.class)) {
            return clazz.cast(LocalIndustryDataRealmProxy.copyOrUpdate(realm, (LocalIndustryData) obj, update, cache));
        } else if (clazz.equals(LocalSectionData.class)) {
            return clazz.cast(LocalSectionDataRealmProxy.copyOrUpdate(realm, (LocalSectionData) obj, update, cache));
        } else if (clazz.equals(LocalSocialPostData.class)) {
            return clazz.cast(LocalSocialPostDataRealmProxy.copyOrUpdate(realm, (LocalSocialPostData) obj, update, cache));
        } else if (clazz.equals(LocalSocialAccountData.class)) {
            return clazz.cast(LocalSocialAccountDataRealmProxy.copyOrUpdate(realm, (LocalSocialAccountData) obj, update, cache));
        } else if (clazz.equals(LocalJoinRequestData.class)) {
            return clazz.cast(LocalJoinRequestDataRealmProxy.copyOrUpdate(realm, (LocalJoinRequestData) obj, update, cache));
        }
        // An object of an unlisted type ends here.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Inserts one object through the matching proxy's static insert and passes the caller's cache
     * map through. It returns nothing, so unlike copyOrUpdate the caller does not get back a
     * managed object.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Same type resolution as copyOrUpdate: step to the superclass only when object is a
        // RealmObjectProxy.
        Class<? extends RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : object.getClass();

        // The caller's own cache map is passed on, so entries left in it by earlier calls are
        // visible to the proxy. The collection overloads below create a fresh map for each call
        // instead.
        if (clazz.equals(LocalFeedData.class)) {
            LocalFeedDataRealmProxy.insert(realm, (LocalFeedData) object, cache);
        } else if (clazz.equals(LocalTeamSettingsData.class)) {
            LocalTeamSettingsDataRealmProxy.insert(realm, (LocalTeamSettingsData) object, cache);
        } else if (clazz.equals(LocalStatsData.class)) {
            LocalStatsDataRealmProxy.insert(realm, (LocalStatsData) object, cache);
        } else if (clazz.equals(LocalInviteData.class)) {
            LocalInviteDataRealmProxy.insert(realm, (LocalInviteData) object, cache);
        } else if (clazz.equals(LocalTeamData.class)) {
            LocalTeamDataRealmProxy.insert(realm, (LocalTeamData) object, cache);
        } else if (clazz.equals(LocalUsedStockData.class)) {
            LocalUsedStockDataRealmProxy.insert(realm, (LocalUsedStockData) object, cache);
        } else if (clazz.equals(LocalFeedProjectData.class)) {
            LocalFeedProjectDataRealmProxy.insert(realm, (LocalFeedProjectData) object, cache);
        } else if (clazz.equals(LocalUserData.class)) {
            LocalUserDataRealmProxy.insert(realm, (LocalUserData) object, cache);
        } else if (clazz.equals(LocalProjectData.class)) {
            LocalProjectDataRealmProxy.insert(realm, (LocalProjectData) object, cache);
        } else if (clazz.equals(LocalSocialAccountTokenData.class)) {
            LocalSocialAccountTokenDataRealmProxy.insert(realm, (LocalSocialAccountTokenData) object, cache);
        } else if (clazz.equals(LocalTeamJoinData.class)) {
            LocalTeamJoinDataRealmProxy.insert(realm, (LocalTeamJoinData) object, cache);
        } else if (clazz.equals(LocalScheduledPostData.class)) {
            LocalScheduledPostDataRealmProxy.insert(realm, (LocalScheduledPostData) object, cache);
        } else if (clazz.equals(LocalIndustryData.class)) {
            LocalIndustryDataRealmProxy.insert(realm, (LocalIndustryData) object, cache);
        } else if (clazz.equals(LocalSectionData.class)) {
            LocalSectionDataRealmProxy.insert(realm, (LocalSectionData) object, cache);
        } else if (clazz.equals(LocalSocialPostData.class)) {
            LocalSocialPostDataRealmProxy.insert(realm, (LocalSocialPostData) object, cache);
        } else if (clazz.equals(LocalSocialAccountData.class)) {
            LocalSocialAccountDataRealmProxy.insert(realm, (LocalSocialAccountData) object, cache);
        } else if (clazz.equals(LocalJoinRequestData.class)) {
            LocalJoinRequestDataRealmProxy.insert(realm, (LocalJoinRequestData) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection on the assumption that every element has the model type of the
     * first element. That element picks the proxy, and the rest go to that proxy's iterator-based
     * insert. For example, a list of three LocalTeamData objects calls the single-object insert
     * once for element one, then calls LocalTeamDataRealmProxy.insert(realm, iterator, cache) with
     * the iterator already past it, leaving two elements for the proxy.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One IdentityHashMap, sized to the collection, is shared by the first-element call and
        // the iterator call, so whatever the proxy records while handling one element is visible
        // while later elements are handled. Keys are compared by reference rather than equals, so
        // two distinct but equal model objects are separate keys.
        Map<RealmModel, Long> cache = new IdentityHashMap<RealmModel, Long>(objects.size());
        RealmModel object;
        // For an empty collection the method returns before any dispatch, so no model type is
        // resolved and no exception is thrown.
        if (iterator.hasNext()) {
            object = iterator.next();
        } else {
            return;
        }
        // Only the first element's type is resolved. Later elements are not checked here; handling
        // them is left to the chosen proxy's iterator overload.
        Class<? extends RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : object.getClass();

        // Same branch chain as the single-object insert, but the cache is the fresh map created
        // above rather than one supplied by the caller.
        if (clazz.equals(LocalFeedData.class)) {
            LocalFeedDataRealmProxy.insert(realm, (LocalFeedData) object, cache);
        } else if (clazz.equals(LocalTeamSettingsData.class)) {
            LocalTeamSettingsDataRealmProxy.insert(realm, (LocalTeamSettingsData) object, cache);
        } else if (clazz.equals(LocalStatsData.class)) {
            LocalStatsDataRealmProxy.insert(realm, (LocalStatsData) object, cache);
        } else if (clazz.equals(LocalInviteData.class)) {
            LocalInviteDataRealmProxy.insert(realm, (LocalInviteData) object, cache);
        } else if (clazz.equals(LocalTeamData.class)) {
            LocalTeamDataRealmProxy.insert(realm, (LocalTeamData) object, cache);
        } else if (clazz.equals(LocalUsedStockData.class)) {
            LocalUsedStockDataRealmProxy.insert(realm, (LocalUsedStockData) object, cache);
        } else if (clazz.equals(LocalFeedProjectData.class)) {
            LocalFeedProjectDataRealmProxy.insert(realm, (LocalFeedProjectData) object, cache);
        } else if (clazz.equals(LocalUserData.class)) {
            LocalUserDataRealmProxy.insert(realm, (LocalUserData) object, cache);
        } else if (clazz.equals(LocalProjectData.class)) {
            LocalProjectDataRealmProxy.insert(realm, (LocalProjectData) object, cache);
        } else if (clazz.equals(LocalSocialAccountTokenData.class)) {
            LocalSocialAccountTokenDataRealmProxy.insert(realm, (LocalSocialAccountTokenData) object, cache);
        } else if (clazz.equals(LocalTeamJoinData.class)) {
            LocalTeamJoinDataRealmProxy.insert(realm, (LocalTeamJoinData) object, cache);
        } else if (clazz.equals(LocalScheduledPostData.class)) {
            LocalScheduledPostDataRealmProxy.insert(realm, (LocalScheduledPostData) object, cache);
        } else if (clazz.equals(LocalIndustryData.class)) {
            LocalIndustryDataRealmProxy.insert(realm, (LocalIndustryData) object, cache);
        } else if (clazz.equals(LocalSectionData.class)) {
            LocalSectionDataRealmProxy.insert(realm, (LocalSectionData) object, cache);
        } else if (clazz.equals(LocalSocialPostData.class)) {
            LocalSocialPostDataRealmProxy.insert(realm, (LocalSocialPostData) object, cache);
        } else if (clazz.equals(LocalSocialAccountData.class)) {
            LocalSocialAccountDataRealmProxy.insert(realm, (LocalSocialAccountData) object, cache);
        } else if (clazz.equals(LocalJoinRequestData.class)) {
            LocalJoinRequestDataRealmProxy.insert(realm, (LocalJoinRequestData) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
        // The iterator has already yielded the first element, so this block runs only if at least
        // one more remains. A one-element collection therefore makes exactly one proxy call.
        if (iterator.hasNext()) {
            // This chain tests the same clazz again, so it always selects the same proxy as the
            // first dispatch above.
            if (clazz.equals(LocalFeedData.class)) {
                LocalFeedDataRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LocalTeamSettingsData.class)) {
                LocalTeamSettingsDataRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LocalStatsData.class)) {
                LocalStatsDataRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LocalInviteData.class)) {
                LocalInviteDataRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LocalTeamData.class)) {
                LocalTeamDataRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LocalUsedStockData.class)) {
                LocalUsedStockDataRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LocalFeedProjectData.class)) {
                LocalFeedProjectDataRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LocalUserData.class)) {
                LocalUserDataRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LocalProjectData.class)) {
                LocalProjectDataRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LocalSocialAccountTokenData.class)) {
                LocalSocialAccountTokenDataRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LocalTeamJoinData.class)) {
                LocalTeamJoinDataRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LocalScheduledPostData.class)) {
                LocalScheduledPostDataRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LocalIndustryData.class)) {
                LocalIndustryDataRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LocalSectionData.class)) {
                LocalSectionDataRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LocalSocialPostData.class)) {
                LocalSocialPostDataRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LocalSocialAccountData.class)) {
                LocalSocialAccountDataRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LocalJoinRequestData.class)) {
                LocalJoinRequestDataRealmProxy.insert(realm, iterator, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    /**
     * Like the single-object insert, but through each proxy's insertOrUpdate. The caller's cache
     * map is passed through unchanged and nothing is returned.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Resolves the model type as the other object-based methods do.
        Class<? extends RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<RealmModel>) obj.getClass().getSuperclass() : obj.getClass();

        // Branch order matches insert; each call differs from its insert twin only in the proxy
        // method it names.
        if (clazz.equals(LocalFeedData.class)) {
            LocalFeedDataRealmProxy.insertOrUpdate(realm, (LocalFeedData) obj, cache);
        } else if (clazz.equals(LocalTeamSettingsData.class)) {
            LocalTeamSettingsDataRealmProxy.insertOrUpdate(realm, (LocalTeamSettingsData) obj, cache);
        } else if (clazz.equals(LocalStatsData.class)) {
            LocalStatsDataRealmProxy.insertOrUpdate(realm, (LocalStatsData) obj, cache);
        } else if (clazz.equals(LocalInviteData.class)) {
            LocalInviteDataRealmProxy.insertOrUpdate(realm, (LocalInviteData) obj, cache);
        } else if (clazz.equals(LocalTeamData.class)) {
            LocalTeamDataRealmProxy.insertOrUpdate(realm, (LocalTeamData) obj, cache);
        } else if (clazz.equals(LocalUsedStockData.class)) {
            LocalUsedStockDataRealmProxy.insertOrUpdate(realm, (LocalUsedStockData) obj, cache);
        } else if (clazz.equals(LocalFeedProjectData.class)) {
            LocalFeedProjectDataRealmProxy.insertOrUpdate(realm, (LocalFeedProjectData) obj, cache);
        } else if (clazz.equals(LocalUserData.class)) {
            LocalUserDataRealmProxy.insertOrUpdate(realm, (LocalUserData) obj, cache);
        } else if (clazz.equals(LocalProjectData.class)) {
            LocalProjectDataRealmProxy.insertOrUpdate(realm, (LocalProjectData) obj, cache);
        } else if (clazz.equals(LocalSocialAccountTokenData.class)) {
            LocalSocialAccountTokenDataRealmProxy.insertOrUpdate(realm, (LocalSocialAccountTokenData) obj, cache);
        } else if (clazz.equals(LocalTeamJoinData.class)) {
            LocalTeamJoinDataRealmProxy.insertOrUpdate(realm, (LocalTeamJoinData) obj, cache);
        } else if (clazz.equals(LocalScheduledPostData.class)) {
            LocalScheduledPostDataRealmProxy.insertOrUpdate(realm, (LocalScheduledPostData) obj, cache);
        } else if (clazz.equals(LocalIndustryData.class)) {
            LocalIndustryDataRealmProxy.insertOrUpdate(realm, (LocalIndustryData) obj, cache);
        } else if (clazz.equals(LocalSectionData.class)) {
            LocalSectionDataRealmProxy.insertOrUpdate(realm, (LocalSectionData) obj, cache);
        } else if (clazz.equals(LocalSocialPostData.class)) {
            LocalSocialPostDataRealmProxy.insertOrUpdate(realm, (LocalSocialPostData) obj, cache);
        } else if (clazz.equals(LocalSocialAccountData.class)) {
            LocalSocialAccountDataRealmProxy.insertOrUpdate(realm, (LocalSocialAccountData) obj, cache);
        } else if (clazz.equals(LocalJoinRequestData.class)) {
            LocalJoinRequestDataRealmProxy.insertOrUpdate(realm, (LocalJoinRequestData) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The insertOrUpdate counterpart of the collection insert, with the same early return for an
     * empty collection, the same choice of type from the first element and the same single shared
     * identity cache. Each call goes to the proxy's insertOrUpdate overloads instead.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The size passed is only an expected-size hint for the map. The map is local to this call
        // and discarded when it returns, so no cache state carries over from one batch to the
        // next.
        Map<RealmModel, Long> cache = new IdentityHashMap<RealmModel, Long>(objects.size());
        RealmModel object;
        if (iterator.hasNext()) {
            object = iterator.next();
        } else {
            // There is nothing to write for an empty collection, and no type check takes place.
            return;
        }
        // The first element alone decides the proxy for the whole batch.
        Class<? extends RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : object.getClass();

        // The first element goes through the single-object insertOrUpdate with the batch map.
        if (clazz.equals(LocalFeedData.class)) {
            LocalFeedDataRealmProxy.insertOrUpdate(realm, (LocalFeedData) object, cache);
        } else if (clazz.equals(LocalTeamSettingsData.class)) {
            LocalTeamSettingsDataRealmProxy.insertOrUpdate(realm, (LocalTeamSettingsData) object, cache);
        } else if (clazz.equals(LocalStatsData.class)) {
            LocalStatsDataRealmProxy.insertOrUpdate(realm, (LocalStatsData) object, cache);
        } else if (clazz.equals(LocalInviteData.class)) {
            LocalInviteDataRealmProxy.insertOrUpdate(realm, (LocalInviteData) object, cache);
        } else if (clazz.equals(LocalTeamData.class)) {
            LocalTeamDataRealmProxy.insertOrUpdate(realm, (LocalTeamData) object, cache);
        } else if (clazz.equals(LocalUsedStockData.class)) {
            LocalUsedStockDataRealmProxy.insertOrUpdate(realm, (LocalUsedStockData) object, cache);
        } else if (clazz.equals(LocalFeedProjectData.class)) {
            LocalFeedProjectDataRealmProxy.insertOrUpdate(realm, (LocalFeedProjectData) object, cache);
        } else if (clazz.equals(LocalUserData.class)) {
            LocalUserDataRealmProxy.insertOrUpdate(realm, (LocalUserData) object, cache);
        } else if (clazz.equals(LocalProjectData.class)) {
            LocalProjectDataRealmProxy.insertOrUpdate(realm, (LocalProjectData) object, cache);
        } else if (clazz.equals(LocalSocialAccountTokenData.class)) {
            LocalSocialAccountTokenDataRealmProxy.insertOrUpdate(realm, (LocalSocialAccountTokenData) object, cache);
        } else if (clazz.equals(LocalTeamJoinData.class)) {
            LocalTeamJoinDataRealmProxy.insertOrUpdate(realm, (LocalTeamJoinData) object, cache);
        } else if (clazz.equals(LocalScheduledPostData.class)) {
            LocalScheduledPostDataRealmProxy.insertOrUpdate(realm, (LocalScheduledPostData) object, cache);
        } else if (clazz.equals(LocalIndustryData.class)) {
            LocalIndustryDataRealmProxy.insertOrUpdate(realm, (LocalIndustryData) object, cache);
        } else if (clazz.equals(LocalSectionData.class)) {
            LocalSectionDataRealmProxy.insertOrUpdate(realm, (LocalSectionData) object, cache);
        } else if (clazz.equals(LocalSocialPostData.class)) {
            LocalSocialPostDataRealmProxy.insertOrUpdate(realm, (LocalSocialPostData) object, cache);
        } else if (clazz.equals(LocalSocialAccountData.class)) {
            LocalSocialAccountDataRealmProxy.insertOrUpdate(realm, (LocalSocialAccountData) object, cache);
        } else if (clazz.equals(LocalJoinRequestData.class)) {
            LocalJoinRequestDataRealmProxy.insertOrUpdate(realm, (LocalJoinRequestData) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
        // Any remaining elements are consumed from the same iterator by the proxy chosen above.
        if (iterator.hasNext()) {
            if (clazz.equals(LocalFeedData.class)) {
                LocalFeedDataRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(LocalTeamSettingsData.class)) {
                LocalTeamSettingsDataRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(LocalStatsData.class)) {
                LocalStatsDataRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(LocalInviteData.class)) {
                LocalInviteDataRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(LocalTeamData.class)) {
                LocalTeamDataRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(LocalUsedStockData.class)) {
                LocalUsedStockDataRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(LocalFeedProjectData.class)) {
                LocalFeedProjectDataRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(LocalUserData.class)) {
                LocalUserDataRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(LocalProjectData.class)) {
                LocalProjectDataRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(LocalSocialAccountTokenData.class)) {
                LocalSocialAccountTokenDataRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(LocalTeamJoinData.class)) {
                LocalTeamJoinDataRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(LocalScheduledPostData.class)) {
                LocalScheduledPostDataRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(LocalIndustryData.class)) {
                LocalIndustryDataRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(LocalSectionData.class)) {
                LocalSectionDataRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(LocalSocialPostData.class)) {
                LocalSocialPostDataRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(LocalSocialAccountData.class)) {
                LocalSocialAccountDataRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(LocalJoinRequestData.class)) {
                LocalJoinRequestDataRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    /**
     * Creates or updates one object of clazz from a JSONObject via the matching proxy. update is
     * passed through unchanged, and a JSONException from the proxy propagates to the caller. The
     * guard runs first, as in the other Class-based methods.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        // The JSONObject is handed to the proxy untouched; this method reads no keys from it.
        if (clazz.equals(LocalFeedData.class)) {
            // The proxy's result is converted to E by clazz.cast, which would throw
            // ClassCastException if the result were not an instance of clazz.
            return clazz.cast(LocalFeedDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocalTeamSettingsData.class)) {
            return clazz.cast(LocalTeamSettingsDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocalStatsData.class)) {
            return clazz.cast(LocalStatsDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocalInviteData.class)) {
            return clazz.cast(LocalInviteDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocalTeamData.class)) {
            return clazz.cast(LocalTeamDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocalUsedStockData.class)) {
            return clazz.cast(LocalUsedStockDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocalFeedProjectData.class)) {
            return clazz.cast(LocalFeedProjectDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocalUserData.class)) {
            return clazz.cast(LocalUserDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocalProjectData.class)) {
            return clazz.cast(LocalProjectDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocalSocialAccountTokenData.class)) {
            return clazz.cast(LocalSocialAccountTokenDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocalTeamJoinData.class)) {
            return clazz.cast(LocalTeamJoinDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocalScheduledPostData.class)) {
            return clazz.cast(LocalScheduledPostDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocalIndustryData.class)) {
            return clazz.cast(LocalIndustryDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocalSectionData.class)) {
            return clazz.cast(LocalSectionDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocalSocialPostData.class)) {
            return clazz.cast(LocalSocialPostDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocalSocialAccountData.class)) {
            return clazz.cast(LocalSocialAccountDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocalJoinRequestData.class)) {
            return clazz.cast(LocalJoinRequestDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reads one object of clazz from an android.util.JsonReader through the matching proxy. Unlike
     * the JSONObject path there is no update flag, and an IOException from reading propagates
     * unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The guard runs before any branch, so reader is not passed to a proxy until clazz has
        // been checked.
        checkClass(clazz);

        // reader is passed on at its current position; this method reads nothing itself, so all
        // reading is done by the proxy.
        if (clazz.equals(LocalFeedData.class)) {
            return clazz.cast(LocalFeedDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocalTeamSettingsData.class)) {
            return clazz.cast(LocalTeamSettingsDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocalStatsData.class)) {
            return clazz.cast(LocalStatsDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocalInviteData.class)) {
            return clazz.cast(LocalInviteDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocalTeamData.class)) {
            return clazz.cast(LocalTeamDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocalUsedStockData.class)) {
            return clazz.cast(LocalUsedStockDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocalFeedProjectData.class)) {
            return clazz.cast(LocalFeedProjectDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocalUserData.class)) {
            return clazz.cast(LocalUserDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocalProjectData.class)) {
            return clazz.cast(LocalProjectDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocalSocialAccountTokenData.class)) {
            return clazz.cast(LocalSocialAccountTokenDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocalTeamJoinData.class)) {
            return clazz.cast(LocalTeamJoinDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocalScheduledPostData.class)) {
            return clazz.cast(LocalScheduledPostDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocalIndustryData.class)) {
            return clazz.cast(LocalIndustryDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocalSectionData.class)) {
            return clazz.cast(LocalSectionDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocalSocialPostData.class)) {
            return clazz.cast(LocalSocialPostDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocalSocialAccountData.class)) {
            return clazz.cast(LocalSocialAccountDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocalJoinRequestData.class)) {
            return clazz.cast(LocalJoinRequestDataRealmProxy.createUsingJsonStream(realm, reader));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Builds a detached copy through the matching proxy, with maxDepth and the caller's cache map
     * passed through. The cast warning is suppressed for the clazz.cast calls on the proxy
     * results.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The type is always read from the superclass, with no RealmObjectProxy test. For a
        // managed proxy this gives the model class. A plain model instance would resolve to the
        // class it extends rather than to itself, so it would not match its own branch.
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Casting realmObject to LocalFeedData holds here because its superclass equals
        // LocalFeedData.
        if (clazz.equals(LocalFeedData.class)) {
            // The literal 0 marks realmObject as the starting depth and maxDepth is passed
            // unchanged, so the depth count inside the proxy begins from this object.
            return clazz.cast(LocalFeedDataRealmProxy.createDetachedCopy((LocalFeedData)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocalTeamSettingsData.class)) {
            return clazz.cast(LocalTeamSettingsDataRealmProxy.createDetachedCopy((LocalTeamSettingsData)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocalStatsData.class)) {
            return clazz.cast(LocalStatsDataRealmProxy.createDetachedCopy((LocalStatsData)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocalInviteData.class)) {
            return clazz.cast(LocalInviteDataRealmProxy.createDetachedCopy((LocalInviteData)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocalTeamData.class)) {
            return clazz.cast(LocalTeamDataRealmProxy.createDetachedCopy((LocalTeamData)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocalUsedStockData.class)) {
            return clazz.cast(LocalUsedStockDataRealmProxy.createDetachedCopy((LocalUsedStockData)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocalFeedProjectData.class)) {
            return clazz.cast(LocalFeedProjectDataRealmProxy.createDetachedCopy((LocalFeedProjectData)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocalUserData.class)) {
            return clazz.cast(LocalUserDataRealmProxy.createDetachedCopy((LocalUserData)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocalProjectData.class)) {
            return clazz.cast(LocalProjectDataRealmProxy.createDetachedCopy((LocalProjectData)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocalSocialAccountTokenData.class)) {
            return clazz.cast(LocalSocialAccountTokenDataRealmProxy.createDetachedCopy((LocalSocialAccountTokenData)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocalTeamJoinData.class)) {
            return clazz.cast(LocalTeamJoinDataRealmProxy.createDetachedCopy((LocalTeamJoinData)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocalScheduledPostData.class)) {
            return clazz.cast(LocalScheduledPostDataRealmProxy.createDetachedCopy((LocalScheduledPostData)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocalIndustryData.class)) {
            return clazz.cast(LocalIndustryDataRealmProxy.createDetachedCopy((LocalIndustryData)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocalSectionData.class)) {
            return clazz.cast(LocalSectionDataRealmProxy.createDetachedCopy((LocalSectionData)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocalSocialPostData.class)) {
            return clazz.cast(LocalSocialPostDataRealmProxy.createDetachedCopy((LocalSocialPostData)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocalSocialAccountData.class)) {
            return clazz.cast(LocalSocialAccountDataRealmProxy.createDetachedCopy((LocalSocialAccountData)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocalJoinRequestData.class)) {
            return clazz.cast(LocalJoinRequestDataRealmProxy.createDetachedCopy((LocalJoinRequestData)realmObject, 0, maxDepth, cache));
        }
        // An object whose superclass matches none of the seventeen models ends here.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns a constant true to the base class. No state is read, so the answer is the same for
     * every instance and every call.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
