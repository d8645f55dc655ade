package com.cydanix.dress_up_mall.event

/** EventBus event on which the dress-up tabs redraw their header avatar (nothing in the first commit posts it). */
class EventUpdateAvatar
