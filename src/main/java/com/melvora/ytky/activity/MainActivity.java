/*
 * Hosts four tab fragments in one container and switches between them by hiding the fragment being
 * left and adding or showing the target. Only the second fragment is created up front, in
 * initData; the others are created on their first tab click, or the fourth when the shared
 * application view model posts tab index 4. Observers on that shared view model bind the push
 * alias, reload user info after a login and cache member fields in preferences. Deep links in the
 * launching or a later intent may open a works detail screen, and back must be pressed twice
 * within two seconds to exit.
 */
package com.melvora.ytky.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.viewModel.MainViewModel;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.UserInfoBean;
import com.melvora.ytky.databinding.ActivityMainBinding;
import com.melvora.ytky.fragment.Fragment1;
import com.melvora.ytky.fragment.Fragment2;
import com.melvora.ytky.fragment.Fragment3;
import com.melvora.ytky.fragment.Fragment4;
import com.melvora.ytky.fragment.viewModel.Fragment2ViewModel;
import com.app.util.ActivityStack;
import com.app.util.LogUtil;
import com.app.util.PrefsUtil;
import com.app.util.ToastUtils;
import com.app.util.UpdateChecker;
import api.ApiEndpoints;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushAliasCallback;

public class MainActivity extends ErshuBaseActivity<MainViewModel> implements View.OnClickListener {
    ActivityMainBinding binding;

    /**
     * Tab indices run 0 to 3, and both start at 1 because initData shows the second fragment
     * without a click. switchFragment rewrites previousTab to the tab it just showed, so the next
     * switch knows which fragment to hide.
     */
    public int previousTab = 1;
    public int currentTab = 1;
    FragmentManager fragmentManager;
    /**
     * Each fragment is created lazily: fragment2 in initData, the others on first selection, and
     * each is then reused.
     */
    Fragment1 fragment1;
    Fragment2 fragment2;
    Fragment3 fragment3;
    Fragment4 fragment4;

    @Override
    protected View createContentView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    protected Class<MainViewModel> getViewModelClass() {
        return MainViewModel.class;
    }

