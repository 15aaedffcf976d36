/*
 * Checks under Robolectric that a downloaded file reaches the package installer only when the
 * record's MD5 matches it. The test fetches the version record as JSON from HttpConfig's
 * load-version URL and parses it with fastjson. It then runs the download twice: first with a
 * replaced checksum, expecting no cached file and no installer session, then with the original
 * checksum, expecting exactly one session.
 */
package com.zendenex.datingapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInstaller;

import com.alibaba.fastjson.JSON;
import com.zendenex.datingapp.StandIns;
import com.zendenex.datingapp.bean.VersionRecordBean;
import com.zendenex.datingapp.config.HttpConfig;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.common.util.IOUtil;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    /**
     * Queues the start intent through TaskManager, then creates the service and hands it the next
     * started-service intent Robolectric recorded, so onHandleIntent runs directly on the test
     * thread.
     */
    private void download(VersionRecordBean record) {
        TaskManager.StartDownloadSrvice(record.getDownurl(), record.getName(), record.getFilemd5());
        DownloadService service = Robolectric.setupService(DownloadService.class);
        service.onHandleIntent(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void onlyAFileWithTheRightMd5ReachesTheInstaller() throws Exception {
        StandIns.start();
        VersionRecordBean record;
        try (InputStream in = new URL(HttpConfig.getLoadVersionUrl()).openStream()) {
            record = JSON.parseObject(IOUtil.readStr(in), VersionRecordBean.class);
        }
        Application app = RuntimeEnvironment.getApplication();
        PackageInstaller installer = app.getPackageManager().getPackageInstaller();
        // Expected download location: the app's cache directory under the record's name.
        File file = new File(app.getCacheDir(), record.getName());

        // Kept so the second run can restore the checksum the server reported.
        String md5 = record.getFilemd5();
        record.setFilemd5("00000000000000000000000000000000");
        download(record);
        assertFalse(file.exists());
        assertEquals(0, installer.getAllSessions().size());

        record.setFilemd5(md5);
        download(record);
        // The installer's sessions persist across both runs, so a count of one also confirms the
        // first run opened none.
        assertEquals(1, installer.getAllSessions().size());
    }
}
