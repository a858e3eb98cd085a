// Stand-in for datatransport's JobInfoSchedulerService (a JobService); t is a static the merged class reads.
// With no transport runtime here, a started job has no work and finishes at once.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
  public static int t;

  @Override public boolean onStartJob(JobParameters params) {
    return false;
  }

  @Override public boolean onStopJob(JobParameters params) {
    return true;
  }
}
