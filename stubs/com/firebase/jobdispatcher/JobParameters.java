// Stand-in for Firebase JobDispatcher's JobParameters (not served here): the job that a JobService runs.
package com.firebase.jobdispatcher;

public interface JobParameters {

    String getTag();
}
