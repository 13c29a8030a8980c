/*
 * Subclasses LineEnvConfig without adding or overriding any member.
 */
package app.linesettings

import com.linecorp.linesdk.api.LineEnvConfig

class LineEnvSettings : LineEnvConfig()
