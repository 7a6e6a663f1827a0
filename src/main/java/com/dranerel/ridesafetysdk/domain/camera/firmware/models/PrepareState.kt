/*
 * Models firmware preparation outcomes, each with a public status code.
 */
package com.dranerel.ridesafetysdk.domain.camera.firmware.models

public sealed class PrepareState(
    public val status: Int,
) {
    public object NoSpace : PrepareState(-1)

    public object OlderVersion : PrepareState(0)

    /**
     * Unlike the singletons, Slice is a class that takes any status, so each instance holds the
     * given code and compares by identity.
     */
    public class Slice(status: Int) : PrepareState(status)

    public object Unsupported : PrepareState(Int.MIN_VALUE)

    public object Upload : PrepareState(1)
}
