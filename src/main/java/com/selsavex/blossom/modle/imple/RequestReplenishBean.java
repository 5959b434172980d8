package com.selsavex.blossom.modle.imple;

/**
 * Reply of a replenishment request: status and message, like any plain reply.
 */
public class RequestReplenishBean extends CommonMsgBean {
}
