/*
 * Media-player channel and notification IDs, plus the view method names, device name and gray
 * color used by the Huawei path.
 */
package valsalio.amooz.core.service.service

const val NOTIFICATION_CHANNEL_ID_MEDIA_PLAYER = "mediaPlayer"
const val NOTIFICATION_ID_MEDIA_PLAYER = 1000

const val HuaweiNotification_setBackgroundColor = "setBackgroundColor"
const val HuaweiNotification_setText = "setText"
const val HuaweiNotification_Device = "hwG700-U10"
const val HuaweiNotification_BackgroundColorGray = "#a0a0a0"
