/*
 * Suspending step that sends a device performance result, serialized by toJson, to the bridge as
 * the GC_GetDevicePerfBack custom event.
 */
package app.dranolor.bosom

import device.perf.DevicePerfHelper

/**
 * GC_GetDevicePerf：设备性能结果回包的协程体，仅在仍可回包时发出 GC_GetDevicePerfBack。
 */
internal suspend fun getDevicePerfCoroutine(bridge: CocosCommonBridge, devicePerf: DevicePerfHelper.DevicePerf) {
    if (bridge.canReply()) {
        bridge.sendCustomEvent("GC_GetDevicePerfBack", devicePerf.toJson())
    }
}
