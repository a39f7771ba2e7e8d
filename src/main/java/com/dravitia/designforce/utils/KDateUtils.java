/*
 * Turns the age of a date into a short English phrase such as "3 hours ago". It uses millisecond
 * unit constants in which a month is 30 days and a year is 365.
 */
package com.dravitia.designforce.utils;

import java.util.Date;

public class KDateUtils {

    public static final long kSecond = 1000;
    public static final long kMinute = kSecond * 60;
    public static final long kHour = kMinute * 60;
    public static final long kDay = kHour * 24;
    public static final long kWeek = kDay * 7;
    public static final long kMonth = kDay * 30;
    public static final long kYear = kDay * 365;

    /**
     * Returns kDay, which is in milliseconds: 86,400,000.
     */
    public static long daySeconds()
    {
        return kDay;
    }
    public static long getMinute()
    {
        return kMinute;
    }

    public static String timeAgoForDate(Date date)
    {
        if(date == null)
            return "";
        // Dates in the future give a negative delta and fall into "just now".
        long delta = new Date().getTime() - date.getTime();
        if(delta < kMinute) {
            return "just now";
        }
        if(delta < kHour) {
            long minutes = delta / kMinute;
            if(minutes == 1)
                return "a minute ago";
            else
                return minutes + " minutes ago";
        }
        if(delta < kDay) {
            long hours = delta / kHour;
            if(hours == 1)
                return "an hour ago";
            else
                return hours + " hours ago";
        }
        if(delta < kWeek) {
            long days = delta / kDay;
            if(days == 1)
                return "1 day ago";
            else
                return days + " days ago";
        }
        // Weeks are used up to 8 weeks (56 days); for example, 20 days gives "2 weeks ago".
        if(delta < kWeek * 8) {
            long weeks = delta / kWeek;
            if(weeks == 1)
                return "1 week ago";
            else
                return weeks + " weeks ago";
        }
        // Months are whole 30-day blocks with a floor of 2: 56 to 89 days gives 1 or 2 and reads
        // "2 months ago", while 100 days gives "3 months ago".
        if(delta < kYear) {
            long months = delta / kMonth;
            if(months <= 2)
                return "2 months ago";
            else
                return months + " months ago";
        }
        long years = delta / kYear;
        if(years <= 1)
            return "1 year ago";
        else
            return years + " years ago";
    }

}
