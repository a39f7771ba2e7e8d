/*
 * Holds one week's reach, engagement and post counts together with its date, which dateString
 * formats as yyyy-MM-dd.
 */
package com.dravitia.designforce.common.models;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Keeps summary data for one week.
 */
public class WeeklySummary {

    protected Date date;
    public int reach;
    public int engagements;
    public int posts;

    public WeeklySummary(Date date, int reach, int engagements, int posts) {
        this.date = date;
        this.reach = reach;
        this.engagements = engagements;
        this.posts = posts;
    }

    /**
     * Builds a new formatter on each call using the default locale and time zone, so the day shown
     * follows the device's zone.
     */
    public String dateString() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }
}
