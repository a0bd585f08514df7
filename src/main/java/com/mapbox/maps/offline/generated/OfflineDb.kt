/*
 * Defines the database facade: a Transacter exposing two query groups, with a companion supplying
 * the schema and a driver-based factory.
 */
package com.mapbox.maps.offline.generated

import com.mapbox.maps.offline.BasicQueries
import com.mapbox.maps.offline.OfflineQueries
import com.mapbox.maps.offline.generated.offline.newInstance
import com.mapbox.maps.offline.generated.offline.schema
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface OfflineDb : Transacter {
  val basicQueries: BasicQueries

  val offlineQueries: OfflineQueries

  companion object {
    val Schema: SqlDriver.Schema
        get() = OfflineDb::class.schema

    /**
     * Makes OfflineDb(driver) work; the newInstance extension does the construction.
     */
    operator fun invoke(driver: SqlDriver): OfflineDb =
        OfflineDb::class.newInstance(driver)
  }
}
