package com.fenrebex.citysharehouse.module.nearbystay;

import android.os.Bundle;

import com.fenrebex.citysharehouse.MapFragment;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

/**
 * The stays near the user on a map: a MapFragment in R.id.content, in the mode of the "TYPE"
 * extra ("1" hotels, "2" community houses).
 */
public class NearByStayActivity extends BaseToolbarActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_near_by_stay;
    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.nearby_stay));
        // TYPE may be missing; the literal-first equals checks below treat null as neither type.
        String type = getIntent().getStringExtra("TYPE");
        MapFragment fragment = new MapFragment();
        Bundle bundle = new Bundle();
        // Same map types as HotelActivity's map tab; no type when TYPE is neither "1" nor "2".
        if ("2".equals(type)) {
            bundle.putInt("fragment_map_type", 2);
        } else if ("1".equals(type)) {
            bundle.putInt("fragment_map_type", 1);
        }
        fragment.setArguments(bundle);
        // replace, not add, so R.id.content holds a single map fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }
}
