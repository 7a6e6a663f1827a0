/*
 * Turns one raw notification message into a typed RpcNotification and, as a side effect, reports
 * its content to the listener held by the request factory. The response factory first reads the
 * method name, then parses the whole message into the shape that method uses: event, sensor data,
 * integer or string. A present result is mapped to a domain model and passed to onSuccess.
 * Otherwise the error goes to onFailure, or a fixed parse-failure text when there is no error
 * either. The parsed notification is returned in every handled case, and an unknown method throws.
 */
package com.dranerel.ridesafetysdk.data.sources.rpc.tcp.netty

import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.data.models.rpc.RpcMethod
import com.dranerel.ridesafetysdk.data.models.rpc.response.EventResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.SensorDataResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.shared.RpcNotification
import com.dranerel.ridesafetysdk.data.sources.rpc.RpcRequestFactory
import com.dranerel.ridesafetysdk.data.sources.rpc.RpcResponseFactory
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.CardStatus
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.Event
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.EventState
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.EventStatus
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.ManualStatus
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.StandbyMode
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InstallProgress
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InstallState
import com.dranerel.ridesafetysdk.domain.camera.led.models.SosTimerNotification
import com.dranerel.ridesafetysdk.domain.camera.status.models.BatteryCapacity
import com.dranerel.ridesafetysdk.domain.camera.status.models.OrientationData
import com.dranerel.ridesafetysdk.domain.camera.status.models.SensorData
import com.dranerel.ridesafetysdk.domain.camera.status.models.ShutdownReason
import com.dranerel.ridesafetysdk.domain.connection.models.Notification

/**
 * Holds no state of its own beyond the two factories. The listener is looked up from
 * requestFactory on every report, so a listener set or cleared later is picked up by the next
 * decode.
 */
