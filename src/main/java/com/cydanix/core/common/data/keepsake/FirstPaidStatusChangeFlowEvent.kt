package com.cydanix.core.common.data.keepsake

/** Posted on the FlowEventBus when the member's first-pay status changes. */
class FirstPaidStatusChangeFlowEvent
