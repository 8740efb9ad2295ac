/*
 * Style settings whose constructor always sets mode Inherit, visible true and enabled true, so
 * every instance equals every other; equals compares all three fields and hashCode combines the
 * same three, keeping equal objects' hashes alike.
 */
package unnamed;

public final class StyleOptions {
    public final boolean enabled;
    public final PropertyMode mode;
    public final boolean visible;

    public StyleOptions() {
        this.mode = PropertyMode.Inherit;
        this.visible = true;
        this.enabled = true;
    }

    @Override
    public final boolean equals(Object obj) {
        return this != obj ? obj instanceof StyleOptions && this.mode == ((StyleOptions) obj).mode && this.enabled == ((StyleOptions) obj).enabled && this.visible == ((StyleOptions) obj).visible : true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled) + HashHelper.combine(this.mode.hashCode() * 31, 29791, this.visible);
    }
}
