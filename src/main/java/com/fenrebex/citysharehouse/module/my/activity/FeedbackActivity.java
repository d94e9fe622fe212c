/*
 * Collects feedback text, a contact person, a phone number and up to three images, posts them to
 * FEED_BACK, and closes the screen on success. imagePath is the one list shared with the grid
 * adapter: picker results are appended to it, the adapter's delete callback removes from it, and
 * the upload reads it. onViewClicked checks the three text fields before initInternet builds the
 * multipart request, and getSuccess with code 0 finishes the activity.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.CallBack;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.FeedBackImageAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 *
 */
public class FeedbackActivity extends BaseToolbarActivity {


    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.context_personal)
    EditText contextPersonal;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * The same list is handed to FeedBackImageAdapter, so every change to it is followed by
     * notifyDataSetChanged.
     */
    private List<String> imagePath = new ArrayList<>();//图片路径
    private FeedBackImageAdapter adapter;
    /**
     * Request code for the image picker; onActivityResult accepts results only under this code.
     */
    private int REQUEST_CODE = 101;

    @Override
    protected int getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        initToobar("意见反馈");
        gridView.setNumColumns(3);
        adapter = new FeedBackImageAdapter(mActivity, imagePath);
        gridView.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        // position from the adapter's callback indexes imagePath directly, so the adapter's
        // positions must line up with the list.
        adapter.clickBtn(new CallBack() {
            @Override
            public void send(View v, int position) {
                imagePath.remove(position);
                adapter.notifyDataSetChanged();
            }
        });


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the cell one past the last image opens the picker; taps on existing images
                // do nothing here.
                if (position == imagePath.size()) {
                    // maxNum is 3 minus the current count, so with one image already chosen the
                    // picker allows two more and the total stays at three.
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
            // Picked paths arrive under the key result and are appended rather than replacing
            // earlier picks.
            List<String> pathList = data.getStringArrayListExtra("result");
            imagePath.addAll(pathList);
            adapter.notifyDataSetChanged();
        }
    }


    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // Checks content, then phone, then contact person, and stops at the first empty field with
        // one toast. The request goes out only when all three are non-empty.
        if (content.getText().toString().isEmpty()) {
            ShowToast(getString(R.string.please_write_your_problem));
        } else if (phone.getText().toString().isEmpty()) {
            ShowToast(getString(R.string.please_input_phone_num));
        } else if (contextPersonal.getText().toString().isEmpty()) {
            ShowToast(getString(R.string.please_input_contaxt_personal));
        } else {
            initInternet();
        }

    }

    private void initInternet() {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        params.put("phone", phone.getText().toString());
        params.put("contacts", contextPersonal.getText().toString().trim());
        params.put("content", content.getText().toString().trim());
        // Each path becomes a File part named img[0], img[1] and so on in list order, so removing
        // an image shifts the indexes of the ones after it.
        for (int i = 0; i < imagePath.size(); i++) {
            params.put("img[" + i + "]", new File(imagePath.get(i)));
        }
        postResponse(Constantssss.FEED_BACK, params, 0, true);
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        // Only code 0, the submit request, finishes the activity, and it does so after the base
        // class's handling in super.
        switch (what) {
            case 0:
                finish();
                break;
        }
    }


}
