/*
 * Builds a media-playback notification. A chained Builder collects its settings, and build() then
 * takes one of two paths. Title, text, large icon, actions and the media session are held in the
 * Builder and applied only at build time. Small icon, ongoing flag, content intent, visibility,
 * when and sound go straight to the wrapped NotificationCompat.Builder. On most devices the
 * notification gets a media3 MediaStyle with the compact-view action indices. When isHuawei()
 * matches, it gets custom RemoteViews layouts with one tinted button per action instead. The
 * finished Notification is returned inside a MediaNotificationBuilder.
 */
package valsalio.amooz.core.service.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.widget.RemoteViews
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaStyleNotificationHelper
import java.util.Locale
import valsalio.amooz.R

class MediaNotificationBuilder {

    /**
     * Assigned only inside Builder.build(), so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notification: Notification

    companion object {
        @Suppress("deprecation")
        class Builder(private val context: Context, channelId: String?) {
            /**
             * channelId is force-unwrapped, so a null channel id throws NullPointerException when
             * the Builder is constructed.
             */
            val builder = NotificationCompat.Builder(context, channelId!!).apply {
                setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            }
            private var mediaSession: MediaSession? = null
            /**
             * Indices into mActions for the compact view. MediaStyle receives them unchanged,
             * while the Huawei path drops any index not below mActions.size.
             */
            private var smallActions: IntArray = intArrayOf()
            /**
             * Insertion order is display order, and there is no deduplication, so adding the same
             * action twice shows two buttons.
             */
            var mActions: MutableList<NotificationCompat.Action> = ArrayList()
            private var contentTitle: CharSequence? = null
            private var subText: CharSequence? = null
            private var bigIcon: Bitmap? = null

            fun addAction(action: NotificationCompat.Action): Builder {
                mActions.add(action)
                return this
            }

            fun setSmallActions(vararg actions: Int): Builder {
                this.smallActions = actions
                return this
            }

            fun setMediaSession(mediaSession: MediaSession?): Builder {
                this.mediaSession = mediaSession
                return this
            }

            fun setSmallIcon(@DrawableRes icon: Int): Builder {
                builder.setSmallIcon(icon)
                return this
            }

            fun setOngoing(isOnGoing: Boolean): Builder {
                builder.setOngoing(isOnGoing)
                return this
            }

            fun setLargeIcon(icon: Bitmap?): Builder {
                bigIcon = icon
                return this
            }

            fun setContentIntent(pi: PendingIntent?): Builder {
                builder.setContentIntent(pi)
                return this
            }

            fun setWhen(whenTime: Long): Builder {
                builder.setWhen(whenTime)
                return this
            }

            fun setVisibility(visibility: Int): Builder {
                builder.setVisibility(visibility)
                return this
            }

            fun setContentTitle(title: CharSequence?): Builder {
                contentTitle = title
                return this
            }

            fun setSilent(): Builder {
                builder.setSound(null)
                return this
            }

            fun setOnlyAlertOnce(): Builder {
                builder.setOnlyAlertOnce(true)
                return this
            }

            fun setContentText(text: CharSequence?): Builder {
                subText = text
                return this
            }

            fun build(): MediaNotificationBuilder {
                MediaNotificationBuilder().apply {
                    notification =
                        if (isHuawei())
                            buildInHuawei()
                        else
                            buildNormal()
                    return this
                }
            }

            /**
             * The wrapped builder persists across build() calls, so existing actions are cleared
             * first. Otherwise each call would append mActions again.
             */
            private fun buildNormal(): Notification {
                builder.clearActions()
                // use mediastyle
                mediaSession?.let {
                    builder.setStyle(
                        MediaStyleNotificationHelper.MediaStyle(it)
                            .setShowActionsInCompactView(*smallActions)
                    )
                }
                for (action in mActions)
                    builder.addAction(action)
                // style
                builder.setContentTitle(contentTitle)
                builder.setContentText(subText)
                builder.setLargeIcon(bigIcon)
                // Always silent here, whether or not setSilent() was called.
                builder.setSilent(true)
                return builder.build()
            }
            @ColorInt
            private fun resolveColor(@ColorInt color: Int): Int {
                var newColor = color
                // 0 means "use the status bar title text color"
                if (color == 0) {
                    val attrs =
                        intArrayOf(android.R.attr.textColor)
                    val ta = context.obtainStyledAttributes(
                        android.R.style.TextAppearance_StatusBar_EventContent_Title, attrs
                    )
                    newColor = ta.getColor(
                        0,
                        ContextCompat.getColor(context, android.R.color.white)
                    )
                    ta.recycle()
                }
                return newColor
            }

