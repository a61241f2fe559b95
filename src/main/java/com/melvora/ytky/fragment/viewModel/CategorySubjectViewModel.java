/*
 * Loads the category list and exposes it through categories, alongside the page states from
 * BaseViewModel. Create, retry and refresh each post the loading state and then call
 * loadCategories. A non-empty result dismisses the state view and posts the list. An empty or
 * failed result posts null together with an empty or error state.
 */
package com.melvora.ytky.fragment.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.CategoryBean;
import com.melvora.ytky.retrofit.BaseObserver;

import java.util.List;

import api.ApiRequests;

public class CategorySubjectViewModel extends BaseViewModel {
    public MutableLiveData<List<CategoryBean>> categories = new MutableLiveData<>();
    public CategorySubjectViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadingState.postValue(null);
        loadCategories();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadingState.postValue(null);
        loadCategories();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadingState.postValue(null);
        loadCategories();
    }

    public void loadCategories() {
        ApiRequests.getCategoryList(new BaseObserver<List<CategoryBean>>() {
            @Override
            public void onFailure(Throwable t, int code, String msg) {
                errorState.postValue(null);
                categories.postValue(null);
            }
            @Override
            public void onSuccess(List<CategoryBean> t, int code, String msg) {
                // Null and empty lists are treated alike, so observers receive null rather than an
                // empty list.
                if(t != null && t.size() > 0) {
                    dismissEvent.postValue(null);
                    categories.postValue(t);
                } else {
                    emptyState.postValue(null);
                    categories.postValue(null);
                }
            }
        });
    }
}
