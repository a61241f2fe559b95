/*
 * Shows one article and its comments. The article id from the launching intent is kept in the view
 * model, and loadContent asks the view model for that article. When the article arrives, its title
 * and content fill the screen and the first comment page is requested. Each comment page replaces
 * the list the adapter shows. A successful submit clears the input box and reloads page 1.
 */
package com.melvora.ytky.activity;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melvora.ytky.activity.viewModel.KitArticleDetailViewModel;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.base.PageState;
import com.melvora.ytky.bean.KitArticleDetailBean;
import com.melvora.ytky.bean.KitCommentListBean;
import com.melvora.ytky.databinding.ActivityKitArticleDetailBinding;
import com.melvora.ytky.view.xrecyclerview.adapter.CommonAdapter;
import com.melvora.ytky.view.xrecyclerview.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import com.amqr.loadhelplib.LoadHelpView;

/**
 * 文章页面
 */
public class KitArticleDetailActivity extends ErshuBaseActivity<KitArticleDetailViewModel> {


    ActivityKitArticleDetailBinding binding;
    /**
     * The adapter holds this same list, so the comments observer changes it in place (clear, then
     * addAll) and never replaces it.
     */
    List<KitCommentListBean.RecordsBean> commentList = new ArrayList<>();
    CommonAdapter adapter;

    @Override
    protected View createContentView() {
        binding = ActivityKitArticleDetailBinding.inflate(getLayoutInflater());
        loadHelpView = new LoadHelpView(binding.scrollView);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // If the extra is missing, the id is stored as null; every later article and comment call
        // reads it back through getArticleId.
        viewModel.setArticleId(getIntent().getStringExtra("articleId"));
        // Uses the platform two-line list item: text1 shows the commenter's nickname and text2 the
        // comment body.
        adapter = new CommonAdapter<KitCommentListBean.RecordsBean>(context, android.R.layout.simple_list_item_2, commentList) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                holder.setText(android.R.id.text1, commentList.get(position).getNickname());
                holder.setText(android.R.id.text2, commentList.get(position).getContent());
            }
        };
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(adapter);
    }

    @Override
    protected void bindListeners() {
        viewModel.articleDetail.observe(this, new Observer<KitArticleDetailBean>() {
            @Override
            public void onChanged(KitArticleDetailBean articleBean) {
                binding.tvTitle.setText(articleBean.getTitle());
                binding.tvContent.setText(articleBean.getContent());
                // Comments are requested only after the article has loaded, always as page 1 with
                // the inherited pageSize.
                viewModel.loadComments(viewModel.getArticleId(), 1, pageSize, null);
            }
        });
        viewModel.comments.observe(this, new Observer<List<KitCommentListBean.RecordsBean>>() {
            @Override
            public void onChanged(List<KitCommentListBean.RecordsBean> records) {
                // Clearing before addAll makes each delivered page replace the shown comments
                // instead of being appended to them.
                commentList.clear();
                commentList.addAll(records);
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.submitResult.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // After a successful submit the box is emptied and page 1 is fetched again, so the
                // list is refreshed from the first page.
                binding.etContent.setText("");
                viewModel.loadComments(viewModel.getArticleId(), 1, pageSize, null);
            }
        });
    }

    @Override
    protected void setupListeners() {
        binding.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the field text as it stands; no empty check happens here.
                viewModel.submitComment(viewModel.getArticleId(), binding.etContent.getText().toString(), null);
            }
        });
    }

    /**
     * An article with no comments yet keeps showing the article: an empty page of comments is an
     * empty list here, not an empty screen.
     */
    @Override
    public void showEmpty(PageState state) {
    }

    @Override
    protected Class getViewModelClass() {
        return KitArticleDetailViewModel.class;
    }

    @Override
    protected void loadContent() {
        viewModel.loadArticle(viewModel.getArticleId());
    }


}
