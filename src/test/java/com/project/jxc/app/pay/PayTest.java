package com.project.jxc.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.project.jxc.AppRun;
import com.project.jxc.R;
import com.project.jxc.Replies;
import com.project.jxc.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

/** 订单支付: the order reaches the stand-in, by WeChat and by Alipay, and stays unpaid; the Alipay answer is shown. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * One pass per payment option, starting with WeChat; the order placed on pass i is entry i of
     * the server's order list, and its payMode is i + 1.
     */
    @Test
    public void eachWayOfPayingPlacesAnUnpaidOrder() {
        StandInServer server = StandIn.start();
        Activity index = AppRun.toIndex();
        // The pay screen is started from the index, and AppRun.next() returns the activity that
        // was started.
        PayActivity.getInstance(index);
        Activity pay = AppRun.next();
        // The test keeps this array and polls its size, so it relies on the server appending each
        // new order to this same array.
        JsonArray orders = server.section("mine").getAsJsonObject().getAsJsonArray("orders");
        String[] ways = {"微信支付", "支付宝支付"};
        for (int i = 0; i < ways.length; i++) {
            ((View) AppRun.byText(pay.getWindow().getDecorView(), ways[i]).getParent()).performClick();
            pay.findViewById(R.id.submit_order_btn).performClick();
            // The lambda below needs an effectively final copy, which i is not.
            int placed = i + 1;
            assertTrue(Replies.idleUntil(() -> orders.size() == placed, 10000));
            JsonObject order = orders.get(i).getAsJsonObject();
            assertEquals(String.valueOf(placed), order.get("payMode").getAsString()); //1 WeChat, 2 Alipay
            assertEquals(19900, order.get("totalFen").getAsInt()); //the price of the course ordered
            assertEquals("unpaid", order.get("payStatus").getAsString());
        }
        //the Alipay stand-in answers unpaid, and the screen says so
        assertTrue(Replies.idleUntil(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // An unpaid answer leaves the pay screen open.
        assertFalse(pay.isFinishing());
    }

    /** Switching to WeChat while the Alipay order is pending: the Alipay answer is still shown. */
    @Test
    public void switchingTheWayWhileTheOrderIsPendingKeepsItsAnswer() {
        StandIn.start();
        PayActivity.getInstance(AppRun.toIndex());
        Activity pay = AppRun.next();
        // Clearing the toasts means the toast awaited below can only come from this order.
        ShadowToast.reset();
        pay.findViewById(R.id.submit_order_btn).performClick(); //支付宝 is chosen at first
        ((View) AppRun.byText(pay.getWindow().getDecorView(), "微信支付").getParent()).performClick();
        assertTrue(Replies.idleUntil(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }
}
