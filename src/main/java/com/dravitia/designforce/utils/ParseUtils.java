/*
 * Tests whether an exception carries a given numeric Parse cloud error code, either as a
 * ParseException code or inside a JSON message, and holds the known custom codes.
 */
package com.dravitia.designforce.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.parse.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class ParseUtils {

    public static int CLOUD_ERROR_USER_ALREADY_JOINED_TEAM = 10009;
    public static int CLOUD_ERROR_OBJECT_NOT_FOUND = 10011;
    public static int CLOUD_ERROR_LINK_EXPIRED = 10012;
    public static int CLOUD_ERROR_CLIENT_APP_NEEDS_UPDATE = 10013;
    public static int CLOUD_ERROR_TEAM_COUNT_IS_MAXED = 10017;
    public static int CLOUD_ERROR_TEAM_SUBSCRIPTION_IS_LAPSED = 10018;
    public static int CLOUD_ERROR_PRODUCT_ID_MISSING = 10025;

    public static boolean isErrorOfParseErrorCode(@NonNull Exception ex, int parseErrorCode)
    {
        if((ex instanceof ParseException) && ((ParseException)ex).getCode() == parseErrorCode)
            return true;
        return isErrorCodeInMessage(ex, parseErrorCode);
    }

    /**
     * Parses the message as JSON and checks "code" at each level, descending through "message" and
     * then "error" objects. Example: {"code":141,"message":{"code":10013}} matches 10013 on the
     * second level. A message that is not JSON, or a "message" or "error" value that is not an
     * object, ends in false.
     */
    public static boolean isErrorCodeInMessage(@NonNull Exception ex, int parseErrorCode)
    {
        try {
            // the message may hold nested JSON error objects; walk down through them
            JSONObject jsonObject = new JSONObject(ex.getMessage());
            while(jsonObject != null)
            {
                if(jsonObject.has("code"))
                {
                    int actualCode = jsonObject.getInt("code");
                    if(actualCode == parseErrorCode)
                        return true;
                }
                jsonObject = getErrorMessage(jsonObject);
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }

    @Nullable
    protected static JSONObject getErrorMessage(@NonNull JSONObject jsonObject) throws JSONException {
        // "message" is tried before "error", so an object with both descends only into "message".
        if(jsonObject.has("message"))
            return jsonObject.getJSONObject("message");
        if(jsonObject.has("error"))
            return jsonObject.getJSONObject("error");
        return null;
    }
}
