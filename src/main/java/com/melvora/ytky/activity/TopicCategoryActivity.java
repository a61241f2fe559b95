/*
 * Shows the topics of one category in a two-column staggered grid that loads more rows on demand,
 * under a header filled from the launching intent's extras. createContentView inflates the
 * binding. initData builds the row adapter over the records list, bindListeners feeds that list
 * and the collect results from SubjectCategoryViewModel's LiveData, and setupListeners wires the
 * header, item and paging callbacks, so the binding and the adapter must exist before the later
 * methods run. All rows share one AmrPlayer and one soundIcon field, so only the last tapped play
 * icon is lit. Collect results are written back to their row and rebroadcast through
 * MyApplication's topicCollectLiveData.
 */
package com.melvora.ytky.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.melvora.ytky.R;
import com.melvora.ytky.activity.viewModel.SubjectCategoryViewModel;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.base.PageState;
import com.melvora.ytky.bean.CategoryTopicListBean;
import com.melvora.ytky.bean.TopicCollectBean;
import com.melvora.ytky.bean.TopicSiftBean;
import com.melvora.ytky.databinding.ActivitySubjectCategoryBinding;
import com.app.util.AmrPlayer;
import com.app.util.AnimationUtils;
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

import com.amqr.loadhelplib.LoadHelpView;

public class TopicCategoryActivity extends ErshuBaseActivity<SubjectCategoryViewModel> {

    ActivitySubjectCategoryBinding binding;
    /**
     * Starts empty so the adapter has a list before the first page arrives; bindListeners replaces
     * it with each list the view model emits, and collect results and item clicks look records up
     * by position.
     */
    List<CategoryTopicListBean.RecordsBean> records=new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Comes from AmrPlayer.getInstance and is used by every row's play button; onPause releases
     * it.
     */
    AmrPlayer player;
    /**
     * The last pressed play icon across all rows, null until the first play tap; it is reset to
     * the normal drawable when another row plays, when playback completes, or on pause.
     */
    ImageView soundIcon;
    /**
     * Holds the tapped collect icon, which the bounce animation then targets.
     */
    ImageView collectIcon;

    @Override
    protected Class<SubjectCategoryViewModel> getViewModelClass() {
        return SubjectCategoryViewModel.class;
    }

