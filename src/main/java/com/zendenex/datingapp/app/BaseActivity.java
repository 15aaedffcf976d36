/*
 * Base for screens that open a web or store address through whichever app handles ACTION_VIEW for
 * it.
 */
package com.zendenex.datingapp.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class BaseActivity extends Activity {

    /**
     * 打开网址（商店或浏览器）
     */
    public void OpenPlay(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
