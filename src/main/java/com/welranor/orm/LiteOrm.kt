/*
 * Maps plain objects to SQLite tables by reflection. The first use of a class reads its fields,
 * superclasses included, caches them as TableInfo and creates or widens the table; save, query and
 * delete then work from that cached description. Numbers and booleans are stored as INTEGER or
 * REAL, strings and enum names as TEXT, and any other value as Gson JSON written and read with the
 * field's generic type. Conditions are equality-only, joined with AND and bound as arguments.
 */
package com.welranor.orm

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import com.welranor.orm.db.annotation.Ignore
import com.welranor.orm.db.annotation.PrimaryKey
import com.welranor.orm.db.annotation.Table
import com.welranor.orm.db.assit.QueryBuilder
import com.welranor.orm.db.assit.WhereBuilder
import com.welranor.orm.db.enums.AssignType
import com.welranor.utils.other.LogUtils
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap

/**
 * 对象和 SQLite 表的存取：每个 [Table] 类一张表，字段为列（[Ignore] 的不存）；
 * 数字、文字、布尔直接存，其他值（列表、日期、关联对象）以 JSON 存。所有值都以参数传入 SQL
 */
class LiteOrm internal constructor(context: Context, name: String, private val debug: Boolean) {

    /**
     * Schema version 1 with empty callbacks; tables are made lazily by table() rather than in
     * onCreate.
     */
    private val helper = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {}
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    private val gson = Gson()

    private val tables = ConcurrentHashMap<Class<*>, TableInfo>()

    private class TableInfo(val name: String, val key: Field?, val keyType: AssignType?, val columns: List<Field>)

    /**
     * writableDatabase is read on each access; SQLiteOpenHelper keeps the opened database, so it
     * is not reopened every time.
     */
    private val db: SQLiteDatabase
        get() = helper.writableDatabase

    /**
     * Cached per class, so createTable normally runs once per class per instance; CREATE TABLE IF
     * NOT EXISTS keeps a repeat harmless.
     */
    private fun table(cls: Class<*>): TableInfo = tables.getOrPut(cls) {
        val name = cls.getAnnotation(Table::class.java)?.value ?: cls.simpleName
        val fields = ArrayList<Field>()
        var c: Class<*>? = cls
        while (c != null && c != Any::class.java) {
            // Skips static, transient, synthetic and $-named fields and those marked Ignore;
            // subclass fields come before superclass fields.
            c.declaredFields.filterTo(fields) {
                !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic &&
                    !it.name.contains('$') && !it.isAnnotationPresent(Ignore::class.java)
            }
            c = c.superclass
        }
        fields.forEach { it.isAccessible = true }
        // Only the first PrimaryKey field counts.
        val key = fields.firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
        val info = TableInfo(name, key, key?.getAnnotation(PrimaryKey::class.java)?.value, fields)
        createTable(info)
        info
    }

    private fun sqlType(f: Field): String = when (f.type) {
        Int::class.java, Long::class.java, Short::class.java, Byte::class.java, Boolean::class.java,
        Integer::class.java, java.lang.Long::class.java, java.lang.Short::class.java, java.lang.Byte::class.java,
        java.lang.Boolean::class.java -> "INTEGER"
        Float::class.java, Double::class.java, java.lang.Float::class.java, java.lang.Double::class.java -> "REAL"
        else -> "TEXT"
    }

    private fun createTable(info: TableInfo) {
        val cols = info.columns.joinToString(", ") { f ->
            val def = "\"${f.name}\" ${sqlType(f)}"
            when {
                f != info.key -> def
                // An auto-increment key is always INTEGER PRIMARY KEY AUTOINCREMENT whatever the
                // field type, so its value is the SQLite row id.
                info.keyType == AssignType.AUTO_INCREMENT -> "\"${f.name}\" INTEGER PRIMARY KEY AUTOINCREMENT"
                else -> "$def PRIMARY KEY"
            }
        }
        val sql = "CREATE TABLE IF NOT EXISTS \"${info.name}\" ($cols)"
        if (debug) LogUtils.d("LiteOrm: $sql")
        db.execSQL(sql)
        // Columns added to the class after the table was created are added to the table.
        val existing = HashSet<String>()
        db.rawQuery("PRAGMA table_info(\"${info.name}\")", null).use { c ->
            while (c.moveToNext()) existing.add(c.getString(c.getColumnIndexOrThrow("name")))
        }
        info.columns.filter { it.name !in existing }.forEach {
            db.execSQL("ALTER TABLE \"${info.name}\" ADD COLUMN \"${it.name}\" ${sqlType(it)}")
        }
    }

    private fun put(values: ContentValues, f: Field, value: Any?) {
        when (value) {
            null -> values.putNull(f.name)
            is Int -> values.put(f.name, value)
            is Long -> values.put(f.name, value)
            is Short -> values.put(f.name, value)
            is Byte -> values.put(f.name, value)
            is Boolean -> values.put(f.name, if (value) 1 else 0)
            is Float -> values.put(f.name, value)
            is Double -> values.put(f.name, value)
            is String -> values.put(f.name, value)
            is Enum<*> -> values.put(f.name, value.name)
            else -> values.put(f.name, gson.toJson(value, f.genericType))
        }
    }

