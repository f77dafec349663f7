/*
 * Shows the about screen with two rows, wired up in initEventAndData after the base class inflates
 * the layout from getLayoutID. Tapping either row starts PrivacyActivity with an int extra "code",
 * which that activity reads to pick the page it loads.
 */
package com.example.benetech.littlenoise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.benetech.littlenoise.base.mBaseActivity;

/**
 * 关于
 */
public class About_Activity extends mBaseActivity {

    public RelativeLayout rl_about_private;
    public RelativeLayout rl_about_useragreement;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_about;
    }
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        rl_about_private=findViewById(R.id.rl_about_private);
        rl_about_useragreement=findViewById(R.id.rl_about_useragreement);

        // 监听用户协议
        rl_about_useragreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,PrivacyActivity.class);
                // Code 2 makes PrivacyActivity load the user agreement page.
                intent.putExtra("code",2);
                startActivity(intent);
            }
        });

        //监听隐私政策
        rl_about_private.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext,PrivacyActivity.class);
                // Code 1 makes PrivacyActivity load the privacy page.
                intent.putExtra("code",1);
                startActivity(intent);
            }
        });
    }
}
