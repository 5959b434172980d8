/*
 * Empty event that carries no data; posting it signals that complaint data should refresh.
 */
package com.selsavex.blossom.construction.reconsitution.model.eventbus;

public class ComplaintRefreshEvent extends EventBusModel {
}
