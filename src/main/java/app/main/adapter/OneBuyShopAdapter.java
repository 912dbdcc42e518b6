/*
 * Fills the shared shop_list_item layout with one-buy goods: a picture with the same rounding
 * transform, the title, a price with the 新人价 prefix, and the platform. There is no price drop
 * label. Selection drives a two-state card. The selected card drops the image margin, hides the
 * platform, loads a QR image built from AppState.userKey and goods_video_relation_id, and is
 * scaled to 1.1. Other cards get margin 5, a visible platform label, a hidden QR panel and scale
 * 1.0.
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
import com.jalsavex.zhiwu.main.entity.OneBuyShopEntity;

import java.util.List;

public class OneBuyShopAdapter extends BaseQuickAdapter<OneBuyShopEntity.DataBean, BaseViewHolder> {

    public OneBuyShopAdapter(List<OneBuyShopEntity.DataBean> data) {
        super(R.layout.shop_list_item, data);
    }


    @Override
    public void convert(BaseViewHolder holder, OneBuyShopEntity.DataBean item) {

        ImageView shop_img = holder.getView(R.id.pic);
        ImageView two_code_img=holder.getView(R.id.two_code_img);
        RoundCornerTransform roundCornerTransform = new RoundCornerTransform(6);
        roundCornerTransform.setCorners(true, true, false, false);
        Glide.with(getContext())
                .load(item.goods_pic_url)
                .apply(RequestOptions.bitmapTransform(roundCornerTransform))
                .into(shop_img);

        holder.setText(R.id.shop_title, item.goods_title);
        holder.setText(R.id.cur_price, "新人价: ￥" + item.goods_show_price_str);
        holder.setText(R.id.cur_platform,item.platform_id_str);

        // Holds the image's margins so the branches below can set leftMargin to 0 or 5; the cast
        // fails if the parent's params are not MarginLayoutParams.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) shop_img.getLayoutParams();


        RelativeLayout shop_rel = holder.getView(R.id.shop_rel);
        RelativeLayout show_img = holder.getView(R.id.show_img_rel);
        if (item.isSelected) {
            shop_rel.setSelected(true);
            // Focusability follows selection; the else branch makes unselected cards
            // non-focusable, including recycled holders.
            shop_rel.setFocusable(true);
            marginLayoutParams.leftMargin = 0;
            shop_img.setLayoutParams(marginLayoutParams);

            holder.findView(R.id.cur_platform).setVisibility(View.GONE);

            // QR code image for the selected item
            Glide.with(getContext()).load("https://api.example/" + "qr/get/" + AppState.userKey + "/1/" + item.goods_video_relation_id + "/111.jpg").into(two_code_img);
            // The QR panel is shown only for the selected card and is hidden again in the else
            // branch.
            show_img.setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();
            // Zero duration applies the 1.1 scale immediately instead of animating it.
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
            // Resetting to 1.0 undoes the selected scale when a holder is rebound to an unselected
            // item.
            ObjectAnimator translationX = ObjectAnimator.ofFloat(shop_rel, "scaleX", 1.1f, 1.0f);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(shop_rel, "scaleY", 1.1f, 1.0f);
            animatorSet.play(translationX).with(translationY);
            animatorSet.start();
        }

    }

}
