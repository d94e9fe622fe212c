package com.fenrebex.citysharehouse;

import android.view.View;

/**
 * A click on a button inside a list row, handed from the adapter to its screen.
 */
public interface CallBack {
    void send(View v, int position);
}