    private fun read(c: Cursor, index: Int, f: Field): Any? {
        if (c.isNull(index)) return null
        return when (f.type) {
            Int::class.java, Integer::class.java -> c.getInt(index)
            Long::class.java, java.lang.Long::class.java -> c.getLong(index)
            Short::class.java, java.lang.Short::class.java -> c.getShort(index)
            Byte::class.java, java.lang.Byte::class.java -> c.getInt(index).toByte()
            Boolean::class.java, java.lang.Boolean::class.java -> c.getInt(index) != 0
            Float::class.java, java.lang.Float::class.java -> c.getFloat(index)
            Double::class.java, java.lang.Double::class.java -> c.getDouble(index)
            String::class.java -> c.getString(index)
            else -> if (f.type.isEnum) {
                // Matched by stored name; a name no longer in the enum gives null.
                f.type.enumConstants.firstOrNull { (it as Enum<*>).name == c.getString(index) }
            } else {
                gson.fromJson<Any?>(c.getString(index), f.genericType)
            }
        }
    }

    /**
     * Requires a no-argument constructor, which may be private.
     */
    private fun <T> newInstance(cls: Class<T>): T =
        cls.getDeclaredConstructor().apply { isAccessible = true }.newInstance()

    /**
     * Bind values mirror put: true becomes "1", enums their name, everything else toString.
     */
    private fun args(where: List<Pair<String, Any?>>): Array<String?> = where.map { (_, v) ->
        when (v) {
            null -> null
            is Boolean -> if (v) "1" else "0"
            is Enum<*> -> v.name
            else -> v.toString()
        }
    }.toTypedArray()

    /**
     * Empty conditions give a null selection, which selects or deletes every row.
     */
    private fun selection(where: List<Pair<String, Any?>>): String? =
        if (where.isEmpty()) null else where.joinToString(" AND ") { "\"${it.first}\" = ?" }

    /**
     * 保存（有相同主键时替换），返回行号，失败时为 -1
     */
    fun save(entity: Any): Long {
        val info = table(entity.javaClass)
        val values = ContentValues()
        info.columns.forEach { f ->
            val v = f.get(entity)
            // A zero auto-increment key is left out so SQLite assigns the next id.
            if (f == info.key && info.keyType == AssignType.AUTO_INCREMENT && (v as? Number)?.toLong() == 0L) return@forEach
            put(values, f, v)
        }
        // CONFLICT_REPLACE replaces the row with the same key; the result is -1 on failure.
        val row = db.insertWithOnConflict("\"${info.name}\"", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        val key = info.key
        // Writes the new id back only when the key is still null or 0: an entity saved with id 0
        // that lands in row 7 gets 7, and saving it again replaces row 7. Long fields take the
        // Long, other key types take it as Int.
        if (row >= 0 && key != null && info.keyType == AssignType.AUTO_INCREMENT &&
            key.get(entity).let { it == null || (it as? Number)?.toLong() == 0L }) {
            when (key.type) {
                Long::class.java, java.lang.Long::class.java -> key.set(entity, row)
                else -> key.set(entity, row.toInt())
            }
        }
        return row
    }

    /**
     * 保存全部（在一个事务里），返回保存成功的个数
     */
    fun saveAll(entities: Collection<*>): Int {
        if (entities.isEmpty()) return 0
        var count = 0
        val database = db
        // All saves share this transaction; an exception from any save skips
        // setTransactionSuccessful, so endTransaction rolls everything back and the exception
        // propagates. Null entries and saves returning -1 are not counted.
        database.beginTransaction()
        try {
            entities.forEach { if (it != null && save(it) >= 0) count++ }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return count
    }

    /**
     * 按主键读取，没有时为 null
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> queryById(id: Any?, cls: Class<T>): T {
        val info = table(cls)
        val key = info.key ?: throw IllegalArgumentException("${cls.name} has no @PrimaryKey")
        // When no row matches, null is returned through the unchecked cast.
        return query(QueryBuilder(cls).whereEquals(key.name, id).limit(0, 1)).firstOrNull() as T
    }

    /**
     * 按条件查询
     */
    fun <T> query(query: QueryBuilder<T>): List<T> {
        val info = table(query.clazz)
        // Rendered as "first,second", SQLite's offset-then-count form of LIMIT, so (0, 1) reads
        // one row from the start.
        val limit = query.limit?.let { "${it.first},${it.second}" }
        val result = ArrayList<T>()
        db.query("\"${info.name}\"", null, selection(query.where), args(query.where), null, null, null, limit).use { c ->
            while (c.moveToNext()) {
                val item = newInstance(query.clazz)
                info.columns.forEach { f ->
                    val index = c.getColumnIndex(f.name)
                    // A non-null read sets the field; a NULL column clears reference fields but
                    // leaves primitives at the constructor's value; a column missing from the
                    // result leaves the field untouched.
                    if (index >= 0) read(c, index, f)?.let { f.set(item, it) } ?: run {
                        if (c.isNull(index) && !f.type.isPrimitive) f.set(item, null)
                    }
                }
                result.add(item)
            }
        }
        return result
    }

    /**
     * 按主键删除，返回删除的行数
     */
    fun delete(id: Any?, cls: Class<*>): Int {
        val info = table(cls)
        // A class without a PrimaryKey throws IllegalArgumentException.
        val key = info.key ?: throw IllegalArgumentException("${cls.name} has no @PrimaryKey")
        return delete(WhereBuilder(cls).whereEquals(key.name, id))
    }

    /**
     * 按条件删除，返回删除的行数
     */
    fun delete(where: WhereBuilder): Int {
        val info = table(where.clazz)
        // Returns the number of rows removed; a WhereBuilder with no conditions removes every row
        // of the table.
        return db.delete("\"${info.name}\"", selection(where.where), args(where.where))
    }
}
