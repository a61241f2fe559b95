/*
 * Follows a logged-in user from the Me tab to OpenMemberActivity and through both payment options,
 * which end unpaid here. The first stops at a toast that the WeChat client is missing; the other
 * shows the loading popup and ends with a payment-failed toast. Afterwards the server still
 * reports member level 0.
 */
package com.melvora.ytky.activity;

import static com.melvora.ytky.AppHost.toast;
import static com.melvora.ytky.AppHost.waitFor;
import static com.melvora.ytky.JobSteps.newUser;
import static com.melvora.ytky.JobSteps.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.melvora.ytky.AppHost;
import com.melvora.ytky.JobSteps;
import com.melvora.ytky.R;
import com.melvora.ytky.bean.LoginBean;
import com.melvora.ytky.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ApiRequests;

/** The membership screen, and payments that end unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MembershipJobTest {

    @Before
    public void pointAtServer() throws Exception {
        AppHost.pointAppAtServer();
    }

    @Test
    public void bothPaymentsEndUnpaidAndTheUserStaysANonMember() {
        LoginBean me = newUser("小会");
        Activity main = startMain(me);
        // ll_tab4 is the Me tab, and idle lets it load before the open-membership button is
        // pressed.
        AppHost.press(main.findViewById(R.id.ll_tab4));
        AppHost.idle();
        AppHost.press(main.findViewById(R.id.tv_openmenber));
        Activity member = AppHost.next(main);
        // The screen shows the nickname and both plans with their prices, 18 and 128.
        assertTrue(AppHost.visibleTexts(member).containsAll(Arrays.asList("小会", "18", "月度会员", "128", "年度会员")));
        assertEquals(View.VISIBLE, member.findViewById(R.id.tv_member_tag).getVisibility());

        AppHost.tap("确定");
        assertEquals("请仔细阅读协议并勾选", toast());
        AppHost.press(member.findViewById(R.id.rl_check));
        AppHost.tap("确定");
        // With no other option chosen, paying takes the WeChat way and stops at the missing-client
        // toast.
        AppHost.tap("支付");
        assertEquals("请安装微信客户端", toast());
        AppHost.press(member.findViewById(R.id.ll_zhifubao));
        List<Boolean> popupShown = new ArrayList<>();
        ((OpenMemberActivity) member).viewModel.loadingVisible.observeForever(v -> popupShown.add(AppHost.visibleTexts(member).contains("加载中")));
        AppHost.tap("支付");
        waitFor(() -> "支付失败".equals(toast()));

        assertTrue(popupShown.get(0));
        assertFalse(AppHost.visibleTexts(member).contains("加载中"));
        assertFalse(member.isFinishing());
        assertEquals(0, JobSteps.<UserInfoBean>call(ApiRequests::getMyUserDetail).getMemberLevel());
    }
}
