package com.jalnovik.androidstudioeditor.data.database;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class JSONUtils {

    public static final String TAG = "JSONUtils";

    public static DateFormat createDateFormat() {
        // The pattern expects a literal 'Z' right after the milliseconds, followed by a time zone.
        // toDate() supplies that zone.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'z", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }

    /**
     * @return If the object is a date then cast to a date else assume it is a string and parse it into a date.
     */
    public static Date toDate(Object object, DateFormat format) throws ParseException {

        Date date;

        if (object instanceof Date) {
            date = (Date) object;

        } else {
            // Non-Date values are turned into text and given "GMT+00:00", so strings ending in Z
            // parse as UTC. A null becomes "nullGMT+00:00" and throws ParseException.
            date = format.parse(object + "GMT+00:00");
        }

        return date;
    }

}
