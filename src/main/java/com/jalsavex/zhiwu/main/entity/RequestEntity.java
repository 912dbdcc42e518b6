/*
 * Plain reply with a status code and message and no data.
 */
package com.jalsavex.zhiwu.main.entity;

public class RequestEntity {

    public int status_code;
    public String message;
}
