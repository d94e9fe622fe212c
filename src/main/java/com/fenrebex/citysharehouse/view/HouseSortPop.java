/*
 * Full-screen sort chooser with four text rows. Tapping a row sends a numeric sort code and that
 * row's label string to the registered OnChooseItemListener2. It also moves a check marker to that
 * row through setChoose. Building the popup inflates the layout, wires the clicks and dims the
 * host activity window to 0.7 alpha at once, and the dismiss listener puts full opacity back. Taps
 * on the blank root area close the popup, but row taps leave it open. Call setOnchooseListener2
 * before any row is tapped, because onClick uses the listener without checking it.
 */
package com.fenrebex.citysharehouse.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;

public class HouseSortPop extends PopupWindow implements View.OnClickListener {

    private View view;

    private Activity activity;

    private TextView textView1,textView2,textView3,textView4;

    public HouseSortPop(Activity activity) {
        this.activity = activity;
        initView();
    }

    public interface OnChooseItemListener2 {
        void item(int position, String word);
    }

    /**
     * Receives row choices. It is package-visible but is assigned only through
     * setOnchooseListener2.
     */
    OnChooseItemListener2 onChooseItemListener2;

    /**
     * Shared by setBackground and its dismiss callback. Each of them reads the window attributes
     * again before writing alpha.
     */
    private WindowManager.LayoutParams params;

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_pop_sort, null);
        setContentView(view);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The popup covers the whole display, so a tap on the root view outside the rows reaches
        // the dismissing listener below.
        setWidth(dm.widthPixels);
        setHeight(dm.heightPixels);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        textView1 = (TextView) view.findViewById(R.id.item_1);
        textView2 = (TextView) view.findViewById(R.id.item_2);
        textView3 = (TextView) view.findViewById(R.id.item_3);
        textView4 = (TextView) view.findViewById(R.id.item_4);
        textView1.setOnClickListener(this);
        textView2.setOnClickListener(this);
        textView3.setOnClickListener(this);
        textView4.setOnClickListener(this);
        // Index 0 matches none of the four markers, so the popup opens with every marker hidden.
        setChoose(0);
        setBackground();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Codes do not follow row order: item_1 sends 3, item_2 sends 4, item_3 sends 2 and
            // item_4 sends 1. The marker index passed to setChoose follows the row number.
            case R.id.item_1:
                onChooseItemListener2.item(3, activity.getResources().getString(R.string.sort_choose1));
                setChoose(1);
                break;
            case R.id.item_2:
                onChooseItemListener2.item(4, activity.getResources().getString(R.string.sort_choose2));
                setChoose(2);
                break;
            case R.id.item_3:
                onChooseItemListener2.item(2, activity.getResources().getString(R.string.sort_choose3));
                setChoose(3);
                break;
            case R.id.item_4:
                onChooseItemListener2.item(1, activity.getResources().getString(R.string.sort_choose4));
                setChoose(4);
                break;
        }
    }

    /**
     * Hides all four markers, then shows the one that matches p in 1..4. Any other value, such as
     * the 0 used at start, leaves all of them hidden.
     */
    private void setChoose(int p){
        view.findViewById(R.id.img_1).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.img_2).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.img_3).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.img_4).setVisibility(View.INVISIBLE);
        if(p==1){
            view.findViewById(R.id.img_1).setVisibility(View.VISIBLE);
        }
        if(p==2){
            view.findViewById(R.id.img_2).setVisibility(View.VISIBLE);
        }
        if(p==3){
            view.findViewById(R.id.img_3).setVisibility(View.VISIBLE);
        }
        if(p==4){
            view.findViewById(R.id.img_4).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置外部点击背景变灰
     */
    private void setBackground() {
        // This runs from the constructor, so the activity darkens as soon as the object is built,
        // not when it is shown.
        params = activity.getWindow().getAttributes();
        params.alpha = 0.7f;
        activity.getWindow().setAttributes(params);

        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
            }
        });
    }


    public void setOnchooseListener2(OnChooseItemListener2 onChooseItemListener2) {
        this.onChooseItemListener2 = onChooseItemListener2;
    }

}
