/*
 * Supplies its own simple class name through getName, so the app-state store is named differently
 * from AccountSharePreference.
 */
package com.selsavex.blossom.construction.reconsitution.data.local.share_preference;

/**
 * This class is a （应用状态信息的存储）
 *
 */

public final class AppStateSharePreference extends BaseSharedPreference {

    @Override
    protected String getName() {
        return this.getClass().getSimpleName();
    }
}
