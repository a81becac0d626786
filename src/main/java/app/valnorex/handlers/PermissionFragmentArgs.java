/*
 * Navigation argument holder for one optional string, argIntent. fromBundle() reads the string
 * from the arg_intent key and falls back to an empty string if the key is absent. The no-argument
 * constructor uses the same default. equals(), hashCode() and toString() treat the class as a
 * value keyed on that string.
 */
package app.valnorex.handlers;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

public final class PermissionFragmentArgs implements NavArgs {

    public final String argIntent;

    public static final PermissionFragmentArgs fromBundle(final Bundle bundle) {

        // The class loader is set before any read, so the bundle unparcels its contents with this
        // class's loader.
        bundle.setClassLoader(PermissionFragmentArgs.class.getClassLoader());
        
        final String str;
        if (bundle.containsKey("arg_intent")) {
            // A key that is present with a null value still yields null rather than the empty
            // default. hashCode() maps that null to 0.
            str = bundle.getString("arg_intent");
        } else {
            str = "";
        }

        return new PermissionFragmentArgs(str);
    }

    public PermissionFragmentArgs(final String argIntent) {
        super();
        this.argIntent = argIntent;
    }

    public PermissionFragmentArgs() {
        super();
        this.argIntent = "";
    }

    /**
     * Equality depends only on argIntent, compared with Intrinsics.areEqual.
     */
    @Override
    public boolean equals(final Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof PermissionFragmentArgs)) {
            return false;
        } else {
            if (Intrinsics.areEqual(argIntent, ((PermissionFragmentArgs) that).argIntent)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        final String argIntent = this.argIntent;
        return (argIntent == null) ? 0 : argIntent.hashCode();
    }

    @Override
    public String toString() {
        final var sb = new StringBuilder("PermissionFragmentArgs(argIntent=");
        sb.append(argIntent);
        sb.append(')');
        return sb.toString();
    }
}