            private fun generateActionView(action: NotificationCompat.Action): RemoteViews {
                // If the action has no PendingIntent, no click handler is attached and the button
                // does nothing when tapped.
                val trueButton = action.actionIntent == null
                val button = RemoteViews(context.packageName, R.layout.notification_media_action)
                button.setImageViewResource(R.id.action0, action.icon)
                // Always passes 0, so every button is tinted with the status-bar title color.
                val color = resolveColor(0)
                // setDrawableParameters is looked up by name through reflection. If the lookup or
                // the call fails, the exception is printed and the icon stays untinted, so
                // building still succeeds.
                try {
                    //noinspection JavaReflectionMemberAccess
                    val setDrawableParametersMethod = RemoteViews::class.java
                        .getMethod(
                            "setDrawableParameters",
                            Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            PorterDuff.Mode::class.java, Int::class.javaPrimitiveType
                        )
                    setDrawableParametersMethod?.invoke(
                        button,
                        R.id.action0,
                        false,
                        -1,
                        color,
                        PorterDuff.Mode.SRC_ATOP,
                        -1
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (!trueButton)
                    button.setOnClickPendingIntent(R.id.action0, action.actionIntent)

                // The action title becomes the button's content description.
                button.setContentDescription(R.id.action0, action.title)
                return button
            }

            /**
             * Maps smallActions indices to actions, keeping their order. For example, indices [0,
             * 2, 5] with three actions yield actions 0 and 2, and 5 is skipped.
             */
            private fun getSmallActions(): MutableList<NotificationCompat.Action> {
                val actions: MutableList<NotificationCompat.Action> = ArrayList()
                for (smallAction: Int in smallActions)
                    if (smallAction < mActions.size)
                        actions.add(mActions[smallAction])
                return actions
            }

            /**
             * The collapsed layout gets only the compact actions, and the expanded layout gets all
             * of them. Only the expanded layout receives the subtitle.
             */
            private fun buildInHuawei(): Notification {
                val customContentMinimal = RemoteViews(
                    context.packageName,
                    R.layout.notification_media_player
                )
                // Empties the actions container before adding the generated buttons, so only those
                // buttons appear.
                customContentMinimal.removeAllViews(R.id.actions)
                for (action: NotificationCompat.Action in getSmallActions())
                    customContentMinimal.addView(R.id.actions, generateActionView(action))
                val customContent = RemoteViews(
                    context.packageName,
                    R.layout.notification_media_player_expanded
                )
                customContent.removeAllViews(R.id.actions)
                for (action: NotificationCompat.Action in mActions)
                    customContent.addView(R.id.actions, generateActionView(action))
                customContentMinimal.setImageViewBitmap(R.id.icon, bigIcon)
                customContent.setImageViewBitmap(R.id.icon, bigIcon)
                // setCharSequence calls the view's setText by method name through RemoteViews.
                customContentMinimal.setCharSequence(
                    R.id.lbl_title,
                    HuaweiNotification_setText, contentTitle
                )
                customContent.setCharSequence(
                    R.id.lbl_title,
                    HuaweiNotification_setText, contentTitle
                )
                customContent.setCharSequence(
                    R.id.lbl_subtitle,
                    HuaweiNotification_setText, subText
                )
                // Applies the gray background to both layouts when Build.DEVICE matches, using the
                // view's setBackgroundColor method by name.
                if (HuaweiNotification_Device.equals(ignoreCase = true, other = Build.DEVICE)) {
                    customContentMinimal.setInt(
                        R.id.root,
                        HuaweiNotification_setBackgroundColor,
                        Color.parseColor(HuaweiNotification_BackgroundColorGray)
                    )
                    customContent.setInt(
                        R.id.root,
                        HuaweiNotification_setBackgroundColor,
                        Color.parseColor(HuaweiNotification_BackgroundColorGray)
                    )
                }

                // Custom views are attached only on API 24 and above. Below that, this path sets
                // no style, no actions and no custom views.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    builder.setCustomContentView(customContentMinimal)
                    builder.setCustomBigContentView(customContent)
                }
                // Nothing here clears or adds builder actions, so every button comes from the
                // RemoteViews.
                return builder.build()
            }

            /**
             * Requires both an exact case-insensitive device match and a manufacturer name
             * containing "huawei" after lowercasing.
             */
            private fun isHuawei(): Boolean {
                return HuaweiNotification_Device.equals(
                    ignoreCase = true,
                    other = Build.DEVICE
                ) && Build.MANUFACTURER.lowercase(Locale.getDefault()).contains("huawei")
            }
        }
    }
}
