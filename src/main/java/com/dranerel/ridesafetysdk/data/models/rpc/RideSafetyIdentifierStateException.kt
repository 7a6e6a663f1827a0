/*
 * An IllegalStateException reporting a null or empty identifier on an unpaired device.
 */
package com.dranerel.ridesafetysdk.data.models.rpc

class RideSafetyIdentifierStateException :
    IllegalStateException("Unique identifier cannot be null or empty. Device is not paired.")
