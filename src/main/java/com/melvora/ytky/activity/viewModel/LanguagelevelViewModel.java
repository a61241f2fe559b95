/*
 * Fetches the list of language levels on onCreate and onRetry and exposes it through languages. It
 * posts loading first, then dismiss, empty or error. The index of the selected level is kept in
 * the saved-state handle under "languageSelectedPosition" so the choice survives recreation.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.LanguageLevelBean;
import com.melvora.ytky.retrofit.BaseObserver;

import java.util.List;

import api.ApiRequests;

//语言水平
public class LanguagelevelViewModel extends BaseViewModel {

    public MutableLiveData<List<LanguageLevelBean>> languages = new MutableLiveData<>();

    /**
     * Starts at 0, but getSelectedPosition replaces it with whatever the saved-state handle holds.
     */
    private Integer selectedPosition = 0;

    public LanguagelevelViewModel(@NonNull SavedStateHandle savedState) {
        super(savedState);
    }

    private void loadLanguages(){
        //加载状态
        loadingState.postValue(null);

        ApiRequests.getLanguageLevels(new BaseObserver<List<LanguageLevelBean>>() {
            @Override
            public void onSuccess(List<LanguageLevelBean> languageLevelBeans, int code, String msg) {
                // A null or empty list shows the empty state and leaves languages untouched.
                if (languageLevelBeans != null && languageLevelBeans.size() > 0){
                    //信息显示
                    dismissEvent.postValue(null);
                    languages.postValue(languageLevelBeans);
                }else {
                    emptyState.postValue(null);
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg) {
                //错误状态
                errorState.postValue(null);
            }
        });
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadLanguages();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadLanguages();
    }

    public int getSelectedPosition() {
        selectedPosition = savedState.get("languageSelectedPosition");
        return selectedPosition;
    }

    /**
     * Null is ignored; otherwise the index is written to the field and then to the saved-state
     * handle.
     */
    public void setSelectedPosition(Integer position) {
        if (position != null){
            this.selectedPosition = position;
            savedState.set("languageSelectedPosition",selectedPosition);
        }
    }
}
