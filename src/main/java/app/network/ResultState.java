package app.network;

/**
 * A request's state: LoadingState, SuccessState or ErrorResult.
 */
public interface ResultState {
}
