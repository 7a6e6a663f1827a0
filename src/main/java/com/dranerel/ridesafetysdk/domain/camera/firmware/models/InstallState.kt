/*
 * Models install states as singleton objects, each carrying an internal status code; Unsupported
 * uses Int.MIN_VALUE, which differs from the other four codes.
 */
package com.dranerel.ridesafetysdk.domain.camera.firmware.models

public sealed class InstallState(
    internal val status: Int,
) {
    public object Failure : InstallState(1)

    public object None : InstallState(0)

    public object ReadyToReboot : InstallState(3)

    public object Success : InstallState(2)

    public object Unsupported : InstallState(Int.MIN_VALUE)
}
