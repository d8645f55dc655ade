package com.cydanix.dranolor.dranolor_api.component.childcomponent

import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.weparty.base.component.ViewModelComponent

/** The room page's component for trying things out: it is bound to the page's views and adds nothing to them. */
class TestComponent : ViewModelComponent<FragmentPublicLiveBinding, Any?>()
