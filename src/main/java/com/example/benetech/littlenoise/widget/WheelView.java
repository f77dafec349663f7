package com.example.benetech.littlenoise.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: the items in a column with offset blank rows above and below, so the selected
 * item sits in the middle row. When a drag or fling stops it snaps to the nearest item and reports
 * it.
 */
public class WheelView extends ScrollView {

    public static interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private LinearLayout views;
    private List<String> items = new ArrayList<>();
    private int offset = 1;
    private int itemHeight;
    private int selectedIndex;
    private int lastScrollY;
    private Handler handler = new Handler();
    private OnWheelViewListener onWheelViewListener;

    /**
     * Snaps once the position is the same as at the last check; while a fling moves it, checks
     * again 50 ms later.
     */
    private Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            if (getScrollY() != lastScrollY) {
                lastScrollY = getScrollY();
                handler.postDelayed(this, 50);
                return;
            }
            int index = Math.round((float) getScrollY() / itemHeight);
            setSeletion(Math.max(0, Math.min(index, items.size() - 1)));
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items = new ArrayList<>(list);
        views.removeAllViews();
        for (int i = 0; i < items.size() + offset * 2; i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(16);
            tv.setTextColor(Color.GRAY);
            if (i >= offset && i < offset + items.size()) {
                tv.setText(items.get(i - offset));
            }
            views.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        requestLayout();
    }

    /**
     * Scrolls index into the middle row, marks it and reports it to the listener.
     */
    public void setSeletion(int index) {
        selectedIndex = index;
        for (int i = 0; i < items.size(); i++) {
            ((TextView) views.getChildAt(i + offset)).setTextColor(i == index ? Color.BLACK : Color.GRAY);
        }
        scrollTo(0, index * itemHeight);
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(index, items.get(index));
        }
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for the selected row and offset rows above and below it.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A selection made before the first layout could not scroll yet.
        scrollTo(0, selectedIndex * itemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(checkTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastScrollY = getScrollY();
            handler.post(checkTask);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
        // Makes the first check wait, since the fling has not moved the view yet.
        lastScrollY = Integer.MIN_VALUE;
    }
}
