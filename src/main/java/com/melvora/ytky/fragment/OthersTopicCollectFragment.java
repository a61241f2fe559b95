/*
 * Lists another user's collected topics in a paged RecyclerView inside a SmartRefresh layout.
 * initViews stores the user id in the view model and builds an adapter over collectList.
 * initEvents loads the first page from offset 0, and load-more continues from the view model's
 * currentCount. The collectList LiveData replaces both the field and the adapter data, and the
 * loading LiveData ends both spinners. Load-more is switched on only while the host activity's app
 * bar is fully collapsed.
 */
package com.melvora.ytky.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.melvora.ytky.R;
import com.melvora.ytky.activity.OthersMainPageActivity;
import com.melvora.ytky.activity.TopicCategoryActivity;
import com.melvora.ytky.activity.TopicExerciseActivity;
import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.bean.MyCollectlistBean;
import com.melvora.ytky.databinding.FragmentSubjectCollectBinding;
import com.melvora.ytky.fragment.viewModel.SubjectCollectViewModel;
import com.melvora.ytky.view.xrecyclerview.adapter.CommonAdapter;
import com.melvora.ytky.view.xrecyclerview.anims.animators.SlideInDownAnimator;
import com.melvora.ytky.view.xrecyclerview.holder.BaseViewHolder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.amqr.loadhelplib.LoadHelpView;

public class OthersTopicCollectFragment extends ErshuBaseFragment<SubjectCollectViewModel> {
    FragmentSubjectCollectBinding binding;
    String userId;
    /**
     * Replaced wholesale by the observer; the adapter and the click listener both index into it by
     * position.
     */
    List<MyCollectlistBean.CollectListBean> collectList = new ArrayList<>();
    /**
     * Built in initViews; initData calls into it, so it relies on initViews having run first.
     */
    private CommonAdapter adapter;

    /**
     * Leaves userId null. setTargetId ignores that null, so a fragment the framework re-creates
     * through this constructor loads with the id its view model saved.
     */
    public OthersTopicCollectFragment() {
    }

    @Override
    protected View createRootView() {
        binding = FragmentSubjectCollectBinding.inflate(getLayoutInflater());
        loadHelpView = new LoadHelpView(binding.recycler);
        return binding.getRoot();
    }

    public OthersTopicCollectFragment(String userId) {
        this.userId = userId;
    }

    @Override
    protected Class<SubjectCollectViewModel> getViewModelClass() {
        return SubjectCollectViewModel.class;
    }

    @Override
    protected void initEvents() {
        // Offset 0 requests the first page.
        viewModel.loadCollectList(viewModel.getTargetId(), 0, "1");
    }

    @Override
    protected void initData() {
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                // The observer keeps this list and the adapter's data the same, so the position
                // matches the tapped row.
                MyCollectlistBean.CollectListBean collectListBean = collectList.get(position);
                // The topic id is passed as a string extra.
                launchActivity(new Intent(context, TopicExerciseActivity.class).putExtra("topicId", collectListBean.getTopicId() + ""));
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Continues from the number of items the view model has counted so far.
                viewModel.loadCollectList(viewModel.getTargetId(), viewModel.currentCount, "1");
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                viewModel.loadCollectList(viewModel.getTargetId(), 0, "1");
            }
        });

        ((OthersMainPageActivity) getActivity()).binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the bar is fully expanded and minus the toolbar height
                // means fully collapsed; with a 300 px toolbar, an offset of -300 enables
                // load-more, while -150 or 0 disables it. This requires the host to be
                // OthersMainPageActivity, otherwise the cast fails.
                if (verticalOffset == 0) {
                    binding.refreshLayout.setEnableLoadMore(false);
                } else if (verticalOffset == -((OthersMainPageActivity) getActivity()).binding.toolbarLayout.getHeight()) {
                    binding.refreshLayout.setEnableLoadMore(true);
                } else {
                    binding.refreshLayout.setEnableLoadMore(false);
                }
            }
        });
    }

    /**
     * Ends whichever of refresh or load-more is active, so one call covers both paths.
     */
    private void finishRefreshing() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    protected void initViews() {
        // A null userId is ignored by setTargetId, so a re-created fragment keeps the saved id.
        viewModel.setTargetId(userId);
        adapter = new CommonAdapter<MyCollectlistBean.CollectListBean>(context, R.layout.item_subject_collect, collectList) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                final MyCollectlistBean.CollectListBean collectListBean = collectList.get(position);
                holder.setText(R.id.tv_title, collectListBean.getTopicTitle());
                holder.setText(R.id.tv_categoryName, collectListBean.getCategoryLabel());
                TextView textView = holder.getView(R.id.tv_categoryName);
                // This overwrites the plain label set just above, so the category is shown with a
                // "#" prefix.
                textView.setText("#" + collectListBean.getCategoryLabel());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the category screen with both labels, the image and the category
                        // id as a string.
                        launchActivity(new Intent(context, TopicCategoryActivity.class)
                                .putExtra("labelZh", collectListBean.getCategoryLabel())
                                .putExtra("labelEn", collectListBean.getCategoryLabelEn())
                                .putExtra("image", collectListBean.getCategoryLabelImage())
                                .putExtra("categoryId", collectListBean.getCategoryId() + ""));
                    }
                });
            }
        };
        // Pull-to-refresh stays off; load-more starts off until the app bar listener enables it.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.recycler.setItemAnimator(new SlideInDownAnimator());
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(adapter);
    }

    @Override
    protected void initLayout() {
        viewModel.collectList.observe(this, new Observer<List<MyCollectlistBean.CollectListBean>>() {
            @Override
            public void onChanged(List<MyCollectlistBean.CollectListBean> collectListBeans) {
                // Takes the emitted list reference itself, keeping positions in step with the
                // adapter.
                collectList = collectListBeans;
                adapter.setData(collectList);
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // Only a true value ends the spinners; false leaves them running.
                if (loading) {
                    finishRefreshing();
                }
            }
        });
    }
}
