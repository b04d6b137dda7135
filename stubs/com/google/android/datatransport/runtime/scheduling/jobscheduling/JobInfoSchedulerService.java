// Stand-in for Google DataTransport's job service: an android JobService that runs the transport's scheduled uploads.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

/**
 * Abstract with no body, unlike DataTransport's concrete service, which implements onStartJob and
 * onStopJob.
 */
public abstract class JobInfoSchedulerService extends JobService {
}
