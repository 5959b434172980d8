/*
 * Declares a javax.inject custom scope annotation, so bindings marked with it share one instance
 * per scope.
 */
package com.selsavex.blossom.construction.reconsitution.data.ioc.scope;

import javax.inject.Scope;

@Scope
public @interface DataScope {
}
