/*
 * Runs the exercise screen for one topic: a header with the topic's English and Chinese titles and
 * collect, translate and play buttons, over a two-page ViewPager whose first page is a
 * TopicExerciseFragment and whose second is an OthersTopicWorksFragment. The topic id arrives as
 * the "topicId" extra, loadContent asks TopicExercisViewModel for the topic, and bindListeners
 * stores the result in topic, which the header buttons and the collect observer then read.
 * Changing pages pauses playback or recording on the page being left, and back navigation asks for
 * confirmation while the first page holds recordings. Collect results go out through
 * MyApplication's topicCollectLiveData.
 */
package com.melvora.ytky.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.viewModel.TopicExercisViewModel;
import com.melvora.ytky.adapter.TopicExercise_vp_Adapter;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.QiniuTokenBean;
import com.melvora.ytky.bean.TopicCollectBean;
import com.melvora.ytky.bean.TopicSiftBean;
import com.melvora.ytky.databinding.ActivityTopicExerciseBinding;
import com.melvora.ytky.dialog.BaseTipDialog;
import com.melvora.ytky.fragment.OthersTopicWorksFragment;
import com.melvora.ytky.fragment.TopicExerciseFragment;
import com.app.util.ActivityStack;
import com.app.util.AmrPlayer;
import com.app.util.AnimationUtils;
import com.app.util.DensityUtil2;
import com.app.util.FileUtil;
import com.app.util.PackageUtils;
import com.app.util.PrefsUtil;
import com.melvora.ytky.wxapi.WXEntryActivity;
import com.umeng.socialize.UMShareAPI;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.ext.titles.CustomerPageTitleView;

import com.amqr.loadhelplib.LoadHelpView;

public class TopicExerciseActivity extends ErshuBaseActivity<TopicExercisViewModel> implements View.OnClickListener {

    ActivityTopicExerciseBinding binding;
    TopicExercise_vp_Adapter pagerAdapter;
    /**
     * Two tab labels; their count sets the number of tabs, and they are also handed to the pager
     * adapter.
     */
    protected static final String[] tabTitles = new String[]{" 我自己来", " 听听别人"};
    /**
     * Null until topicSift first emits; onClick and the topicCollect observer dereference it, so
     * they depend on that first result.
     */
    public TopicSiftBean topic;
    /**
     * Plays the topic's title audio from the header play button; onDestroy releases it.
     */
    AmrPlayer player;

    @Override
    protected Class<TopicExercisViewModel> getViewModelClass() {
        return TopicExercisViewModel.class;
    }

    /**
     * Builds a tab strip with one fixed-width title per tab and a rounded line indicator, then
     * ties the strip to the pager.
     */
    private void initTabs() {

        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {

                // Each tab gets half of the screen width left after 180dp. On a 1080 px screen at
                // density 3, 180dp is 540 px, which leaves 540 px and a tab width of 270 px.
                int screenWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay().getWidth();
                //获取总的tab 宽度
                int tabRealWidth = screenWidth - DensityUtil2.dp2px(context, 180);

                //获取单个宽度
                int tabWidth = tabRealWidth / 2;

                CustomerPageTitleView titleView = new CustomerPageTitleView(context);
                titleView.setText(tabTitles[position]);
                titleView.setTextSize(16);
                titleView.setNormalColor(Color.parseColor("#A7A7A7"));
                titleView.setSelectedColor(Color.parseColor("#000000"));
                titleView.setPointVisibility(4);
                titleView.setViewWith(tabWidth);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects its page; ViewPagerHelper then moves the
                        // indicator.
                        binding.viewPager.setCurrentItem(position);

                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is as wide as the title's content, 4dp high with 5dp corners, offset
                // 3dp, in main_color.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(DensityUtil2.dp2px(context, 4));
                indicator.setRoundRadius(DensityUtil2.dp2px(context, 5));
                indicator.setColors(getResources().getColor(R.color.main_color));
                indicator.setYOffset(DensityUtil2.dp2px(context, 3));
                return indicator;
            }

        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Swipes and tab taps stay in step after this; the pager already has its adapter from
        // initData.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

    }

