package com.parse;

import org.json.JSONException;
import org.json.JSONObject;

/** Objects as the SDK decodes them from a server answer (its decoder is package-private). */
public final class ParseJson {
    /**
     * A full object in Parse's REST form, as text: {@code fields} is the inside of a JSON object
     * (single quotes allowed; createdAt and updatedAt are set unless given first); nested objects are given as the text this returns.
     */
    public static String json(String className, String objectId, String fields) {
        String dates = fields.startsWith("'createdAt'") ? "" : ",'createdAt':'2016-05-01T10:00:00.000Z','updatedAt':'2016-05-01T10:00:00.000Z'";
        return "{'__type':'Object','className':'" + className + "','objectId':'" + objectId + "'" + dates
                + (fields.isEmpty() ? "" : "," + fields) + "}";
    }

    public static ParseObject object(String json) throws JSONException {
        return (ParseObject) ParseDecoder.get().decode(new JSONObject(json.replace('\'', '"')));
    }

    public static ParseObject object(String className, String objectId, String fields) throws JSONException {
        return object(json(className, objectId, fields));
    }
}
