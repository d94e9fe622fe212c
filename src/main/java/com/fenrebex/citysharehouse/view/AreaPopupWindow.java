/*
 * Shows a popup list where the user picks either an area fetched from the server or a fixed nearby
 * distance, and passes the pick to an OnChooseItemListener. The show methods that take an int
 * build the view through initView, display the popup, then call setView, which dims the activity,
 * rebuilds the distance list and starts queryArea. The constructor's type string selects the
 * request: "BIG" queries areas by city code and "SMALL" queries landmarks by community code. type,
 * listArea, listNearby and popAdapter are shared by the radio group, the list click handler and
 * the network callback. A successful response also records each area name in the recent_area
 * table.
 */
package com.fenrebex.citysharehouse.view;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.city_list_library.db.DatabaseHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.PopupWindowAdapter;
import com.fenrebex.citysharehouse.bean.AreaBean;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.L;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 指定区域
 */

public class AreaPopupWindow extends PopupWindow {
    private Activity mActivity;
    private ListView listView;
    private RadioGroup radioGroup;
    private RadioButton btn_nearby;
    /**
     * Fractions of the screen height and width, set through setHeight; initView treats 0 as 1,
     * which means the full screen.
     */
    private float height;
    private float width;
    private PopupWindowAdapter popAdapter;
    private View view;
    private WindowManager.LayoutParams params;
    /**
     * Filled by queryArea from the server response and rebuilt on every successful load.
     */
    private List<AreaBean> listArea = new ArrayList<>();
    /**
     * Fixed distance options, rebuilt by initKnData on each show.
     */
    private List<AreaBean> listNearby = new ArrayList<>();
    private int type; // 1 附近， 2 区域
    private int visible = 0; // 默认地图附近可见
    /**
     * Current selection: one bean comes from the tapped list, the other is a blank placeholder;
     * both are reset when the tab changes.
     */
    private AreaBean kmBean, areaBean;
    private DatabaseHelper databaseHelper;
    private String code;
    /**
     * Request kind passed to the constructor, "BIG" or "SMALL"; it picks the endpoint, the
     * parameter name and the response keys.
     */
    private String aretype;
    /**
     * Endpoint chosen in queryArea from aretype.
     */
    private String address;

    public AreaPopupWindow(Activity activity,String code, String type) {
        this.mActivity = activity;
        this.code = code;
        this.aretype = type;
        this.databaseHelper = new DatabaseHelper(activity);
    }

    public void hideNeighborhood(int i) {
        this.visible = i;
    }

    /**
     * Builds the content view, so it has to run before the popup is shown, and setHeight must be
     * called before it for the fractions to apply. An i of 0 shows the nearby tab; any other value
     * hides it.
     */
    private void initView(int i) {
        view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_pop_area, null);
        listView = (ListView) view.findViewById(R.id.list_area);
        radioGroup = (RadioGroup) view.findViewById(R.id.rdg_item);
        btn_nearby = (RadioButton) view.findViewById(R.id.btn_nearby);
        if (i == 0)
            btn_nearby.setVisibility(View.VISIBLE);
        else
            btn_nearby.setVisibility(View.GONE);

        setContentView(view);
        DisplayMetrics d = mActivity.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        if (width == 0)
            width = 1;
        if (height == 0)
            height = 1;
        // Example: a height of 0.5 on a 1920-pixel-tall screen gives a 960-pixel popup.
        setWidth((int) (d.widthPixels * width));
        setHeight((int) (d.heightPixels * height));
        // Focusable together with outside-touchable lets a tap outside the popup dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.take_area_anim);
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        setBackgroundDrawable(dw);

