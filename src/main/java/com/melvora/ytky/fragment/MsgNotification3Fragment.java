/*
 * Shows a paged list of message notifications held by the view model's founderList, with
 * pull-to-refresh and load-more on the refresh layout. The first call to loadInitialData registers
 * the observers in initLayout and requests the first page. initViews must run before initData and
 * initLayout, because both use the adapter it creates. Each delivered list replaces msgList and is
 * pushed into the adapter, and a true loading value stops the refresh and load-more animations.
 * Tapping a row of type 7 opens the works detail screen for a result, and the returned position is
 * removed from the list.
 */
package com.melvora.ytky.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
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
import com.melvora.ytky.bean.MsgFounderListBean;
import com.melvora.ytky.databinding.FragmentMsgNotification3Binding;
import com.melvora.ytky.fragment.viewModel.MsgNotification3ViewModel;
import com.app.util.DateUtil;
import com.app.util.DebugLog;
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

public class MsgNotification3Fragment extends ErshuBaseFragment<MsgNotification3ViewModel> {

    FragmentMsgNotification3Binding binding;
    /**
     * 适配器
     */
    private CommonAdapter adapter;
    /**
     * Row binding and item clicks both index this field by position, so it must stay the same list
     * the adapter was last given; the founderList observer reassigns it on every delivery.
     */
    List<MsgFounderListBean.MsgListBean> msgList = new ArrayList<>();
    /**
     * Guards loadInitialData so the observers in initLayout are registered and the first page is
     * requested once per fragment instance.
     */
    boolean isFirstLoad = true;

    /**
     * Ends both animations, because a single loading signal does not say whether pull-to-refresh
     * or load-more started the request.
     */
    private void reloadList() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * Later calls return without doing anything once isFirstLoad is false, so calling this again
     * does not add duplicate observers or repeat the initial request.
     */
    public void loadInitialData() {
        DebugLog.logMessage("liveDataListener_isFirst:" + isFirstLoad);
        if (isFirstLoad) {
            initLayout();
            isFirstLoad = false;
            // Posted before the request is made, so the loading signal is queued ahead of any
            // results the request delivers.
            viewModel.loadingState.postValue(null);
            viewModel.loadFounderList(0);
        }
    }

    @Override
    protected Class<MsgNotification3ViewModel> getViewModelClass() {
        return MsgNotification3ViewModel.class;
    }

    @Override
    protected View createRootView() {
        binding = FragmentMsgNotification3Binding.inflate(getLayoutInflater());
        loadHelpView = new LoadHelpView(binding.refreshLayout);
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 comes from the row click below, and result code 201 asks for that row
        // to be removed. For example, tapping the third row sends position 2, and a 201 result
        // removes msgList[2] and redraws the whole list.
        if (requestCode == 200 && resultCode == 201) {
            // If the result has no position extra, the default 0 applies and the first row is
            // removed.
            int position = data.getIntExtra("position", 0);
            msgList.remove(position);
            adapter.setData(msgList);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // Rows are routed by bizType. Type 7 passes the works id as a string and the row position,
        // so onActivityResult can later remove that row.
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                MsgFounderListBean.MsgListBean bean = msgList.get(position);
                if (bean.getBizType() == 7) {
                    startActivityForResult(new Intent(context, WorksDetailActivity.class)
                            .putExtra("worksId", "" + bean.getWorksId())
                            .putExtra("position", position), 200);
                } else if (bean.getBizType() == 6) {

                }
            }

        });

        // onLoadMore continues from viewModel.currentCount, while onRefresh starts again from offset 0.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                viewModel.loadFounderList(viewModel.currentCount);
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                viewModel.loadFounderList(0);
            }
        });
    }

    @Override
    protected void initViews() {
        // The adapter is built over the current msgList, and convert reads rows from the field
        // rather than from the adapter's own copy.
        adapter = new CommonAdapter<MsgFounderListBean.MsgListBean>(context, R.layout.item_msg3, msgList) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                final MsgFounderListBean.MsgListBean bean = msgList.get(position);
                final ImageView iv_head = holder.getView(R.id.iv_head);
                GlideImageLoader.loadCircleUrlWithError(context, bean.getAvatar(), iv_head, R.drawable.bg_circle_cccccc);
                final TextView tv_name = holder.getView(R.id.tv_name);
                tv_name.setText(bean.getNickname());
                final ImageView iv_member_tag = holder.getView(R.id.iv_member_tag);
                final ImageView iv_aureole = holder.getView(R.id.iv_aureole);
                // Members get the main colour and a visible tag. Every other level resets the
                // colour and hides the tag, because recycled row views keep their previous state.
                if (bean.getMemberLevel() > 0) {
                    tv_name.setTextColor(getResources().getColor(R.color.main_color));
                    iv_member_tag.setVisibility(View.VISIBLE);
                } else {
                    tv_name.setTextColor(Color.parseColor("#ff27282e"));
                    iv_member_tag.setVisibility(View.GONE);
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_head.getLayoutParams();
                // A shown aureole shrinks the avatar to 32dp so it fits inside the ring, and
                // without one the avatar is 36dp. Both sizes pass through DensityUtil2.dip2px to
                // become pixels before being applied.
                if (bean.isAureole()) {
                    iv_aureole.setVisibility(View.VISIBLE);
                    layoutParams.width = DensityUtil2.dip2px(context, 32);
                    layoutParams.height = DensityUtil2.dip2px(context, 32);
                } else {
                    iv_aureole.setVisibility(View.GONE);
                    layoutParams.width = DensityUtil2.dip2px(context, 36);
                    layoutParams.height = DensityUtil2.dip2px(context, 36);
                }
                iv_head.setLayoutParams(layoutParams);
                // The listener is set again on every bind, so the opened profile belongs to the
                // bean bound to that row and not to an earlier one.
                iv_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(context, OthersMainPageActivity.class)
                                .putExtra("userId", "" + bean.getUserId()));
                    }
                });
                holder.setText(R.id.tv_time, DateUtil.formatRelativeTime(bean.getPushTime()));
                holder.setText(R.id.tv_content, bean.getAction());
                holder.setText(R.id.tv_content2, bean.getContent());
            }
        };

        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        // With auto load-more on, scrolling to the end can start onLoadMore without a pull
        // gesture.
        binding.refreshLayout.setEnableAutoLoadMore(true);
    }

    @Override
    protected void initLayout() {
        // Each delivery replaces msgList itself instead of copying into it, so later removals in
        // onActivityResult act on the delivered list object.
        viewModel.founderList.observe(this, new Observer<List<MsgFounderListBean.MsgListBean>>() {
            @Override
            public void onChanged(List<MsgFounderListBean.MsgListBean> list) {
                msgList = list;
                adapter.setData(msgList);
                adapter.notifyDataSetChanged();
            }
        });

        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value stops the refresh and load-more animations, and false is
                // ignored.
                if (aBoolean) {
                    reloadList();
                }
            }
        });

        // An app-wide event. Only the value 1 reloads from offset 0, and any other value is
        // ignored.
        MyApplication.getViewModel().msgRefreshEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 1) {
                    viewModel.loadFounderList(0);
                }
            }
        });
    }

}