internal class NotificationDecoder(
    private val requestFactory: RpcRequestFactory,
    private val responseFactory: RpcResponseFactory
) {

    /**
     * Parses message twice: once for the method name and once for the typed body. The return value
     * does not depend on whether a listener is registered; with none, nothing is reported but the
     * notification is still returned.
     */
    fun decode(message: String): RpcNotification<*> {
        // The parsed name is wrapped in RpcMethod and matched against the known constants. A name
        // matching none falls to the else branch, which throws RideSafetyUnsupportedStateException
        // with the full raw message as its text.
        return when (RpcMethod(responseFactory.parseMethod(message))) {
            // also returns the parsed notification unchanged, so the listener calls below only
            // report and never alter what decode returns.
            RpcMethod.EVENT_NOTIFICATION -> responseFactory.asEventNotification(message).also {
                // A non-null result wins even if an error is also present. Its number, type,
                // timestamp and status are copied into an Event, with the status wrapped in
                // EventState.
                it.result?.run {
                    requestFactory.notificationListener()?.onSuccess(
                        Notification(Event(number, type, timestamp, EventState(status)))
                    )
                } ?: run {
                    // Only reached when result is null. An error is reported as code and message
                    // joined by a colon; for example, code 5 and message busy give the text "5:
                    // busy". When there is no error either, a fixed parse-failure text is sent.
                    it.error?.run {
                        requestFactory.notificationListener()
                            ?.onFailure(Throwable("$code: ${this.message}"))
                    } ?: requestFactory.notificationListener()
                        ?.onFailure(Throwable("Cannot parse event notification."))
                }
            }

            // Follows the same result-then-error pattern. Accelerometer and gyro pass through as
            // they are, and orientation is wrapped in OrientationData.
            RpcMethod.SENSOR_ORIENTATION -> responseFactory.asSensorDataNotification(message).also {
                it.result?.run {
                    requestFactory.notificationListener()?.onSuccess(
                        Notification(SensorData(accelerometer, gyro, OrientationData(orientation)))
                    )
                } ?: run {
                    it.error?.run {
                        requestFactory.notificationListener()
                            ?.onFailure(Throwable("$code: ${this.message}"))
                    } ?: requestFactory.notificationListener()
                        ?.onFailure(Throwable("Cannot parse sensor data notification."))
                }
            }

            RpcMethod.FOTA_PROGRESS -> responseFactory.asIntNotification(message).also {
                // The integer-shaped result is converted with toInt before wrapping; a null result
                // skips to the error branch below.
                it.result?.toInt()?.run {
                    requestFactory.notificationListener()?.onSuccess(
                        Notification(InstallProgress(this))
                    )
                } ?: run {
                    it.error?.run {
                        requestFactory.notificationListener()
                            ?.onFailure(Throwable("$code: ${this.message}"))
                    } ?: requestFactory.notificationListener()
                        ?.onFailure(Throwable("Cannot parse firmware progress notification."))
                }
            }

            RpcMethod.FOTA_STATE -> responseFactory.asIntNotification(message).also {
                it.result?.toInt()?.run {
                    requestFactory.notificationListener()?.onSuccess(
                        Notification(
                            when (this) {
                                // Only two state codes are mapped: 1 gives Failure and 3 gives
                                // ReadyToReboot. Any other value, such as 0 or 2, is reported as
                                // Unsupported rather than rejected.
                                1 -> InstallState.Failure
                                3 -> InstallState.ReadyToReboot
                                else -> InstallState.Unsupported
                            }
                        )
                    )
                } ?: run {
                    it.error?.run {
                        requestFactory.notificationListener()
                            ?.onFailure(Throwable("$code: ${this.message}"))
                    } ?: requestFactory.notificationListener()
                        ?.onFailure(Throwable("Cannot parse firmware state notification."))
                }
            }

            // The integer is wrapped in ManualStatus as received; no range check is made here.
            RpcMethod.MANUAL_STATUS -> responseFactory.asIntNotification(message).also {
                it.result?.toInt()?.run {
                    requestFactory.notificationListener()
                        ?.onSuccess(Notification(ManualStatus(this)))
                } ?: run {
                    it.error?.run {
                        requestFactory.notificationListener()
                            ?.onFailure(Throwable("$code: ${this.message}"))
                    } ?: requestFactory.notificationListener()
                        ?.onFailure(Throwable("Cannot parse manual status notification."))
                }
            }

            // Same shape as the manual status case, wrapping the integer in EventStatus.
            RpcMethod.EVENT_STATUS -> responseFactory.asIntNotification(message).also {
                it.result?.toInt()?.run {
                    requestFactory.notificationListener()
                        ?.onSuccess(Notification(EventStatus(this)))
                } ?: run {
                    it.error?.run {
                        requestFactory.notificationListener()
                            ?.onFailure(Throwable("$code: ${this.message}"))
                    } ?: requestFactory.notificationListener()
                        ?.onFailure(Throwable("Cannot parse event status notification."))
                }
            }

            RpcMethod.POWER_OPERATION -> responseFactory.asIntNotification(message).also {
                // ShutdownReason takes text, so the integer is turned into its decimal string; for
                // example, 2 becomes "2".
                it.result?.toInt()?.run {
                    requestFactory.notificationListener()
                        ?.onSuccess(Notification(ShutdownReason(this.toString())))
                } ?: run {
                    it.error?.run {
                        requestFactory.notificationListener()
                            ?.onFailure(Throwable("$code: ${this.message}"))
                    } ?: requestFactory.notificationListener()
                        ?.onFailure(Throwable("Cannot parse shutdown reason notification."))
                }
            }

            // The result is string-shaped, so the card status text is passed to CardStatus without
            // conversion.
            RpcMethod.CARD_STATUS -> responseFactory.asStringNotification(message).also {
                it.result?.run {
                    requestFactory.notificationListener()
                        ?.onSuccess(Notification(CardStatus(this)))
                } ?: run {
                    it.error?.run {
                        requestFactory.notificationListener()
                            ?.onFailure(Throwable("$code: ${this.message}"))
                    } ?: requestFactory.notificationListener()
                        ?.onFailure(Throwable("Cannot parse card status notification."))
                }
            }

            // The standby integer is wrapped in StandbyMode as received.
            RpcMethod.STANDBY_MODE -> responseFactory.asIntNotification(message).also {
                it.result?.toInt()?.run {
                    requestFactory.notificationListener()
                        ?.onSuccess(Notification(StandbyMode(this)))
                } ?: run {
                    it.error?.run {
                        requestFactory.notificationListener()
                            ?.onFailure(Throwable("$code: ${this.message}"))
                    } ?: requestFactory.notificationListener()
                        ?.onFailure(Throwable("Cannot parse standby data notification."))
                }
            }

            RpcMethod.INSTALL_APP_STATE -> responseFactory.asIntNotification(message).also {
                // Reported as a Boolean: exactly 1 gives true, and every other value, including 0
                // or 2, gives false.
                it.result?.toInt()?.run {
                    requestFactory.notificationListener()
                        ?.onSuccess(Notification(this == 1))
                } ?: run {
                    it.error?.run {
                        requestFactory.notificationListener()
                            ?.onFailure(Throwable("$code: ${this.message}"))
                    } ?: requestFactory.notificationListener()
                        ?.onFailure(Throwable("Cannot parse install app state notification."))
                }
            }

            // SOS timer status arrives as a string and is wrapped in SosTimerNotification
            // unchanged.
            RpcMethod.SOS_TIMER -> responseFactory.asStringNotification(message).also {
                it.result?.run {
                    requestFactory.notificationListener()
                        ?.onSuccess(Notification(SosTimerNotification(this)))
                } ?: run {
                    it.error?.run {
                        requestFactory.notificationListener()
                            ?.onFailure(Throwable("$code: ${this.message}"))
                    } ?: requestFactory.notificationListener()
                        ?.onFailure(Throwable("Cannot parse SOS timer status notification."))
                }
            }

            // Last handled method; the capacity integer is wrapped in BatteryCapacity with no
            // range check here.
            RpcMethod.BATTERY_CAPACITY -> responseFactory.asIntNotification(message).also {
                it.result?.toInt()?.run {
                    requestFactory.notificationListener()
                        ?.onSuccess(Notification(BatteryCapacity(this)))
                } ?: run {
                    it.error?.run {
                        requestFactory.notificationListener()
                            ?.onFailure(Throwable("$code: ${this.message}"))
                    } ?: requestFactory.notificationListener()
                        ?.onFailure(Throwable("Cannot parse battery capacity notification."))
                }
            }

            else -> throw RideSafetyUnsupportedStateException(message)
        }
    }
}
