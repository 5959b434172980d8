/*
 * Empty event with no data; its type alone tells listeners to refresh.
 */
package com.selsavex.blossom.construction.reconsitution.model.eventbus;

public class ProgressRefreshEvent extends EventBusModel {

}
