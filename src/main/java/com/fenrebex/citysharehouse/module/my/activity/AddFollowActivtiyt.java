/*
 * Lets the user enter a companion's name and ID number and hands them back to the calling screen
 * as an activity result. The add button's listener calls Add, which validates both fields and,
 * only when both are non-blank, returns them and closes the screen.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

public class AddFollowActivtiyt extends BaseToolbarActivity {

    @BindView(R.id.add_xm)
    EditText edXm;
    @BindView(R.id.add_sfz)
    EditText edSfz;
    @BindView(R.id.add)
    TextView texAdd;
    @Override
    protected int getContentView() {
        return R.layout.activity_add_follow_activtiyt;
    }

    @Override
    protected void initData() {
        initToobar("添加跟随人员");
        texAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Add();
            }
        });
    }
    /**
     * Trimmed values are checked, so whitespace-only input is refused; on success the extras "xm"
     * and "sfz" carry the trimmed texts with RESULT_OK.
     */
    public void Add(){
        if (edXm.getText().toString().trim().isEmpty()){
            ShowToast("姓名不能为空");
        }else if (edSfz.getText().toString().trim().isEmpty()){
            ShowToast("身份证号码不能为空");
        }else {
            Intent intent = new Intent();
            intent.putExtra("xm",edXm.getText().toString().trim());
            intent.putExtra("sfz",edSfz.getText().toString().trim());
            setResult(RESULT_OK,intent);
            finish();
        }
    }
    /**
     * Defers to the base toolbar's left-button handling; this path never calls setResult.
     */
    @Override
    public void LeftOnClick() {
        super.LeftOnClick();
    }
}
