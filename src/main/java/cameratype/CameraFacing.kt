/*
 * Lists camera directions, each with an integer code: front 0, back 1.
 */
package cameratype

enum class CameraFacing(val value: Int) {
    FRONT(0), BACK(1)
}
