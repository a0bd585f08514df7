/*
 * Row type with an id, a text definition and an optional byte description.
 */
package com.mapbox.maps.offline

public interface Regions {
  public val id: Long

  public val definition: String

  public val description: ByteArray?

  public data class Impl(
    public override val id: Long,
    public override val definition: String,
    public override val description: ByteArray?
  ) : Regions {
    // Because description is a ByteArray, the string shows the array's identity and not its bytes,
    // and data-class equality compares it by reference.
    public override fun toString(): String = """
        |Regions.Impl [
        |  id: $id
        |  definition: $definition
        |  description: $description
        |]
        """.trimMargin()
  }
}
