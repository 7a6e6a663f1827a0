/*
 * Models remaining storage life as a percentage string.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

sealed class StorageHealth(val remainingLifePercentage: String) {
    /**
     * Error reports the fixed string "-1".
     */
    object Error : StorageHealth(remainingLifePercentage = "-1")
    class Remaining(lifePercentage: String) : StorageHealth(remainingLifePercentage = lifePercentage)
}
