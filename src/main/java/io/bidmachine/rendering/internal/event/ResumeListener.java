/*
 * Resumes one continuation from either a screenshot callback or a Google Play services Task
 * completion, so callback-based results can feed code that waits on the continuation.
 */
package io.bidmachine.rendering.internal.event;

import android.graphics.Bitmap;

import kotlin.Unit;

import app.continuation.Results;
import app.coroutines.CancellableContinuationImpl;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.bidmachine.rendering.internal.screenshot.ScreenshotListener;

public final class ResumeListener implements ScreenshotListener, OnCompleteListener {
    public final int kind;
    public final CancellableContinuationImpl continuation;

    @Override
    public void complete() {
        // Kind 0 resumes with Unit and any other kind resumes with null.
        switch (kind) {
            case 0:
                continuation.resumeWith(Unit.INSTANCE);
                return;
            default:
                continuation.resumeWith(null);
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        Exception exception = task.getException();
        CancellableContinuationImpl continuation = this.continuation;
        if (exception == null) {
            if (task.isCanceled()) {
                continuation.cancel(null);
                return;
            }
            continuation.resumeWith(task.getResult());
            return;
        }
        continuation.resumeWith(Results.failure(exception));
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        // The bitmap is handed over as received.
        continuation.resumeWith(bitmap);
    }

    public ResumeListener(CancellableContinuationImpl continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }
}
