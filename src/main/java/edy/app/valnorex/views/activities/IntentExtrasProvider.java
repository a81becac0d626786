/*
 * Supplies an activity's intent extras as the argument source for a navigation-args lazy value.
 * The extras are read when invoke runs, not at construction. A null intent, or an intent without
 * extras, throws IllegalStateException naming the activity. A launch without extras therefore
 * fails on first argument access instead of yielding an empty Bundle.
 */
package edy.app.valnorex.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class IntentExtrasProvider extends Lambda implements Function0 {

    public final Activity activity;

    public IntentExtrasProvider(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        Intent intent = activity.getIntent();
        if (intent == null) {
            throw new IllegalStateException(new StringBuilder("Activity ").append(activity).append(" has a null Intent").toString());
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            return extras;
        }
        throw new IllegalStateException(new StringBuilder("Activity ").append(activity).append(" has null extras in ").append(intent).toString());
    }
}
