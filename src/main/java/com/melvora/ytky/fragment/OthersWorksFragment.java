/*
 * Shows a list of works by another user, each row able to play that work's voice clip. The view
 * model loads pages into worksList, and its observer replaces items and redraws the adapter. A
 * global refreshWorks flag reloads from offset 0. A result from the detail screen removes one row
 * and shifts playingPosition so it keeps naming the same work. One AmrPlayer reports progress and
 * completion to this fragment, which writes them into the bar and bean at playingPosition. A null
 * playingView means nothing is playing, and each button's tag holds its state: "0" stopped, "1"
 * playing, "2" paused.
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
import com.melvora.ytky.activity.OthersMainPageActivity;
import com.melvora.ytky.activity.TopicCategoryActivity;
import com.melvora.ytky.activity.WorksDetailActivity;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.bean.MyWorkslistBean;
import com.melvora.ytky.databinding.FragmentMyworksBinding;
import com.melvora.ytky.fragment.viewModel.MyWorksViewModel;
import com.app.util.DateUtil;
import com.app.util.AmrPlayer;
import com.app.util.GlideImageLoader;
import com.app.util.DebugLog;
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

public class OthersWorksFragment extends ErshuBaseFragment<MyWorksViewModel> implements AmrPlayer.PlayListener {
    FragmentMyworksBinding binding;
    private CommonAdapter adapter;
    /**
     * Row data shared by the adapter, the click handlers and the player callbacks. The worksList
     * observer replaces this reference and passes it to adapter.setData.
     */
    List<MyWorkslistBean.WorksListBean> items = new ArrayList<>();
    AmrPlayer player;
    /**
     * playingView is set on each play click and cleared when its row is removed or its view is
     * rebound elsewhere. progressBar is the bar of the same row.
     */
    ImageView playingView;
    CircleProgressBar progressBar;
    /**
     * Adapter index of the playing work, or -1 when none. onActivityResult keeps it in step with
     * removals.
     */
    int playingPosition = -1;
    /**
     * Whose works are listed. It is set only by the one-argument constructor and passed to the
     * view model in initViews.
     */
    private String ownerId;

    public OthersWorksFragment() {
    }

    public OthersWorksFragment(String ownerId) {
        this.ownerId = ownerId;
    }

    @SuppressLint("NewApi")
    private void pauseVoice(ImageView imageView) {
        DebugLog.logMessage("pause");
        imageView.setTag("2");
        imageView.setBackground(getResources().getDrawable(R.drawable.ic_voice_play));
        progressBar.setVisibility(View.GONE);
        player.pause();
    }

    @SuppressLint("NewApi")
    private void restartVoice(ImageView imageView) {
        DebugLog.logMessage("restart");
        imageView.setBackground(getResources().getDrawable(R.drawable.ic_voice_pause2));
        progressBar.setVisibility(View.VISIBLE);
        imageView.setTag("1");
        player.resume();
    }

    @SuppressLint("NewApi")
    private void startVoice(ImageView imageView, CircleProgressBar progressBar, String url, long offset, int position) {
        imageView.setTag("1");
        imageView.setBackground(getResources().getDrawable(R.drawable.ic_voice_pause2));
        progressBar.setVisibility(View.VISIBLE);
        player.startPlayback(url, offset, position);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 200 comes from the item click in initData. A 201 result removes the row at the
        // returned position, which defaults to 0 when the extra is missing.
        if (requestCode == 200 && resultCode == 201) {
            int position = data.getIntExtra("position", 0);
            // Removing the playing row stops and forgets it. Removing a row above it shifts it up
            // one, e.g. playing 5 and removing 2 leaves 4. Removing a row below it changes
            // nothing.
            if (position == playingPosition) {
                if (playingView != null && !"0".equals(playingView.getTag())) {
                    stopVoice(playingView);
                }
                playingView = null;
                playingPosition = -1;
            } else if (position < playingPosition) {
                playingPosition--;
            }
            items.remove(position);
            adapter.setData(items);
            adapter.notifyDataSetChanged();
        }
    }

    private void finishLoading() {
        // Ends both the refresh and the load-more animations, whichever one is running.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @SuppressLint("NewApi")
    private void stopVoice(ImageView imageView) {
        // Resets the button to "0" and releases the player, so the next start goes through
        // startVoice rather than resume.
        DebugLog.logMessage("stop");
        imageView.setBackground(getResources().getDrawable(R.drawable.ic_voice_play));
        progressBar.setVisibility(View.GONE);
        imageView.setTag("0");
        player.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Clears the listener so player callbacks stop reaching this fragment once it is
            // destroyed.
            player.setListener(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    public void pausePlayback() {
        // Pauses only a playing button ("1"); paused and stopped clips are left alone.
        if (playingView != null && playingView.getTag().equals("1")) {
            pauseVoice(playingView);
        }
    }

    @Override
    public void onComplete(int position) {
        // Fills the bar and the bean at playingPosition, so a later start on this row sees
        // progress equal to max and begins at offset 0.
        stopVoice(playingView);
        progressBar.setProgress(progressBar.getMax());
        items.get(playingPosition).setProgress(progressBar.getMax());
    }

    @Override
    protected View createRootView() {
        binding = FragmentMyworksBinding.inflate(getLayoutInflater());
        loadHelpView = new LoadHelpView(binding.recycler);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // adapter is created in initViews, so this must run after it.
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                MyWorkslistBean.WorksListBean bean = items.get(position);
                // Opens the detail screen with request 200 and the row index that onActivityResult
                // later removes.
                startActivityForResult(new Intent(context, WorksDetailActivity.class)
                    .putExtra("worksId", bean.getWorksId() + "")
                    .putExtra("position", position), 200);
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                viewModel.loadWorks(viewModel.getTargetId(), 0);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Fetches the next page, with the view model's currentCount as the offset.
                viewModel.loadWorks(viewModel.getTargetId(), viewModel.currentCount);
            }
        });

        //添加偏移量监听
        ((OthersMainPageActivity) getActivity()).binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The host must be an OthersMainPageActivity. Load-more is on only at the fully
                // collapsed offset, minus the toolbar layout height, e.g. -600 for a 600-pixel
                // toolbar. It is off at 0 (expanded) and at every offset in between.
                if (i == 0) {
                    //展开状态
                    binding.refreshLayout.setEnableLoadMore(false);
                } else if (i == -((OthersMainPageActivity) getActivity()).binding.toolbarLayout.getHeight()) {
                    //折叠状态
                    binding.refreshLayout.setEnableLoadMore(true);
                } else {
                    //中间状态
                    binding.refreshLayout.setEnableLoadMore(false);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        // Passes the owner id to the view model before any load reads it through getTargetId.
        viewModel.setTargetId(ownerId);
        // The fragment has its own player and registers itself as its listener.
        player = AmrPlayer.getInstance();
        player.setListener(this);
        adapter = new CommonAdapter<MyWorkslistBean.WorksListBean>(context, R.layout.item_myworks, items) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                final MyWorkslistBean.WorksListBean bean = items.get(position);
                ImageView imageView = holder.getView(R.id.iv_head);
                GlideImageLoader.loadCircleUrlWithError(context, bean.getAvatar(), imageView, R.drawable.bg_circle_cccccc);
                holder.setText(R.id.tv_content, bean.getTopicTitle());
                holder.setText(R.id.tv_name, bean.getNickName());
                holder.setText(R.id.tv_time, DateUtil.formatRelativeTime(bean.getWorksPublishTime()));
                TextView categoryTv = holder.getView(R.id.tv_categoryName);
                categoryTv.setText("#" + bean.getCategoryLabel());
                categoryTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        launchActivity(new Intent(context, TopicCategoryActivity.class)
                            .putExtra("labelZh", bean.getCategoryLabel())
                            .putExtra("labelEn", bean.getCategoryLabelEn())
                            .putExtra("image",bean.getCategoryLabelImage())
                            .putExtra("categoryId",bean.getCategoryId()+""));
                    }
                });
                CircleProgressBar progressBar = holder.getView(R.id.circleProgressBar);
                if (bean.getWorksVoiceLen() != 0) {
                    // Voice length times 1000 sets the bar's maximum, e.g. 45 gives 45000. A zero
                    // length keeps the max a recycled view had from an earlier row.
                    progressBar.setMax(bean.getWorksVoiceLen() * 1000);
                }

                // Shows the progress saved in the bean, which the player callbacks keep current.
                progressBar.setProgress(bean.getProgress());
                ImageView playIv = holder.getView(R.id.iv_play);
                // A recycled view still held as playingView but now bound to another row is
                // stopped and dropped. onProgress returns while playingView is null, so the old
                // clip stops writing into this view's bar.
                if (playIv == playingView && position != playingPosition) {
                    if (!"0".equals(playIv.getTag())) {
                        stopVoice(playIv);
                    }
                    playingView = null;
                }
                // Every row other than the playing one shows the stopped state with its bar
                // hidden.
                if (playIv != playingView) {
                    playIv.setTag("0");
                    playIv.setBackground(getResources().getDrawable(R.drawable.ic_voice_play));
                    progressBar.setVisibility(View.GONE);
                }
                playIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String tag = (String) playIv.getTag();
                        // The tag drives a three-way switch: "0" starts, "1" pauses and "2"
                        // resumes.
                        if (tag.equals("0")) {
                            if (playingView != null) {
                                //停掉正在播放的音频
                                stopVoice(playingView);
                            }
                            playingPosition = position;
                            // Resumes from the saved progress unless the clip had finished. With
                            // max 45000, progress 20000 starts at 20000, while 45000 starts at 0.
                            startVoice(playIv, progressBar, bean.getWorksVoiceUrl(), progressBar.getProgress() == progressBar.getMax() ? 0 : progressBar.getProgress(), position);
                        } else if (tag.equals("1")) {
                            pauseVoice(playIv);
                        } else if (tag.equals("2")) {
                            restartVoice(playIv);
                        }
                        // Assigned after the switch so the stopVoice call above could still hide
                        // the previous row's bar through the field. From here on, pause, resume
                        // and callbacks act on this row.
                        playingView = playIv;
                        OthersWorksFragment.this.progressBar = progressBar;
                    }
                });
            }
        };
        binding.refreshLayout.setEnableRefresh(false);//刷新禁用
        // Load-more starts enabled, but each app bar offset callback from initData then sets it to
        // match the header state.
        binding.refreshLayout.setEnableLoadMore(true);//加载是否启用
        binding.recycler.setItemAnimator(new SlideInDownAnimator());
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(adapter);
    }

    @Override
    protected void initLayout() {
        viewModel.worksList.observe(this, new Observer<List<MyWorkslistBean.WorksListBean>>() {
            @Override
            public void onChanged(List<MyWorkslistBean.WorksListBean> k) {
                // Assigning the new list to items keeps the adapter, the click handlers and the
                // player callbacks on one list.
                items = k;
                adapter.setData(items);
                adapter.notifyDataSetChanged();
            }
        });

        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A true loading value ends the refresh and load-more animations; false is
                // ignored.
                if (aBoolean) {
                    finishLoading();
                }
            }
        });

        // A true global refreshWorks reloads the works from offset 0.
        MyApplication.getViewModel().refreshWorks.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    viewModel.loadWorks(viewModel.getTargetId(), 0);
                }
            }
        });
    }

    @Override
    protected Class<MyWorksViewModel> getViewModelClass() {
        return MyWorksViewModel.class;
    }

    @Override
    public void onProgress(final int position, final long progress) {
        ((ErshuBaseActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Views are changed on the UI thread through the host activity. A null playingView
                // means the playing row was removed or its view rebound, so the update is dropped.
                if (playingView == null) {
                    return;
                }
                // Clamps to the bar's maximum, e.g. 45300 against max 45000 stores 45000. The row
                // written is playingPosition, which follows removals, not the callback's position
                // argument.
                if (progress > progressBar.getMax()) {
                    progressBar.setProgress(progressBar.getMax());
                    items.get(playingPosition).setProgress(progressBar.getMax());
                } else {
                    progressBar.setProgress((int) progress);
                    items.get(playingPosition).setProgress((int) progress);
                }

            }
        });

    }

    @Override
    protected void initEvents() {
        // Loads the first page from offset 0; rows arrive through the worksList observer set in
        // initLayout.
        viewModel.loadWorks(viewModel.getTargetId(), 0);
    }
}
