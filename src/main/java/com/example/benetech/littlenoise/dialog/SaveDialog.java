package com.example.benetech.littlenoise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.benetech.littlenoise.R;
import com.example.benetech.littlenoise.bean.DBValue;
import com.example.benetech.littlenoise.bean.Document;
import com.example.benetech.littlenoise.database.NoiseService;
import com.example.benetech.littlenoise.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Asks for a record name and stores the readings as a new Document: the document row, its value
 * rows, then its max, min and avg. An empty or already used name keeps the dialog open.
 */
public class SaveDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ArrayList<DBValue> list;
    private int saveType;
    private EditText et_save_title;
    private Button save;

    public SaveDialog(Context context, ArrayList<DBValue> list, int saveType) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.list = list;
        this.saveType = saveType;

        setContentView(R.layout.save_dialog);
        et_save_title = findViewById(R.id.et_save_title);
        save = findViewById(R.id.save);
        save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String name = et_save_title.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(context, context.getResources().getString(R.string.save_empty_name));
            return;
        }
        NoiseService service = new NoiseService(context);
        if (service.getDocumentName(name)) {
            ToastUtils.showToast(context, context.getResources().getString(R.string.save_name_exists));
            return;
        }
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        service.InsertDocument(new Document(name, date, saveType));
        // The new document is the one with the highest id.
        int id = service.getTopDocument().getmID();
        service.insertValue(list, id);
        service.mInsertMostValue(id, service.getMaxValue(id), service.getMinValue(id), service.getAvgValue(id));
        ToastUtils.showToast(context, context.getResources().getString(R.string.save_success));
        dismiss();
    }
}
