/*
 * Builds the database object over one SqlDriver and defines the schema that creates its five
 * tables. The KClass extensions hand out the Schema object and a new OfflineDbImpl. The instance
 * gives its driver to both query objects, so everything runs on that one connection. Schema.create
 * runs once on a new database before any query, as both Example and the test do.
 */
package com.mapbox.maps.offline.generated.offline

import com.mapbox.maps.offline.OfflineQueries
import com.mapbox.maps.offline.generated.OfflineDb
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

internal val KClass<OfflineDb>.schema: SqlDriver.Schema
  get() = OfflineDbImpl.Schema

internal fun KClass<OfflineDb>.newInstance(driver: SqlDriver): OfflineDb = OfflineDbImpl(driver)

internal class OfflineDbImpl(
  driver: SqlDriver
) : TransacterImpl(driver), OfflineDb {
  override val basicQueries: BasicQueriesImpl = BasicQueriesImpl(this, driver)

  // Runs its own TransacterImpl over the same driver. The test nests its transactions inside the
  // database's, and a rollback in either one undoes both.
  override val offlineQueries: OfflineQueries = OfflineQueriesImpl(driver)

  /**
   * Columns stand in the order of the row types' constructors, since the selects read them by
   * position.
   */
  object Schema : SqlDriver.Schema {
    override val version: Int
      get() = 1

    override fun create(driver: SqlDriver) {
      // The null identifier and zero parameters mean each statement runs once with nothing bound.
      driver.execute(null, """
          |CREATE TABLE resources (
          |  id INTEGER PRIMARY KEY,
          |  url TEXT NOT NULL,
          |  kind INTEGER NOT NULL,
          |  expires INTEGER,
          |  modified INTEGER,
          |  etag TEXT,
          |  data BLOB,
          |  compressed INTEGER NOT NULL,
          |  accessed INTEGER NOT NULL,
          |  must_revalidate INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // The UNIQUE key allows one row per template, pixel ratio and z/x/y, so the same location
      // can be stored once for each pixel ratio.
      driver.execute(null, """
          |CREATE TABLE tiles (
          |  id INTEGER PRIMARY KEY,
          |  url_template TEXT NOT NULL,
          |  pixel_ratio INTEGER NOT NULL,
          |  z INTEGER NOT NULL,
          |  x INTEGER NOT NULL,
          |  y INTEGER NOT NULL,
          |  expires INTEGER,
          |  modified INTEGER,
          |  etag TEXT,
          |  data BLOB,
          |  compressed INTEGER NOT NULL,
          |  accessed INTEGER NOT NULL,
          |  must_revalidate INTEGER NOT NULL,
          |  UNIQUE (url_template, pixel_ratio, z, x, y)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE regions (
          |  id INTEGER PRIMARY KEY,
          |  definition TEXT NOT NULL,
          |  description BLOB
          |)
          """.trimMargin(), 0)
      // Link rows have no key of their own, so the same pair can be inserted more than once.
      driver.execute(null, """
          |CREATE TABLE region_resources (
          |  region_id INTEGER NOT NULL REFERENCES regions (id),
          |  resource_id INTEGER NOT NULL REFERENCES resources (id)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE region_tiles (
          |  region_id INTEGER NOT NULL REFERENCES regions (id),
          |  tile_id INTEGER NOT NULL REFERENCES tiles (id)
          |)
          """.trimMargin(), 0)
    }

    // Does nothing, whatever the old and new versions are.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ) {
    }
  }
}

private class OfflineQueriesImpl(
  driver: SqlDriver
) : TransacterImpl(driver), OfflineQueries
