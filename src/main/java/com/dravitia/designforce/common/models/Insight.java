package com.dravitia.designforce.common.models;

import com.parse.ParseObject;

import java.util.HashMap;

/**
 * No equals() override, so contains() and indexOf() on lists of Insight match by identity, not
 * objectId. Missing map keys leave fields null.
 */
public class Insight {

    public String objectId;
    public String insight;

    protected Insight(ParseObject parseObject) {
        updateWithParseObject(parseObject);
    }

    // constructs an Insight from a HashMap Example: variable.toHashMap doing the reverse
    protected Insight(HashMap<String, String> hashMap) {
        objectId = hashMap.get("objectId");
        insight = hashMap.get("insight");
    }

    // converts the Insight to a HashMap, It's used to save it to shared prefs
    protected HashMap<String, String> toHashMap() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("objectId", objectId);
        hashMap.put("insight", insight);
        return hashMap;
    }

    // updates the Insight using Parse
    protected void updateWithParseObject(ParseObject parseObject) {
        this.objectId = parseObject.getObjectId();
        this.insight = parseObject.getString("insight");
    }
}
