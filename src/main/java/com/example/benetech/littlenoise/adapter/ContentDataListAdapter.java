/*
 * Binds a list of DBValue readings to rows of a list view, showing a 1-based serial number, the
 * stored value scaled by 0.1 as decibels, a Real/MIN/MAX label and an optional HOLD marker. Which
 * codes pick each label depends on the Document's save type: type 1 compares against 48 and 49,
 * and any other type compares against 0 and 1.
 */
package com.example.benetech.littlenoise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.benetech.littlenoise.R;
import com.example.benetech.littlenoise.bean.DBValue;
import com.example.benetech.littlenoise.bean.Document;

import java.util.ArrayList;

public class ContentDataListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<DBValue> list;
    private View view;
    private Document d;

    public ContentDataListAdapter(ArrayList<DBValue> list, Context context, Document d) {
        this.list = list;
        this.context = context;
        this.d = d;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentItem item = new ContentItem();
        // A fresh row is inflated on every call, without reusing convertView, so the hold field
        // starts blank and only ever gets text below.
        view = LayoutInflater.from(context).inflate(R.layout.content_list_dataitem, null);
        item.tv_serial = view.findViewById(R.id.tv_serial);
        item.tv_value = view.findViewById(R.id.tv_value);
        item.tv_type = view.findViewById(R.id.tv_type);
        item.tv_Hold = view.findViewById(R.id.tv_hold);

        view.setTag(item);

        // The serial is 1-based, so position 0 shows "1".
        item.tv_serial.setText((position + 1) + "");
        // Values are stored in tenths of a decibel, so 725 becomes "72.5 dB"; String.format uses
        // the default locale, so some locales show a comma as the decimal separator.
        item.tv_value.setText(String.format("%.1f", list.get(position).getValue() * 0.1) + " dB");
        int MaxOrMin = list.get(position).getMaxormin();
        int hold = list.get(position).getHold();

        // Save type 1 maps 48 to Real, 49 to MIN and any other code to MAX, and it shows HOLD for
        // any hold code other than 48.
        if (d.getSavetype() == 1) {
            if (MaxOrMin == 48) {
                item.tv_type.setText("Real");
            } else if (MaxOrMin == 49) {
                item.tv_type.setText("MIN");
            } else {
                item.tv_type.setText("MAX");
            }

            if (hold != 48) {
                item.tv_Hold.setText("HOLD");
            }

        } else {
            // Other save types use 0 for Real and 1 for MIN, treat anything else as MAX, and show
            // HOLD for any nonzero hold code.
            if (MaxOrMin == 0) {
                item.tv_type.setText("Real");
            } else if (MaxOrMin == 1) {
                item.tv_type.setText("MIN");
            } else {
                item.tv_type.setText("MAX");
            }
            if (hold != 0) {
                item.tv_Hold.setText("HOLD");
            }

        }


        return view;
    }


}
