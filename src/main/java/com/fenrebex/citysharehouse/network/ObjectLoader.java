package com.fenrebex.citysharehouse.network;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of the Rx loaders: a request runs on the io scheduler and its reply arrives on the main thread.
 */
public class ObjectLoader {

    protected <T> Observable<T> observe(Observable<T> observable) {
        // Subclasses wrap each request here, so subscribers may touch views in onNext.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
