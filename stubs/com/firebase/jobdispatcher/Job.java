// Stand-in for Firebase JobDispatcher's Job (not served here): what to run, when, how often and under which
// constraints; made by its Builder.
package com.firebase.jobdispatcher;

public final class Job {

    private final Class<? extends JobService> mService;
    private final String mTag;
    private final boolean mRecurring;
    private final JobTrigger mTrigger;
    private final RetryStrategy mRetryStrategy;
    private final int mConstraints;
    private final boolean mReplaceCurrent;

    private Job(Builder builder) {
        mService = builder.mService;
        mTag = builder.mTag;
        mRecurring = builder.mRecurring;
        mTrigger = builder.mTrigger;
        mRetryStrategy = builder.mRetryStrategy;
        mConstraints = builder.mConstraints;
        mReplaceCurrent = builder.mReplaceCurrent;
    }

    Class<? extends JobService> getService() {
        return mService;
    }

    String getTag() {
        return mTag;
    }

    boolean isRecurring() {
        return mRecurring;
    }

    JobTrigger getTrigger() {
        return mTrigger;
    }

    RetryStrategy getRetryStrategy() {
        return mRetryStrategy;
    }

    int getConstraints() {
        return mConstraints;
    }

    boolean shouldReplaceCurrent() {
        return mReplaceCurrent;
    }

    public static final class Builder {

        private Class<? extends JobService> mService;
        private String mTag;
        private boolean mRecurring;
        private JobTrigger mTrigger = Trigger.NOW;
        private RetryStrategy mRetryStrategy = RetryStrategy.DEFAULT_EXPONENTIAL;
        private int mConstraints;
        private boolean mReplaceCurrent;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            mService = service;
            return this;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public String getTag() {
            return mTag;
        }

        public Builder setRecurring(boolean recurring) {
            mRecurring = recurring;
            return this;
        }

        /** Alarms never outlive a reboot, so every lifetime ends at the next boot here. */
        public Builder setLifetime(int lifetime) {
            return this;
        }

        public Builder setTrigger(JobTrigger trigger) {
            mTrigger = trigger;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            mRetryStrategy = retryStrategy;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            mConstraints = 0;
            for (int constraint : constraints) {
                mConstraints |= constraint;
            }
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            mReplaceCurrent = replaceCurrent;
            return this;
        }

        public Job build() {
            // Only a missing service or tag is rejected here, with IllegalStateException; the
            // library's validator checks more of the job and throws its own ValidationException
            // instead.
            if (mService == null || mTag == null) {
                throw new IllegalStateException("A job needs a service and a tag");
            }
            return new Job(this);
        }
    }
}
