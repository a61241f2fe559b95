/*
 * Lists the topics the logged-in user has collected, loads more as the list scrolls, and opens a
 * topic or its category on tap. initViews sets the user id as the target id, initEvents loads from
 * offset 0, and the collectList observer replaces the list on each result. Tapping the collect
 * icon removes the row locally and calls loadTopicCollect. When topicCollect changes, an
 * uncollected TopicSiftBean is posted on the app-wide topicCollectLiveData, which this fragment
 * also observes to reload from offset 0. Load-more is turned on only while the grandparent
 * Fragment4's app bar is fully collapsed.
 */
package com.melvora.ytky.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.melvora.ytky.R;
import com.melvora.ytky.activity.TopicCategoryActivity;
import com.melvora.ytky.activity.TopicExerciseActivity;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.bean.MyCollectlistBean;
import com.melvora.ytky.bean.TopicCollectBean;
import com.melvora.ytky.bean.TopicSiftBean;
import com.melvora.ytky.databinding.FragmentSubjectCollectBinding;
import com.melvora.ytky.fragment.viewModel.SubjectCollectViewModel;
import com.app.util.LogUtil;
import com.melvora.ytky.view.xrecyclerview.adapter.CommonAdapter;
import com.melvora.ytky.view.xrecyclerview.anims.animators.SlideInDownAnimator;
import com.melvora.ytky.view.xrecyclerview.holder.BaseViewHolder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.amqr.loadhelplib.LoadHelpView;

public class TopicCollectFragment extends ErshuBaseFragment<SubjectCollectViewModel> {

    FragmentSubjectCollectBinding binding;
    private CommonAdapter adapter;

    @Override
    protected void initEvents() {
        // The first request starts at offset 0; load-more later passes viewModel.currentCount
        // instead.
        viewModel.loadCollectList(viewModel.getTargetId(), 0, "1");
    }

    List<MyCollectlistBean.CollectListBean> collectList = new ArrayList<>();

    @Override
    protected View createRootView() {
        binding = FragmentSubjectCollectBinding.inflate(getLayoutInflater());
        loadHelpView = new LoadHelpView(binding.recycler);
        return binding.getRoot();
    }

    @Override
    protected Class<SubjectCollectViewModel> getViewModelClass() {
        return SubjectCollectViewModel.class;
    }

    @Override
    protected void initLayout() {
        viewModel.collectList.observe(this, new Observer<List<MyCollectlistBean.CollectListBean>>() {
            @Override
            public void onChanged(List<MyCollectlistBean.CollectListBean> collectListBeans) {
                // The field is replaced too because convert and the click handlers index
                // collectList directly, not the adapter's copy.
                collectList = collectListBeans;
                adapter.setData(collectList);
                adapter.notifyDataSetChanged();
            }
        });

        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isReloadData) {
                // A true value ends both the refresh and load-more animations; false leaves them
                // running.
                if (isReloadData)
                    reloadData();
            }
        });
        viewModel.topicCollect.observe(this, new Observer<TopicCollectBean>() {
            @Override
            public void onChanged(TopicCollectBean topicCollectBean) {
                // Marks the topic as no longer collected and broadcasts it to every observer of
                // topicCollectLiveData.
                TopicSiftBean bean = new TopicSiftBean();
                bean.setId(topicCollectBean.getTopicId());
                bean.setIsCollect(false);
                //远程刷新收藏列表
                MyApplication.getViewModel().topicCollectLiveData.postValue(bean);
            }
        });

        // This also fires for the bean this fragment posts itself, so uncollecting a topic here
        // ends in a full reload from offset 0.
        MyApplication.getViewModel().topicCollectLiveData.observe(this, topicSiftBean -> {
            LogUtil.logMessage("远程刷新");
            viewModel.loadCollectList(viewModel.getTargetId(), 0, "1");
        });
    }

    @Override
    protected void initData() {
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                // position indexes collectList, which the collectList observer keeps in step with
                // the adapter.
                MyCollectlistBean.CollectListBean bean = collectList.get(position);
                launchActivity(new Intent(context, TopicExerciseActivity.class)
                        .putExtra("topicId", bean.getTopicId() + ""));
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The view model's currentCount is used as the offset, so the next request
                // continues after the rows already loaded.
                viewModel.loadCollectList(viewModel.getTargetId(), viewModel.currentCount, "1");
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                viewModel.loadCollectList(viewModel.getTargetId(), 0, "1");
            }
        });

        ((Fragment4) getParentFragment().getParentFragment()).binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // At 0 the app bar is fully expanded; load-more is on only when the offset equals
                // minus the header height, e.g. with a 300px header only at -300, while -150 keeps
                // it off.
                if (verticalOffset == 0)
                    binding.refreshLayout.setEnableLoadMore(false);
                else if (verticalOffset == -((Fragment4) getParentFragment().getParentFragment()).binding.headerLayout.getHeight()) {
                    //开启上拉加载
                    binding.refreshLayout.setEnableLoadMore(true);
                } else
                    binding.refreshLayout.setEnableLoadMore(false);
            }
        });

    }

    /**
     * Called from the loading observer to end whichever of the refresh or load-more indicators is
     * running.
     */
    private void reloadData() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    protected void initViews() {
        // The user id becomes a string target id, so a login bean must exist before this screen is
        // built.
        viewModel.setTargetId(MyApplication.getInstance().getLoginBean().getUserId() + "");
        adapter = new CommonAdapter<MyCollectlistBean.CollectListBean>(context, R.layout.item_subject_collect, collectList) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                MyCollectlistBean.CollectListBean bean = collectList.get(position);
                holder.setText(R.id.tv_title, bean.getTopicTitle());
                // This text is overwritten two lines below with a "#" prefix, so a label "Grammar"
                // shows as "#Grammar".
                holder.setText(R.id.tv_categoryName, bean.getCategoryLabel());
                TextView tv_categoryName = holder.getView(R.id.tv_categoryName);
                tv_categoryName.setText("#" + bean.getCategoryLabel());
                tv_categoryName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        launchActivity(new Intent(context, TopicCategoryActivity.class)
                                .putExtra("labelZh", bean.getCategoryLabel()).putExtra("labelEn", bean.getCategoryLabelEn())
                                .putExtra("image", bean.getCategoryLabelImage()).putExtra("categoryId", bean.getCategoryId() + ""));
                    }
                });
                ImageView iv_collect = holder.getView(R.id.iv_collect);
                iv_collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is dropped locally at once using the position captured at bind
                        // time, and notifyDataSetChanged rebinds every row so later captured
                        // positions match the shortened list.
                        collectList.remove(position);
                        adapter.notifyDataSetChanged();
                        viewModel.loadTopicCollect(bean.getTopicId() + "", position);
                    }
                });
            }
        };
        // Load-more starts off and is turned on only by the app bar offset listener from initData.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        //动画
        binding.recycler.setItemAnimator(new SlideInDownAnimator());
        //布局管理器
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(adapter);
    }

}
