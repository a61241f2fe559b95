/*
 * Shows a paged, pull-to-refresh list of like notifications. Each row has an avatar, a member
 * badge, the action text and time, plus a vote block when bizType is 6. The observers and the
 * first fetch are deferred to loadDataOnce, which on its first call runs initLayout, resets
 * loadingState and loads offset 0. After that, refresh, load-more and a countDataP value of 1 all
 * reload through loadLikeList, and each emission replaces likeList before the adapter is re-bound.
 * Row taps open works detail with request code 200, and a 201 result removes the returned
 * position.
 */
package com.melvora.ytky.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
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
import com.melvora.ytky.bean.MsgLikeListBean;
import com.melvora.ytky.databinding.FragmentMsgNotification2Binding;
import com.melvora.ytky.fragment.viewModel.MsgNotification2ViewModel;
import com.app.util.DateUtil;
import com.app.util.DensityUtil2;
import com.app.util.GlideImageLoader;
import com.melvora.ytky.view.xrecyclerview.adapter.CommonAdapter;
import com.melvora.ytky.view.xrecyclerview.anims.animators.SlideInDownAnimator;
import com.melvora.ytky.view.xrecyclerview.holder.BaseViewHolder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.amqr.loadhelplib.LoadHelpView;

public class MsgNotification2Fragment extends ErshuBaseFragment<MsgNotification2ViewModel> {
    FragmentMsgNotification2Binding binding;
    private CommonAdapter adapter;
    List<MsgLikeListBean.MsgListBean> likeList = new ArrayList<>();
    /**
     * Makes loadDataOnce register the observers and fetch the first page at most once per fragment
     * instance.
     */
    boolean firstLoad = true;

    @Override
    protected Class<MsgNotification2ViewModel> getViewModelClass() {
        return MsgNotification2ViewModel.class;
    }

    @Override
    protected View createRootView() {
        binding = FragmentMsgNotification2Binding.inflate(getLayoutInflater());
        loadHelpView = new LoadHelpView(binding.refreshLayout);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void loadDataOnce() {
        if (firstLoad) {
            // initLayout registers observers that call adapter methods, so initViews must already
            // have built the adapter when this runs.
            initLayout();
            firstLoad = false;
            // loadingState is reset to null before the first page is requested. postValue delivers
            // the value later on the main thread, not immediately.
            viewModel.loadingState.postValue(null);
            viewModel.loadLikeList(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == 201) {
            // If the "position" extra is absent, getIntExtra returns 0 and the first row is
            // removed.
            int index = data.getIntExtra("position", 0);//当前操作在likeList里面的位置
            likeList.remove(index);//从列表中移除
            adapter.setData(likeList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initLayout() {
        viewModel.likeList.observe(this, new Observer<List<MsgLikeListBean.MsgListBean>>() {
            @Override
            public void onChanged(List<MsgLikeListBean.MsgListBean> records) {
                // likeList now points at the emitted list itself, and that list is what later
                // removals change.
                likeList = records;
                adapter.setData(likeList);
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true ends the animations, and both are finished because one signal serves
                // refresh and load-more.
                if(aBoolean){
                    finishRefreshing();
                }
            }
        });
        MyApplication.getViewModel().countDataP.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {//0 评论刷新 1 点赞刷新
                // Only 1 reloads the like list from offset 0; the comment fragment handles 0.
                if (value == 1) {
                    viewModel.loadLikeList(0);
                }
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                MsgLikeListBean.MsgListBean bean = likeList.get(position);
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
                viewModel.loadLikeList(viewModel.currentCount);
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                viewModel.loadLikeList(0);
            }
        });
    }

    @Override
    protected void initViews() {
        // convert reads rows from the likeList field by position, so the field must stay in step
        // with the adapter's data.
        adapter = new CommonAdapter<MsgLikeListBean.MsgListBean>(context, R.layout.item_msg2, likeList) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                final MsgLikeListBean.MsgListBean bean = likeList.get(position);
                ImageView avatarImg = holder.getView(R.id.iv_head);
                GlideImageLoader.loadCircleUrlWithError(context, bean.getAvatar(), avatarImg, R.drawable.bg_circle_cccccc);
                //昵称
                TextView nameTV = holder.getView(R.id.tv_name);
                nameTV.setText(bean.getNickname());
                //显示会员标志
                ImageView vipImg = holder.getView(R.id.iv_member_tag);
                ImageView aureoleImg = holder.getView(R.id.iv_aureole);
                // Both branches set the name color and the badge so a recycled view never keeps
                // another row's member styling.
                if (bean.getMemberLevel() > 0) {
                    nameTV.setTextColor(getResources().getColor(R.color.main_color));
                    vipImg.setVisibility(View.VISIBLE);
                } else {
                    nameTV.setTextColor(Color.parseColor("#ff27282e"));
                    vipImg.setVisibility(View.GONE);
                }
                // The cast requires iv_head in item_msg2 to sit inside a RelativeLayout. When the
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
                //文字显示
                holder.setText(R.id.tv_type_text, bean.getAction());//动作文字
                holder.setText(R.id.tv_time, DateUtil.formatRelativeTime(bean.getPushTime()));//时间
                //下面投票信息  type = 6
                LinearLayout voteLayout = holder.getView(R.id.ll_vote);
                int likeType = bean.getBizType();
                // Only bizType 6 shows the vote block, and every other type hides it so recycled
                // rows never keep an earlier vote.
                if (likeType == 6) {
                    voteLayout.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_voteContent, bean.getVoteContent());
                } else {
                    voteLayout.setVisibility(View.GONE);
                }
            }
        };
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setEnableAutoLoadMore(true);
    }

    /**
     * Ends pull-down refresh and load-more together, since the loading signal does not say which
     * one started.
     */
    private void finishRefreshing() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }
}
