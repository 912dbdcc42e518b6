/*
 * Server config rows, each a key and value pair, in a list with the status.
 */
package com.jalsavex.zhiwu.main.entity;

import java.util.List;

public class ConfigEntity {

    public int status_code;
    public List<DataBean> data;
    public String message;

    public static class DataBean {

        public String app_config_key;
        public String app_config_value;
    }
}
