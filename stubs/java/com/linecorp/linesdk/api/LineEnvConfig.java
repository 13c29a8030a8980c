// Stand-in for the LINE SDK's LineEnvConfig, which no registry serves: the app only extends it
// (app/linesettings/LineEnvSettings.kt), so it carries no settings of its own.
package com.linecorp.linesdk.api;

/**
 * The LINE servers that sign-in talks to. The stand-in signs in nowhere, so it names none.
 */
public class LineEnvConfig {
    public LineEnvConfig() {
    }
}
