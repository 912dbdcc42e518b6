/*
 * Process-wide wrapper around the CommonConfig SharedPreferences file, opened in mode 0 (private),
 * with one shared editor for boolean flags. HeaderInterceptor reads its channel_name and token
 * entries through prefs.
 */
package app.update;

import android.content.SharedPreferences;

import com.jalsavex.lib_core.app.AppCore;

public class PrefsStore
{
    public static PrefsStore instance;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public PrefsStore() {//给属性赋值
        // AppCore's application must already be set when the first getInstance runs.
        prefs = AppCore.getInstance().application.getSharedPreferences("CommonConfig", 0);
        editor=prefs.edit();
    }
    public static PrefsStore getInstance() {
        if (instance == null) {//如果为空则进入同步块
            synchronized (PrefsStore.class) {//线程安全，避免多线程竞争
                if (instance == null) {
                    instance = new PrefsStore();
                }
            }
        }
        return instance;//采用双重检验，保证 return 的永远是同一个对象
    }
    //根据key从prefs取回存储的flag
    public boolean getFlag(String key) {
        return prefs.getBoolean(key, false);
    }
    //根据key将flag存入prefs
    public void setFlag(String key, boolean flag) {
        editor.putBoolean(key, flag);
        // apply updates memory at once and writes to disk in the background, so getFlag sees the
        // new value immediately.
        editor.apply();
    }
}
