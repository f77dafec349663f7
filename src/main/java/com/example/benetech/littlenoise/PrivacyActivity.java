/*
 * Shows a page bundled in the app's assets in a WebView with JavaScript enabled, chosen by the
 * "code" extra from the about screen.
 */
package com.example.benetech.littlenoise;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.example.benetech.littlenoise.base.mBaseActivity;

public class PrivacyActivity extends mBaseActivity{

    private WebView wb_private;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_private;
    }
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        wb_private=findViewById(R.id.wv_privacy);
        Intent intent = getIntent();
        int code = intent.getIntExtra("code", 0);
        WebSettings websettings = wb_private.getSettings();
        websettings.setJavaScriptEnabled(true);
        // A missing extra reads as 0; any code other than 1 or 2 leaves the WebView empty.
        if (code==1){
            wb_private.loadUrl("file:///android_asset/privacy.html");
        }else {
            if (code==2){
                wb_private.loadUrl("file:///android_asset/useragreement.html");
            }
        }
    }

}
