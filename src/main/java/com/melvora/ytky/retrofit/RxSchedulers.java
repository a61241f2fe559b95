/*
 * Provides RxJava transformers that subscribe on the io scheduler and deliver results on the
 * Android main thread. Callers apply them with compose(). Each public factory returns a method
 * reference or lambda that delegates to a private raw-typed helper. The lifecycle variants also
 * bind the stream to an activity or RxFragment, so it stops when that host is torn down.
 */
package com.melvora.ytky.retrofit;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.RxActivity;
import com.trello.rxlifecycle2.components.RxFragment;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class RxSchedulers {

    /**
     * 绑定生命周期
     */
    private static <T> ObservableSource<T> bindLifecycle(Context context, Observable<T> observable) {
        // Checks each of the three RxLifecycle activity base classes separately. Any other
        // context, including null or a plain Activity, gets no binding, and the stream runs until
        // it finishes on its own.
        LifecycleTransformer<T> lifecycleTransformer = null;

        if (context instanceof RxActivity) {
            // DESTROY ends the stream in onDestroy, whatever lifecycle state it was subscribed in.
            lifecycleTransformer = ((RxActivity) context).bindUntilEvent(ActivityEvent.DESTROY);
        } else if (context instanceof RxFragmentActivity) {
            lifecycleTransformer = ((RxFragmentActivity) context).bindUntilEvent(ActivityEvent.DESTROY);
        } else if (context instanceof RxAppCompatActivity) {
            lifecycleTransformer = ((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY);
        }

        return lifecycleTransformer == null ? observable : observable.compose(lifecycleTransformer);
    }

    public static <T> FlowableTransformer<T, T> ioToMainFlowable() {
        return RxSchedulers::applyFlowableSchedulers;
    }

    public static <T> ObservableTransformer<T, T> ioToMainObservable() {
        return RxSchedulers::applyObservableSchedulers;
    }

    public static <T> ObservableTransformer<T, T> ioToMainWithLifecycle(Context context) {
        return observable -> applyObservableSchedulersWithLifecycle(context, observable);
    }

    public static <T> ObservableTransformer<T, T> ioToMainWithFragment(RxFragment rxFragment) {
        return observable -> applyObservableSchedulersWithFragment(rxFragment, observable);
    }

    /**
     * Raw types let one method reference fit any element type T; the unchecked conversion happens
     * where the public factory returns it.
     */
    private static Publisher applyFlowableSchedulers(Flowable flowable) {
        return flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static ObservableSource applyObservableSchedulers(Observable observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static ObservableSource applyObservableSchedulersWithLifecycle(Context context, Observable observable) {
        // Schedulers are applied first, then the lifecycle binding wraps the main-thread stream.
        return bindLifecycle(context, observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()));
    }

    private static ObservableSource applyObservableSchedulersWithFragment(RxFragment rxFragment, Observable observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxFragment.bindToLifecycle());
    }
}
