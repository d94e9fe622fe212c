/*
 * Lets the user rate an order from one to five stars, toggle review labels fetched for that
 * rating, write text and attach up to three images, then posts the review. The order comes from
 * the intent extra myOrderBean and fills the header views; its getters also supply the ids sent
 * with each request. initInternet sends one of two requests by action name: getSignal (request
 * code 1) once at start and again on every star tap, and up (code 0) when tv_next is tapped. The
 * two getSuccess overloads route the replies by those codes. The stars are redrawn only when
 * labels arrive, so starPosition changes first and the star row follows the response.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.CallBack;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.FeedBackImageAdapter;
import com.fenrebex.citysharehouse.adapter.SignalBackAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.MyOrderBean;
import com.fenrebex.citysharehouse.bean.SignalBean;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EstimatedActivity extends BaseToolbarActivity {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.housing_name)
    TextView housingName;
    @BindView(R.id.house_type)
    TextView houseType;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.signal_grid_view)
    GridView signalGridView;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.goods_point)
    LinearLayout goodsPoint;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * The same list is handed to FeedBackImageAdapter, so every change to it is followed by
     * notifyDataSetChanged.
     */
    private List<String> imagePath = new ArrayList<>();//图片路径
    private FeedBackImageAdapter adapter;
    private int REQUEST_CODE = 101;
    /**
     * 0-based index of the chosen star, from 0 to 4. The default 4 means five stars, and the value
     * is sent as tion = starPosition + 1.
     */
    private int starPosition = 4;//选中的星级下标
    private int goodsPosition = 3;
    /**
     * Read in initData and needed from then on: the header views and both requests call its
     * getters.
     */
    private MyOrderBean myOrderBean;
    /**
     * Replaced in full on every label fetch, so labels selected under one rating are lost when the
     * rating changes.
     */
    private List<SignalBean> signalList = new ArrayList<>();//评论标签
    private SignalBackAdapter signalAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_estimate;
    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.estimate));
        gridView.setNumColumns(3);
        adapter = new FeedBackImageAdapter(mActivity, imagePath);
        gridView.setAdapter(adapter);

        signalGridView.setNumColumns(4);
        signalAdapter = new SignalBackAdapter(mActivity, signalList);
        signalGridView.setAdapter(signalAdapter);

        // The activity must be started with this extra, because the lines below call its getters
        // straight away.
        myOrderBean = getIntent().getParcelableExtra("myOrderBean");
        //初始化view
        Glide.with(mActivity)
                .load(myOrderBean.getArea_url())
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存策略
                .placeholder(R.mipmap.banner_default)
                .into(image);
        housingName.setText(myOrderBean.getCell_address());
        // Shows the house type, a space, then the measure followed by the R.string.m2 unit text.
        houseType.setText(myOrderBean.getHouse_type() + " " + myOrderBean.getMeasure() + getString(R.string.m2));

        // Fetches labels for the default five-star rating; the response also draws the first star
        // state.
        initInternet("getSignal");

    }

    @Override
    public void setListener() {
        super.setListener();
        // Child i of llScore gets listener i, so the order of the stars in the layout sets the
        // rating.
        for (int i = 0; i < llScore.getChildCount(); i++) {
            llScore.getChildAt(i).setOnClickListener(new MyChildGroupClickListener(i));
        }

        // adapter is built in initData, so this code relies on initData having run before
        // setListener.
        adapter.clickBtn(new CallBack() {
            @Override
            public void send(View v, int position) {
                imagePath.remove(position);
                adapter.notifyDataSetChanged();
            }
        });

        signalGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the flag on the bean itself; the up request later reads this flag to
                // choose the revie entries.
                signalList.get(position).setSelect(!signalList.get(position).isSelect());
                signalAdapter.notifyDataSetChanged();
            }
        });



        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the cell at index imagePath.size(), one past the last image, opens the
                // picker. maxNum is 3 minus the current count, so with one image chosen the picker
                // allows two more.
                if (position == imagePath.size()) {
                    ImgSelConfig config = new ImgSelConfig.Builder(mActivity, new ImageLoader() {
                        @Override
                        public void displayImage(Context context, String path, ImageView imageView) {

                        }
                    })
                            .multiSelect(true)//是否多选
                            .rememberSelected(false)//是否记住已选
                            .btnBgColor(Color.parseColor("#3F51B5"))
                            .btnTextColor(Color.WHITE)
                            .statusBarColor(Color.parseColor("#3F51B5"))//statusBarColor
                            .backResId(R.mipmap.youbiao)//返回键样式
                            .title("图片")
                            .titleColor(Color.WHITE)
                            .titleBgColor(Color.parseColor("#3F51B5"))
                            .cropSize(1, 1, 200, 200)
                            .needCrop(true)
                            .needCamera(true)
                            .maxNum(3 - imagePath.size())
                            .build();
                    ImgSelActivity.startActivity(mActivity, config, REQUEST_CODE);

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            // Picked paths arrive under the key result and are appended after earlier picks.
            imagePath.addAll(pathList);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        initInternet("up");
    }


    private class MyChildGroupClickListener implements View.OnClickListener {

        int position;

        public MyChildGroupClickListener(int index) {
            this.position = index;
        }

        @Override
        public void onClick(View v) {
            // Only records the choice and fetches again; the stars change in getSuccess. Example:
            // tapping the third star sets 2 and sends tion 3, and initStar(2) later selects
            // children 0 to 2.
            starPosition = position;
            initInternet("getSignal");
        }
    }

    /**
     * Child k is selected exactly when position is at least k, for k from 0 to 4. A position
     * outside 0 to 4 clears all five.
     */
    private void initStar(int position) {
        llScore.getChildAt(0).setSelected(position == 0 | position == 1 | position == 2 | position == 3 | position == 4);
        llScore.getChildAt(1).setSelected(position == 1 | position == 2 | position == 3 | position == 4);
        llScore.getChildAt(2).setSelected(position == 2 | position == 3 | position == 4);
        llScore.getChildAt(3).setSelected(position == 3 | position == 4);
        llScore.getChildAt(4).setSelected(position == 4);
    }


    private void initInternet(String action) {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        // member_id is sent with both actions.
        params.put("member_id", App.UID);
        switch (action) {
            case "getSignal":
                // The rating from 1 to 5, together with the order type, decides which labels come
                // back.
                params.put("tion", starPosition + 1);
                params.put("type", myOrderBean.getType());
                postResponse(Constantssss.GET_ESTIMATE_SIGNAL, params, 1, false);
                break;
            case "up":
                params.put("id", myOrderBean.getId());
                params.put("tion", starPosition + 1);//分数
                params.put("content",content.getText().toString().trim());
                // Each image path becomes a File part named img[0], img[1] and so on, in list
                // order.
                for (int i = 0; i < imagePath.size(); i++) {
                    params.put("img[" + i + "]", new File(imagePath.get(i)));
                }

                int index=0;
                for (int i = 0; i < signalList.size(); i++) {
                    if (signalList.get(i).isSelect()){
                        index++;
                    }
                }

                // i counts only selected labels, so the revie indexes have no gaps. With A
                // selected, B not and C selected, the params are revie[0]=[A] and revie[1]=[C],
                // each title in square brackets.
                int i=0;
                for (int j=0;j<signalList.size();j++){
                    if (signalList.get(j).isSelect()){
                        params.put("revie["+i+"]","["+signalList.get(j).getTitle()+"]");
                        i++;
                    }

                }
                // Code 0 sends the reply to the JSONObject getSuccess, which closes the screen.
                postResponse(Constantssss.ADD_ESTIMATE, params, 0, true);
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        switch (what) {
            case 0:
                finish();
                break;

        }
    }


    @Override
    protected void getSuccess(int what, JSONArray jsonArray) {
        super.getSuccess(what, jsonArray);
        // Code 1 is the label fetch: the stars are redrawn for the rating that was sent, and then
        // the label list is swapped for the new one.
        if (what == 1) {
            initStar(starPosition);
            signalList.clear();
            // The array is serialized and parsed again into new SignalBean objects, so earlier
            // selections do not carry over.
            signalList.addAll(JSONArray.parseArray(jsonArray.toJSONString(), SignalBean.class));
            signalAdapter.notifyDataSetChanged();

        }
    }
}
