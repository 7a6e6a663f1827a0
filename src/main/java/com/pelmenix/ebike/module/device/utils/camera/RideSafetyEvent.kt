package com.pelmenix.ebike.module.device.utils.camera

enum class RideSafetyEvent(val type:Int) {

    CrashDetected(100),
    CAR_Near_Medium(111),
    CAR_Warning(112),
    CAR_FAR(113),
    CAR_Near(121);

    companion object {

        /**
         * 根据 [type] 返回对应的 [RideSafetyEvent] 枚举值
         *
         * @param type 要查找的事件类型值
         * @return 对应的 RideSafetyEvent 枚举值，如果找不到则返回 null
         */
        fun fromType(type: Int): RideSafetyEvent? {
            // Linear scan over the five entries; an unknown type yields null, so callers must
            // handle unrecognised events.
            return values().find { it.type == type }
        }
    }

}
