/*
 * Holds one launch index per key. Every index defaults to 1 except launche_index_cyrerex, which
 * defaults to 2.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class LaunchPageConfig : BaseBean() {
    
    var launche_index_cydanix: Int = 1
    
    var launche_index_cydanix_v2: Int = 1
    
    var launche_index_tianu: Int = 1
    
    var launche_index_foru: Int = 1
    
    var launche_index_cyrerex: Int = 2
}
