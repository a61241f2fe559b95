/*
 * Bottom sheet that lists the comments on one item, identified by bizId, with paging, expandable
 * replies, likes and a reply box, all driven through a presenter of type T. User actions only send
 * requests to the presenter. The results come back on three LiveData streams (comment list, reply
 * record and like state) that observeData watches; these edit the shared comments list and refresh
 * the adapter. The input TextView's tag holds "id_position" to mark what the next send targets:
 * bizId with position 0 for a top-level comment, or a comment id and its row for a reply. onCreate
 * binds the views before running initRecyclerView, observeData and loadComments in that order, and
 * onDismiss clears and detaches the streams.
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

/**
 * T supplies the three LiveData streams and the load calls that feed them.
 */
public class WorkCommentPopup<T extends CommentView> extends BottomPopupView {


    Context context;
    TextView inputText;
    ImageView likeIcon;
    TextView likeCountText;
    TextView commentCount;
    HRecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    LoadHelpView loadHelper;
    String bizId;
    /**
     * Backing rows for the adapter, holding top-level comments and reply rows together, with each
     * reply placed directly after its parent. A page-1 response replaces this reference, which is
     * why each update passes it to adapter.setData again.
     */
    List<WorksCommentListBean.RecordsBean> comments = new ArrayList<>();
    private CommonAdapter adapter;
    CommentSendViewBottomPopup sendPopup;
    BasePopupView sendPopupView;
    /**
     * The page number last reported by the server; it starts at 1, and load-more asks for the page
     * after it.
     */
    int currentPage = 1;
    T presenter;

    public WorkCommentPopup(Context context, String ffeedId, T p) {
        super(context);
        this.context = context;
        bizId = ffeedId;
        presenter = p;
    }

