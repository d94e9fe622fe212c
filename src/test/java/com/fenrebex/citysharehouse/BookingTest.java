package com.fenrebex.citysharehouse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.fenrebex.citysharehouse.bean.AvailabilityBean;
import com.fenrebex.citysharehouse.module.check.CheckDetailsActivity;
import com.fenrebex.citysharehouse.module.community.CommunityActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelCommentActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelScreenActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.SearchHousingActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.WebViewActivity;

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

/** Hotel and community housing search and details, from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    @BeforeClass
    public static void startServer() {
        // Starts the shared test server once for the class. Its member data outlives each test.
        TestSupport.server();
    }

    private static Activity hotelScreenInBeijing() {
        // Grid entry 0 is the hotel search.
        Activity screen = searchScreenInBeijing(0);
        assertTrue(screen instanceof HotelScreenActivity);
        return screen;
    }

    /** The search screen that the home grid's entry opens, with 北京 chosen in the city list. */
    private static Activity searchScreenInBeijing(int entry) {
        Activity main = TestSupport.startMain();
        ((GridView) main.findViewById(R.id.home_function)).performItemClick(null, entry, entry);
        Activity screen = TestSupport.next(main);
        TestSupport.click(screen.findViewById(R.id.layout_city));
        // The city picker's intent is taken here and handed back to receiveResult, so the screen
        // gets its own request code.
        Intent request = shadowOf(screen).getNextStartedActivity();
        Activity cities = TestSupport.open(request);
        ListView list = (ListView) TestSupport.find(cities.getWindow().getDecorView(), ListView.class);
        // Row 0 of the city list is 北京.
        list.performItemClick(null, 0, 0);
        shadowOf(screen).receiveResult(request, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        return screen;
    }

    /** Picks the row with the title in the popup that is showing. */
    private static void pickInPopup(String title) {
        ListView list = (ListView) TestSupport.find(TestSupport.popup().getContentView(), ListView.class);
        // The popup's rows come from the server, so the adapter may be null or empty at first.
        TestSupport.waitFor(() -> list.getAdapter() != null && TestSupport.texts(list).contains(title));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A fresh row from getView(null) is built to read its texts.
            if (TestSupport.texts(list.getAdapter().getView(i, null, list)).contains(title)) {
                // Only the first matching row is clicked. With no match nothing is clicked, and
                // later waits fail.
                list.performItemClick(null, i, i);
                return;
            }
        }
    }

    private static List<String> hotelNames(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The adapter's items must be AvailabilityBean, or the cast fails.
            names.add(((AvailabilityBean) list.getAdapter().getItem(i)).getHotel_home_name());
        }
        return names;
    }

    @Test
    public void hotelSearchListsTheHotelsOfTheChosenCityAndAreaAndSortsThem() {
        Activity screen = hotelScreenInBeijing();
        TestSupport.click(screen.findViewById(R.id.layout_area));
        pickInPopup("朝阳区");
        TestSupport.click(screen.findViewById(R.id.tv_up));
        Activity hotels = TestSupport.next(screen);
        assertTrue(hotels instanceof HotelActivity);
        ListView list = hotels.findViewById(R.id.lv_view);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals(Arrays.asList("全季酒店", "亚朵酒店", "7天酒店"), hotelNames(list));

        // The fourth tab of layout_table opens the sort popup.
        TestSupport.click(((ViewGroup) hotels.findViewById(R.id.layout_table)).getChildAt(3));
        TestSupport.clickText(TestSupport.popup().getContentView(), hotels.getString(R.string.sort_choose1));
        // The count is 3 both before and after the re-sort, so the wait is on the first name.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 3 && hotelNames(list).get(0).equals("7天酒店"));
        assertEquals(Arrays.asList("7天酒店", "全季酒店", "亚朵酒店"), hotelNames(list));
    }

    @Test
    public void aHouseTypeThatNoHotelOfTheAreaHasShowsTheEmptyPicture() {
        Activity screen = hotelScreenInBeijing();
        TestSupport.click(screen.findViewById(R.id.layout_area));
        pickInPopup("朝阳区");
        TestSupport.clickText(screen.findViewById(R.id.hotel_type), "单人间");
        TestSupport.click(screen.findViewById(R.id.tv_up));
        Activity none = TestSupport.next(screen);
        ListView empty = none.findViewById(R.id.lv_view);
        // An empty result shows the nullbeij picture as the list background instead of rows.
        TestSupport.waitFor(() -> empty.getBackground() != null && shadowOf(empty.getBackground()).getCreatedFromResId() == R.mipmap.nullbeij);
        assertEquals(0, empty.getAdapter().getCount());
    }

    @Test
    public void keywordSearchPagesOnUntilItsLastPageAndKeepsToAChosenArea() {
        Activity screen = hotelScreenInBeijing();
        TestSupport.click(screen.findViewById(R.id.layout_serach));
        Activity search = TestSupport.next(screen);
        assertTrue(search instanceof SearchHousingActivity);
        ListView list = search.findViewById(R.id.lv_view);
        // First page 5 rows, second 2 more, third empty.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 5);
        TestSupport.pullUp(search.findViewById(R.id.layout_refreshLayout));
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 7);
        TestSupport.pullUp(search.findViewById(R.id.layout_refreshLayout));
        // The count stays 7, so there is no condition to wait for, only the reply.
        TestSupport.waitForReply(); // the empty last page
        assertEquals(7, list.getAdapter().getCount());

        TestSupport.type(search, R.id.edt_search, "国贸");
        TestSupport.click(search.findViewById(R.id.ok));
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("全季酒店", "亚朵酒店"), hotelNames(list));

        // With an area chosen, the search keeps to that area's houses.
        Activity areaScreen = hotelScreenInBeijing();
        TestSupport.click(areaScreen.findViewById(R.id.layout_area));
        pickInPopup("西城区");
        TestSupport.click(areaScreen.findViewById(R.id.layout_serach));
        Activity inArea = TestSupport.next(areaScreen);
        ListView areaList = inArea.findViewById(R.id.lv_view);
        TestSupport.waitFor(() -> areaList.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("如家快捷", "桔子酒店"), hotelNames(areaList));
        TestSupport.type(inArea, R.id.edt_search, "桔子");
        TestSupport.click(inArea.findViewById(R.id.ok));
        TestSupport.waitFor(() -> areaList.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("桔子酒店"), hotelNames(areaList));
    }

    @Test
    public void theBannerOpensItsHotelWhoseFavouriteTogglesAndWhoseCommentsFilterByTag() {
        Activity main = TestSupport.startMain();
        TestSupport.logIn(main, "13800138000", "abc123");
        // The banner's first image opens the hotel behind it.
        TestSupport.click(TestSupport.find(main.findViewById(R.id.home_banner), android.widget.ImageView.class));
        Activity hotel = TestSupport.next(main);
        assertTrue(hotel instanceof HotelDetailsActivity);
        TestSupport.waitFor(() -> TestSupport.texts(hotel.findViewById(R.id.jiudian_name)).contains("锦江之星-大床房"));

        View favourite = hotel.findViewById(R.id.jiudian_shoucang);
        TestSupport.click(favourite);
        // The favourite shows selected only after the server answers, so each toggle is waited on.
        TestSupport.waitFor(favourite::isSelected);
        TestSupport.click(favourite);
        TestSupport.waitFor(() -> !favourite.isSelected());

        TestSupport.click(hotel.findViewById(R.id.layout_review));
        Activity comments = TestSupport.next(hotel);
        assertTrue(comments instanceof HotelCommentActivity);
        ListView list = comments.findViewById(R.id.lv_view);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 3);
        View tags = comments.findViewById(R.id.layout_fl);
        // Tags show their comment counts, and picking one reloads the list with just its comments.
        TestSupport.waitFor(() -> TestSupport.texts(tags).contains("交通便利(2)"));
        TestSupport.clickText(tags, "服务热情(1)");
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
        assertTrue(TestSupport.texts(list.getAdapter().getView(0, null, list)).contains("前台服务热情。"));
    }

    @Test
    public void aRecommendedCommunityHouseAndAnArticleOpenTheirScreens() {
        Activity main = TestSupport.startMain();
        ListView recommend = main.findViewById(R.id.home_recommend);
        ListView articles = main.findViewById(R.id.home_article);
        TestSupport.waitFor(() -> recommend.getAdapter().getCount() == 3 && articles.getAdapter().getCount() == 2);
        // Row 2, the community house, opens CheckDetailsActivity.
        recommend.performItemClick(null, 2, 2);
        Activity house = TestSupport.next(main);
        assertTrue(house instanceof CheckDetailsActivity);
        TestSupport.waitFor(() -> TestSupport.texts(house.getWindow().getDecorView()).contains("国贸小区"));
        articles.performItemClick(null, 0, 0);
        // Only the started intent is checked. The web screen itself is not opened.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("Uploads/article/1.html"));
    }

    @Test
    public void stayingNearbyMarksEachHotelWithinTenKilometresOnceAndAMarkerOpensItsRooms() {
        App.TYPE = ""; // a member who has not searched yet
        Activity main = TestSupport.startMain();
        ((GridView) main.findViewById(R.id.home_function)).performItemClick(null, 6, 6);
        Activity nearby = TestSupport.next(main);
        com.baidu.mapapi.map.MapView map = nearby.findViewById(R.id.map_view);
        TestSupport.waitFor(() -> map.getMap().getOverlays().size() > 0);
        // After the markers appear the clock is advanced further, so a repeated reply that added
        // markers again would change the count.
        TestSupport.settle(300);
        // Six overlays, one per hotel within 10 km, each added once.
        assertEquals(6, map.getMap().getOverlays().size());

        assertTrue(map.getMap().tapMarker(0));
        View rooms = TestSupport.popup().getContentView();
        String hotel = ((android.widget.TextView) rooms.findViewById(R.id.tv_title)).getText().toString();
        ListView list = rooms.findViewById(R.id.lv_view);
        assertTrue(list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        String today = java.time.LocalDate.now().toString();
        // Today to tomorrow. The detail screen's searchBean must carry today as the check date.
        TestSupport.pickDates(today, java.time.LocalDate.now().plusDays(1).toString());
        Activity detail = TestSupport.next(nearby);
        assertTrue(detail instanceof HotelDetailsActivity);
        TestSupport.waitFor(() -> TestSupport.texts(detail.findViewById(R.id.jiudian_name)).toString().contains(hotel));
        assertEquals(today, ((com.fenrebex.citysharehouse.bean.SearchBean) detail.getIntent().getParcelableExtra("searchBean")).getCheck_time());
    }

    @Test
    public void communityHousingSearchListsTheAreasHousesAndOpensOne() {
        // Grid entry 3 is the community housing search.
        Activity screen = searchScreenInBeijing(3);
        assertTrue(screen instanceof CommunityActivity);
        TestSupport.click(screen.findViewById(R.id.layout_area));
        pickInPopup("朝阳区");
        TestSupport.click(screen.findViewById(R.id.tv_up));
        Activity houses = TestSupport.next(screen);
        ListView list = houses.findViewById(R.id.lv_view);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(null, 0, 0);
        Activity house = TestSupport.next(houses);
        assertTrue(house instanceof CheckDetailsActivity);
        TestSupport.waitFor(() -> TestSupport.texts(house.getWindow().getDecorView()).contains("国贸小区"));
    }

    @Test
    public void aMemberWithoutDepositOrCreditIsSentToTheCreditCheckFirst() {
        Activity main = TestSupport.startMain();
        // The password is read from the server's seed for member 2.
        TestSupport.logIn(main, "13800138001", TestSupport.server().memberById("2").getString("password"));
        try {
            TestSupport.click(TestSupport.find(main.findViewById(R.id.home_banner), android.widget.ImageView.class));
            Activity hotel = TestSupport.next(main);
            TestSupport.waitFor(() -> TestSupport.texts(hotel.findViewById(R.id.jiudian_name)).contains("锦江之星-大床房"));
            TestSupport.click(hotel.findViewById(R.id.tv_appointment));
            // Without deposit or credit, booking asks first in a support AlertDialog. Its positive
            // button leads to the credit check.
            TestSupport.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
            ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            TestSupport.waitFor(() -> shadowOf(hotel).peekNextStartedActivity() != null);
            Activity check = TestSupport.next(hotel);
            android.net.Uri page = android.net.Uri.parse(check.getIntent().getStringExtra("zhimaUrl"));
            // The credit service's page answers by going to its own address with the params and sign.
            android.webkit.WebView web = (android.webkit.WebView) check.findViewById(R.id.zhima_web);
            // The params and sign from the page's address are sent back unchanged.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://zmopenapi.zmxy.com.cn/answer?params="
                    + page.getQueryParameter("params") + "&sign=" + page.getQueryParameter("sign"));
            TestSupport.waitFor(check::isFinishing);
            // The server records "B" once it accepts the credit answer.
            assertEquals("B", TestSupport.server().memberById("2").getString("is_admittance"));
        } finally {
            // Restores member 2 for later tests, since the server and its data are shared.
            TestSupport.server().memberById("2").put("is_admittance", "");
        }
    }
}
