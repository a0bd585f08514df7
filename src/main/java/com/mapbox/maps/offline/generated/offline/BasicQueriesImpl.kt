/*
 * Implements read-all queries over five tables: resources, tiles, regions, region_resources and
 * region_tiles. For each table, a generic method builds a Query from a fixed SELECT * statement
 * and a cursor mapper. A no-argument overload then passes the matching row class's Impl
 * constructor as that mapper. Each query has its own copy-on-write list, which writes can hand to
 * notifyQueries to refresh live queries. Every query runs through the shared SqlDriver.
 */
package com.mapbox.maps.offline.generated.offline

import com.mapbox.maps.offline.BasicQueries
import com.mapbox.maps.offline.Region_resources
import com.mapbox.maps.offline.Region_tiles
import com.mapbox.maps.offline.Regions
import com.mapbox.maps.offline.Resources
import com.mapbox.maps.offline.Tiles
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class BasicQueriesImpl(
  private val database: OfflineDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), BasicQueries {
  /**
   * Copy-on-write, so listeners can be added or removed while a notification iterates the list.
   */
  internal val selectAllResources: MutableList<Query<*>> = copyOnWriteList()

  internal val selectAllTiles: MutableList<Query<*>> = copyOnWriteList()

  internal val selectAllRegions: MutableList<Query<*>> = copyOnWriteList()

  internal val selectAllRegionResources: MutableList<Query<*>> = copyOnWriteList()

  internal val selectAllRegionTiles: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Column indexes follow the resources table's column order as SELECT * returns it. Non-null
   * columns are forced with !!, so a NULL there throws. Expires, modified, etag and data stay
   * nullable. The integer is the query's identifier.
   */
  override fun <T : Any> selectAllResources(mapper: (
    id: kotlin.Long,
    url: kotlin.String,
    kind: kotlin.Long,
    expires: kotlin.Long?,
    modified: kotlin.Long?,
    etag: kotlin.String?,
    data: kotlin.ByteArray?,
    compressed: kotlin.Long,
    accessed: kotlin.Long,
    must_revalidate: kotlin.Long
  ) -> T): Query<T> = Query(1_524_794_944, selectAllResources, driver, "basic.sq",
      "selectAllResources", "SELECT * FROM resources") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3),
      cursor.getLong(4),
      cursor.getString(5),
      cursor.getBytes(6),
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!
    )
  }

  /**
   * Runs the same query with rows mapped to Resources.Impl, whose constructor takes the ten
   * columns in mapper order.
   */
  override fun selectAllResources(): Query<Resources> = selectAllResources(Resources::Impl)

  /**
   * Reads thirteen columns. z, x and y at indexes 3 to 5 are required, while expires through data
   * (indexes 6 to 9) may be NULL.
   */
  override fun <T : Any> selectAllTiles(mapper: (
    id: kotlin.Long,
    url_template: kotlin.String,
    pixel_ratio: kotlin.Long,
    z: kotlin.Long,
    x: kotlin.Long,
    y: kotlin.Long,
    expires: kotlin.Long?,
    modified: kotlin.Long?,
    etag: kotlin.String?,
    data: kotlin.ByteArray?,
    compressed: kotlin.Long,
    accessed: kotlin.Long,
    must_revalidate: kotlin.Long
  ) -> T): Query<T> = Query(636_490_016, selectAllTiles, driver, "basic.sq", "selectAllTiles",
      "SELECT * FROM tiles") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6),
      cursor.getLong(7),
      cursor.getString(8),
      cursor.getBytes(9),
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getLong(12)!!
    )
  }

  override fun selectAllTiles(): Query<Tiles> = selectAllTiles(Tiles::Impl)

  /**
   * Only description may be NULL; id and definition throw if NULL.
   */
  override fun <T : Any> selectAllRegions(mapper: (
    id: kotlin.Long,
    definition: kotlin.String,
    description: kotlin.ByteArray?
  ) -> T): Query<T> = Query(-112_473_382, selectAllRegions, driver, "basic.sq", "selectAllRegions",
      "SELECT * FROM regions") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getBytes(2)
    )
  }

  override fun selectAllRegions(): Query<Regions> = selectAllRegions(Regions::Impl)

  /**
   * Both key columns are read as non-null Longs.
   */
  override fun <T : Any> selectAllRegionResources(mapper: (
    region_id: kotlin.Long,
    resource_id: kotlin.Long
  ) -> T): Query<T> = Query(648_630_636, selectAllRegionResources, driver, "basic.sq",
      "selectAllRegionResources", "SELECT * FROM region_resources") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!
    )
  }

  override fun selectAllRegionResources(): Query<Region_resources> =
      selectAllRegionResources(Region_resources::Impl)

  /**
   * Has the same two-column shape as selectAllRegionResources, with tile_id in place of
   * resource_id.
   */
  override fun <T : Any> selectAllRegionTiles(mapper: (
    region_id: kotlin.Long,
    tile_id: kotlin.Long
  ) -> T): Query<T> = Query(-2_066_525_620, selectAllRegionTiles, driver, "basic.sq",
      "selectAllRegionTiles", "SELECT * FROM region_tiles") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!
    )
  }

  /**
   * Maps each row to Region_tiles.Impl.
   */
  override fun selectAllRegionTiles(): Query<Region_tiles> =
      selectAllRegionTiles(Region_tiles::Impl)
}