    private void initRecyclerView() {
        // Rows are typed by item: reply rows use the child layout and top-level rows use the full
        // layout.
        adapter = new MultiItemCommonAdapter(context, comments, new MultiItemTypeSupport<WorksCommentListBean.RecordsBean>() {

            @Override
            public int getItemViewType(int position, WorksCommentListBean.RecordsBean feedListBean) {
                if (feedListBean.isChild()) {
                    return R.layout.item_work_comment_child;

                } else {
                    return R.layout.item_work_comment;
                }
            }

            // The view type is the row's layout, so getLayoutId returns it unchanged.
            @Override
            public int getLayoutId(int position) {
                return position;
            }
        }) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                WorksCommentListBean.RecordsBean item = comments.get(position);
                // Reply rows show "nickname ▶ replied-to nickname". Only top-level rows get the
                // member colouring and the expand bar.
                if (item.isChild()) {
                    holder.setText(R.id.tv_name, item.getNickname() + " ▶ " + item.getReplyUserNickname());

                } else {
                    // 设置评论人昵称，如果是会员昵称显示主要色调
                    TextView tvnikename = holder.getView(R.id.tv_name);
                    tvnikename.setText(item.getNickname());
                    if (item.getMemberLevel() > 0) {
                        tvnikename.setTextColor(getResources().getColor(R.color.main_color));
                    } else {
                        tvnikename.setTextColor(Color.parseColor("#ff27282e"));
                    }

                    LinearLayout layout = holder.getView(R.id.ll_expand);
                    // The expand bar appears only when replies exist and have not been inserted
                    // yet. Tapping it asks for page 1 of up to 200 replies, with type "3" and this
                    // row's position; the "3" branch of the comment-list observer handles the
                    // response.
                    if (item.getReplyCount() > 0 && !item.isExpand()) {
                        layout.setVisibility(VISIBLE);
                        holder.setText(R.id.tv_expand, "展开" + item.getReplyCount() + "条回复");
                        layout.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.loadFilteredCommentList("" + item.getId(), "3", position, 1, 200);
                            }
                        });

                    } else {
                        layout.setVisibility(GONE);
                    }
                }

                ImageView imageView = holder.getView(R.id.iv_head);
                GlideImageLoader.loadCircleUrlWithError(context, item.getAvatar(), imageView, R.drawable.bg_circle_f7f8f9);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, OthersMainPageActivity.class)
                                .putExtra("userId", "" + item.getUserId()));

                    }
                });
                holder.setText(R.id.tv_content, item.getContent());
                holder.setText(R.id.tv_time, DateUtil.formatRelativeTime(item.getContentTime()));
                TextView likeNum = holder.getView(R.id.tv_like_num);
                if (item.getLikeCount() <= 0) {
                    likeNum.setText("点赞");

                } else {
                    likeNum.setText(item.getLikeCount() + "");
                }

                ImageView likeIcon = holder.getView(R.id.iv_like);
                if (item.isIsLike()) {
                    likeIcon.setBackgroundResource(R.drawable.ic_like);

                } else {
                    likeIcon.setBackgroundResource(R.drawable.ic_unlike);
                }

                TextView tvReply = holder.getView(R.id.tv_reply);
                // Users cannot reply to their own comment; this is decided by comparing the row's
                // user id with the logged-in user's id.
                if (item.getUserId() == MyApplication.getInstance().getLoginBean().getUserId()) {
                    tvReply.setVisibility(GONE);

                } else {
                    tvReply.setVisibility(VISIBLE);
                }

                tvReply.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores "commentId_position" in the input's tag, so a later send from the
                        // input row also replies to this comment.
                        inputText.setTag(item.getId() + "_" + position);
                        showSendDialog("" + item.getId(), "3", inputText.getText().toString(), "回复 @" + item.getNickname() + ":", position);
                    }
                });

                LinearLayout llLike = holder.getView(R.id.ll_like);
                llLike.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Updates the count on screen before the server answers. For example, a
                        // liked row with 3 likes shows 2, and a count of 0 shows the like label
                        // instead of a number. The row's isLike flag is left unchanged here; the
                        // userLike observer sets it.
                        int count = item.getLikeCount();
                        if (item.isIsLike()) {
                            likeIcon.setBackgroundResource(R.drawable.ic_unlike);
                            count--;

                        } else {
                            likeIcon.setBackgroundResource(R.drawable.ic_like);
                            count++;
                        }

                        item.setLikeCount(count);
                        if (count > 0) {
                            likeNum.setText("" + count);

                        } else {
                            likeNum.setText("点赞");
                        }

                        AnimationUtils.bounceScale(likeIcon, true);
                        // Sends type "2" with the comment id and row position; the answer arrives
                        // on the userLike stream.
                        presenter.loadCommentList("" + item.getId(), "2", position);
                        // The userLike observer changes these fields, so it updates the icon of
                        // the most recently tapped row.
                        WorkCommentPopup.this.likeIcon = likeIcon;
                        WorkCommentPopup.this.likeCountText = likeNum;
                    }
                });
            }
        };

        // Pull-to-refresh is off; only paging upward with load-more is used.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        recyclerView.setItemAnimator(new SlideInDownAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableAutoLoadMore(true);
        // 上拉加载下一页
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Asks for the next page of 20 top-level comments. currentPage advances only when that
            // page arrives in the comment-list observer.
            presenter.loadFilteredCommentList(bizId, "1", 0, currentPage + 1, 20);
        }
    });

    }

    private void observeData() {
        presenter.getReplyRecord().observe((ErshuBaseActivity) context, new Observer<WorksCommentListBean.RecordsBean>() {

            @Override
            public void onChanged(WorksCommentListBean.RecordsBean record) {
                // The null that onDismiss posts to clear the stream is ignored here.
                if (record == null) return;
                KeyboardUtils2.hideSoftInput(context, inputText);
                inputText.setText("");
                inputText.setHint("说点什么..");
                // After any successful send, the target resets to a top-level comment on this
                // item.
                inputText.setTag(bizId + "_0");
                // A record whose bizId matches this item is a new top-level comment and is put
                // first. Any other record is a reply, and its position names the parent row.
                if (record.getBizId().equals(bizId)) {
                    ToastUtils.showCustomToast("评论成功");
                    comments.add(0, record);
                    adapter.setData(comments);
                    adapter.notifyDataSetChanged();
                    loadHelper.dismiss();

                } else {
                    ToastUtils.showCustomToast("回复成功");
                    WorksCommentListBean.RecordsBean parentBean = comments.get(record.getPosition());

                    // If the parent still has replies that are not shown, the full reply list is
                    // reloaded, which brings in the new reply. Otherwise the reply goes directly
                    // under the parent. For example, with the parent at row 4, it becomes row 5,
                    // above the earlier replies.
                    if (parentBean.getReplyCount() > 0 && !parentBean.isExpand()) {
                        presenter.loadFilteredCommentList("" + parentBean.getId(), "3", record.getPosition(), 1, 200);

                    } else {
                        record.setChild(true);
                        comments.add(record.getPosition() + 1, record);
                        adapter.setData(comments);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // This stream uses the popup itself as lifecycle owner, whereas the other two use the
        // activity.
        presenter.getUserLike().observe(this, new Observer<UserLikeBean>() {

            @Override
            public void onChanged(UserLikeBean bean) {
                if (bean != null) {
                    if (bean.isStatus()) {
                        likeIcon.setBackgroundResource(R.drawable.ic_like);
                        // The server's position picks the row whose flag is brought in line with
                        // the returned status.
                        comments.get(bean.getPosition()).setIsLike(true);

                    } else {
                        likeIcon.setBackgroundResource(R.drawable.ic_unlike);
                        comments.get(bean.getPosition()).setIsLike(false);
                    }
                }
            }
        });

        presenter.getCommentList().observe((ErshuBaseActivity) context, new Observer<WorksCommentListBean>() {

            @Override
            public void onChanged(WorksCommentListBean bean) {
                // 一级评论赋值
                if (bean == null) return;
                // Type "1" is a page of top-level comments. It updates the page counter, the total
                // label and whether more pages may load.
                if (bean.getBizType().equals("1")) {
                    currentPage = bean.getCurrent();
                    refreshLayout.finishLoadMore();
                    commentCount.setText(bean.getTotal() + " 条评论");
                    // Load-more is disabled once the current page reaches the page count; for
                    // example, current 3 of 3 pages disables it.
                    if (bean.getCurrent() >= bean.getPages()) {
                        refreshLayout.setEnableLoadMore(false);

                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }

                    List<WorksCommentListBean.RecordsBean> records = bean.getRecords();
                    if (records != null && records.size() > 0) {
                        // Page 1 replaces the list with the returned records, and later pages are
                        // appended. An empty or null records list leaves the existing rows
                        // unchanged.
                        if (bean.getPageNum() == 1) {
                            comments = records;
                        } else {
                            comments.addAll(records);
                        }
                    }

                    if (comments.size() > 0) {
                        loadHelper.dismiss();

                    } else {
                        loadHelper.showEmpty("暂无评论,赶紧去发一条吧~", 0, DensityUtil2.dpToPx(context, 80));
                    }

                    adapter.setData(comments);
                    adapter.notifyDataSetChanged();

                } else if (bean.getBizType().equals("3")) {
                    List<WorksCommentListBean.RecordsBean> list = bean.getRecords();
                    if (list != null && list.size() > 0) {
                        comments.get(bean.getPosition()).setExpand(true);
                        for (int i=0; i<list.size(); i++) {
                            WorksCommentListBean.RecordsBean childBean = list.get(i);
                            childBean.setChild(true);
                        }
                        comments.addAll(bean.getPosition() + 1, list);
                    }

                    adapter.setData(comments);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Opens the full editor prefilled with the current text and mirrors its typing back into
     * inputText. On send, it hides the keyboard, clears and dismisses the editor, and passes the
     * content to the presenter with the given target id, type and row. isDestroyOnDismiss(false)
     * keeps the dialog instance around after it closes.
     */
    private void showSendDialog(String id, String type, String text, String hint, int position) {
        sendPopup = new CommentSendViewBottomPopup(getContext(), text, hint, new CommentSendViewBottomPopup.CommentListener() {

            @Override
            public void send(String content) {
                KeyboardUtils2.hideSoftInput(context, inputText);
                sendPopup.setText("");
                sendPopupView.dismiss();
                presenter.loadReplyRecord(id, type, content, position);
            }

            @Override
            public void onTextChanged(String editString) {
                // Mirroring the text here fires inputText's watcher, which keeps the counter and
                // send icon in step with the editor.
                inputText.setText(editString);
            }
        });

        sendPopupView = new XPopup.Builder(getContext())
                .autoOpenSoftInput(true)
                .animationDuration(600)
                .isDestroyOnDismiss(false)
                .asCustom(sendPopup)
                .show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        refreshLayout = findViewById(R.id.refreshLayout);
        loadHelper = new LoadHelpView(refreshLayout);
        recyclerView = findViewById(R.id.recycler);
        inputText = findViewById(R.id.tv_text);
        ImageView ivSend = findViewById(R.id.iv_send);
        ImageView ivClose = findViewById(R.id.iv_colse);
        TextView tvNum = findViewById(R.id.tv_num1);
        commentCount = findViewById(R.id.tv_commentCount);
        // Starts out targeting a top-level comment on this item.
        inputText.setTag(bizId + "_0");

        inputText.addTextChangedListener(new TextWatcher() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows how many of the 50 characters remain; for example, 12 typed characters
                // show "38/50".
                tvNum.setText((50 - charSequence.toString().length()) + "/50");
                if (charSequence.toString().length() > 0) {
                    ivSend.setBackgroundResource(R.drawable.ic_comment_send);
                    // The tag "1" or "0" records whether there is text, and the send click checks
                    // it.
                    ivSend.setTag("1");

                } else {
                    ivSend.setBackgroundResource(R.drawable.ic_comment_unsend);
                    ivSend.setTag("0");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ivSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((String) ivSend.getTag()).equals("1")) {
                    String bizId = (String) inputText.getTag();
                    // The tag is split at the underscore; for example, "7_3" gives id "7" and row
                    // 3. An id equal to bizId sends a top-level comment of type "1", and any other
                    // id sends a reply of type "3".
                    String commentId = bizId.split("_")[0];
                    int position = Integer.parseInt(bizId.split("_")[1]);
                    if (commentId.equals(WorkCommentPopup.this.bizId)) {
                        presenter.loadReplyRecord(WorkCommentPopup.this.bizId, "1", inputText.getText().toString(), position);

                    } else {
                        presenter.loadReplyRecord(commentId, "3", inputText.getText().toString(), position);
                    }
                }
            }
        });

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Tapping the input opens the full editor for the same target, with type chosen the same
        // way as in the send click.
        inputText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String bizId = (String) inputText.getTag();
                String id = bizId.split("_")[0];
                int position = Integer.parseInt(bizId.split("_")[1]);
                String type = id.equals(WorkCommentPopup.this.bizId) ? "1" : "3";
                showSendDialog(id, type, inputText.getText().toString(), "说点什么..", position);
            }
        });

        initRecyclerView();
        observeData();
        // Runs only after the observers are attached, so the first page is shown when it arrives.
        loadComments();
    }

    @Override
    @SuppressLint("NewApi")
    protected int getImplLayoutId() {
        return R.layout.popup_work_comment2;
    }


    /* 清除数据和监听 */
    @Override
    protected void onDismiss() {
        super.onDismiss();

        // Posting null first means any observer attached to these streams later receives null,
        // which each observer ignores, instead of this popup's last result.
        presenter.getUserLike().postValue(null);
        presenter.getReplyRecord().postValue(null);
        presenter.getCommentList().postValue(null);
        presenter.getUserLike().removeObservers((ErshuBaseActivity) context);
        presenter.getReplyRecord().removeObservers((ErshuBaseActivity) context);
        presenter.getCommentList().removeObservers((ErshuBaseActivity) context);

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    private void loadComments() {
        // Uses currentPage, which is 1 when the popup is first created.
        presenter.loadFilteredCommentList(bizId, "1", 0, currentPage, 20);
    }

    /**
     * Needs onCreate to have bound inputText first.
     */
    public void setHintText(String text) {
        inputText.setHint(text);
    }
}