    /**
     * Stops both the refresh and the load-more indicators, because one loading signal from the
     * view model serves both kinds of request.
     */
    private void finishLoading() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void initData() {

        //获取intent数据
        viewModel.setCategoryId(getIntent().getStringExtra("categoryId"));
        // The title, the English label and the header image come from the labelZh, labelEn and
        // image extras; categoryId is kept on the view model for every later page request.
        binding.toolbar.setTitle(getIntent().getStringExtra("labelZh"));
        binding.tvLabelEn.setText(getIntent().getStringExtra("labelEn"));
        GlideImageLoader.loadUrl(context,getIntent().getStringExtra("image"),binding.ivHead);

        player = AmrPlayer.getInstance();
        // Each row inflates item_subject_category2 and binds one record: the English title, the
        // Chinese title, and the collect, translate and play buttons.
        adapter = new CommonAdapter<CategoryTopicListBean.RecordsBean>(context, R.layout.item_subject_category2, records) {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void convert(BaseViewHolder holder, int position) {

                CategoryTopicListBean.RecordsBean record = records.get(position);

                holder.setText(R.id.tv_title, record.getTitleEn());
                TextView titleZn = holder.getView(R.id.tv_title_zn);
                titleZn.setText(record.getTitleZh());
                ImageView collectView= holder.getView(R.id.iv_collect);
                ImageView translateIcon = holder.getView(R.id.iv_translate);
                ImageView soundView = holder.getView(R.id.iv_play);
                // The collect icon is repainted from the record's stored flag each time the row is
                // bound, so a reused view shows its current record's state.
                if (record.isIsCollect()){
                    collectView.setBackground(getResources().getDrawable(R.drawable.ic_collect_click));
                }else
                    collectView.setBackground(getResources().getDrawable(R.drawable.ic_collect_normal));

                collectView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // 执行收藏话题接口
                        collectIcon = collectView;
                        // The icon flips at once from the current flag, but the record's flag
                        // itself changes only when topicCollect reports the server status.
                        if (record.isIsCollect()){
                            collectView.setBackground(getResources().getDrawable(R.drawable.ic_collect_normal));
                        }else
                            collectView.setBackground(getResources().getDrawable(R.drawable.ic_collect_click));

                        AnimationUtils.bounceScale(collectIcon, true);

                        // The row position goes with the request so that the topicCollect observer
                        // can find the same record again.
                        viewModel.collectTopic(record.getId()+"",position);
                    }
                });
                translateIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tag toggles between "0" (Chinese title hidden, next tap shows it)
                        // and "1"; the row layout must give iv_translate a String tag for equals
                        // to be called on it.
                        if (translateIcon.getTag().equals("0")){
                            translateIcon.setBackground(getResources().getDrawable(R.drawable.ic_translate_click));
                            titleZn.setVisibility(View.VISIBLE);
                            translateIcon.setTag("1");
                        }else{
                            translateIcon.setBackground(getResources().getDrawable(R.drawable.ic_translate_normal));
                            titleZn.setVisibility(View.GONE);
                            translateIcon.setTag("0");
                        }
                    }
                });

                soundView.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onClick(View view) {

                        // Before this row lights up, the previously played row's icon is set back
                        // to normal.
                        if (soundIcon!=null)
                            soundIcon.setBackground(getResources().getDrawable(R.drawable.ic_sound_normal));
                        soundView.setBackground(getResources().getDrawable(R.drawable.ic_sound_click));
                        soundIcon = soundView;
                        AnimationUtils.bounceScale(soundIcon, true);
                        // The listener is replaced on every tap, so onComplete resets whichever
                        // icon soundIcon holds when playback ends.
                        player.setPlayListener(new AmrPlayer.PlayListener() {
                            @Override
                            public void onProgress(int sec, long currentms) {

                            }

                            @Override
                            public void onComplete(int errorcode) {
                                if (soundIcon!=null)
                                    soundIcon.setBackground(getResources().getDrawable(R.drawable.ic_sound_normal));
                            }
                        });
                        player.startPlayback(record.getVoiceUrl(), 0, 0);
                    }
                });
            }
        };

        // Pull-to-refresh starts off and load-more starts on; the refreshing observer later
        // switches load-more.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(true);

        binding.recycler.setItemAnimator(new SlideInDownAnimator());
        binding.recycler.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));

        binding.recycler.setAdapter(adapter);
        binding.refreshLayout.setDragRate(1f);

    }

    @Override
    protected void bindListeners() {
        // Each emitted list replaces records outright and the whole grid is redrawn, so whatever
        // list arrives after a load-more is all that is shown.
        viewModel.topics.observe(this, new Observer<List<CategoryTopicListBean.RecordsBean>>() {
            @Override
            public void onChanged(List<CategoryTopicListBean.RecordsBean> records1) {
                records = records1;
                adapter.setData(records);
                adapter.notifyDataSetChanged();
            }
        });
        // Any value, true or false, ends both indicators.
        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                finishLoading();
            }
        });
        // The emitted flag becomes the load-more switch directly; false stops further paging.
        viewModel.refreshing.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                binding.refreshLayout.setEnableLoadMore(aBoolean);
            }
        });

        viewModel.topicCollect.observe(this, new Observer<TopicCollectBean>() {
            @SuppressLint("NewApi")
            @Override
            public void onChanged(TopicCollectBean topicCollectBean) {
                // Null results are skipped. Otherwise the record at the reported position takes
                // the server status, and a TopicSiftBean with only the id and the flag is posted
                // to the app-wide topicCollectLiveData, the same channel TopicExerciseActivity
                // uses; the position must still be valid in records when the result arrives.
                if (topicCollectBean != null) {
                    records.get(topicCollectBean.getPosition()).setIsCollect(topicCollectBean.isStatus());

                    TopicSiftBean topic=new TopicSiftBean();
                    topic.setId(records.get(topicCollectBean.getPosition()).getId());
                    topic.setIsCollect(topicCollectBean.isStatus());
                    MyApplication.getViewModel().topicCollectLiveData.postValue(topic);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The icon is reset and the player released only after something has played; if nothing
        // has played, the player is left as it is.
        if (soundIcon != null) {
            if (player != null) {
                soundIcon.setBackground(getResources().getDrawable(R.drawable.ic_sound_normal));
                player.release();
            }
        }
    }

    @Override
    protected View createContentView() {
        binding = ActivitySubjectCategoryBinding.inflate(getLayoutInflater());
        // loadHelpView is the base class field, here wrapped around refreshLayout.
        loadHelpView = new LoadHelpView(binding.refreshLayout);
        return binding.getRoot();
    }

    @Override
    protected void loadContent() {
        // The page state carries an error image value of 150dp converted to pixels and the
        // empty-state text, and it is posted before the first page request.
        PageState pageState=new PageState();
        pageState.setErrorImage(DensityUtil2.dp2px(context,150));
        pageState.setEmptyText("暂无数据~");
        viewModel.loadingState.postValue(pageState);
        // The first request is for page 1.
        viewModel.loadTopics(viewModel.getCategoryId(),1);
    }

    @Override
    protected void setupListeners() {
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                DebugLog.logMessage("verticalOffset："+verticalOffset);
                // Math.abs makes the test work for the negative offsets of an upward scroll: an
                // offset of -400 shows ic_back, and -200 shows ic_back_white.
                if (Math.abs(verticalOffset) > 380) {
                    //改变返回图标
                    binding.ivBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_back));
                } else {
                    binding.ivBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_white));
                }
            }
        });

        // Uses the adapter built in initData. The topic id is turned into a String under
        // "topicId", which TopicExerciseActivity reads with getStringExtra.
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                CategoryTopicListBean.RecordsBean bean = records.get(position);
                launchActivity(new Intent(context, TopicExerciseActivity.class)
                .putExtra("topicId",bean.getId()+""));
            }
        });
        // onLoadMore requests the page after viewModel.page. onRefresh reloads page 1.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadTopics(viewModel.getCategoryId(),viewModel.page+1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadTopics(viewModel.getCategoryId(),1);
            }
        });
    }

}
