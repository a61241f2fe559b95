/*
 * Message-board bottom sheet for a desk. Collapsed, it shows only the latest message; expanded, it
 * shows the full list loaded through DeskDetailViewModel, and the user can post new messages from
 * it. The expanded flag decides how each msgList result is rendered, and expand sets the flag
 * before it asks for page 1. A successful send and a flagDataO push both reload page 1. After
 * every load, the last record shown is copied back into deskDetail as its latest message, and
 * collapse rebuilds its single row from that.
 */
package com.melvora.ytky.popup;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.OthersMainPageActivity;
import com.melvora.ytky.activity.viewModel.DeskDetailViewModel;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.DeskDetailBean;
import com.melvora.ytky.bean.DeskMsgListBean;
import com.melvora.ytky.bean.DeskSendMsgBean;
import com.app.util.DateUtil;
import com.app.util.DensityUtil2;
import com.app.util.GlideImageLoader;
import com.app.util.KeyboardUtils2;
import com.app.util.DeviceUtils;
import com.app.util.ToastUtils;
import com.melvora.ytky.view.xrecyclerview.adapter.CommonAdapter;
import com.melvora.ytky.view.xrecyclerview.anims.animators.SlideInDownAnimator;
import com.melvora.ytky.view.xrecyclerview.holder.BaseViewHolder;
import com.melvora.ytky.view.xrecyclerview.recyclerview.HRecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.core.BottomPopupView;

public class DeskMsgPopup extends BottomPopupView {

    HRecyclerView recyclerView;
    TextView msgCountView;
    TextView pointView;
    TextView tipView;
    EditText inputEdit;
    LinearLayout parentLayout;
    LinearLayout popupLayout;
    ImageView scaleView;
    private CommonAdapter adapter;
    /**
     * Backing list that the adapter's convert reads. The code replaces this list as well as
     * changing it, so every reassignment is followed by adapter.setData with the same list.
     */
    List<DeskMsgListBean.RecordsBean> messages = new ArrayList<>();
    /**
     * Must be an ErshuBaseActivity, because it is cast to one to finish on back and to own the
     * LiveData observers.
     */
    Context context;
    DeskDetailViewModel viewModel;
    /**
     * Read once from model.deskDetail in the constructor and dereferenced in onCreate, so it must
     * be non-null at that point. Later values posted to that LiveData are not picked up, but the
     * popup keeps this object's latest message current itself.
     */
    DeskDetailBean deskDetail;
    /**
     * True while the full list is shown; false while only the most recent message is shown.
     */
    boolean expanded;

    public DeskMsgPopup(@NonNull Context context, DeskDetailViewModel model) {
        super(context);
        this.context = context;
        this.viewModel = model;
        this.deskDetail = model.deskDetail.getValue();
    }

    /**
     * Back closes the whole hosting activity, not just the popup. Returning true marks the press
     * as handled.
     */
    @Override
    protected boolean onBackPressed() {
        ((ErshuBaseActivity) context).finish();
        return true;
    }

    /**
     * Switches to the one-row view. It rebuilds the list from deskDetail's latest message, which
     * the msgList observer keeps current, then animates the sheet down to 205dp and fades the
     * backdrop out. With no latest message, the list is left as it is and only the animation runs.
     */
    private void collapse() {
        expanded = false;
        if (deskDetail.getLatestDeskMsg() != null) {
            messages.clear();
            DeskMsgListBean.RecordsBean bean = new DeskMsgListBean.RecordsBean();
            bean.setId(deskDetail.getLatestDeskMsg().getId());
            bean.setUserId(deskDetail.getLatestDeskMsg().getUserId());
            bean.setNickName(deskDetail.getLatestDeskMsg().getNickname());
            bean.setAvatar(deskDetail.getLatestDeskMsg().getAvatar());
            bean.setContent(deskDetail.getLatestDeskMsg().getContent());
            bean.setContentTime(deskDetail.getLatestDeskMsg().getContentTime());
            bean.setReplyCount(deskDetail.getLatestDeskMsg().getReplyCount());
            messages.add(bean);
            adapter.setData(messages);
            adapter.notifyDataSetChanged();
        }
        animateHeight(popupLayout, DensityUtil2.dp2px(context, 205f), DensityUtil2.dp2px(context, 350f), parentLayout, false);
    }


