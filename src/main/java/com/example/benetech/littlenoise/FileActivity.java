package com.example.benetech.littlenoise;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.benetech.littlenoise.base.mBaseActivity;
import com.example.benetech.littlenoise.dialog.ImportDialog;
import com.example.benetech.littlenoise.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件管理: the files exported to the dB_Tester folder. A tap opens one; in edit mode taps select
 * files to delete.
 */
public class FileActivity extends mBaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private ImageView iv_file_back;
    private TextView tv_file_editor, tv_select_filenum, select_fileall;
    private ListView lv_file;
    private LinearLayout file_bottom_dialog;
    private Button btn_filedelete;
    private List<File> files = new ArrayList<>();
    private List<File> selectFiles = new ArrayList<>();
    private FileAdapter adapter;
    private boolean editorStatus = false;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_file;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        iv_file_back = findViewById(R.id.iv_file_back);
        tv_file_editor = findViewById(R.id.tv_file_editor);
        lv_file = findViewById(R.id.lv_file);
        file_bottom_dialog = findViewById(R.id.file_bottom_dialog);
        tv_select_filenum = findViewById(R.id.tv_select_filenum);
        select_fileall = findViewById(R.id.select_fileall);
        btn_filedelete = findViewById(R.id.btn_filedelete);
        iv_file_back.setOnClickListener(this);
        tv_file_editor.setOnClickListener(this);
        select_fileall.setOnClickListener(this);
        btn_filedelete.setOnClickListener(this);
        adapter = new FileAdapter();
        lv_file.setAdapter(adapter);
        lv_file.setOnItemClickListener(this);
        loadFiles();
    }

    /**
     * Lists the export folder again and clears the selection.
     */
    private void loadFiles() {
        files.clear();
        selectFiles.clear();
        File[] list = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/dB_Tester").listFiles();
        // listFiles gives null when the folder does not exist yet.
        if (list != null) {
            Arrays.sort(list);
            files.addAll(Arrays.asList(list));
        }
        adapter.notifyDataSetChanged();
        setSelectNum();
    }

    private void setSelectNum() {
        tv_select_filenum.setText(String.valueOf(selectFiles.size()));
        if (!selectFiles.isEmpty() && selectFiles.size() == files.size()) {
            select_fileall.setText(getResources().getString(R.string.deselect_all));
        } else {
            select_fileall.setText(getResources().getString(R.string.record_select_all));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File file = files.get(position);
        if (editorStatus) {
            if (!selectFiles.remove(file)) {
                selectFiles.add(file);
            }
            adapter.notifyDataSetChanged();
            setSelectNum();
            return;
        }
        try {
            if (file.getName().endsWith(".pdf")) {
                startActivity(ImportDialog.getPdfFileIntent(file.getAbsolutePath()));
            } else if (file.getName().endsWith(".xls")) {
                startActivity(ImportDialog.getExcelFileIntent(file));
            }
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.file_no_app));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_file_back:
                finish();
                break;
            case R.id.tv_file_editor:
                editorStatus = !editorStatus;
                selectFiles.clear();
                setSelectNum();
                if (editorStatus) {
                    tv_file_editor.setText(getResources().getString(R.string.cancle));
                    file_bottom_dialog.setVisibility(View.VISIBLE);
                } else {
                    tv_file_editor.setText(getResources().getString(R.string.record_edit));
                    file_bottom_dialog.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.select_fileall:
                // Selects everything, or clears the selection when everything is already selected.
                boolean select = selectFiles.size() != files.size();
                selectFiles.clear();
                if (select) {
                    selectFiles.addAll(files);
                }
                adapter.notifyDataSetChanged();
                setSelectNum();
                break;
            case R.id.btn_filedelete:
                for (File file : selectFiles) {
                    file.delete();
                }
                loadFiles();
                break;
        }
    }

    private class FileAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.filelist_layout, parent, false);
            }
            ImageView iv_check = convertView.findViewById(R.id.iv_check);
            TextView tv_file_name = convertView.findViewById(R.id.tv_file_name);
            File file = files.get(position);
            tv_file_name.setText(file.getName());
            if (editorStatus) {
                iv_check.setVisibility(View.VISIBLE);
                iv_check.setImageResource(selectFiles.contains(file) ? R.mipmap.ic_checked : R.mipmap.ic_uncheck);
            } else {
                iv_check.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
}
