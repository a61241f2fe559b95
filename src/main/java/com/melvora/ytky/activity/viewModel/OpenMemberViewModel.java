/*
 * Supports buying a membership: prices load on onCreate and onRetry, createOrder turns a chosen
 * price and payment type into an order, and pay queries the result for an order number, such as
 * the one carried by orderInfo. loadUserInfo fetches the user's details on demand. Price loading
 * uses whole-screen states, while order and payment calls show the loadingVisible overlay and
 * report errors as toasts.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.MemberPriceBean;
import com.melvora.ytky.bean.OrderNoInfoCallback;
import com.melvora.ytky.bean.PayResultBean;
import com.melvora.ytky.bean.UserInfoBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.ToastUtils;

import java.util.List;

import api.ApiRequests;

//开通会员
public class OpenMemberViewModel extends BaseViewModel {

    public MutableLiveData<List<MemberPriceBean>> memberPrices = new MutableLiveData<>();
    public MutableLiveData<UserInfoBean> userInfo = new MutableLiveData<>();
    public MutableLiveData<OrderNoInfoCallback> orderInfo = new MutableLiveData<>();
    public MutableLiveData<PayResultBean> payResult = new MutableLiveData<>();

    public OpenMemberViewModel(@NonNull SavedStateHandle savedState) {
        super(savedState);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadMemberPrices();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadMemberPrices();
    }

    public void loadMemberPrices() {
        loadingState.postValue(null);
        ApiRequests.getMemberPriceList(new BaseObserver<List<MemberPriceBean>>() {
            @Override
            public void onSuccess(List<MemberPriceBean> memberPriceBeans, int code, String msg) {
                // dismissEvent is posted before the size check, so an empty list posts both the
                // dismiss and the empty signal, dismiss first.
                dismissEvent.postValue(null);
                if (memberPriceBeans != null && memberPriceBeans.size()> 0){
                    memberPrices.postValue(memberPriceBeans);
                }else {
                    emptyState.postValue(null);
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg) {
                errorState.postValue(null);
            }
        });
    }

    /**创建订单*/
    public void createOrder(String priceId, String selectedType){
        loadingVisible.postValue(true);
        // The type is sent first and the price id second, the reverse of this method's parameter
        // order.
        ApiRequests.submitMemberPayment(selectedType, priceId, new BaseObserver<OrderNoInfoCallback>() {
            @Override
            public void onFailure(Throwable e, int code, String errorMsg) {
                loadingVisible.postValue(false);
                ToastUtils.showCustomToast(errorMsg);
            }

            @Override
            public void onSuccess(OrderNoInfoCallback orderNoInfoCallback, int code, String msg) {
                loadingVisible.postValue(false);
                if (orderNoInfoCallback!= null){
                    // The chosen payment type is set on the returned order, so observers of
                    // orderInfo receive it together with the order.
                    orderNoInfoCallback.setSelectType(selectedType);
                    orderInfo.postValue(orderNoInfoCallback);
                }
            }
        });
    }

    /**查询订单*/
    public void pay(String orderNo){
        // Only queries the payment result for orderNo; a null body on success posts nothing.
        loadingVisible.postValue(true);
        ApiRequests.queryPaymentResult(orderNo, new BaseObserver<PayResultBean>() {
            @Override
            public void onFailure(Throwable e, int code, String errorMsg) {
                loadingVisible.postValue(false);
                ToastUtils.showCustomToast(errorMsg);

            }

            @Override
            public void onSuccess(PayResultBean payResultBean, int code, String msg) {
                loadingVisible.postValue(false);
                if (payResultBean != null){
                    payResult.postValue(payResultBean);
                }
            }
        });
    }

    /**
     * Runs only when called; failures are ignored, and a null body posts nothing.
     */
    public void loadUserInfo() {
        ApiRequests.getMyUserDetail(new BaseObserver<UserInfoBean>() {
            @Override
            public void onFailure(Throwable e, int code, String errorMsg) {

            }

            @Override
            public void onSuccess(UserInfoBean userInfoBean, int code, String msg) {
                if (userInfoBean != null){
                    userInfo.postValue(userInfoBean);
                }
            }
        });
    }
}
