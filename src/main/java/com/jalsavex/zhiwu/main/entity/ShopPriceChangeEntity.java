/*
 * Price change answers, each saying whether a price changed and by how much, as text.
 */
package com.jalsavex.zhiwu.main.entity;

import java.util.List;

public class ShopPriceChangeEntity {

    public int status_code;
    public List<DataBean> data;
    public String message;

    public static class DataBean {

        public String change_money;
        public boolean is_change;
    }
}
