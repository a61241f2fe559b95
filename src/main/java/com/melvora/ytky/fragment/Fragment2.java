/*
 * Runs a topic-browsing screen: a tab strip drives a pager of three sub-pages, while a search box
 * swaps the pager for a list of matching topics that can be collected, translated and played
 * aloud. User actions call the view model (searchTopics, collectTopic, loadDeskStatus,
 * loadMsgTypes), and the LiveData observers registered in initLayout apply the replies to the
 * list, the clock-in icon and the unread badge. The topics list is shared by the row binder, the
 * item-click listener and the result observer. pendingCollects links each collect request to its
 * reply. playingTopic and playingVoiceView are shared by every row's play button and the player
 * callback. initViews must create the adapter before initData attaches its click listener.
 */
package com.melvora.ytky.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.DeskCompleteActivity;
import com.melvora.ytky.activity.DeskDetailActivity;
import com.melvora.ytky.activity.DeskRuleActivity;
import com.melvora.ytky.activity.MsgNotificationActivity;
import com.melvora.ytky.activity.StartClockInActivity;
import com.melvora.ytky.activity.TopicCategoryActivity;
import com.melvora.ytky.activity.TopicExerciseActivity;
import com.melvora.ytky.adapter.Subject_vp_Adapter;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.bean.DeskStatusBean;
import com.melvora.ytky.bean.MsgTypeBean;
import com.melvora.ytky.bean.TopicCollectBean;
import com.melvora.ytky.bean.TopicSiftBean;
import com.melvora.ytky.databinding.Fragment2Binding;
import com.melvora.ytky.fragment.viewModel.Fragment2ViewModel;
import com.app.util.ToastUtils;
import com.app.util.DeviceUtils;
import com.app.util.AmrPlayer;
import com.app.util.AnimationUtils;
import com.app.util.KeyboardUtils2;
import com.app.util.DensityUtil2;
import com.app.util.DebugLog;
import com.app.util.StringUtil;
import com.melvora.ytky.view.xrecyclerview.adapter.CommonAdapter;
import com.melvora.ytky.view.xrecyclerview.anims.animators.SlideInDownAnimator;
import com.melvora.ytky.view.xrecyclerview.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.ext.titles.CustomerPageTitleView;

import com.amqr.loadhelplib.LoadHelpView;

public class Fragment2 extends ErshuBaseFragment<Fragment2ViewModel> implements View.OnClickListener {
    /**
     * The array length sets both the tab count and the page count passed to Subject_vp_Adapter, so
     * title index and page index match one to one; the leading space is part of the shown text.
     */
    protected static final String[] titles = new String[]{" 精选", " 热度", " 分类"};
    Subject_vp_Adapter pagerAdapter;
    private CommonAdapter adapter;
    Fragment2Binding binding;
    /**
     * Replaced wholesale when search results arrive; the adapter is given the same list at that
     * moment, so row binding and click lookup index the same data.
     */
    List<TopicSiftBean> topics = new ArrayList<>();
    // Topics whose collect request is in flight, keyed by the position sent with the request.
    private final Map<Integer, TopicSiftBean> pendingCollects = new HashMap<>();
    /**
     * Icon of the row currently drawn as playing; reset when another row starts or playback
     * completes, and reassigned during binding because row views are recycled.
     */
    ImageView playingVoiceView;
    /**
     * One shared player instance, so starting a new clip from any row goes through the same object
     * and the same single listener.
     */
    AmrPlayer player;
    /**
     * Icon of the collect button tapped most recently, used as the target of the bounce animation.
     */
    ImageView lastCollectView;
    /**
     * Topic being played, compared by reference during binding to decide which row shows the
     * active sound icon; cleared when playback completes.
     */
    TopicSiftBean playingTopic;

