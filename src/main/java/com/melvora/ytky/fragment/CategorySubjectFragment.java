/*
 * Lists subject categories in a pull-to-refresh RecyclerView and opens TopicCategoryActivity for
 * the tapped one. A pull calls viewModel.loadCategories. The categories observer registered in
 * initLayout then swaps in the new list, redraws the adapter and ends the refresh indicator. The
 * beans field is shared by the adapter's convert, the click handler and the observer, so all three
 * read whichever list was delivered last. Scroll states are forwarded to the parent fragment,
 * which must be a Fragment2.
 */
package com.melvora.ytky.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.TopicCategoryActivity;
import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.bean.CategoryBean;
import com.melvora.ytky.databinding.FragmentCategorySubjectBinding;
import com.melvora.ytky.fragment.viewModel.CategorySubjectViewModel;
import com.app.util.GlideImageLoader;
import com.app.util.DensityUtil2;
import com.melvora.ytky.view.xrecyclerview.adapter.CommonAdapter;
import com.melvora.ytky.view.xrecyclerview.anims.animators.SlideInDownAnimator;
import com.melvora.ytky.view.xrecyclerview.holder.BaseViewHolder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.amqr.loadhelplib.LoadHelpView;

public class CategorySubjectFragment extends ErshuBaseFragment<CategorySubjectViewModel> {
    FragmentCategorySubjectBinding binding;
    /**
     * The observer replaces this list rather than filling it, and points the adapter at each new
     * list through setData.
     */
    List<CategoryBean> beans = new ArrayList<>();
    private CommonAdapter adapter;

    /**
     * Finishes both refresh and load-more, so whichever indicator is running stops. It also runs
     * when a null list arrives, so a load that yields nothing still ends the indicator.
     */
    private void resetLoadState() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    protected View createRootView() {
        binding = FragmentCategorySubjectBinding.inflate(getLayoutInflater());
        loadHelpView = new LoadHelpView(binding.refreshLayout);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // adapter is created in initViews, so initViews must run before initData or this line
        // fails on a null adapter.
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                CategoryBean bean = beans.get(position) ;
                // The id is sent as a string by appending "", so id 42 becomes "42".
                launchActivity(new Intent(context, TopicCategoryActivity.class).putExtra("labelZh", bean.getLabelZh())
                        .putExtra("labelEn",bean.getLabelEn()).putExtra("image",bean.getImage())
                        .putExtra("categoryId",bean.getId()+""));
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                viewModel.loadCategories();
            }
        });

        // Each scroll state change is passed to the parent fragment; the cast fails unless this
        // fragment is nested inside a Fragment2.
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ((Fragment2) getParentFragment()).onPageStateChanged(newState);
            }
        });
    }

    @Override
    protected void initViews() {
        adapter = new CommonAdapter<CategoryBean>(context, R.layout.item_subject_category, beans) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                CategoryBean bean = beans.get(position);
                ImageView view = holder.getView(R.id.iv_img);
                // The corner radius is 8dp converted to pixels for the current screen density.
                GlideImageLoader.loadRoundedUrl(context, bean.getImage(), view, DensityUtil2.dip2px(context, 8f));
                holder.setText(R.id.tv_lableZn, bean.getLabelZh());
                holder.setText(R.id.tv_lableEn, bean.getLabelEn());
            }
        };

        binding.refreshLayout.setEnableRefresh(true);
        // Load-more is switched off and onLoadMore is empty, so pulling down to refresh is the
        // only way to reload.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.recycler.setItemAnimator(new SlideInDownAnimator());
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(adapter);
        binding.refreshLayout.setEnableAutoLoadMore(true);
    }

    @Override
    protected Class<CategorySubjectViewModel> getViewModelClass() {
        return CategorySubjectViewModel.class;
    }

    @Override
    protected void initEvents() {
    }


    @Override
    protected void initLayout() {
        viewModel.categories.observe(this, new Observer<List<CategoryBean>>() {
            @Override
            public void onChanged(List<CategoryBean> categoryBeans) {
                // A null list leaves the current items on screen.
                if (categoryBeans != null) {
                    beans = categoryBeans;
                    adapter.setData(beans);
                    adapter.notifyDataSetChanged();
                }
                resetLoadState();
            }
        });
    }


}
