/*
 * Lists the supported signature methods, of which MD5 is the only constant.
 */
package com.selsavex.blossom.construction.reconsitution.utils.java.config;

/**
 * 
 * 签名方式 1.MD5
 * */
public enum SignatureEnum {
	MD5

}
