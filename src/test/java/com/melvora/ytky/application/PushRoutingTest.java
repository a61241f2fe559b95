/*
 * Feeds push messages into the app's custom message service and checks which screens they open.
 * push builds a message body whose optional extraData names pageNo and actionNo, and starts the
 * service with it. When tapped is true, it fires the notification's content intent and runs the
 * service again with the intent that starts. It then drains the activities started and returns
 * them in start order. Setup accepts the statement so push handling is set up, and clears the
 * shared activity stack. The tests cover routing when logged out and logged in, the choice of
 * messages tab and counters, and routing by desk status.
 */
package com.melvora.ytky.application;

import static com.melvora.ytky.JobSteps.call;
import static com.melvora.ytky.JobSteps.newUser;
import static com.melvora.ytky.JobSteps.use;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.app.util.ActivityStack;
import com.melvora.ytky.AppHost;
import com.melvora.ytky.R;
import com.melvora.ytky.activity.DeskDetailActivity;
import com.melvora.ytky.activity.DeskRuleActivity;
import com.melvora.ytky.activity.LoginActivity;
import com.melvora.ytky.activity.MainActivity;
import com.melvora.ytky.activity.MsgNotificationActivity;
import com.melvora.ytky.activity.StartClockInActivity;
import com.melvora.ytky.bean.DeskStatusBean;
import com.melvora.ytky.bean.LoginBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.melvora.ytky.service.MyUmengCustomMessageService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiRequests;

/** A push reaching the app, and a tap on its notification, route by pageNo and actionNo. */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {
    /**
     * The application whose started activities and services push reads through Robolectric's
     * shadow.
     */
    Application app;

    @Before
    public void acceptTheStatementWhichStartsPush() throws Exception {
        AppHost.pointAppAtServer();
        // Clearing the shared activity stack keeps screens left by earlier tests from changing the
        // routing.
        ActivityStack.activities.clear();
        app = RuntimeEnvironment.getApplication();
        AppHost.launch();
        AppHost.tap("同意");
        AppHost.advance(1500);
        // A real 300 ms sleep, unlike advance, which moves only the scheduled clock, gives work
        // running off the main looper time to finish.
        Thread.sleep(300);
    }

    @Test
    public void aTappedPushOpensLoginWhenLoggedOutElseTheMainScreenOrTheMessagesTab() {
        // With no user logged in, page 001 and action 001 route to login.
        assertEquals(List.of(LoginActivity.class.getName()), screens(push("001", "001", true)));
        use(newUser("推送"));
        assertEquals(List.of(MainActivity.class.getName()), screens(push("001", "001", true)));
        // A push without extraData still opens the main screen.
        assertEquals(List.of(MainActivity.class.getName()), screens(push(null, null, true)));

        List<Intent> opened = push("002", "003", true);
        // Page 002 with action 003 opens the main screen and then the messages screen, in that
        // order.
        assertEquals(List.of(MainActivity.class.getName(), MsgNotificationActivity.class.getName()), screens(opened));
        AppHost.start(opened.get(0));
        Activity messages = AppHost.start(opened.get(1));
        // Action 003 selects pager index 2 on the messages screen.
        assertEquals(2, ((ViewPager) messages.findViewById(R.id.vp)).getCurrentItem());

        // While the messages screen is open, 002/002 starts nothing and moves the open pager to
        // index 1.
        assertEquals(List.of(), screens(push("002", "002", true)));
        assertEquals(1, ((ViewPager) messages.findViewById(R.id.vp)).getCurrentItem());
        // An untapped push opens no screen; it only updates the shared view model's counter and
        // message data.
        push("002", "001", false);
        assertEquals(0, (int) MyApplication.getViewModel().countDataP.getValue());
        assertEquals("总通知", MyApplication.getViewModel().messageData.getValue());
    }

    @Test
    public void aTappedDeskPushOpensTheScreenOfTheDeskStatus() {
        LoginBean first = newUser("同桌一");
        use(first);
        assertEquals(List.of(DeskRuleActivity.class.getName()), screens(push("003", "001", true)));
        // Keeps registering new users who apply for a desk until the current user's desk status
        // reads 1, and only then does the first user apply.
        do {
            use(newUser("等待"));
            call(ApiRequests::applyDesk);
        } while (call((BaseObserver<DeskStatusBean> o) -> ApiRequests.getDeskStatus(o)).getStatus() != 1);
        use(first);
        call(ApiRequests::applyDesk);
        List<Intent> opened = push("003", "002", true);
        assertEquals(List.of(DeskDetailActivity.class.getName()), screens(opened));
        // The desk detail screen is told to open its messages through the isOpenMsg extra.
        assertTrue(opened.get(0).getBooleanExtra("isOpenMsg", false));

        use(newUser("同桌二"));
        call(ApiRequests::applyDesk);
        // A new user who has just applied is routed to the clock-in screen for 003/001; cancelDesk
        // then withdraws that application.
        assertEquals(List.of(StartClockInActivity.class.getName()), screens(push("003", "001", true)));
        call(ApiRequests::cancelDesk);
    }

    /** A push for the page and action (none: no extraData) reaches the app (and its notification is tapped); answers the screens opened, first first. */
    List<Intent> push(String pageNo, String actionNo, boolean tapped) {
        // The empty loop drains intents started earlier, so only this push's screens are returned.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        // Cancelling every notification ensures that index 0 below is this push's notification.
        app.getSystemService(NotificationManager.class).cancelAll();
        JSONObject extra = new JSONObject();
        if (pageNo != null) {
            // extraData is a JSON string nested inside the extra object, not a nested object.
            extra.put("extraData", "{\"pageNo\":\"" + pageNo + "\",\"actionNo\":\"" + actionNo + "\"}");
        }
        JSONObject body = new JSONObject();
        body.put("body", JSONObject.parseObject("{\"title\":\"老油条\",\"text\":\"新消息\"}"));
        body.put("extra", extra);
        Intent intent = new Intent(app, MyUmengCustomMessageService.class).putExtra("body", body.toJSONString());
        Robolectric.buildService(MyUmengCustomMessageService.class, intent).create().startCommand(0, 1);
        if (tapped) {
            try {
                // Sending the content intent only records a service start; the next line builds
                // the service with that recorded intent and delivers it with start id 2.
                app.getSystemService(NotificationManager.class).getActiveNotifications()[0].getNotification().contentIntent.send();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            Robolectric.buildService(MyUmengCustomMessageService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 2);
        }
        // Five idle passes let posts that schedule further posts run through.
        for (int i = 0; i < 5; i++) {
            AppHost.idle();
        }
        List<Intent> opened = new ArrayList<>();
        // getNextStartedActivity hands back the most recent intent first, so inserting each one at
        // index 0 gives the order in which they started.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            opened.add(0, next);
        }
        return opened;
    }

    static List<String> screens(List<Intent> intents) {
        // Maps each intent to its component class name, keeping the list's order.
        List<String> names = new ArrayList<>();
        intents.forEach(i -> names.add(i.getComponent().getClassName()));
        return names;
    }
}
