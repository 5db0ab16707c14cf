package app.attachment;

public final class JobStatusHistoryMarshaller implements j.n_2 {
   public final JobResult.StatusHistory statusHistory;

   public JobStatusHistoryMarshaller(JobResult.StatusHistory statusHistory) {
      this.statusHistory = statusHistory;
   }

   @Override
   public void a(s.b_2 writer) {
      writer.j(JobResult.StatusHistory.FIELDS[0], this.statusHistory.typename);
      JobStatusHistoryResult jobStatusHistoryResult = this.statusHistory.fragments.jobStatusHistoryResult;
      if(jobStatusHistoryResult != null) {
         jobStatusHistoryResult.a().a(writer);
      }
   }
}
