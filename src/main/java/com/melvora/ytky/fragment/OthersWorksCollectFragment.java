/*
 * Shows the works another user has collected as a list, with each row able to play that work's
 * voice clip. The view model loads pages into collectList, and its observer replaces items and
 * redraws the adapter. A global collectChanged flag reloads the list, and a result from the detail
 * screen removes a row. Playback runs through one AmrPlayer with this fragment as its listener.
 * playingView, progressBar and playingPosition mark the row in use, and each play button's tag
 * holds its state: "0" stopped, "1" playing, "2" paused.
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
import com.melvora.ytky.bean.MyCollectlistBean;
import com.melvora.ytky.databinding.FragmentWorksCollectBinding;
import com.melvora.ytky.fragment.viewModel.WorksCollectViewModel;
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

public class OthersWorksCollectFragment extends ErshuBaseFragment<WorksCollectViewModel> implements AmrPlayer.PlayListener {
    FragmentWorksCollectBinding binding;
    private CommonAdapter adapter;
    /**
     * Row data read by the adapter, the click handlers and the player callbacks. The collectList
     * observer replaces this reference, so each replacement is also passed to adapter.setData.
     */
    List<MyCollectlistBean.CollectListBean> items = new ArrayList<>();
    AmrPlayer player;
    /**
     * The play button, progress bar and adapter position of the row last clicked. playingPosition
     * stays -1 until the first click.
     */
    ImageView playingView;
    CircleProgressBar progressBar;
    int playingPosition=-1;
    /**
     * Whose collections are listed. It is set only by the one-argument constructor, so the
     * no-argument constructor leaves it null.
     */
    String ownerId;

    public OthersWorksCollectFragment() {
    }

    public OthersWorksCollectFragment(String ownerId) {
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
        // position returned with it, and a missing extra defaults to 0, the first row.
        if (requestCode == 200 && resultCode == 201) {
            int position = data.getIntExtra("position", 0);
            // Stops playback when the playing row is the removed one or comes after it, because
            // removal shifts those rows up one index. For example, removing 2 while 5 plays stops
            // it, but removing 5 while 2 plays does not.
            if (playingView != null && !"0".equals(playingView.getTag()) && playingPosition >= position) {
                stopVoice(playingView);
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
        DebugLog.logMessage("stop");
        imageView.setBackground(getResources().getDrawable(R.drawable.ic_voice_play));
        progressBar.setVisibility(View.GONE);
        imageView.setTag("0");
        player.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the fragment pauses a playing clip and leaves a paused or stopped one as it is.
        pausePlayback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Clears the listener so later player callbacks no longer reach this fragment after it
            // is destroyed.
            player.setListener(null);
        }
    }

    public void pausePlayback() {
        // Only a playing button ("1") is paused. The tag is read without a null check, which works
        // because row binding tags every play button before it can become playingView.
        if (playingView != null && playingView.getTag().equals("1")) {
            pauseVoice(playingView);
        }
    }

    @Override
    public void onComplete(int position) {
        // Fills the bar and stores the maximum in the bean. That way the next start on this row
        // sees progress equal to max and begins at offset 0.
        stopVoice(playingView);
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
    protected void initData() {
        // adapter is created in initViews, so this must run after it.
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                MyCollectlistBean.CollectListBean bean = items.get(position);
                // Opens the detail screen with request 200 and the row's position, which
                // onActivityResult uses to find the row to drop.
                startActivityForResult(new Intent(context, WorksDetailActivity.class)
                    .putExtra("worksId", bean.getWorksId() + "")
                    .putExtra("position", position), 200);
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                viewModel.loadCollectList(viewModel.getTargetId(), 0,"2");
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Asks for the next page, using the view model's currentCount as the offset. It
                // passes the same "2" argument as every other load here.
                viewModel.loadCollectList(viewModel.getTargetId(), viewModel.currentCount, "2");
            }
        });

        //添加偏移量监听
        ((OthersMainPageActivity) getActivity()).binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The host must be an OthersMainPageActivity. The offset is 0 when its app bar is
                // fully expanded and minus the toolbar layout height when fully collapsed, e.g.
                // -600 for a 600-pixel toolbar. Only that collapsed value enables load-more.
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
        // Hands the owner id to the view model before any load; the loads and listeners read it
        // back through getTargetId.
        viewModel.setTargetId(ownerId);
        // The fragment has its own player and registers itself as its listener.
        player = AmrPlayer.getInstance();
        player.setListener(this);
        adapter = new CommonAdapter<MyCollectlistBean.CollectListBean>(context, R.layout.item_myworks, items) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                final MyCollectlistBean.CollectListBean bean = items.get(position);
                ImageView imageView = holder.getView(R.id.iv_head);
                GlideImageLoader.loadCircleUrlWithError(context, bean.getAvatar(), imageView, R.drawable.bg_circle_cccccc);
                holder.setText(R.id.tv_content, bean.getTopicTitle());
                holder.setText(R.id.tv_name, bean.getNickName());
                holder.setText(R.id.tv_time, DateUtil.formatRelativeTime(bean.getCollectTime()));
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
                    // Voice length times 1000 gives the bar's maximum, e.g. 30 gives 30000, in the
                    // units onProgress compares against. A zero length leaves the max set by
                    // whichever row last used this recycled view.
                    progressBar.setMax(bean.getWorksVoiceLen() * 1000);
                }

                // Restores the saved progress from the bean, which onProgress and onComplete keep
                // current.
                progressBar.setProgress(bean.getProgress());
                ImageView playIv = holder.getView(R.id.iv_play);
                // The button is reset to "0" unless this view is both the playing view and bound
                // to playingPosition. If it was the playing view and not yet stopped, its clip is
                // stopped first because the view now shows another row.
                if (playIv != playingView || position != playingPosition) {
                    if (playIv == playingView && !"0".equals(playIv.getTag())) {
                        stopVoice(playIv);
                    }
                    playIv.setTag("0");
                    playIv.setBackground(getResources().getDrawable(R.drawable.ic_voice_play));
                }
                playIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag drives a three-way switch: "0" starts, "1" pauses and "2"
                        // resumes.
                        String tag = (String) playIv.getTag();
                        if (tag.equals("0")) {
                            if (playingView != null) {
                                //停掉正在播放的音频
                                stopVoice(playingView);
                            }
                            playingPosition = position;
                            // Starts from the saved progress unless the clip had finished. With
                            // max 30000, a progress of 12000 resumes at 12000, while 30000
                            // restarts at 0.
                            startVoice(playIv, progressBar, bean.getWorksVoiceUrl(), progressBar.getProgress() == progressBar.getMax() ? 0 : progressBar.getProgress(), position);
                        } else if (tag.equals("1")) {
                            pauseVoice(playIv);
                        } else if (tag.equals("2")) {
                            restartVoice(playIv);
                        }
                        // These are assigned after the switch, so the stopVoice call above could
                        // still hide the old row's bar through the field. From here on, pause,
                        // resume and the player callbacks act on this row.
                        playingView = playIv;
                        OthersWorksCollectFragment.this.progressBar = progressBar;
                    }
                });
            }
        };
        // Load-more starts disabled and is then switched by the app bar listener added in
        // initData.
        binding.refreshLayout.setEnableRefresh(false);//刷新禁用
        binding.refreshLayout.setEnableLoadMore(false);//加载是否启用
        binding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initLayout() {
        viewModel.collectList.observe(this, new Observer<List<MyCollectlistBean.CollectListBean>>() {
            @Override
            public void onChanged(List<MyCollectlistBean.CollectListBean> k) {
                // Assigning the new list to items keeps the adapter, the click handlers and the
                // player callbacks working on the same list.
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

        // Observed with this fragment as lifecycle owner, so the reload only happens while the
        // fragment is active.
        MyApplication.getViewModel().collectChanged.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A true global collectChanged reloads the list from offset 0.
                if (aBoolean) {
                    viewModel.loadCollectList(viewModel.getTargetId(), 0, "2");
                }
            }
        });
    }

    @Override
    protected Class<WorksCollectViewModel> getViewModelClass() {
        return WorksCollectViewModel.class;
    }

    @Override
    public void onProgress(final int position, final long progress) {
        ((ErshuBaseActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Changes views on the UI thread through the host activity, which must be an
                // ErshuBaseActivity. Progress is clamped to the bar's maximum, e.g. 30250 against
                // max 30000 stores 30000. The row updated is the position the callback receives.
                if (progress > progressBar.getMax()) {
                    progressBar.setProgress(progressBar.getMax());
                    items.get(position).setProgress(progressBar.getMax());
                } else {
                    progressBar.setProgress((int) progress);
                    items.get(position).setProgress((int) progress);
                }

            }
        });

    }

    @Override
    protected void initEvents() {
        // Loads the first page from offset 0; the rows arrive through the collectList observer set
        // in initLayout.
        viewModel.loadCollectList(viewModel.getTargetId(), 0, "2");
    }
}
