/*
 * Writes one JobResult.StatusHistory entry: first its __typename through index 0 of
 * StatusHistory.FIELDS, then the contained JobStatusHistoryResult fragment's fields through that
 * fragment's own marshaller on the same writer, so they sit alongside __typename.
 */
package app.attachment;

import com.apollographql.apollo.api.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseWriter;

public final class JobStatusHistoryMarshaller implements ResponseFieldMarshaller {
   public final JobResult.StatusHistory statusHistory;

   public JobStatusHistoryMarshaller(JobResult.StatusHistory statusHistory) {
      this.statusHistory = statusHistory;
   }

   @Override
   public void marshal(ResponseWriter writer) {
      writer.writeString(JobResult.StatusHistory.FIELDS[0], this.statusHistory.typename);
      JobStatusHistoryResult jobStatusHistoryResult = this.statusHistory.fragments.jobStatusHistoryResult;
      // With no fragment present, only __typename is written.
      if(jobStatusHistoryResult != null) {
         jobStatusHistoryResult.marshaller().marshal(writer);
      }
   }
}
