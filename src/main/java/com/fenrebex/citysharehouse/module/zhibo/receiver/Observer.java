/*
 * Serializable single-method callback that receives one event value through onEvent.
 */
package com.fenrebex.citysharehouse.module.zhibo.receiver;

import java.io.Serializable;

/**
 * <p/>
 * 观察者接口
 */

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
