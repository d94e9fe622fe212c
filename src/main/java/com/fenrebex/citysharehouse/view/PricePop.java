/*
 * Price-range popup built by PricePop.Builder. create lays out a RangeSeekbar with seven text
 * marks, sizes the popup to full width and a third of the display height, and dims the host
 * activity. Each cursor move goes to OnPriceChangeListener as a mark index and its text. The
 * complete button calls finishedChange and then dismisses. Set the listener before the cursors
 * move, because only the complete button checks it for null.
 */
package com.fenrebex.citysharehouse.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.fenrebex.citysharehouse.R;

public class PricePop extends PopupWindow {

    public PricePop(Context context) {
        super(context);
    }

    public static class Builder {

        /**
         * Seven cursor marks. The index sent to the listener is the position in this array, so
         * index 3 carries the text "300". The last mark is not a number, so callers cannot parse
         * every mark as an integer.
         */
        private CharSequence[] mTextArray = {"0", "100", "200", "300", "400", "500", "不限"};

        private Activity context;
        private int grivty;

        public Builder(Activity context){
            this.context = context;
        }


        OnPriceChangeListener listener;

        public interface OnPriceChangeListener{
            void minChange(int position,String textMark);
            void maxChange(int position,String textMark);
            void finishedChange();
        }

        public void setOnPriceChangeListener(OnPriceChangeListener listener){
            this.listener = listener;
        }

        /**
         * Shared by create and the dismiss callback. The callback reads the attributes again
         * before restoring alpha 1.
         */
        WindowManager.LayoutParams params;

        public PricePop create() {
            View v = View.inflate(context, R.layout.dialog_price, null);
            final PricePop pricePop = new PricePop(context);
            pricePop.setContentView(v);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            pricePop.setWidth(dm.widthPixels);
            // Example: a display 1920 pixels tall gives a popup 640 pixels tall.
            pricePop.setHeight(dm.heightPixels / 3);
            pricePop.setAnimationStyle(R.style.take_area_anim);
            pricePop.setOutsideTouchable(true);

            // The dimming and the flag change on the activity window happen in create, before the
            // caller shows the popup.
            params = context.getWindow().getAttributes();
            params.alpha = 0.7f;
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            context.getWindow().setAttributes(params);
            pricePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    params = context.getWindow().getAttributes();
                    params.alpha = 1f;
                    context.getWindow().setAttributes(params);
                }
            });

            pricePop.setFocusable(true);
            RangeSeekbar rangeSeekbar = (RangeSeekbar) v.findViewById(R.id.rabar);
            rangeSeekbar.setTextMarks(mTextArray);
            rangeSeekbar.setTextMarkColorSelected(context.getResources().getColor(R.color.lv_color));
            rangeSeekbar.setSeekbarColorNormal(context.getResources().getColor(R.color.lv_color));
            rangeSeekbar.setOnCursorChangeListener(new RangeSeekbar.OnCursorChangeListener() {
                @Override
                public void onLeftCursorChanged(int location, String textMark) {
                    listener.minChange(location,textMark);
                }

                @Override
                public void onRightCursorChanged(int location, String textMark) {
                    listener.maxChange(location,textMark);
                }
            });
            v.findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A missing listener is allowed here, and the popup closes either way.
                    if(listener!=null){
                        listener.finishedChange();
                    }
                    pricePop.dismiss();
                }
            });

            pricePop.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            return pricePop;
        }

    }
}
