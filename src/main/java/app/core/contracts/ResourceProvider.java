/*
 * Resolves resource ids by name and fetches drawables and strings by id or by name.
 */
package app.core.contracts;

import android.graphics.drawable.Drawable;

public interface ResourceProvider {

    Integer getResourceId(String name);

    Drawable getDrawable(int id);

    String getString(int id);

    String getString(String name);
}
