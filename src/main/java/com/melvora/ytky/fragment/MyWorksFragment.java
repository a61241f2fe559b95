/*
 * Shows the signed-in user's own works as a paged list in which each row can play its voice clip
 * through the shared AmrPlayer instance, and opens a detail screen when a row is tapped. initViews
 * fixes the target id and builds the adapter, initLayout feeds the view model's LiveData into
 * worksList, and initData fetches the first page from offset 0. Playback state is shared by the
 * row click handler and the player callbacks: currentPlayView, currentProgressBar and
 * currentPosition point at the row last played, and the play button's tag records "0" stopped, "1"
 * playing or "2" paused. The player reports progress and completion by list position, and that
 * progress is written into each bean so recycled rows redraw correctly.
 */
package com.melvora.ytky.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.melvora.ytky.R;
import com.melvora.ytky.activity.TopicCategoryActivity;
import com.melvora.ytky.activity.WorksDetailActivity;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.bean.MyWorkslistBean;
import com.melvora.ytky.databinding.FragmentMyworksBinding;
import com.melvora.ytky.fragment.viewModel.MyWorksViewModel;
import com.app.util.AmrPlayer;
import com.app.util.DateUtil;
import com.app.util.DebugLog;
import com.app.util.GlideImageLoader;
import com.melvora.ytky.view.CircleProgressBar;
import com.melvora.ytky.view.xrecyclerview.adapter.CommonAdapter;
import com.melvora.ytky.view.xrecyclerview.anims.animators.SlideInDownAnimator;
import com.melvora.ytky.view.xrecyclerview.holder.BaseViewHolder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.amqr.loadhelplib.LoadHelpView;

/**
 * 我的作品列表
 */
public class MyWorksFragment extends ErshuBaseFragment<MyWorksViewModel> implements AmrPlayer.PlayListener {
    FragmentMyworksBinding binding;

    /**
     * Backing list for the adapter; it is replaced wholesale by the observer in initLayout and
     * shrunk in onActivityResult, so indexes held by the player must stay in step with it.
     */
    List<MyWorkslistBean.WorksListBean> worksList = new ArrayList<>();

    private CommonAdapter adapter;

