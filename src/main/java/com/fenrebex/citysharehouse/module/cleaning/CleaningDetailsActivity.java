/*
 * Screen that shows one cleaning order's details, taken from a GetLeanListBean.DetailsBean passed
 * in the Intent under "getLeanListBean". initData() reads that bean and the "index" extra, then
 * fills each bound text view. The "index" extra decides whether the status row is shown.
 * initBase() sets the status color before the base setup runs.
 */
package com.fenrebex.citysharehouse.module.cleaning;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.GetLeanListBean;

public class CleaningDetailsActivity extends BaseToolbarActivity {

    private String index = "";
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.m_status)
    TextView mStatus;
    @BindView(R.id.house_num)
    TextView houseNum;
    @BindView(R.id.cell_name)
    TextView cellName;
    @BindView(R.id.cell_address)
    TextView cellAddress;
    @BindView(R.id.ll_look_road)
    LinearLayout llLookRoad;
    @BindView(R.id.house_type)
    TextView houseType;
    @BindView(R.id.look_house_type)
    LinearLayout lookHouseType;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.check_time)
    TextView checkTime;
    @BindView(R.id.house_equip)
    TextView houseEquip;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone_num)
    TextView phoneNum;
    @BindView(R.id.plane_time)
    TextView planeTime;
    @BindView(R.id.invoice)
    TextView invoice;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_time)
    TextView orderTime;
    private GetLeanListBean.DetailsBean getLeanListBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_cleaning_details;
    }

    @Override
    protected void initData() {
        initToobar("详情",R.mipmap.youbiaobai);
        setToolbarColor(R.color.lv_color);
        getLeanListBean = getIntent().getParcelableExtra("getLeanListBean");
        index = getIntent().getStringExtra("index");
        // An index of "0" hides the status row. CleaningListActivity always passes "1", so the row
        // stays visible when this screen is opened from the list.
        if (index.equals("0")){
            llStatus.setVisibility(View.GONE);
        }
        payMoney.setText("￥"+ getLeanListBean.getTotal());
        // The status text is fixed and does not come from the bean.
        mStatus.setText("待完成");
        houseNum.setText(getString(R.string.house_num)+":"+getLeanListBean.getHouse_num());
        cellName.setText(getLeanListBean.getCell_address());
        // The community name is put in front only when the type is "2". The remaining parts are
        // joined with no separators. For example, type "2", community "A", cell "B", floor "3",
        // house "101" and detail "x" give "AB3101x". Any other type gives "B3101x".
        cellAddress.setText((getLeanListBean.getType().equals("2")?getLeanListBean.getCommunity():"")+ getLeanListBean.getCell_address()+getLeanListBean.getFloor()+ getLeanListBean.getHouse_num()+ getLeanListBean.getDeta_address());
        houseType.setText(getLeanListBean.getHouse_type());
        // The check-in and check-out times and the day count from getDiffdate() are joined into
        // one line after the fixed labels.
        checkTime.setText("入住："+getLeanListBean.getCheck_time()+" 离店："+ getLeanListBean.getEnd_time()+" 共"+ getLeanListBean.getDiffdate());
        houseEquip.setText(getLeanListBean.getEquip());
        name.setText(getLeanListBean.getResident());
        phoneNum.setText(getLeanListBean.getPhone());
        planeTime.setText(getLeanListBean.getCheck_time());

        orderNum.setText(getLeanListBean.getOrder_number());
        orderTime.setText(getLeanListBean.getOrder_time());
    }

    @Override
    protected void initBase() {
        // This is assigned before super.initBase(), so any use of stateColor during the base setup
        // sees this color.
        stateColor = R.color.lv_color;
        super.initBase();
    }
}
