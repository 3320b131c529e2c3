/*
 * Drives the apply screen behind the home banner's second page under Robolectric. The banner
 * method opens that screen, and fill opens the form popup, types a name and a phone number, then
 * submits. One test expects the SaveQRCodeFragment and a single record in the StandInServer's vip
 * crm array. The other submits four refused inputs and expects a toast for each and no stored
 * record.
 */
package com.project.jxc.app.home;

import static com.project.jxc.AppRun.row;
import static com.project.jxc.app.home.HomeRun.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.project.jxc.AppRun;
import com.project.jxc.R;
import com.project.jxc.Replies;
import com.project.jxc.StandIn;
import com.project.jxc.app.home.apply.SaveQRCodeFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

/** The apply screen from the home banner's second page, and its form popup. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ApplyTest {

    /** Taps the home banner's page (0 = method course, 1 = apply). */
    static Activity banner(Activity index, int page) {
        // The banner is looked up through HomeRun.position with type 0, so it is found wherever
        // the banner row sits in the home list.
        RecyclerView list = index.findViewById(R.id.home_recycler);
        Banner banner = row(list, HomeRun.position(list, 0)).findViewById(R.id.home_banner);
        // The pager's adapter position is page + 1, so page 1 (apply) is adapter position 2.
        // Jumping without smooth scroll and waiting 100 ms lets that page's view holder exist
        // before findViewHolderForAdapterPosition reads it.
        banner.setCurrentItem(page + 1, false);
        AppRun.wait(100);
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(page + 1).itemView.performClick();
        return AppRun.next();
    }

    /**
     * Each call taps go_apply_rl again, so the refusal test can run it four times in a row and
     * read the latest toast after each.
     */
    private static View fill(Activity apply, String name, String phone) {
        apply.findViewById(R.id.go_apply_rl).performClick();
        AppRun.wait(300);
        // Views are searched from the decor view, which reaches the popup's fields as well as the
        // screen's own views.
        View root = apply.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.input_name)).setText(name);
        ((EditText) root.findViewById(R.id.input_phone_number)).setText(phone);
        root.findViewById(R.id.apply_btn).performClick();
        // This wait lets the submit's checks and any request run before the caller reads toasts or
        // fragments.
        AppRun.wait(300);
        return root;
    }

    @Test
    public void validFormIsSavedAndTheQrCodeShows() {
        StandInServer server = StandIn.start();
        Activity apply = banner(home(null), 1);
        View root = fill(apply, "李雷", "13912345678");
        // The result of this wait is not asserted; the asserts below fail instead if no fragment
        // or QR image appeared.
        Replies.idleUntil(() -> !((FragmentActivity) apply).getSupportFragmentManager().getFragments().isEmpty()
                && root.findViewById(R.id.qr_code_iv) != null, 10000);
        assertTrue(((FragmentActivity) apply).getSupportFragmentManager().findFragmentById(R.id.fragment_content) instanceof SaveQRCodeFragment);
        assertNotNull(root.findViewById(R.id.qr_code_iv));
        // The form lands as exactly one crm record, with the typed name as payUserName and the
        // channel value the app sends.
        JsonArray crm = server.section("vip").getAsJsonObject().getAsJsonArray("crm");
        assertEquals(1, crm.size());
        assertEquals("李雷", crm.get(0).getAsJsonObject().get("payUserName").getAsString());
        assertEquals("App外教定制", crm.get(0).getAsJsonObject().get("channel").getAsString());
    }

    @Test
    public void popupRefusesAnEmptyNameOrABadPhone() {
        StandInServer server = StandIn.start();
        Activity apply = banner(home(null), 1);
        fill(apply, "", "13912345678");
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        fill(apply, "李雷", "");
        assertEquals(apply.getString(R.string.phone_not_empty), ShadowToast.getTextOfLatestToast());
        // A number starting with 2 and a 9-digit number both give phone_error, while an empty
        // number gives phone_not_empty.
        fill(apply, "李雷", "23912345678");
        assertEquals(apply.getString(R.string.phone_error), ShadowToast.getTextOfLatestToast());
        fill(apply, "李雷", "139123456");
        assertEquals(apply.getString(R.string.phone_error), ShadowToast.getTextOfLatestToast());
        // A condition that is never true just keeps the loop running for 500 ms, giving any
        // request a refused form might send time to arrive before crm is counted.
        Replies.idleUntil(() -> false, 500);
        assertEquals(0, server.section("vip").getAsJsonObject().getAsJsonArray("crm").size());
    }
}
