/*
 * Bottom notices from the server, each with its text and display time, plus status and message.
 */
package com.jalsavex.zhiwu.main.entity;

import java.util.List;

public class BottomNotifyEntity {

    public int status_code;
    public List<DataBean> data;
    public String message;

    public static class DataBean {

        public String msg_content;
        /**
         * Seconds each notice stays on screen.
         */
        public int msg_time;
    }
}
