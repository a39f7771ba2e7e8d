/*
 * Builds and calls a Parse cloud function, collecting parameters in a map and parsing the returned
 * payload into a ResponseType instance. Calls run either synchronously or in the background with a
 * callback, and every call also sends platform and appVersion entries.
 */
package com.dravitia.designforce.utils;

import com.dravitia.designforce.common.models.parseResponse.ParseResponse;
import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;

import java.util.HashMap;
import java.util.Map;

public class ParseCloudBuilder<ResponseType extends ParseResponse> {

    ResponseType response;
    String methodName;
    Map<String, Object> map = new HashMap<String, Object>();

    public ParseCloudBuilder(String methodName, Class<ResponseType> clazz)
    {
        this.methodName = methodName;
        map.put("platform", "android");
        map.put("appVersion", "4");
        try {
            // Needs a public no-argument constructor; on InstantiationException an anonymous
            // ParseResponse is used instead, cast unchecked to ResponseType.
            response = clazz.newInstance();
        } catch (InstantiationException e) {
            response = (ResponseType) new ParseResponse() {};
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public ParseCloudBuilder<ResponseType> put(String key, Object object)
    {
        // Same map as the defaults, so a key of "platform" or "appVersion" replaces them.
        map.put(key, object);
        return this;
    }

    public ResponseType buildSyncronously() throws ParseException {
        Map<String, ?> returnPayload = ParseCloud.callFunction(methodName, map);
        // Every build on this builder fills and returns the same response object.
        response.parseResponse(returnPayload);
        return response;
    }

    public void buildWithoutResponse()
    {
        build(new FunctionCallback<ResponseType>() {
            @Override
            public void done(ResponseType responseType, ParseException e) {
                if(e != null)
                    Log.e("Failed to " + methodName, e);
            }
        });
    }

    public void build(final FunctionCallback<ResponseType> callback)
    {
        FunctionCallback<Map<String, ?>> internalCallback = new FunctionCallback<Map<String, ?>>() {
            @Override
            public void done(Map<String, ?> returnPayload, ParseException e) {
                // The payload is parsed before the error is checked, so parseResponse also runs
                // for failed calls.
                response.parseResponse(returnPayload);
                if(callback != null)
                    callback.done(response, e);
            }
        };
        ParseCloud.callFunctionInBackground(methodName, map, internalCallback);
    }

}
