/*
 * Runtime annotation giving a method parameter a name that can be read through reflection.
 */
package com.android.volley.service_api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.PARAMETER)
public @interface Parameter {
    String name();
}
