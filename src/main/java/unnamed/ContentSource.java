/*
 * A Modifier3.Element that also exposes a Policy.
 */
package unnamed;

public interface ContentSource extends Modifier3.Element {
    Policy getPolicy();
}
