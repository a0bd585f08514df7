/*
 * Row type holding two Long ids. Impl is a data class, so equality and hashing compare both ids.
 */
package com.mapbox.maps.offline

public interface Region_resources {
  public val region_id: Long

  public val resource_id: Long

  public data class Impl(
    public override val region_id: Long,
    public override val resource_id: Long
  ) : Region_resources {
    /**
     * trimMargin cuts each line up to its leading '|', so each field prints on its own line.
     */
    public override fun toString(): String = """
        |Region_resources.Impl [
        |  region_id: $region_id
        |  resource_id: $resource_id
        |]
        """.trimMargin()
  }
}
