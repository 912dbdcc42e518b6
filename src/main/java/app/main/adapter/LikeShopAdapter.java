/*
 * Binds each liked goods item into a shop card: a picture with a rounded-corner transform, title,
 * price, platform and, when is_change is set, a price drop label. The isSelected flag switches the
 * card between two states. A selected card loses the image's left margin, hides the platform
 * label, loads a QR image into a panel and snaps to 1.1 scale. An unselected card restores all of
 * that. Both branches set every property because holders are recycled across items.
 */
package app.main.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.tv.base.config.AppState;
import app.update.RoundCornerTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalsavex.zhiwu.R;
import com.jalsavex.zhiwu.main.entity.MyLikeListEntity;

import java.util.List;

public class LikeShopAdapter extends BaseQuickAdapter<MyLikeListEntity, BaseViewHolder> {

    public LikeShopAdapter(List<MyLikeListEntity> data) {

        super(R.layout.shop_list_item, data);
    }


    @Override
    public void convert(BaseViewHolder holder, MyLikeListEntity item) {

        ImageView shop_img = holder.getView(R.id.pic);
        ImageView two_code_img=holder.getView(R.id.two_code_img);
        // Radius 6 applies only to the corners whose flags are true; the first two flags are on
        // and the last two are off.
        RoundCornerTransform roundCornerTransform = new RoundCornerTransform(6);
        roundCornerTransform.setCorners(true, true, false, false);
        Glide.with(getContext())
                .load(item.goods_pic_url)
                .apply(RequestOptions.bitmapTransform(roundCornerTransform))
                .into(shop_img);

        holder.setText(R.id.shop_title, item.goods_title);
        holder.setText(R.id.cur_price, "￥" + item.goods_show_price_str);
        holder.setText(R.id.cur_platform,item.platform_id_str);

        if (item.is_change) {
            holder.setText(R.id.price_change, "降价￥"+item.change_money);
        } else {
            // Clearing the label stops a recycled card from showing another item's price drop.
            holder.setText(R.id.price_change, "");
        }
        // The cast requires the parent layout of pic to supply MarginLayoutParams; otherwise it
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) shop_img.getLayoutParams();


        RelativeLayout shop_rel = holder.getView(R.id.shop_rel);
        RelativeLayout show_img = holder.getView(R.id.show_img_rel);
        if (item.isSelected) {
            shop_rel.setSelected(true);
            shop_rel.setFocusable(true);
            marginLayoutParams.leftMargin = 0;
            shop_img.setLayoutParams(marginLayoutParams);

            holder.findView(R.id.cur_platform).setVisibility(View.GONE);

            // QR code image for the selected item
            Glide.with(getContext())
                    .load("https://api.example/" + "qr/get/" + AppState.userKey + "/1/" + item.goods_video_relation_id + "/111.jpg")
                    .into(two_code_img);

            show_img.setVisibility(View.VISIBLE);
            // Duration 0 makes the set jump straight to its end values, so the card is at 1.1
            // scale as soon as it binds, with no visible transition; play().with() runs the X and
            // Y scaling together.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(0);
            animatorSet.setInterpolator(new LinearInterpolator());
            ObjectAnimator translationX = ObjectAnimator.ofFloat(shop_rel, "scaleX", 1.0f, 1.1f);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(shop_rel, "scaleY", 1.0f, 1.1f);
            animatorSet.play(translationX).with(translationY);
            animatorSet.start();

        } else {
            shop_rel.setFocusable(false);
            shop_rel.setSelected(false);
            marginLayoutParams.leftMargin = 5;
            shop_img.setLayoutParams(marginLayoutParams);
            holder.findView(R.id.cur_platform).setVisibility(View.VISIBLE);

            show_img.setVisibility(View.GONE);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(0);
            animatorSet.setInterpolator(new LinearInterpolator());
            // This starts at 1.1 and ends at 1.0, so any card, whether it was scaled or not,
            // finishes at normal size.
            ObjectAnimator translationX = ObjectAnimator.ofFloat(shop_rel, "scaleX", 1.1f, 1.0f);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(shop_rel, "scaleY", 1.1f, 1.0f);
            animatorSet.play(translationX).with(translationY);
            animatorSet.start();
        }

    }

}
