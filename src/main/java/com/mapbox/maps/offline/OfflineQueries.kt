/*
 * Declares no queries of its own and only inherits Transacter's methods.
 */
package com.mapbox.maps.offline

import com.squareup.sqldelight.Transacter

public interface OfflineQueries : Transacter
