/*
 * Pairs a goods id with its shown price; both are set once in the constructor.
 */
package com.jalsavex.zhiwu.main.entity;

public class MyLikePriceEntity {

    public int goods_video_relation_id;
    public String goods_show_price;

    public MyLikePriceEntity(int goods_video_relation_id, String goods_show_price) {
        this.goods_video_relation_id = goods_video_relation_id;
        this.goods_show_price = goods_show_price;
    }
}
