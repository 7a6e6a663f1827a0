/*
 * Checks the ORM round trip under Robolectric. Rows are saved, with a second save of the same key
 * replacing the first and a batch getting generated keys. They are read back by key, by condition
 * and with a limit, then removed by condition and by key. Each step relies on the rows left by the
 * one before, so the order matters.
 */
package com.welranor.orm

import android.app.Application
import com.welranor.orm.db.annotation.Ignore
import com.welranor.orm.db.annotation.PrimaryKey
import com.welranor.orm.db.annotation.Table
import com.welranor.orm.db.assit.QueryBuilder
import com.welranor.orm.db.assit.WhereBuilder
import com.welranor.orm.db.enums.AssignType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Keyed by a string the caller chooses. The speeds list is stored with the row, but the ignored
 * cache field is not, so a read gives back its default.
 */
@Table("TestRide")
data class TestRide(
    @PrimaryKey(AssignType.BY_MYSELF)
    var rideId: String = "",
    var distance: Float = 0f,
    var speeds: MutableList<Float> = mutableListOf(),
    @Ignore
    var cache: String = "not stored",
)

/**
 * Keyed by an auto-increment id, which the test expects to start at 1 and to be set on the saved
 * object.
 */
@Table("TestPoint")
data class TestPoint(
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    var id: Int = 0,
    var rideId: String = "",
    val latitude: Double = 0.0,
)

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiteOrmTest {

    @Test
    fun savedObjectsReadBackAndDeleteByCondition() {
        LiteOrmUtil.init(RuntimeEnvironment.getApplication(), false)
        val orm = LiteOrmUtil.singleInstance()

        orm.save(TestRide("r1", 12.5f, mutableListOf(1f, 2f), cache = "x"))
        // Saving the same key again replaces the row.
        orm.save(TestRide("r1", 13f, mutableListOf(3f)))
        val points = listOf(TestPoint(rideId = "r1", latitude = 1.0), TestPoint(rideId = "r1", latitude = 2.0), TestPoint(rideId = "r2"))
        assertEquals(3, orm.saveAll(points))
        // Generated keys are written back.
        assertEquals(listOf(1, 2, 3), points.map { it.id })

        val ride = orm.queryById("r1", TestRide::class.java)
        // Distance 13 and speeds [3] come from the second save. Cache is never stored, so the
        // first save's "x" is lost and the default comes back.
        assertEquals(TestRide("r1", 13f, mutableListOf(3f), cache = "not stored"), ride)
        assertEquals(listOf(1.0, 2.0), orm.query(QueryBuilder(TestPoint::class.java).whereEquals("rideId", "r1")).map { it.latitude })
        // limit(0, 1) takes one row of the three saved points.
        assertEquals(1, orm.query(QueryBuilder(TestPoint::class.java).limit(0, 1)).size)

        // A value that looks like SQL is only a value.
        assertEquals(0, orm.delete(WhereBuilder(TestPoint::class.java).whereEquals("rideId", "r1' OR '1'='1")))
        assertEquals(2, orm.delete(WhereBuilder(TestPoint::class.java).whereEquals("rideId", "r1")))
        // Deleting by key returns the number of rows removed, here the single r1 ride.
        assertEquals(1, orm.delete("r1", TestRide::class.java))
        assertNull(orm.queryById("r1", TestRide::class.java))
    }
}
