/*
 * Bottom sheet for opening a membership. It shows the given price, lets the user choose one of two
 * payment types, and reports that choice to a PayTypeListener. A 15-minute countdown, started in
 * onCreate and cancelled in onDismiss, shows the time left and dismisses the sheet when it runs
 * out. payType holds the current choice, starts as "2", and is changed only by the two option
 * rows.
 */
package com.melvora.ytky.popup;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvora.ytky.R;
import com.app.util.DateUtil;
import com.app.util.ToastUtils;
import com.melvora.ytky.wxapi.WxApiUtils;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * @Decription : 开通会员
 */

public class OpenMemberPopup extends BottomPopupView {
    Context context;
    String price;
    PayTypeListener payTypeListener;
    //1支付宝，2微信
    String payType = "2";
    /**
     * Kept in a field so onDismiss can cancel it; otherwise it would keep ticking and call dismiss
     * after the sheet had closed.
     */
    CountDownTimer countDownTimer;

    public interface PayTypeListener {

        void onPayTypeSelected(String payType);
    }

    private void initPriceView() {
    }

    private void initPaySelector() {

    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
    }

    public OpenMemberPopup(@NonNull Context context, String price, PayTypeListener payTypeListener) {
        super(context);
        this.context = context;
        this.price = price;
        this.payTypeListener = payTypeListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView priceView = findViewById(R.id.tv_price);
        TextView countDownView = findViewById(R.id.tv_countDown);
        TextView payView = findViewById(R.id.tv_pay);
        LinearLayout weixinLayout = findViewById(R.id.ll_weixin);
        LinearLayout zhifubaoLayout = findViewById(R.id.ll_zhifubao);
        ImageView weixinIcon = findViewById(R.id.iv_weixin);
        ImageView zhifubaoIcon = findViewById(R.id.iv_zhifubao);
        ImageView closeView = findViewById(R.id.iv_colse);
        priceView.setText(price);
        // 900000 ms is 15 minutes, with a tick every 1000 ms. Each tick receives the remaining
        // milliseconds, which DateUtil.formatDurationClock turns into the shown text.
        countDownTimer = new CountDownTimer(900000, 1000) {
            @Override
            public void onTick(long l) {
                String timeTips = DateUtil.formatDurationClock(l);
                countDownView.setText("剩余支付时间 " + timeTips);
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        countDownTimer.start();

        weixinLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row sets its own icon to the selected image and the other row's icon to the
                // unselected one, so after a tap the two icons show opposite states.
                weixinIcon.setBackgroundResource(R.drawable.ic_clockin_complete);
                zhifubaoIcon.setBackgroundResource(R.drawable.ic_clockin_not_complete);
                payType = "2";
            }
        });

        zhifubaoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                zhifubaoIcon.setBackgroundResource(R.drawable.ic_clockin_complete);
                weixinIcon.setBackgroundResource(R.drawable.ic_clockin_not_complete);
                payType = "1";
            }
        });

        payView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type "2" needs the client that WxApiUtils.isWxInstalled checks for. If that
                // client is missing, a toast is shown, the sheet stays open and no callback is
                // made.
                if (payType.equals("2")) {
                    if (!WxApiUtils.isWxInstalled(context, "YOUR_WX_APP_ID")) {
                        ToastUtils.showCustomToast("请安装微信客户端");
                        return;
                    }
                }
                // The sheet is dismissed only after the listener has been told. With a null
                // listener, the tap does nothing beyond the check above.
                if (payTypeListener != null) {
                    payTypeListener.onPayTypeSelected(payType);
                    dismiss();
                }
            }
        });


        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        initPriceView();
        initPaySelector();
    }

    /**
     * Cancels the countdown on every dismissal, whether it comes from paying, from the close icon
     * or from the timer itself.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_open_member;
    }
}
