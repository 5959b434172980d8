/*
 * Lets any model expose a photo URL; extending Serializable allows instances to be passed in
 * bundles.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.photo;

import java.io.Serializable;

/**
 * @description 图片的接口
 */
public interface PhotoURL extends Serializable {

    String getURL();
}
