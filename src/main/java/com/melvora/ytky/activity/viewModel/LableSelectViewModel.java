/*
 * Loads the category list for an interest picker and then submits the final registration.
 * Categories are fetched on onCreate and again on onRetry, moving from loading to dismiss, empty
 * or error. The chosen items travel as a JSON string kept in the saved-state handle by
 * setJsonString and read back by getJsonString. login sends a fastjson object to the register
 * endpoint and publishes the returned LoginBean through loginResult.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.alibaba.fastjson.JSONObject;
import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.CategoryBean;
import com.melvora.ytky.bean.LoginBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.ToastUtils;

import java.util.List;

import api.ApiRequests;

//兴趣
public class LableSelectViewModel extends BaseViewModel {

    public MutableLiveData<List<CategoryBean>> categories = new MutableLiveData<>();

    public MutableLiveData<LoginBean> loginResult = new MutableLiveData<>();

    private String selectedJson;

    public LableSelectViewModel(@NonNull SavedStateHandle savedState) {
        super(savedState);
    }

    private void loadCategories(){
        //加载状态
        loadingState.postValue(null);
        ApiRequests.getCategoryList(new BaseObserver<List<CategoryBean>>() {
            @Override
            public void onSuccess(List<CategoryBean> categoryBeans, int code, String msg) {
                // Null and zero-size lists both post emptyState and leave categories unchanged.
                if (categoryBeans != null && categoryBeans.size() > 0){
                    dismissEvent.postValue(null);
                    categories.postValue(categoryBeans);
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
        loadCategories();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadCategories();
    }

    /**
     * Null is ignored; otherwise the string is stored in the field and in the saved-state handle
     * under "jsonString".
     */
    public void setJsonString(String jsonString) {
        if (jsonString != null){
            this.selectedJson = jsonString;
            savedState.set("jsonString",jsonString);
        }
    }

    /**
     * Sends jsonObject to ApiRequests.register. The overlay is shown for the call and hidden on
     * both outcomes, and a null body on success posts nothing.
     */
    public void login(JSONObject jsonObject) {
        loadingVisible.postValue(true);
        ApiRequests.register(jsonObject, new BaseObserver<LoginBean>() {
            @Override
            public void onFailure(Throwable e, int code, String errorMsg) {
                loadingVisible.postValue(false);
                ToastUtils.showCustomToast(errorMsg);
            }

            @Override
            public void onSuccess(LoginBean loginBean, int code, String msg) {
                loadingVisible.postValue(false);
                if (loginBean != null){
                    loginResult.postValue(loginBean);
                }
            }
        });
    }

    /**
     * Reads back from the saved-state handle, replacing the field.
     */
    public String getJsonString() {
        selectedJson = savedState.get("jsonString");
        return selectedJson;
    }

}
