package com.fenrebex.citysharehouse.bean;

/**
 * One cell of the booking calendar grid: style 1 is a month header, style 2 a day (day 0 = blank filler); monthPosition is the month's index.
 */
public class MonthTimeBean {

    /**
     * A new cell has every field at 0, so its style is 0, which is neither a header nor a day,
     * until setStyle is called.
     */
    private int year;
    private int month;
    private int day;
    private int style;
    private int monthPosition;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getMonthPosition() {
        return monthPosition;
    }

    public void setMonthPosition(int monthPosition) {
        this.monthPosition = monthPosition;
    }
}
