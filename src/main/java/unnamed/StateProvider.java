package unnamed;

public interface StateProvider extends StateSource {
    /**
     * Implementations expose the current UiState on top of StateSource.
     */
    UiState getUiState();
}