    @Override
    protected void initData() {
        // getInstance builds this screen its own player. It is released in onDestroy.
        player = AmrPlayer.getInstance();//创建播放实例

        //设置topicId
        viewModel.setTopicId(getIntent().getStringExtra("topicId"));

        //初始化viewpager适配器
        pagerAdapter = new TopicExercise_vp_Adapter(getSupportFragmentManager(), viewModel.getTopicId(), tabTitles);
        // topicId is read first because the pager adapter is built with it.
        binding.viewPager.setAdapter(pagerAdapter);
        initTabs();
    }

    @Override
    protected void bindListeners() {
        // Each emission replaces topic and repaints the titles and the collect icon; the Chinese
        // title is made visible whatever the translate tag holds.
        viewModel.topicSift.observe(this, new Observer<TopicSiftBean>() {
            @SuppressLint("NewApi")
            @Override
            public void onChanged(TopicSiftBean topic1) {

                topic = topic1;
                binding.tvTitle.setText(topic.getTitleEn());
                binding.tvTitleZn.setText(topic.getTitleZh());
                binding.tvTitleZn.setVisibility(View.VISIBLE);
                if (topic.isIsCollect()) {
                    binding.ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_click));
                } else
                    binding.ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_normal));

            }
        });

        viewModel.topicCollect.observe(this, new Observer<TopicCollectBean>() {
            @SuppressLint("NewApi")
            @Override
            public void onChanged(TopicCollectBean topicCollectBean) {

                // Null (a failure or an empty body) carries no status, so nothing is shared.
                if (topicCollectBean == null) {
                    return;
                }
                // The id comes from the stored topic and the status from the server result; the
                // bean goes to the same app-wide topicCollectLiveData that TopicCategoryActivity
                // posts to.
                TopicSiftBean topic1 = new TopicSiftBean();
                topic1.setId(topic.getId());
                topic1.setIsCollect(topicCollectBean.isStatus());

                MyApplication.getViewModel().topicCollectLiveData.postValue(topic1);
            }
        });

        viewModel.qiniuToken.observe(this, new Observer<QiniuTokenBean>() {
            @Override
            public void onChanged(QiniuTokenBean qiniuTokenBean) {
                // Token and domain are saved in preferences, and the stored domain always ends in
                // an added "/".
                PrefsUtil.putString(context, "qiniuToken", qiniuTokenBean.getToken());
                PrefsUtil.putString(context, "qiniuDomain", qiniuTokenBean.getDomain() + "/");
            }
        });

    }

    @Override
    public boolean handleBack() {
        // Page 0 is cast to TopicExerciseFragment; while it reports recordings, leaving waits for
        // the dialog's exit button and cancel only closes the dialog. True is returned on both
        // paths.
        TopicExerciseFragment fragment = (TopicExerciseFragment) pagerAdapter.fragments.get(0);
        if (fragment.hasRecordings()) {
            final BaseTipDialog dialog = new BaseTipDialog(context);
            dialog.showWithButtons("当前正在录制作品，确定退出吗？", "取消", "退出", new BaseTipDialog.TipCallback() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void cancel() {
                    dialog.dismiss();

                }
            });

        } else
            finish();
        return true;
    }

    @Override
    public boolean handleBackClick() {
        // Same check and dialog as handleBack, for the back-click path.
        TopicExerciseFragment fragment = (TopicExerciseFragment) pagerAdapter.fragments.get(0);
        if (fragment.hasRecordings()) {
            final BaseTipDialog dialog = new BaseTipDialog(context);
            dialog.showWithButtons("当前正在录制作品，确定退出吗？", "取消", "退出", new BaseTipDialog.TipCallback() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void cancel() {
                    dialog.dismiss();

                }
            });

        } else
            finish();
        return true;
    }

    /**
     * 处理分享回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so that share results reach the Umeng SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {

        if (view == binding.ivCollect) {
            // The flag and the icon flip locally before the request; the topicCollect observer
            // later broadcasts the server status.
            if (topic.isIsCollect()) {
                topic.setIsCollect(false);
                binding.ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_normal));
            } else {
                topic.setIsCollect(true);
                binding.ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_click));
            }
            AnimationUtils.bounceScale(binding.ivCollect, true);
            viewModel.collectTopic(topic.getId() + "");
        } else if (view == binding.ivTranslate) {
            // As in the category rows, the tag toggles between "0" (Chinese title hidden) and "1";
            // the layout must give ivTranslate a String tag.
            if (binding.ivTranslate.getTag().equals("0")) {
                binding.ivTranslate.setImageDrawable(getResources().getDrawable(R.drawable.ic_translate_click));
                binding.tvTitleZn.setVisibility(View.VISIBLE);
                binding.ivTranslate.setTag("1");
            } else {
                binding.ivTranslate.setImageDrawable(getResources().getDrawable(R.drawable.ic_translate_normal));
                binding.tvTitleZn.setVisibility(View.GONE);
                binding.ivTranslate.setTag("0");
            }
        } else if (view == binding.ivTitlePlay) {
            // The icon stays lit until onComplete restores it; the listener is replaced on each
            // tap.
            binding.ivTitlePlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_click));
            AnimationUtils.bounceScale(binding.ivTitlePlay, true);
            player.setPlayListener(new AmrPlayer.PlayListener() {
                @Override
                public void onProgress(int sec, long currentms) {

                }

                @Override
                public void onComplete(int errorcode) {
                    binding.ivTitlePlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_normal));
                }
            });
            player.startPlayback(topic.getVoiceUrl(), 0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player!=null)
        player.release();
        // After the player is released, the app's /data/data/<package name>/ path is passed to
        // FileUtil.clearDirectory.
        FileUtil.clearDirectory("/data/data/" + PackageUtils.getPackageName() + "/");
    }

    @Override
    protected View createContentView() {
        binding = ActivityTopicExerciseBinding.inflate(getLayoutInflater());
        // loadHelpView wraps llParent.
        loadHelpView = new LoadHelpView(binding.llParent);
        return binding.getRoot();
    }

    @Override
    protected void loadContent() {
        // Posts a null loading state, where the category screen posts a PageState, and then
        // requests the topic.
        viewModel.loadingState.postValue(null);
        viewModel.loadTopicSift(viewModel.getTopicId());
    }

    @Override
    protected void setupListeners() {
        // All three header buttons are routed to this activity's onClick.
        binding.ivCollect.setOnClickListener(this);
        binding.ivTranslate.setOnClickListener(this);
        binding.ivTitlePlay.setOnClickListener(this);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 切换viewpager时，暂停另一个fragment正在进行的播放或录音
                if (position == 0) {
                    // Page 1 is cast to OthersTopicWorksFragment and page 0 to
                    // TopicExerciseFragment, so the casts depend on the adapter's order; null
                    // entries are skipped.
                    OthersTopicWorksFragment fragment = (OthersTopicWorksFragment) pagerAdapter.fragments.get(1);
                    if (fragment != null) {
                        fragment.pauseCurrentVoice();
                    }
                } else {
                    TopicExerciseFragment fragment1 = (TopicExerciseFragment) pagerAdapter.fragments.get(0);
                    if (fragment1 != null) {
                        fragment1.pauseIfPlaying();

                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public boolean shouldInterceptKeyUp() {
        // Returns true while a WXEntryActivity is on the ActivityStack, false otherwise.
        if (ActivityStack.hasActivity(WXEntryActivity.class))
            return true;
        else
            return false;
    }
}
