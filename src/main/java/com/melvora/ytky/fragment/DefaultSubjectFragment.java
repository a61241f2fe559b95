/*
 * Shows a refreshable list of featured topics and lets the user open a topic or its category, play
 * a topic's audio, toggle its Chinese title, mark it as collected, or submit a topic of their own
 * through a bottom popup. Each user action calls the view model, and the observers registered in
 * initLayout apply the results back to the shared topics list and the adapter. Collect results are
 * also posted to an app-wide LiveData, which this fragment observes too, so that a topic's
 * collected state is matched by id across screens. A single AmrPlayer and one remembered play icon
 * make sure only one item shows the playing state at a time.
 */
package com.melvora.ytky.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.TopicCategoryActivity;
import com.melvora.ytky.activity.TopicExerciseActivity;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.bean.TopicCollectBean;
import com.melvora.ytky.bean.TopicSiftBean;
import com.melvora.ytky.databinding.FragmentDefaultSubjectBinding;
import com.melvora.ytky.fragment.viewModel.DefaultSubjectViewModel;
import com.melvora.ytky.popup.CustomEditTextBottomPopup;
import com.app.util.AmrPlayer;
import com.app.util.AnimationUtils;
import com.app.util.DensityUtil2;
import com.app.util.StringUtil;
import com.app.util.ToastUtils;
import com.melvora.ytky.view.MyClassicsHeader;
import com.melvora.ytky.view.xrecyclerview.adapter.CommonAdapter;
import com.melvora.ytky.view.xrecyclerview.anims.animators.SlideInDownAnimator;
import com.melvora.ytky.view.xrecyclerview.holder.BaseViewHolder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import com.amqr.loadhelplib.LoadHelpView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class DefaultSubjectFragment extends ErshuBaseFragment<DefaultSubjectViewModel> implements View.OnClickListener {
    FragmentDefaultSubjectBinding binding;
    private CommonAdapter adapter;
    /**
     * Shared by every row's play button; listeners are swapped on it at each tap, so only the
     * latest tap gets completion callbacks.
     */
    AmrPlayer voicePlayer;
    /**
     * The play icon most recently set to the playing image; it is reset when another row starts
     * playing, when playback completes and in onPause.
     */
    ImageView lastSoundView;
    /**
     * Set to the tapped collect icon just before the bounce animation runs on it.
     */
    ImageView collectView;
    CustomEditTextBottomPopup commentPopup;
    BasePopupView commentDialog;

    /**
     * Backs the adapter and the item click lookup; the topic list observer replaces this
     * reference, not its contents.
     */
    List<TopicSiftBean> topics = new ArrayList<>();
    // Topics whose collect request is in flight, keyed by the position sent with the request.
    private final Map<Integer, TopicSiftBean> pendingCollects = new HashMap<>();

    /**
     * Stops both header and footer indicators; load more is disabled in initViews, so the second
     * call only guards against a stuck footer.
     */
    private void finishRefreshing() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }


    /**
     * The LoadHelpView wraps the refresh layout, so its loading and empty states cover the list
     * area.
     */
    @Override
    protected View createRootView() {
        binding = FragmentDefaultSubjectBinding.inflate(getLayoutInflater());
        loadHelpView = new LoadHelpView(binding.refreshLayout);
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {
    }

    /**
     * Only the publish button is routed here; each tap builds a new popup, and the new dialog
     * replaces the previous one in commentDialog.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.tvPublishSubject) {// 添加话题
            commentPopup = new CustomEditTextBottomPopup(getContext(), new CustomEditTextBottomPopup.TextConfirmListener() {
                @Override
                public void onConfirm(String editText) {
                    // Blank input keeps the popup open and shows a toast asking for content, so no
                    // empty submission reaches the view model.
                    if (!StringUtil.isBlank(editText)) {
                        viewModel.submitFeedback(editText);
                    } else {
                        ToastUtils.showCustomToast("请输入你要贡献的内容");
                    }
                }
            });// 创建弹窗
            // The dialog is destroyed on dismiss and the keyboard opens at once; commentDialog is
            // kept so the submit result observer can close it.
            commentDialog = new XPopup.Builder(getContext()).autoOpenSoftInput(true).isDestroyOnDismiss(true)
                    .asCustom(commentPopup).show();

        }
    }

    /**
     * Stops audio when the fragment leaves the foreground and puts the highlighted icon back to
     * its idle image; nothing is released if no row has been played yet.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (lastSoundView != null && voicePlayer != null) {
            lastSoundView.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_normal));
            voicePlayer.release();
        }
    }

    /**
     * Dereferences the adapter, so it relies on initViews having already created it.
     */
    @SuppressLint("NewApi")
    @Override
    protected void initData() {
        binding.tvPublishSubject.setOnClickListener(this);
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reads from the current topics reference, which the list observer may have
                // swapped for a newer list since binding.
                TopicSiftBean topicSiftBean = topics.get(position);
                launchActivity(new Intent(context, TopicExerciseActivity.class)
                        .putExtra("topicId", "" + topicSiftBean.getId()));
            }
        });
        // Only pull to refresh does anything here; onLoadMore is empty because load more is
        // switched off in initViews.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The result arrives through topicSiftList, whose observer also ends the refresh
                // animation.
                viewModel.loadTopics();
            }
        });
        // Forwards every scroll state change to the parent fragment, which is cast to Fragment2
        // without a check.
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ((Fragment2) getParentFragment()).onPageStateChanged(newState);

            }
        });

    }

    /**
     * Builds the adapter and sets up the list and header; the adapter's row binding reads the
     * topics field at bind time.
     */
    @Override
    protected void initViews() {
        // getInstance builds this fragment its own player.
        voicePlayer = AmrPlayer.getInstance();

        // Rows are recycled, so each visibility, margin, icon and listener is set on every bind
        // rather than only when a value changes.
        adapter = new CommonAdapter<TopicSiftBean>(context, R.layout.item_subject, topics) {
            @SuppressLint("UseCompatLoadingForDrawables")
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                final TopicSiftBean topicSiftBean = topics.get(position);
                LinearLayout ll_top = holder.getView(R.id.ll_top);
                LinearLayout ll_content = holder.getView(R.id.ll_content);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_content.getLayoutParams();
                // Only a pinned first item shows the top banner; its content is pushed down 42 dp
                // to make room. Every other row hides the banner and resets the margin, so a
                // recycled view does not keep the offset.
                if (position == 0 && topicSiftBean.getTopping() > 0) {
                    ll_top.setVisibility(View.VISIBLE);
                    layoutParams.topMargin = DensityUtil2.dpToPx(context, 42f);

                } else {
                    ll_top.setVisibility(View.GONE);
                    layoutParams.topMargin = 0;
                }
                ll_content.setLayoutParams(layoutParams);
                ImageView iv_icon_fire = holder.getView(R.id.iv_icon_fire);
                TextView tv_fire_num = holder.getView(R.id.tv_fire_num);
                // The fire icon and count are hidden but keep their space in the layout.
                iv_icon_fire.setVisibility(View.INVISIBLE);
                tv_fire_num.setVisibility(View.INVISIBLE);
                TextView tv_title = holder.getView(R.id.tv_title);
                tv_title.setText(topicSiftBean.getTitleEn());
                final TextView tv_categoryName = holder.getView(R.id.tv_categoryName);
                tv_categoryName.setText("#" + topicSiftBean.getCategoryName());
                tv_categoryName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        launchActivity(new Intent(context, TopicCategoryActivity.class)
                                .putExtra("labelZh", topicSiftBean.getCategoryName())
                                .putExtra("labelEn", topicSiftBean.getCategoryNameEn())
                                .putExtra("image", topicSiftBean.getCategoryImage())
                                .putExtra("categoryId", topicSiftBean.getCategoryId() + ""));
                    }
                });

                final TextView tv_title_zn = holder.getView(R.id.tv_title_zn);
                tv_title_zn.setText(topicSiftBean.getTitleZh());
                final ImageView iv_collect = holder.getView(R.id.iv_collect);
                final ImageView iv_translate = holder.getView(R.id.iv_translate);
                ImageView iv_play = holder.getView(R.id.iv_play);
                // The icon reflects the stored flag; after a tap the flag is only updated once the
                // collect result comes back.
                if (topicSiftBean.isIsCollect()) {
                    iv_collect.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_click));
                } else {
                    iv_collect.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_normal));
                }
                iv_collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The icon is flipped at once, before the request completes, and the topic
                        // is stored under this position so the result observer can find the bean
                        // that was tapped.
                        collectView = iv_collect;
                        if (topicSiftBean.isIsCollect()) {
                            iv_collect.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_normal));
                        } else {
                            iv_collect.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_click));
                        }
                        AnimationUtils.bounceScale(collectView, true);
                        pendingCollects.put(position, topicSiftBean);
                        viewModel.collectTopic("" + topicSiftBean.getId(), position);
                    }
                });
                // Every bind starts with the Chinese title visible and the tag set to "1"; the tag
                // records the toggle state, so a scrolled-back row loses a hidden title.
                iv_translate.setImageDrawable(getResources().getDrawable(R.drawable.ic_translate_click));
                tv_title_zn.setVisibility(View.VISIBLE);
                iv_translate.setTag("1");
                iv_translate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "0" means hidden: show the title and set the tag to "1"; otherwise hide
                        // it and set the tag to "0".
                        if (iv_translate.getTag().equals("0")) {
                            iv_translate.setImageDrawable(getResources().getDrawable(R.drawable.ic_translate_click));
                            tv_title_zn.setVisibility(View.VISIBLE);
                            iv_translate.setTag("1");
                        } else {
                            iv_translate.setImageDrawable(getResources().getDrawable(R.drawable.ic_translate_normal));
                            tv_title_zn.setVisibility(View.GONE);
                            iv_translate.setTag("0");
                        }

                    }
                });
                iv_play.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onClick(View v) {
                        // Resetting the previous icon first keeps one playing indicator in the
                        // list.
                        if (lastSoundView != null) {
                            lastSoundView.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_normal));
                        }
                        iv_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_click));
                        AnimationUtils.bounceScale(iv_play, true);
                        lastSoundView = iv_play;
                        // The new listener replaces whatever the previous tap installed on the
                        // shared player.
                        voicePlayer.setListener(new AmrPlayer.PlayListener() {
                            @Override
                            public void onProgress(int progress, long total) {

                            }

                            @Override
                            public void onComplete(int result) {
                                // Resets whichever icon is current when playback ends, which may
                                // belong to a row tapped after this listener was set.
                                if (lastSoundView != null) {
                                    lastSoundView.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_normal));
                                }
                            }

                        });
                        voicePlayer.startPlayback(topicSiftBean.getVoiceUrl(), 0L, 0);
                    }
                });

            }

        };
        // Pull to refresh is on and load more is off, so the list is only ever reloaded whole.
        binding.refreshLayout.setEnableRefresh(true);

        binding.refreshLayout.setEnableLoadMore(false);

        binding.recycler.setItemAnimator(new SlideInDownAnimator());
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(adapter);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        // All four header states show the same text about the daily midnight update, and the last
        // refresh time is hidden.
        MyClassicsHeader header = binding.header;
        header.textPulling = "精选话题每日0点更新";
        header.textRelease = "精选话题每日0点更新";
        header.textRefreshing = "精选话题每日0点更新";
        header.textFinish = "精选话题每日0点更新";
        header.setEnableLastTime(false);

    }


    @Override
    protected Class<DefaultSubjectViewModel> getViewModelClass() {
        return DefaultSubjectViewModel.class;
    }


    /**
     * Each observer uses this fragment as lifecycle owner, so updates are delivered only while it
     * is active.
     */
    @Override
    protected void initLayout() {
        viewModel.topicSiftList.observe(this, new Observer<List<TopicSiftBean>>() {
            @Override
            public void onChanged(List<TopicSiftBean> items) {
                // A null list keeps the current rows, but the refresh still ends below.
                if (items != null) {
                    topics = items;
                    adapter.setData(topics);
                    adapter.notifyDataSetChanged();

                }
                // Runs for null results too, so a failed load does not leave the spinner running.
                finishRefreshing();
            }
        });
        // Results without a matching pending entry are ignored, as is a null result.
        viewModel.collectResult.observe(this, new Observer<TopicCollectBean>() {
            @Override
            public void onChanged(TopicCollectBean items) {
                TopicSiftBean collected = items != null ? pendingCollects.get(items.getPosition()) : null;
                if (collected != null) {
                    // The position only keys the topic that was tapped. The current list is
                    // updated by id through the app-wide LiveData below.
                    collected.setIsCollect(items.isStatus());
                    adapter.notifyDataSetChanged();
                    // A fresh bean carrying only id and collected state is posted app-wide, so
                    // other observers are not handed this list's object.
                    TopicSiftBean topicSiftBean = new TopicSiftBean();
                    topicSiftBean.setId(collected.getId());
                    topicSiftBean.setIsCollect(items.isStatus());
                    MyApplication.getViewModel().topicCollectLiveData.postValue(topicSiftBean);
                }
            }
        });
        // Any emission, whatever its value, closes the popup if one has been opened.
        viewModel.submitResult.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object items) {
                if (commentDialog != null) {
                    commentDialog.dismiss();
                }
            }
        });
        // Also receives this fragment's own posts from the collect observer, which set the same
        // value again on the already updated bean.
        MyApplication.getViewModel().topicCollectLiveData.observe(this, new Observer<TopicSiftBean>() {
            @Override
            public void onChanged(TopicSiftBean items) {
                if (items != null && topics != null) {
                    for (int i = 0; i < topics.size(); i++) {
                        TopicSiftBean siftBean = topics.get(i);
                        // Only the first topic with a matching id is updated, and the adapter is
                        // refreshed only when a match is found.
                        if (siftBean.getId() == items.getId()) {
                            siftBean.setIsCollect(items.isIsCollect());
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });

    }

}
