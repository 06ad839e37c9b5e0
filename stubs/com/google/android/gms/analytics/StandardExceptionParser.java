// Stand-in for Google Analytics' StandardExceptionParser (not served here): describes an exception by the class of
// its root cause, the frame where that was thrown and the thread name.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.Collection;

public class StandardExceptionParser {

    public StandardExceptionParser(Context context, Collection<String> additionalPackages) {
    }

    public String getDescription(String threadName, Throwable throwable) {
        Throwable cause = throwable;
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        StringBuilder description = new StringBuilder(cause.getClass().getSimpleName());
        StackTraceElement[] stackTrace = cause.getStackTrace();
        if (stackTrace.length > 0) {
            StackTraceElement frame = stackTrace[0];
            description.append(" (@").append(frame.getClassName()).append(':').append(frame.getMethodName())
                    .append(':').append(frame.getLineNumber()).append(')');
        }
        if (threadName != null) {
            description.append(" {").append(threadName).append('}');
        }
        return description.toString();
    }
}
