package unnamed;

import java.util.Iterator;

public interface SequenceMatcher {

    Iterator findAll(TextPattern regex, CharSequence input);
}
