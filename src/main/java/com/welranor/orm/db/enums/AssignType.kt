package com.welranor.orm.db.enums

/**
 * 主键的赋值方式
 */
enum class AssignType {
    /** 由应用赋值 */
    BY_MYSELF,

    /** 数据库自增（整数，为 0 时插入后写回） */
    AUTO_INCREMENT
}
