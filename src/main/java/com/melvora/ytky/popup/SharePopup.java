/*
 * Shows a bottom sheet of share targets for one item described by a ShareDataBean. onCreate binds
 * four buttons, for WeChat chat, WeChat Moments, QQ and Weibo, to the same steps. Each builds a
 * UMWeb link from the bean's URL, title, description and image, hands it to a UMeng ShareAction
 * for that platform, and dismisses the sheet. The close icon only dismisses. The host Activity is
 * kept because both ShareAction and UMImage are built from it.
 */
package com.melvora.ytky.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.melvora.ytky.R;
import com.melvora.ytky.bean.ShareDataBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import com.lxj.xpopup.core.BottomPopupView;

public class SharePopup extends BottomPopupView {

    ShareDataBean shareData;
    Activity activity;

    public interface ShareCallback {
        void onShareSelected(String shareType);
    }

    ShareCallback callback;

    /**
     * shareData is read only when a share button is clicked, so it must be non-null by then.
     */
    public SharePopup(@NonNull Activity activity, ShareDataBean shareData, ShareCallback callback) {
        super(activity);
        this.activity = activity;
        this.shareData = shareData;
        this.callback = callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ImageView closeImage = findViewById(R.id.iv_colse);
        // These ids must refer to LinearLayouts in popup_share, or the casts throw.
        View wxChat = (LinearLayout) findViewById(R.id.ll_wechat);
        View wxLay = (LinearLayout) findViewById(R.id.ll_wechat_moments);
        View qqLay = (LinearLayout) findViewById(R.id.ll_qq);
        View wbLay = (LinearLayout) findViewById(R.id.ll_weibo);

        wxChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a fresh UMWeb, so any values set on shareData after the sheet
                // opened are the ones shared.
                UMWeb web = new UMWeb(shareData.getShareUrl());
                web.setTitle(shareData.getTitle());
                web.setDescription(shareData.getDescribe());
                web.setThumb(new UMImage(activity, shareData.getImage()));

                new ShareAction(activity).withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .share();
                // dismiss follows share() directly, and no result listener is set on the
                // ShareAction.
                dismiss();
            }
        });

        wxLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMWeb web = new UMWeb(shareData.getShareUrl());
                web.setTitle(shareData.getTitle());
                web.setDescription(shareData.getDescribe());
                web.setThumb(new UMImage(activity, shareData.getImage()));

                // Only the target platform differs from the chat button.
                new ShareAction(activity).withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .share();
                dismiss();
            }
        });

        qqLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMWeb web = new UMWeb(shareData.getShareUrl());
                web.setTitle(shareData.getTitle());
                web.setDescription(shareData.getDescribe());
                web.setThumb(new UMImage(activity, shareData.getImage()));

                // Only the target platform differs from the chat button.
                new ShareAction(activity).withMedia(web)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .share();
                dismiss();
            }
        });

        wbLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMWeb web = new UMWeb(shareData.getShareUrl());
                web.setTitle(shareData.getTitle());
                web.setDescription(shareData.getDescribe());
                web.setThumb(new UMImage(activity, shareData.getImage()));

                // Only the target platform differs from the chat button.
                new ShareAction(activity).withMedia(web)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .share();
                dismiss();
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setupOptionalBehavior();
        setupOptionalViews();
    }

    private void setupOptionalViews() {

    }

    private void setupOptionalBehavior() {

    }



    /**
     * This layout must contain iv_colse and the four ll_ ids that onCreate looks up.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_share;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }
}
