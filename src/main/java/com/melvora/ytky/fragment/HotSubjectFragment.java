/*
 * Lists hot topics from the view model in a pull-to-refresh list where each row can be collected,
 * can show or hide its Chinese title, and can play its audio. Refresh asks for page 1 and
 * load-more for the page after viewModel.page. The topicList, refreshing and loading observers
 * then replace the rows, switch load-more on or off and end the indicators. A collect tap flips
 * the icon at once, keeps the bean in pendingCollects by position and sends the request. The
 * topicCollect result sets the bean's state and posts it to an application-wide LiveData, which
 * this fragment also observes to update the row with the same id. playingTopic and playingIcon
 * mark the row whose audio was started last; onPause resets that icon, clears playingTopic and
 * releases the shared player.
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
import com.melvora.ytky.bean.HotTopicListBean;
import com.melvora.ytky.bean.TopicCollectBean;
import com.melvora.ytky.bean.TopicSiftBean;
import com.melvora.ytky.databinding.FragmentHotSubjectBinding;
import com.melvora.ytky.fragment.viewModel.HotSubjectViewModel;
import com.app.util.AmrPlayer;
import com.app.util.AnimationUtils;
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

public class HotSubjectFragment extends ErshuBaseFragment<HotSubjectViewModel> {

    /**
     * Comes from AmrPlayer.getInstance, so every screen using that accessor shares this player and
     * its single play listener.
     */
    AmrPlayer audioPlayer;

    List<HotTopicListBean.RecordsBean> topics = new ArrayList<>();
    FragmentHotSubjectBinding binding;

    private CommonAdapter adapter;
    /**
     * playingIcon is the play button of the row whose audio was started last; collectIcon is the
     * collect button tapped last.
     */
    ImageView playingIcon, collectIcon;

    /**
     * Compared by reference in convert, so only the exact bean object that was tapped shows the
     * playing icon; after a reload with new bean objects, no row matches.
     */
    private HotTopicListBean.RecordsBean playingTopic;

    /**
     * Keyed by the adapter position at tap time and matched against the position the collect
     * result reports; a second tap at the same position overwrites the entry, and entries are not
     * removed here.
     */
    private final Map<Integer, HotTopicListBean.RecordsBean> pendingCollects = new HashMap<>();

    private void stopRefreshAndLoad() {

        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initData() {

        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                // Opens the exercise screen for the tapped topic, passing its id as a string
                // extra.
                HotTopicListBean.RecordsBean topic = topics.get(position);
                launchActivity(new Intent(context, TopicExerciseActivity.class).putExtra("topicId", topic.getId() + ""));

            }
        });

        // Both callbacks only start a request; the loading observer ends the indicators when the
        // view model reports.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Asks for the page after viewModel.page. onRefresh always restarts from page 1.
                viewModel.loadTopics(viewModel.page + 1);
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                viewModel.loadTopics(1);
            }
        });

        // Forwards every scroll-state change to the parent, which this code requires to be a
        // Fragment2 or the cast fails.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ((Fragment2) getParentFragment()).onPageStateChanged(newState);
            }
        });
    }

    @Override
    protected void initViews() {

        // Reuses the shared player rather than creating one, so the listener set on a play tap
        // replaces any listener set elsewhere.
        audioPlayer = AmrPlayer.getInstance();

        // Rows read from the topics field, which the observer keeps equal to the list passed to
        // setData.
        adapter = new CommonAdapter<HotTopicListBean.RecordsBean>(context, R.layout.item_subject, topics) {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void convert(BaseViewHolder holder, final int position) {

                final HotTopicListBean.RecordsBean topic = topics.get(position);

                LinearLayout ll_top = holder.getView(R.id.ll_top);
                LinearLayout ll_content = holder.getView(R.id.ll_content);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_content.getLayoutParams();

                if (position == 0 && topic.getTopping() > 0) {
                    ll_top.setVisibility(View.GONE);
                    layoutParams.topMargin = 0;
                } else {
                    ll_top.setVisibility(View.GONE);
                    layoutParams.topMargin = 0;
                }

                // The params object was changed in place, and setting it back applies the change;
                // every row ends with ll_top hidden and no top margin.
                ll_content.setLayoutParams(layoutParams);



                ImageView iv_thumb_down = holder.getView(R.id.iv_icon_fire);
                TextView tv_num = holder.getView(R.id.tv_fire_num);


                holder.setText(R.id.tv_title, topic.getTitleEn());

                TextView tv_categoryName = holder.getView(R.id.tv_categoryName);
                // Prefixes the category name with '#'; tapping it opens that category with its
                // names, image and id as extras.
                tv_categoryName.setText("#" + topic.getCategoryName());
                tv_categoryName.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        launchActivity(new Intent(context, TopicCategoryActivity.class)
                                .putExtra("labelZh", topic.getCategoryName())
                                .putExtra("labelEn", topic.getCategoryNameEn())
                                .putExtra("image", topic.getCategoryImage())
                                .putExtra("categoryId", topic.getCategoryId() + ""));

                    }
                });

                holder.setText(R.id.tv_fire_num, topic.getWorksCount() + "");




                TextView tv_title_zn = holder.getView(R.id.tv_title_zn);
                tv_title_zn.setText(topic.getTitleZh());

                ImageView iv_collect = holder.getView(R.id.iv_collect);
                ImageView iv_translate = holder.getView(R.id.iv_translate);
                ImageView iv_play = holder.getView(R.id.iv_play);


                // On each bind the icon follows the bean's stored state, so a rebind after the
                // server result shows the confirmed value.
                if (topic.isIsCollect()) {
                    iv_collect.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_click));
                } else {
                    iv_collect.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_normal));
                }

                iv_collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips only the icon, as an optimistic preview; the bean keeps its old
                        // state, which is what collectTopic receives, until the result observer
                        // changes it.
                        collectIcon = iv_collect;
                        if (topic.isIsCollect()) {
                            iv_collect.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_normal));
                        } else {
                            iv_collect.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_click));
                        }

                        AnimationUtils.bounceScale(collectIcon, true);
                        // Records this bean so the result for this position updates it even if the
                        // rows are reloaded meanwhile.
                        pendingCollects.put(position, topic);
                        viewModel.collectTopic(topic.getId()+"", topic.isIsCollect(), position);
                    }
                });

                // Each bind resets the row to show the Chinese title, with tag "1" meaning shown
                // and "0" hidden, so a hidden title reappears when the row is rebound.
                iv_translate.setImageDrawable(getResources().getDrawable(R.drawable.ic_translate_click));
                tv_title_zn.setVisibility(View.VISIBLE);
                iv_translate.setTag("1");

                iv_translate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The tag set just above is the only toggle state, so each tap alternates
                        // between showing and hiding the Chinese title.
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


                // A recycled row bound to the playing bean takes over playingIcon, so onComplete
                // resets the view that now shows that topic.
                if (topic == playingTopic) {
                    iv_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_click));
                    playingIcon = iv_play;
                } else {
                    iv_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_normal));
                }

                iv_play.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onClick(View v) {
                        // Resets the previous row's icon first, so at most one row shows the
                        // playing icon after a tap.
                        if (playingIcon != null) {
                            playingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_normal));
                        }

                        iv_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_click));

                        AnimationUtils.bounceScale(iv_play, true);

                        playingIcon = iv_play;
                        playingTopic = topic;
                        // Set again on every tap, replacing the earlier listener, so only the last
                        // started playback's completion clears the state.
                        audioPlayer.setPlayListener(new AmrPlayer.PlayListener() {
                            @Override
                            public void onProgress(int progress, long spendTime) {

                            }

                            @Override
                            public void onComplete(int result) {
                                playingTopic = null;
                                if (playingIcon != null) {
                                    playingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_normal));
                                }
                            }
                        });
                        // Starts the topic's voice URL on the shared player right after the icon
                        // and listener are updated.
                        audioPlayer.startPlayback(topic.getVoiceUrl(), 0L, 0);
                    }
                });
            }
        };


        binding.refreshLayout.setEnableRefresh(true);
        //停止加载更多
        binding.refreshLayout.setEnableLoadMore(false);
        //动画效果
        binding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);

        // Auto load-more takes effect only once the refreshing observer has enabled load-more.
        binding.refreshLayout.setEnableAutoLoadMore(true);


    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs only if a play tap has happened; playingIcon is not cleared, so later pauses
        // release the player again.
        if (playingIcon != null && audioPlayer != null) {
            playingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_normal));
            playingTopic = null;
            audioPlayer.release();
        }
    }


    public HotSubjectFragment() {
    }

    @Override
    protected View createRootView() {
        binding = FragmentHotSubjectBinding.inflate(getLayoutInflater());
        //为列表添加预加载无网络，空页面
        loadHelpView = new LoadHelpView(binding.refreshLayout);
        return binding.getRoot();
    }

    @Override
    protected Class<HotSubjectViewModel> getViewModelClass() {
        return HotSubjectViewModel.class;
    }

    @Override
    protected void initLayout() {


        viewModel.topicList.observe(this, new Observer<List<HotTopicListBean.RecordsBean>>() {
            @Override
            public void onChanged(List<HotTopicListBean.RecordsBean> subjectItems) {


                // A null emission leaves the current rows and adapter data unchanged.
                if (subjectItems != null) {
                    topics = subjectItems;
                    adapter.setData(topics);
                    adapter.notifyDataSetChanged();
                }
            }
        });


        viewModel.refreshing.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refreshing) {
                // Load-more is set off in initViews, and each refreshing emission overrides that value.
                binding.refreshLayout.setEnableLoadMore(refreshing);
            }
        });

        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // Any emission, true or false, finishes both indicators.
                stopRefreshAndLoad();
            }
        });

        viewModel.topicCollect.observe(this, new Observer<TopicCollectBean>() {
            @Override
            public void onChanged(TopicCollectBean topicCollect) {


                if (topicCollect != null) {

                    // The bean recorded at tap time for this position receives the
                    // confirmed state.
                    HotTopicListBean.RecordsBean collected = pendingCollects.get(topicCollect.getPosition());
                    // A result whose position has no pending bean is dropped without updating the
                    // list or the shared LiveData.
                    if (collected == null) return;
                    // Takes the server's status rather than the icon's optimistic flip, and
                    // notifyDataSetChanged rebinds the icon to match.
                    collected.setIsCollect(topicCollect.isStatus());

                    adapter.notifyDataSetChanged();

                    TopicSiftBean userTopicBean = new TopicSiftBean();
                    userTopicBean.setId(collected.getId());
                    userTopicBean.setIsCollect(topicCollect.isStatus());

                    // This fragment observes the same LiveData below, so its own post comes back
                    // and sets the same status on the matching row again.
                    MyApplication.getViewModel().topicCollectLiveData.postValue(userTopicBean);
                }
            }
        });

        MyApplication.getViewModel().topicCollectLiveData.observe(this, new Observer<TopicSiftBean>() {
            @Override
            public void onChanged(TopicSiftBean topicSiftBean) {

                // Ignores null values and skips work when there is no list.
                if (topicSiftBean == null || topics == null) return;

                // Stops at the first bean whose id matches, so only one row is updated per
                // emission.
                for (int i = 0; i < topics.size(); i++) {
                    HotTopicListBean.RecordsBean bean = topics.get(i);
                    if (bean.getId() == topicSiftBean.getId()) {
                        bean.setIsCollect(topicSiftBean.isIsCollect());
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
    }


}
