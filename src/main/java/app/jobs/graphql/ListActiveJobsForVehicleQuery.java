/*
 * Describes one GraphQL query for the active jobs of one asset, identified by assetId, and turns
 * its JSON response into typed objects and back. Parsing runs from responseFieldMapper into
 * Data.DataMapper, then ListActiveJobsForVehicleDataReader, then ListActiveJobsForVehicleMapper,
 * then JobConnectionVehicleFragmentReader. Each step reaches the next mapper through public
 * fields, so one mapper chain per DataMapper is reused. Writing goes from Data.marshaller into
 * ListActiveJobsForVehicleMarshaller. The FIELDS arrays are shared by both directions and are read
 * by index.
 */
package app.jobs.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import app.attachment.JobConnectionResult;
import api.input.ScheduleFilterInput;
import api.input.ScheduleFilterMarshaller;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ListActiveJobsForVehicleQuery implements Query<ListActiveJobsForVehicleQuery.Data, ListActiveJobsForVehicleQuery.Data, ListActiveJobsForVehicleQuery.Variables> {
    /**
     * One shared name object, returned by every instance's name().
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "ListActiveJobsForVehicle";
        }
    };
    /**
     * Fixed at construction, so an instance always sends the same variable values.
     */
    public final Variables variables;

    /**
     * assetId is required because the query declares it as String!. filter and limit may be null,
     * and nextToken cannot be set here.
     */
    public ListActiveJobsForVehicleQuery(String assetId, ScheduleFilterInput filter, Integer limit) {
        // Rejects a missing assetId before any Variables object exists. A null assetId therefore
        // never reaches the marshaller.
        if (assetId == null) {
            throw new NullPointerException("assetId == null");
        }
        this.variables = new Variables(assetId, filter, limit);
    }

    // Operation id
    @Override
    public String operationId() {
        // Returns the same identifier for every instance, whatever its variables.
        return "8586443ebe0e827641c48bf75058eb6284b3a3b6f5746a4581e6e7d0f98d247c";
    }

    // Query document
    @Override
    public String queryDocument() {
        // The variables declared here (assetId, filter, limit, nextToken) must match the keys that
        // Variables writes. The selected field name and the __typename and JobConnectionResult
        // selections must match Data.FIELDS and ListActiveJobsForVehicle.FIELDS.
        return "query ListActiveJobsForVehicle($assetId: String!, $filter: TableJobFilterInput, $limit: Int, $nextToken: String) {\n  listActiveJobsForVehicle(assetId: $assetId, filter: $filter, limit: $limit, nextToken: $nextToken) {\n    __typename\n    ...JobConnectionResult\n  }\n}\nfragment JobResult on Job {\n  __typename\n  address\n  connectCustomerId\n  id\n  groupId\n  groupName\n  title\n  customerName\n  jobNumber\n  assignee {\n    __typename\n    ...AssignedEntityResult\n  }\n  personId\n  assetId\n  previousPersonId\n  scheduledStart\n  earliestStartDateTime\n  latestStartDateTime\n  eta\n  jobDuration\n  location {\n    __typename\n    ...LocationResult\n  }\n  status\n  statusHistory {\n    __typename\n    ...JobStatusHistoryResult\n  }\n  actualStart\n  actualEnd\n  info {\n    __typename\n    ...JobInfoResult\n  }\n  attachments {\n    __typename\n    ...JobAttachmentsResult\n  }\n}\nfragment AssignedEntityResult on AssignedEntity {\n  __typename\n  assetId\n  assetName\n  personId\n  personName\n}\nfragment LocationResult on Coordinates {\n  __typename\n  lat\n  lng\n}\nfragment JobStatusHistoryResult on JobStatusChange {\n  __typename\n  status\n  date\n  personId\n}\nfragment JobInfoResult on JobInfo {\n  __typename\n  accountNumber\n  contactName\n  contactEmail\n  contactPhone\n  notes\n  orderNumbers\n  driverNotes\n}\nfragment JobConnectionResult on JobConnection {\n  __typename\n  items {\n    __typename\n    ...JobResult\n  }\n  nextToken\n}\nfragment SignatureResult on Signature {\n  __typename\n  signerName\n  uploadDateTime\n  source {\n    __typename\n    ...S3ObjectResult\n  }\n}\nfragment AttachmentResult on Attachment {\n  __typename\n  source {\n    __typename\n    ...S3ObjectResult\n  }\n  thumbnailSource {\n    __typename\n    ...S3ObjectResult\n  }\n  uploadDateTime\n}\nfragment S3ObjectResult on S3Object {\n  __typename\n  key\n  bucket\n  region\n  url\n}\nfragment JobAttachmentsResult on JobAttachments {\n  __typename\n  signature {\n    __typename\n    ...SignatureResult\n  }\n  images {\n    __typename\n    ...AttachmentResult\n  }\n}";
    }

    // Wraps the parsed data
    @Override
    public Data wrapData(Data data) {
        // The raw and wrapped data types are both Data, so the parsed value is returned unchanged.
        return (Data) data;
    }

    // Variables of this query
    @Override
    public Variables variables() {
        return this.variables;
    }

    // Mapper for the response data
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new DataMapper on each call, which builds its own nested mapper chain.
        return new Data.DataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static final class Variables extends Operation.Variables {
        public final String assetId;
        public final ScheduleFilterInput filter;
        public final Integer limit;
        public final String nextToken;
        /**
         * Insertion order is kept, so the map lists assetId, filter, limit, nextToken in that
         * order. The field initializer runs before the constructor body, so the puts below have a
         * map to fill.
         */
        public final transient LinkedHashMap<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(String assetId, ScheduleFilterInput filter, Integer limit) {
            this.assetId = assetId;
            this.filter = filter;
            this.limit = limit;
            // Always null, because no constructor takes a next token.
            this.nextToken = null;
            this.valueMap.put("assetId", assetId);
            this.valueMap.put("filter", filter);
            this.valueMap.put("limit", limit);
            // Stored as a null entry rather than left out, so all four variable names are always
            // present.
            this.valueMap.put("nextToken", null);
        }

        // Marshaller writing the variables
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Written first, and never null, because the query constructor checks it.
                    writer.writeString("assetId", Variables.this.assetId);
                    ScheduleFilterInput filter = Variables.this.filter;
                    // A null filter is written as an explicit null. A present filter is written
                    // through a ScheduleFilterMarshaller.
                    writer.writeObject("filter", filter != null ? new ScheduleFilterMarshaller(filter) : null);
                    // limit is an Integer and may be written as null.
                    writer.writeInt("limit", Variables.this.limit);
                    writer.writeString("nextToken", Variables.this.nextToken);
                }
            };
        }

        // Value map of the variables
        @Override
        public Map<String, Object> valueMap() {
            // Read-only view over the live map, so callers cannot change the variable set.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public static final class Data implements Operation.Data {
        /**
         * One response field for the root listActiveJobsForVehicle object, filled in by the static
         * block below.
         */
        public static final ResponseField[] FIELDS;
        public final ListActiveJobsForVehicle listActiveJobsForVehicle;
        /**
         * Caches for toString and hashCode. The boolean flag records that the hash was computed,
         * because 0 is a possible hash.
         */
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;

        static {
            ResponseField[] fields = new ResponseField[1];
            HashMap<String, Object> arguments = new HashMap<>(4);
            HashMap<String, Object> filterArgument = new HashMap<>(2);
            // Each argument is described as kind Variable plus a variable name, so its value is
            // taken from that operation variable. For example, the assetId argument resolves from
            // the "assetId" entry of Variables. The four arguments match the four variables.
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
            // Response name and field name are both listActiveJobsForVehicle. The true flag marks
            // the field as optional, so Data may hold a null payload.
            fields[0] = ResponseField.forObject("listActiveJobsForVehicle", "listActiveJobsForVehicle", Collections.unmodifiableMap(arguments), true, Collections.emptyList());
            FIELDS = fields;
        }

        /**
         * May be null when the response carries no listActiveJobsForVehicle value.
         */
        public Data(ListActiveJobsForVehicle listActiveJobsForVehicle) {
            this.listActiveJobsForVehicle = listActiveJobsForVehicle;
        }

        // Marshaller writing the data
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField field = Data.FIELDS[0];
                    ListActiveJobsForVehicle listActiveJobsForVehicle = Data.this.listActiveJobsForVehicle;
                    // A null payload becomes an explicit null rather than being given to a
                    // marshaller.
                    writer.writeObject(field, listActiveJobsForVehicle != null ? new ListActiveJobsForVehicleMarshaller(listActiveJobsForVehicle) : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built once from the nested objects' toString results and then returned from the
            // cache.
            if (this.$toString == null) {
                this.$toString = "Data{listActiveJobsForVehicle=" + this.listActiveJobsForVehicle + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data data = (Data) obj;
                ListActiveJobsForVehicle listActiveJobsForVehicle = this.listActiveJobsForVehicle;
                ListActiveJobsForVehicle listActiveJobsForVehicle2 = data.listActiveJobsForVehicle;
                // Equal when both payloads are null or the payloads are equal.
                return listActiveJobsForVehicle == null ? listActiveJobsForVehicle2 == null : listActiveJobsForVehicle.equals(listActiveJobsForVehicle2);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                ListActiveJobsForVehicle listActiveJobsForVehicle = this.listActiveJobsForVehicle;
                // For example, a null payload gives 1000003 ^ 0 = 1000003. The flag keeps later
                // calls from recomputing it.
                this.$hashCode = 1000003 ^ (listActiveJobsForVehicle == null ? 0 : listActiveJobsForVehicle.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Owns the single ListActiveJobsForVehicleMapper that ListActiveJobsForVehicleDataReader
         * calls back into.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            public final ListActiveJobsForVehicle.ListActiveJobsForVehicleMapper listActiveJobsForVehicleMapper = new ListActiveJobsForVehicle.ListActiveJobsForVehicleMapper();

            @Override
            public Data map(ResponseReader reader) {
                return new Data((ListActiveJobsForVehicle) reader.readObject(Data.FIELDS[0], new ListActiveJobsForVehicleDataReader(this)));
            }
        }
    }

    public static final class ListActiveJobsForVehicle {
        /**
         * Index 0 is the required __typename string. Index 1 is the fragment field with the type
         * condition JobConnection. The mapper and ListActiveJobsForVehicleMarshaller use these
         * positions, so the order must stay fixed.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList("JobConnection"))};
        public final Fragments fragments;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        public final String typename;

        public ListActiveJobsForVehicle(String typename, Fragments fragments) {
            // Both typename and fragments are required. A null for either throws a
            // NullPointerException naming it.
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
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "ListActiveJobsForVehicle{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof ListActiveJobsForVehicle) {
                ListActiveJobsForVehicle listActiveJobsForVehicle = (ListActiveJobsForVehicle) obj;
                // Needs both typename and fragments to match. Neither can be null after
                // construction.
                return this.typename.equals(listActiveJobsForVehicle.typename) && this.fragments.equals(listActiveJobsForVehicle.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Combines the typename hash and then the fragments hash. int overflow in the
                // multiplication wraps silently.
                this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class ListActiveJobsForVehicleMapper implements ResponseFieldMapper<ListActiveJobsForVehicle> {
            public final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public ListActiveJobsForVehicle map(ResponseReader reader) {
                ResponseField[] fields = ListActiveJobsForVehicle.FIELDS;
                // Reads __typename before the conditional part. readConditional passes the type
                // name to JobConnectionVehicleFragmentReader, which maps the fragment only for an
                // allowed type.
                return new ListActiveJobsForVehicle(reader.readString(fields[0]), (Fragments) reader.readConditional(fields[1], new JobConnectionVehicleFragmentReader(this)));
            }
        }

        public static final class Fragments {
            public final JobConnectionResult jobConnectionResult;
            public volatile String $toString;
            public volatile int $hashCode;
            public volatile boolean $hashCodeMemoized;

            /**
             * Accepts null. equals and hashCode below dereference the value, so they rely on the
             * non-null result that parsing always supplies.
             */
            public Fragments(JobConnectionResult jobConnectionResult) {
                this.jobConnectionResult = jobConnectionResult;
            }

            @Override
            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{jobConnectionResult=" + this.jobConnectionResult + "}";
                }
                return this.$toString;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    // Equality depends only on the fragment result.
                    return this.jobConnectionResult.equals(((Fragments) obj).jobConnectionResult);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // For example, an inner hash of 0 gives a stored value of 1000003.
                    this.$hashCode = this.jobConnectionResult.hashCode() ^ 1000003;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class FragmentsMapper {
                /**
                 * One JobConnectionResult mapper per FragmentsMapper, shared by every fragment
                 * reader created from this mapper chain.
                 */
                public final JobConnectionResult.JobConnectionResultMapper jobConnectionResultMapper = new JobConnectionResult.JobConnectionResultMapper();
            }
        }
    }
}
