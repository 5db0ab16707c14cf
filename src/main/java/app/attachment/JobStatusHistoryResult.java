/*
 * Holds one JobStatusChange entry from a GraphQL response, made up of typename, task status, date
 * and person id, and converts it both ways. JobStatusHistoryResultMapper.from reads the four
 * fields in FIELDS order and turns the status string into a TaskStatus constant. marshaller()
 * writes the fields back in the same order, turning the constant back into its name. equals,
 * hashCode and toString use the final fields and cache their results in volatile fields.
 */
package app.attachment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import api.input.CustomType;
import api.input.TaskStatus;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class JobStatusHistoryResult implements GraphqlFragment {
   /**
    * Positional descriptors shared by the mapper and the marshaller: 0 is __typename (required), 1
    * is status as a plain string, 2 is date as an AWSDATETIME custom scalar and 3 is personId.
    * Order matters because both sides index by position.
    */
   public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("status", "status", null, true, Collections.emptyList()), ResponseField.forCustomType("date", "date", null, true, CustomType.AWSDATETIME, Collections.emptyList()), ResponseField.forString("personId", "personId", null, true, Collections.emptyList())};
   public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("JobStatusChange"));
   public final String typename;
   /**
    * Null when the response has no status.
    */
   public final TaskStatus status;
   public final String date;
   public final String personId;
   public volatile String cachedToString;
   public volatile int cachedHashCode;
   /**
    * Kept separate from cachedHashCode so that a real hash of 0 is still cached.
    */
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
   public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
         @Override
         public void marshal(ResponseWriter writer) {
            writer.writeString(JobStatusHistoryResult.FIELDS[0], JobStatusHistoryResult.this.typename);
            // name() is the reverse of valueOf in the mapper, so a status round-trips as the same
            // string.
            writer.writeString(JobStatusHistoryResult.FIELDS[1], JobStatusHistoryResult.this.status != null ? JobStatusHistoryResult.this.status.name() : null);
            writer.writeCustom((ResponseField.CustomTypeField) JobStatusHistoryResult.FIELDS[2], JobStatusHistoryResult.this.date);
            writer.writeString(JobStatusHistoryResult.FIELDS[3], JobStatusHistoryResult.this.personId);
         }
      };
   }

   public boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(o instanceof JobStatusHistoryResult) {
         JobStatusHistoryResult that = (JobStatusHistoryResult)o;
         // typename cannot be null, so it is compared directly. The other three fields use
         // null-aware checks, so two nulls count as equal.
         return this.typename.equals(that.typename) && (this.status == null?that.status == null:this.status.equals(that.status)) && (this.date == null?that.date == null:this.date.equals(that.date)) && (this.personId == null?that.personId == null:this.personId.equals(that.personId));
      } else {
         return false;
      }
   }

   /**
    * Same 1000003 multiply-and-XOR fold as AttachmentResult, with 0 for each null field; overflow
    * wraps.
    */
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

   public static final class JobStatusHistoryResultMapper implements ResponseFieldMapper<JobStatusHistoryResult> {
      /**
       * Static so that JobStatusHistoryResultReader can call it without an instance; map delegates
       * here.
       */
      public static JobStatusHistoryResult from(ResponseReader responseReader) {
         ResponseReader reader = (ResponseReader) responseReader;
         String __typename = reader.readString(JobStatusHistoryResult.FIELDS[0]);
         String status = reader.readString(JobStatusHistoryResult.FIELDS[1]);
         // valueOf needs the exact constant name. A status string matching no TaskStatus constant
         // throws IllegalArgumentException and aborts the whole mapping.
         TaskStatus taskStatus = status != null?TaskStatus.valueOf(status):null;
         String date = (String)reader.readCustomType((ResponseField.CustomTypeField) JobStatusHistoryResult.FIELDS[2]);
         String personId = reader.readString(JobStatusHistoryResult.FIELDS[3]);
         return new JobStatusHistoryResult(__typename, taskStatus, date, personId);
      }

      @Override
      public JobStatusHistoryResult map(ResponseReader reader) {
         return from(reader);
      }
   }
}
