/*
 * Shows a paged, pull-to-refresh list of comment notifications and lets the user reply to or like
 * each one from its row. The fragment observes its view model's commentList, loading, worksComment
 * and userLike LiveData, plus the application-wide countDataP value. Each list emission replaces
 * the local commentList and re-binds the adapter, and a loading value of true ends both the
 * refresh and the load-more animations. Refresh asks the view model for offset 0 and load-more
 * asks for viewModel.currentCount. Reply and like taps go to the view model with the row's bizId,
 * a type string chosen from bizType, and the row position. A tap on a row opens works detail with
 * request code 200, and a 201 result carrying that position removes the row here.
 */
package com.melvora.ytky.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.OthersMainPageActivity;
import com.melvora.ytky.activity.WorksDetailActivity;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.bean.MsgCommentListBean;
import com.melvora.ytky.bean.UserLikeBean;
import com.melvora.ytky.bean.WorksCommentListBean;
import com.melvora.ytky.databinding.FragmentMsgNotification1Binding;
import com.melvora.ytky.fragment.viewModel.MsgNotification1ViewModel;
import com.melvora.ytky.popup.CommentSendViewBottomPopup;
import com.app.util.AnimationUtils;
import com.app.util.DateUtil;
import com.app.util.DensityUtil2;
import com.app.util.GlideImageLoader;
import com.app.util.KeyboardUtils2;
import com.app.util.StringUtil;
import com.app.util.ToastUtils;
import com.melvora.ytky.view.xrecyclerview.adapter.CommonAdapter;
import com.melvora.ytky.view.xrecyclerview.anims.animators.SlideInDownAnimator;
import com.melvora.ytky.view.xrecyclerview.holder.BaseViewHolder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.amqr.loadhelplib.LoadHelpView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class MsgNotification1Fragment extends ErshuBaseFragment<MsgNotification1ViewModel> {
    FragmentMsgNotification1Binding binding;
    private CommonAdapter adapter;
    /**
     * The rows the adapter binds by position. Each commentList emission replaces this reference.
     * The activity-result removal and the like toggles then change the emitted list in place.
     */
    List<MsgCommentListBean.MsgListBean> commentList = new ArrayList<>();
    /**
     * Only the most recent reply popup and its shown wrapper are held. Each reply tap overwrites
     * both, and the send callback reads these fields to clear the input and dismiss the popup.
     */
    CommentSendViewBottomPopup commentPopup;
    BasePopupView popupView;

    @Override
    protected Class<MsgNotification1ViewModel> getViewModelClass() {
        return MsgNotification1ViewModel.class;
    }

    @Override
    protected View createRootView() {
        binding = FragmentMsgNotification1Binding.inflate(getLayoutInflater());
        // binding must be inflated before this line, because the inherited loadHelpView is built
        // around the refresh layout it holds.
        loadHelpView = new LoadHelpView(binding.refreshLayout);
        return binding.getRoot();
    }

    /**
     * 页面跳转接受值
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the detail screen opened in initData (request 200) with result code
        // 201 removes a row. If the "position" extra is absent, getIntExtra falls back to 0 and
        // the first row is removed.
        if (requestCode == 200 && resultCode == 201) {
            int index = data.getIntExtra("position", 0);//当前操作在commentList里面的位置
            commentList.remove(index);//从列表中移除
            // The whole list is redrawn, so every visible row is rebound and its click listeners
            // capture the shifted positions.
            adapter.setData(commentList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initLayout() {
        viewModel.commentList.observe(this, new Observer<List<MsgCommentListBean.MsgListBean>>() {
            @Override
            public void onChanged(List<MsgCommentListBean.MsgListBean> records) {
                // commentList now points at the emitted list itself. The adapter must already
                // exist, because an emission can arrive as soon as the observer is registered.
                commentList = records;
                adapter.setData(commentList);
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true ends the animations. Both finish calls are made because the same
                // signal serves pull-down refresh and load-more.
                if (aBoolean) {
                    finishRefreshing();
                }
            }
        });
        // The owner is this fragment, so this observer is removed when the fragment is destroyed.
        viewModel.worksComment.observe(this, new Observer<WorksCommentListBean.RecordsBean>() {
            @Override
            public void onChanged(WorksCommentListBean.RecordsBean records) {
                // A null reply result is ignored, so the toast appears only for a non-null record.
                if (records == null) {
                    return;
                }
                ToastUtils.showCustomToast("回复成功");
            }
        });
        viewModel.userLike.observe(this, new Observer<UserLikeBean>() {
            @Override
            public void onChanged(UserLikeBean userLikeBean) {

            }
        });
        MyApplication.getViewModel().countDataP.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {//0 评论刷新 1 点赞刷新
                // countDataP is shared through the application view model. Here only 0 reloads the
                // comment list from offset 0; the like-list fragment reacts to 1.
                if (value == 0) {
                    viewModel.loadCommentList(0);
                }

            }
        });
    }

    @Override
    protected void initViews() {
        // The adapter starts over the current commentList, which is empty at first, and later
        // emissions hand it new data through setData.
        adapter = new NotificationAdapter(context, R.layout.item_msg1, commentList);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        // With auto load-more, reaching the end of the list fires onLoadMore, which requests the
        // next page from viewModel.currentCount.
        binding.refreshLayout.setEnableAutoLoadMore(true);
    }

    /**
     * convert reads rows from the fragment's commentList field rather than from the list passed to
     * the constructor, so that field and the adapter's data must stay in step.
     */
    class NotificationAdapter extends CommonAdapter<MsgCommentListBean.MsgListBean> {

        NotificationAdapter(Context con, int id, List<MsgCommentListBean.MsgListBean> list) {
            super(con, id, list);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return super.onCreateViewHolder(viewGroup, viewType);
        }

        @Override
        public void convert(BaseViewHolder holder, int position) {
            final MsgCommentListBean.MsgListBean bean = commentList.get(position);
            final ImageView avatarImg = holder.getView(R.id.iv_head);
            //显示头像
            GlideImageLoader.loadCircleUrlWithError(context, bean.getAvatar(), avatarImg, R.drawable.bg_circle_cccccc);
            //昵称
            final TextView nameTV = holder.getView(R.id.tv_name);
            nameTV.setText(bean.getNickname());
            //显示会员标志
            ImageView vipImg = holder.getView(R.id.iv_member_tag);
            ImageView aureoleImg = holder.getView(R.id.iv_aureole);
            // A memberLevel above 0 gives the main color and the badge; 0 or below gives fixed
            // dark grey text and no badge. Both branches set the state so a recycled view never
            // keeps another row's look.
            if (bean.getMemberLevel() > 0) {
                nameTV.setTextColor(getResources().getColor(R.color.main_color));
                vipImg.setVisibility(View.VISIBLE);
            } else {
                nameTV.setTextColor(Color.parseColor("#ff27282e"));
                vipImg.setVisibility(View.GONE);
            }
            // The cast requires iv_head in item_msg1 to sit inside a RelativeLayout. When the
            // aureole shows, the avatar is sized 32dp instead of 36dp.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) avatarImg.getLayoutParams();
            //光环
            if (bean.isIsAureole()) {
                aureoleImg.setVisibility(View.VISIBLE);
                params.width = DensityUtil2.dpToPx(context, 32);
                params.height = DensityUtil2.dpToPx(context, 32);
            } else {
                aureoleImg.setVisibility(View.GONE);
                params.width = DensityUtil2.dpToPx(context, 36);
                params.height = DensityUtil2.dpToPx(context, 36);
            }
            avatarImg.setLayoutParams(params);
            //用户点击头像跳转
            avatarImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, OthersMainPageActivity.class)
                            .putExtra("userId", "" + bean.getUserId())
                    );
                }
            });
            //动作文字显示
            holder.setText(R.id.tv_type_text, bean.getAction());

            final TextView hintTV = holder.getView(R.id.tv_content1);
            LinearLayout btn = holder.getView(R.id.ll_content2);
            // btnType goes with like requests and commentType with reply requests. bizType 1 and 3
            // show text and map to "2"/"3", 2 shows the pronunciation and word block with "3"/"2",
            // and 4 shows text with "3"/"3". Both are final so the click listeners can capture
            // them.
            final String btnType;

            final String commentType;
            //明细信息显示
            if (bean.getBizType() == 1) {
                //评论文字
                hintTV.setVisibility(View.VISIBLE);
                btn.setVisibility(View.GONE);
                hintTV.setText(bean.getContent());
                btnType = "2";
                commentType = "3";
            } else if (bean.getBizType() == 2) {
                //音标单词
                hintTV.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
                // A blank pronunciation or vocabulary shows as empty text rather than the raw
                // value.
                holder.setText(R.id.tv_pronunciation, StringUtil.isBlank(bean.getPronunciation()) ? "" : bean.getPronunciation());
                holder.setText(R.id.tv_vocabulary, !StringUtil.isBlank(bean.getVocabulary()) ? bean.getVocabulary() : "");
                btnType = "3";
                commentType = "2";
            } else if (bean.getBizType() == 3) {
                hintTV.setVisibility(View.VISIBLE);
                btn.setVisibility(View.GONE);
                hintTV.setText(bean.getContent());
                btnType = "2";
                commentType = "3";
            } else if (bean.getBizType() == 4) {
                hintTV.setVisibility(View.VISIBLE);
                btn.setVisibility(View.GONE);
                hintTV.setText(bean.getContent());
                btnType = "3";
                commentType = "3";
            } else {
                // Any other bizType sends empty type strings and leaves the visibility of hintTV
                // and btn as the recycled view last had it.
                btnType = "";
                commentType = "";
            }
            holder.setText(R.id.tv_time, DateUtil.formatRelativeTime(bean.getNotifyTime()));
            //点赞与否
            final ImageView likeImg = holder.getView(R.id.iv_like);
            // The icon and label are taken from the bean on every bind, so a toggle stored through
            // setIsLike still shows after the row is recycled.
            if (bean.isIsLike()) {
                likeImg.setBackgroundResource(R.drawable.ic_like);
                holder.setText(R.id.tv_like_num, "已点赞");
            } else {
                likeImg.setBackgroundResource(R.drawable.ic_unlike);
                holder.setText(R.id.tv_like_num, "点赞");
            }
            //底部回复、点赞按钮
            LinearLayout replyLL = holder.getView(R.id.ll_reply);
            final LinearLayout likeLL = holder.getView(R.id.ll_like);
            //回复按钮点击事件
            replyLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap builds a new popup whose hint names the nickname being replied to.
                    commentPopup = new CommentSendViewBottomPopup(getContext(), "", "回复 @" + bean.getNickname() + ":", new CommentSendViewBottomPopup.CommentListener() {
                        @Override
                        public void send(String comment) {
                            // The keyboard is hidden, the input cleared and the popup dismissed
                            // before the reply is submitted.
                            KeyboardUtils2.hideSoftInput(context, likeImg);
                            commentPopup.setText("");
                            popupView.dismiss();
                            String bizId = "" + bean.getBizId();
                            // The reply targets bizId with the commentType chosen from bizType and
                            // the position captured at bind time. A non-null result on
                            // worksComment shows the success toast.
                            viewModel.submitComment(bizId, commentType, comment, position);
                        }

                        @Override
                        public void onTextChanged(String comment) {

                        }
                    });
                    // autoOpenSoftInput raises the keyboard when the popup appears, and
                    // isDestroyOnDismiss(false) keeps the popup instance alive after it is
                    // dismissed.
                    popupView = new XPopup.Builder(getContext())
                            .autoOpenSoftInput(true)
                            .animationDuration(600)
                            .isDestroyOnDismiss(false)
                            .asCustom(commentPopup)
                            .show();
                }
            });
            //点赞按钮点击事件
            likeLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon, label and stored isLike flag flip locally first, then the bounce
                    // animation plays and the request is sent.
                    if (bean.isIsLike()) {
                        likeImg.setBackgroundResource(R.drawable.ic_unlike);
                        holder.setText(R.id.tv_like_num, "点赞");
                        commentList.get(position).setIsLike(false);
                    } else {
                        likeImg.setBackgroundResource(R.drawable.ic_like);
                        holder.setText(R.id.tv_like_num, "已点赞");
                        commentList.get(position).setIsLike(true);
                    }
                    AnimationUtils.bounceScale(likeImg, true);
                    // likeWorks receives the bizId, the btnType mapped from bizType, and the
                    // bind-time position.
                    viewModel.likeWorks("" + bean.getBizId(), btnType, position);
                }
            });
        }
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initData() {
        // The position is sent along with the worksId and comes back in onActivityResult to remove
        // that row.
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                MsgCommentListBean.MsgListBean bean = commentList.get(position);
                startActivityForResult(new Intent(context, WorksDetailActivity.class)
                        .putExtra("worksId", "" + bean.getWorksId())
                        .putExtra("position", position), 200);
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Load-more continues from the view model's currentCount offset, and refresh
                // restarts at 0.
                viewModel.loadCommentList(viewModel.currentCount);
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                viewModel.loadCommentList(0);
            }
        });
    }

    /**
     * Both animations are ended because the loading signal does not say which one was running.
     */
    private void finishRefreshing() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }
}
