/*
 * Drives the home tab of the main screen under Robolectric against the shared test server,
 * checking what the tab lists and where its function grid leads. The first test waits for the
 * recommended and article lists to fill, then checks the grid size, the order of the recommended
 * names and one row's label. The second clicks grid entries and reads back the activity each click
 * started; entry 5 leads to login until the test logs in.
 */
package com.fenrebex.citysharehouse;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrebex.citysharehouse.bean.MainRemoendHouseBean;
import com.fenrebex.citysharehouse.module.community.CommunityActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelScreenActivity;
import com.fenrebex.citysharehouse.module.login.LoginActivity;
import com.fenrebex.citysharehouse.module.nearbystay.NearByStayActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.ReservationActivity;
import com.fenrebex.citysharehouse.module.my.activity.MainFargmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab from the start: banner, function grid, recommended houses, articles, the member gate. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Runs once before the tests of the class so that the app's requests during each test get
     * answers.
     */
    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void homeShowsTheFunctionsAndTheNearestRecommendedHousesFirst() {
        Activity main = TestSupport.startMain();
        assertTrue(main instanceof MainFargmentActivity);
        ListView recommend = main.findViewById(R.id.home_recommend);
        ListView articles = main.findViewById(R.id.home_article);
        // The two lists fill from server replies rather than at once, so the test polls until both
        // counts are the ones it expects (3 houses, 2 articles) before reading any item.
        TestSupport.waitFor(() -> recommend.getAdapter().getCount() == 3 && articles.getAdapter().getCount() == 2);

        GridView functions = main.findViewById(R.id.home_function);
        assertEquals(12, functions.getAdapter().getCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recommend.getAdapter().getCount(); i++) {
            // Adapter order is display order, so the collected names check the order of the rows
            // as well as their content.
            names.add(((MainRemoendHouseBean) recommend.getAdapter().getItem(i)).getHotel_home_name());
        }
        assertEquals(Arrays.asList("锦江之星", "如家快捷", "国贸小区"), names);
        // Passing a null convert view makes the adapter build row 2 afresh, so its label can be
        // read without laying the list out.
        assertEquals("品质小区", ((TextView) recommend.getAdapter().getView(2, null, recommend).findViewById(R.id.rec_zt)).getText().toString());
        assertTrue(TestSupport.texts(main.getWindow().getDecorView()).contains("呼叫保洁"));
    }

    @Test
    public void theGridOpensItsScreensAndAsksForLoginFirstWhereAMemberIsNeeded() {
        Activity main = TestSupport.startMain();
        GridView functions = main.findViewById(R.id.home_function);
        Class<?>[] screens = {HotelScreenActivity.class, CommunityActivity.class, NearByStayActivity.class, ReservationActivity.class};
        // Positions pair with screens by index: 0 opens HotelScreenActivity, 3 CommunityActivity,
        // 6 NearByStayActivity and 9 ReservationActivity.
        int[] entries = {0, 3, 6, 9};
        for (int i = 0; i < entries.length; i++) {
            functions.performItemClick(null, entries[i], entries[i]);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own click started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Before login, entry 5 starts LoginActivity instead of its screen.
        functions.performItemClick(null, 5, 5);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TestSupport.logIn(main, "13800138000", "abc123");
        functions.performItemClick(null, 5, 5);
        // After the logged-in click, the test waits before looking for the text in the main
        // screen's own view tree.
        TestSupport.settle(100);
        assertTrue(TestSupport.texts(main.getWindow().getDecorView()).contains("已付款"));
    }
}
