/*
 * Renders each channel entry as a row whose text size, weight, width and focusability depend on
 * its isCheck flag, so the checked row stands out. Row width comes from the shared "rel_width"
 * preference, which must be stored before rows bind; if the key is missing the width is 0. Only
 * the row for channel id 29 shows the rec_bg marker.
 */
package app.main.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.update.PrefsStore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalsavex.zhiwu.R;
import com.jalsavex.zhiwu.main.entity.LeftListEntity;

import java.util.List;

public class LeftChannelAdapter extends BaseQuickAdapter<LeftListEntity.DataBean, BaseViewHolder> {


    public LeftChannelAdapter(List<LeftListEntity.DataBean> data) {
        super(R.layout.item_left_channel, data);
    }


    @Override
    public void convert(BaseViewHolder holder, LeftListEntity.DataBean item) {

        TextView textView = holder.getView(R.id.left_channel_tv);
        textView.setText(item.app_channel_name);

        // Only channel 29 shows the background marker
        if (item.app_channel_id==29){
            holder.getView(R.id.rec_bg).setVisibility(View.VISIBLE);
        }
        else {
            // Hiding the marker explicitly matters because recycled holders keep their last
            // visibility; without this branch a reused row could still show it.
            holder.getView(R.id.rec_bg).setVisibility(View.GONE);
        }

        ViewGroup.LayoutParams layoutParams=textView.getLayoutParams();
        if (item.isCheck) {
            textView.setSelected(true);
            layoutParams.width = PrefsStore.getInstance().prefs.getInt("rel_width", 0);
            textView.setLayoutParams(layoutParams);
            textView.setTextSize(20);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setFocusable(true);
        } else {
            textView.setSelected(false);
            // Unchecked rows are 20 pixels narrower than the checked width, e.g. a rel_width of
            // 300 gives 280.
            layoutParams.width = PrefsStore.getInstance().prefs.getInt("rel_width", 0)-20;
            textView.setLayoutParams(layoutParams);
            textView.setTextSize(18);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setFocusable(false);
        }

    }


}
