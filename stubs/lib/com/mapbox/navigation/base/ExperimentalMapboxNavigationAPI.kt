// Stand-in for Mapbox Navigation (not served): marks experimental members.
package com.mapbox.navigation.base

@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMapboxNavigationAPI
