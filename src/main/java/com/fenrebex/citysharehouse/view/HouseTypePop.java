/*
 * Popup made by a Builder for choosing a house feature. create inflates the layout, binds the
 * FlowRadioGroup, sizes the popup to full width and a quarter of the display height, and dims the
 * host activity. The group is filled from the integer given to setType, so setType must come
 * before create. When a HouseType is chosen, the popup is dismissed first and the choice then goes
 * to the listener from setOnHouseTypeItemListener. That listener is read at tap time and must be
 * set by then.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.HouseType;

/**
 * @desc 房屋特色选择
 */
public class HouseTypePop extends PopupWindow {


    public interface OnClickHouseTypeItemListener{
        void onItem(HouseType houseType);
    }
    public static class Builder {

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Passed to rbgHotel.initData in create. It stays 0 if setType is never called.
         */
        private int type;

        public void setType(int type) {
            this.type = type;
        }

        public HouseTypePop create(){
            pop = new HouseTypePop();
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_house_type, null);
            // Fills rbgHotel through the ButterKnife binding. It has to run before rbgHotel is
            // used below.
            ButterKnife.bind(this, view);
            pop.setContentView(view);

            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            pop.setWidth(dm.widthPixels);
            // Quarter height: a display 1920 pixels tall gives a popup 480 pixels tall.
            pop.setHeight(dm.heightPixels/4);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop.dismiss();
                }
            });
            rbgHotel.initData(type);
            rbgHotel.setOnHouseTypeItemListener(new FlowRadioGroup.OnClickHouseTypeItemListener() {
                @Override
                public void onItem(HouseType houseType) {
                    // Dismissing first runs the dismiss callback, which restores window alpha
                    // before the listener handles the choice.
                    pop.dismiss();
                    onClickItemListener.onItem(houseType);
                }
            });
            setBackground();
            return pop;
        }

        private WindowManager.LayoutParams params;

        private void setBackground() {
            // The activity is dimmed inside create, before the caller shows the popup. The dismiss
            // listener sets alpha back to 1.
            params = activity.getWindow().getAttributes();
            params.alpha = 0.7f;
            activity.getWindow().setAttributes(params);

            pop.setOutsideTouchable(true);
            pop.setFocusable(true);
            pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    params = activity.getWindow().getAttributes();
                    params.alpha = 1f;
                    activity.getWindow().setAttributes(params);
                }
            });
        }

        /**
         * Assigned in create and null until then, so setBackground may only run from create.
         */
        private HouseTypePop pop;

        private Activity activity;
        private OnClickHouseTypeItemListener onClickItemListener;

        public void setOnHouseTypeItemListener(OnClickHouseTypeItemListener itemListener){
            this.onClickItemListener = itemListener;
        }

        @BindView(R.id.hotel_type)
        FlowRadioGroup rbgHotel;


    }

}
