// Replaces the Calendar bean of com.haibin.calendarview: one day (month 1-12) and its scheme text.
package com.haibin.calendarview;

public class Calendar {
    int year, month, day;
    private String scheme;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }
}
