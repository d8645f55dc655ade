package device.perf

/** The device-family delegate DeviceUtil holds; a family of its own has its subclass of DevicePerfBase. */
abstract class DevicePerf {
    companion object {
        /** No family-specific delegate is known for a device here, so every device gets the base one. */
        @JvmStatic
        fun create(): DevicePerf = DevicePerfBase()
    }
}

open class DevicePerfBase : DevicePerf()

class DevicePerfSubclassE : DevicePerfBase()
