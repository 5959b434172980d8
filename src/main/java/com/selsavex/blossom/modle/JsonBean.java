/*
 * Empty marker interface: any bean implementing it can be stored in JsonResponse.jsonBean and
 * passed around under one type.
 */
package com.selsavex.blossom.modle;

public interface JsonBean {
}
