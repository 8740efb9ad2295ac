/*
 * Zero-argument action that sets a flag in a HomeViewModel's GiftsState. It reads the state flow
 * from the view model's stateHolder and replaces the current state with a copy through a
 * compare-and-set retry loop, so a concurrent writer's change is never lost. Every mode value,
 * including those above 3, runs the same update.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateAction implements Function0 {

  public final int mode;
  public final HomeViewModel viewModel;

  public StateUpdateAction(HomeViewModel viewModel, int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  // Each branch retries until a copy of the state with the flag set is stored
  @Override
  public final Object invoke() {
    int mode = this.mode;
    HomeViewModel viewModel = this.viewModel;
    switch(mode) {
      case 0: {
        StateHolder holder = viewModel.stateHolder;
        holder.getClass();
        // The getClass call throws NullPointerException if stateHolder is null, and the cast
        // throws ClassCastException unless holder.flow is an AtomicStateFlow; in both cases
        // nothing is updated.
        AtomicStateFlow flow = (AtomicStateFlow) holder.flow;

        Object current;
        GiftsState state;
        do {
          current = flow.getValue();
          state = (GiftsState)current;
          state.getClass();
        } while(!flow.compareAndSet(current, GiftsState.copy(state, false, false, null, null, null, null, null, null, true, 255)));
        break;
      }
      case 1: {
        StateHolder holder = viewModel.stateHolder;
        holder.getClass();
        AtomicStateFlow flow = (AtomicStateFlow) holder.flow;

        Object current;
        GiftsState state;
        do {
          current = flow.getValue();
          state = (GiftsState)current;
          state.getClass();
        } while(!flow.compareAndSet(current, GiftsState.copy(state, false, false, null, null, null, null, null, null, true, 255)));
        break;
      }
      case 2: {
        StateHolder holder = viewModel.stateHolder;
        holder.getClass();
        AtomicStateFlow flow = (AtomicStateFlow) holder.flow;

        Object current;
        GiftsState state;
        do {
          current = flow.getValue();
          state = (GiftsState)current;
          state.getClass();
        } while(!flow.compareAndSet(current, GiftsState.copy(state, false, false, null, null, null, null, null, null, true, 255)));
        break;
      }
      case 3: {
        StateHolder holder = viewModel.stateHolder;
        holder.getClass();
        AtomicStateFlow flow = (AtomicStateFlow) holder.flow;

        Object current;
        GiftsState state;
        do {
          current = flow.getValue();
          state = (GiftsState)current;
          state.getClass();
        } while(!flow.compareAndSet(current, GiftsState.copy(state, false, false, null, null, null, null, null, null, true, 255)));
        break;
      }
      default: {
        StateHolder holder = viewModel.stateHolder;
        holder.getClass();
        AtomicStateFlow flow = (AtomicStateFlow) holder.flow;

        Object current;
        GiftsState state;
        do {
          current = flow.getValue();
          state = (GiftsState)current;
          state.getClass();
        } while(!flow.compareAndSet(current, GiftsState.copy(state, false, false, null, null, null, null, null, null, true, 255)));
      }
    }

    // Reached only after one compare-and-set has succeeded.
    return Unit.INSTANCE;
  }
}
