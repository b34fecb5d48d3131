/*
 * Adapts an RxJava Subscriber to a SubscriberOnNextListener. onStart puts up a loading dialog that
 * outside touches do not close, and each item is passed straight through to the listener. On
 * completion or error the subscriber first dismisses the dialog and then forwards the event, so
 * the dialog is already gone when the listener's onCompleted or onError runs.
 */
package com.talsavel.youzy.jg01.RxjavaRetrofit;

import android.content.Context;

import com.talsavel.youzy.jg01.Dialog.MyDialogloging;
import com.talsavel.youzy.jg01.R;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<T> {

    private SubscriberOnNextListener<T> mSubscriberOnNextListener;
    private Context context;
    private MyDialogloging dialog;

    public ProgressSubscriber(SubscriberOnNextListener<T> mSubscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
    }

    @Override
    public void onStart() {
        dialog = new MyDialogloging(context, R.style.MyDialog1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Skips dismissal when onStart never created the dialog or when it is no longer showing.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCompleted() {
        dismissDialog();
        mSubscriberOnNextListener.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        mSubscriberOnNextListener.onError(e);
    }

    @Override
    public void onNext(T t) {
        mSubscriberOnNextListener.onNext(t);
    }
}
