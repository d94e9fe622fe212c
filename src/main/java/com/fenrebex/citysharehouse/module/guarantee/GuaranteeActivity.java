/*
 * Collects a household-appliance repair request and posts it to the server. initData builds one
 * SignalBean per entry in title, with only the first selected, and hands imagePath to the image
 * grid's adapter. setListener lets the user toggle categories, delete images, and open the image
 * picker by tapping the cell just past the last image; onActivityResult then appends the picked
 * paths to imagePath. The two fault-source rows set signalBad. The submit button requires at least
 * one image and one category before initInternet sends a multipart request, and a tag-0 success
 * returns RESULT_OK to the caller and closes the screen.
 */
package com.fenrebex.citysharehouse.module.guarantee;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.CallBack;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.FeedBackImageAdapter;
import com.fenrebex.citysharehouse.adapter.GuaranteeAdapter;
import com.fenrebex.citysharehouse.adapter.GuaranteeImagAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.SignalBean;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.view.NoScrollGridView;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 家电保修
 */

public class GuaranteeActivity extends BaseToolbarActivity {

    /**
     * Assigned by GuaranteeActivity_ViewBinding; grView shows the categories held in signalBeen.
     */
    @BindView(R.id.gr_view)
    NoScrollGridView grView;
    @BindView(R.id.tv_text)
    EditText tvText;
    @BindView(R.id.house_type)
    TextView houseType;
    @BindView(R.id.gr_image)
    NoScrollGridView grImage;
    @BindView(R.id.iv_found_bad)
    ImageView ivFoundBad;
    @BindView(R.id.ll_found_bad)
    LinearLayout llFoundBad;
    @BindView(R.id.iv_self_bad)
    ImageView ivSelfBad;
    @BindView(R.id.ll_self_bad)
    LinearLayout llSelfBad;
    @BindView(R.id.up_btn)
    Button upBtn;
    private GuaranteeAdapter guaranteeAdapter;
    private GuaranteeImagAdapter guaranteeImagAdapter;
    /**
     * Category titles shown in grView; initData turns them into SignalBeans in this order, so
     * index 0 is the preselected one.
     */
    private String[] title = {"制冷电器", "空调器", "清洁家电", "厨房家电", "电暖器具", "声像器具", "其他家电"};
    /**
     * Fault source sent as the types parameter: 2 after ll_found_bad is tapped, 1 after
     * ll_self_bad. The default of 2 matches ivFoundBad being preselected in initData.
     */
    private int signalBad = 2;
    private List<SignalBean> signalBeen = new ArrayList<>();
    private FeedBackImageAdapter adapter;
    /**
     * Picker request code; onActivityResult ignores results that carry any other code.
     */
    private int REQUEST_CODE = 101;
    /**
     * Local paths of the chosen images, also given to FeedBackImageAdapter; every add or remove is
     * followed by notifyDataSetChanged on that adapter.
     */
    private List<String> imagePath = new ArrayList<>();
    /**
     * Filled from the intent's "id" extra and sent as id on submit; getStringExtra yields null
     * when the extra is absent.
     */
    private String mId = "";
    /**
     * Comma-joined titles of the selected categories, rebuilt on each submit and sent as out_type.
     * Selecting indices 0 and 2 gives "title0,title2," with a trailing comma.
     */
    private String content = "";
    private String cellType = "";
    private String houseType1 = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_guarantee;
    }

    @Override
    protected void initData() {
        initToobar("家电保修");
        mId = getIntent().getStringExtra("id");

        try {
            // Joins three extras with underscores, for example community A, cell 3 and type B give
            // "A_3_B".
            houseType.setText(getIntent().getStringExtra("community") + "_" +
                    getIntent().getStringExtra("cell_address") + "_" +
                    getIntent().getStringExtra("type"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Category selection state lives only in signalBeen. Because the first entry starts
        // selected, a submit without touching the grid still has a category.
        for (int i = 0; i < title.length; i++) {
            SignalBean signalBean = new SignalBean();
            signalBean.setTitle(title[i]);
            signalBean.setSelect(i == 0);
            signalBeen.add(signalBean);
        }
        guaranteeAdapter = new GuaranteeAdapter(signalBeen, mActivity);
        grView.setAdapter(guaranteeAdapter);
        adapter = new FeedBackImageAdapter(mActivity, imagePath);
        grImage.setAdapter(adapter);
        // Three columns, the same as the three-image limit enforced through maxNum.
        grImage.setNumColumns(3);
        // Starts with the first fault-source icon marked, consistent with signalBad's initial
        // value of 2.
        ivFoundBad.setSelected(true);
        ivSelfBad.setSelected(false);
    }

    @Override
    public void setListener() {
        super.setListener();
        grView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles instead of selecting exclusively, so several categories can be on at
                // once and all are joined into content. Clearing every one makes submit stop with
                // a prompt.
                signalBeen.get(position).setSelect(!signalBeen.get(position).isSelect());
                guaranteeAdapter.notifyDataSetChanged();
            }
        });

        // Delete callback from the adapter: drops the path at that position and redraws the grid.
        adapter.clickBtn(new CallBack() {
            @Override
            public void send(View v, int position) {
                imagePath.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        grImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the cell one past the last image opens the picker, and taps on image cells
                // do nothing here. With two images, position 2 opens it.
                if (position == imagePath.size()) {
                    ImgSelConfig config = new ImgSelConfig.Builder(mActivity, new ImageLoader() {
                        @Override
                        public void displayImage(Context context, String path, ImageView imageView) {
                        }
                    })
                            // 是否多选
                            .multiSelect(true)
                            .rememberSelected(false)
                            // 确定按钮背景色
                            .btnBgColor(Color.parseColor("#3F51B5"))
                            // 确定按钮文字颜色
                            .btnTextColor(Color.WHITE)
                            // 使用沉浸式状态栏
                            .statusBarColor(Color.parseColor("#3F51B5"))
                            // 返回图标ResId
                            .backResId(R.mipmap.youbiao)
                            .title("图片")
                            .titleColor(Color.WHITE)
                            .titleBgColor(Color.parseColor("#3F51B5"))
                            // 裁剪大小。needCrop为true的时候配置
                            .cropSize(1, 1, 200, 200)
                            .needCrop(true)
                            // 第一个是否显示相机
                            .needCamera(true)
                            // 最大选择图片数量
                            .maxNum(3 - imagePath.size())
                            .build();
                    // maxNum asks only for the remaining slots, for example 3 - 1 = 2 when one
                    // image is already chosen. Results return to onActivityResult under
                    // REQUEST_CODE.
                    ImgSelActivity.startActivity(mActivity, config, REQUEST_CODE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs the matching code, RESULT_OK and a non-null intent, so a cancelled picker leaves
        // imagePath as it was.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // 图片选择结果回调
            List<String> pathList = data.getStringArrayListExtra("result");
            // Appends rather than replaces, so earlier picks stay alongside the new ones.
            imagePath.addAll(pathList);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.ll_found_bad, R.id.ll_self_bad, R.id.up_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_found_bad:
                // Each fault-source row sets signalBad and flips both icons, so exactly one shows
                // as selected.
                signalBad = 2;
                ivFoundBad.setSelected(true);
                ivSelfBad.setSelected(false);
                break;
            case R.id.ll_self_bad:
                signalBad = 1;
                ivFoundBad.setSelected(false);
                ivSelfBad.setSelected(true);
                break;
            case R.id.up_btn:
                // Checks images first and then categories. Each failed check shows a toast and
                // breaks out without sending anything.
                if (imagePath.size() == 0){
                    ShowToast(getString(R.string.please_up_image));
                    break;
                }
                // Reset before rebuilding, so a repeated submit does not carry titles over from an
                // earlier attempt.
                content = "";
                for (int i=0;i < signalBeen.size();i++){
                    if (signalBeen.get(i).isSelect()){
                        content = content + signalBeen.get(i).getTitle() + ",";
                    }
                }
                if (content.isEmpty()){
                    ShowToast(getString(R.string.please_chose_electric_type));
                    break;
                }
                initInternet("up");
                break;
        }
    }

    /**
     * Puts member_id from App.UID into params before the switch. "up" is the only handled action,
     * so any other action builds params and sends nothing.
     */
    private void initInternet(String action) {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        switch (action) {
            case "up":
                showLoadingDialog();
                params.put("id", mId);
                params.put("types", signalBad);
                params.put("out_type", content);
                params.put("content", tvText.getText().toString().trim());
                // Each path becomes a File part keyed by its index, so three images give img[0],
                // img[1] and img[2].
                for (int i = 0; i < imagePath.size(); i++) {
                    params.put("img["+i+"]", new File(imagePath.get(i)));
                }
                // Tag 0 routes the reply to case 0 of getSuccess.
                postResponse(Constantssss.CALL_REPAIR_UP, params, 0, true);
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        switch (what) {
            case 0:
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
