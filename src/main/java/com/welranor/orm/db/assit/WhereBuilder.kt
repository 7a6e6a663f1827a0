/*
 * Collects column-equals-value conditions for a delete in call order, returning the same builder
 * for chaining.
 */
package com.welranor.orm.db.assit

/**
 * 删除条件：列等于值（多个条件为“且”）
 */
class WhereBuilder(val clazz: Class<*>) {
    internal val where = ArrayList<Pair<String, Any?>>()

    /** 列 column 等于 value */
    fun whereEquals(column: String, value: Any?): WhereBuilder = apply { where.add(column to value) }
}
