// Stand-in for the LINE SDK's Scope, which no registry serves: written from this app's callers
// only.
package com.linecorp.linesdk;

import androidx.annotation.NonNull;

/**
 * A permission that a LINE access token grants, named by its code.
 */
public class Scope {
    @NonNull
    private final String code;

    public Scope(@NonNull String code) {
        this.code = code;
    }

    @NonNull
    public String getCode() {
        return code;
    }
}
