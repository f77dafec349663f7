package com.example.benetech.littlenoise.adapter;

import android.widget.TextView;

/**
 * The views of one content_list_dataitem row, kept as the row's tag.
 */
public class ContentItem {
    TextView tv_serial;
    TextView tv_value;
    TextView tv_type;
    TextView tv_Hold;
}
