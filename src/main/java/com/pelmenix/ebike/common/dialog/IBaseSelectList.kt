/*
 * Supplies the text CommonSelectListDialog shows for a list item.
 */
package com.pelmenix.ebike.common.dialog

interface IBaseSelectList {
    fun showText(): CharSequence

}
