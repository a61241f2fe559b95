/*
 * Builds a poster that summarizes a published work: avatar, name, works count, practice and voice
 * durations, topic titles and star ratings. The user can save the poster area as a gallery image
 * or share it to WeChat, WeChat Moments, QQ or Weibo. showPoster fills the layout from the works
 * data and the cached login, then shows the dialog. It then has the view model load user info and
 * observes it to fill gender, age, level, avatar ring and member styling. The context must be an
 * ErshuBaseActivity, since sharing and observing cast it.
 */
package com.melvora.ytky.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.melvora.ytky.R;
import com.melvora.ytky.activity.viewModel.WorksPbulishSuccessViewModel;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.LoginBean;
import com.melvora.ytky.bean.PublishTopicWorksBean;
import com.melvora.ytky.bean.UserInfoBean;
import com.app.util.BitmapUtil;
import com.app.util.DensityUtil2;
import com.app.util.GlideImageLoader;
import com.app.util.ScreenshotUtil;
import com.app.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.List;

public class PosterDialog {

    Context context;
    Dialog dialog;
    /**
     * Supplies userInfoLiveData and loadUserInfo; showPoster registers an observer on it, and both
     * close paths remove that observer.
     */
    WorksPbulishSuccessViewModel viewModel;
    /**
     * Kept as a field because the user-info observer fills it after the rest of the layout is
     * bound.
     */
    TextView genderView;
    /**
     * Source of the counts, durations, titles, star ratings and labels drawn on the poster.
     */
    PublishTopicWorksBean worksBean;

