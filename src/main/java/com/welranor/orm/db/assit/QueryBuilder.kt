/*
 * Collects column-equals-value conditions in call order, joined with AND, plus an optional
 * start/length page. Each setter returns the same builder for chaining.
 */
package com.welranor.orm.db.assit

/**
 * 查询条件：列等于值（多个条件为“且”），以及分页
 */
class QueryBuilder<T>(val clazz: Class<T>) {
    internal val where = ArrayList<Pair<String, Any?>>()
    internal var limit: Pair<Int, Int>? = null

    /** 列 column 等于 value */
    fun whereEquals(column: String, value: Any?): QueryBuilder<T> = apply { where.add(column to value) }

    /** 从第 start 行起取 length 行 */
    fun limit(start: Int, length: Int): QueryBuilder<T> = apply { limit = start to length }
}
