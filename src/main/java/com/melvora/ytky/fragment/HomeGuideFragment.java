/*
 * Shows one category of articles in a pull-to-refresh list that a parent fragment hosts. initViews
 * hands the constructor key to the view model and builds the adapter over articles, initEvents
 * posts a placeholder and asks for the first load, and the articleList observer from initLayout
 * swaps in each new list and ends any refresh. Tapping an article reports its id through the view
 * model and opens its detail URL in a web activity. Refresh is allowed only while the parent's app
 * bar is fully expanded. The listeners in initData and the observer in initLayout both use the
 * adapter, so initViews must have run before either of them.
 */
package com.melvora.ytky.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.melvora.ytky.R;
import com.melvora.ytky.base.BaseWebActivity;
import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.bean.KitArticcleBean;
import com.melvora.ytky.databinding.FragmentHomeGuideBinding;
import com.melvora.ytky.fragment.viewModel.HomeGuideViewModel;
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

public class HomeGuideFragment extends ErshuBaseFragment<HomeGuideViewModel> {

    /**
     * Replaced by the list each articleList emission carries, so click positions and convert
     * positions both index the list most recently shown.
     */
    List<KitArticcleBean> articles = new ArrayList<>();

    private CommonAdapter adapter;
    FragmentHomeGuideBinding binding;

    /**
     * Stays null when the no-argument constructor is used. saveClassify ignores that null, so a
     * recreated fragment loads the key its view model saved.
     */
    private String guideKey;

    /**
     * Ends both indicators because the caller does not know which one is running; on a finished or
     * idle layout the calls only confirm the idle state.
     */
    private void stopRefreshAndLoad() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    protected void initEvents() {
        // Converts 150 dp to pixels for the current screen density before the placeholder is
        // posted as the loading state.
        viewModel.placeholder.setEmptyImage(DensityUtil2.dp2px(context, 150.0F));
        viewModel.loadingState.postValue(viewModel.placeholder);
        // getClassify returns the key stored by saveClassify in initViews, so refresh and this
        // first load ask for the same category.
        viewModel.loadArticles(viewModel.getClassify());
    }

    @Override
    protected void initData() {

        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                // Reads the field, not the adapter's copy, which is the same list as long as the
                // observer keeps setData and the field in step.
                KitArticcleBean articcle = articles.get(position);
                // The id is turned into a string by concatenation; the request is sent before the
                // detail page opens, without waiting for a reply.
                viewModel.sendRequest("" + articcle.getId());
                launchActivity(new Intent(context, BaseWebActivity.class).putExtra("title", "文章详情").putExtra("url", articcle.getDetailUrl()));
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                viewModel.loadArticles(viewModel.getClassify());
            }
        });


        ((Fragment1) getParentFragment()).binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 only when the parent's app bar is fully expanded and negative
                // once it scrolls up. setEnableRefresh gets true only at 0.
                if (i < 0) {
                    binding.refreshLayout.setEnableRefresh(false);
                } else {
                    binding.refreshLayout.setEnableRefresh(true);
                }
            }
        });
    }

    @Override
    protected void initViews() {

        // Runs before any load so that getClassify has a value; a null key leaves the view model's
        // saved key in place.
        viewModel.saveClassify(guideKey);

        // Built over the current articles list; setData in the observer later points it at each
        // newly emitted list.
        adapter = new CommonAdapter<KitArticcleBean>(context, R.layout.item_home_guide, articles) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                final KitArticcleBean article = articles.get(position);
                ImageView imageView = holder.getView(R.id.iv_img);
                // Loads the image into the row's view with rounded corners of radius 15.
                GlideImageLoader.loadRoundedUrl(context, article.getImage(), imageView, 15);
                holder.setText(R.id.tv_title, article.getTitle());
                // Concatenation with an empty string turns the read count into text for setText.
                holder.setText(R.id.tv_count, "" + article.getReadCount());
            }
        };

        binding.refreshLayout.setEnableRefresh(true);
        //取消加载更多功能
        binding.refreshLayout.setEnableLoadMore(false);
        //列表动画
        binding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);

    }


    public HomeGuideFragment() {
    }

    public HomeGuideFragment(String guideKey) {
        this.guideKey = guideKey;
    }

    @Override
    protected View createRootView() {
        // Inflates without a parent; loadHelpView wraps only the recycler view, leaving the
        // refresh header outside it.
        binding = FragmentHomeGuideBinding.inflate(getLayoutInflater());
        //为列表添加预加载无网络，空页面
        loadHelpView = new LoadHelpView(binding.recyclerView);
        return binding.getRoot();
    }

    @Override
    protected Class<HomeGuideViewModel> getViewModelClass() {
        return HomeGuideViewModel.class;
    }

    @Override
    protected void initLayout() {

        // Tied to this fragment's lifecycle, so emissions stop once it is destroyed.
        viewModel.articleList.observe(this, new Observer<List<KitArticcleBean>>() {
            @Override
            public void onChanged(List<KitArticcleBean> articleItems) {

                // A null emission keeps the rows on screen but still falls through to stop the
                // refresh spinner.
                if (articleItems != null) {
                    articles = articleItems;
                    adapter.setData(articles);
                    adapter.notifyDataSetChanged();
                }

                stopRefreshAndLoad();
            }
        });
    }


}
