/*
 * Gson TypeToken subclass that keeps the generic type ArrayList<MyLikeListEntity> so Gson can
 * deserialize into it.
 */
package app.main.listeners;

import com.google.gson.reflect.TypeToken;
import com.jalsavex.zhiwu.main.entity.MyLikeListEntity;
import com.jalsavex.zhiwu.main.mvp.view.activity.MainActivity;

import java.util.ArrayList;

public class MyLikeListTypeToken extends TypeToken<ArrayList<MyLikeListEntity>> {
    public MyLikeListTypeToken(MainActivity a) { }
}
