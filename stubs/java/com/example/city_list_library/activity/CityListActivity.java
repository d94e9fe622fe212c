// Stand-in for city_list_library's CityListActivity: lists the cities of its DatabaseHelper, with the
// located city ("LOCATION_CITY") on top; a pick returns result code 11 with "CITY" and "code".
package com.example.city_list_library.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.city_list_library.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class CityListActivity extends Activity {

    private static final int RESULT_CITY = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float dp = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * dp);
        DatabaseHelper helper = new DatabaseHelper(this);
        final List<String[]> cities = helper.getCities();
        final String located = getIntent().getStringExtra("LOCATION_CITY");
        final String locatedCode = TextUtils.isEmpty(located) ? null : helper.getCode(located);
        helper.close();

        TextView title = new TextView(this);
        title.setText("选择城市");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad);

        TextView location = new TextView(this);
        location.setPadding(pad, pad, pad, pad);
        location.setBackgroundColor(0xffeeeeee);
        if (locatedCode != null) {
            location.setText("定位城市：" + located);
            location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(located, locatedCode);
                }
            });
        } else {
            location.setText(TextUtils.isEmpty(located) ? "定位城市：未定位" : "定位城市：" + located + "（暂未开通）");
        }

        List<String> names = new ArrayList<>();
        for (String[] city : cities) names.add(city[0]);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(cities.get(position)[0], cities.get(position)[1]);
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title, new LinearLayout.LayoutParams(-1, -2));
        root.addView(location, new LinearLayout.LayoutParams(-1, -2));
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
    }

    private void choose(String city, String code) {
        setResult(RESULT_CITY, new Intent().putExtra("CITY", city).putExtra("code", code));
        finish();
    }
}