    /**
     * Builds the tab strip with one title per entry in titles and binds it to the pager, so
     * swiping and tapping keep both in step.
     */
    private void initTabs() {
        binding.magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return Fragment2.titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                // Each title gets one sixth of the display width, e.g. a 1080-pixel-wide display
                // gives 180 pixels per title.
                int with = display.getWidth() / 6;
                CustomerPageTitleView titleView = new CustomerPageTitleView(context);
                titleView.setText(Fragment2.titles[index]);
                titleView.setTextSize(16);
                titleView.setNormalColor(Color.parseColor("#A7A7A7"));
                titleView.setSelectedColor(Color.parseColor("#000000"));
                titleView.setPointVisibility(View.INVISIBLE);
                titleView.setViewWith(with);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping any tab leaves search results for the pager, even if search text
                        // is still in the box.
                        binding.recycler.setVisibility(View.GONE);
                        binding.pager.setVisibility(View.VISIBLE);
                        binding.pager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line tracks the title text width; height 4 dp, corner radius 5 dp, raised 3
                // dp from the bottom edge, drawn in the main theme color.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(DensityUtil2.dp2px(context, 4.0F));
                indicator.setRoundRadius(DensityUtil2.dp2px(context, 5.0F));
                indicator.setColors(getResources().getColor(R.color.main_color));
                indicator.setYOffset(DensityUtil2.dp2px(context, 3.0F));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Links indicator and pager so page scrolls move the line and change the selected title
        // color.
        ViewPagerHelper.bind(binding.magicIndicator, binding.pager);
    }

    // 将状态栏占位view的高度设为状态栏高度
    private void adjustPagerHeight() {
        // The cast requires the placeholder's parent to be a LinearLayout; any other parent type
        // throws ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.viewStatusHeight.getLayoutParams();
        params.height = DeviceUtils.getStatusBarHeight(context);
        binding.viewStatusHeight.setLayoutParams(params);//这样写可使用request_layout刷新view
    }

