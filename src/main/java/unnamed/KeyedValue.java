/*
 * Navigation named argument that also keeps its name and NavArgument in its own fields. It throws
 * NullPointerException for a null name after the superclass constructor runs.
 */
package unnamed;

public final class KeyedValue extends androidx.navigation.NamedNavArgument {

    public final String key;
    public final androidx.navigation.NavArgument value;

    public KeyedValue(String str, androidx.navigation.NavArgument messageLite) {
        super(str, messageLite);
        if (str == null) {
            throw new NullPointerException();
        }
        this.key = str;
        this.value = messageLite;
    }
}
