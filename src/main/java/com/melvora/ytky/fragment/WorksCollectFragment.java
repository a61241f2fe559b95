/*
 * Shows the logged-in user's collected works in a list where each row can play its voice clip,
 * with one tracked playing row at a time. The view model fetches pages of collected items into
 * LiveData, and its observer replaces the adapter's data. The adapter binds each row and wires a
 * play button whose tag holds its state: "0" stopped, "1" playing, "2" paused. The clicked row's
 * button and progress bar are kept in fields so the player callbacks onProgress and onComplete can
 * update them. Progress is also written into the item bean, so a rebound row shows the same value.
 * Opening a row starts the detail screen for a result, and a matching result removes that row.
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
import com.melvora.ytky.bean.MyCollectlistBean;
import com.melvora.ytky.databinding.FragmentWorksCollectBinding;
import com.melvora.ytky.fragment.viewModel.WorksCollectViewModel;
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

public class WorksCollectFragment extends ErshuBaseFragment<WorksCollectViewModel> implements AmrPlayer.PlayListener {
    FragmentWorksCollectBinding binding;
    AmrPlayer player;
    /**
     * Play button of the row clicked last; pauseIfPlaying, onActivityResult and convert read its
     * tag to decide whether to stop or pause.
     */
    ImageView playingView;
    /**
     * Progress bar of the row clicked last; pause, resume, stop, onProgress and onComplete all
     * update this field rather than a bar passed in.
     */
    CircleProgressBar progressBar;
    private CommonAdapter adapter;
    /**
     * Adapter position of the row started last; -1 means none has started, so no bound position
     * matches it.
     */
    int playingPosition = -1;

    @SuppressLint("NewApi")
    private void pausePlayback(ImageView view) {
        DebugLog.logMessage("pause");
        view.setTag("2");
        view.setBackground(getResources().getDrawable(R.drawable.ic_voice_play));
        progressBar.setVisibility(View.GONE);
        player.pause();
    }

    @SuppressLint("NewApi")
    private void resumePlayback(ImageView view) {
        DebugLog.logMessage("restart");
        view.setBackground(getResources().getDrawable(R.drawable.ic_voice_pause2));
        progressBar.setVisibility(View.VISIBLE);
        view.setTag("1");
        player.resume();
    }

    @SuppressLint("NewApi")
    private void startPlayback(ImageView view, CircleProgressBar bar, String url, long progress, int position) {
        view.setTag("1");
        view.setBackground(getResources().getDrawable(R.drawable.ic_voice_pause2));
        bar.setVisibility(View.VISIBLE);
        player.startPlayback(url, progress, position);
    }

    @SuppressLint("NewApi")
    private void stopPlayback(ImageView view) {
        DebugLog.logMessage("stop");
        view.setBackground(getResources().getDrawable(R.drawable.ic_voice_play));
        progressBar.setVisibility(View.GONE);
        view.setTag("0");
        player.release();
    }

    public void pauseIfPlaying() {
        // Acts only when the tracked button is playing; a paused or stopped button is left as it
        // is.
        if(playingView != null && playingView.getTag().equals("1")) {
            pausePlayback(playingView);
        }
    }
    @Override
    public void onComplete(int position) {
        stopPlayback(playingView);
        progressBar.setProgress(progressBar.getMax());
        items.get(position).setProgress(progressBar.getMax());
    }

    @Override
    protected View createRootView() {
        binding = FragmentWorksCollectBinding.inflate(getLayoutInflater());
        loadHelpView = new LoadHelpView(binding.recyclerView);
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 is the one the item click uses for the detail screen; only result code
        // 201 removes the row at the returned position, which defaults to 0.
        if(requestCode == 200 && resultCode == 201) {
            int p = data.getIntExtra("position", 0);
            // Removing row p shifts every later row up by one, so playback at p or after is
            // stopped; for example, playing row 4 and removing row 2 stops it because 4 >= 2.
            if(playingView != null && !"0".equals(playingView.getTag()) && playingPosition >= p) {
                stopPlayback(playingView);
            }
            items.remove(p);
            adapter.setData(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses a playing clip so it can be resumed later instead of
        // restarted.
        pauseIfPlaying();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(player != null) {
            // The player comes from AmrPlayer.getInstance(), so clearing the listener stops
            // callbacks into this destroyed fragment.
            player.setPlayListener(null);
        }
    }
    @Override
    protected void initEvents() {
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                MyCollectlistBean.CollectListBean bean = items.get(position);
                // Position travels with the request so that onActivityResult can read back which
                // row to remove.
                startActivityForResult(new Intent(context, WorksDetailActivity.class).putExtra("worksId", "" + bean.getWorksId()).putExtra("position", position), 200);
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // currentCount is the paging cursor held by the view model; a refresh passes 0 to
                // load from the start.
                viewModel.loadCollectList(viewModel.getTargetId(), viewModel.currentCount, "2");
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                viewModel.loadCollectList(viewModel.getTargetId(), 0, "2");
            }
        });
        ((Fragment4)getParentFragment().getParentFragment()).binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // The header height is read again from the grandparent Fragment4 on every offset
                // change, so the full-collapse check follows the current header size.
                if(verticalOffset==0)//0表示展开状态
                {
                    binding.refreshLayout.setEnableLoadMore(false);
                }else if(verticalOffset==(-((Fragment4)getParentFragment().getParentFragment()).binding.headerLayout.getHeight()))//完全折叠状态
                {
                    // Load-more is enabled only when the offset equals minus the header height. Every
                    // other offset sets it to false.
                    binding.refreshLayout.setEnableLoadMore(true);
                } else {
                    binding.refreshLayout.setEnableLoadMore(false);
                }

            }
        });
    }

    /**
     * Backing list for the adapter and the player callbacks; the collectList observer replaces it
     * wholesale, so positions index whichever list was posted last.
     */
    List<MyCollectlistBean.CollectListBean> items = new ArrayList<>();

    @Override
    protected void initData() {
        player = AmrPlayer.getInstance();
        // The fragment has its own player and is its listener, so it gets the onProgress and
        // onComplete callbacks.
        player.setPlayListener(this);
        adapter = new CommonAdapter<MyCollectlistBean.CollectListBean>(context, R.layout.item_myworks, items) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                MyCollectlistBean.CollectListBean bean = items.get(position);
                ImageView ivHead = holder.getView(R.id.iv_head);
                GlideImageLoader.loadCircleUrlWithError(context, bean.getAvatar(), ivHead, R.drawable.bg_circle_cccccc);
                holder.setText(R.id.tv_content, bean.getTopicTitle());
                holder.setText(R.id.tv_name, bean.getNickName());
                holder.setText(R.id.tv_time, DateUtil.formatRelativeTime(bean.getCollectTime()));
                TextView tvCategory = holder.getView(R.id.tv_categoryName);
                tvCategory.setText("#" + bean.getCategoryLabel());
                tvCategory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The category fields of the bound bean are passed as extras, with the
                        // category id turned into a string by concatenation.
                        launchActivity(new Intent(context, TopicCategoryActivity.class).putExtra("labelZh", bean.getCategoryLabel()).putExtra("labelEn", bean.getCategoryLabelEn()).putExtra("image", bean.getCategoryLabelImage()).putExtra("categoryId", "" + bean.getCategoryId()));
                    }
                });
                CircleProgressBar bar = holder.getView(R.id.circleProgressBar);
                // The clip length is scaled by 1000 for the bar, e.g. 12 gives max 12000; a length
                // of 0 leaves whatever max the bar already had.
                if(bean.getWorksVoiceLen() != 0) {
                    bar.setMax(bean.getWorksVoiceLen() * 1000);
                }
                // Restores this item's saved progress, so a recycled row does not show the
                // previous item's value.
                bar.setProgress(bean.getProgress());
                ImageView playView = holder.getView(R.id.iv_play);
                if(playView == playingView && position != playingPosition) {
                    // The playing row's view now shows another item, so that playback is stopped
                    // and the icon goes back to the play state.
                    stopPlayback(playingView);
                }
                playView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dispatches on the play state: "0" starts fresh, "1" pauses, "2" resumes.
                        String tag = (String) playView.getTag();
                        if(tag.equals("0")) {
                            // One clip plays at a time, so any previously tracked button is
                            // stopped before the new start.
                            if(playingView != null) {
                                stopPlayback(playingView);
                            }
                            playingPosition = position;
                            // A full bar restarts at 0; otherwise playback resumes from the saved
                            // progress. With max 12000, progress 12000 starts at 0 and progress
                            // 5000 starts at 5000.
                            startPlayback(playView, bar, bean.getWorksVoiceUrl(), bar.getProgress() == bar.getMax() ? 0 : bar.getProgress(), position);
                        } else if(tag.equals("1")) {
                            pausePlayback(playView);
                        } else if(tag.equals("2")) {
                            resumePlayback(playView);
                        }
                        // Recorded after every state change, so the player callbacks and
                        // pauseIfPlaying act on the row clicked last.
                        playingView = playView;
                        progressBar = bar;
                    }
                });

            }
        };
        // Both gestures start disabled; refresh is not re-enabled in this class, while load-more
        // follows the app bar offset.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initLayout() {
        // Each post replaces items with the posted list instead of merging, so paging has to
        // deliver the full accumulated list.
        viewModel.collectList.observe(this, new Observer<List<MyCollectlistBean.CollectListBean>>() {
            @Override
            public void onChanged(List<MyCollectlistBean.CollectListBean> collectListBeans) {
                items = collectListBeans;
                adapter.setData(items);
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A true value ends both the refresh and the load-more indicators; false does
                // nothing.
                if(aBoolean) {
                    finishRefreshing();
                }
            }
        });
        // App-wide flag from the application's view model; true reloads the list from offset 0
        // after a collect change elsewhere.
        MyApplication.getViewModel().collectChanged.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean) {
                    viewModel.loadCollectList(viewModel.getTargetId(), 0, "2");
                }
            }
        });
    }

    @Override
    protected Class<WorksCollectViewModel> getViewModelClass() {
        return WorksCollectViewModel.class;
    }
    private void finishRefreshing() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }
    @Override
    protected void initViews() {
        // The target id is the logged-in user's id, stored before the first load that reads it
        // back.
        viewModel.setTargetId("" + MyApplication.getInstance().getLoginBean().getUserId());
        viewModel.loadCollectList(viewModel.getTargetId(), 0, "2");
    }

    /**
     * The UI update is posted to the main thread through the hosting activity, which must be an
     * ErshuBaseActivity. Progress beyond the bar's max is clamped, e.g. 12350 against max 12000
     * stores 12000 in both the bar and the item.
     */
    @Override
    public void onProgress(int position, long progress) {
        ((ErshuBaseActivity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(progress > progressBar.getMax()) {
                    progressBar.setProgress(progressBar.getMax());
                    items.get(position).setProgress(progressBar.getMax());
                } else {
                    progressBar.setProgress((int)progress);
                    items.get(position).setProgress((int)progress);
                }
            }
        });
    }
}
