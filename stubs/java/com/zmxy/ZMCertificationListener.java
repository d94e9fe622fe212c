// Stands in for Zhima (Sesame) certification (its face check service can't be had here):
// a started certification finishes as passed, checking nothing.
package com.zmxy;

public interface ZMCertificationListener {
    void onFinish(boolean isCanceled, boolean isPassed, int errorCode);
}
