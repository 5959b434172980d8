/*
 * Runtime method annotation carrying a request URL and a Method, GET by default, readable through
 * reflection while running.
 */
package com.android.volley.service_api;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//请求注解
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.METHOD)
@Documented
public @interface Action {
    String url();

    Method method() default Method.GET;
}