    /**
     * 设置RecyclerView
     */
    private void setupRecycler(HRecyclerView recyclerView) {
        // convert reads from the messages field rather than from the adapter's own data, so it
        // relies on both holding the same list.
        adapter = new CommonAdapter<DeskMsgListBean.RecordsBean>(context, R.layout.item_desk_msg, messages) {
            @Override
            public void convert(BaseViewHolder holder, int position) {

                DeskMsgListBean.RecordsBean item = messages.get(position);
                ImageView avatar = holder.getView(R.id.iv_head);
                GlideImageLoader.loadCircleUrlWithError(context, item.getAvatar(), avatar, R.drawable.bg_circle_cccccc);
                holder.setText(R.id.tv_content, item.getContent());
                TextView tvName = holder.getView(R.id.tv_name);
                holder.setText(R.id.tv_time, DateUtil.formatRelativeTime(item.getContentTime()));
                tvName.setText(item.getNickName());
                ImageView ivMemberV = holder.getView(R.id.iv_member_tag);
                ImageView ivAureole = holder.getView(R.id.iv_aureole);
                // Each property is set in both branches because row views are reused; a value set
                // for one item would otherwise remain on the next item bound to that view.
                if (item.getMemberLevel() > 0) {
                    tvName.setTextColor(getResources().getColor(R.color.main_color));
                    ivMemberV.setVisibility(View.VISIBLE);
                } else {
                    tvName.setTextColor(Color.parseColor("#ff27282e"));
                    ivMemberV.setVisibility(View.GONE);
                }
                RelativeLayout.LayoutParams avatarParams = (RelativeLayout.LayoutParams) avatar.getLayoutParams();
                // The avatar is sized to 32dp when the aureole image is shown and to 36dp
                // otherwise, each converted to pixels for the current density.
                if (item.isAureole()) {
                    ivAureole.setVisibility(View.VISIBLE);
                    avatarParams.width = DensityUtil2.dp2px(context, 32f);
                    avatarParams.height = DensityUtil2.dp2px(context, 32f);
                } else {
                    ivAureole.setVisibility(View.GONE);
                    avatarParams.width = DensityUtil2.dp2px(context, 36f);
                    avatarParams.height = DensityUtil2.dp2px(context, 36f);
                }
                avatar.setLayoutParams(avatarParams);

                avatar.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The user id is passed as a String extra named userId, built by appending
                        // an empty string.
                        context.startActivity(new Intent(context, OthersMainPageActivity.class).putExtra("userId", item.getUserId() + ""));
                    }
                });
            }
        };

        //设置项目创建动画
        recyclerView.setItemAnimator(new SlideInDownAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

    }

    private void observeViewModel() {
        // These observers use the activity as lifecycle owner, so they are removed only when the
        // activity is destroyed, not when the popup is dismissed.
        viewModel.sendMsgResult.observe(((ErshuBaseActivity) context), new Observer<DeskSendMsgBean>() {
            @Override
            public void onChanged(DeskSendMsgBean deskSendMsgBean) {
                // A successful send reloads the first page so the new message appears, then clears
                // the input. Clearing fires the text watcher, which sets the send button back to
                // its "0" tag and unsent icon.
                viewModel.loadMsgList(deskDetail.getDeskNo(), 1);
                ToastUtils.showCustomToast("留言成功");
                KeyboardUtils2.hideKeyboard(context, recyclerView);
                inputEdit.setText("");
            }
        });
        viewModel.msgList.observe(((ErshuBaseActivity) context), new Observer<List<DeskMsgListBean.RecordsBean>>() {
            @Override
            public void onChanged(List<DeskMsgListBean.RecordsBean> records) {
                // The list must be non-empty, because its last record is read in both branches.
                // Expanded shows every record; collapsed keeps only a copy of the last one. For
                // example, a result of three records leaves only the third on screen.
                if (expanded) {
                    messages = records;
                } else {
                    DeskMsgListBean.RecordsBean obj = records.get(records.size() - 1);
                    DeskMsgListBean.RecordsBean bean = new DeskMsgListBean.RecordsBean();
                    bean.setId(obj.getId());
                    bean.setUserId(obj.getUserId());
                    bean.setNickName(obj.getNickName());
                    bean.setAvatar(obj.getAvatar());
                    bean.setContent(obj.getContent());
                    bean.setContentTime(obj.getContentTime());
                    bean.setReplyCount(obj.getReplyCount());
                    List<DeskMsgListBean.RecordsBean> list = new ArrayList<>();
                    list.add(0, bean);
                    messages = list;
                }
                // The last record shown becomes deskDetail's latest message, so a later collapse
                // rebuilds its single row from this data and not from the value the popup opened
                // with.
                DeskDetailBean.LatestDeskMsgBean latestMsg = new DeskDetailBean.LatestDeskMsgBean();
                latestMsg.setId(messages.get(messages.size() - 1).getId());
                latestMsg.setUserId(messages.get(messages.size() - 1).getUserId());
                latestMsg.setNickname(messages.get(messages.size() - 1).getNickName());
                latestMsg.setAvatar(messages.get(messages.size() - 1).getAvatar());
                latestMsg.setContent(messages.get(messages.size() - 1).getContent());
                latestMsg.setContentTime(messages.get(messages.size() - 1).getContentTime());
                latestMsg.setReplyCount(messages.get(messages.size() - 1).getReplyCount());
                deskDetail.setLatestDeskMsg(latestMsg);
                // Now that there is at least one message, the expand toggle is shown and the
                // empty-state tip is hidden.
                scaleView.setVisibility(View.VISIBLE);
                tipView.setVisibility(View.GONE);
                adapter.setData(messages);
                adapter.notifyDataSetChanged();
                // Scrolls to the last row, which is the record just copied into deskDetail as the
                // latest message.
                recyclerView.scrollToPosition(messages.size() - 1);
            }
        });
        // A desk message push reloads page 1.
        MyApplication.getViewModel().flagDataO.observe(((ErshuBaseActivity) context), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                viewModel.loadMsgList(deskDetail.getDeskNo(), 1);
            }
        });
    }

    private void initData() {
    }

    /**
     * Animates view's height from its current measured height to start over 200 ms, setting the
     * layout height on each frame. At the same time it fades transparentView's black backdrop in
     * when animIn is true, and out otherwise. Alpha follows elapsed time: fading in at 100 ms of
     * 200 gives 100 / 200 * 127.5 = 63, so the backdrop peaks at about half opacity.
     */
    private void animateHeight(View view, int start, int end, View transparentView, boolean animIn) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(view.getMeasuredHeight(), start);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @SuppressLint("NewApi")
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int currentValue = (Integer) animator.getAnimatedValue();
                ViewGroup.LayoutParams lps = view.getLayoutParams();
                lps.height = currentValue;
                view.requestLayout();
                //透明度动画
                int alpha;
                if (animIn) {

                    alpha = (int) (animator.getCurrentPlayTime() / (float) animator.getTotalDuration() * 127.5f);

                    // While the sheet is expanded, tapping the dimmed backdrop collapses it. The
                    // listener is set again on every frame, which has the same effect as setting
                    // it once.
                    transparentView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            collapse();
                        }
                    });
                } else {
                    alpha = (int) ((animator.getTotalDuration() - animator.getCurrentPlayTime()) / (float) animator.getTotalDuration() * 127.5f);
                    // Removing the listener leaves the view clickable, because setting a listener
                    // made it so. Clearing clickable lets taps pass through once the backdrop has
                    // faded.
                    transparentView.setOnClickListener(null);
                    transparentView.setClickable(false);
                }
                // Keeps alpha from going negative on a frame whose play time runs past the
                // duration during the fade-out.
                if (alpha < 0) {
                    alpha = 0;
                }
                transparentView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
            }
        });
        valueAnimator.start();
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        recyclerView = findViewById(R.id.recycler);
        msgCountView = findViewById(R.id.tv_msgCount);
        pointView = findViewById(R.id.tv_point);
        tipView = findViewById(R.id.tv_tip);
        inputEdit = findViewById(R.id.et_text);
        ImageView sendView = findViewById(R.id.iv_send);
        scaleView = findViewById(R.id.iv_scale);
        TextView textView = findViewById(R.id.tv_num1);
        parentLayout = findViewById(R.id.ll_parent);
        popupLayout = findViewById(R.id.ll_popup);
        // With no latest message, the tip is shown and the toggle hidden. Otherwise the latest
        // message seeds the list before the adapter is built.
        if (deskDetail.getLatestDeskMsg() == null) {
            tipView.setVisibility(View.VISIBLE);
            scaleView.setVisibility(View.GONE);
        } else {
            tipView.setVisibility(View.GONE);
            scaleView.setVisibility(View.VISIBLE);
            DeskMsgListBean.RecordsBean bean = new DeskMsgListBean.RecordsBean();
            bean.setId(deskDetail.getLatestDeskMsg().getId());
            bean.setUserId(deskDetail.getLatestDeskMsg().getUserId());
            bean.setNickName(deskDetail.getLatestDeskMsg().getNickname());
            bean.setAvatar(deskDetail.getLatestDeskMsg().getAvatar());
            bean.setContent(deskDetail.getLatestDeskMsg().getContent());
            bean.setContentTime(deskDetail.getLatestDeskMsg().getContentTime());
            bean.setReplyCount(deskDetail.getLatestDeskMsg().getReplyCount());
            messages.add(bean);
        }
        msgCountView.setText("留言板");
        // The unread badge appears only for a count above zero and shows that number.
        if (deskDetail.getUnReadMsgCount() > 0) {
            pointView.setVisibility(View.VISIBLE);
            pointView.setText(deskDetail.getUnReadMsgCount() + "");
        } else {
            pointView.setVisibility(View.GONE);
        }

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows how many of the 50 characters remain; for example, 12 typed characters
                // give 38/50.
                textView.setText(50 - charSequence.toString().length() + "/50");

                if ((charSequence).toString().length() > 0) {
                    sendView
                            .setBackgroundResource(R.drawable.ic_comment_send);
                    // The tag records whether sending is allowed: "1" when there is text and "0"
                    // when the field is empty. The send click checks this tag before calling
                    // sendMsg.
                    sendView.setTag("1");
                } else {
                    sendView
                            .setBackgroundResource(R.drawable.ic_comment_unsend);
                    sendView.setTag("0");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        sendView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sendView.getTag().equals("1")) {
                    viewModel.sendMsg(deskDetail.getDeskNo(), inputEdit.getText().toString(), null);
                }
            }
        });

        scaleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expanded) {
                    collapse();
                } else {
                    expand();
                }
            }
        });

        // Order matters here. The adapter must exist before the observers or collapse call setData
        // on it, and messages is seeded above so the first render already contains the latest
        // message.
        setupRecycler(recyclerView);
        observeViewModel();
        initData();
        // When the view model reports enabled, the sheet expands by itself 500 ms after it is
        // created.
        if (viewModel.getEnabled()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    expand();
                }
            }, 500);

        }
    }

    /**
     * Sets expanded before requesting page 1, so the msgList observer renders the whole list. The
     * sheet animates up to 578dp, and the backdrop fades in and becomes tappable to collapse.
     */
    public void expand() {
        expanded = true;
        animateHeight(popupLayout, DensityUtil2.dp2px(context, 578f), DeviceUtils.getScreenHeight(context), parentLayout, true);
        viewModel.loadMsgList(deskDetail.getDeskNo(), 1);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_desk_msg;
    }

}
