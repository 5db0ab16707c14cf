/*
 * Defines the deleteJobImage GraphQL mutation for the Apollo client. It holds the single required
 * input variable, supplies the query text, name and fixed id, and maps the response into nested
 * immutable values. Parsing runs from DeleteJobImageDataMapper through DeleteJobImageFieldReader,
 * DeleteJobImageJobMapper and DeleteJobImageFragmentsReader to the JobResult mapper; each reader
 * keeps a reference to its mapper so it can reach the next one. Serialising runs the other way,
 * through the Data marshaller and DeleteJobImageMarshaller. Field names, argument maps and
 * variable keys must match the query text, or the reader and writer look up the wrong entries.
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

import api.input.S3LocationInput;
import api.input.S3LocationMarshaller;
import app.attachment.JobResult;

public final class DeleteJobImageMutation implements Mutation<DeleteJobImageMutation.DeleteJobImageData, DeleteJobImageMutation.DeleteJobImageData, DeleteJobImageMutation.DeleteJobImageVariables> {
    /**
     * This single shared instance returns the same name as the operation declared in
     * queryDocument.
     */
    public static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "deleteJobImage";
        }
    };
    public final DeleteJobImageVariables variables;

    /**
     * Rejecting null here means every instance has non-null variables holding a non-null input.
     */
    public DeleteJobImageMutation(S3LocationInput input) {
        if (input == null) {
            throw new NullPointerException("input == null");
        }
        this.variables = new DeleteJobImageVariables(input);
    }

    /**
     * Returns one fixed identifier no matter what the variables are, so every instance reports the
     * same id.
     */
    @Override
    public String operationId() {
        return "20915269ff92b8609e6d73488be325fb762f3460425719686164d043b8ea1384";
    }

    @Override
    public DeleteJobImageVariables variables() {
        return this.variables;
    }

    /**
     * $input here, the "input" key in valueMap and the marshaller, and the variableName in
     * DeleteJobImageData's argument map all name the same variable and must stay in step. Only the
     * JobResult fragment and the fragments it spreads are requested.
     */
    @Override
    public String queryDocument() {
        return "mutation deleteJobImage($input: DeleteJobImageInput!) {\n  deleteJobImage(input: $input) {\n    __typename\n    ...JobResult\n  }\n}\nfragment JobResult on Job {\n  __typename\n  address\n  connectCustomerId\n  id\n  groupId\n  groupName\n  title\n  customerName\n  jobNumber\n  assignee {\n    __typename\n    ...AssignedEntityResult\n  }\n  personId\n  assetId\n  previousPersonId\n  scheduledStart\n  earliestStartDateTime\n  latestStartDateTime\n  eta\n  jobDuration\n  location {\n    __typename\n    ...LocationResult\n  }\n  status\n  statusHistory {\n    __typename\n    ...JobStatusHistoryResult\n  }\n  actualStart\n  actualEnd\n  info {\n    __typename\n    ...JobInfoResult\n  }\n  attachments {\n    __typename\n    ...JobAttachmentsResult\n  }\n}\nfragment AssignedEntityResult on AssignedEntity {\n  __typename\n  assetId\n  assetName\n  personId\n  personName\n}\nfragment LocationResult on Coordinates {\n  __typename\n  lat\n  lng\n}\nfragment JobStatusHistoryResult on JobStatusChange {\n  __typename\n  status\n  date\n  personId\n}\nfragment JobInfoResult on JobInfo {\n  __typename\n  accountNumber\n  contactName\n  contactEmail\n  contactPhone\n  notes\n  orderNumbers\n  driverNotes\n}\nfragment SignatureResult on Signature {\n  __typename\n  signerName\n  uploadDateTime\n  source {\n    __typename\n    ...S3ObjectResult\n  }\n}\nfragment AttachmentResult on Attachment {\n  __typename\n  source {\n    __typename\n    ...S3ObjectResult\n  }\n  thumbnailSource {\n    __typename\n    ...S3ObjectResult\n  }\n  uploadDateTime\n}\nfragment S3ObjectResult on S3Object {\n  __typename\n  key\n  bucket\n  region\n  url\n}\nfragment JobAttachmentsResult on JobAttachments {\n  __typename\n  signature {\n    __typename\n    ...SignatureResult\n  }\n  images {\n    __typename\n    ...AttachmentResult\n  }\n}";
    }

    @Override
    public OperationName name() {
        return operationName;
    }

    /**
     * Returns a new mapper chain on each call; the mappers hold only other mappers and keep no
     * parsed state between responses.
     */
    @Override
    public ResponseFieldMapper<DeleteJobImageData> responseFieldMapper() {
        return new DeleteJobImageData.DeleteJobImageDataMapper();
    }

    /**
     * Returns data unchanged, because the operation's raw and wrapped data types are the same
     * class.
     */
    @Override
    public DeleteJobImageData wrapData(DeleteJobImageData data) {
        return (DeleteJobImageData) data;
    }

    /**
     * Keeps the one variable in two forms: the typed field that the marshaller writes, and a
     * name-to-value map for valueMap().
     */
    public static final class DeleteJobImageVariables extends Operation.Variables {
        public final S3LocationInput input;
        /**
         * LinkedHashMap keeps insertion order; transient keeps the map out of Java serialization.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap();

        public DeleteJobImageVariables(S3LocationInput input) {
            this.input = input;
            this.valueMap.put("input", input);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // Writes input as a nested object through S3LocationMarshaller, under the same key
            // that valueMap uses.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeObject("input", new S3LocationMarshaller(DeleteJobImageVariables.this.input));
                }
            };
        }

        /**
         * Each call wraps the map in a read-only view, so callers cannot change the variables,
         * though the view still reflects the backing map.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * Root of the parsed response. deleteJobImage may be null because its field is declared
     * optional.
     */
    public static final class DeleteJobImageData implements Operation.Data {
        public final DeleteJobImageJob deleteJobImage;
        public static final ResponseField[] fields;
        /**
         * These three fields memoise hashCode and toString; caching is sound only because
         * deleteJobImage is final.
         */
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;
        public volatile String toStringCache;

        static {
            // Builds the only root field, deleteJobImage. Its argument input is bound to the
            // operation variable named input through the kind/variableName map, and the field is
            // marked optional (the true argument) with no conditions.
            ResponseField[] responseFields = new ResponseField[1];
            Map arguments = new HashMap(1);
            Map inputVariable = new HashMap(2);
            inputVariable.put("kind", "Variable");
            inputVariable.put("variableName", "input");
            arguments.put("input", Collections.unmodifiableMap(inputVariable));
            responseFields[0] = ResponseField.forObject("deleteJobImage", "deleteJobImage", Collections.unmodifiableMap(arguments), true, Collections.emptyList());
            fields = responseFields;
        }

        public DeleteJobImageData(DeleteJobImageJob deleteJobImage) {
            this.deleteJobImage = deleteJobImage;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null deleteJobImage writes an explicit null for the field instead of a
                    // nested object.
                    writer.writeObject(DeleteJobImageData.fields[0], DeleteJobImageData.this.deleteJobImage != null ? new DeleteJobImageMarshaller(DeleteJobImageData.this.deleteJobImage) : null);
                }
            };
        }

        /**
         * Equal when both deleteJobImage values are null, or when this one's equals accepts the
         * other's.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof DeleteJobImageData)) {
                return false;
            }
            DeleteJobImageData that = (DeleteJobImageData) o;
            if (this.deleteJobImage != null) {
                if (this.deleteJobImage.equals(that.deleteJobImage)) {
                    return true;
                }
            } else if (that.deleteJobImage == null) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                // A null job contributes 0, so an empty result hashes to exactly 1000003. The
                // cache is stored before the flag, so a thread that sees the volatile flag true
                // also sees the stored value.
                this.hashCodeCache = 1000003 ^ (this.deleteJobImage == null ? 0 : this.deleteJobImage.hashCode());
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        public String toString() {
            if (this.toStringCache == null) {
                // Built on the first call and reused afterwards; it embeds the job's own toString.
                this.toStringCache = "Data{deleteJobImage=" + this.deleteJobImage + "}";
            }
            return this.toStringCache;
        }

        /**
         * Entry point for parsing: it reads deleteJobImage through a DeleteJobImageFieldReader
         * that points back at this mapper, and that reader passes the nested object to
         * deleteJobImageFieldMapper.
         */
        public static final class DeleteJobImageDataMapper implements ResponseFieldMapper<DeleteJobImageData> {
            public final DeleteJobImageJob.DeleteJobImageJobMapper deleteJobImageFieldMapper = new DeleteJobImageJob.DeleteJobImageJobMapper();

            @Override
            public DeleteJobImageData map(ResponseReader reader) {
                return new DeleteJobImageData((DeleteJobImageJob) reader.readObject(DeleteJobImageData.fields[0], new DeleteJobImageFieldReader(this)));
            }
        }
    }

    /**
     * One returned job object, made of its __typename and the fragment data read for it; the
     * constructor requires both.
     */
    public static final class DeleteJobImageJob {
        public final DeleteJobImageFragments fragments;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;
        public volatile String toStringCache;
        public final String typename;
        /**
         * fields[0] reads __typename as a required string; fields[1] is the fragment entry whose
         * type-condition list holds only Job, used by readConditional.
         */
        public static final ResponseField[] fields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList("Job"))};

        public DeleteJobImageJob(String typename, DeleteJobImageFragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            if (fragments == null) {
                throw new NullPointerException("fragments == null");
            }
            this.fragments = fragments;
        }

        /**
         * No null guard is needed, because the constructor ensures typename and fragments are
         * never null.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof DeleteJobImageJob)) {
                return false;
            }
            DeleteJobImageJob that = (DeleteJobImageJob) o;
            return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                // For typename "Job" (hash 74653), 74653 ^ 1000003 is 942558; multiplying by
                // 1000003 exceeds int range and wraps silently before the XOR with the fragments
                // hash.
                this.hashCodeCache = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        public String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "DeleteJobImage{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.toStringCache;
        }

        public static final class DeleteJobImageJobMapper implements ResponseFieldMapper<DeleteJobImageJob> {
            public final DeleteJobImageFragments.DeleteJobImageFragmentsMapper fragmentsMapper = new DeleteJobImageFragments.DeleteJobImageFragmentsMapper();

            @Override
            public DeleteJobImageJob map(ResponseReader reader) {
                // Java evaluates the arguments left to right, so __typename is read before the
                // conditional fragment is read.
                return new DeleteJobImageJob(reader.readString(DeleteJobImageJob.fields[0]), (DeleteJobImageFragments) reader.readConditional(DeleteJobImageJob.fields[1], new DeleteJobImageFragmentsReader(this)));
            }
        }

        /**
         * Holds the JobResult fragment parsed for the job. The constructor accepts null, but the
         * fragments reader only ever passes a value that passed its null check.
         */
        public static final class DeleteJobImageFragments {
            public final JobResult jobResult;
            public volatile int hashCodeCache;
            public volatile boolean hashCodeComputed;
            public volatile String toStringCache;

            public DeleteJobImageFragments(JobResult jobResult) {
                this.jobResult = jobResult;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (!(o instanceof DeleteJobImageFragments)) {
                    return false;
                }
                DeleteJobImageFragments that = (DeleteJobImageFragments) o;
                // Calls jobResult.equals directly, so it expects the non-null jobResult that the
                // readers supply.
                return this.jobResult.equals(that.jobResult);
            }

            public int hashCode() {
                if (!this.hashCodeComputed) {
                    // Hash is 1000003 XOR the JobResult hash, cached in the same way as the other
                    // types.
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
             * Only a holder for the JobResult mapper, not a ResponseFieldMapper; the fragments
             * reader reaches it through the job mapper's fragmentsMapper field.
             */
            public static final class DeleteJobImageFragmentsMapper {
                public final JobResult.JobResultMapper jobResultFieldMapper = new JobResult.JobResultMapper();
            }
        }
    }
}
