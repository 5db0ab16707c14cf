package app.attachment;

import input.CustomType;
import api.input.TaskStatus;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class JobStatusHistoryResult implements j.b_2 {
   public static final j.l_2[] FIELDS = new j.l_2[]{j.l_2.e("__typename", "__typename", false, Collections.emptyList()), j.l_2.e("status", "status", true, Collections.emptyList()), j.l_2.a("date", "date", true, CustomType.AWSDATETIME, Collections.emptyList()), j.l_2.e("personId", "personId", true, Collections.emptyList())};
   public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("JobStatusChange"));
   public final String typename;
   public final TaskStatus status;
   public final String date;
   public final String personId;
   public volatile String cachedToString;
   public volatile int cachedHashCode;
   public volatile boolean hashCodeComputed;

   public JobStatusHistoryResult(String typename, TaskStatus status, String date, String personId) {
      if(typename == null) {
         throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.status = status;
      this.date = date;
      this.personId = personId;
   }

   @Override
   public j.n_2 a() {
      return new j.n_2() {
         @Override
         public void a(s.b_2 writer) {
            writer.j(JobStatusHistoryResult.FIELDS[0], JobStatusHistoryResult.this.typename);
            writer.j(JobStatusHistoryResult.FIELDS[1], JobStatusHistoryResult.this.status != null ? JobStatusHistoryResult.this.status.name() : null);
            writer.f((j.l_2.c_2) JobStatusHistoryResult.FIELDS[2], JobStatusHistoryResult.this.date);
            writer.j(JobStatusHistoryResult.FIELDS[3], JobStatusHistoryResult.this.personId);
         }
      };
   }

   public boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(o instanceof JobStatusHistoryResult) {
         JobStatusHistoryResult that = (JobStatusHistoryResult)o;
         return this.typename.equals(that.typename) && (this.status == null?that.status == null:this.status.equals(that.status)) && (this.date == null?that.date == null:this.date.equals(that.date)) && (this.personId == null?that.personId == null:this.personId.equals(that.personId));
      } else {
         return false;
      }
   }

   public int hashCode() {
      if(!this.hashCodeComputed) {
         int h = 1;
         h = h * 1000003 ^ this.typename.hashCode();
         h = h * 1000003 ^ (this.status == null?0:this.status.hashCode());
         h = h * 1000003 ^ (this.date == null?0:this.date.hashCode());
         h = h * 1000003 ^ (this.personId == null?0:this.personId.hashCode());
         this.cachedHashCode = h;
         this.hashCodeComputed = true;
      }

      return this.cachedHashCode;
   }

   public String toString() {
      if(this.cachedToString == null) {
         this.cachedToString = "JobStatusHistoryResult{__typename=" + this.typename + ", status=" + this.status + ", date=" + this.date + ", personId=" + this.personId + "" + "}";
      }

      return this.cachedToString;
   }

   public static final class JobStatusHistoryResultMapper implements j.m_2<JobStatusHistoryResult> {
      public static JobStatusHistoryResult map(j.o_2 responseReader) {
         x.d_2 reader = (x.d_2) responseReader;
         String __typename = reader.h(JobStatusHistoryResult.FIELDS[0]);
         String status = reader.h(JobStatusHistoryResult.FIELDS[1]);
         TaskStatus taskStatus = status != null?TaskStatus.valueOf(status):null;
         String date = (String)reader.d((j.l_2.c_2) JobStatusHistoryResult.FIELDS[2]);
         String personId = reader.h(JobStatusHistoryResult.FIELDS[3]);
         return new JobStatusHistoryResult(__typename, taskStatus, date, personId);
      }

      @Override
      public JobStatusHistoryResult a(x.d_2 reader) {
         return map(reader);
      }
   }
}
