/*
 * Models one stored tile record in the same way: a read-only interface whose properties, including
 * z, x and y, are all given through the data class Impl and listed by its toString.
 */
package com.mapbox.maps.offline

public interface Tiles {
  public val id: Long

  public val url_template: String

  public val pixel_ratio: Long

  public val z: Long

  public val x: Long

  public val y: Long

  public val expires: Long?

  public val modified: Long?

  public val etag: String?

  public val data: ByteArray?

  public val compressed: Long

  public val accessed: Long

  public val must_revalidate: Long

  /**
   * The generated equals and hashCode compare data by array reference, not content, so two Impls
   * holding equal bytes in separate arrays are unequal.
   */
  public data class Impl(
    public override val id: Long,
    public override val url_template: String,
    public override val pixel_ratio: Long,
    public override val z: Long,
    public override val x: Long,
    public override val y: Long,
    public override val expires: Long?,
    public override val modified: Long?,
    public override val etag: String?,
    public override val data: ByteArray?,
    public override val compressed: Long,
    public override val accessed: Long,
    public override val must_revalidate: Long,
  ) : Tiles {
    /**
     * String templates print data as the array's identity string, not its bytes.
     */
    public override fun toString(): String = """
    |Tiles.Impl [
    |  id: $id
    |  url_template: $url_template
    |  pixel_ratio: $pixel_ratio
    |  z: $z
    |  x: $x
    |  y: $y
    |  expires: $expires
    |  modified: $modified
    |  etag: $etag
    |  data: $data
    |  compressed: $compressed
    |  accessed: $accessed
    |  must_revalidate: $must_revalidate
    |]
    """.trimMargin()
  }
}
