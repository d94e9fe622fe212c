/*
 * Builds a popup that lists the items in one map cluster. Tapping a row opens a DatePop to pick
 * dates, then moves on to a detail activity. create sizes the popup from the width and height
 * fractions, fills the list in iniView and dims the host window. App.TYPE picks the mode: "1"
 * lists the hotels of the first cluster item through CheckListAdapter, and "2" lists every cluster
 * item through XiaoquListAdapter. The shared Bundle and the SearchBean given to the constructor
 * carry the chosen house id and dates to the next activity. That activity is started through
 * BaseToolbarActivity.jumpToActivity, so the host must be a BaseToolbarActivity.
 */
package com.fenrebex.citysharehouse.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.CheckListAdapter;
import com.fenrebex.citysharehouse.adapter.XiaoquListAdapter;
import com.fenrebex.citysharehouse.baidu.clusterutil.clustering.Cluster;
import com.fenrebex.citysharehouse.baidu.clusterutil.clustering.view.MyItem;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.MapBean;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.check.CheckDetailsActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.utils.L;

import java.util.List;

public class NearbyPop extends PopupWindow {

    public static class Builder {

        /**
         * Fractions of the display size. The default of 0 is treated as 1 in create.
         */
        private float width, height;

        /**
         * Must be set with setCluster before create, because iniView reads its items without a
         * check.
         */
        private Cluster<MyItem> cluster;
        private Activity activity;
        private NearbyPop pop;
        ListView listView;
        /**
         * One Bundle is reused for every row tap. Each tap overwrites detail and HOUSE_ID, and
         * searchBean is added just before navigation.
         */
        Bundle bundle = new Bundle();
        private SearchBean searchBean;

        public Builder(@NonNull Activity context,SearchBean searchBean) {
            this.activity = context;
            this.searchBean = searchBean;
        }

        public NearbyPop create() {
            View v = View.inflate(activity, R.layout.dialog_check_list, null);
            pop = new NearbyPop();
            pop.setContentView(v);
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            if (width == 0) {
                width = 1f;
            }
            if (height == 0) {
                height = 1f;
            }
            // Example: width 0 becomes 1, so on a 1080x1920 display with height 0.5 the popup is
            // 1080 by 910 pixels (1920*0.5-50).
            pop.setWidth((int) (dm.widthPixels * width));
            pop.setHeight((int) (dm.heightPixels * height-50));

            iniView(v);
            setBackground();
            return pop;
        }

        private WindowManager.LayoutParams params;

        private void iniView(View v) {

            listView = (ListView) v.findViewById(R.id.lv_view);
            TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
            TextView tvDistance = (TextView) v.findViewById(R.id.tv_distance);


            L.e("==cluster",cluster.getItems().toString());
            // Both lists are the same cluster item collection cast to List, so the cast relies on
            // getItems returning a List. The two names only separate the two modes.
            List<MyItem> jiudian = (List<MyItem>) cluster.getItems();
            List<MyItem> xiaoqu = (List<MyItem>) cluster.getItems();
            // Hotel mode reads only the first cluster item. Its bean's hotel list feeds the
            // adapter, its home name becomes the title, and the distance shown is that of its
            // first hotel. An empty list throws at get(0).
            if ("1".equals(App.TYPE)) {
                CheckListAdapter checkListAdapter = new CheckListAdapter(jiudian.get(0).getBean().getHotel(), activity);
                listView.setAdapter(checkListAdapter);
                tvTitle.setText(jiudian.get(0).getBean().getHotel_home_name());
                tvDistance.setText("距离当前位置" + ((MapBean.HotelBean) jiudian.get(0).getBean().getHotel().get(0)).getDistance() + "公里");
            }else if ("2".equals(App.TYPE)) {
                XiaoquListAdapter xiaoquListAdapter = new XiaoquListAdapter(xiaoqu, activity);
                listView.setAdapter(xiaoquListAdapter);
                tvTitle.setText(xiaoqu.get(0).getAvailabilityBean().getHotel_home_name());
                tvDistance.setText("距离当前位置" + xiaoqu.get(0).getAvailabilityBean().getDistance() + "公里");
            }
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    bundle.putString("detail", "detail");
                    if ("1".equals(App.TYPE)) {
                        // Position indexes the first item's hotel list, which is the list
                        // CheckListAdapter was given.
                        bundle.putString("HOUSE_ID", ((MapBean.HotelBean) jiudian.get(0).getBean().getHotel().get(position)).getId());
                        chooseDate();
                    }else if ("2".equals(App.TYPE)){
                        // Here position indexes the cluster items themselves, which matches
                        // XiaoquListAdapter.
                        bundle.putString("HOUSE_ID",xiaoqu.get(position).getAvailabilityBean().getId());
                        chooseDate();
                    }
                }
            });

            // Taps on the content root close the popup. List rows handle their own taps through
            // the item listener above.
            RelativeLayout llContent = (RelativeLayout) v.findViewById(R.id.ll_content);
            llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop.dismiss();
                }
            });
        }

        /**
         * Shows a DatePop at the bottom of the activity's content view. The start and end texts
         * are written into searchBean as they change. finished moves on only once searchBean has
         * an end time.
         */
        private void chooseDate() {
            DatePop.Builder builder = new DatePop.Builder(activity);
            builder.setOnChangeDateListener(new DatePop.Builder.OnChangeDateListener() {
                @Override
                public void startDate(String text, String check_time) {
                    searchBean.setCheck_time(text);
                }

                @Override
                public void endDate(String text, String end_time) {
                    searchBean.setEnd_time(text);
                }

                @Override
                public void finished(String day) {
                    // With no end time, finished shows a long toast and does not navigate.
                    if (TextUtils.isEmpty(searchBean.getEnd_time())) {
                        Toast.makeText(activity, "请选择结束日期", Toast.LENGTH_LONG).show();
                    } else {
                        // TYPE "1" opens HotelDetailsActivity and "2" opens CheckDetailsActivity.
                        // Both get the shared bundle with searchBean added.
                        if (App.TYPE.equals("1")) {
                            bundle.putParcelable("searchBean", searchBean);
                            ((BaseToolbarActivity) activity).jumpToActivity(HotelDetailsActivity.class,
                                    bundle, false);
                        }
                        if (App.TYPE.equals("2")) {
                            bundle.putParcelable("searchBean", searchBean);
                            ((BaseToolbarActivity) activity).jumpToActivity(CheckDetailsActivity.class,
                                    bundle, false);
                        }
                    }
                }
            });
            builder.setHeight(0.7f, 1.0f);
            builder.create().showAtLocation((View) activity.findViewById(R.id.content), Gravity.BOTTOM, 0, 0);
        }
        private void setBackground() {
            params = activity.getWindow().getAttributes();
            // The host dims to 0.8 alpha, lighter than the 0.7 the other popups use. The dismiss
            // listener restores 1.
            params.alpha = 0.8f;
            activity.getWindow().setAttributes(params);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            pop.setOutsideTouchable(true);
            pop.setFocusable(true);
            pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    params = activity.getWindow().getAttributes();
                    params.alpha = 1f;
                    activity.getWindow().setAttributes(params);
                }
            });
        }

        /**
         * Fraction of the display height. It is read only in create, so set it before calling
         * create.
         */
        public void setHeight(float height) {
            this.height = height;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public void setCluster(Cluster<MyItem> cluster) {
            this.cluster = cluster;
        }
    }

}
