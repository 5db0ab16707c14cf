package app.attachment;

public final class JobStatusHistoryResultReader implements j.o_2.a_2<JobResult.StatusHistory.StatusHistoryFragments> {
   public final JobResult.StatusHistory.StatusHistoryMapper statusHistoryMapper;

   public JobStatusHistoryResultReader(JobResult.StatusHistory.StatusHistoryMapper statusHistoryMapper) {
      this.statusHistoryMapper = statusHistoryMapper;
   }

   @Override
   public JobResult.StatusHistory.StatusHistoryFragments a(j.o_2 reader, String conditionalType) {
      JobStatusHistoryResult jobStatusHistoryResult;
      // The fragment is only read when the response type is one it applies to
      if(JobStatusHistoryResult.POSSIBLE_TYPES.contains(conditionalType)) {
         jobStatusHistoryResult = JobStatusHistoryResult.JobStatusHistoryResultMapper.map(reader);
      } else {
         jobStatusHistoryResult = null;
      }
      ja.k_2.c(jobStatusHistoryResult, "jobStatusHistoryResult == null");
      return new JobResult.StatusHistory.StatusHistoryFragments(jobStatusHistoryResult);
   }
}
