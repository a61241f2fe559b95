package com.melvora.ytky.activity;

import android.view.View;

import androidx.lifecycle.Observer;

import com.melvora.ytky.activity.viewModel.KitArticleDetailViewModel;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.KitArticleDetailBean;
import com.melvora.ytky.databinding.ActivityKitArticleDetailBinding;

import uni.amqr.loadhelplib.LoadHelpView;

/**
 * 文章页面
 */
public class KitArticleDetailActivity extends ErshuBaseActivity<KitArticleDetailViewModel> {


    ActivityKitArticleDetailBinding binding;

    @Override
    protected View createContentView() {
        binding = ActivityKitArticleDetailBinding.inflate(getLayoutInflater());
        // The load helper wraps only the scroll view, so load states cover the article area and
        // not the whole screen.
        loadHelpView = new LoadHelpView(binding.scrollView);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // The id from the "articleId" extra is kept in the view model. loadContent reads it back
        // from there, not from the intent.
        viewModel.setArticleId(getIntent().getStringExtra("articleId"));
    }

    @Override
    protected void bindListeners() {
        viewModel.articleDetail.observe(this, new Observer<KitArticleDetailBean>() {
            @Override
            public void onChanged(KitArticleDetailBean answerBean) {

            }
        });
        
    }

    @Override
    protected void setupListeners() {

    }

    @Override
    protected Class getViewModelClass() {
        return KitArticleDetailViewModel.class;
    }

    @Override
    protected void loadContent() {
        // The stored id is passed as is, so a missing extra reaches loadArticle as null.
        viewModel.loadArticle(viewModel.getArticleId());
    }


}
