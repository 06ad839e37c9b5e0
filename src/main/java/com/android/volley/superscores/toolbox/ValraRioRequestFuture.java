package com.android.volley.superscores.toolbox;

import android.support.annotation.NonNull;

import com.android.volley.superscores.NetworkResponseWrapper;
import com.android.volley.superscores.RequestResult;
import com.android.volley.superscores.Response;
import com.android.volley.superscores.SuperScoresRequest;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A Future that represents a ValraRio request.
 *
 * Used by providing it as the response listener of a request.
 *
 * If you want to block on a result:
 * <pre>
 * RequestResult&lt;D, E&gt; result = future.get();
 * </pre>
 *
 * If you want to block on a result, but only up to 5 seconds:
 * <pre>
 * RequestResult&lt;D, E&gt; result = future.get(5, TimeUnit.SECONDS);
 * </pre>
 *
 * @see SuperScoresRequest
 * @see Response
 *
 * @param <D> The type of the response expected
 * @param <E> The type of the error expected
 */
public class ValraRioRequestFuture<D, E> implements Response<D, E>, Future<RequestResult<D, E>> {
    /**
     * Stays null until setRequest is called. Until then cancel returns false and isCancelled is
     * false.
     */
    private SuperScoresRequest<D, E> mRequest;
    private boolean mResultReceived = false;
    private RequestResult<D, E> mResult;

    public static <D, E> ValraRioRequestFuture<D, E> newFuture() {
        return new ValraRioRequestFuture<D, E>();
    }

    public void setRequest(SuperScoresRequest<D, E> request) {
        mRequest = request;
    }
    /*
     * Response Implementation
     */

    @Override
    public synchronized void onResponse(NetworkResponseWrapper<D> response) {
        // The flag is set before notifyAll, under the same monitor, so a woken doGet sees the
        // result.
        mResultReceived = true;
        mResult = RequestResult.success(response);
        notifyAll();
    }

    @Override
    public synchronized void onErrorResponse(NetworkResponseWrapper<E> error) {
        mResultReceived = true;
        mResult = RequestResult.error(error);
        notifyAll();
    }

    /*
     * Future Implementation
     */

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        // With no attached request there is nothing to cancel, so this returns false.
        // mayInterruptIfRunning is ignored.
        if (mRequest == null) {
            return false;
        }

        if (!isDone()) {
            mRequest.cancel();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public RequestResult<D, E> get() throws InterruptedException {
        try {
            return doGet(null);
        } catch (TimeoutException e) {
            // get() cannot declare TimeoutException, so after the unbounded wait it is rethrown as
            // an AssertionError.
            throw new AssertionError(e);
        }
    }

    @Override
    public RequestResult<D, E> get(long timeout, @NonNull TimeUnit unit)
            throws InterruptedException, TimeoutException {
        // Converted to milliseconds, e.g. 5 SECONDS becomes 5000. Anything under 1 ms becomes 0,
        // which does not wait.
        return doGet(TimeUnit.MILLISECONDS.convert(timeout, unit));
    }

    private synchronized RequestResult<D, E> doGet(Long timeoutMs) throws InterruptedException, TimeoutException {
        if (mResultReceived) {
            return mResult;
        }

        // Null waits with no limit. Zero or negative skips waiting and times out at once if no
        // result has arrived.
        if (timeoutMs == null) {
            wait(0);
        } else if (timeoutMs > 0) {
            wait(timeoutMs);
        }

        if (!mResultReceived) {
            throw new TimeoutException();
        }
        return mResult;
    }

    @Override
    public boolean isCancelled() {
        return mRequest != null && mRequest.isCanceled();
    }

    @Override
    public synchronized boolean isDone() {
        return mResultReceived || isCancelled();
    }

    public SuperScoresRequest<D, E> getRequest() {
        return mRequest;
    }
}
