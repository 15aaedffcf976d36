/*
 * Starts DownloadService through the Application context, so it can be called without an activity.
 * The name becomes the file name in the cache folder, and the MD5 is compared with the download's
 * digest ignoring case.
 */
package com.zendenex.datingapp.service;

import android.content.Intent;

import com.zendenex.datingapp.app.App;
import com.zendenex.datingapp.config.IntentExtraDataKeyConfig;

public class TaskManager {

    /**
     * 下载新版本: starts DownloadService with the file's url, name and MD5.
     */
    public static void StartDownloadSrvice(String url, String name, String md5) {
        Intent intent = new Intent(App.getInstance(), DownloadService.class);
        intent.putExtra(IntentExtraDataKeyConfig.DATA, url);
        intent.putExtra(IntentExtraDataKeyConfig.SELECT_KEY_STRING, name);
        intent.putExtra(IntentExtraDataKeyConfig.FILE_MD5, md5);
        App.getInstance().startService(intent);
    }
}
