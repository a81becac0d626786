/*
 * Serializable holder for one file's name, path, version text and record count, plus an observable
 * compatibility flag that bound views can watch. @Keep stops code shrinking from removing or
 * renaming it. The strings start empty and records starts at -1 until setRecords runs. Each object
 * setter rejects null through Kotlin's Intrinsics check. setRecords accepts any int, negatives
 * included.
 */
package edy.app.valnorex.models;

import androidx.annotation.Keep;

import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

@Keep
public final class DBFModel implements Serializable {

    private String filename = "";

    private String filepath = "";

    private String version = "";

    private int records = -1;

    private ObservableField<Boolean> compatible = new ObservableField<>(false);

    public final ObservableField<Boolean> getCompatible() {
        return compatible;
    }

    public final String getFilename() {
        return filename;
    }

    public final String getFilepath() {
        return filepath;
    }

    public final int getRecords() {
        return records;
    }

    public final String getVersion() {
        return version;
    }

    public final void setCompatible(ObservableField<Boolean> observableField) {
        Intrinsics.checkNotNullParameter(observableField, "<set-?>");
        compatible = observableField;
    }

    public final void setFilename(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        filename = str;
    }

    public final void setFilepath(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        filepath = str;
    }

    public final void setRecords(int records) {
        this.records = records;
    }

    public final void setVersion(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        version = str;
    }
}
