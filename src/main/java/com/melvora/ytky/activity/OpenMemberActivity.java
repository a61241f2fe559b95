/*
 * Runs the membership purchase screen: it shows the user's profile and membership state, offers a
 * monthly and a yearly plan, and pays for the chosen one. Tapping confirm requires the agreement
 * box to be ticked, then opens a popup where a pay type is picked; the view model creates an order
 * and returns it through orderInfo. Type "2" goes to WeChat, whose result comes back as a local
 * broadcast to PayResultReceiver; any other type goes to Alipay through a callback. Both routes
 * call viewModel.pay, and a payResult status of 2 closes the screen with result code 201.
 */
package com.melvora.ytky.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.viewModel.OpenMemberViewModel;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.BaseWebActivity;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.MemberPriceBean;
import com.melvora.ytky.bean.OrderNoInfoCallback;
import com.melvora.ytky.bean.PayResultBean;
import com.melvora.ytky.bean.UserInfoBean;
import com.melvora.ytky.databinding.ActivityOpenMemberBinding;
import com.melvora.ytky.popup.OpenMemberPopup;
import com.app.util.GlideImageLoader;
import com.app.util.LogUtil;
import com.app.util.PrefsUtil;
import com.app.util.ToastUtils;
import com.melvora.ytky.wxapi.WxApiUtils;
import com.melvora.ytky.zhifubaoAlipay.AlipayHelper;

import java.util.List;

import api.ApiEndpoints;
import com.amqr.loadhelplib.LoadHelpView;
import com.lxj.xpopup.XPopup;

public class OpenMemberActivity extends ErshuBaseActivity<OpenMemberViewModel> implements View.OnClickListener {

    /**
     * Inflated in createContentView; every other method reads views through it, so it must exist
     * before any of them run.
     */
    ActivityOpenMemberBinding binding;

    /**
     * Kept so onDestroy can unregister the same instance registered in initData.
     */
    private PayResultReceiver payReceiver;
    /**
     * The clickable and colored spans in initData use fixed character offsets into this text, so
     * changing it means updating those offsets.
     */
    String agreementText = "订阅前请阅读《老油条服务协议》";

    List<MemberPriceBean> priceList;
    /**
     * Plan sent to createOrder on confirm; it starts as the yearly entry and changes when a plan
     * box is tapped.
     */
    MemberPriceBean selectedPrice;

    @Override
    protected void initData() {
        binding.baseTitle.titleText.setText("开通会员");
        // Listens for the WeChat payment result, which arrives as a broadcast with this action
        // rather than as a callback.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wxPayCallBackReceiver");
        payReceiver = new PayResultReceiver();
        // RECEIVER_NOT_EXPORTED means only broadcasts sent from inside this app reach the
        // receiver.
        ContextCompat.registerReceiver(this, payReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // Offsets 6 to 15 run from the opening bracket to the last character; the text is 15
        // characters long, so both spans cover exactly the bracketed title.
        SpannableString spanString = new SpannableString(agreementText);
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 处理点击事件
                launchActivity(new Intent(context, BaseWebActivity.class).putExtra("title","会员服务协议").putExtra("url", ApiEndpoints.BASE_URL + "web/agreement/3"));
            }

            // Removing the underline leaves the link styled only by the color span below.
            @Override
            public void updateDrawState(TextPaint ds) {
                // 设置文字是否显示下滑线，false为不显示
                ds.setUnderlineText(false);
            }
        },6,15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#00A796")),
                6,
                agreementText.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvAgreement.setText(spanString);
        // Without LinkMovementMethod the ClickableSpan never receives taps; the transparent
        // highlight hides the pressed-state background.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    protected void bindListeners() {
        // Index 0 fills the monthly box and index 1 the yearly box, so the list must hold at least
        // two entries.
        viewModel.memberPrices.observe(this, new Observer<List<MemberPriceBean>>() {
            @Override
            public void onChanged(List<MemberPriceBean> memberPriceBeans) {
                priceList=memberPriceBeans;
                // Selecting index 1 makes the yearly plan the default before any plan box is
                // tapped.
                selectedPrice = priceList.get(1);
                MemberPriceBean month = priceList.get(0);
                // Concatenating with an empty string turns the price into text, so setText
                // receives a CharSequence.
                binding.tvMonthPrice.setText(""+month.getPrice());
                binding.tvMonthLable.setText(month.getLabel());
                binding.tvMonthTip2.setText(month.getRemark());

                MemberPriceBean year = priceList.get(1);
                binding.tvYearPrice.setText(""+year.getPrice());
                binding.tvYearLable.setText(year.getLabel());
                binding.tvYearTip2.setText(year.getRemark());
            }
        });

