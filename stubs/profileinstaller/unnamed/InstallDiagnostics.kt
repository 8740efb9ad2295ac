// Stand-in for androidx.profileinstaller's diagnostics callback (ProfileInstaller.DiagnosticsCallback, renamed):
// what the installer reports while it writes the app's baseline profile.
package unnamed

interface InstallDiagnostics {
    /** The profile that the installer found is compressed. */
    fun logDiagnosticCompressed()

    /** The install ended with [code] (1 installed ... 11 skip file deleted); [data] is the failure's cause, if any. */
    fun onResultReceived(code: Int, data: Any?)
}

typealias ProfileDiagnostics = InstallDiagnostics
