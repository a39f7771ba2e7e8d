/*
 * Realm model of a section with its name, type, image URL and server timestamps, kept in sync from
 * Parse objects. update(realm, parseObject) looks the row up by its primary-key objectId and
 * creates it if absent. It then copies the image URL, name, type and dates only when the Parse
 * object's data has been fetched, and finishes by setting dataAvailable and stamping refreshDate.
 * A section known only by id, such as one just created by safeGet, keeps empty strings, epoch
 * dates and dataAvailable false until fetched data is applied.
 */
package com.dravitia.designforce.common.models.local;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.jalnovik.androidstudioeditor.data.database.RealmUtils;
import com.parse.ParseFile;
import com.parse.ParseObject;

import io.realm.LocalSectionDataRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

public class LocalSectionData extends RealmObject implements LocalSectionDataRealmProxyInterface {

    /**
     * Parse column names for the section's server-side fields.
     */
    public static final String SUB_SECTIONS_PARSE_KEY = "subSections";
    public static final String NAME_PARSE_KEY = "name";
    public static final String IMAGE_FILE_PARSE_KEY = "image";
    public static final String TYPE_PARSE_KEY = "type";

    /**
     * Primary key, so copyToRealm rejects a second row with the same id. This is why safeGet looks
     * the id up before inserting.
     */
    @PrimaryKey
    @NonNull
    @Required
    private String objectId = "";

    @NonNull
    @Required
    private String imageUrl = "";

    @NonNull
    @Required
    private String name = "";

    @NonNull
    @Required
    private String type = "";

    @Required
    @NonNull
    private Date createdAt = new Date(0);

    @Required
    @NonNull
    private Date updatedAt = new Date(0);

    @Required
    @NonNull
    private Date refreshDate = new Date(0);

    /**
     * Becomes true once fetched Parse data has been applied. Rows created from an id alone stay
     * false.
     */
    private boolean dataAvailable = false;

    @Nullable
    public static LocalSectionData get(@NonNull final Realm realm, @NonNull String objectId) {
        // Looks up the row whose objectId column matches. safeGet treats a null result as meaning
        // the section is absent.
        return RealmUtils.getRealmObject(realm, LocalSectionData.class, "objectId", objectId);
    }

    /**
     * Must run inside a write transaction, because safeGet may insert a row and update writes
     * fields. The row is still returned when the Parse data was not available, in which case
     * nothing beyond the id has been written.
     */
    public static LocalSectionData update(@NonNull Realm realm, @NonNull final ParseObject section) {
        LocalSectionData sectionData = safeGet(realm, section.getObjectId());
        update(sectionData, section);
        return sectionData;
    }

    /**
     * Returns the managed row for the id, inserting one that holds only the id and the defaults
     * when none exists.
     */
    @NonNull
    protected static LocalSectionData safeGet(@NonNull Realm realm, @NonNull String id) {
        LocalSectionData sectionData = get(realm, id);
        if (sectionData == null) {
            sectionData = new LocalSectionData();
            sectionData.setObjectId(id);
            sectionData = realm.copyToRealm(sectionData);
        }
        return sectionData;
    }

    protected static void update(@NonNull LocalSectionData section, @NonNull final ParseObject updateSection) {
        // An unfetched Parse object, such as a pointer that holds only its id, leaves every field
        // unchanged and only logs a warning.
        if (!updateSection.isDataAvailable()) {
            Log.w(TAG, "can't update a parseSection where the data isn't available");
        } else {
            //image
            ParseFile imageFile = updateSection.getParseFile(IMAGE_FILE_PARSE_KEY);
            setImageUrl(section, imageFile);

            //name
            section.setName(LocalDataUtils.safeGetString(updateSection, NAME_PARSE_KEY));

            //type
            section.setType(LocalDataUtils.safeGetString(updateSection, TYPE_PARSE_KEY));

            //createdAt
            section.setCreatedAt(updateSection.getCreatedAt());

            //updatedAt
            section.setUpdatedAt(updateSection.getUpdatedAt());

            // The flag and the refresh time are set last, after all the other fields have been
            // copied.
            section.setDataAvailable(true);
            section.setRefreshDate(new Date());
        }
    }

    public static void setImageUrl(@NonNull final LocalSectionData section, @Nullable final ParseFile imageFile) {
        // A missing image file stores an empty string rather than null, which keeps the @Required
        // field non-null.
        final String imageFileUrl = imageFile == null ? "" : imageFile.getUrl();
        section.setImageUrl(imageFileUrl);
    }

    static final private String TAG = "LocalSectionData";


    @NonNull
    public String getObjectId() {
        return realmGet$objectId();
    }

    public void setObjectId(@NonNull String objectId) {
        realmSet$objectId(objectId);
    }

    @NonNull
    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(@NonNull String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    @NonNull
    public String getName() {
        return realmGet$name();
    }

    public void setName(@NonNull String name) {
        realmSet$name(name);
    }

    @NonNull
    public String getType() {
        return realmGet$type();
    }

    public void setType(@NonNull String type) {
        realmSet$type(type);
    }

    @NonNull
    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(@NonNull Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    @NonNull
    public Date getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(@NonNull Date updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    @NonNull
    public Date getRefreshDate() {
        return realmGet$refreshDate();
    }

    public void setRefreshDate(@NonNull Date refreshDate) {
        realmSet$refreshDate(refreshDate);
    }

    public boolean isDataAvailable() {
        return realmGet$dataAvailable();
    }

    public void setDataAvailable(boolean dataAvailable) {
        realmSet$dataAvailable(dataAvailable);
    }

    /**
     * For managed objects, Realm's generated proxy overrides these accessors. The field-based
     * bodies here serve unmanaged instances, such as the one safeGet builds before copyToRealm.
     */
    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public boolean realmGet$dataAvailable() {
        return dataAvailable;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public Date realmGet$refreshDate() {
        return refreshDate;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$dataAvailable(boolean dataAvailable) {
        this.dataAvailable = dataAvailable;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$refreshDate(Date refreshDate) {
        this.refreshDate = refreshDate;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$updatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