    /**
     * Button, ring and index of the row last clicked; they stay set after stopping, and
     * currentPosition starts at -1 so no row matches before the first play.
     */
    ImageView currentPlayView;
    AmrPlayer audioPlayer;
    CircleProgressBar currentProgressBar;
    int currentPosition=-1;
    @Override
    protected View createRootView() {

        binding = FragmentMyworksBinding.inflate(getLayoutInflater());
        // Created right after inflation because it wraps binding.recycler; the loadHelpView field
        // it fills belongs to the base fragment.
        loadHelpView =new LoadHelpView(binding.recycler);
        return binding.getRoot();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code used by the row click in initEvents; 201 is what the detail
        // screen returns, with the row's position, when that work should be dropped from this
        // list.
        if (requestCode==200 && resultCode==201){
            int position = data.getIntExtra("position", 0);
            // Removing a row shifts every later index down by one, so a clip playing or paused at
            // or after it would report progress to the wrong bean; e.g. playing row 3 while row 1
            // is removed makes it row 2, so playback is stopped first.
            if (currentPlayView!=null && !"0".equals(currentPlayView.getTag()) && currentPosition>=position) {
                stopPlay(currentPlayView);
            }
            worksList.remove(position);
            adapter.setData(worksList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen only pauses, so a later tap on the same button resumes through
        // restartPlay from the same point.
        pauseCurrentPlay();
    }

    public void pauseCurrentPlay(){
        if (currentPlayView!=null && currentPlayView.getTag().equals("1")) {
            pausePlay(currentPlayView);
        }
    }
    @SuppressLint("NewApi")
    private void pausePlay(ImageView v){
        DebugLog.logMessage("pause");
        v.setTag("2");
        v.setBackground(getResources().getDrawable(R.drawable.ic_voice_play));
        currentProgressBar.setVisibility(View.GONE);
        audioPlayer.pause();
    }

    @SuppressLint("NewApi")
    private void restartPlay(ImageView imageView){
        DebugLog.logMessage("restart");
        imageView.setBackground(getResources().getDrawable(R.drawable.ic_voice_pause2));
        currentProgressBar.setVisibility(View.VISIBLE);
        imageView.setTag("1");
        audioPlayer.resume();

    }

    /**
     * Marks the button as playing and starts the player at progress, passing position so its
     * callbacks can find the right bean; the click handler sends 0 when the ring is already full.
     */
    @SuppressLint("NewApi")
    private void startPlay(ImageView imageView, CircleProgressBar circleProgressBar, String videoUrl, long progress,int position){
        imageView.setTag("1");
        imageView.setBackground(getResources().getDrawable(R.drawable.ic_voice_pause2));
        circleProgressBar.setVisibility(View.VISIBLE);
        audioPlayer.startPlayback(videoUrl, progress,position);
    }

    private void finishRefreshing() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }
    @SuppressLint("NewApi")
    private void stopPlay(ImageView imageView){
        DebugLog.logMessage("stop");
        imageView.setBackground(getResources().getDrawable(R.drawable.ic_voice_play));
        currentProgressBar.setVisibility(View.GONE);
        imageView.setTag("0");
        // Releases the player rather than pausing it, so a stopped clip can only begin again
        // through startPlay, from the progress saved in its ring.
        audioPlayer.release();
    }


    @Override
    public void onComplete(int position) {
        // The ring is filled and the full value saved into the bean, so the next tap on this row
        // restarts from 0 because progress equals max.
        stopPlay(currentPlayView);
        currentProgressBar.setProgress(currentProgressBar.getMax());
        worksList.get(position).setProgress(currentProgressBar.getMax());
    }

    @Override
    protected void initEvents() {
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View viewHolder, RecyclerView.ViewHolder holder, int position) {
                MyWorkslistBean.WorksListBean worksListBean = worksList.get(position);
                // Request code 200 routes the detail screen's result to onActivityResult; position
                // is sent so that result can name the row to remove.
                startActivityForResult(new Intent(context, WorksDetailActivity.class)
                        .putExtra("worksId","" + worksListBean.getWorksId())
                        .putExtra("position",position)
                        , 200);
            }

        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout layout) {
                // Refresh reloads from offset 0, while load more passes the view model's
                // currentCount as the start.
                viewModel.loadWorks(viewModel.getTargetId(),0);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout layout) {
                viewModel.loadWorks(viewModel.getTargetId(), viewModel.currentCount);
            }
        });

        // Only allow the refresh layout's load-more once the parent's app bar is fully collapsed
        ((Fragment4)getParentFragment()).binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // With a 300 px header, load more is enabled only at offset -300; 0 (fully
                // expanded) and every offset in between disable it.
                if (verticalOffset == 0){
                    binding.refreshLayout.setEnableLoadMore(false);
                }else if (verticalOffset == -((Fragment4)getParentFragment()).binding.headerLayout.getHeight()){
                    binding.refreshLayout.setEnableLoadMore(true);
                }else {
                    binding.refreshLayout.setEnableLoadMore(false);
                }
            }

        });
    }

    @Override
    protected void initData() {
        viewModel.loadWorks(viewModel.getTargetId(),0);

    }

    @Override
    protected void initViews() {
        // The target id is always the logged-in user's id as a string, so only that user's works
        // are listed.
        viewModel.setTargetId("" + MyApplication.getInstance().getLoginBean().getUserId());
        audioPlayer = AmrPlayer.getInstance();
        // Registering this fragment on the shared player routes its onProgress and onComplete
        // callbacks here.
        audioPlayer.setPlayListener(this);
        adapter = new CommonAdapter<MyWorkslistBean.WorksListBean>(context, R.layout.item_myworks, worksList) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                MyWorkslistBean.WorksListBean t = worksList.get(position);

                ImageView iv_head = holder.getView(R.id.iv_head);
                GlideImageLoader.loadCircleUrlWithError(MyWorksFragment.this.context, t.getAvatar(), iv_head, R.drawable.bg_circle_cccccc);

                holder.setText(R.id.tv_content, t.getTopicTitle());
                holder.setText(R.id.tv_name, t.getNickName());
                holder.setText(R.id.tv_time, DateUtil.formatRelativeTime(t.getWorksPublishTime()));
                TextView tv_categoryName= holder.getView(R.id.tv_categoryName);
                tv_categoryName.setText("#" + t.getCategoryLabel());
                tv_categoryName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        launchActivity(new Intent(MyWorksFragment.this.context, TopicCategoryActivity.class)
                                .putExtra("labelZh",t.getCategoryLabel())
                                .putExtra("labelEn",t.getCategoryLabelEn())
                                .putExtra("image",t.getCategoryLabelImage())
                                .putExtra("categoryId","" + t.getCategoryId())
                        );
                    }
                });

                CircleProgressBar circleProgressBar=holder.getView(R.id.circleProgressBar);
                if (t.getWorksVoiceLen() != 0) {
                    // The ring's maximum is the voice length times 1000, e.g. 12 gives 12000; a
                    // length of 0 keeps whatever maximum the recycled ring already had.
                    circleProgressBar.setMax(t.getWorksVoiceLen() * 1000);
                }
                // Progress comes from the bean, not the view, so a recycled holder shows this
                // row's own progress.
                circleProgressBar.setProgress(t.getProgress());
                ImageView iv_play=holder.getView(R.id.iv_play);
                // The holder is reused for another row while still holding the active button, so
                // the clip is stopped to keep old audio from driving this row's ring.
                if (iv_play==currentPlayView && position!=currentPosition && !"0".equals(iv_play.getTag())) {
                    stopPlay(iv_play);
                }
                iv_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String  tag = (String) iv_play.getTag();
                        // Tag "0" starts a new clip after stopping any other, so at most one
                        // plays; "1" pauses and "2" resumes the same clip.
                        if (tag.equals("0")) {
                            if (currentPlayView!=null) {
                                stopPlay(currentPlayView);
                            }
                            currentPosition=position;
                            startPlay(iv_play, circleProgressBar, t.getWorksVoiceUrl(), circleProgressBar.getProgress()==circleProgressBar.getMax()?0:circleProgressBar.getProgress(),position);

                        }else if (tag.equals("1")) {
                            pausePlay(iv_play);
                        }else if (tag.equals("2")){
                            restartPlay(iv_play);
                        }
                        // Whatever the tag, this row becomes the current one that onProgress,
                        // onComplete and pauseCurrentPlay act on.
                        currentPlayView =iv_play;
                        currentProgressBar =circleProgressBar;
                    }
                });


            }
        };
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.recycler.setItemAnimator(new SlideInDownAnimator());
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(adapter);
    }

    @Override
    protected void initLayout() {
        viewModel.worksList.observe(this, new Observer<List<MyWorkslistBean.WorksListBean>>() {
            @Override
            public void onChanged(List<MyWorkslistBean.WorksListBean> list) {
                // The local reference now points at the view model's list, so removals in
                // onActivityResult act on that same object.
                worksList = list;
                adapter.setData(worksList);
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // Both the refresh and load-more indicators are finished whenever loading turns
                // true.
                if (loading) {
                    finishRefreshing();
                }
            }
        });
        MyApplication.getViewModel().refreshWorks.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                DebugLog.logMessage("作品收藏——远程刷新0");
                // An app-wide flag on MyApplication's view model; a true value reloads from offset
                // 0, letting other screens make this list refresh.
                if (aBoolean) {
                    DebugLog.logMessage("作品收藏——远程刷新1");

                    viewModel.loadWorks(viewModel.getTargetId(),0);
                }
            }

        });
    }

    @Override
    protected Class<MyWorksViewModel> getViewModelClass() {
        return MyWorksViewModel.class;
    }

    @Override
    public void onProgress(int position,long progress) {
        ((ErshuBaseActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Views are touched only inside the posted UI-thread runnable; progress past the
                // ring's maximum is clamped, e.g. 12350 against 12000 is shown and stored as
                // 12000.
                if (progress > currentProgressBar.getMax()){
                    currentProgressBar.setProgress(currentProgressBar.getMax());
                    worksList.get(position).setProgress(currentProgressBar.getMax());
                }else {
                    currentProgressBar.setProgress((int) progress);
                    worksList.get(position).setProgress((int) progress);
                }
            }

        });


    }
}
