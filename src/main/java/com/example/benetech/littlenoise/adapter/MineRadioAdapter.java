/*
 * Recycler adapter that lists saved Document records, showing each one's title, date and
 * max/min/avg levels, which are stored in tenths of a decibel. Callers load or append records
 * through notifyAdapter and show or hide row checkboxes through setEditMode. Row taps go to the
 * listener set by setOnItemClickListener, which gets the tapped position and the whole backing
 * list. The localized max/min/avg prefixes are read once from string resources in the constructor.
 */
package com.example.benetech.littlenoise.adapter;

import android.content.Context;
import android.icu.text.DecimalFormat;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.benetech.littlenoise.R;
import com.example.benetech.littlenoise.RecordActivity;
import com.example.benetech.littlenoise.bean.Document;

import java.util.ArrayList;
import java.util.List;

public class MineRadioAdapter extends RecyclerView.Adapter<MineRadioAdapter.ViewHolder> {


    /**
     * Backing list, null until notifyAdapter or getMyLiveList sets it; getItemCount and
     * onBindViewHolder read it directly, so it must be set before the view asks for items.
     */
    private List<Document> mMyLiveList;

    private int secret = 0;


    private String title = "";

    private Context context;
    /**
     * Localized prefixes placed in front of each formatted level.
     */
    private String max, min, avg;

    public MineRadioAdapter(Context context) {
        this.context = context;
        max = context.getResources().getString(R.string.content_dialog_maxvalue);
        min = context.getResources().getString(R.string.content_dialog_minvalue);
        avg = context.getResources().getString(R.string.content_dialog_avgvalue);
    }

    /**
     * With add false the caller's list becomes the backing list itself; with add true the new
     * items are appended to the current list, which must already exist, and every row is redrawn.
     */
    public void notifyAdapter(List<Document> myLiveList, boolean add) {
        if (!add) {
            mMyLiveList = myLiveList;
        } else {
            mMyLiveList.addAll(myLiveList);
        }
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list on first access, so callers always get a non-null list they can fill.
     */
    public List<Document> getMyLiveList() {
        if (mMyLiveList == null) {
            mMyLiveList = new ArrayList<>();
        }
        return mMyLiveList;
    }


    /**
     * 删除按钮显示状态
     */
    private static final int MYLIVE_MODE_CHECK = 0;
    /**
     * Mode 0 hides the checkboxes; any other value shows them with a checked or unchecked icon
     * taken from Document.isSelect.
     */
    int mEditMode = MYLIVE_MODE_CHECK;

    @Override
    public MineRadioAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_live, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.mCheckBox = view.findViewById(R.id.check_box);
        holder.mRadioImg = view.findViewById(R.id.radio_img);
        holder.mTvTitle = view.findViewById(R.id.tv_historicalitem_title);
        holder.tv_historical_time = view.findViewById(R.id.tv_historicalitem_time);
        holder.tv_historical_max = view.findViewById(R.id.tv_historicalitem_max);
        holder.tv_historical_min = view.findViewById(R.id.tv_historicalitem_min);
        holder.tv_historical_avg = view.findViewById(R.id.tv_historicalitem_avg);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Reads the holder's current adapter position rather than the bound position argument.
        Document bean = mMyLiveList.get(holder.getAdapterPosition());

        holder.mTvTitle.setText(bean.getmTitle() + "");
        if (mEditMode == MYLIVE_MODE_CHECK) {
            holder.mCheckBox.setVisibility(View.GONE);
        } else {
            holder.mCheckBox.setVisibility(View.VISIBLE);
            if (bean.isSelect()) {
                holder.mCheckBox.setImageResource(R.mipmap.ic_checked);
            } else {
                holder.mCheckBox.setImageResource(R.mipmap.ic_uncheck);
            }
        }
        holder.tv_historical_time.setText(bean.getmDate());

        // Both branches format to one decimal place, so a max of 853 shows as the max prefix
        // followed by "85.3dB". Below API 27 String.format is used, and from API 27 on the
        // android.icu DecimalFormat is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            holder.tv_historical_max.setText(max + String.format("%.1f", bean.getmMaxValue() * 0.1) + "dB");
            holder.tv_historical_min.setText(min + String.format("%.1f", bean.getmMinValue() * 0.1) + "dB");
            holder.tv_historical_avg.setText(avg + String.format("%.1f", bean.getmAvgValue() * 0.1) + "dB");
        } else {
            DecimalFormat df = new DecimalFormat("0.0");
            holder.tv_historical_max.setText(max + df.format(bean.getmMaxValue() * 0.1) + "dB");
            holder.tv_historical_min.setText(min + df.format(bean.getmMinValue() * 0.1) + "dB");
            holder.tv_historical_avg.setText(avg + df.format(bean.getmAvgValue() * 0.1) + "dB");
        }
        // The position is read when the tap happens, and the listener must be set before any row
        // is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mMyLiveList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMyLiveList.size();
    }

    /**
     * Fields are filled in onCreateViewHolder, not in this constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        ImageView mCheckBox, mRadioImg;
        TextView mTvTitle;
        TextView tv_historical_time;
        TextView tv_historical_max, tv_historical_min, tv_historical_avg;


        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, List<Document> data);
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * The parameter type is RecordActivity, but it is stored as an OnItemClickListener, so
     * RecordActivity has to implement that interface for this to compile.
     */
    public void setOnItemClickListener(RecordActivity onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Any mode change redraws every row, so checkbox visibility updates at once.
     */
    public void setEditMode(int editMode) {
        this.mEditMode = editMode;
        notifyDataSetChanged();
    }

}
