package com.fenrebex.citysharehouse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A track with text marks and two cursors (left and right) that snap to the marks; the left one
 * always stays before the right one.
 */
public class RangeSeekbar extends View {

    public interface OnCursorChangeListener {
        void onLeftCursorChanged(int location, String textMark);

        void onRightCursorChanged(int location, String textMark);
    }

    private CharSequence[] mTextArray = {"0", "1"};
    private int mSeekbarColorNormal = 0xFFDDDDDD;
    private int mSeekbarColorSelected = 0xFFFF8F00;
    private int mTextMarkColorNormal = 0xFF999999;
    private int mTextMarkColorSelected = 0xFF333333;
    private int leftIndex, rightIndex = 1;
    /** The cursor being dragged: 0 none, 1 left, 2 right. */
    private int dragging;
    private OnCursorChangeListener mListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float cursorRadius = dp(11);
    private final float trackHeight = dp(3);
    private final float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());

    public RangeSeekbar(Context context) {
        super(context);
    }

    public RangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The marks, left to right; the cursors go back to the first and the last mark.
     */
    public void setTextMarks(CharSequence... marks) {
        mTextArray = marks;
        leftIndex = 0;
        rightIndex = marks.length - 1;
        requestLayout();
        invalidate();
    }

    public void setTextMarkColorSelected(int color) {
        mTextMarkColorSelected = color;
        invalidate();
    }

    public void setSeekbarColorNormal(int color) {
        mSeekbarColorNormal = color;
        invalidate();
    }

    public void setOnCursorChangeListener(OnCursorChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getPaddingTop() + textSize * 2 + cursorRadius * 2 + dp(16) + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float startX() {
        return getPaddingLeft() + Math.max(cursorRadius, textSize * 1.5f);
    }

    private float step() {
        float end = getWidth() - getPaddingRight() - Math.max(cursorRadius, textSize * 1.5f);
        return (end - startX()) / (mTextArray.length - 1);
    }

    private float trackY() {
        return getPaddingTop() + textSize * 2 + dp(8) + cursorRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = trackY();
        float x0 = startX(), step = step();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(trackHeight);
        paint.setColor(mSeekbarColorNormal);
        canvas.drawLine(x0, y, x0 + step * (mTextArray.length - 1), y, paint);
        paint.setColor(mSeekbarColorSelected);
        canvas.drawLine(x0 + step * leftIndex, y, x0 + step * rightIndex, y, paint);

        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mTextArray.length; i++) {
            paint.setColor(i == leftIndex || i == rightIndex ? mTextMarkColorSelected : mTextMarkColorNormal);
            canvas.drawText(mTextArray[i].toString(), x0 + step * i, getPaddingTop() + textSize * 1.5f, paint);
        }

        for (int index : new int[]{leftIndex, rightIndex}) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x0 + step * index, y, cursorRadius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(2));
            paint.setColor(mSeekbarColorSelected);
            canvas.drawCircle(x0 + step * index, y, cursorRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float x0 = startX(), step = step();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer cursor is taken; when both sit on one side, the touch side decides.
                float dl = Math.abs(x - (x0 + step * leftIndex));
                float dr = Math.abs(x - (x0 + step * rightIndex));
                dragging = dl < dr || (dl == dr && x < x0 + step * leftIndex) ? 1 : 2;
                moveTo(Math.round((x - x0) / step));
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(Math.round((x - x0) / step));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(Math.round((x - x0) / step));
                dragging = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(int index) {
        if (dragging == 1) {
            index = Math.max(0, Math.min(index, rightIndex - 1));
            if (index != leftIndex) {
                leftIndex = index;
                invalidate();
                mListener.onLeftCursorChanged(index, mTextArray[index].toString());
            }
        } else if (dragging == 2) {
            index = Math.min(mTextArray.length - 1, Math.max(index, leftIndex + 1));
            if (index != rightIndex) {
                rightIndex = index;
                invalidate();
                mListener.onRightCursorChanged(index, mTextArray[index].toString());
            }
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
