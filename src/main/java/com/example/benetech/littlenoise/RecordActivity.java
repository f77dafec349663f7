package com.example.benetech.littlenoise;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.benetech.littlenoise.adapter.MineRadioAdapter;
import com.example.benetech.littlenoise.base.mBaseActivity;
import com.example.benetech.littlenoise.bean.Document;
import com.example.benetech.littlenoise.database.NoiseService;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录: the saved documents, newest first. A tap opens one; in edit mode taps select records
 * to delete.
 */
public class RecordActivity extends mBaseActivity implements MineRadioAdapter.OnItemClickListener,
        View.OnClickListener {
    private ImageView record_actionbar_left;
    private TextView record_actionbar_right;
    private RecyclerView record_his_contenttitlt;
    private LinearLayout ll_mycollection_bottom_dialog;
    private TextView tv_select_num, select_all;
    private Button btn_delete;
    private MineRadioAdapter adapter;
    private NoiseService service;
    private List<Document> list = new ArrayList<>();
    private boolean editorStatus = false;
    private int selectNum = 0;

    @Override
    protected int getLayoutID() {
        return R.layout.record_activity;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        service = new NoiseService(mContext);
        record_actionbar_left = findViewById(R.id.record_actionbar_left);
        record_actionbar_right = findViewById(R.id.record_actionbar_right);
        record_his_contenttitlt = findViewById(R.id.record_his_contenttitlt);
        ll_mycollection_bottom_dialog = findViewById(R.id.ll_mycollection_bottom_dialog);
        tv_select_num = findViewById(R.id.tv_select_num);
        select_all = findViewById(R.id.select_all);
        btn_delete = findViewById(R.id.btn_delete);
        record_actionbar_left.setOnClickListener(this);
        record_actionbar_right.setOnClickListener(this);
        select_all.setOnClickListener(this);
        btn_delete.setOnClickListener(this);
        adapter = new MineRadioAdapter(mContext);
        // The adapter needs its list before the RecyclerView asks for a count.
        adapter.notifyAdapter(list, false);
        adapter.setOnItemClickListener(this);
        record_his_contenttitlt.setLayoutManager(new LinearLayoutManager(mContext));
        record_his_contenttitlt.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Reads every document again, so all selections are cleared.
     */
    private void loadData() {
        list = new ArrayList<>();
        Cursor cursor = service.getAllDocument();
        while (cursor.moveToNext()) {
            Integer id = cursor.getInt(cursor.getColumnIndex("mID"));
            String title = cursor.getString(cursor.getColumnIndex("mTitle"));
            String date = cursor.getString(cursor.getColumnIndex("mDate"));
            int saveType = cursor.getInt(cursor.getColumnIndex("mSaveType"));
            int max = cursor.getInt(cursor.getColumnIndex("mMaxValue"));
            int min = cursor.getInt(cursor.getColumnIndex("mMinValue"));
            int avg = cursor.getInt(cursor.getColumnIndex("mAvgValue"));
            list.add(new Document(id, title, date, saveType, max, min, avg));
        }
        cursor.close();
        adapter.notifyAdapter(list, false);
        selectNum = 0;
        setSelectNum();
    }

    private void setSelectNum() {
        tv_select_num.setText(String.valueOf(selectNum));
        if (selectNum != 0 && selectNum == list.size()) {
            select_all.setText(getResources().getString(R.string.deselect_all));
        } else {
            select_all.setText(getResources().getString(R.string.record_select_all));
        }
    }

    @Override
    public void onItemClickListener(int position, List<Document> data) {
        Document document = data.get(position);
        if (editorStatus) {
            document.setSelect(!document.isSelect());
            selectNum += document.isSelect() ? 1 : -1;
            adapter.notifyItemChanged(position);
            setSelectNum();
        } else {
            Intent intent = new Intent(mContext, ContentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("document", document);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.record_actionbar_left:
                finish();
                break;
            case R.id.record_actionbar_right:
                editorStatus = !editorStatus;
                for (Document document : list) {
                    document.setSelect(false);
                }
                selectNum = 0;
                setSelectNum();
                if (editorStatus) {
                    record_actionbar_right.setText(getResources().getString(R.string.cancle));
                    ll_mycollection_bottom_dialog.setVisibility(View.VISIBLE);
                    adapter.setEditMode(1);
                } else {
                    record_actionbar_right.setText(getResources().getString(R.string.record_edit));
                    ll_mycollection_bottom_dialog.setVisibility(View.GONE);
                    adapter.setEditMode(0);
                }
                break;
            case R.id.select_all:
                // Selects everything, or clears the selection when everything is already selected.
                boolean select = selectNum != list.size();
                for (Document document : list) {
                    document.setSelect(select);
                }
                selectNum = select ? list.size() : 0;
                adapter.notifyDataSetChanged();
                setSelectNum();
                break;
            case R.id.btn_delete:
                for (Document document : list) {
                    if (document.isSelect()) {
                        service.deleteDocumet(document.getmID());
                        service.deleteValue(document.getmID());
                    }
                }
                loadData();
                break;
        }
    }
}
