/*
 * Shared base for screen view models, whose LiveData fields let a subclass change the UI of its
 * host activity or fragment. ErshuBaseActivity and ErshuBaseFragment observe loadingVisible,
 * loadingState, dismissEvent, emptyState and errorState and pass each value to the matching
 * ViewCallback method on the host. The host's error and empty views call back into onRetry and
 * onRefresh here, and the host fills in application and registers this object on its lifecycle.
 */
package com.melvora.ytky.base;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel implements ViewModelLifecycle, ViewCallback {


    public int page = 1;
    public int pageSize = 20;
    public int currentCount = 0;
    /**
     * The host assigns this right after the provider returns the view model, so it is still null
     * while the constructor runs.
     */
    public Application application;
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingVisible = new MutableLiveData<>();

    public MutableLiveData<PageState> loadingState = new MutableLiveData<>();
    public MutableLiveData<PageState> emptyState = new MutableLiveData<>();
    public MutableLiveData<Object> dismissEvent = new MutableLiveData<>();
    public MutableLiveData<PageState> errorState = new MutableLiveData<>();
    public MutableLiveData extra = new MutableLiveData();
    public SavedStateHandle savedState;
    private LifecycleOwner lifecycleOwner;

    /**
     * SavedStateViewModelFactory, which both hosts use, builds the view model through a
     * constructor taking a SavedStateHandle, so subclasses keep a constructor of this shape.
     */
    public BaseViewModel(SavedStateHandle savedState) {
        this.savedState = savedState;
    }

    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
        // Keeps the owner from the most recent event passed in, and drops it once that owner is destroyed.
        this.lifecycleOwner = event == Lifecycle.Event.ON_DESTROY ? null : owner;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void showError(PageState state) {

    }

    @Override
    public void showEmpty(PageState state) {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * The host's error-view retry click calls this; it is empty here, so subclasses that reload
     * data override it.
     */
    @Override
    public void onRetry() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void showLoading(PageState state) {

    }

    @Override
    public void setLoading(boolean b) {

    }
}
