/*
 * Tests the database against an in-memory SQLite driver. Each test writes rows with raw SQL
 * through insert and reads them back through basicQueries. Every table is read twice: once into
 * its row type and once through a mapper lambda. Both reads must give the same values in column
 * order. Byte arrays are turned into lists before comparing, because arrays compare by identity.
 * The last test checks that transactions begun on the database, basicQueries and offlineQueries
 * nest into one.
 */
package com.mapbox.maps.offline

import com.mapbox.maps.offline.generated.OfflineDb
import com.squareup.sqldelight.sqlite.driver.JdbcSqliteDriver
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFails

class OfflineDbTest {
  /**
   * The tables are created as soon as the driver opens, before db and queries are built, and each
   * test instance starts on an empty in-memory database.
   */
  private val driver = JdbcSqliteDriver(JdbcSqliteDriver.IN_MEMORY).also {
    OfflineDb.Schema.create(it)
  }

  private val db = OfflineDb(driver)

  private val queries = db.basicQueries

  /**
   * Writes one placeholder per value, so three values give (?, ?, ?), and binds them from index 1
   * by type. Any value that is not a String or a ByteArray must be a Long or null, and null is
   * passed to bindLong. An Int fails the cast, which is why callers write 1L.
   */
  private fun insert(table: String, columns: String, vararg values: Any?) = driver.execute(null,
      "INSERT INTO $table ($columns) VALUES (${values.joinToString { "?" }})", values.size) {
    values.forEachIndexed { i, value ->
      when (value) {
        is String -> bindString(i + 1, value)
        is ByteArray -> bindBytes(i + 1, value)
        else -> bindLong(i + 1, value as Long?)
      }
    }
  }

  /**
   * Leaves description out, so it reads back as null.
   */
  private fun region(id: Long) = insert("regions", "id, definition", id, "{}")

  /**
   * Keeps only the id from each row through the mapper overload.
   */
  private fun regionIds() = queries.selectAllRegions { id, _, _ -> id }.executeAsList()

  @Test fun schemaCreatesFiveEmptyTables() {
    assertEquals(1, OfflineDb.Schema.version)
    assertEquals(emptyList(), queries.selectAllResources().executeAsList())
    assertEquals(emptyList(), queries.selectAllTiles().executeAsList())
    assertEquals(emptyList(), queries.selectAllRegions().executeAsList())
    assertEquals(emptyList(), queries.selectAllRegionResources().executeAsList())
    assertEquals(emptyList(), queries.selectAllRegionTiles().executeAsList())
  }

  @Test fun resourcesReadEachColumnIntoItsField() {
    val columns =
        "id, url, kind, expires, modified, etag, data, compressed, accessed, must_revalidate"
    insert("resources", columns, 1L, "style.json", 2L, 30L, 40L, "e1", byteArrayOf(7), 1L, 50L, 6L)
    // The second row leaves every nullable column null, to check that each one reads back as null
    // rather than zero or empty.
    insert("resources", columns, 2L, "sprite.png", 3L, null, null, null, null, 0L, 70L, 0L)
    val expected = listOf(
      listOf(1L, "style.json", 2L, 30L, 40L, "e1", listOf<Byte>(7), 1L, 50L, 6L),
      listOf(2L, "sprite.png", 3L, null, null, null, null, 0L, 70L, 0L)
    )
    assertEquals(expected, queries.selectAllResources().executeAsList().map {
      listOf(it.id, it.url, it.kind, it.expires, it.modified, it.etag, it.data?.toList(),
          it.compressed, it.accessed, it.must_revalidate)
    })
    assertEquals(expected, queries.selectAllResources { id, url, kind, expires, modified, etag,
        data, compressed, accessed, must_revalidate ->
      listOf(id, url, kind, expires, modified, etag, data?.toList(), compressed, accessed,
          must_revalidate)
    }.executeAsList())
  }

