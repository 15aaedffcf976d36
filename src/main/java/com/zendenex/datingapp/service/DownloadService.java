/*
 * Runs on the IntentService worker thread, one intent at a time. It takes two kinds of intent: a
 * download request from TaskManager, and the installer's status callback. It recognises the
 * callback by EXTRA_STATUS, because install commits with a PendingIntent that targets this
 * service.
 */
package com.zendenex.datingapp.service;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import com.zendenex.datingapp.config.IntentExtraDataKeyConfig;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.DigestInputStream;
import java.security.MessageDigest;

import org.xutils.common.util.LogUtil;

/**
 * Downloads a new version into the cache folder, checks its MD5 and hands a match to the package
 * installer; a file whose MD5 differs is deleted. The installer's answer comes back here: when it
 * asks the user to confirm, its confirmation screen is started.
 */
public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent.hasExtra(PackageInstaller.EXTRA_STATUS)) {
            // Only a status that needs the user's confirmation carries this intent. Other statuses
            // end here with nothing started.
            Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            if (confirm != null) {
                // Starting an activity from a service requires a new task.
                startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return;
        }
        // The name comes from the version record, so a later download with the same name
        // overwrites this file.
        File file = new File(getCacheDir(), intent.getStringExtra(IntentExtraDataKeyConfig.SELECT_KEY_STRING));
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // The digest is updated as Files.copy reads the stream, so it covers exactly the bytes
            // written to the file.
            try (InputStream in = new DigestInputStream(new URL(intent.getStringExtra(IntentExtraDataKeyConfig.DATA)).openStream(), md5)) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // Signum 1 keeps the value positive and %032x pads leading zeros, so a digest starting
            // with bytes 00 0f still gives 32 digits beginning 000f. Case is ignored, so an
            // upper-case expected MD5 matches. A null expected MD5 never matches.
            if (String.format("%032x", new BigInteger(1, md5.digest())).equalsIgnoreCase(intent.getStringExtra(IntentExtraDataKeyConfig.FILE_MD5))) {
                install(file);
                // Only this path keeps the file. Every mismatch or exception falls through to the
                // delete below.
                return;
            }
            LogUtil.e("MD5 mismatch: " + file.getName());
        } catch (Exception e) {
            LogUtil.e("download failed", e);
        }
        file.delete();
    }

    private void install(File file) throws Exception {
        PackageInstaller installer = getPackageManager().getPackageInstaller();
        // A full install replaces the whole package with this APK.
        int sessionId = installer.createSession(new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
        try (PackageInstaller.Session session = installer.openSession(sessionId)) {
            // The session receives the file under its own name with its full length.
            try (OutputStream out = session.openWrite(file.getName(), 0, file.length())) {
                Files.copy(file.toPath(), out);
                // fsync makes the written bytes reach storage before commit.
                session.fsync(out);
            }
            // The request code is the session id, so each session gets its own PendingIntent. It
            // must be mutable because the installer adds the status extras to it.
            session.commit(PendingIntent.getService(this, sessionId, new Intent(this, DownloadService.class), PendingIntent.FLAG_MUTABLE).getIntentSender());
        }
    }
}
