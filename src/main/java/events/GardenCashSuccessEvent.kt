package events

/** FlowEventBus event: a garden red packet was cashed; [openSysInfoBean] is the JSON handed on to the garden game. */
class GardenCashSuccessEvent(val openSysInfoBean: String?)