    public PosterDialog(Context context, PublishTopicWorksBean worksBean, WorksPbulishSuccessViewModel viewModel) {
        this.context = context;
        this.worksBean = worksBean;
        this.viewModel = viewModel;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    public void dismiss() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showPoster(PosterListener listener) {
        View contentView = View.inflate(context, R.layout.dialog_generate_poster, null);

        LinearLayout llParent = contentView.findViewById(R.id.ll_parent);
        ImageView ivHead = contentView.findViewById(R.id.iv_head);
        ImageView ivAureole = contentView.findViewById(R.id.iv_aureole);
        ImageView ivMemberTag = contentView.findViewById(R.id.iv_member_tag);
        TextView tvMemberTag = contentView.findViewById(R.id.tv_member_tag);
        TextView tvName = contentView.findViewById(R.id.tv_name);
        genderView = contentView.findViewById(R.id.tv_gender);
        // Avatar and nickname come from the login cached in the application, not from the
        // user-info request, so they show before that request returns; a null login would throw
        // here.
        LoginBean loginBean = MyApplication.getInstance().getLoginBean();
        GlideImageLoader.loadCircleUrlWithError(context, loginBean.getAvatar(), ivHead, R.drawable.bg_circle_cccccc);
        tvName.setText(loginBean.getNickname());

        TextView tvWorksCount = contentView.findViewById(R.id.tv_worksCount);
        TextView tvPracticeLenMin = contentView.findViewById(R.id.tv_practiceLen_min);
        TextView tvPracticeLenSecond = contentView.findViewById(R.id.tv_practiceLen_second);
        TextView tvVoiceLenMin = contentView.findViewById(R.id.tv_voiceLen_min);
        TextView tvVoiceLenSecond = contentView.findViewById(R.id.tv_voiceLen_second);
        // Appending an empty string turns the numeric getter into text.
        tvWorksCount.setText(worksBean.getWorksCount() + "");
        // Splits the duration, treated as seconds, into whole minutes and leftover seconds without
        // zero padding: a practiceLen of 125 shows 2 and 5.
        tvPracticeLenMin.setText(worksBean.getPracticeLen() / 60 + "");
        tvPracticeLenSecond.setText(worksBean.getPracticeLen() % 60 + "");
        tvVoiceLenMin.setText(worksBean.getVoiceLen() / 60 + "");
        tvVoiceLenSecond.setText(worksBean.getVoiceLen() % 60 + "");

        TextView tvTopicTitle = contentView.findViewById(R.id.tv_topicTitle);
        TextView tvTopicTitleZh = contentView.findViewById(R.id.tv_topicTitleZh);
        tvTopicTitle.setText(worksBean.getTopicTitle());
        tvTopicTitleZh.setText(worksBean.getTopicTitleZh());

        ImageView ivFluencyStar1 = contentView.findViewById(R.id.iv_fluencyStar1);
        ImageView ivFluencyStar2 = contentView.findViewById(R.id.iv_fluencyStar2);
        ImageView ivFluencyStar3 = contentView.findViewById(R.id.iv_fluencyStar3);
        TextView tvFluencyLabel = contentView.findViewById(R.id.tv_fluencyLabel);
        ImageView ivWordStar1 = contentView.findViewById(R.id.iv_wordStar1);
        ImageView ivWordStar2 = contentView.findViewById(R.id.iv_wordStar2);
        ImageView ivWordStar3 = contentView.findViewById(R.id.iv_wordStar3);
        TextView tvWordLabel = contentView.findViewById(R.id.tv_wordLabel);
        // Stars fill from the left. A score of 3 or more lights all three, 2 lights the first two
        // and 1 lights only the first. A score of 0 or any negative value leaves all three empty.
        if (worksBean.getFluencyStar() >= 3) {
            ivFluencyStar1.setBackgroundResource(R.drawable.ic_collect_click);
            ivFluencyStar2.setBackgroundResource(R.drawable.ic_collect_click);
            ivFluencyStar3.setBackgroundResource(R.drawable.ic_collect_click);
        } else if (worksBean.getFluencyStar() == 2) {
            ivFluencyStar1.setBackgroundResource(R.drawable.ic_collect_click);
            ivFluencyStar2.setBackgroundResource(R.drawable.ic_collect_click);
            ivFluencyStar3.setBackgroundResource(R.drawable.ic_collect_normal2);
        } else if (worksBean.getFluencyStar() == 1) {
            ivFluencyStar1.setBackgroundResource(R.drawable.ic_collect_click);
            ivFluencyStar2.setBackgroundResource(R.drawable.ic_collect_normal2);
            ivFluencyStar3.setBackgroundResource(R.drawable.ic_collect_normal2);
        } else {
            ivFluencyStar1.setBackgroundResource(R.drawable.ic_collect_normal2);
            ivFluencyStar2.setBackgroundResource(R.drawable.ic_collect_normal2);
            ivFluencyStar3.setBackgroundResource(R.drawable.ic_collect_normal2);
        }
        // Same three-star mapping as fluency, applied to the word score.
        if (worksBean.getWordStar() >= 3) {
            ivWordStar1.setBackgroundResource(R.drawable.ic_collect_click);
            ivWordStar2.setBackgroundResource(R.drawable.ic_collect_click);
            ivWordStar3.setBackgroundResource(R.drawable.ic_collect_click);
        } else if (worksBean.getWordStar() == 2) {
            ivWordStar1.setBackgroundResource(R.drawable.ic_collect_click);
            ivWordStar2.setBackgroundResource(R.drawable.ic_collect_click);
            ivWordStar3.setBackgroundResource(R.drawable.ic_collect_normal2);
        } else if (worksBean.getWordStar() == 1) {
            ivWordStar1.setBackgroundResource(R.drawable.ic_collect_click);
            ivWordStar2.setBackgroundResource(R.drawable.ic_collect_normal2);
            ivWordStar3.setBackgroundResource(R.drawable.ic_collect_normal2);
        } else {
            ivWordStar1.setBackgroundResource(R.drawable.ic_collect_normal2);
            ivWordStar2.setBackgroundResource(R.drawable.ic_collect_normal2);
            ivWordStar3.setBackgroundResource(R.drawable.ic_collect_normal2);
        }
        tvFluencyLabel.setText(worksBean.getFluencyLabel());
        tvWordLabel.setText(worksBean.getWordLabel());

        // 保存到相册
        LinearLayout llSave = contentView.findViewById(R.id.ll_save);
        // Saving needs write-storage permission. If it is already granted, the poster is saved at
        // once. Otherwise an explanation dialog comes first, and the system request follows only
        // if the user confirms.
        llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XXPermissions.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    try {
                        // Renders the llParent poster area to a bitmap; the file name is the
                        // current time in milliseconds, which keeps successive saves apart.
                        Bitmap bitmap = ScreenshotUtil.captureView(llParent);
                        String bitmapPath = BitmapUtil.saveBitmapToStorage(bitmap, System.currentTimeMillis() + "");
                        //通知媒体库扫描新图片
                        MediaScannerConnection.scanFile(
                                context, new String[]{bitmapPath}, null, null
                        );
                        ToastUtils.showCustomToast("已保存到相册");
                    } catch (Exception e) {
                        // Any failure while capturing, writing or scanning is reported by toast,
                        // and the click handler returns normally.
                        e.printStackTrace();
                        ToastUtils.showCustomToast("保存失败");
                    }
                } else {
                    // A new explanation dialog is made per tap. It is dismissed before the system
                    // prompt appears, and choosing cancel only closes it.
                    RequestPermissionDialog requestPermissionDialog = new RequestPermissionDialog(context);
                    requestPermissionDialog.showRequest("存储权限说明", "便于您将截图保存到相册里，该功能需要打开您的存储权限，请您确认授权，否则无法使用该功能", new RequestPermissionDialog.RequestPermissionListener() {
                        @Override
                        @SuppressLint("WrongConstant")
                        public void onConfirm() {
                            requestPermissionDialog.dismiss();
                            XXPermissions.with(context).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                                @Override
                                public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                    // doNotAskAgain means the system will not prompt again, so the
                                    // user is sent to the app's permission settings page instead.
                                    if (doNotAskAgain) {
                                        ToastUtils.showCustomToast("被永久拒绝授权，请手动授予权限");
                                        //如果是被永久拒绝，跳转到权限设置页
                                        XXPermissions.startPermissionActivity(context, permissions);
                                    } else {
                                        ToastUtils.showCustomToast("获取权限失败");
                                    }
                                }

                                @Override
                                public void onGranted(@NonNull List<String> permissions, boolean all) {
                                    // A partial grant shows a toast and returns here, so nothing
                                    // is saved.
                                    if (!all) {
                                        ToastUtils.showCustomToast("获取部分权限成功，但部分权限未正常授予");
                                        return;
                                    }
                                    // Repeats the direct-save steps now that the permission has
                                    // been granted.
                                    try {
                                        Bitmap bitmap = ScreenshotUtil.captureView(llParent);
                                        String bitmapPath = BitmapUtil.saveBitmapToStorage(bitmap, System.currentTimeMillis() + "");
                                        //通知媒体库扫描新图片
                                        MediaScannerConnection.scanFile(
                                                context, new String[]{bitmapPath}, null, null
                                        );
                                        ToastUtils.showCustomToast("已保存到相册");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtils.showCustomToast("保存失败");
                                    }
                                }
                            });
                        }

                        @Override
                        public void cancel() {
                            requestPermissionDialog.dismiss();
                        }
                    });
                }
            }
        });

        // 分享海报图片
        LinearLayout llWechat = contentView.findViewById(R.id.ll_wechat);
        LinearLayout llWechatMoments = contentView.findViewById(R.id.ll_wechat_moments);
        LinearLayout llQq = contentView.findViewById(R.id.ll_qq);
        LinearLayout llWeibo = contentView.findViewById(R.id.ll_weibo);
        // Each share button captures a new bitmap of the poster at tap time, so it includes user
        // info filled in after the dialog opened. The same bitmap serves as both the shared image
        // and its thumbnail.
        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Bitmap bitmap = ScreenshotUtil.captureView(llParent);
                    // 使用 UMImage 构建图片分享内容
                    UMImage image = new UMImage(context, bitmap);
                    image.setThumb(new UMImage(context, bitmap));

                    // ShareAction is built from the activity, hence the cast; a context that is
                    // not an ErshuBaseActivity throws ClassCastException.
                    new ShareAction((ErshuBaseActivity) context)
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .share();
                } catch (Exception e) {
                    // Unlike saving, a failure here is rethrown unchecked and propagates out of
                    // the click handler.
                    throw new RuntimeException(e);
                }
            }
        });
        // Same as the WeChat handler, but targets WeChat Moments.
        llWechatMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Bitmap bitmap = ScreenshotUtil.captureView(llParent);
                    // 使用 UMImage 构建图片分享内容
                    UMImage image = new UMImage(context, bitmap);
                    image.setThumb(new UMImage(context, bitmap));

                    new ShareAction((ErshuBaseActivity) context)
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .share();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        // Same capture-and-share steps, targeting QQ.
        llQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Bitmap bitmap = ScreenshotUtil.captureView(llParent);
                    // 使用 UMImage 构建图片分享内容
                    UMImage image = new UMImage(context, bitmap);
                    image.setThumb(new UMImage(context, bitmap));

                    new ShareAction((ErshuBaseActivity) context)
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .share();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        // Same capture-and-share steps, targeting Weibo through SHARE_MEDIA.SINA.
        llWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Bitmap bitmap = ScreenshotUtil.captureView(llParent);
                    // 使用 UMImage 构建图片分享内容
                    UMImage image = new UMImage(context, bitmap);
                    image.setThumb(new UMImage(context, bitmap));

                    new ShareAction((ErshuBaseActivity) context)
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.SINA)
                            .share();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });

        // A tap on the poster background notifies the listener, dismisses the dialog and detaches
        // the user-info observer, so later updates no longer touch these views. dismiss does not
        // trigger the cancel listener below, so cancel is reported once.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel();
                dialog.dismiss();
                viewModel.userInfoLiveData.removeObservers((ErshuBaseActivity) context);
            }
        });

        dialog.setContentView(contentView);
        // Fires when the dialog is cancelled, for example by the back key, rather than dismissed.
        // It repeats the cancel callback and observer removal for that path.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.cancel();
                viewModel.userInfoLiveData.removeObservers((ErshuBaseActivity) context);
            }
        });
        dialog.show();

        // The load starts after the dialog is shown, so the poster first appears without gender,
        // age, level and member styling until the observer fills them.
        viewModel.loadUserInfo();
        // The observer is bound to the activity's lifecycle and is removed explicitly by both
        // close paths.
        viewModel.userInfoLiveData.observe((ErshuBaseActivity) context, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                // Gender 0 shows 男 and any other value shows 女, followed by the age with 岁 and the
                // level label. For example, gender 1, age 25 and label L2 give 女·25岁  L2.
                genderView.setText((userInfoBean.getGender() == 0 ? "男" : "女") + "·" + userInfoBean.getAge() + "岁" + "  " + userInfoBean.getLangLevelLabel());
                //根据是否有头像光圈调整头像尺寸
                RelativeLayout.LayoutParams headParam = (RelativeLayout.LayoutParams) ivHead.getLayoutParams();
                // With the aureole shown, the avatar is set to 49dp square; without it, the ring
                // is hidden and the avatar takes 56dp.
                if (userInfoBean.isAureole()) {
                    ivAureole.setVisibility(View.VISIBLE);
                    headParam.width = DensityUtil2.dp2px(context, 49);
                    headParam.height = DensityUtil2.dp2px(context, 49);
                } else {
                    ivAureole.setVisibility(View.GONE);
                    headParam.width = DensityUtil2.dp2px(context, 56);
                    headParam.height = DensityUtil2.dp2px(context, 56);
                }
                ivHead.setLayoutParams(headParam);

//                昵称显示的效果需要切换成相应主题色
                if (userInfoBean.getMemberLevel() == 0) {
                    // Member level 0 keeps the name in dark text and hides both member tags; any
                    // other level uses the main theme color and shows them.
                    tvName.setTextColor(Color.parseColor("#ff27282e"));
                    ivMemberTag.setVisibility(View.GONE);
                    tvMemberTag.setVisibility(View.GONE);
                } else {
                    tvName.setTextColor(context.getResources().getColor(R.color.main_color));
                    ivMemberTag.setVisibility(View.VISIBLE);
                    tvMemberTag.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Drops only the dialog reference; it does not remove the user-info observer, and showPoster
     * would fail afterwards.
     */
    public void release() {
        dialog = null;
    }

    /**
     * This class only calls cancel, from the background tap and the cancel listener; onConfirm is
     * never called here.
     */
    public interface PosterListener {
        void onConfirm();

        void cancel();
    }
}
