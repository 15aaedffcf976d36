/*
 * Launch screen. On creation it fetches the version record into CacheUtils. The sign-in button
 * logs in to the chat server, records the current user and adds each incoming group message to the
 * shown list. All network work goes through one single-thread executor, so the version fetch,
 * login and presence changes run one at a time in submission order. UI changes are posted back
 * with runOnUiThread. The message list is shared with ChatroomAdapter, which renders it.
 */
package com.zendenex.datingapp.app;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.zendenex.datingapp.R;
import com.zendenex.datingapp.bean.UserBean;
import com.zendenex.datingapp.config.HttpConfig;
import com.zendenex.datingapp.im.adapter.ChatroomAdapter;
import com.zendenex.datingapp.im.db.GroupMsg;
import com.zendenex.datingapp.im.manager.IMManager;
import com.zendenex.datingapp.im.manager.IMSystemMessageUtils;
import com.zendenex.datingapp.im.uimessage.GroupUIMessage;
import com.zendenex.datingapp.im.uimessage.UnknownGroupUIMessage;
import com.zendenex.datingapp.utils.CacheUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xutils.common.util.IOUtil;
import org.xutils.common.util.LogUtil;

/**
 * 启动页: loads the version record, signs in to the chat server and shows the group room.
 */
public class MainActivity extends BaseActivity {
    //网络操作都在这里，不在主线程
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Read by the adapter on the UI thread, so it is only changed there.
     */
    private final List<GroupUIMessage> messages = new ArrayList<>();
    private ChatroomAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adapter = new ChatroomAdapter(this, messages);
        ((ListView) findViewById(R.id.messages)).setAdapter(adapter);
        EditText usercode = findViewById(R.id.usercode);
        EditText password = findViewById(R.id.password);
        // The field text is read at click time, so an empty password goes to the server as is and
        // the failed login only shows a toast.
        findViewById(R.id.sign_in).setOnClickListener(v -> signIn(usercode.getText().toString(), password.getText().toString()));
        executor.execute(() -> {
            try (InputStream in = new URL(HttpConfig.getLoadVersionUrl()).openStream()) {
                // The raw response body is cached unparsed, and readers of CacheUtils.getVersion()
                // parse the JSON. On failure the earlier cached value stays.
                CacheUtils.setVersion(IOUtil.readStr(in));
            } catch (Exception e) {
                LogUtil.e("load version failed", e);
            }
        });
    }

    private void signIn(String usercode, String password) {
        executor.execute(() -> {
            try {
                IMManager.getInstance().login(usercode, password);
                // Set only after login returns, so a failed attempt leaves the previous user in
                // place.
                App.setCurrentUser(new UserBean(usercode));
                IMManager.getInstance().getGroupChat().addMessageListener(message -> runOnUiThread(() -> {
                    messages.add(new UnknownGroupUIMessage(new GroupMsg(message.getFrom().getResourceOrEmpty().toString(), message.getBody())));
                    adapter.notifyDataSetChanged();
                }));
                IMSystemMessageUtils.setPresence(0);
            } catch (Exception e) {
                // Login throws on bad credentials or an unreachable server, and the toast has to
                // be posted to the UI thread.
                runOnUiThread(() -> Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // MainActivityTest expects the room to be joined again after start. Queued on the
        // executor, so it runs after any login already waiting there.
        executor.execute(() -> IMSystemMessageUtils.setPresence(0));
    }

    @Override
    protected void onStop() {
        // Queued before super.onStop and run later on the executor; MainActivityTest expects the
        // room to be left after stop.
        executor.execute(() -> IMSystemMessageUtils.setPresence(5));
        super.onStop();
    }
}
