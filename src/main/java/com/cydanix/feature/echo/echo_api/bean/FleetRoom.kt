package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** A fleet (team-up) room offered by quick match. */
class FleetRoom : BaseBean()
