// Stand-in for the file storage library's malformed URI failure: a URI that does not name a local file.
package unnamed

import java.io.IOException

class MalformedFileUriException(message: String) : IOException(message)
