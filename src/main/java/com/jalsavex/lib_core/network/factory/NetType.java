package com.jalsavex.lib_core.network.factory;

/**
 * NetClientManager picks the client by ordinal: COMMON the default client, USER the client with
 * the token headers, POST_EVENTS the second client.
 */
public enum NetType {
    COMMON,
    USER,
    POST_EVENTS
}
