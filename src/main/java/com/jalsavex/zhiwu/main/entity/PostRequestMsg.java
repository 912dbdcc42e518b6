/*
 * Reply to a post that carries only a status code and message.
 */
package com.jalsavex.zhiwu.main.entity;

public class PostRequestMsg {

    public int status_code;
    public String message;
}