    @Override
    protected void initData() {
        // Stored in the view model so that loadContent can decide whether to run the update check;
        // a missing extra counts as false.
        viewModel.setVersionChecked(getIntent().getBooleanExtra("cheekVersion", false));

        //默认显示Fragment2
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragment2 = new Fragment2();
        fragmentTransaction.add(R.id.fl_Content, fragment2);
        fragmentTransaction.commit();

        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void loadContent() {
        // The update check runs only when the launching intent carried cheekVersion set to true.
        if (viewModel.getVersionChecked()) {
            UpdateChecker updateChecker = new UpdateChecker(context);
            updateChecker.checkUpdate();
        }
    }

    @Override
    protected void setupListeners() {
        binding.llTab1.setOnClickListener(this);
        binding.llTab2.setOnClickListener(this);
        binding.llTab3.setOnClickListener(this);
        binding.llTab4.setOnClickListener(this);
    }

    @Override
    protected void bindListeners() {
        //观察用户ID
        MyApplication.getViewModel().nameData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                //绑定友盟推送别名
                String alias = "";
                // The bare user id is used as the alias only against this exact base URL. Any
                // other server gets a "dev_" prefix, so user 42 binds "dev_42" there. The observed
                // string is ignored, and the id is read from getLoginBean().
                if (ApiEndpoints.BASE_URL.equals("https://www.app.example/api/")) {
                    alias = MyApplication.getInstance().getLoginBean().getUserId() + "";
                } else {
                    alias = "dev_" + MyApplication.getInstance().getLoginBean().getUserId();
                }

                // The alias type is "user"; the callback only logs the success flag and the
                // message string.
                PushAgent.getInstance(context).setAlias(alias, "user", new UPushAliasCallback() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        LogUtil.logMessage("别名绑定：" + b);
                        LogUtil.logMessage("别名：" + s);
                    }
                });
            }
        });

        //观察fragment4
        MyApplication.getViewModel().tabIndexLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The value 4 on the shared live data maps to internal tab index 3; every other
                // value is ignored.
                if (integer == 4) showFragment4();
            }
        });

        //观察登录还是登出
        MyApplication.getViewModel().loginStateLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loginOrLogout) {
                // Only true triggers loadUserInfo; false leaves the member values already cached
                // in preferences as they are.
                if (loginOrLogout) {
                    viewModel.loadUserInfo();
                }
            }
        });

        //观察userInfo
        viewModel.userInfo.observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                // Both member fields are written to preferences each time a user info value
                // arrives.
                PrefsUtil.putInt(context, "memberLevel", userInfoBean.getMemberLevel());
                PrefsUtil.putInt(context, "memberTrialRemaining", userInfoBean.getMemberTrialRemaining());
            }
        });
    }

    //根据选中的tab更新样式
    public void updateTabStyle(int previousTab, int currentTab) {
        // All four tabs are reset to the normal drawable and colour, then only currentTab is
        // highlighted; for example currentTab 2 gives the third icon and label the pressed style.
        // A value outside 0 to 3 leaves every tab normal.
        binding.ivTab1.setBackgroundResource(R.drawable.temp_tab1_normal);
        binding.tvTab1.setTextColor(getResources().getColor(R.color.tabTextColor_normal));
        binding.ivTab2.setBackgroundResource(R.drawable.temp_tab2_normal);
        binding.tvTab2.setTextColor(getResources().getColor(R.color.tabTextColor_normal));
        binding.ivTab3.setBackgroundResource(R.drawable.temp_tab3_normal);
        binding.tvTab3.setTextColor(getResources().getColor(R.color.tabTextColor_normal));
        binding.ivTab4.setBackgroundResource(R.drawable.temp_tab4_normal);
        binding.tvTab4.setTextColor(getResources().getColor(R.color.tabTextColor_normal));

        if (currentTab == 0) {
            binding.ivTab1.setBackgroundResource(R.drawable.temp_tab1_pressed);
            binding.tvTab1.setTextColor(getResources().getColor(R.color.tabTextColor_pressed));
        } else if (currentTab == 1) {
            binding.ivTab2.setBackgroundResource(R.drawable.temp_tab2_pressed);
            binding.tvTab2.setTextColor(getResources().getColor(R.color.tabTextColor_pressed));
        } else if (currentTab == 2) {
            binding.ivTab3.setBackgroundResource(R.drawable.temp_tab3_pressed);
            binding.tvTab3.setTextColor(getResources().getColor(R.color.tabTextColor_pressed));
        } else if (currentTab == 3) {
            binding.ivTab4.setBackgroundResource(R.drawable.temp_tab4_pressed);
            binding.tvTab4.setTextColor(getResources().getColor(R.color.tabTextColor_pressed));
        }
    }

    private void switchFragment(int previousTab, int currentTab, Fragment targetFragment) {
        updateTabStyle(previousTab, currentTab);
        // Recorded before hiding so that the next switch hides this target; the parameter
        // previousTab still holds the tab being left.
        this.previousTab = currentTab;

        //隐藏上一个Fragment
        hideFragment(previousTab);

        //显示目标Fragment
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // A fragment created on its first click is neither added nor hidden, so it is added to
        // fl_Content; after that it is only shown, which keeps its state. For example, the first
        // click on tab 4 adds fragment4 and later clicks show it.
        if (!targetFragment.isAdded() && !targetFragment.isHidden()) {
            fragmentTransaction.add(R.id.fl_Content, targetFragment);
        } else {
            //显示需要显示的Fragment
            fragmentTransaction.show(targetFragment);
        }

        // The hide and the show are separate transactions committed in that order, so re-selecting
        // the visible tab hides and then shows the same fragment.
        fragmentTransaction.commit();
    }

    public void showFragment4() {
        if (fragment4 == null) fragment4 = new Fragment4();
        currentTab = 3;
        switchFragment(previousTab, currentTab, fragment4);

        // The third fragment is only hidden and stays alive, so its voice is paused whenever
        // another tab takes over.
        if (fragment3 != null) fragment3.pauseCurrentVoice();
    }

    //用于隐藏某个Fragment
    private void hideFragment(int currentTab) {
        // The parameter receives the index of the tab being left, not the new one; a fragment not
        // yet created is skipped, and the transaction is then committed empty.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (currentTab == 0) {
            if (fragment1 != null) fragmentTransaction.hide(fragment1);
        } else if (currentTab == 1) {
            if (fragment2 != null) fragmentTransaction.hide(fragment2);
        } else if (currentTab == 2) {
            if (fragment3 != null) fragmentTransaction.hide(fragment3);
        } else if (currentTab == 3) {
            if (fragment4 != null) fragmentTransaction.hide(fragment4);
        }
        fragmentTransaction.commit();
    }

    //连续按两次返回退出APP
    boolean backPressedOnce = false;
    @Override
    public void onBackPressed() {
        // A second press while the flag is still set, meaning within two seconds of the first,
        // calls ActivityStack.finishAll.
        if (backPressedOnce) {
            ActivityStack.finishAll();
        } else {
            backPressedOnce = true;
            ToastUtils.showCustomToast("再按一次退出程序");

            // Message 0, delayed by 2000 ms, clears the flag and closes the window for the second
            // press.
            Message head = new Message();
            head.what = 0;
            handler.sendMessageDelayed(head, 2000);
        }
    }

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that constructs
     * the activity and handles the delayed message there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) backPressedOnce = false;
        }
    };

    @Override
    public boolean shouldInterceptKeyUp() {
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view == binding.llTab1) {
            if (fragment1 == null) fragment1 = new Fragment1();
            currentTab = 0;
            switchFragment(previousTab, currentTab, fragment1);

            if (fragment3 != null) fragment3.pauseCurrentVoice();

            // The fourth fragment stays alive while hidden, so its children are refreshed whenever
            // tab 1, 2 or 3 is chosen.
            if (fragment4 != null) fragment4.refreshChildFragments();
        } else if (view == binding.llTab2) {
            if (fragment2 == null) fragment2 = new Fragment2();

            // The view model is null until the fragment has set it up, so the first click only
            // switches tabs; later clicks reload desk status and message types before showing it.
            Fragment2ViewModel fragment2ViewModel = fragment2.viewModel;
            if (fragment2ViewModel != null) {
                fragment2ViewModel.loadDeskStatus(false);
                fragment2ViewModel.loadMsgTypes();
            }

            currentTab = 1;
            switchFragment(previousTab, currentTab, fragment2);

            if (fragment3 != null) fragment3.pauseCurrentVoice();

            if (fragment4 != null) fragment4.refreshChildFragments();
        } else if (view == binding.llTab3) {
            if (fragment3 == null) fragment3 = new Fragment3();
            currentTab = 2;
            switchFragment(previousTab, currentTab, fragment3);

            if (fragment4 != null) fragment4.refreshChildFragments();
        } else if (view == binding.llTab4) {
            if (fragment4 == null) fragment4 = new Fragment4();
            currentTab = 3;
            switchFragment(previousTab, currentTab, fragment4);

            if (fragment3 != null) fragment3.pauseCurrentVoice();
        }
    }

    //解析 DeepLink 参数并跳转
    private void handleDeepLink(Uri uri) {
        LogUtil.logMessage("uri:" + uri);
        if (uri != null) {
            // Only join_type "1" with a non-empty worksId leads to a screen; for example
            // ?join_type=1&worksId=88 opens the detail for 88. Any other link is only logged.
            String joinType = uri.getQueryParameter("join_type");
            String worksId = uri.getQueryParameter("worksId");
            LogUtil.logMessage("join_type:" + joinType);
            LogUtil.logMessage("worksId:" + worksId);

            //作品详情
            if (!TextUtils.isEmpty(joinType) && joinType.equals("1") && !TextUtils.isEmpty(worksId)) {
                // With no login bean, the login screen opens with FLAG_ACTIVITY_NEW_TASK instead,
                // and the worksId is not carried over.
                if (MyApplication.getInstance().getLoginBean() == null) {
                    Intent intent = new Intent(context, LoginActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    // Every deep-link launch passes position 0 together with the worksId.
                    launchActivity(new Intent(context, WorksDetailActivity.class)
                            .putExtra("worksId", worksId)
                            .putExtra("position", 0)
                    );
                }
            }
        }
    }

    //处理 DeepLink
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so the base setup is done first; for a normal launch getData
        // is null, and handleDeepLink then only logs.
        handleDeepLink(getIntent().getData());
    }

    //处理 DeepLink
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Uses the delivered intent directly, because getIntent keeps returning the original
        // intent unless setIntent is called.
        Uri uri = intent.getData();
        handleDeepLink(uri);
    }
}
