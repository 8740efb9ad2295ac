package unnamed

/**
 * What an [EpisodeOpenViewModel] is given as its state mapper: the model keeps it and calls
 * nothing on it.
 */
class StateMapper
