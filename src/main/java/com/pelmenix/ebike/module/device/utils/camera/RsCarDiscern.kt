/*
 * Plain enum of four car detection categories, with no fields or behavior.
 */
package com.pelmenix.ebike.module.device.utils.camera

enum class RsCarDiscern {
    Near,
    Near_Medium,
    Warning,
    FAR;
}
