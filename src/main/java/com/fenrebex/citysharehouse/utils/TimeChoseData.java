/*
 * Callback that receives a chosen date range as two strings, begin first.
 */
package com.fenrebex.citysharehouse.utils;

public interface TimeChoseData {
    void choseTimeLong(String beginDate, String endDate);
}
