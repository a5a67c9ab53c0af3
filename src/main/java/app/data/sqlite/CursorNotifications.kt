/*
 * Static helpers, callable from Java through @JvmStatic, that read and set a cursor's notification
 * URI list.
 */
package app.data.sqlite

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

object CursorNotifications {
    @JvmStatic
    fun getNotificationUris(cursor: Cursor): MutableList<Uri> {
        // Throws NullPointerException when the cursor has no notification URIs set.
        return cursor.notificationUris!!
    }

    @JvmStatic
    fun setNotificationUris(cursor: Cursor, resolver: ContentResolver?, list: List<Uri>?) {
        cursor.setNotificationUris(resolver, list)
    }
}
