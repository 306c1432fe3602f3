package app.data.local

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.core.contracts.ResourceProvider

/**
 * The app's resources for the repositories: strings and drawables by id, and by name (a raw resource
 * first, else a drawable; a string by its name). An unknown name gives id 0 / an empty string.
 */
class ResourceDataSource(private val context: Context) : ResourceProvider {

    override fun getResourceId(name: String): Int {
        val raw = context.resources.getIdentifier(name, "raw", context.packageName)
        return if (raw != 0) raw else context.resources.getIdentifier(name, "drawable", context.packageName)
    }

    override fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    override fun getString(id: Int): String = context.getString(id)

    override fun getString(name: String): String {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id != 0) context.getString(id) else ""
    }
}
