/*
 * Consent callback in which kind decides how an incoming message becomes a SignInToken sent
 * through the sink, with this object passed along for follow-up calls. Kinds 0 and 3, and any
 * value not listed, read a StartEvent and always mark it as a report. Kind 1 reads a StopEvent and
 * takes the report flag from it. Kind 2 either sends the failure through the sink or answers the
 * callback directly. Every kind turns an error message into a status for the callback.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

public final class ResultCallback implements ConsentCallback {
    public final EventSender sink;
    public final ln9 callback;
    public final int kind;

    /**
     * Every branch stores the same fields: a null sink throws NullPointerException, while callback
     * is stored even if null.
     */
    public ResultCallback(EventSender sink, ln9 callback, int kind) {
        this.kind = kind;

        switch (kind) {
            case 0:
                this.callback = callback;
                Objects.requireNonNull(sink);
                this.sink = sink;
                return;
            case 1:
                this.callback = callback;
                Objects.requireNonNull(sink);
                this.sink = sink;
                return;
            case 2:
                this.callback = callback;
                Objects.requireNonNull(sink);
                this.sink = sink;
                return;
            case 3:
            default:
                this.callback = callback;
                Objects.requireNonNull(sink);
                this.sink = sink;
                return;
        }
    }

    @Override
    public final void onMessage(um9 event) {
        switch (kind) {
            case 0:
                StartEvent startEvent = (StartEvent) event;
                SignInToken reportEvent =
                        new SignInToken(startEvent.name, startEvent.id, Long.valueOf(startEvent.time));
                Boolean isReport = Boolean.TRUE;
                sink.send(reportEvent, null, null, isReport, null, callback, this);
                break;
            case 1:
                StopEvent stopEvent = (StopEvent) event;
                reportEvent = new SignInToken(stopEvent.name, stopEvent.id, Long.valueOf(stopEvent.time));
                // Unlike kind 0, the report flag comes from the event, so it can be whatever
                // Boolean the event holds.
                isReport = stopEvent.flag;
                sink.send(reportEvent, null, null, isReport, null, callback, this);
                break;
            case 2:
                FailureEvent failureEvent = (FailureEvent) event;
                // An empty or null key sends the failure through the sink; otherwise a token built
                // from key, value and timestamp goes straight to the callback and nothing is sent.
                if (TextUtils.isEmpty(failureEvent.key)) {
                    EventSender.sendFailure(sink, failureEvent, callback, this);
                } else {
                    callback.onResponseA(
                            new SignInToken(
                                    failureEvent.key, failureEvent.value, failureEvent.getTimestamp()));
                }
                break;
            case 3:
            default:
                startEvent = (StartEvent) event;
                reportEvent =
                        new SignInToken(startEvent.name, startEvent.id, Long.valueOf(startEvent.time));
                isReport = Boolean.TRUE;
                sink.send(reportEvent, null, null, isReport, null, callback, this);
                break;
        }
    }

    @Override
    public final void onErrorCode(String message) {
        switch (kind) {
            case 0:
            case 1:
                // The message is turned into a status by AuthStatuses.toStatus; all kinds behave
                // the same way here.
                callback.onFailureStatus(AuthStatuses.toStatus(message));
                break;
            case 2:
                callback.onFailureStatus(AuthStatuses.toStatus(message));
                break;
            case 3:
            default:
                callback.onFailureStatus(AuthStatuses.toStatus(message));
                break;
        }
    }
}
