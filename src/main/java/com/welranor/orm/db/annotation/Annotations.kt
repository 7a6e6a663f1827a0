package com.welranor.orm.db.annotation

import com.welranor.orm.db.enums.AssignType
import com.welranor.orm.db.enums.Relation

/** 对应的表名 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Table(val value: String)

/** 主键字段 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey(val value: AssignType)

/** 不保存的字段 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Ignore

/** 关联对象，随本对象一起保存和读取 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Mapping(val value: Relation)
