package com.mapbox.maps.offline

import com.mapbox.maps.offline.generated.OfflineDb
import com.squareup.sqldelight.sqlite.driver.JdbcSqliteDriver
import java.io.File

/**
 * Prints every row of the offline map database file named by the one argument, after creating
 * the schema when that file does not exist yet.
 */
fun main(args: Array<String>) {
  if (args.isEmpty()) {
    println("usage: Example PATH (an offline map database file; a missing one is created)")
    return
  }
  // Checked before the driver opens, because opening the connection creates the file and a later
  // check would always find it.
  val isNew = !File(args[0]).exists()
  val driver = JdbcSqliteDriver("jdbc:sqlite:" + args[0])
  if (isNew) OfflineDb.Schema.create(driver)
  val queries = OfflineDb(driver).basicQueries
  queries.selectAllResources().executeAsList().forEach(::println)
  // Arguments arrive in column order, so a placeholder marks each unused column to keep the rest
  // in their positions.
  queries.selectAllTiles { id, url_template, pixel_ratio, z, x, y, _, _, _, data, _, _, _ ->
    "Tile $id: $url_template @${pixel_ratio}x z=$z x=$x y=$y, ${data?.size ?: 0} bytes"
  }.executeAsList().forEach(::println)
  queries.selectAllRegions().executeAsList().forEach(::println)
  queries.selectAllRegionResources().executeAsList().forEach(::println)
  queries.selectAllRegionTiles().executeAsList().forEach(::println)
  driver.close()
}
