/*
 * Callback with a single no-argument method that signals password entry is finished.
 */
package com.fenrebex.citysharehouse.utils;

public interface OnPasswordInputFinish {
    void inputFinish();
}
