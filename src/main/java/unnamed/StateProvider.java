package unnamed;

import androidx.compose.runtime.MutableState;

public interface StateProvider extends MutableState {
    /**
     * Implementations expose the policy the state was made with on top of MutableState.
     */
    StatePolicy getUiState();
}
