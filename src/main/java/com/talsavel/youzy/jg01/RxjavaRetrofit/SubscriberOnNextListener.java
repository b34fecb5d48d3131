/*
 * Callback contract to which ProgressSubscriber forwards its items, its error and its completion.
 */
package com.talsavel.youzy.jg01.RxjavaRetrofit;

public interface SubscriberOnNextListener<T> {

    void onNext(T t);

    void onError(Throwable e);

    void onCompleted();
}
