/*
 * Reads the JobStatusChange fragment inside a JobResult.StatusHistory entry when the response
 * reader resolves a conditional fragment. It parses the fragment only for types listed in
 * JobStatusHistoryResult.POSSIBLE_TYPES and wraps the result in StatusHistoryFragments.
 */
package app.attachment;


import com.apollographql.apollo.api.internal.Utils;

import com.apollographql.apollo.api.ResponseReader;

public final class JobStatusHistoryResultReader implements ResponseReader.ConditionalTypeReader<JobResult.StatusHistory.StatusHistoryFragments> {
   public final JobResult.StatusHistory.StatusHistoryMapper statusHistoryMapper;

   public JobStatusHistoryResultReader(JobResult.StatusHistory.StatusHistoryMapper statusHistoryMapper) {
      this.statusHistoryMapper = statusHistoryMapper;
   }

   @Override
   public JobResult.StatusHistory.StatusHistoryFragments read(String conditionalType, ResponseReader reader) {
      JobStatusHistoryResult jobStatusHistoryResult;
      // The fragment is only read when the response type is one it applies to
      if(JobStatusHistoryResult.POSSIBLE_TYPES.contains(conditionalType)) {
         jobStatusHistoryResult = JobStatusHistoryResult.JobStatusHistoryResultMapper.from(reader);
      } else {
         jobStatusHistoryResult = null;
      }
      // For any other type the value stays null and checkNotNull throws, so an entry of a
      // different type fails the whole read instead of yielding an empty fragment holder.
      Utils.checkNotNull(jobStatusHistoryResult, "jobStatusHistoryResult == null");
      return new JobResult.StatusHistory.StatusHistoryFragments(jobStatusHistoryResult);
   }
}
