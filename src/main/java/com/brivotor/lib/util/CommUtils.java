package com.brivotor.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CommUtils {

    private static Context context;

    /**
     * Must run before the lookups below; A5Lib.onCreate does it.
     */
    public static void init(Context context) {
        CommUtils.context = context;
    }

    /**
     * Resource ids by name; 0 when there is no such resource.
     */
    public static int getResString(String packageName, String name) {
        return context.getResources().getIdentifier(name, "string", packageName);
    }

    public static int getResArray(String packageName, String name) {
        return context.getResources().getIdentifier(name, "array", packageName);
    }

    public static void gotoUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
