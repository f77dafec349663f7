package com.example.benetech.littlenoise.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {
    /**
     * The versionCode of the installed app, from its manifest; 0 when it can't be read.
     */
    public static long getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
