package unnamed;

/**
 * Plain mutable holder of session values with no logic; fields start at Java defaults, extras at the empty object.
 */
public final class SessionState {
    public SessionCallback callback;
    public StatusInfo error;
    public Options settings;
    public boolean locked;
    public boolean active;
    public boolean paused;
    public boolean connected;
    public boolean visible;
    public boolean dismissed;
    public boolean finished;
    public boolean enabled;
    public String title;
    public String subtitle;
    public boolean loading;
    public boolean pending;
    public String mode;
    public JsonObjectImpl extras = JsonObjects.EMPTY;
}
