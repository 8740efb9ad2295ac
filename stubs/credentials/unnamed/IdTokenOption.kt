// Stand-in for Google Identity's Google ID token option: what a credential request asks the Google provider for (an ID token of the device's Google account).
package unnamed

class IdTokenOption
