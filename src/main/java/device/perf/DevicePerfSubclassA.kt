/*
 * Declares DevicePerfSubclassA, extending DevicePerfBase and adding no members.
 */
package device.perf

class DevicePerfSubclassA : DevicePerfBase()
