package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** The pet two CP members raise together (shown as a spine animation); its parents are the pair. */
class Pet : BaseBean() {
    var pet_id: String? = null
    var min_parent_user: PetUser? = null
    var max_parent_user: PetUser? = null
    /** Dress-up items worn in the pet's slots. */
    var current_slots: List<Any>? = null
    var animation: String? = null
    var action_plan: String? = null
}
