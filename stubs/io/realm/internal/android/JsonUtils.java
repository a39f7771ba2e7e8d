// Stand-in for io.realm.internal.android.JsonUtils: dates in JSON as milliseconds, "/Date(ms)/" or ISO 8601.
package io.realm.internal.android;

import java.time.OffsetDateTime;
import java.util.Date;

public class JsonUtils {
    public static Date stringToDate(String date) {
        if (date == null || date.isEmpty()) return null;
        if (date.startsWith("/Date(")) date = date.substring(6, date.indexOf(')'));
        if (date.matches("-?\\d+")) return new Date(Long.parseLong(date));
        return new Date(OffsetDateTime.parse(date).toInstant().toEpochMilli());
    }
}
