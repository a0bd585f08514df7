/*
 * Row type pairing a region_id with a tile_id. Impl is a data class, so equality uses both ids.
 */
package com.mapbox.maps.offline

public interface Region_tiles {
  public val region_id: Long

  public val tile_id: Long

  public data class Impl(
    public override val region_id: Long,
    public override val tile_id: Long
  ) : Region_tiles {
    public override fun toString(): String = """
        |Region_tiles.Impl [
        |  region_id: $region_id
        |  tile_id: $tile_id
        |]
        """.trimMargin()
  }
}
