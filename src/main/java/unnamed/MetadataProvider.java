/*
 * Contract that exposes a list of entries, a footer style, a source and an enabled flag.
 */
package unnamed;

import java.util.List;

public interface MetadataProvider {
    List getEntries();

    Style getFooter();

    SourceInfo getSource();

    boolean isEnabled();
}
