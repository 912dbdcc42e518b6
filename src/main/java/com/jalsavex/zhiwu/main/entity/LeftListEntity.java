/*
 * Channel menu answer; MainActivity sets isCheck to mark the one highlighted row.
 */
package com.jalsavex.zhiwu.main.entity;

import java.util.List;

public class LeftListEntity {

    public int status_code;
    public List<DataBean> data;
    public String message;

    public static class DataBean {

        public int app_channel_id;
        public String app_channel_name;
        public boolean isCheck;
    }
}
