/*
 * Describes one GraphQL query for a driver's active jobs and turns its JSON response into typed
 * objects and back. Parsing runs from responseFieldMapper into Data.DataMapper, then
 * ListActiveJobsForDriverDataReader, then ListActiveJobsForDriverMapper, then
 * JobConnectionFragmentReader. Each step reaches the next mapper through public fields on the one
 * before, so a single mapper chain per DataMapper is reused. Writing runs the opposite way, from
 * Data.marshaller into ListActiveJobsForDriverMarshaller. The FIELDS arrays are shared by both
 * directions and are addressed by index.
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

public final class ListActiveJobsForDriverQuery implements Query<ListActiveJobsForDriverQuery.Data, ListActiveJobsForDriverQuery.Data, ListActiveJobsForDriverQuery.Variables> {
    /**
     * One shared name object, returned by every instance's name().
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "ListActiveJobsForDriver";
        }
    };
    /**
     * Fixed at construction, so one query instance always sends the same variable values.
     */
    public final Variables variables;

    /**
     * filter and limit may be null. No nextToken can be passed here, so the value sent for it is
     * always null.
     */
    public ListActiveJobsForDriverQuery(ScheduleFilterInput filter, Integer limit) {
        this.variables = new Variables(filter, limit);
    }

    // Operation id
    @Override
    public String operationId() {
        // Returns the same identifier for every instance, whatever its variables.
        return "9493567709a57a5540c4a6074816ae58247fca727c93785e956734dffa6ac474";
    }

    // Query document
    @Override
    public String queryDocument() {
        // The response field names used in Data.FIELDS and ListActiveJobsForDriver.FIELDS must
        // match the selection here: listActiveJobsForDriver, then __typename, then the spread
        // JobConnectionResult fragment. The variables declared here (filter, limit, nextToken)
        // must match the keys that Variables writes.
        return "query ListActiveJobsForDriver($filter: TableJobFilterInput, $limit: Int, $nextToken: String) {\n  listActiveJobsForDriver(filter: $filter, limit: $limit, nextToken: $nextToken) {\n    __typename\n    ...JobConnectionResult\n  }\n}\nfragment JobResult on Job {\n  __typename\n  address\n  connectCustomerId\n  id\n  groupId\n  groupName\n  title\n  customerName\n  jobNumber\n  assignee {\n    __typename\n    ...AssignedEntityResult\n  }\n  personId\n  assetId\n  previousPersonId\n  scheduledStart\n  earliestStartDateTime\n  latestStartDateTime\n  eta\n  jobDuration\n  location {\n    __typename\n    ...LocationResult\n  }\n  status\n  statusHistory {\n    __typename\n    ...JobStatusHistoryResult\n  }\n  actualStart\n  actualEnd\n  info {\n    __typename\n    ...JobInfoResult\n  }\n  attachments {\n    __typename\n    ...JobAttachmentsResult\n  }\n}\nfragment AssignedEntityResult on AssignedEntity {\n  __typename\n  assetId\n  assetName\n  personId\n  personName\n}\nfragment LocationResult on Coordinates {\n  __typename\n  lat\n  lng\n}\nfragment JobStatusHistoryResult on JobStatusChange {\n  __typename\n  status\n  date\n  personId\n}\nfragment JobInfoResult on JobInfo {\n  __typename\n  accountNumber\n  contactName\n  contactEmail\n  contactPhone\n  notes\n  orderNumbers\n  driverNotes\n}\nfragment JobConnectionResult on JobConnection {\n  __typename\n  items {\n    __typename\n    ...JobResult\n  }\n  nextToken\n}\nfragment SignatureResult on Signature {\n  __typename\n  signerName\n  uploadDateTime\n  source {\n    __typename\n    ...S3ObjectResult\n  }\n}\nfragment AttachmentResult on Attachment {\n  __typename\n  source {\n    __typename\n    ...S3ObjectResult\n  }\n  thumbnailSource {\n    __typename\n    ...S3ObjectResult\n  }\n  uploadDateTime\n}\nfragment S3ObjectResult on S3Object {\n  __typename\n  key\n  bucket\n  region\n  url\n}\nfragment JobAttachmentsResult on JobAttachments {\n  __typename\n  signature {\n    __typename\n    ...SignatureResult\n  }\n  images {\n    __typename\n    ...AttachmentResult\n  }\n}";
    }

    // Wraps the parsed data
    @Override
    public Data wrapData(Data data) {
        // The query's raw and wrapped data types are both Data, so the parsed value is returned
        // unchanged.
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
        // A new DataMapper on each call, which builds its own chain of nested mappers.
        return new Data.DataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static final class Variables extends Operation.Variables {
        public final ScheduleFilterInput filter;
        public final Integer limit;
        public final String nextToken;
        /**
         * Insertion order is kept, so the map lists filter, limit, nextToken in the order the
         * constructor puts them. The field initializer runs before the constructor body, so the
         * map already exists when those puts happen.
         */
        public final transient LinkedHashMap<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(ScheduleFilterInput filter, Integer limit) {
            this.filter = filter;
            this.limit = limit;
            this.nextToken = null;
            this.valueMap.put("filter", filter);
            this.valueMap.put("limit", limit);
            // The key is stored with a null value rather than left out, so the map always holds
            // all three variable names.
            this.valueMap.put("nextToken", null);
        }

        // Marshaller writing the variables
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    ScheduleFilterInput filter = Variables.this.filter;
                    // A null filter is written as an explicit null. Otherwise it is wrapped in a
                    // ScheduleFilterMarshaller that writes its nested fields.
                    writer.writeObject("filter", filter != null ? new ScheduleFilterMarshaller(filter) : null);
                    // limit is passed through as an Integer and may be null.
                    writer.writeInt("limit", Variables.this.limit);
                    writer.writeString("nextToken", Variables.this.nextToken);
                }
            };
        }

        // Value map of the variables
        @Override
        public Map<String, Object> valueMap() {
            // Read-only view over the live map, so callers cannot add or remove variables.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public static final class Data implements Operation.Data {
        /**
         * One response field for the root listActiveJobsForDriver object, filled in by the static
         * block below.
         */
        public static final ResponseField[] FIELDS;
        public final ListActiveJobsForDriver listActiveJobsForDriver;
        /**
         * Caches for toString and hashCode. A separate flag marks the hash as computed, because 0
         * can be a real hash value.
         */
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;

        static {
            ResponseField[] fields = new ResponseField[1];
            HashMap<String, Object> arguments = new HashMap<>(3);
            HashMap<String, Object> filterArgument = new HashMap<>(2);
            // Each argument is described as kind Variable with a variable name. The argument's
            // value is then taken from the operation variable of that name, not written as a
            // literal. For example, the filter argument resolves to the "filter" entry that
            // Variables supplies.
            filterArgument.put("kind", "Variable");
            filterArgument.put("variableName", "filter");
            arguments.put("filter", Collections.unmodifiableMap(filterArgument));
            HashMap<String, Object> nextTokenArgument = new HashMap<>(2);
            nextTokenArgument.put("kind", "Variable");
            nextTokenArgument.put("variableName", "nextToken");
            arguments.put("nextToken", Collections.unmodifiableMap(nextTokenArgument));
            HashMap<String, Object> limitArgument = new HashMap<>(2);
            limitArgument.put("kind", "Variable");
            limitArgument.put("variableName", "limit");
            arguments.put("limit", Collections.unmodifiableMap(limitArgument));
            // Response name and field name are both listActiveJobsForDriver. The true flag marks
            // the field as optional, which is why Data accepts and writes a null payload.
            fields[0] = ResponseField.forObject("listActiveJobsForDriver", "listActiveJobsForDriver", Collections.unmodifiableMap(arguments), true, Collections.emptyList());
            FIELDS = fields;
        }

        /**
         * May be null when the response has no listActiveJobsForDriver value.
         */
        public Data(ListActiveJobsForDriver listActiveJobsForDriver) {
            this.listActiveJobsForDriver = listActiveJobsForDriver;
        }

        // Marshaller writing the data
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField field = Data.FIELDS[0];
                    ListActiveJobsForDriver listActiveJobsForDriver = Data.this.listActiveJobsForDriver;
                    // A null payload is written as an explicit null instead of being passed to a
                    // marshaller.
                    writer.writeObject(field, listActiveJobsForDriver != null ? new ListActiveJobsForDriverMarshaller(listActiveJobsForDriver) : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built on the first call from the nested objects' toString results. Later calls
            // return the cached string.
            if (this.$toString == null) {
                this.$toString = "Data{listActiveJobsForDriver=" + this.listActiveJobsForDriver + "}";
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
                ListActiveJobsForDriver listActiveJobsForDriver = this.listActiveJobsForDriver;
                ListActiveJobsForDriver listActiveJobsForDriver2 = data.listActiveJobsForDriver;
                // Two Data are equal when both payloads are null or the payloads are equal.
                return listActiveJobsForDriver == null ? listActiveJobsForDriver2 == null : listActiveJobsForDriver.equals(listActiveJobsForDriver2);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                ListActiveJobsForDriver listActiveJobsForDriver = this.listActiveJobsForDriver;
                // For example, a null payload gives 1000003 ^ 0 = 1000003. This value is stored
                // and the flag is set, so it is computed once.
                this.$hashCode = 1000003 ^ (listActiveJobsForDriver == null ? 0 : listActiveJobsForDriver.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Owns the one ListActiveJobsForDriverMapper that ListActiveJobsForDriverDataReader
         * reaches back into during readObject.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            public final ListActiveJobsForDriver.ListActiveJobsForDriverMapper listActiveJobsForDriverMapper = new ListActiveJobsForDriver.ListActiveJobsForDriverMapper();

            @Override
            public Data map(ResponseReader reader) {
                return new Data((ListActiveJobsForDriver) reader.readObject(Data.FIELDS[0], new ListActiveJobsForDriverDataReader(this)));
            }
        }
    }

    public static final class ListActiveJobsForDriver {
        /**
         * Index 0 is the required __typename string. Index 1 is a fragment field keyed on
         * __typename with the type condition JobConnection. The mapper and
         * ListActiveJobsForDriverMarshaller both address these by index, so their order must not
         * change.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList("JobConnection"))};
        public final Fragments fragments;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        public final String typename;

        public ListActiveJobsForDriver(String typename, Fragments fragments) {
            // Both values are required. A null for either stops construction with a
            // NullPointerException naming the missing field.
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
                this.$toString = "ListActiveJobsForDriver{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof ListActiveJobsForDriver) {
                ListActiveJobsForDriver listActiveJobsForDriver = (ListActiveJobsForDriver) obj;
                // Equal only when typename and fragments both match. Neither can be null, because
                // the constructor rejects null.
                return this.typename.equals(listActiveJobsForDriver.typename) && this.fragments.equals(listActiveJobsForDriver.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Mixes the typename hash first and then the fragments hash. int overflow in the
                // multiplication wraps around, which is fine for a hash.
                this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class ListActiveJobsForDriverMapper implements ResponseFieldMapper<ListActiveJobsForDriver> {
            public final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public ListActiveJobsForDriver map(ResponseReader reader) {
                ResponseField[] fields = ListActiveJobsForDriver.FIELDS;
                // __typename is read first. readConditional then gives the object's type name to
                // JobConnectionFragmentReader, which decides whether the fragment applies.
                return new ListActiveJobsForDriver(reader.readString(fields[0]), (Fragments) reader.readConditional(fields[1], new JobConnectionFragmentReader(this)));
            }
        }

        public static final class Fragments {
            public final JobConnectionResult jobConnectionResult;
            public volatile String $toString;
            public volatile int $hashCode;
            public volatile boolean $hashCodeMemoized;

            /**
             * The constructor accepts null. equals and hashCode below dereference
             * jobConnectionResult, so they need a non-null value, which parsed instances always
             * have.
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
                    // Equality rests only on the fragment result.
                    return this.jobConnectionResult.equals(((Fragments) obj).jobConnectionResult);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // For example, if the fragment result hashed to 0 the stored value would be
                    // 1000003.
                    this.$hashCode = this.jobConnectionResult.hashCode() ^ 1000003;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class FragmentsMapper {
                /**
                 * One JobConnectionResult mapper per FragmentsMapper, reused by every fragment
                 * reader created from the same mapper chain.
                 */
                public final JobConnectionResult.JobConnectionResultMapper jobConnectionResultMapper = new JobConnectionResult.JobConnectionResultMapper();
            }
        }
    }
}
