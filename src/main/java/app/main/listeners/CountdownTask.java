/*
 * TimerTask that reads the remaining time, in milliseconds, of the goods item at
 * activity.goodsIndex. It splits that time into zero-padded hours, minutes and seconds stored as
 * fields on the activity. It then posts CountdownTextUpdater to countdownView so the text is set
 * on the UI thread. Each run then subtracts 1000 ms from the stored time, so the display counts
 * real seconds only when the task runs once a second.
 */
package app.main.listeners;

import com.jalsavex.zhiwu.main.entity.ShopMsgEntity;
import com.jalsavex.zhiwu.main.mvp.view.activity.MainActivity;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {
    public final MainActivity activity;
    public final ShopMsgEntity shopMsg;
    public CountdownTask(MainActivity a, ShopMsgEntity msg) { this.activity = a; this.shopMsg = msg; }
    @Override public void run() {
        // split the remaining time into zero-padded hours, minutes and seconds
        activity.lastTickMillis = shopMsg.data.get(activity.goodsIndex).goods_last_time;
        // Example: 3,723,000 ms gives 1 hour, leaving 123,000 ms; that gives 2 minutes, leaving
        // 3,000 ms, which gives 3 seconds, shown as "01:02:03". Values of 10 or more keep all
        // their digits, so 100 hours shows as "100".
        activity.unusedIndex1 = (int) (activity.lastTickMillis / 3600000);
        activity.lastTickMillis -= (3600000 * activity.unusedIndex1);
        activity.unusedIndex2 = (int) (activity.lastTickMillis / 60000);
        activity.lastTickMillis -= (60000 * activity.unusedIndex2);
        activity.unusedIndex3 = (int) (activity.lastTickMillis / 1000);
        if (activity.unusedIndex1 < 10) activity.unusedText4 = "0" + activity.unusedIndex1; else activity.unusedText4 = String.valueOf(activity.unusedIndex1);
        if (activity.unusedIndex2 < 10) activity.unusedText5 = "0" + activity.unusedIndex2; else activity.unusedText5 = String.valueOf(activity.unusedIndex2);
        if (activity.unusedIndex3 < 10) activity.unusedText6 = "0" + activity.unusedIndex3; else activity.unusedText6 = String.valueOf(activity.unusedIndex3);
        activity.unusedText1 = activity.unusedText4;
        activity.unusedText2 = activity.unusedText5;
        activity.unusedText3 = activity.unusedText6;
        activity.countdownView.post(new CountdownTextUpdater(activity));
        shopMsg.data.get(activity.goodsIndex).goods_last_time -= 1000;
    }
}
