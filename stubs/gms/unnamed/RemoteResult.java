// Stand-in for the result that a Play services binder callback (ResultListener) is handed across processes.
package unnamed;

public class RemoteResult {
}
