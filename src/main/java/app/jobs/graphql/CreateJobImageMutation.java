/*
 * Defines the createJobImage GraphQL mutation for the Apollo client. A non-null UploadAssetInput
 * becomes the $input variable, queryDocument() supplies the request text, and
 * responseFieldMapper() turns the reply into a CreateJobImageData holding at most one
 * CreateJobImageJob. Parsing runs from the outside in: the data mapper reads the createJobImage
 * object, then the job mapper reads its __typename and the JobResult fragment. Marshallers walk
 * the same FIELDS arrays to write the data back. The data, job and fragment objects are fixed once
 * built and cache their hash and string forms on first use.
 */
package app.jobs.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import api.input.UploadAssetInput;

import app.attachment.JobResult;


import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CreateJobImageMutation implements Mutation<CreateJobImageMutation.CreateJobImageData, CreateJobImageMutation.CreateJobImageData, CreateJobImageMutation.CreateJobImageVariables> {
    /**
     * Returned by name(); it matches the operation name declared in queryDocument().
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public final String name() {
            return "createJobImage";
        }
    };
    /**
     * Built once in the constructor from the checked input and returned by every call to
     * variables().
     */
    public final CreateJobImageVariables variables;

    /**
     * Holds the single input variable in two forms: valueMap for lookup by name, and marshaller()
     * for writing it into the request.
     */
    public static final class CreateJobImageVariables extends Operation.Variables {
        public final UploadAssetInput input;
        /**
         * Insertion-ordered map from variable name to value. It is transient, so Java
         * serialization leaves it out, and it is only exposed read-only through valueMap().
         */
        public final transient LinkedHashMap valueMap = new LinkedHashMap();

        public CreateJobImageVariables(UploadAssetInput input) {
            this.input = input;
            // The key must match the $input variable in queryDocument() and the variableName
            // placed in CreateJobImageData.FIELDS.
            this.valueMap.put("input", input);
        }

        @Override
        public final InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public final void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    UploadAssetInput uploadAssetInput = CreateJobImageVariables.this.input;
                    // getClass() forces a NullPointerException if input is null, before anything
                    // is written.
                    uploadAssetInput.getClass();
                    // UploadAssetInput's own marshaller writes the nested fields under the name
                    // input.
                    inputFieldWriter.writeObject("input", uploadAssetInput.marshaller());
                }
            };
        }

        @Override
        public final Map<String, Object> valueMap() {
            // Callers get a read-only view, so they cannot change the variables through it.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public CreateJobImageMutation(UploadAssetInput input) {
        // A null input is rejected up front, because the query declares $input as
        // CreateJobImageInput!, a non-null type.
        if (input == null) {
            throw new NullPointerException("input == null");
        }
        this.variables = new CreateJobImageVariables(input);
    }

    @Override
    public final ResponseFieldMapper<CreateJobImageData> responseFieldMapper() {
        // Each call returns a new mapper, which builds its own job mapper and JobResult mapper
        // chain.
        return new CreateJobImageData.CreateJobImageDataMapper();
    }

    @Override
    public final CreateJobImageData wrapData(CreateJobImageData data) {
        // The data type and the wrapped type are the same class, so the data passes through
        // unchanged.
        return (CreateJobImageData) data;
    }

    @Override
    public final CreateJobImageVariables variables() {
        return this.variables;
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public final String queryDocument() {
        // Request text: the mutation selects __typename and the JobResult fragment on the returned
        // job, followed by each fragment JobResult depends on. The response mappers read fields by
        // the names given here.
        return "mutation createJobImage($input: CreateJobImageInput!) {\n  createJobImage(input: $input) {\n    __typename\n    ...JobResult\n  }\n}\nfragment JobResult on Job {\n  __typename\n  address\n  connectCustomerId\n  id\n  groupId\n  groupName\n  title\n  customerName\n  jobNumber\n  assignee {\n    __typename\n    ...AssignedEntityResult\n  }\n  personId\n  assetId\n  previousPersonId\n  scheduledStart\n  earliestStartDateTime\n  latestStartDateTime\n  eta\n  jobDuration\n  location {\n    __typename\n    ...LocationResult\n  }\n  status\n  statusHistory {\n    __typename\n    ...JobStatusHistoryResult\n  }\n  actualStart\n  actualEnd\n  info {\n    __typename\n    ...JobInfoResult\n  }\n  attachments {\n    __typename\n    ...JobAttachmentsResult\n  }\n}\nfragment AssignedEntityResult on AssignedEntity {\n  __typename\n  assetId\n  assetName\n  personId\n  personName\n}\nfragment LocationResult on Coordinates {\n  __typename\n  lat\n  lng\n}\nfragment JobStatusHistoryResult on JobStatusChange {\n  __typename\n  status\n  date\n  personId\n}\nfragment JobInfoResult on JobInfo {\n  __typename\n  accountNumber\n  contactName\n  contactEmail\n  contactPhone\n  notes\n  orderNumbers\n  driverNotes\n}\nfragment SignatureResult on Signature {\n  __typename\n  signerName\n  uploadDateTime\n  source {\n    __typename\n    ...S3ObjectResult\n  }\n}\nfragment AttachmentResult on Attachment {\n  __typename\n  source {\n    __typename\n    ...S3ObjectResult\n  }\n  thumbnailSource {\n    __typename\n    ...S3ObjectResult\n  }\n  uploadDateTime\n}\nfragment S3ObjectResult on S3Object {\n  __typename\n  key\n  bucket\n  region\n  url\n}\nfragment JobAttachmentsResult on JobAttachments {\n  __typename\n  signature {\n    __typename\n    ...SignatureResult\n  }\n  images {\n    __typename\n    ...AttachmentResult\n  }\n}";
    }

    @Override
    public final String operationId() {
        return "15f952fbb129b2fa7f34f892a03d6ba5a3dd2624351f481cdb66102ca7259c70";
    }

    /**
     * Root of the response: the one createJobImage field, parsed into job. Because the field is
     * optional, job may be null.
     */
    public static final class CreateJobImageData implements Operation.Data {
        /**
         * Filled by the static block below; index 0 is the createJobImage field, used both for
         * reading and for writing.
         */
        public static final ResponseField[] FIELDS = new ResponseField[1];
        /**
         * Lazy caches for toString() and hashCode(). They are volatile, so other threads see the
         * values once they are written.
         */
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;
        public final CreateJobImageJob job;

        public static final class CreateJobImageDataMapper implements ResponseFieldMapper<CreateJobImageData> {
            /**
             * Created with the data mapper and kept for the whole life of that mapper.
             */
            public final CreateJobImageJob.CreateJobImageJobMapper jobMapper = new CreateJobImageJob.CreateJobImageJobMapper();

            @Override
            public final CreateJobImageData map(ResponseReader responseReader) {
                // readObject reads the createJobImage object through a JobFieldReader built on
                // this mapper. The result is cast and wrapped, even when it is null.
                return new CreateJobImageData((CreateJobImageJob) responseReader.readObject(CreateJobImageData.FIELDS[0], new JobFieldReader(this)));
            }
        }

        // The createJobImage field takes its "input" argument from the $input variable
        static {
            HashMap hashMap = new HashMap(1);
            HashMap hashMap2 = new HashMap(2);
            hashMap2.put("kind", "Variable");
            hashMap2.put("variableName", "input");
            hashMap.put("input", Collections.unmodifiableMap(hashMap2));
            // responseName and fieldName are both createJobImage, true marks the field optional
            // (which is why job may be null), and the empty list means the field has no
            // conditions.
            FIELDS[0] = ResponseField.forObject("createJobImage", "createJobImage", Collections.unmodifiableMap(hashMap), true, Collections.emptyList());
        }

        public CreateJobImageData(CreateJobImageJob createJobImageJob) {
            this.job = createJobImageJob;
        }

        @Override
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter responseWriter) {
                    CreateJobImageJob createJobImageJob = CreateJobImageData.this.job;
                    // A null job is written as an explicit null object, not skipped.
                    responseWriter.writeObject(CreateJobImageData.FIELDS[0], createJobImageJob != null ? new CreateJobImageJobMarshaller(createJobImageJob) : null);
                }
            };
        }

        public final boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CreateJobImageData)) {
                return false;
            }
            // Only job decides equality: two instances are equal when both jobs are null or the
            // jobs are equal.
            CreateJobImageJob createJobImageJob = this.job;
            CreateJobImageJob createJobImageJob2 = ((CreateJobImageData) obj).job;
            if (createJobImageJob == null) {
                if (createJobImageJob2 != null) {
                    z = false;
                }
            } else {
                z = createJobImageJob.equals(createJobImageJob2);
            }
            return z;
        }

        public final int hashCode() {
            if (!this.hashCodeComputed) {
                CreateJobImageJob createJobImageJob = this.job;
                // A null job counts as 0, so the hash is then 0 ^ 1000003 = 1000003.
                this.cachedHashCode = (createJobImageJob == null ? 0 : createJobImageJob.hashCode()) ^ 1000003;
                // The flag is set only after cachedHashCode is stored, so a thread that sees true
                // reads the finished value; keep this order. If two threads race, both compute the
                // same value, because job is final.
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public final String toString() {
            // Built on the first call and reused after that. If two threads race, they build the
            // same string twice.
            if (this.cachedToString == null) {
                StringBuilder m = new StringBuilder("Data{createJobImage=");
                m.append(this.job);
                m.append("}");
                this.cachedToString = m.toString();
            }
            return this.cachedToString;
        }
    }

    /**
     * One returned job: its __typename and the JobResult fragment read from the same response
     * object. The constructor makes sure both are non-null.
     */
    public static final class CreateJobImageJob {
        public static final ResponseField[] FIELDS;
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;
        /**
         * Never null; the constructor rejects a null value.
         */
        public final CreateJobImageFragments fragments;
        public final String typename;

        public static final class CreateJobImageFragments {
            public final JobResult jobResult;
            public volatile String cachedToString;
            public volatile int cachedHashCode;
            public volatile boolean hashCodeComputed;

            public static final class CreateJobImageFragmentsFactory {
                /**
                 * The mapper for the JobResult fields, reached from the job mapper through this
                 * factory.
                 */
                public final JobResult.JobResultMapper jobResultCreator = new JobResult.JobResultMapper();
            }

            /**
             * jobResult is stored without a null check; equals and hashCode below call it
             * directly.
             */
            public CreateJobImageFragments(JobResult jobResult2) {
                this.jobResult = jobResult2;
            }

            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                // Only jobResult takes part; the cache fields are ignored.
                if (obj instanceof CreateJobImageFragments) {
                    return this.jobResult.equals(((CreateJobImageFragments) obj).jobResult);
                }
                return false;
            }

            public final int hashCode() {
                if (!this.hashCodeComputed) {
                    // For a jobResult hash h, the cached value is h ^ 1000003. It is stored before
                    // the flag is set, as in CreateJobImageData.
                    this.cachedHashCode = this.jobResult.hashCode() ^ 1000003;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            public final String toString() {
                if (this.cachedToString == null) {
                    // Built once and reused; the text comes from jobResult's own toString().
                    StringBuilder m = new StringBuilder("Fragments{jobResult=");
                    m.append(this.jobResult);
                    m.append("}");
                    this.cachedToString = m.toString();
                }
                return this.cachedToString;
            }
        }

        public static final class CreateJobImageJobMapper implements ResponseFieldMapper<CreateJobImageJob> {
            /**
             * Created with the job mapper and passed, through the fragment reader, to the
             * JobResult read.
             */
            public final CreateJobImageFragments.CreateJobImageFragmentsFactory fragmentsFactory = new CreateJobImageFragments.CreateJobImageFragmentsFactory();

            @Override
            public final CreateJobImageJob map(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = CreateJobImageJob.FIELDS;
                // __typename is read first. readConditional then hands the type name to a
                // JobResultFragmentReader built on this mapper, which returns the fragments.
                return new CreateJobImageJob(responseReader.readString(responseFieldArr[0]), (CreateJobImageFragments) responseReader.readConditional(responseFieldArr[1], new JobResultFragmentReader(this)));
            }
        }

        // The __typename field, then the JobResult fragment that applies to the "Job" type
        static {
            // false marks __typename as required, which matches the null check in the constructor.
            // Both entries use the __typename key, so the fragment's type condition is tested
            // against that value.
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"Job"}))};
        }

        public CreateJobImageJob(String str, CreateJobImageFragments createJobImageFragments) {
            // __typename is checked before fragments, so when both are null the error names
            // __typename.
            if (str == null) {
                throw new NullPointerException("__typename == null");
            } else if (createJobImageFragments != null) {
                this.typename = str;
                this.fragments = createJobImageFragments;
            } else {
                throw new NullPointerException("fragments == null");
            }
        }

        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CreateJobImageJob)) {
                return false;
            }
            CreateJobImageJob createJobImageJob = (CreateJobImageJob) obj;
            // typename is compared first, and && skips the fragment comparison once the type names
            // differ.
            return this.typename.equals(createJobImageJob.typename) && this.fragments.equals(createJobImageJob.fragments);
        }

        public final int hashCode() {
            if (!this.hashCodeComputed) {
                // Mixes both parts as ((typename hash ^ 1000003) * 1000003) ^ fragments hash. The
                // int multiplication wraps on overflow, so the result is still the same on each
                // call.
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public final String toString() {
            if (this.cachedToString == null) {
                // Built once from typename and fragments. Since both are final, the cached string
                // cannot go stale.
                StringBuilder m = new StringBuilder("CreateJobImage{__typename=");
                m.append(this.typename);
                m.append(", fragments=");
                m.append(this.fragments);
                m.append("}");
                this.cachedToString = m.toString();
            }
            return this.cachedToString;
        }
    }
}
