// Stand-in for city_list_library's DatabaseHelper (a city picker module the app shipped with): its
// SQLite database with the cities (name, code) and the recent_area rows that AreaPopupWindow writes.
package com.example.city_list_library.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    /** Name and administrative code of each city, in pinyin order. */
    private static final String[][] CITIES = {
            {"北京市", "110100"}, {"成都市", "510100"}, {"重庆市", "500100"}, {"广州市", "440100"},
            {"杭州市", "330100"}, {"南京市", "320100"}, {"上海市", "310100"}, {"深圳市", "440300"},
            {"武汉市", "420100"}, {"西安市", "610100"}};

    public DatabaseHelper(Context context) {
        super(context, "city_list.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table city(id integer primary key autoincrement, name text not null, code text not null)");
        db.execSQL("create table recent_area(id integer primary key autoincrement, name text, city text, date integer)");
        for (String[] city : CITIES) {
            db.execSQL("insert into city(name, code) values(?, ?)", new Object[]{city[0], city[1]});
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** All cities as {name, code}. */
    public List<String[]> getCities() {
        List<String[]> cities = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("select name, code from city order by id", null)) {
            while (c.moveToNext()) cities.add(new String[]{c.getString(0), c.getString(1)});
        }
        return cities;
    }

    /** The code of the city with this name, or null. */
    public String getCode(String name) {
        try (Cursor c = getReadableDatabase().rawQuery("select code from city where name = ?", new String[]{name})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
