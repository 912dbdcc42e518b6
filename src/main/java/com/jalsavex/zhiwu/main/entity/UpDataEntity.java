/*
 * Update answer; version_name is compared whole with the installed version.
 */
package com.jalsavex.zhiwu.main.entity;

public class UpDataEntity {

    public int status_code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public String version_name;
        public String download_url;
    }
}
