/*
 * Static helpers for a caller-owned list of Observer callbacks: add or remove one, or deliver one
 * event to all of them.
 */
package com.fenrebex.citysharehouse.module.zhibo.receiver;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 作用:观察者工具类
 */

public class ObserverUtils {

    public static <T> void notifyObservers(List<Observer<T>> observers, T t) {
        if (observers != null && !observers.isEmpty()) {
            // Iterates over a copy, so an observer that registers or unregisters inside onEvent
            // does not disturb this loop.
            List<Observer<T>> observerTemp = new ArrayList<Observer<T>>(observers.size());
            observerTemp.addAll(observers);
            for (Observer<T> observer : observerTemp) {
                observer.onEvent(t);
            }
        }
    }

    public static <T> void registerObservers(List<Observer<T>> observers, Observer<T> observer,
                                             boolean register) {
        // A null list or a null observer is ignored, and registering the same observer twice adds
        // a second entry.
        if (observers != null && observer != null) {
            if (register) {
                observers.add(observer);
            } else {
                observers.remove(observer);
            }
        }
    }
}
