/*
 * Declares read-only select queries for five kinds of rows, each offered twice: once with a mapper
 * lambda that receives every column and builds any non-null T, and once returning the generated
 * row type. Extending Transacter lets callers group these queries in one transaction.
 */
package com.mapbox.maps.offline

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface BasicQueries : Transacter {
  /**
   * Columns typed nullable here, such as expires, modified, etag and data, may reach the mapper as
   * null.
   */
  public fun <T : Any> selectAllResources(mapper: (id: Long, url: String, kind: Long,
      expires: Long?, modified: Long?, etag: String?, data: ByteArray?, compressed: Long,
      accessed: Long, must_revalidate: Long) -> T): Query<T>

  public fun selectAllResources(): Query<Resources>

  /**
   * Tile rows carry x, y and z next to the URL template, so one template stands for many tiles.
   */
  public fun <T : Any> selectAllTiles(mapper: (id: Long, url_template: String, pixel_ratio: Long,
      z: Long, x: Long, y: Long, expires: Long?, modified: Long?, etag: String?, data: ByteArray?,
      compressed: Long, accessed: Long, must_revalidate: Long) -> T): Query<T>

  public fun selectAllTiles(): Query<Tiles>

  public fun <T : Any> selectAllRegions(mapper: (id: Long, definition: String,
      description: ByteArray?) -> T): Query<T>

  public fun selectAllRegions(): Query<Regions>

  /**
   * Each row holds only two ids, pairing a region_id with a resource_id.
   */
  public fun <T : Any> selectAllRegionResources(mapper: (region_id: Long, resource_id: Long) ->
      T): Query<T>

  public fun selectAllRegionResources(): Query<Region_resources>

  public fun <T : Any> selectAllRegionTiles(mapper: (region_id: Long, tile_id: Long) -> T):
      Query<T>

  public fun selectAllRegionTiles(): Query<Region_tiles>
}
