// Stand-in for the Mapbox navigator native records (not served): the two ADASIS settings the
// first commit's records hold but nothing reads.
package com.mapbox.navigator

import java.io.Serializable

class AdasisConfigDataSending : Serializable

class AdasisConfigPathLevelOptions : Serializable
