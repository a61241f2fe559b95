/*
 * Lists the articles of the topic given by the "topicId" intent extra and opens a detail screen
 * when one is tapped. initData stores the topic id and sets up the list and pull-to-refresh.
 * loadContent and the refresh gesture ask the view model for articles. The observer in
 * bindListeners swaps each result into the adapter and stops the refresh animation. setupListeners
 * uses adapter, so initData must run before it.
 */
package com.melvora.ytky.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.viewModel.ForeignersSayViewModel;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.TopicArticleBean;
import com.melvora.ytky.databinding.ActivityForeignersSayBinding;
import com.melvora.ytky.view.xrecyclerview.adapter.CommonAdapter;
import com.melvora.ytky.view.xrecyclerview.anims.animators.SlideInDownAnimator;
import com.melvora.ytky.view.xrecyclerview.holder.BaseViewHolder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.amqr.loadhelplib.LoadHelpView;

public class ForeignersSayActivity extends ErshuBaseActivity<ForeignersSayViewModel> {
    ActivityForeignersSayBinding binding;
    /**
     * Backing list that the item binder and the click handler read by position; the observer
     * replaces it with each non-null result.
     */
    List<TopicArticleBean> topicList =new ArrayList<>();
    private CommonAdapter adapter;

    @Override
    protected void initData() {
        binding.baseTitle.titleText.setText("老外说");
        viewModel.setTopicId(getIntent().getStringExtra("topicId"));
        adapter=new CommonAdapter<TopicArticleBean>(context,R.layout.item_foreigners_say,topicList) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                // Reads the topicList field rather than the adapter's data, so both must point to
                // the same list, which the observer keeps true by setting them together.
                final TopicArticleBean bean=topicList.get(position);
                holder.setText(R.id.tv_title,bean.getTitleEn());
                holder.setText(R.id.tv_title_zh,bean.getTitleZh());
                // The empty-string prefix turns the count into a String for setText.
                holder.setText(R.id.tv_readCount,""+bean.getReadCount());
                holder.setText(R.id.tv_wordCount,bean.getWordCount()+"词");
            }
        };
        binding.refreshLayout.setEnableRefresh(true);
        // Load more is turned off, so only pull-to-refresh and the first load trigger a request.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.recycler.setItemAnimator(new SlideInDownAnimator());
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(adapter);
        binding.refreshLayout.setEnableAutoLoadMore(true);
    }

    @Override
    protected View createContentView() {
        binding=ActivityForeignersSayBinding.inflate(getLayoutInflater());
        // Created here because refreshLayout only exists once the binding has been inflated.
        loadHelpView = new LoadHelpView(binding.refreshLayout);
        return binding.getRoot();
    }

    @Override
    protected void loadContent() {
        viewModel.loadingState.postValue(null);
        viewModel.loadArticles(viewModel.getTopicId());
    }

    @Override
    protected void setupListeners() {
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                TopicArticleBean bean =topicList.get(position);
                // The numeric id is turned into a String before it goes into the "articleId"
                // extra.
                launchActivity(new Intent(context,ForeignersSayDetialActivity.class)
                        .putExtra("articleId",""+bean.getId()));
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // A refresh reloads the whole article list for the same topic.
                page=1;
                viewModel.loadArticles(viewModel.getTopicId());
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                page++;
            }
        });
    }

    @Override
    protected void bindListeners() {
        viewModel.articles.observe(this, new Observer<List<TopicArticleBean>>() {
            @Override
            public void onChanged(List<TopicArticleBean> topics) {
                // A null result keeps the current list on screen, but finishLoading still runs, so
                // the spinner stops either way.
                if (topics != null) {
                    topicList = topics;
                    adapter.setData(topicList);
                    adapter.notifyDataSetChanged();
                }
                finishLoading();
            }
        });
    }

    /**
     * Ends both the refresh and the load-more states, so it can be called whichever gesture
     * started the load.
     */
    private void finishLoading(){
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    protected Class<ForeignersSayViewModel> getViewModelClass() {
        return ForeignersSayViewModel.class;
    }
}
