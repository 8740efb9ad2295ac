/*
 * Callback receiving each AppState update through onUpdateAppState.
 */
package unnamed;

public interface AppStateListener {
    void onUpdateAppState(AppState appState);
}
