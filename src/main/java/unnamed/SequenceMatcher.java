/*
 * Single-method interface: given a Regex and input text, it returns an Iterator.
 */
package unnamed;

import java.util.Iterator;

public interface SequenceMatcher {

    Iterator findAll(kotlin.text.Regex regex, CharSequence input);
}