    /**
     * State 1 slides the clock-in button 56 dp to the right over 200 ms and state 0 slides it back
     * over 400 ms; any other state leaves it where it is. Each animator starts from the current
     * translation, so a reversal mid-slide continues from wherever the button is.
     */
    @SuppressLint("NewApi")
    public void onPageStateChanged(int state) {
        DebugLog.logMessage("newState:" + state);
        if (state == 1) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(binding.rlClockin, "translationX", (float) DensityUtil2.dp2px(context, 56.0F));
            anim.setDuration(200);
            anim.start();
        } else if (state == 0) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(binding.rlClockin, "translationX", (float) 0);
            anim.setDuration(400);
            anim.start();
        }
    }

    @Override
    protected View createRootView() {
        binding = Fragment2Binding.inflate(getLayoutInflater());
        // The loading helper wraps the result list, so its loading states are shown over the
        // recycler rather than the pager.
        loadHelpView = new LoadHelpView(binding.recycler);
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity. The clock-in tap asks for status with true, which the
        // deskStatus observer relies on to decide whether to open a page.
        if (view == binding.rlClockin) {
            viewModel.loadDeskStatus(true);
        } else if (view == binding.tvPoint) {
            // The badge and the message icon both open the same notification screen.
            launchActivity(new Intent(context, MsgNotificationActivity.class));
        } else if (view == binding.ivMsg) {
            launchActivity(new Intent(context, MsgNotificationActivity.class));
        } else if (view == binding.ivClear) {
            // Clearing the text fires both text watchers below, which hide this button and bring
            // the pager back.
            binding.etSearch.setText("");
            // 强制隐藏Android输入法窗口
            KeyboardUtils2.hideKeyboard(context, binding.etSearch);
        }
    }

    @Override
    protected void initData() {
        binding.rlClockin.setOnClickListener(this);
        binding.ivMsg.setOnClickListener(this);
        binding.tvPoint.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
        // Shows the clear button only while the box holds at least one character.
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length() > 0) {
                    binding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to default handling. A blank query shows a toast and is consumed
                // without a request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keywords = binding.etSearch.getText().toString();
                    if (StringUtil.isBlank(keywords)) {
                        ToastUtils.showCustomToast("请输入搜索内容");
                        return true;
                    }
                    viewModel.loadingState.postValue(null);
                    // Results come back through the topicSiftList observer, which is what swaps
                    // the pager for the list.
                    viewModel.searchTopics(keywords);
                    // 强制隐藏Android输入法窗口
                    KeyboardUtils2.hideKeyboard(context, binding.etSearch);
                    return true;
                }
                return false;
            }
        });
        // Swaps the search bar background between focused and unfocused styles.
        binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @SuppressLint("NewApi")
            public void onFocusChange(View view, boolean hasFocus) {
                DebugLog.logMessage("hasFocus:" + hasFocus);
                if (hasFocus) {
                    binding.llSearch.setBackground(getResources().getDrawable(R.drawable.edit_bg_radius24));
                } else {
                    binding.llSearch.setBackground(getResources().getDrawable(R.drawable.btn_f7f8f9_radius24));
                }
            }
        });
        // Blank text switches back to the pager; non-blank text does not show the list, which only
        // appears when results arrive.
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (StringUtil.isBlank(binding.etSearch.getText().toString())) {
                    binding.recycler.setVisibility(View.GONE);
                    binding.pager.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Requires adapter to be set already, which happens in initViews. The position indexes
        // topics, the list most recently delivered by the search observer.
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // 跳转到题目练习页面
                final TopicSiftBean item = topics.get(position);
                launchActivity(new Intent(context, TopicExerciseActivity.class).putExtra("topicId", "" + item.getId()));
            }
        });
    }

    @Override
    protected void initViews() {
        adjustPagerHeight();
        // ViewPager初始化
        pagerAdapter = new Subject_vp_Adapter(getChildFragmentManager(), titles);
        binding.pager.setAdapter(pagerAdapter);
        initTabs();
        player = AmrPlayer.getInstance();
        // Every binding resets all per-row state because rows are recycled; a view can keep
        // nothing from a previous topic except what is set again here.
        adapter = new CommonAdapter<TopicSiftBean>(context, R.layout.item_subject, topics) {
            @Override
            @SuppressLint("UseCompatLoadingForDrawables")
            @RequiresApi(api = 16)
            public void convert(final BaseViewHolder holder, final int position) {
                final TopicSiftBean bean = topics.get(position);
                // 题目为第一条且置顶才显示ll_top
                final LinearLayout topLayout = holder.getView(R.id.ll_top);
                final LinearLayout contentLayout = holder.getView(R.id.ll_content);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
                // The pinned banner shows only for the first row of a topic with topping above
                // zero and while the pager is on page 0; e.g. topping 1 at position 0 with the
                // pager on page 2 hides it and sets the margin to 0.
                if (position == 0 && bean.getTopping() > 0) {
                    if (binding.pager.getCurrentItem() == 0) {
                        topLayout.setVisibility(View.VISIBLE);
                        // 为ll_top留出ll_content的上边距
                        params.topMargin = DensityUtil2.dp2px(context, 42.0F);
                    } else {
                        topLayout.setVisibility(View.GONE);
                        params.topMargin = 0;
                    }
                } else {
                    topLayout.setVisibility(View.GONE);
                    params.topMargin = 0;
                }
                // Setting the params back applies the margin change to the view.
                contentLayout.setLayoutParams(params);
                // 隐藏火焰数
                final ImageView fireIcon = holder.getView(R.id.iv_icon_fire);
                final TextView fireNum = holder.getView(R.id.tv_fire_num);
                // INVISIBLE keeps the space of the fire icon and count, so row layout does not
                // shift.
                fireIcon.setVisibility(View.INVISIBLE);
                fireNum.setVisibility(View.INVISIBLE);
                // 标题
                final TextView titleView = holder.getView(R.id.tv_title);
                titleView.setText(bean.getTitleEn());
                // 所属分类
                final TextView categoryView = holder.getView(R.id.tv_categoryName);
                // The category name is shown with a leading "#", e.g. "Travel" becomes "#Travel".
                categoryView.setText("#" + bean.getCategoryName());
                categoryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The category id is sent as a String by joining it to an empty string.
                        launchActivity(new Intent(context, TopicCategoryActivity.class)
                                .putExtra("labelZh", bean.getCategoryName())
                                .putExtra("labelEn", bean.getCategoryNameEn())
                                .putExtra("image", bean.getCategoryImage())
                                .putExtra("categoryId", "" + bean.getCategoryId()));
                    }
                });
                // 中文题目
                final TextView titleZhView = holder.getView(R.id.tv_title_zn);
                titleZhView.setText(bean.getTitleZh());
                // 收藏
                final ImageView collectIcon = holder.getView(R.id.iv_collect);
                // 翻译
                final ImageView translateIcon = holder.getView(R.id.iv_translate);
                // 声音播放
                final ImageView playIcon = holder.getView(R.id.iv_play);
                // The collect icon reflects the bean's flag at bind time.
                if (bean.isIsCollect()) {
                    collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_click));
                } else {
                    collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_normal));
                }
                collectIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lastCollectView = collectIcon;
                        // The icon flips at once, before the reply; the bean's flag is changed
                        // only by the topicCollect observer. Without a reply the bean keeps its
                        // old flag, and the next rebind draws the old state again.
                        if (bean.isIsCollect()) {
                            collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_normal));
                        } else {
                            collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_click));
                        }
                        AnimationUtils.bounceScale(lastCollectView, true);
                        // Keyed by row position, so a second collect tap on the same position
                        // before the first reply replaces the earlier entry.
                        pendingCollects.put(position, bean);
                        viewModel.collectTopic("" + bean.getId(), position);
                    }
                });
                // The translation is shown on every bind; its toggled state lives only in the view
                // tag, so recycling resets it to visible.
                translateIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_translate_click));
                titleZhView.setVisibility(View.VISIBLE);
                translateIcon.setTag("1");
                translateIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tag "0" means the Chinese title is hidden and "1" means it is shown.
                        if (translateIcon.getTag().equals("0")) {
                            translateIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_translate_click));
                            titleZhView.setVisibility(View.VISIBLE);
                            translateIcon.setTag("1");
                        } else {
                            translateIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_translate_normal));
                            titleZhView.setVisibility(View.GONE);
                            translateIcon.setTag("0");
                        }
                    }
                });
                // Compared by reference, so only the exact object that started playback marks this
                // row as playing.
                if (bean == playingTopic) {
                    playIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_click));
                    playingVoiceView = playIcon;
                } else {
                    playIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_normal));
                }
                playIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onClick(View v) {
                        // The previous icon is reset first so at most one icon appears active.
                        if (playingVoiceView != null) {
                            playingVoiceView.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_normal));
                        }
                        playIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_click));
                        AnimationUtils.bounceScale(playIcon, true);
                        playingVoiceView = playIcon;
                        playingTopic = bean;
                        // Each click replaces the listener of this fragment's player.
                        // onComplete resets whichever icon is current when playback ends, not
                        // necessarily this one.
                        player.setListener(new AmrPlayer.PlayListener() {
                            @Override
                            public void onProgress(int progress, long time) {
                            }

                            @Override
                            public void onComplete(int state) {
                                playingTopic = null;
                                if (playingVoiceView != null) {
                                    playingVoiceView.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_normal));
                                }
                            }
                        });
                        player.startPlayback(bean.getVoiceUrl(), 0L, 0);
                    }
                });
            }
        };
        binding.recycler.setItemAnimator(new SlideInDownAnimator());//设置item进入的动画效果
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is set after the item animator and layout manager are in place.
        binding.recycler.setAdapter(adapter);
    }

    /**
     * Reloads unread counts each time the fragment resumes; the msgTypeList observer redraws the
     * badge.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadMsgTypes();
    }

    @Override
    protected void initLayout() {
        // This observer only logs. The message observer at the end of initLayout does the reloading.
        MyApplication.getViewModel().messageData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String loginEvent) {
                DebugLog.logMessage("fragment2_liveDataListener:" + loginEvent);
            }
        });
        viewModel.topicSiftList.observe(this, new Observer<List<TopicSiftBean>>() {
            @Override
            public void onChanged(List<TopicSiftBean> topicList) {
                // A null list keeps the previous rows, but the list still replaces the pager.
                if (topicList != null) {
                    topics = topicList;
                    adapter.setData(topics);
                    adapter.notifyDataSetChanged();
                }
                binding.recycler.setVisibility(View.VISIBLE);
                binding.pager.setVisibility(View.GONE);
            }
        });
        viewModel.topicCollect.observe(this, new Observer<TopicCollectBean>() {
            @Override
            public void onChanged(TopicCollectBean event) {
                // The position echoed by the reply selects the topic that was tapped; a null event
                // or an unknown position is ignored.
                TopicSiftBean collected = event != null ? pendingCollects.get(event.getPosition()) : null;
                if (collected != null) {
                    // The position only keys the topic that was tapped, so a newer list since the
                    // click is left as it is.
                    collected.setIsCollect(event.isStatus());
                    adapter.notifyDataSetChanged();
                    // A bean carrying only the id and the new flag is posted on the
                    // application-wide view model so other screens can update their own copy.
                    TopicSiftBean target = new TopicSiftBean();
                    target.setId(collected.getId());
                    target.setIsCollect(event.isStatus());
                    MyApplication.getViewModel().topicCollectLiveData.postValue(target);
                }
            }
        });
        viewModel.deskStatus.observe(this, new Observer<DeskStatusBean>() {
            @Override
            public void onChanged(DeskStatusBean bean) {
                // The red dot is hidden first and shown again only for status 5 with unread
                // messages; a status outside 0 to 8 keeps the previous icon.
                binding.ivPoint.setVisibility(View.GONE);
                if (bean.getStatus() == 0) {
                    binding.ivClockin.setBackgroundResource(R.drawable.ic_clockin);
                } else if (bean.getStatus() == 1) {
                    binding.ivClockin.setBackgroundResource(R.drawable.ic_clockin_matching);
                } else if (bean.getStatus() == 2) {
                    binding.ivClockin.setBackgroundResource(R.drawable.ic_clockin);
                } else if (bean.getStatus() == 3) {
                    binding.ivClockin.setBackgroundResource(R.drawable.ic_clockin_success);
                } else if (bean.getStatus() == 4) {
                    binding.ivClockin.setBackgroundResource(R.drawable.ic_clockin_fail);
                } else if (bean.getStatus() == 5) {
                    binding.ivClockin.setBackgroundResource(R.drawable.ic_clockin_ing);
                    if (bean.getUnReadMsgCount() > 0) {
                        binding.ivPoint.setVisibility(View.VISIBLE);
                    }
                } else if (bean.getStatus() == 6) {
                    binding.ivClockin.setBackgroundResource(R.drawable.ic_clockin_complete2);
                } else if (bean.getStatus() == 7) {
                    binding.ivClockin.setBackgroundResource(R.drawable.ic_clockin_clocked);
                } else if (bean.getStatus() == 8) {
                    binding.ivClockin.setBackgroundResource(R.drawable.ic_clockin);
                }
                // Status 0, 2 and 4 open the rules page, 1 the start page, 3, 5, 7 and 8 the
                // detail page, and 6 the completion page.
                if (bean.isClick()) {// 由点击触发时跳转对应页面
                    if (bean.getStatus() == 0) {
                        launchActivity(new Intent(context, DeskRuleActivity.class));
                    } else if (bean.getStatus() == 1) {
                        launchActivity(new Intent(context, StartClockInActivity.class));
                    } else if (bean.getStatus() == 2) {
                        launchActivity(new Intent(context, DeskRuleActivity.class));
                    } else if (bean.getStatus() == 3) {
                        launchActivity(new Intent(context, DeskDetailActivity.class));
                    } else if (bean.getStatus() == 4) {
                        launchActivity(new Intent(context, DeskRuleActivity.class));
                    } else if (bean.getStatus() == 5) {
                        launchActivity(new Intent(context, DeskDetailActivity.class));
                    } else if (bean.getStatus() == 6) {
                        launchActivity(new Intent(context, DeskCompleteActivity.class));
                    } else if (bean.getStatus() == 7) {
                        launchActivity(new Intent(context, DeskDetailActivity.class));
                    } else if (bean.getStatus() == 8) {
                        launchActivity(new Intent(context, DeskDetailActivity.class));
                    }
                }
            }
        });
        viewModel.msgTypeList.observe(this, new Observer<List<MsgTypeBean>>() {
            @Override
            public void onChanged(List<MsgTypeBean> list) {
                // Sums unread counts over all message types, e.g. 2 and 3 give a badge of "5"; a
                // null or empty list gives 0, which hides the badge.
                int count = 0;
                if (list != null && list.size() > 0) {
                    for (MsgTypeBean item : list) {
                        count += item.getUnReadCount();
                    }
                }
                if (count > 0) {
                    binding.tvPoint.setVisibility(View.VISIBLE);
                    binding.tvPoint.setText("" + count);
                } else {
                    binding.tvPoint.setVisibility(View.GONE);
                }
            }
        });
        // After a push message, both the unread badge and the clock-in icon are refreshed, without
        // opening any page.
        MyApplication.getViewModel().messageData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // loadDeskStatus is called with false, unlike the clock-in tap.
                viewModel.loadMsgTypes();
                viewModel.loadDeskStatus(false);
            }
        });
    }

    @Override
    protected Class<Fragment2ViewModel> getViewModelClass() {
        return Fragment2ViewModel.class;
    }
}
