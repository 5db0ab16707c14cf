/*
 * Describes the ListJobsForVehicle GraphQL query for the Apollo client: the document sent to the
 * server, its variables, and how the response becomes immutable value objects. Parsing runs from
 * DataMapper through ListJobsForVehicleReader, ListJobsForVehicleFieldMapper and
 * ListJobsForVehicleFragmentsReader down to JobConnectionResult's mapper, each step reading one
 * level of the response, while ListJobsForVehicleFieldMarshaller walks the same shape back out.
 * The value classes cache their hash and string form in volatile fields, which holds up because
 * every field those caches read is final. The caller supplies a required assetId plus optional
 * filter and limit; nextToken is always null.
 */
package app.jobs.graphql;

import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import api.input.ScheduleFilterInput;
import app.attachment.JobConnectionResult;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ListJobsForVehicleQuery implements Query<ListJobsForVehicleQuery.Data, ListJobsForVehicleQuery.Data, ListJobsForVehicleQuery.Variables> {
  /**
   * Shared by every instance; its string matches the operation name used in queryDocument.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ListJobsForVehicle";
    }
  };

  public final Variables variables;

  public ListJobsForVehicleQuery(
      String assetId,
      ScheduleFilterInput filter,
      Integer limit) {
    // assetId is declared String! in the document, so a null is rejected here before any request
    // is built; filter and limit stay nullable.
    if (assetId == null) {
      throw new NullPointerException("assetId == null");
    }
    variables = new Variables(assetId, filter, limit);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String queryDocument() {
    // The operation is followed by every fragment it reaches through spreads, directly or through
    // other fragments, because a GraphQL document must define each fragment it uses.
    return "query ListJobsForVehicle($assetId: String!, $filter: TableJobFilterInput, $limit: Int, $nextToken: String) "
        + "{\n  listJobsForVehicle(assetId: $assetId, filter: $filter, limit: $limit, nextToken: $nextToken) {\n    __typename\n    ...JobConnectionResult\n  }\n}\n"
        + "fragment JobResult on Job {\n  __typename\n  address\n  connectCustomerId\n  id\n  groupId\n  groupName\n  title\n  customerName\n  jobNumber\n  assignee {\n    __typename\n    ...AssignedEntityResult\n  }\n  personId\n  assetId\n  previousPersonId\n  scheduledStart\n  earliestStartDateTime\n  latestStartDateTime\n  eta\n  jobDuration\n  location {\n    __typename\n    ...LocationResult\n  }\n  status\n  statusHistory {\n    __typename\n    ...JobStatusHistoryResult\n  }\n  actualStart\n  actualEnd\n  info {\n    __typename\n    ...JobInfoResult\n  }\n  attachments {\n    __typename\n    ...JobAttachmentsResult\n  }\n}\n"
        + "fragment AssignedEntityResult on AssignedEntity {\n  __typename\n  assetId\n  assetName\n  personId\n  personName\n}\n"
        + "fragment LocationResult on Coordinates {\n  __typename\n  lat\n  lng\n}\n"
        + "fragment JobStatusHistoryResult on JobStatusChange {\n  __typename\n  status\n  date\n  personId\n}\n"
        + "fragment JobInfoResult on JobInfo {\n  __typename\n  accountNumber\n  contactName\n  contactEmail\n  contactPhone\n  notes\n  orderNumbers\n  driverNotes\n}\n"
        + "fragment JobConnectionResult on JobConnection {\n  __typename\n  items {\n    __typename\n    ...JobResult\n  }\n  nextToken\n}\n"
        + "fragment SignatureResult on Signature {\n  __typename\n  signerName\n  uploadDateTime\n  source {\n    __typename\n    ...S3ObjectResult\n  }\n}\n"
        + "fragment AttachmentResult on Attachment {\n  __typename\n  source {\n    __typename\n    ...S3ObjectResult\n  }\n  thumbnailSource {\n    __typename\n    ...S3ObjectResult\n  }\n  uploadDateTime\n}\n"
        + "fragment S3ObjectResult on S3Object {\n  __typename\n  key\n  bucket\n  region\n  url\n}\n"
        + "fragment JobAttachmentsResult on JobAttachments {\n  __typename\n  signature {\n    __typename\n    ...SignatureResult\n  }\n  images {\n    __typename\n    ...AttachmentResult\n  }\n}";
  }

  /**
   * Fixed identifier reported for this operation; it does not depend on the variables, so every
   * instance returns the same value.
   */
  @Override
  public String operationId() {
    return "560b0f1b6d16458b1ab828ad0578b77bfa0d4f18a1824ef8577e1e760b735455";
  }

  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * Returns a new DataMapper on each call, which creates its own chain of nested mappers.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  /**
   * Data is both the raw and the wrapped type, so the parsed value is handed back unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Carries the variable values in two forms, a map for valueMap() and an InputFieldMarshaller for
   * serializing, both listing assetId, filter, limit and nextToken in that order.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() iterates as assetId, filter, limit,
     * nextToken; transient keeps the map out of Java serialization.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public final String assetId;

    public final ScheduleFilterInput filter;

    public final Integer limit;

    public final String nextToken;

    public Variables(
        String assetId,
        ScheduleFilterInput filter,
        Integer limit) {
      this.assetId = assetId;
      this.filter = filter;
      this.limit = limit;
      // nextToken is fixed at null and also stored as null under its key, so the variable is
      // always written but this class never sets it to a token.
      this.nextToken = null;
      this.valueMap.put("assetId", assetId);
      this.valueMap.put("filter", filter);
      this.valueMap.put("limit", limit);
      this.valueMap.put("nextToken", null);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // assetId is non-null when built through the query constructor; a Variables made
          // directly is not checked.
          writer.writeString("assetId", assetId);
          // A null filter is written as null instead of calling its marshaller; limit and
          // nextToken are written even when null.
          writer.writeObject("filter", filter != null ? filter.marshaller() : null);
          writer.writeInt("limit", limit);
          writer.writeString("nextToken", nextToken);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the live map, so callers cannot add or change variables.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the response, holding the single listJobsForVehicle object, which may be null.
   */
  public static final class Data implements Operation.Data {
    public static final ResponseField[] FIELDS;

    // Arguments of listJobsForVehicle, each bound to the query variable of the same name.
    static {
      HashMap<String, Object> arguments = new HashMap<>(4);
      HashMap<String, Object> filterArgument = new HashMap<>(2);
      filterArgument.put("kind", "Variable");
      filterArgument.put("variableName", "filter");
      arguments.put("filter", Collections.unmodifiableMap(filterArgument));
      HashMap<String, Object> assetIdArgument = new HashMap<>(2);
      assetIdArgument.put("kind", "Variable");
      assetIdArgument.put("variableName", "assetId");
      arguments.put("assetId", Collections.unmodifiableMap(assetIdArgument));
      HashMap<String, Object> nextTokenArgument = new HashMap<>(2);
      nextTokenArgument.put("kind", "Variable");
      nextTokenArgument.put("variableName", "nextToken");
      arguments.put("nextToken", Collections.unmodifiableMap(nextTokenArgument));
      HashMap<String, Object> limitArgument = new HashMap<>(2);
      limitArgument.put("kind", "Variable");
      limitArgument.put("variableName", "limit");
      arguments.put("limit", Collections.unmodifiableMap(limitArgument));
      // Marked optional with no conditions, so a null listJobsForVehicle in the response is
      // accepted and kept as null in Data; the four argument maps are wrapped read-only.
      FIELDS = new ResponseField[] {
        ResponseField.forObject("listJobsForVehicle", "listJobsForVehicle", Collections.unmodifiableMap(arguments), true, Collections.emptyList())
      };
    }

    public final ListJobsForVehicleField listJobsForVehicle;

    /**
     * Built on the first toString() call and reused; it stays valid because listJobsForVehicle is
     * final.
     */
    public volatile String toStringCache;

    public volatile int hashCode;

    /**
     * Set after hashCode is stored, so a thread that sees true through this volatile also sees the
     * stored hash; threads racing here just compute the same value twice.
     */
    public volatile boolean hashCodeCalculated;

    public Data(ListJobsForVehicleField listJobsForVehicle) {
      this.listJobsForVehicle = listJobsForVehicle;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null field is written as null without building a ListJobsForVehicleFieldMarshaller.
          writer.writeObject(FIELDS[0], listJobsForVehicle != null ? new ListJobsForVehicleFieldMarshaller(listJobsForVehicle) : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Equal when both hold null or when their fields are equal.
        return (this.listJobsForVehicle == null) ? (that.listJobsForVehicle == null) : this.listJobsForVehicle.equals(that.listJobsForVehicle);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null field the result is 1 * 1000003 ^ 0 = 1000003; otherwise the field's hash is
      // XORed into 1000003.
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= (listJobsForVehicle == null) ? 0 : listJobsForVehicle.hashCode();
        hashCode = h;
        hashCodeCalculated = true;
      }
      return hashCode;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Data{"
          + "listJobsForVehicle=" + listJobsForVehicle
          + "}";
      }
      return toStringCache;
    }

    /**
     * Holds one ListJobsForVehicleFieldMapper reused for every map call, which
     * ListJobsForVehicleReader reaches back into through this.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      public final ListJobsForVehicleField.ListJobsForVehicleFieldMapper listJobsForVehicleFieldMapper = new ListJobsForVehicleField.ListJobsForVehicleFieldMapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads FIELDS[0] with its argument bindings and wraps the result, which may be null
        // because the field is optional.
        return new Data(reader.readObject(FIELDS[0], new ListJobsForVehicleReader(this)));
      }
    }
  }

  /**
   * The listJobsForVehicle object, made of its GraphQL type name and the fragments spread into it;
   * both are required.
   */
  public static final class ListJobsForVehicleField {
    /**
     * Both entries use the response name __typename: the first reads it as a string, and the
     * second lets readConditional choose the fragment reader when the type is JobConnection.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("JobConnection"))
    };

    public volatile String toStringCache;

    public volatile int hashCode;

    public volatile boolean hashCodeCalculated;

    public final String typename;

    public final Fragments fragments;

    public ListJobsForVehicleField(String typename, Fragments fragments) {
      // typename is checked before fragments, so when both are null the message names __typename.
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      if (fragments == null) {
        throw new NullPointerException("fragments == null");
      }
      this.fragments = fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ListJobsForVehicleField) {
        ListJobsForVehicleField that = (ListJobsForVehicleField) o;
        return (this.typename.equals(that.typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Combines as ((1000003 ^ typename hash) * 1000003) ^ fragments hash, with int overflow
      // wrapping, and stores the result once.
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCode = h;
        hashCodeCalculated = true;
      }
      return hashCode;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "ListJobsForVehicle{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringCache;
    }

    /**
     * Reads the type name, then the conditional fragments, and builds the field; its
     * FragmentsFactory is created once per mapper and reached by ListJobsForVehicleFragmentsReader
     * through this.
     */
    public static final class ListJobsForVehicleFieldMapper implements ResponseFieldMapper<ListJobsForVehicleField> {
      public final Fragments.FragmentsFactory fragmentsFactory = new Fragments.FragmentsFactory();

      @Override
      public ListJobsForVehicleField map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final Fragments fragments = reader.readConditional(FIELDS[1], new ListJobsForVehicleFragmentsReader(this));
        return new ListJobsForVehicleField(typename, fragments);
      }
    }

    /**
     * Holds the JobConnectionResult spread; ListJobsForVehicleFragmentsReader only builds it with
     * a non-null connection, which equals and hashCode depend on.
     */
    public static final class Fragments {
      public volatile String toStringCache;

      public volatile int hashCode;

      public volatile boolean hashCodeCalculated;

      public final JobConnectionResult jobConnectionResult;

      public Fragments(JobConnectionResult jobConnectionResult) {
        this.jobConnectionResult = jobConnectionResult;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.jobConnectionResult.equals(that.jobConnectionResult);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeCalculated) {
          int h = 1;
          h *= 1000003;
          h ^= jobConnectionResult.hashCode();
          hashCode = h;
          hashCodeCalculated = true;
        }
        return hashCode;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
            + "jobConnectionResult=" + jobConnectionResult
            + "}";
        }
        return toStringCache;
      }

      /**
       * Holds the one JobConnectionResultMapper used for every read through its
       * ListJobsForVehicleFieldMapper.
       */
      public static final class FragmentsFactory {
        public final JobConnectionResult.JobConnectionResultMapper jobConnectionResultFieldMapper = new JobConnectionResult.JobConnectionResultMapper();
      }
    }
  }
}
