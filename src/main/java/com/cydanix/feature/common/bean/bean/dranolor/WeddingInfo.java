/*
 * Holds a wedding couple as two public DranoLorMember fields, each also returned by its getter and
 * null until set.
 */
package com.cydanix.feature.common.bean.bean.dranolor;

import com.cydanix.core.common.data.live.DranoLorMember;
import com.daltavia.core.common.bean.BaseBean;

/** The couple of a wedding hall room. */
public class WeddingInfo extends BaseBean {
    public DranoLorMember bridegroom;
    public DranoLorMember bride;

    public DranoLorMember getBridegroom() { return bridegroom; }
    public DranoLorMember getBride() { return bride; }
}
