/*
 * Detail screen showing a three-image top carousel with a running position counter, with a back
 * tap that finishes the activity. The BindView fields are filled by the generated
 * CheckSingleDetailsActivity_ViewBinding. setRecyBanner reads recyBannerTop and tvNumber, so it
 * depends on that binding having run first.
 */
package com.fenrebex.citysharehouse.module.check;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loonggg.rvbanner.lib.RecyclerViewBanner;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.CheckSingleDetailsConfigureAdapter;
import com.fenrebex.citysharehouse.adapter.CheckSingleDetailsNumberAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.Utilssss;
import com.fenrebex.citysharehouse.view.MyListView;
import com.fenrebex.citysharehouse.view.NoScrollGridView;

import java.util.Arrays;
import java.util.List;

public class CheckSingleDetailsActivity extends BaseToolbarActivity {
    @BindView(R.id.recy_banner_top)
    RecyclerViewBanner recyBannerTop;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.lv_view)
    MyListView lvView;
    @BindView(R.id.gr_view)
    NoScrollGridView grView;
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;

    private String[] images = {
            //轮播图地址
            "http://pic41.nipic.com/20140425/18162057_145619712142_2.jpg",
            "http://pic2.ooopic.com/11/77/47/63b1OOOPIC74.jpg",
            "http://pic65.nipic.com/file/20150425/13839354_210311767000_2.jpg"
    };
    /**
     * Arrays.asList returns a fixed-size view backed by images, not a copy. Both hold the same
     * three entries, and images.length supplies the counter's total.
     */
    List<String> imagsList = Arrays.asList(images);
    private CheckSingleDetailsConfigureAdapter checkSingleDetailsConfigureAdapter;
    private CheckSingleDetailsNumberAdapter checkSingleDetailsNumberAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_check_single_details;
    }

    @Override
    protected void initBase() {
        // These two are assigned before super.initBase(), so the base method sees them when it
        // runs.
        initFitsSystemWindows = false;
        stateColor = R.color.transparentColor;
        super.initBase();
        // Set after super.initBase(), unlike CheckActivity; the base class reads it once initBase()
        // returns, before it builds the layout.
        isShowToolBar = false;
    }

    @Override
    protected void initData() {

        setRecyBanner();
    }


    /**
     * Gives the URL list to the banner with its indicator hidden. The banner calls switchBanner
     * for each page it shows, and that callback loads the image and updates the counter.
     */
    private void setRecyBanner() {
        recyBannerTop.setRvBannerData(imagsList);
        recyBannerTop.isShowIndicator(false);

        recyBannerTop.setOnSwitchRvBannerListener(new RecyclerViewBanner.OnSwitchRvBannerListener() {
            @Override
            public void switchBanner(int position, AppCompatImageView bannerView) {
                // The position indexes imagsList, so it must stay within the three entries handed
                // to the banner.
                Utilssss.setImag(mActivity, imagsList.get(position), bannerView);
                // position is zero-based, so the first page shows 1/3 and the last shows 3/3.
                tvNumber.setText("4天前发布    " + (position + 1) + "/" + images.length);
            }
        });
    }

    /**
     * One handler for both ids, told apart by view id. The generated binding attaches the
     * listeners.
     */
    @OnClick({R.id.layout_back, R.id.tv_appointment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                // Closes this screen and returns to the previous one in the task.
                finish();
                break;
            case R.id.tv_appointment:
                break;
        }
    }
}