  @Test fun tilesReadEachColumnIntoItsFieldAndOneLocationHoldsOneTile() {
    val columns = "id, url_template, pixel_ratio, z, x, y, expires, modified, etag, data, " +
        "compressed, accessed, must_revalidate"
    insert("tiles", columns, 1L, "t/{z}/{x}/{y}", 2L, 14L, 8800L, 5370L, 30L, 40L, "e2",
        byteArrayOf(9), 1L, 80L, 1L)
    // This row has the same template and location as row 1 but pixel ratio 1 instead of 2, so the
    // UNIQUE key still allows it.
    insert("tiles", columns, 2L, "t/{z}/{x}/{y}", 1L, 14L, 8800L, 5370L, null, null, null, null,
        0L, 90L, 0L)
    val expected = listOf(
      listOf(1L, "t/{z}/{x}/{y}", 2L, 14L, 8800L, 5370L, 30L, 40L, "e2", listOf<Byte>(9), 1L, 80L,
          1L),
      listOf(2L, "t/{z}/{x}/{y}", 1L, 14L, 8800L, 5370L, null, null, null, null, 0L, 90L, 0L)
    )
    assertEquals(expected, queries.selectAllTiles().executeAsList().map {
      listOf(it.id, it.url_template, it.pixel_ratio, it.z, it.x, it.y, it.expires, it.modified,
          it.etag, it.data?.toList(), it.compressed, it.accessed, it.must_revalidate)
    })
    assertEquals(expected, queries.selectAllTiles { id, url_template, pixel_ratio, z, x, y, expires,
        modified, etag, data, compressed, accessed, must_revalidate ->
      listOf(id, url_template, pixel_ratio, z, x, y, expires, modified, etag, data?.toList(),
          compressed, accessed, must_revalidate)
    }.executeAsList())
    // Repeats row 1's template, pixel ratio and z/x/y under the new id 3, so only the UNIQUE key
    // can make this insert fail.
    assertFails {
      insert("tiles", columns, 3L, "t/{z}/{x}/{y}", 2L, 14L, 8800L, 5370L, null, null, null, null,
          0L, 0L, 0L)
    }
  }

  @Test fun regionsReadWithAndWithoutDescription() {
    insert("regions", "id, definition, description", 1L, "{\"a\":1}", byteArrayOf(5))
    region(2)
    val expected = listOf(listOf(1L, "{\"a\":1}", listOf<Byte>(5)), listOf(2L, "{}", null))
    assertEquals(expected, queries.selectAllRegions().executeAsList().map {
      listOf(it.id, it.definition, it.description?.toList())
    })
    assertEquals(expected, queries.selectAllRegions { id, definition, description ->
      listOf(id, definition, description?.toList())
    }.executeAsList())
  }

  @Test fun regionResourcesReadAsStored() {
    // No regions or resources rows exist, yet the links still read back exactly as inserted.
    insert("region_resources", "region_id, resource_id", 1L, 10L)
    insert("region_resources", "region_id, resource_id", 2L, 10L)
    assertEquals(listOf(Region_resources.Impl(1, 10), Region_resources.Impl(2, 10)),
        queries.selectAllRegionResources().executeAsList())
    assertEquals(listOf(1L to 10L, 2L to 10L),
        queries.selectAllRegionResources { region_id, resource_id -> region_id to resource_id }
            .executeAsList())
  }

  @Test fun regionTilesReadAsStored() {
    insert("region_tiles", "region_id, tile_id", 1L, 20L)
    insert("region_tiles", "region_id, tile_id", 1L, 21L)
    assertEquals(listOf(Region_tiles.Impl(1, 20), Region_tiles.Impl(1, 21)),
        queries.selectAllRegionTiles().executeAsList())
    assertEquals(listOf(1L to 20L, 1L to 21L),
        queries.selectAllRegionTiles { region_id, tile_id -> region_id to tile_id }.executeAsList())
  }

  @Test fun transactionsShareTheOneDriver() {
    // rollback() leaves the block and discards region 1.
    db.transaction {
      region(1)
      rollback()
    }
    assertEquals(emptyList(), regionIds())
    db.transaction {
      region(1)
      // The nested transaction on offlineQueries commits together with the outer one, so regions 1
      // and 2 both stay.
      db.offlineQueries.transaction { region(2) }
    }
    assertEquals(listOf(1L, 2L), regionIds())
    db.transaction {
      queries.transaction { region(3) }
      // Region 3 is already visible inside the open transaction, before any commit.
      assertEquals(listOf(1L, 2L, 3L), regionIds())
      // Rolling back the nested transaction rolls back the whole outer one, which removes region 3
      // and keeps regions 1 and 2.
      db.offlineQueries.transaction { rollback() }
    }
    assertEquals(listOf(1L, 2L), regionIds())
  }
}
