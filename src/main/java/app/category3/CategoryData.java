/*
 * Immutable value holding a category id, its name and whether it is selected. Equality, hashing
 * and the string form all use all three fields.
 */
package app.category3;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryData {
    private final int categoryId;
    private final String name;
    private final boolean selected;

    public CategoryData(int categoryId, String name, boolean selected) {
        // A null name is rejected here by throwing, so every later use of name can assume it is
        // non-null.
        Intrinsics.checkNotNullParameter(name, "name");
        this.categoryId = categoryId;
        this.name = name;
        this.selected = selected;
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryData)) {
            return false;
        }
        CategoryData categoryData = (CategoryData) other;
        if (this.categoryId != categoryData.categoryId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, categoryData.name)) {
            return false;
        }
        // Two instances are equal only when id, name and selected flag all match; the same
        // category with a different selection counts as different.
        return this.selected == categoryData.selected;
    }

    @Override
    public int hashCode() {
        int result = this.categoryId;
        // Example: id 1, name "a" (hash 97), selected true gives (1*31+97)*31+1 = 3969; the flag
        // adds 1 or 0.
        return (((result * 31) + this.name.hashCode()) * 31) + (this.selected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "CategoryData(categoryId=" + this.categoryId + ", name=" + this.name + ", isSelected=" + this.selected + ")";
    }
}
