package unnamed;

public interface ContentSource extends Identifiable {
    Policy getPolicy();
}