        // The area list is the default kind until the radio group says otherwise.
        type = 2;
        // Switching tabs swaps in an adapter for the matching list and drops any half-made
        // selection. Checking the second child just below fires this listener when it changes the
        // checked button, which creates popAdapter; queryArea's callback notifies popAdapter
        // later, so this has to happen before setView.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.btn_nearby) {
                    type = 1;
                    popAdapter = new PopupWindowAdapter(listNearby, mActivity);
                    listView.setAdapter(popAdapter);
                } else {
                    type = 2;
                    popAdapter = new PopupWindowAdapter(listArea, mActivity);
                    listView.setAdapter(popAdapter);
                }
                areaBean = null;
                kmBean = null;

            }
        });
        ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list not in use yields an AreaBean with an empty title, so the listener
                // always receives two non-null beans.
                if (type == 1) {
                    kmBean = listNearby.get(position);
                    areaBean = new AreaBean();
                    areaBean.setTitie("");
                } else {
                    areaBean = listArea.get(position);
                    kmBean = new AreaBean();
                    kmBean.setTitie("");
                }
                if (chooseItemListener != null) {
                    // The type is sent as the string "1" for nearby or "2" for area.
                    areaBean.setType(type + "");
                    chooseItemListener.chooseItem(areaBean, kmBean);
                }
                // Dismisses even when no listener is set; dismissal also restores the activity's
                // alpha through the dismiss listener.
                dismiss();
            }
        });
    }

    /**
     * Unlike the two methods below, this one does not call initView, so the content view must come
     * from an earlier call to one of them.
     */
    public void show(View v, String city) {
        // 默认展示在底部
        showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setView(city);
    }

    public void showAsDropDown(View v, String city, int i) {
        initView(i);
        showAsDropDown(v);
        setView(city);
    }

    public void showAtLocation(View anchor, int gravity, int x, int y, String city, int i) {
        initView(i);
        showAtLocation(anchor, gravity, x, y);
        setView(city);
    }

    private void setView(String city) {
        // Dims the activity window to 70% opacity while the popup is up; the dismiss listener sets
        // it back to fully opaque.
        params = mActivity.getWindow().getAttributes();
        params.alpha = 0.7f;
        mActivity.getWindow().setAttributes(params);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                params = mActivity.getWindow().getAttributes();
                params.alpha = 1.0f;
                mActivity.getWindow().setAttributes(params);
            }
        });
        initKnData();
        queryArea(city);
    }


    private void initKnData() {
        // Cleared first so that repeated shows don't stack duplicate options.
        listNearby.clear();
        AreaBean bean = new AreaBean();
        bean.setTitie("不限");
        // The empty id goes with the unlimited option; the other ids match the kilometres in their
        // titles, so "1" pairs with 1000m.
        bean.setId("");
        listNearby.add(bean);
        AreaBean beans = new AreaBean();
        beans.setTitie("1000m内");
        beans.setId("1");
        listNearby.add(beans);

        AreaBean beans3 = new AreaBean();
        beans3.setTitie("3000m内");
        beans3.setId("3");
        listNearby.add(beans3);

        AreaBean bean5 = new AreaBean();
        bean5.setId("5");
        bean5.setTitie("5000m内");
        listNearby.add(bean5);
    }

    OnChooseItemListener chooseItemListener;

    public interface OnChooseItemListener {
        void chooseItem(AreaBean areaBean, AreaBean kmBean);
    }

    public void setOnChooseItemlistener(OnChooseItemListener mchooseItemListener) {
        this.chooseItemListener = mchooseItemListener;
    }

    /**
     * Takes fractions of the screen, not pixels; the values only apply at the next initView.
     */
    public void setHeight(float height, float width) {
        this.height = height;
        this.width = width;
    }


    private void queryArea(final String city) {
        HttpParams params = new HttpParams();
       // BIG sends the code as city to GET_AREA; SMALL sends it as community to GET_LAND.
       if("BIG".equals(aretype)){
           params.put("city", code);
           address = Constantssss.GET_AREA;
       }else if("SMALL".equals(aretype)){
           params.put("community", code);
           address = Constantssss.GET_LAND;
       }

        // Tagging the request with this popup lets OkGo cancel it by tag.
        OkGo.post(address)
                .tag(this)
                .params(params)

                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JSONObject jsonlarge=null;
                        Log.v("this",s);
                        // A parse failure leaves jsonlarge null; the getString call below then
                        // throws, the second catch swallows it, and listArea keeps its previous
                        // content.
                        try {
                             jsonlarge = JSONObject.parseObject(s);
                            L.e(jsonlarge.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Only a code of "1" counts as success; any other code leaves the list
                            // and the database untouched.
                            if (jsonlarge.getString("code").equals("1")) {
                                JSONArray jsonArray = jsonlarge.getJSONArray("data");
                                listArea.clear();
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    AreaBean shopbean = new AreaBean();
                                    // Field names differ per kind: code and titie for areas,
                                    // landmark_id and landmark_title for landmarks.
                                    if("BIG".equals(aretype)){
                                        shopbean.setId(jsonArray.getJSONObject(i).getString("code"));
                                        shopbean.setTitie(jsonArray.getJSONObject(i).getString("titie"));
                                    }else if("SMALL".equals(aretype)){
                                        Log.v("this","SMALL");
                                        shopbean.setId(jsonArray.getJSONObject(i).getString("landmark_id"));
                                        shopbean.setTitie(jsonArray.getJSONObject(i).getString("landmark_title"));
                                    }
                                    listArea.add(shopbean);
                                }
                                //数据发生改变后，要通知适配器更新界面
                                popAdapter.notifyDataSetChanged();
                                // Each successful load appends one row per area with its title,
                                // the city passed to show and the current time in milliseconds.
                                // Bound arguments keep the titles out of the SQL text. Rows are
                                // appended rather than replaced, so loading the same city again
                                // adds them again.
                                SQLiteDatabase dbs = databaseHelper.getWritableDatabase();
                                for (AreaBean areaBean : listArea) {
                                    String sql = "insert into recent_area(name, city, date) values(?, ?, ?)";
                                    L.e("area_sql", sql);
                                    dbs.execSQL(sql, new Object[]{areaBean.getTitie(), city, System.currentTimeMillis()});
                                }
                                dbs.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Errors only get the default handling, so the area list stays as it was.
                        super.onError(call, response, e);
                    }

                });
    }
}
