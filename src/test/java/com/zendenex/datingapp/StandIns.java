/*
 * Shared test setup. start() launches a local chat server with three accounts and a local web API
 * once per JVM, and points AppConfig and HttpConfig at them. signIn logs in another account
 * directly with Smack. await polls a condition while draining the Robolectric main looper, so
 * posted UI work runs.
 */
package com.zendenex.datingapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zendenex.datingapp.config.AppConfig;
import com.zendenex.datingapp.config.HttpConfig;
import com.zendenex.datingapp.im.manager.IMManager;
import com.zendenex.datingapp.stubs.ChatServer;
import com.zendenex.datingapp.stubs.WebApi;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

/** Starts both stand-ins once, points the app's settings at them, and signs in other users. */
public class StandIns {
    public static final String PASSWORD = "secret";
    public static final String FILE = "app.apk";
    public static WebApi web;

    public static void start() throws Exception {
        // web is assigned last, so once start has finished every later call returns here.
        if (web != null) {
            return;
        }
        // Port 0 asks the system for a free port. The socket is closed before ChatServer binds
        // that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            AppConfig.OPENFIRE_PORT = socket.getLocalPort();
        }
        AppConfig.OPENFIRE_NAME = "localhost";
        new ChatServer("localhost", AppConfig.OPENFIRE_PORT, IMManager.GROUP_ROOM, PASSWORD, "alice", "bob", "carol");
        // Serves FILE with this content; MainActivityTest expects the version record's downurl to
        // be BASE_URL + FILE.
        web = new WebApi(FILE, "the new version".getBytes());
        HttpConfig.BASE_URL = web.baseUrl;
    }

    public static XMPPTCPConnection signIn(String user) throws Exception {
        // Connects to the loopback address without TLS using the shared PASSWORD, so signIn("x")
        // logs in as account x.
        XMPPTCPConnection connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(AppConfig.OPENFIRE_NAME)
                .setHostAddress(InetAddress.getLoopbackAddress())
                .setPort(AppConfig.OPENFIRE_PORT)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .setUsernameAndPassword(user, PASSWORD)
                .build());
        connection.connect().login();
        return connection;
    }

    /** Waits up to ten seconds for the condition, running the main looper meanwhile. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 100 ms; a condition that is already true returns at once.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            // Idling runs tasks posted with runOnUiThread, such as adding a row or showing a
            // toast.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the last idle, so a condition met in the final round passes.
        assertTrue(condition.getAsBoolean());
    }
}
