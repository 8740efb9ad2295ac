/*
 * Final concrete NamedElement that passes its string straight to the base constructor.
 */
package unnamed;

public final class NamedBase extends NamedElement {
    public NamedBase(String str) {
        super(str);
    }
}
