/*
 * Shows a bottom sheet of corrections for one item (bizId) with their nested replies, and lets the
 * user submit a correction, reply to an entry or toggle a like. Every request goes through the
 * view model T, and results come back through its LiveData fields. observeViewModel turns those
 * results into edits of the shared comments list, each followed by a full adapter refresh. The
 * first page is requested in onCreate after the list and the observers are set up, later pages
 * come through load-more, and replies are fetched per parent and inserted right below it. Typing
 * happens in a CorrectSendViewPopup that copies its text into the two preview fields here, and
 * onDismiss clears and detaches the observers.
 */
package com.melvora.ytky.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.OthersMainPageActivity;
import com.melvora.ytky.activity.impl.CommentView;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.UserLikeBean;
import com.melvora.ytky.bean.WorksCommentListBean;
import com.app.util.AnimationUtils;
import com.app.util.DateUtil;
import com.app.util.DensityUtil2;
import com.app.util.GlideImageLoader;
import com.app.util.KeyboardUtils2;
import com.app.util.StringUtil;
import com.app.util.ToastUtils;
import com.melvora.ytky.view.xrecyclerview.adapter.CommonAdapter;
import com.melvora.ytky.view.xrecyclerview.adapter.MultiItemCommonAdapter;
import com.melvora.ytky.view.xrecyclerview.anims.animators.SlideInDownAnimator;
import com.melvora.ytky.view.xrecyclerview.holder.BaseViewHolder;
import com.melvora.ytky.view.xrecyclerview.recyclerview.HRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.melvora.ytky.view.xrecyclerview.adapter.MultiItemTypeSupport;

import java.util.ArrayList;
import java.util.List;

import com.amqr.loadhelplib.LoadHelpView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

public class CorrectCommentPopup<T extends CommentView> extends BottomPopupView {
    /**
     * Preview fields for the pronunciation and vocabulary parts of a correction. Tapping either
     * one opens the input popup, whose edits are copied back here, and the send button reads them.
     */
    TextView text1View;
    TextView text2View;
    /**
     * Icon and count of the row whose like was tapped last; the like click handler sets them so
     * the getUserLike observer can update that row's icon.
     */
    ImageView likeIcon;
    TextView likeCountView;
    TextView commentCountView;
    LoadHelpView loadHelpView;
    SmartRefreshLayout refreshLayout;
    HRecyclerView recyclerView;
    private CommonAdapter adapter;
    /**
     * Flat list of top-level entries, with each entry's loaded replies placed right after it and
     * marked as child. convert reads this field directly, so a new list assigned here is shown
     * once setData and notifyDataSetChanged follow.
     */
    List<WorksCommentListBean.RecordsBean> comments = new ArrayList<>();
    String bizId;
    T viewModel;
    CommentSendViewBottomPopup commentSendPopup;
    BasePopupView commentSendPopupView;
    CorrectSendViewPopup correctSendPopup;
    BasePopupView correctSendPopupView;
    /**
     * Page number last reported by the server; load-more asks for the page after it.
     */
    int currentPage = 1;
    Context context;
    /**
     * 1 switches the empty-list text to a hint on how to write a correction; any other value shows
     * a plain no-data text.
     */
    int commentMode;

