/*
 * Typed navigation arguments for ValnoRexActivity holding one required DBFRecord. fromBundle reads
 * it under the key "dbf_record" and throws when the key is absent, the value is null or DBFRecord
 * cannot be stored in a Bundle. Equality, hashing and toString all go through that single record.
 */
package app.ui.tasks;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import edy.app.valnorex.models.DBFRecord;

import java.io.Serializable;

public final class ValnoRexActivityArgs implements NavArgs {
    public final DBFRecord dbfRecord;

    public static final ValnoRexActivityArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting this class's loader lets the Bundle find the app's own DBFRecord class when it
        // unmarshals the stored value.
        bundle.setClassLoader(ValnoRexActivityArgs.class.getClassLoader());
        if (!bundle.containsKey("dbf_record")) {
            throw new IllegalArgumentException("Required argument \"dbf_record\" is missing and does not have an android:defaultValue");
        }
        // The check depends only on DBFRecord's type, so it gives the same result on every call;
        // if DBFRecord is neither Parcelable nor Serializable, the exception below is thrown
        // whatever the bundle holds.
        if (Parcelable.class.isAssignableFrom(DBFRecord.class) || Serializable.class.isAssignableFrom(DBFRecord.class)) {
            DBFRecord dBFRecord = (DBFRecord) bundle.get("dbf_record");
            // A present key with a null value is rejected just like a missing key, though with its
            // own message.
            if (dBFRecord == null) {
                throw new IllegalArgumentException("Argument \"dbf_record\" is marked as non-null but was passed a null value.");
            }
            ValnoRexActivityArgs valnoRexActivityArgs = new ValnoRexActivityArgs(dBFRecord);
            return valnoRexActivityArgs;
        }
        throw new UnsupportedOperationException(Intrinsics.stringPlus(DBFRecord.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
    }

    public ValnoRexActivityArgs(DBFRecord dBFRecord) {
        this.dbfRecord = dBFRecord;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ValnoRexActivityArgs)) {
            return false;
        }
        ValnoRexActivityArgs valnoRexActivityArgs = (ValnoRexActivityArgs)object;
        // Intrinsics.areEqual is null-safe and defers to DBFRecord.equals, so two args are equal
        // exactly when their records are.
        return Intrinsics.areEqual(this.dbfRecord, valnoRexActivityArgs.dbfRecord);
    }

    @Override
    public int hashCode() {
        // dbfRecord is non-null when built by fromBundle; an instance constructed directly with
        // null would throw NullPointerException here.
        return this.dbfRecord.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ValnoRexActivityArgs(dbfRecord=");
        stringBuilder.append(this.dbfRecord);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