        viewModel.userInfo.observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                GlideImageLoader.loadCircleUrl(context,userInfoBean.getAvatar(),binding.ivHead);
                binding.tvName.setText(userInfoBean.getNickname());
                // A level of 0 means no membership: the plain tag shows and the expiry rows hide;
                // any other level shows the member tags and the expiry time.
                if(userInfoBean.getMemberLevel()==0){
                    //非会员
                    binding.tvName.setTextColor(Color.parseColor("#ff27282e"));
                    binding.ivMemberTag.setVisibility(View.GONE);
                    binding.tvMemberTag.setVisibility(View.VISIBLE);
                    binding.tvMemberTag2.setVisibility(View.GONE);
                    binding.tvMemberTimeTag.setVisibility(View.GONE);
                    binding.tvMemberTime.setVisibility(View.GONE);
                }else {
                    //会员
                    binding.tvName.setTextColor(getResources().getColor(R.color.main_color));

                    binding.ivMemberTag.setVisibility(View.VISIBLE);
                    binding.tvMemberTag.setVisibility(View.GONE);
                    binding.tvMemberTag2.setVisibility(View.VISIBLE);
                    binding.tvMemberTimeTag.setVisibility(View.VISIBLE);
                    binding.tvMemberTime.setVisibility(View.VISIBLE);
                    binding.tvMemberTime.setText(userInfoBean.getMemberExpireTime());
                }

            }
        });

        viewModel.orderInfo.observe(this, new Observer<OrderNoInfoCallback>() {
            @Override
            public void onChanged(OrderNoInfoCallback orderNoInfoCallback) {
                // The pay type chosen in the popup comes back on the order; "2" selects WeChat and
                // any other value selects Alipay.
                if(orderNoInfoCallback.getSelectType().equals("2")){
                    //微信支付
                    PrefsUtil.putString(context,"pay_orderNO",orderNoInfoCallback.getOrderNo());
                    WxApiUtils.sendPayRequest(context, orderNoInfoCallback);
                }else {
                    //支付宝
                    AlipayHelper alipayHelper = new AlipayHelper(context);
                    // Alipay reports through this callback instead of a broadcast, so the order
                    // number is still in scope and is passed straight to pay.
                    alipayHelper.payOrder(orderNoInfoCallback.getOrderStr(), new AlipayHelper.PayCallback() {
                        @Override
                        public void onResult(boolean status) {
                            // 处理支付结果
                            LogUtil.logMessage("status:"+status);
                            LogUtil.logMessage("支付成功");
                            viewModel.pay(orderNoInfoCallback.getOrderNo());
                        }
                    });
                }
            }
        });

        viewModel.payResult.observe(this, new Observer<PayResultBean>() {
            @Override
            public void onChanged(PayResultBean payResultBean) {
                // Status 2 counts as paid and 3 as failed; any other status leaves the screen
                // unchanged.
                if(payResultBean.getPayStatus()==2){
                    // Posting to the application-wide view model lets other screens learn that
                    // membership changed.
                    MyApplication.getViewModel().memberLoadedEvent.postValue(true);
                    // Result code 201 tells the launching screen that the purchase finished.
                    setResult(201);
                    finish();
                }else if(payResultBean.getPayStatus()==3){
                    ToastUtils.showCustomToast("支付失败");
                }
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        if(v==binding.rlCheck){
            //协议
            if(((String)binding.tvCheck.getTag()).equals("0")){
                binding.tvCheck.setBackground(getResources().getDrawable(R.drawable.ic_checkbox_click));
                binding.tvCheck.setTag("1");
            }else {
                binding.tvCheck.setBackground(getResources().getDrawable(R.drawable.ic_checkbox_normal));
                binding.tvCheck.setTag("0");
            }
        }else if(v==binding.llMonth){
            //选择月费
            selectedPrice = priceList.get(0);
            binding.llMonth.setBackground(getResources().getDrawable(R.drawable.bg_open_member_select));
            binding.tvMonthPrice.setTextColor(getResources().getColor(R.color.main_color));
            binding.tvMonthTip1.setTextColor(getResources().getColor(R.color.main_color));
            binding.tvMonthTip2.setTextColor(getResources().getColor(R.color.main_color));

            binding.llYear.setBackground(getResources().getDrawable(R.drawable.bg_open_member_unselect));
            binding.tvYearPrice.setTextColor(Color.parseColor("#ffa7a7a7"));
            binding.tvYearTip1.setTextColor(Color.parseColor("#ffa7a7a7"));
            binding.tvYearTip2.setTextColor(Color.parseColor("#ffa7a7a7"));
        }else if(v==binding.llYear){
            //选择年费
            selectedPrice = priceList.get(1);
            binding.llYear.setBackground(getResources().getDrawable(R.drawable.bg_open_member_select));
            binding.tvYearPrice.setTextColor(getResources().getColor(R.color.main_color));
            binding.tvYearTip1.setTextColor(getResources().getColor(R.color.main_color));
            binding.tvYearTip2.setTextColor(getResources().getColor(R.color.main_color));

            binding.llMonth.setBackground(getResources().getDrawable(R.drawable.bg_open_member_unselect));
            binding.tvMonthPrice.setTextColor(Color.parseColor("#ffa7a7a7"));
            binding.tvMonthTip1.setTextColor(Color.parseColor("#ffa7a7a7"));
            binding.tvMonthTip2.setTextColor(Color.parseColor("#ffa7a7a7"));
        }else if(v==binding.tvConfirm){
            //确定开通
            if(((String) binding.tvCheck.getTag()).equals("0")){
                ToastUtils.showCustomToast("请仔细阅读协议并勾选");
                return;
            }
            // The popup only displays the price; the plan code is read from selectedPrice when a
            // pay type is picked, and createOrder then feeds the orderInfo observer.
            OpenMemberPopup popup = new OpenMemberPopup(context, selectedPrice.getPrice()+"",new OpenMemberPopup.PayTypeListener() {
                @Override
                public void onPayTypeSelected(String type) {
                    viewModel.createOrder(selectedPrice.getCode(),type);
                }
            });
            // Destroying on dismiss releases the popup after each use, so every confirm tap builds
            // a fresh one.
            new XPopup.Builder(context)
                    .autoOpenSoftInput(false)
                    .autoFocusEditText(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(popup)
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //最后在onDestroy时取消广播的注册
        if(null!=payReceiver){
            unregisterReceiver(payReceiver);
        }
    }

    class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("wxPayCallBackReceiver")) {
                // A missing extra defaults to 0, which matches no branch, so nothing happens.
                int status = intent.getIntExtra("status",0);
                LogUtil.logMessage("status："+status);
                // 1 means paid, 2 cancelled, and 3 failed; only a paid result goes on to the view
                // model.
                if(status==1){
                    // The order number comes from the preference written just before the WeChat
                    // request was sent.
                    viewModel.pay(PrefsUtil.getString(context, "pay_orderNO"));
                    LogUtil.logMessage("支付成功");
                }else if(status==2){
                    ToastUtils.showCustomToast("取消支付");
                    LogUtil.logMessage("取消支付");
                }else if(status==3){
                    ToastUtils.showCustomToast("付款失败");
                    LogUtil.logMessage("付款失败");
                }
            }
        }
    }

    @Override
    protected View createContentView() {
        binding = ActivityOpenMemberBinding.inflate(getLayoutInflater());
        // The load helper wraps the parent layout so the base class can show loading or error
        // states over it.
        loadHelpView = new LoadHelpView(binding.llParent);
        return binding.getRoot();
    }

    @Override
    protected void setupListeners() {
        // All four views share this activity's onClick, which tells them apart by comparing view
        // references.
        binding.rlCheck.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.llMonth.setOnClickListener(this);
        binding.llYear.setOnClickListener(this);
    }

    @Override
    protected Class<OpenMemberViewModel> getViewModelClass() {
        return OpenMemberViewModel.class;
    }

    @Override
    protected void loadContent() {
        // Starts the user info request whose result the userInfo observer renders.
        viewModel.loadUserInfo();
    }
}
