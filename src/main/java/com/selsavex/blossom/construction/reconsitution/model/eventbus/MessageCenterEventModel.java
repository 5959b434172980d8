/*
 * Empty event that carries no fields; it is posted through the inherited post method.
 */
package com.selsavex.blossom.construction.reconsitution.model.eventbus;

public class MessageCenterEventModel extends EventBusModel {
}
