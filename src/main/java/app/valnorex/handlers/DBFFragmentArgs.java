/*
 * Navigation argument holder for one string, filepath. fromBundle() reads the string from a bundle
 * and rejects a bundle that lacks the key. equals(), hashCode() and toString() make the class
 * behave as a value keyed on that string.
 */
package app.valnorex.handlers;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

public final class DBFFragmentArgs implements NavArgs {

    public final String filepath;

    public static final DBFFragmentArgs fromBundle(Bundle bundle) {

        // The class loader is set before any read, so the bundle unparcels its contents with this
        // class's loader.
        bundle.setClassLoader(DBFFragmentArgs.class.getClassLoader());

        if (bundle.containsKey("filepath")) {
            // A key that is present with a null value is accepted, so filepath can be null.
            final String string = bundle.getString("filepath");
            return new DBFFragmentArgs(string);
        } else {
            throw new IllegalArgumentException("Required argument \"filepath\" is missing and does not have an android:defaultValue");
        }
    }

    public DBFFragmentArgs(final String filepath) {
        super();
        this.filepath = filepath;
    }

    /**
     * Equality depends only on filepath, compared with Intrinsics.areEqual.
     */
    @Override
    public boolean equals(final Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof DBFFragmentArgs)) {
            return false;
        } else {
            if (Intrinsics.areEqual(filepath, ((DBFFragmentArgs) that).filepath)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        final String filepath = this.filepath;
        // This agrees with equals(): two null paths are equal and both hash to 0.
        return (filepath == null) ? 0 : filepath.hashCode();
    }

    @Override
    public String toString() {
        final var sb = new StringBuilder("DBFFragmentArgs(filepath=");
        sb.append(filepath);
        sb.append(')');
        return sb.toString();
    }
}
