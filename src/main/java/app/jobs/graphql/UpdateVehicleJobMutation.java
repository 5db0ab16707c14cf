/*
 * Defines the UpdateVehicleJob GraphQL mutation for the Apollo client. It carries two required
 * variables, assetId and input, returns the query text, name and a fixed id, and turns the
 * response into immutable nested values. On parsing, UpdateVehicleJobDataMapper reads the root
 * field through UpdateVehicleJobFieldReader into UpdateVehicleJobJobMapper, which reads __typename
 * and then the JobResult fragment via UpdateVehicleJobFragmentsReader. Writing back goes through
 * the Data marshaller and UpdateVehicleJobMarshaller. The variable names used in valueMap, the
 * input marshaller and the argument map must match those in the query text.
 */
package app.jobs.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import api.input.TaskUpdateInput;
import api.input.TaskUpdateMarshaller;
import app.attachment.JobResult;

public final class UpdateVehicleJobMutation implements Mutation<UpdateVehicleJobMutation.UpdateVehicleJobData, UpdateVehicleJobMutation.UpdateVehicleJobData, UpdateVehicleJobMutation.UpdateVehicleJobVariables> {
    /**
     * This shared name is identical to the operation name declared at the top of queryDocument.
     */
    public static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "UpdateVehicleJob";
        }
    };
    public final UpdateVehicleJobVariables variables;

    /**
     * Both arguments are checked before the variables are built, so a null assetId is reported
     * first and no instance exists with a missing variable.
     */
    public UpdateVehicleJobMutation(String assetId, TaskUpdateInput input) {
        if (assetId == null) {
            throw new NullPointerException("assetId == null");
        }
        if (input == null) {
            throw new NullPointerException("input == null");
        }
        this.variables = new UpdateVehicleJobVariables(assetId, input);
    }

    /**
     * Returns one constant identifier, independent of assetId and input, for every instance.
     */
    @Override
    public String operationId() {
        return "9dc2f74303e27eeedc0fd4b678fd252f580a91255a04f0e56f280993d379a772";
    }

    @Override
    public UpdateVehicleJobVariables variables() {
        return this.variables;
    }

    @Override
    public String queryDocument() {
        // $assetId and $input here correspond to the "assetId" and "input" keys in valueMap, the
        // marshaller and the argument map in UpdateVehicleJobData.fields; changing one name means
        // changing all of them.
        return "mutation UpdateVehicleJob($assetId: String!, $input: UpdateDriverJobInput!) {\n  updateVehicleJob(assetId: $assetId, input: $input) {\n    __typename\n    ...JobResult\n  }\n}\nfragment JobResult on Job {\n  __typename\n  address\n  connectCustomerId\n  id\n  groupId\n  groupName\n  title\n  customerName\n  jobNumber\n  assignee {\n    __typename\n    ...AssignedEntityResult\n  }\n  personId\n  assetId\n  previousPersonId\n  scheduledStart\n  earliestStartDateTime\n  latestStartDateTime\n  eta\n  jobDuration\n  location {\n    __typename\n    ...LocationResult\n  }\n  status\n  statusHistory {\n    __typename\n    ...JobStatusHistoryResult\n  }\n  actualStart\n  actualEnd\n  info {\n    __typename\n    ...JobInfoResult\n  }\n  attachments {\n    __typename\n    ...JobAttachmentsResult\n  }\n}\nfragment AssignedEntityResult on AssignedEntity {\n  __typename\n  assetId\n  assetName\n  personId\n  personName\n}\nfragment LocationResult on Coordinates {\n  __typename\n  lat\n  lng\n}\nfragment JobStatusHistoryResult on JobStatusChange {\n  __typename\n  status\n  date\n  personId\n}\nfragment JobInfoResult on JobInfo {\n  __typename\n  accountNumber\n  contactName\n  contactEmail\n  contactPhone\n  notes\n  orderNumbers\n  driverNotes\n}\nfragment SignatureResult on Signature {\n  __typename\n  signerName\n  uploadDateTime\n  source {\n    __typename\n    ...S3ObjectResult\n  }\n}\nfragment AttachmentResult on Attachment {\n  __typename\n  source {\n    __typename\n    ...S3ObjectResult\n  }\n  thumbnailSource {\n    __typename\n    ...S3ObjectResult\n  }\n  uploadDateTime\n}\nfragment S3ObjectResult on S3Object {\n  __typename\n  key\n  bucket\n  region\n  url\n}\nfragment JobAttachmentsResult on JobAttachments {\n  __typename\n  signature {\n    __typename\n    ...SignatureResult\n  }\n  images {\n    __typename\n    ...AttachmentResult\n  }\n}";
    }

    @Override
    public OperationName name() {
        return operationName;
    }

    /**
     * Each call returns a new mapper chain; the mappers hold only other mappers, so nothing
     * carries over between responses.
     */
    @Override
    public ResponseFieldMapper<UpdateVehicleJobData> responseFieldMapper() {
        return new UpdateVehicleJobData.UpdateVehicleJobDataMapper();
    }

    /**
     * Returns data as given, because the raw and wrapped data types are the same class.
     */
    @Override
    public UpdateVehicleJobData wrapData(UpdateVehicleJobData data) {
        return (UpdateVehicleJobData) data;
    }

    /**
     * Holds both variables as typed fields for the marshaller and as an ordered name-to-value map
     * for valueMap().
     */
    public static final class UpdateVehicleJobVariables extends Operation.Variables {
        public final String assetId;
        public final TaskUpdateInput input;
        /**
         * LinkedHashMap keeps assetId ahead of input in iteration order; transient leaves the map
         * out of Java serialization.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap();

        public UpdateVehicleJobVariables(String assetId, TaskUpdateInput input) {
            this.assetId = assetId;
            this.input = input;
            this.valueMap.put("assetId", assetId);
            this.valueMap.put("input", input);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // assetId is written as a plain string and input as a nested object through
                    // TaskUpdateMarshaller, under the same keys valueMap uses.
                    writer.writeString("assetId", UpdateVehicleJobVariables.this.assetId);
                    writer.writeObject("input", new TaskUpdateMarshaller(UpdateVehicleJobVariables.this.input));
                }
            };
        }

        /**
         * Returns a read-only view on each call: callers cannot change the variables, though the
         * view tracks the backing map.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * Root of the parsed response. updateVehicleJob may be null because the field is declared
     * optional.
     */
    public static final class UpdateVehicleJobData implements Operation.Data {
        public static final ResponseField[] fields;
        /**
         * These caches memoise hashCode and toString and depend on updateVehicleJob being final.
         */
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;
        public volatile String toStringCache;
        public final UpdateVehicleJobJob updateVehicleJob;

        static {
            ResponseField[] responseFields = new ResponseField[1];
            // The argument map binds both arguments to operation variables of the same names, each
            // through a kind/variableName map. It is a HashMap, so the order in which input and
            // assetId are added does not matter.
            Map arguments = new HashMap(2);
            Map inputVariable = new HashMap(2);
            inputVariable.put("kind", "Variable");
            inputVariable.put("variableName", "input");
            arguments.put("input", Collections.unmodifiableMap(inputVariable));
            Map assetIdVariable = new HashMap(2);
            assetIdVariable.put("kind", "Variable");
            assetIdVariable.put("variableName", "assetId");
            arguments.put("assetId", Collections.unmodifiableMap(assetIdVariable));
            // The root field is updateVehicleJob, carrying those two arguments, marked optional
            // (the true argument), with no conditions.
            responseFields[0] = ResponseField.forObject("updateVehicleJob", "updateVehicleJob", Collections.unmodifiableMap(arguments), true, Collections.emptyList());
            fields = responseFields;
        }

        public UpdateVehicleJobData(UpdateVehicleJobJob updateVehicleJob) {
            this.updateVehicleJob = updateVehicleJob;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null updateVehicleJob writes an explicit null for the field rather than
                    // skipping it.
                    writer.writeObject(UpdateVehicleJobData.fields[0], UpdateVehicleJobData.this.updateVehicleJob != null ? new UpdateVehicleJobMarshaller(UpdateVehicleJobData.this.updateVehicleJob) : null);
                }
            };
        }

        /**
         * Equal when both updateVehicleJob values are null, or when this one's equals accepts the
         * other's.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UpdateVehicleJobData)) {
                return false;
            }
            UpdateVehicleJobData that = (UpdateVehicleJobData) o;
            if (this.updateVehicleJob != null) {
                if (this.updateVehicleJob.equals(that.updateVehicleJob)) {
                    return true;
                }
            } else if (that.updateVehicleJob == null) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                // A missing job counts as 0, so an empty result hashes to 1000003. The flag is
                // written after the cache, so a reader that sees the volatile flag set also sees
                // the value.
                this.hashCodeCache = 1000003 ^ (this.updateVehicleJob == null ? 0 : this.updateVehicleJob.hashCode());
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        public String toString() {
            if (this.toStringCache == null) {
                // Built on the first call and reused; it includes the job's own toString.
                this.toStringCache = "Data{updateVehicleJob=" + this.updateVehicleJob + "}";
            }
            return this.toStringCache;
        }

        /**
         * Starts parsing: it reads the root object through an UpdateVehicleJobFieldReader that
         * calls back into updateVehicleJobFieldMapper.
         */
        public static final class UpdateVehicleJobDataMapper implements ResponseFieldMapper<UpdateVehicleJobData> {
            public final UpdateVehicleJobJob.UpdateVehicleJobJobMapper updateVehicleJobFieldMapper = new UpdateVehicleJobJob.UpdateVehicleJobJobMapper();

            @Override
            public UpdateVehicleJobData map(ResponseReader reader) {
                return new UpdateVehicleJobData((UpdateVehicleJobJob) reader.readObject(UpdateVehicleJobData.fields[0], new UpdateVehicleJobFieldReader(this)));
            }
        }
    }

    /**
     * A returned job: its __typename plus its fragments, both enforced non-null by the
     * constructor.
     */
    public static final class UpdateVehicleJobJob {
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;
        public final UpdateVehicleJobFragments fragments;
        public volatile String toStringCache;
        public final String typename;
        /**
         * fields[0] reads __typename as a required string; fields[1] is the fragment entry
         * restricted to type Job, which readConditional uses to choose the reader.
         */
        public static final ResponseField[] fields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList("Job"))};

        public UpdateVehicleJobJob(String typename, UpdateVehicleJobFragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            if (fragments == null) {
                throw new NullPointerException("fragments == null");
            }
            this.fragments = fragments;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UpdateVehicleJobJob)) {
                return false;
            }
            UpdateVehicleJobJob that = (UpdateVehicleJobJob) o;
            // Both fields are non-null by construction, so they are compared directly without null
            // guards.
            return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Example: for typename "Job" (hash 74653), 74653 ^ 1000003 gives 942558; times
                // 1000003 this overflows int and wraps before the XOR with the fragments hash.
                this.hashCodeCache = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        public String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "UpdateVehicleJob{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.toStringCache;
        }

        public static final class UpdateVehicleJobJobMapper implements ResponseFieldMapper<UpdateVehicleJobJob> {
            public final UpdateVehicleJobFragments.UpdateVehicleJobFragmentsMapper fragmentsMapper = new UpdateVehicleJobFragments.UpdateVehicleJobFragmentsMapper();

            @Override
            public UpdateVehicleJobJob map(ResponseReader reader) {
                // Arguments evaluate left to right, so __typename is read before the conditional
                // fragment.
                return new UpdateVehicleJobJob(reader.readString(UpdateVehicleJobJob.fields[0]), (UpdateVehicleJobFragments) reader.readConditional(UpdateVehicleJobJob.fields[1], new UpdateVehicleJobFragmentsReader(this)));
            }
        }

        /**
         * Holds the JobResult parsed for the job. The constructor takes null, but the fragments
         * reader passes only values that survived its null check.
         */
        public static final class UpdateVehicleJobFragments {
            public final JobResult jobResult;
            public volatile int hashCodeCache;
            public volatile boolean hashCodeComputed;
            public volatile String toStringCache;

            public UpdateVehicleJobFragments(JobResult jobResult) {
                this.jobResult = jobResult;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (!(o instanceof UpdateVehicleJobFragments)) {
                    return false;
                }
                UpdateVehicleJobFragments that = (UpdateVehicleJobFragments) o;
                // jobResult.equals is called directly, which requires the non-null jobResult that
                // the reader provides.
                return this.jobResult.equals(that.jobResult);
            }

            public int hashCode() {
                if (!this.hashCodeComputed) {
                    // 1000003 XOR the JobResult hash, stored once and reused afterwards.
                    this.hashCodeCache = 1000003 ^ this.jobResult.hashCode();
                    this.hashCodeComputed = true;
                }
                return this.hashCodeCache;
            }

            public String toString() {
                if (this.toStringCache == null) {
                    this.toStringCache = "Fragments{jobResult=" + this.jobResult + "}";
                }
                return this.toStringCache;
            }

            /**
             * Only carries the JobResult mapper; UpdateVehicleJobFragmentsReader reaches it
             * through the job mapper's fragmentsMapper field.
             */
            public static final class UpdateVehicleJobFragmentsMapper {
                public final JobResult.JobResultMapper jobResultFieldMapper = new JobResult.JobResultMapper();
            }
        }
    }
}
