// Replaces com.haibin.calendarview.CalendarView: a grid of the shown month's days (Sunday first),
// starting at the current month, paged with scrollToPre/scrollToNext. Days added with
// addSchemeDate are marked; a tap on a day calls onCalendarSelect(day, true).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the library's view, which pages months by swiping and draws days through its own month
 * view classes, this stub rebuilds a grid of plain TextViews on every change. It reads none of the
 * layout's custom attributes and has no date range, so onCalendarOutOfRange is never called.
 */
public class CalendarView extends LinearLayout {
    private static final int SCHEME_COLOR = 0xFFFF8A3D;
    private final Map<String, Calendar> schemeDates = new HashMap<>();
    private int year, month;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener calendarSelectListener;

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        year = today.get(java.util.Calendar.YEAR);
        month = today.get(java.util.Calendar.MONTH) + 1;
        showMonth();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    /** Shows the month of the given day; like paging, a change of month calls the listener. */
    public void scrollToCalendar(int year, int month, int day) {
        int step = year * 12 + month - (this.year * 12 + this.month);
        if (step != 0) moveMonth(step);
    }

    /** 标记某天；同一天再次加入时替换之前的标记 */
    public void addSchemeDate(Calendar calendar) {
        schemeDates.put(key(calendar.year, calendar.month, calendar.day), calendar);
        showMonth();
    }

    private void moveMonth(int step) {
        int months = year * 12 + month - 1 + step;
        year = months / 12;
        month = months % 12 + 1;
        showMonth();
        if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    private void showMonth() {
        removeAllViews();
        java.util.Calendar first = new GregorianCalendar(year, month - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        LinearLayout week = null;
        for (int cell = 0; cell < (offset + days + 6) / 7 * 7; cell++) {
            if (cell % 7 == 0) {
                week = new LinearLayout(getContext());
                addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView dayView = new TextView(getContext());
            dayView.setGravity(Gravity.CENTER);
            dayView.setPadding(0, padding, 0, padding);
            week.addView(dayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            int day = cell - offset + 1;
            if (day < 1 || day > days) {
                continue;
            }
            dayView.setText(String.valueOf(day));
            Calendar calendar = schemeDates.get(key(year, month, day));
            if (calendar != null) {
                dayView.setBackgroundColor(SCHEME_COLOR);
                dayView.setTextColor(Color.WHITE);
            } else {
                calendar = new Calendar();
                calendar.setYear(year);
                calendar.setMonth(month);
                calendar.setDay(day);
            }
            Calendar selected = calendar;
            // Unlike the library, a tap here does not show the day as selected; it only calls the
            // listener.
            dayView.setOnClickListener(v -> {
                if (calendarSelectListener != null) calendarSelectListener.onCalendarSelect(selected, true);
            });
        }
    }

    private static String key(int year, int month, int day) {
        return year + "-" + month + "-" + day;
    }
}
