/*
 * Binder callback stub for in-app review install requests. It attaches itself as the local
 * implementation of the review service callback descriptor and keeps a tagged logger, the review
 * service and the task completion source.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewCallbackStub extends CallbackBinder {

    public final TaggedLogger logger;
    public final TaskCompletionSource taskSource;
    public final ReviewService listener;

    public ReviewCallbackStub(ReviewService listener, TaskCompletionSource taskSource) {

        super(5);

        TaggedLogger logger = new TaggedLogger("OnRequestInstallCallback", 15);
        this.listener = listener;
        this.attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        this.logger = logger;
        this.taskSource = taskSource;
    }
}
