/*
 * Lists the relation kinds a Mapping annotation can name; only one-to-one exists.
 */
package com.welranor.orm.db.enums

/**
 * 关联对象的关系
 */
enum class Relation {
    OneToOne
}
