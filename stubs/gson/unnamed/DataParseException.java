// Stand-in for Gson's JsonParseException under the name the decompiled adapters use: hands on to the served Gson class.
package unnamed;

public class DataParseException extends com.google.gson.JsonParseException {
    public DataParseException(String message) {
        super(message);
    }

    public DataParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public DataParseException(Throwable cause) {
        super(cause);
    }
}
