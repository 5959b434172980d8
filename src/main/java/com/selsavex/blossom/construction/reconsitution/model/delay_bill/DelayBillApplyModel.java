/*
 * Empty type implementing Model; it has no fields or behaviour of its own.
 */
package com.selsavex.blossom.construction.reconsitution.model.delay_bill;

import com.selsavex.blossom.construction.reconsitution.model.Model;

public class DelayBillApplyModel implements Model {

}
