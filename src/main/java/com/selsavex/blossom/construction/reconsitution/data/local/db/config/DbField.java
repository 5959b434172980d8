/*
 * A field annotation carrying one string value. Runtime retention keeps it readable through
 * reflection.
 */
package com.selsavex.blossom.construction.reconsitution.data.local.db.config;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 操作数据库注解
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DbField {
    String value();
}
