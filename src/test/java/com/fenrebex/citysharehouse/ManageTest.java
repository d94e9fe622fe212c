/*
 * Covers hotel login, the landlord's recruiting screens and the store against the stub server.
 * Each test either walks from the main screen by grid position or store button, or opens one
 * screen directly with an Intent. It then waits on list sizes through count, which reads the
 * adapter of either a ListView or a RecyclerView. Expected counts and texts come from the server's
 * seed data, so paging checks expect five rows on the first page and seven after a pull-up.
 */
package com.fenrebex.citysharehouse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrebex.citysharehouse.module.my.activity.HotelGlActivity;
import com.fenrebex.citysharehouse.module.my.activity.StoreActivity;
import com.fenrebex.citysharehouse.module.my.activity.StoreListActivity;
import com.fenrebex.citysharehouse.module.my.activity.hotelLoginActivity;
import com.fenrebex.citysharehouse.module.recruit.activiy.HistoryMingXiActivity;
import com.fenrebex.citysharehouse.module.recruit.activiy.RecruitActivity;
import com.fenrebex.citysharehouse.module.recruit.activiy.TodayMingXiActivity;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Host management, recruiting (合作大营) and the store, from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ManageTest {

    /**
     * Called only for its effect; this class never reads the server object itself.
     */
    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /** The home grid's 合作大营 for the landlord of the seed data (member 20). */
    private static Activity recruit() {
        // Logs in the seed landlord first, and then grid position 10 is expected to open
        // RecruitActivity for that member.
        Activity main = TestSupport.startMain();
        TestSupport.logIn(main, "13800138020", "pass020");
        ((GridView) main.findViewById(R.id.home_function)).performItemClick(null, 10, 10);
        Activity recruit = TestSupport.next(main);
        assertTrue(recruit instanceof RecruitActivity);
        return recruit;
    }

    /**
     * Handles the two list kinds these screens use. Any other view type throws ClassCastException,
     * and a missing view or adapter throws NullPointerException, which is why some waits check the
     * view first.
     */
    private static int count(Activity activity, int id) {
        View list = activity.findViewById(id);
        return list instanceof ListView ? ((ListView) list).getAdapter().getCount() : ((RecyclerView) list).getAdapter().getItemCount();
    }

    private static Activity hotelLogin() {
        // Opens the hotel login on its own, without the recruiting screen before it.
        return TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), hotelLoginActivity.class));
    }

    @Test
    public void aHotelLogsInToItsOrdersAndIncomeAndItsAccountIsRemembered() {
        Activity recruit = recruit();
        TestSupport.click(recruit.findViewById(R.id.recruit_hotel));
        Activity login = TestSupport.next(recruit);
        TestSupport.type(login, R.id.ed_phone, "jinjiang001");
        TestSupport.type(login, R.id.ed_passwored, "jj2024");
        TestSupport.click(login.findViewById(R.id.bt_login));
        Activity gl = TestSupport.next(login, HotelGlActivity.class);
        // Waits for five orders on the first page. settle then lets the list lay out its rows
        // before their texts are read.
        TestSupport.waitFor(() -> count(gl, R.id.ddlistview) == 5);
        TestSupport.settle(100);
        assertTrue(TestSupport.texts(gl.findViewById(R.id.ddlistview)).containsAll(Arrays.asList(
                "入住人：吴磊", "房源类型：大床房", "未付款", "￥：398.00", "入住人：周杰", "已付款")));

        // The second child of main_table switches to income. The wait checks that gljg exists
        // before reading its total.
        TestSupport.click(((ViewGroup) gl.findViewById(R.id.main_table)).getChildAt(1));
        TestSupport.waitFor(() -> gl.findViewById(R.id.gljg) != null && "2388.00".equals(((TextView) gl.findViewById(R.id.gljg)).getText().toString()));
        assertEquals(5, count(gl, R.id.recycler));

        // Opening the hotel login a second time must show the account and password that succeeded,
        // which is how remembering is checked.
        TestSupport.click(recruit.findViewById(R.id.recruit_hotel));
        Activity again = TestSupport.next(recruit);
        assertEquals("jinjiang001", ((TextView) again.findViewById(R.id.ed_phone)).getText().toString());
        assertEquals("jj2024", ((TextView) again.findViewById(R.id.ed_passwored)).getText().toString());
    }

    @Test
    public void aHotelLoginNeedsAnAccountAndItsPassword() {
        Activity login = hotelLogin();
        TestSupport.click(login.findViewById(R.id.bt_login));
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        TestSupport.type(login, R.id.ed_phone, "jinjiang001");
        TestSupport.click(login.findViewById(R.id.bt_login));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        TestSupport.type(login, R.id.ed_passwored, "wrong");
        TestSupport.click(login.findViewById(R.id.bt_login));
        TestSupport.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theIncomeTotalIsTheWholeIncomeOnEveryPage() {
        // Opened directly with hotel_home_id 1, without logging in, so the screen loads that
        // hotel's data.
        Activity gl = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), HotelGlActivity.class).putExtra("hotel_home_id", "1"));
        TestSupport.click(((ViewGroup) gl.findViewById(R.id.main_table)).getChildAt(1));
        TestSupport.waitFor(() -> gl.findViewById(R.id.recycler) != null && count(gl, R.id.recycler) == 5);
        assertEquals("2388.00", ((TextView) gl.findViewById(R.id.gljg)).getText().toString());
        RecyclerView income = (RecyclerView) gl.findViewById(R.id.recycler);
        // The pull-up goes to the recycler's parent, which takes the gesture. The next page takes
        // the rows from five to seven, while the total stays 2388.00, the whole income rather than
        // the loaded page's sum.
        TestSupport.pullUp((View) income.getParent());
        TestSupport.waitFor(() -> count(gl, R.id.recycler) == 7);
        assertEquals("2388.00", ((TextView) gl.findViewById(R.id.gljg)).getText().toString());
    }

    @Test
    public void aLandlordSeesHisHousesTodaysOrdersChecksOutCallsCleaningAndSeesTheHistory() {
        Activity recruit = recruit();
        // The default tab shows two houses and one entry in lv_view. The frame then includes the
        // house under review.
        TestSupport.waitFor(() -> count(recruit, R.id.recruit_houses) == 2 && count(recruit, R.id.lv_view) == 1);
        assertTrue(TestSupport.texts(recruit.findViewById(R.id.recruit_frame)).containsAll(Arrays.asList("西单小区", "审核中")));
        // Switching to the online tab reloads lv_view, which then holds two entries.
        TestSupport.clickText(recruit.findViewById(R.id.recruit_tabs), "已上线");
        TestSupport.waitFor(() -> count(recruit, R.id.lv_view) == 2);
        TestSupport.settle(100);
        assertTrue(TestSupport.texts(recruit.findViewById(R.id.recruit_frame)).containsAll(Arrays.asList("国贸小区", "已上线")));

        ListView houses = (ListView) recruit.findViewById(R.id.recruit_houses);
        // The first house row is expected to be the online house, whose name becomes the title of
        // today's details.
        houses.performItemClick(houses.getChildAt(0), 0, 0);
        Activity today = TestSupport.next(recruit);
        assertTrue(today instanceof TodayMingXiActivity);
        TestSupport.waitFor(() -> count(today, R.id.lv_view) == 2);
        TestSupport.settle(100);
        assertEquals("国贸小区", ((TextView) today.findViewById(R.id.todaymingxi_title)).getText().toString());
        assertTrue(TestSupport.texts(today.findViewById(R.id.lv_view)).contains("268.00元"));
        // Before checkout, only checkout is enabled. Checking out enables cleaning and disables
        // checkout, and calling cleaning then disables it too, so the two actions can only run in
        // that order.
        assertTrue(today.findViewById(R.id.btn_tf).isEnabled());
        assertFalse(today.findViewById(R.id.btn_bj).isEnabled());

        TestSupport.click(today.findViewById(R.id.btn_tf));
        TestSupport.waitFor(() -> today.findViewById(R.id.btn_bj).isEnabled());
        assertEquals("已确认退房", ShadowToast.getTextOfLatestToast());
        assertFalse(today.findViewById(R.id.btn_tf).isEnabled());
        TestSupport.click(today.findViewById(R.id.btn_bj));
        TestSupport.waitFor(() -> !today.findViewById(R.id.btn_bj).isEnabled());
        assertEquals("已呼叫保洁", ShadowToast.getTextOfLatestToast());

        // History is reached from today's screen and lists three entries for the house.
        TestSupport.click(today.findViewById(R.id.history_mingxi));
        Activity history = TestSupport.next(today);
        assertTrue(history instanceof HistoryMingXiActivity);
        TestSupport.waitFor(() -> count(history, R.id.lv_view) == 3);
    }

    @Test
    public void theStoreShowsItsCataloguesAndAllGoodsOfOneByPages() {
        Activity main = TestSupport.startMain();
        // The store opens from its own home button rather than the grid.
        TestSupport.click(main.findViewById(R.id.home_store));
        Activity store = TestSupport.next(main);
        assertTrue(store instanceof StoreActivity);
        TestSupport.waitFor(() -> count(store, R.id.recycler) == 2);
        TestSupport.settle(100);
        RecyclerView catalogues = (RecyclerView) store.findViewById(R.id.recycler);
        // The catalogue rows show names and some goods; 果脯 must not appear among their texts.
        assertTrue(TestSupport.texts(catalogues).containsAll(Arrays.asList("北京特产", "冰糖葫芦", "二锅头", "驴打滚", "上海特产", "大白兔奶糖")));
        assertFalse(TestSupport.texts(catalogues).contains("果脯"));

        // store_more on the first catalogue opens its full goods list: five items at first, seven
        // after pulling up on its refresh layout.
        TestSupport.click(catalogues.getChildAt(0).findViewById(R.id.store_more));
        Activity list = TestSupport.next(store);
        assertTrue(list instanceof StoreListActivity);
        TestSupport.waitFor(() -> count(list, R.id.recycler) == 5);
        TestSupport.pullUp(list.findViewById(R.id.layout_refreshLayout));
        TestSupport.waitFor(() -> count(list, R.id.recycler) == 7);
    }
}
