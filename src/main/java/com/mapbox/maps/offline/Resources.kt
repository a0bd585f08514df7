/*
 * Models one stored resource record as a read-only interface with a single data-class
 * implementation, Impl, whose constructor sets every property and whose toString lists them one
 * per line.
 */
package com.mapbox.maps.offline

public interface Resources {
  public val id: Long

  public val url: String

  public val kind: Long

  /**
   * Only expires, modified, etag and data are nullable, and toString prints a null one as "null".
   */
  public val expires: Long?

  public val modified: Long?

  public val etag: String?

  public val data: ByteArray?

  public val compressed: Long

  public val accessed: Long

  public val must_revalidate: Long

  public data class Impl(
    public override val id: Long,
    public override val url: String,
    public override val kind: Long,
    public override val expires: Long?,
    public override val modified: Long?,
    public override val etag: String?,
    public override val data: ByteArray?,
    public override val compressed: Long,
    public override val accessed: Long,
    public override val must_revalidate: Long,
  ) : Resources {
    /**
     * trimMargin strips each line's leading whitespace through the bar and drops the blank first
     * and last lines, so id 5 prints as "  id: 5".
     */
    public override fun toString(): String = """
    |Resources.Impl [
    |  id: $id
    |  url: $url
    |  kind: $kind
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
