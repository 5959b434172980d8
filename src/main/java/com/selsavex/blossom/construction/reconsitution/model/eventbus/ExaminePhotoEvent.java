/*
 * Empty event; posting it tells listeners to refresh their photo review data.
 */
package com.selsavex.blossom.construction.reconsitution.model.eventbus;

public class ExaminePhotoEvent extends EventBusModel {
}
