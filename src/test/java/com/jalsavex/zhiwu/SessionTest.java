/*
 * Robolectric tests of the session StartService sets up: stored token, user id and channel,
 * MyApp's config, a kept token, a config load that fails and is made again, and the user client's
 * headers and binding. load runs AccountRemote.loadLoginState for AppState.deviceId, and its
 * Observer puts the one answer or error into the shared result. loginState and loginError cast
 * that to the type the caller expects.
 */
package com.jalsavex.zhiwu;

import static com.jalsavex.zhiwu.Device.await;
import static com.jalsavex.zhiwu.Device.pref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jalsavex.zhiwu.app.MyApp;
import com.jalsavex.zhiwu.main.entity.LoginStateEntity;
import com.jalsavex.zhiwu.main.mvp.view.server.StartService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import app.remote.AccountRemote;
import app.tv.base.config.AppState;
import app.update.PrefsStore;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void startStoresTokenUserChannelAndConfig() throws Exception {
        Device.boot("session-box");
        Robolectric.buildService(StartService.class).create();
        await(() -> pref("user_id") != null && MyApp.getInstance().config.containsKey("home_title"));

        // The token is a 32-character string and the user id is copied to AppState.userKey;
        // channel and config values are those the stub serves.
        assertEquals(32, pref("token").length());
        assertEquals(pref("user_id"), AppState.userKey);
        assertEquals("dangbei", pref("channel_name"));
        assertEquals("智物优选", MyApp.getInstance().config.get("home_title"));
        assertEquals("15", MyApp.getInstance().config.get("play_interval"));
    }

    @Test
    public void storedTokenSendsNoTokenRequest() throws Exception {
        Device.boot("kept-box");
        PrefsStore.getInstance().editor.putString("token", "kept").putString("user_id", "7").apply();
        Robolectric.buildService(StartService.class).create();
        await(() -> MyApp.getInstance().config.containsKey("home_title"));
        // The extra 500 ms gives any late token request time to land; the token and id written
        // before the start must still be there.
        Device.run(500);

        assertEquals("kept", pref("token"));
        assertEquals("7", pref("user_id"));
    }

    @Test
    public void failedConfigLoadLoadsAgain() throws Exception {
        StubServer server = Device.boot("retry-box");
        // Pointing stub.server at port 9 on this host makes the first config load fail; the
        // finally restores the stub address even if an assertion fails, and the await expects a
        // later load to fill the config without a new service.
        System.setProperty("stub.server", "http://127.0.0.1:9");
        try {
            Robolectric.buildService(StartService.class).create();
            Device.run(300);
            assertTrue(MyApp.getInstance().config.isEmpty());
        } finally {
            System.setProperty("stub.server", server.origin());
        }
        await(() -> MyApp.getInstance().config.containsKey("home_title"));
    }

    @Test
    public void userClientSendsTheHeadersAndSeesTheBinding() throws Exception {
        StubServer server = Device.boot("bind-box");
        // Before the session there is no token or channel: the request still goes out, and is refused.
        assertEquals(401, ((HttpException) loginError()).code());
        Robolectric.buildService(StartService.class).create();
        await(() -> pref("token") != null);

        // Clearing the log leaves only this request's lines: the token header appears in its
        // masked form and no line holds the stored token.
        Device.HTTP_LINES.clear();
        assertEquals(0, loginState().data.user_Id);
        assertTrue(Device.HTTP_LINES.contains("token: ██"));
        assertTrue(Device.HTTP_LINES.stream().noneMatch(line -> line.contains(pref("token"))));
        // Binding through the stub turns the user_Id of 0 into the stored user id.
        new URL(server.origin() + "/user/bind?deviceId=bind-box").openStream().close();
        assertEquals(Integer.parseInt(pref("user_id")), loginState().data.user_Id);

        // Replacing the stored token makes the same request end in an error.
        PrefsStore.getInstance().editor.putString("token", "stolen").apply();
        assertNotNull(loginError());
    }

    /**
     * Holds load's answer: null until onNext stores the entity or onError the Throwable. It is
     * static and shared, so load calls must not overlap.
     */
    private static final AtomicReference<Object> result = new AtomicReference<>();

    private static Object load() throws InterruptedException {
        result.set(null);
        new AccountRemote().loadLoginState(AppState.deviceId, new Observer<LoginStateEntity>() {
            @Override public void onSubscribe(Disposable disposable) { }
            @Override public void onNext(LoginStateEntity entity) { result.set(entity); }
            @Override public void onError(Throwable t) { result.set(t); }
            @Override public void onComplete() { }
        });
        await(() -> result.get() != null);
        return result.get();
    }

    private static LoginStateEntity loginState() throws InterruptedException {
        return (LoginStateEntity) load();
    }

    private static Throwable loginError() throws InterruptedException {
        return (Throwable) load();
    }
}
