/*
 * Maps password-model codes to a sequence of three key presses, each up, down or mode, with code 0
 * meaning no password. Codes 13 to 39 cover each of the 27 possible sequences exactly once,
 * grouped by first key: 13 to 21 start with up, 22 to 30 with down, and 31 to 39 with mode.
 * findByCode resolves a code to its constant, and toString renders the three keys as letters.
 */
package com.pelmenix.ebike.ble.bluetooth.enumm

enum class DisplayPasswordModel(val code: Int,
    val type1: Type,
    val type2: Type,
    val type3: Type
) {
    NO_PASSWORD(0, Type.NONE, Type.NONE, Type.NONE),

    MODEL_13(13, Type.UP, Type.UP, Type.UP),

    MODEL_14(14, Type.UP, Type.UP, Type.DOWN),

    MODEL_15(15, Type.UP, Type.UP, Type.MODE),

    MODEL_16(16, Type.UP, Type.DOWN, Type.DOWN),

    MODEL_17(17, Type.UP, Type.DOWN, Type.UP),

    MODEL_18(18, Type.UP, Type.DOWN, Type.MODE),

    MODEL_19(19, Type.UP, Type.MODE, Type.MODE),

    MODEL_20(20, Type.UP, Type.MODE, Type.UP),

    MODEL_21(21, Type.UP, Type.MODE, Type.DOWN),

    MODEL_22(22, Type.DOWN, Type.DOWN, Type.DOWN),

    MODEL_23(23, Type.DOWN, Type.DOWN, Type.UP),

    MODEL_24(24, Type.DOWN, Type.DOWN, Type.MODE),

    MODEL_25(25, Type.DOWN, Type.UP, Type.UP),

    MODEL_26(26, Type.DOWN, Type.UP, Type.DOWN),

    MODEL_27(27, Type.DOWN, Type.UP, Type.MODE),

    MODEL_28(28, Type.DOWN, Type.MODE, Type.MODE),

    MODEL_29(29, Type.DOWN, Type.MODE, Type.UP),

    MODEL_30(30, Type.DOWN, Type.MODE, Type.DOWN),

    MODEL_31(31, Type.MODE, Type.MODE, Type.MODE),

    MODEL_32(32, Type.MODE, Type.MODE, Type.UP),

    MODEL_33(33, Type.MODE, Type.MODE, Type.DOWN),

    MODEL_34(34, Type.MODE, Type.UP, Type.UP),

    MODEL_35(35, Type.MODE, Type.UP, Type.DOWN),

    MODEL_36(36, Type.MODE, Type.UP, Type.MODE),

    MODEL_37(37, Type.MODE, Type.DOWN, Type.DOWN),

    MODEL_38(38, Type.MODE, Type.DOWN, Type.UP),

    MODEL_39(39, Type.MODE, Type.DOWN, Type.MODE),
    ;

    /**
     * Letter printed for each key when a model is shown; NONE prints a dash.
     */
    enum class Type(val text: String) {
        UP("U"),
        DOWN("D"),
        MODE("M"),
        NONE("-"),
    }

    /**
     * Example: MODEL_16 prints "U D D" and NO_PASSWORD prints "- - -".
     */
    override fun toString(): String {
        return "${type1.text} ${type2.text} ${type3.text}"
    }

    companion object {
        /**
         * Scans every constant in order; a null code, or an unlisted one such as 12, returns null.
         */
        fun findByCode(code: Int?): DisplayPasswordModel? {
            if (code != null) {
                for (model in values()) {
                    if (model.code == code) {
                        return model
                    }
                }
            }
            return null
        }
    }
}