    private void setupRecyclerView() {
        // The view type is the layout resource itself: reply rows use the child layout, and
        // top-level rows use the correction layout with pronunciation and vocabulary fields.
        adapter = new MultiItemCommonAdapter<WorksCommentListBean.RecordsBean>(context, comments, new MultiItemTypeSupport<WorksCommentListBean.RecordsBean>() {
            @Override
            public int getItemViewType(int position, WorksCommentListBean.RecordsBean workBean) {
                if (workBean.isChild()) {
                    return R.layout.item_work_comment_child;
                }
                return R.layout.item_correct_comment;
            }

            @Override
            public int getLayoutId(int position) {
                return position;
            }
        }) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                // Rows are read from the field rather than from the adapter's copy, so entries the
                // observers insert into comments show up after notifyDataSetChanged.
                WorksCommentListBean.RecordsBean record = comments.get(position);
                if (record.isChild()) {
                    holder.setText(R.id.tv_content, record.getContent());
                    // Reply rows show the author and the replied-to user joined by an arrow.
                    holder.setText(R.id.tv_name, record.getNickname() + " ▶ " + record.getReplyUserNickname());
                } else {
                    // 发音 pronunciation 用词 vocabulary
                    holder.setText(R.id.tv_content1, StringUtil.isBlank(record.getPronunciation()) ? "" : record.getPronunciation());
                    holder.setText(R.id.tv_content2, StringUtil.isBlank(record.getVocabulary()) ? "" : record.getVocabulary());
                    TextView nicknameTv = ((TextView) holder.getView(R.id.tv_name));
                    nicknameTv.setText(record.getNickname());
                    // 设置昵称颜色
                    if (record.getMemberLevel() > 0) {
                        nicknameTv.setTextColor(getResources().getColor(R.color.main_color));
                    } else {
                        nicknameTv.setTextColor(Color.parseColor("#ff27282e"));
                    }

                    LinearLayout expandLayout = ((LinearLayout) holder.getView(R.id.ll_expand));
                    // The expand row appears only for entries that have replies not yet loaded;
                    // once the reply observer sets expand, the next rebind hides it. Example: 4
                    // replies, not expanded, shows "展开4条回复".
                    if (record.getReplyCount() > 0 && !record.isExpand()) {
                        expandLayout.setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_expand, "展开" + record.getReplyCount() + "条回复");
                        expandLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Fetches up to 200 replies of this entry in a single page with
                                // type "2" and this row's position, so the getCommentList observer
                                // can insert them right below it.
                                viewModel.loadFilteredCommentList(record.getId() + "", "2", position, 1, 200);
                            }
                        });
                    } else {
                        expandLayout.setVisibility(View.GONE);
                    }
                }

                ImageView userImage = ((ImageView) holder.getView(R.id.iv_head));
                GlideImageLoader.loadCircleUrlWithError(context, record.getAvatar(), userImage, R.drawable.bg_circle_f7f8f9);
                userImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the author's profile, passing the user id as a string extra.
                        context.startActivity(new Intent(context, OthersMainPageActivity.class).putExtra("userId", record.getUserId() + ""));
                    }
                });
                holder.setText(R.id.tv_time, DateUtil.formatRelativeTime(record.getContentTime()));
                TextView likeCountTv = holder.getView(R.id.tv_like_num);
                int likeCount = record.getLikeCount();
                // A count of 0 or below shows the 点赞 label instead of a number.
                if (likeCount <= 0) {
                    likeCountTv.setText("点赞");
                } else {
                    likeCountTv.setText(likeCount + "");
                }

                ImageView likeIcon = ((ImageView) holder.getView(R.id.iv_like));
                if (record.isIsLike()) {
                    likeIcon.setBackgroundResource(R.drawable.ic_like);
                } else {
                    likeIcon.setBackgroundResource(R.drawable.ic_unlike);
                }
                TextView replyView = holder.getView(R.id.tv_reply);
                // The reply link is hidden when the author is the logged-in user, so users cannot
                // reply to their own entries.
                if (record.getUserId() == MyApplication.getInstance().getLoginBean().getUserId()) {
                    replyView.setVisibility(View.GONE);
                } else {
                    replyView.setVisibility(View.VISIBLE);
                }
                replyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String replyType = "";
                        // 回复一级评论2，回复二级评论3
                        if (record.isChild()) {
                            replyType = "3";
                        } else {
                            replyType = "2";
                        }
                        // 回复弹窗
                        showReplyPopup(record.getId() + "", replyType, record.getNickname(), position);
                    }
                });
                LinearLayout likeContainer = ((LinearLayout) holder.getView(R.id.ll_like));
                likeContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new count is stored on the record, so later taps and rebinds start
                        // from it. Example: 1 like, already liked: a tap shows 0, and the text
                        // becomes "点赞".
                        int likeCount = record.getLikeCount();
                        if (record.isIsLike()) {
                            likeIcon.setBackgroundResource(R.drawable.ic_unlike);
                            likeCount = likeCount - 1;
                        } else {
                            likeIcon.setBackgroundResource(R.drawable.ic_like);
                            likeCount = likeCount + 1;
                        }
                        record.setLikeCount(likeCount);
                        if (likeCount > 0) {
                            likeCountTv.setText(likeCount + "");
                        } else {
                            likeCountTv.setText("点赞");
                        }
                        AnimationUtils.bounceScale(likeIcon, true);
                        // Sends the like toggle for this entry with type "3" and its position. The
                        // icon and count have already changed locally, and the getUserLike
                        // observer later sets isLike on the entry at the returned position.
                        viewModel.loadCommentList(record.getId() + "", "3", position);
                        // Saved so that observer updates this row's icon; only the last tapped row
                        // is tracked.
                        CorrectCommentPopup.this.likeIcon = likeIcon;
                        likeCountView = likeCountTv;
                    }
                });
            }
        };
        // Pull-to-refresh is off, so the list grows only through load-more, which also fires on
        // its own near the end.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        recyclerView.setItemAnimator(new SlideInDownAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page (currentPage + 1) of 20 top-level entries with type "1";
                // currentPage advances only when the page observer receives the result.
                viewModel.loadFilteredCommentList(bizId, "1", 0, currentPage + 1, 20);
            }
        });
    }

    /**
     * Must run after setupRecyclerView, because the observers use adapter and refreshLayout. All
     * the observers except the like observer are bound to the activity's lifecycle, so context
     * must be an ErshuBaseActivity.
     */
    private void observeViewModel() {
        // 评论回复成功观察
        viewModel.getReplyRecord().observe((ErshuBaseActivity) context, new Observer<WorksCommentListBean.RecordsBean>() {
            @Override
            public void onChanged(WorksCommentListBean.RecordsBean record) {
                if (record == null) {
                    return;
                }
                // A result whose bizId differs from this item's is a reply, because replies are
                // sent with the replied-to entry's id as bizId. Its position is that entry's index
                // in comments.
                if (!record.getBizId().equals(bizId)) {
                    ToastUtils.showCustomToast("回复成功");
                    // If the entry still has unloaded replies, reloading them shows the new reply
                    // together with the rest instead of inserting it alone.
                    WorksCommentListBean.RecordsBean parentBean = comments.get(record.getPosition());
                    // 如果二级评论已经展开，手动添加到集合中，否则不添加
                    if (parentBean.getReplyCount() > 0 && !parentBean.isExpand()) {
                        // 刷新二级评论
                        viewModel.loadFilteredCommentList(parentBean.getId() + "", "2", record.getPosition(), 1, 200);
                    } else {
                        // Otherwise the reply is inserted right after the entry as a child row.
                        // Example: an entry at index 3 gets the reply at index 4, above any
                        // replies already shown.
                        record.setChild(true);
                        comments.add(record.getPosition() + 1, record);
                        adapter.setData(comments);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // 点赞结果观察
        viewModel.getUserLike().observe(this, new Observer<UserLikeBean>() {
            @Override
            public void onChanged(UserLikeBean userLikeBean) {
                if (userLikeBean != null) {
                    // 返回后更新点赞图标和列表
                    if (userLikeBean.isStatus()) {
                        likeIcon.setBackgroundResource(R.drawable.ic_like);
                        // The entry's isLike follows the server status, and the icon changed is
                        // the one from the last tapped row, saved by the like click handler.
                        comments.get(userLikeBean.getPosition()).setIsLike(true);
                    } else {
                        likeIcon.setBackgroundResource(R.drawable.ic_unlike);
                        comments.get(userLikeBean.getPosition()).setIsLike(false);
                    }
                }
            }
        });
        // 评论列表（二级评论）观察
        viewModel.getCommentList().observe((ErshuBaseActivity) context, new Observer<WorksCommentListBean>() {
            @Override
            public void onChanged(WorksCommentListBean workListBean) {
                if (workListBean == null) {
                    return;
                }
                // Type "1" results are the top-level pages that load-more requests; they are left
                // alone here, and only reply lists of type "2" are merged.
                if (workListBean.getBizType().equals("1")) {
                    return;
                }
                // 二级评论展开
                if (workListBean.getBizType().equals("2")) {
                    List<WorksCommentListBean.RecordsBean> records = workListBean.getRecords();
                    // An empty reply list leaves the entry unexpanded, so its expand row stays.
                    // Example: an entry at index 2 with 3 replies puts them at indices 3 to 5, and
                    // the old index 3 moves to 6.
                    if (records != null && records.size() > 0) {
                        comments.get(workListBean.getPosition()).setExpand(true);
                        for (int i = 0; i < records.size(); i++) {
                            records.get(i).setChild(true);
                        }
                        comments.addAll(workListBean.getPosition() + 1, records);
                    }
                    adapter.setData(comments);
                    // A full refresh is needed because every later row has shifted and each row's
                    // click handlers captured its old position.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // 评论列表观察（一级评论）
        viewModel.getCommentListPage().observe((ErshuBaseActivity) context, new Observer<WorksCommentListBean>() {
            @Override
            public void onChanged(WorksCommentListBean workListBean) {
                if (workListBean == null) {
                    return;
                }
                // 评论列表，处理分页
                currentPage = workListBean.getCurrent();
                refreshLayout.finishLoadMore();
                commentCountView.setText(workListBean.getTotal() + " 条订正");
                // Load-more is turned off on the last page. Example: page 2 of 2 disables it,
                // while page 1 of 2 keeps it on.
                if (workListBean.getCurrent() >= workListBean.getPages()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                List<WorksCommentListBean.RecordsBean> records = workListBean.getRecords();
                if (records != null && records.size() > 0) {
                    // Page 1 replaces the list and later pages append to it; an empty or null page
                    // leaves the list unchanged.
                    if (workListBean.getPageNum() == 1) {
                        comments = records;
                    } else {
                        comments.addAll(records);
                    }
                }

                if (comments.size() > 0) {
                    loadHelpView.dismiss();
                } else {
                    String emptyText = "";
                    if (commentMode == 1) {
                        emptyText = "在任意一个输入框填入内容才算有效订正哦，如果找不到问题请填“无”，或者说一些鼓励对方的话。";
                    } else {
                        emptyText = "暂无数据~";
                    }
                    loadHelpView.showEmpty(emptyText, 0, DensityUtil2.dp2px(context, 80.0F));
                }

                adapter.setData(comments);
                adapter.notifyDataSetChanged();
            }
        });
        // 评论/订正成功观察
        viewModel.getCommentRecord().observe((ErshuBaseActivity) context, new Observer<WorksCommentListBean.RecordsBean>() {
            @Override
            public void onChanged(WorksCommentListBean.RecordsBean record) {
                if (record == null) {
                    return;
                }
                ToastUtils.showCustomToast("订正成功");
                // A new correction goes to the top of the list and hides any empty view.
                comments.add(0, record);
                adapter.setData(comments);
                adapter.notifyDataSetChanged();
                loadHelpView.dismiss();
            }
        });
    }


    public interface PopupShowCallback {
        void onPopupShow();
    }

    PopupShowCallback showCallback;

    /**
     * context is also the lifecycle owner for most observers and is cast to ErshuBaseActivity
     * there, so it must be one; showCallback may be null.
     */
    public CorrectCommentPopup(@NonNull Context context, int commentMode, String bizId, T viewModel, PopupShowCallback showCallback) {
        super(context);
        this.context = context;
        this.commentMode = commentMode;
        this.bizId = bizId;
        this.viewModel = viewModel;
        this.showCallback = showCallback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        text1View = findViewById(R.id.tv_text1);
        text2View = findViewById(R.id.tv_text2);
        TextView num1View = findViewById(R.id.tv_num1);
        TextView num2View = findViewById(R.id.tv_num2);
        TextView sendView = findViewById(R.id.tv_send);
        ImageView closeView = findViewById(R.id.iv_colse);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Used to show the empty text when no entries exist and to dismiss it once entries arrive.
        loadHelpView = new LoadHelpView(refreshLayout);
        recyclerView = findViewById(R.id.recycler);
        commentCountView = findViewById(R.id.tv_commentCount);

        text1View.addTextChangedListener(new TextWatcher() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows remaining characters out of 50. Example: 12 typed characters show "38/50".
                // The send button is enabled (tag "1") when either field has text.
                num1View.setText((50 - s.toString().length()) + "/50");
                if (s.toString().length() > 0 || text2View.getText().length() > 0) {
                    sendView.setBackgroundResource(R.drawable.bg_00a796_radius8);
                    sendView.setTag("1");
                } else {
                    sendView.setBackgroundResource(R.drawable.btn_cccccc_radius8);
                    sendView.setTag("0");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        text2View.addTextChangedListener(new TextWatcher() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the first field, checked from this field's side.
                num2View.setText((50 - s.toString().length()) + "/50");
                if (s.toString().length() > 0 || text1View.getText().length() > 0) {
                    sendView.setBackgroundResource(R.drawable.bg_00a796_radius8);
                    sendView.setTag("1");
                } else {
                    sendView.setBackgroundResource(R.drawable.btn_cccccc_radius8);
                    sendView.setTag("0");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an enabled button sends. Clearing both fields afterwards resets the
                // counters and the button through the watchers.
                if (sendView.getTag().equals("1")) {
                    String pronunciation = text1View.getText().toString();
                    String vocabulary = text2View.getText().toString();
                    viewModel.loadCommentRecord(bizId, pronunciation, vocabulary);
                    text1View.setText("");
                    text2View.setText("");
                }
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CorrectCommentPopup.this.dismiss();
            }
        });
        // Tapping a preview opens the input popup with focus on the matching field: 1 for
        // pronunciation, 2 for vocabulary.
        text1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCorrectSendPopup(1);
            }
        });

        text2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCorrectSendPopup(2);
            }
        });
        // Order matters: the adapter and refresh layout must exist before any observer can fire,
        // and the first page is requested only after the observers are attached.
        setupRecyclerView();
        observeViewModel();
        loadComments();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Setting null first means a value left over from this popup is not replayed to the next
        // popup's observers, and every observer returns on null.
        viewModel.getUserLike().postValue(null);
        viewModel.getReplyRecord().postValue(null);
        viewModel.getCommentList().postValue(null);
        viewModel.getCommentRecord().postValue(null);
        viewModel.getCommentListPage().postValue(null);
        viewModel.getUserLike().removeObservers((ErshuBaseActivity) context);
        viewModel.getReplyRecord().removeObservers((ErshuBaseActivity) context);
        viewModel.getCommentList().removeObservers((ErshuBaseActivity) context);
        viewModel.getCommentRecord().removeObservers((ErshuBaseActivity) context);
        viewModel.getCommentListPage().removeObservers((ErshuBaseActivity) context);
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (showCallback != null) {
            showCallback.onPopupShow();
        }
    }

    private void loadComments() {
        // Asks for page currentPage (1 on open) of 20 top-level entries; the result arrives
        // through getCommentListPage.
        viewModel.loadCommentListPage(bizId, currentPage, 20);
    }

    @SuppressLint("NewApi")
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_correct_comment;
    }

    private void showReplyPopup(String bizId, String replyType, String nickname, int position) {
        // A new reply popup is built for each tap, with a prompt naming the author of the entry
        // being replied to.
        commentSendPopup = new CommentSendViewBottomPopup(getContext(), "", "回复 @" + nickname + ":", new CommentSendViewBottomPopup.CommentListener() {
            @Override
            public void onTextChanged(String content) {

            }

            @Override
            public void send(String content) {
                // The keyboard is hidden and the input cleared before the popup is dismissed. The
                // reply is then sent with the entry's id, reply type and position so the reply
                // observer can place it.
                KeyboardUtils2.hideSoftInput(context, text1View);
                commentSendPopup.setText("");
                commentSendPopupView.dismiss();
                viewModel.loadReplyRecord(bizId, replyType, content, position);
            }
        });
        commentSendPopupView = new XPopup.Builder(getContext())
                .autoOpenSoftInput(true)
                .animationDuration(600)
                .isDestroyOnDismiss(false)
                .asCustom(commentSendPopup).show();
    }

    private void showCorrectSendPopup(int clickAction) {
        // The input popup is kept after dismissal (isDestroyOnDismiss false) and reused, so typed
        // text survives; only the focused field changes with clickAction.
        if (correctSendPopupView != null && correctSendPopup != null) {
            correctSendPopupView.show();
            correctSendPopup.setClickAction(clickAction);
        } else {
            correctSendPopup = new CorrectSendViewPopup(context, clickAction, new CorrectSendViewPopup.CorrectSendCallback() {
                @Override
                public void onText2Changed(String text) {
                    // Edits in the input popup are copied into the preview fields, which also
                    // updates the counters and the send button here.
                    text2View.setText(text);
                }

                @Override
                public void onText1Changed(String text) {
                    text1View.setText(text);
                }

                @Override
                public void onSend(String pronunciation, String vocabulary) {
                    KeyboardUtils2.hideSoftInput(context, text1View);
                    // Clearing the popup's inputs fires its watchers, which clear the preview
                    // fields here through the callbacks above before the correction is sent.
                    correctSendPopup.setText1("");
                    correctSendPopup.setText2("");
                    correctSendPopup.dismiss();
                    viewModel.loadCommentRecord(bizId, pronunciation, vocabulary);
                }
            });
            correctSendPopupView = new XPopup.Builder(getContext())
                    .autoOpenSoftInput(true)
                    .animationDuration(600)
                    .isDestroyOnDismiss(false)
                    .asCustom(correctSendPopup).show();
        }
    }
}
