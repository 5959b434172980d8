package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

/**
 * A photo of a reform submission (ReformSubmitBean.photos). No caller reads its fields.
 */
public class InspectPhotoBean implements JsonBean {
}
