package com.cydanix.dranolor.dranolor_api.component.childcomponent

import androidx.viewbinding.ViewBinding
import com.weparty.base.component.ViewModelComponent

/** The room page's component for trying things out: it is bound to the page's views and adds nothing to them. */
class TestComponent : ViewModelComponent<ViewBinding, Any?>()
