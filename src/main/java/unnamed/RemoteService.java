package unnamed;

/** The remote service interface that RemoteServiceStub (a Binder) implements. The callers use no members of it. */
public interface RemoteService {
}
