/*
 * Apollo operation that sends one TaskUpdateInput as $input to updateDriverJob and reads back the
 * changed job. The constructor wraps the input in Variables, whose marshaller writes it through
 * TaskUpdateMarshaller when the request is built. On the reply, UpdateDriverJobDataMapper reads
 * the nullable updateDriverJob object with UpdateDriverJobJobMapper, which reads __typename and
 * then, for a Job, the JobResult fragment through CreateJobImageFieldMapper. The static field
 * tables use the response names in the query text, and the reader finds each value by them.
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

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import api.input.TaskUpdateInput;
import api.input.TaskUpdateMarshaller;
import app.attachment.JobResult;

/**
 * The UpdateDriverJob mutation: the same change as UpdateVehicleJob for a job that has no vehicle,
 * so only the input is sent. Its job is written by CreateJobImageDataMarshaller and its fragments
 * read by CreateJobImageFieldMapper.
 */
public final class UpdateDriverJobMutation implements Mutation<UpdateDriverJobMutation.UpdateDriverJobData, UpdateDriverJobMutation.UpdateDriverJobData, UpdateDriverJobMutation.Variables> {
    /**
     * One instance shared by every mutation object; name() returns it, and its name is the same
     * string as operationId().
     */
    public static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "UpdateDriverJob";
        }
    };
    public final Variables variables;

    public UpdateDriverJobMutation(TaskUpdateInput input) {
        // A null input fails here, before any request can be built.
        if (input == null) {
            throw new NullPointerException("input == null");
        }
        this.variables = new Variables(input);
    }

    @Override
    public String operationId() {
        // The operation id is the plain operation name, not a value derived from the query text.
        return "UpdateDriverJob";
    }

    @Override
    public Variables variables() {
        return this.variables;
    }

    @Override
    public String queryDocument() {
        // Declares $input as a non-null UpdateDriverJobInput and selects updateDriverJob with the
        // JobResult fragment. Every fragment that JobResult reaches, directly or through other
        // fragments, is appended, and each selection asks for __typename.
        return "mutation UpdateDriverJob($input: UpdateDriverJobInput!) {\n  updateDriverJob(input: $input) {\n    __typename\n    ...JobResult\n  }\n}\nfragment JobResult on Job {\n  __typename\n  address\n  connectCustomerId\n  id\n  groupId\n  groupName\n  title\n  customerName\n  jobNumber\n  assignee {\n    __typename\n    ...AssignedEntityResult\n  }\n  personId\n  assetId\n  previousPersonId\n  scheduledStart\n  earliestStartDateTime\n  latestStartDateTime\n  eta\n  jobDuration\n  location {\n    __typename\n    ...LocationResult\n  }\n  status\n  statusHistory {\n    __typename\n    ...JobStatusHistoryResult\n  }\n  actualStart\n  actualEnd\n  info {\n    __typename\n    ...JobInfoResult\n  }\n  attachments {\n    __typename\n    ...JobAttachmentsResult\n  }\n}\nfragment AssignedEntityResult on AssignedEntity {\n  __typename\n  assetId\n  assetName\n  personId\n  personName\n}\nfragment LocationResult on Coordinates {\n  __typename\n  lat\n  lng\n}\nfragment JobStatusHistoryResult on JobStatusChange {\n  __typename\n  status\n  date\n  personId\n}\nfragment JobInfoResult on JobInfo {\n  __typename\n  accountNumber\n  contactName\n  contactEmail\n  contactPhone\n  notes\n  orderNumbers\n  driverNotes\n}\nfragment SignatureResult on Signature {\n  __typename\n  signerName\n  uploadDateTime\n  source {\n    __typename\n    ...S3ObjectResult\n  }\n}\nfragment AttachmentResult on Attachment {\n  __typename\n  source {\n    __typename\n    ...S3ObjectResult\n  }\n  thumbnailSource {\n    __typename\n    ...S3ObjectResult\n  }\n  uploadDateTime\n}\nfragment S3ObjectResult on S3Object {\n  __typename\n  key\n  bucket\n  region\n  url\n}\nfragment JobAttachmentsResult on JobAttachments {\n  __typename\n  signature {\n    __typename\n    ...SignatureResult\n  }\n  images {\n    __typename\n    ...AttachmentResult\n  }\n}";
    }

    @Override
    public OperationName name() {
        return operationName;
    }

    @Override
    public ResponseFieldMapper<UpdateDriverJobData> responseFieldMapper() {
        // A new mapper on each call; it turns the response's data object into UpdateDriverJobData.
        return new UpdateDriverJobData.UpdateDriverJobDataMapper();
    }

    @Override
    public UpdateDriverJobData wrapData(UpdateDriverJobData data) {
        // The response data type and the wrapped type are the same, so the data is returned
        // unchanged.
        return (UpdateDriverJobData) data;
    }

    /**
     * The single operation variable. The marshaller is used when the request body is written and
     * valueMap when a plain map is needed; both use the key input, matching $input in the query.
     */
    public static final class Variables extends Operation.Variables {
        public final TaskUpdateInput input;

        public Variables(TaskUpdateInput input) {
            this.input = input;
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writing the input object's own fields is left to TaskUpdateMarshaller.
                    writer.writeObject("input", new TaskUpdateMarshaller(Variables.this.input));
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            return Collections.<String, Object>singletonMap("input", input);
        }
    }

    /** The response: the updated job, or null. */
    public static final class UpdateDriverJobData implements Operation.Data {
        public static final ResponseField[] fields;
        public final UpdateDriverJobJob updateDriverJob;

        static {
            // Apollo's form for an argument taken from an operation variable, so the field's input
            // argument resolves to the value of $input.
            Map<String, Object> inputVariable = new HashMap<>(2);
            inputVariable.put("kind", "Variable");
            inputVariable.put("variableName", "input");
            Map<String, Object> arguments = Collections.<String, Object>singletonMap("input", Collections.unmodifiableMap(inputVariable));
            // The one response field is an object under updateDriverJob. The true flag marks it
            // optional, so a null value is accepted, and it has no conditions.
            fields = new ResponseField[]{ResponseField.forObject("updateDriverJob", "updateDriverJob", arguments, true, Collections.<ResponseField.Condition>emptyList())};
        }

        public UpdateDriverJobData(UpdateDriverJobJob updateDriverJob) {
            this.updateDriverJob = updateDriverJob;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            // A null job is written as null; otherwise CreateJobImageDataMarshaller writes the
            // job's fields.
            return writer -> writer.writeObject(fields[0], updateDriverJob != null ? new CreateJobImageDataMarshaller(updateDriverJob) : null);
        }

        public static final class UpdateDriverJobDataMapper implements ResponseFieldMapper<UpdateDriverJobData> {
            /**
             * Created once per data mapper and reused for every read that mapper makes.
             */
            public final UpdateDriverJobJob.UpdateDriverJobJobMapper jobMapper = new UpdateDriverJobJob.UpdateDriverJobJobMapper();

            @Override
            public UpdateDriverJobData map(ResponseReader reader) {
                // Reads the object at fields[0] and passes its nested reader to jobMapper; a null
                // field gives data whose updateDriverJob is null.
                return new UpdateDriverJobData(reader.readObject(fields[0], jobMapper::map));
            }
        }
    }

    /** The job the mutation returns: its __typename and the JobResult fragment. */
    public static final class UpdateDriverJobJob {
        /**
         * FIELDS[0] is the required __typename string. FIELDS[1] is a fragment entry read only
         * when __typename is Job.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList("Job"))};
        public final String typename;
        public final UpdateDriverJobFragments fragments;

        public UpdateDriverJobJob(String typename, UpdateDriverJobFragments fragments) {
            // A reply without __typename or fragments fails here with a NullPointerException.
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            if (fragments == null) {
                throw new NullPointerException("fragments == null");
            }
            this.typename = typename;
            this.fragments = fragments;
        }

        /**
         * Holds the JobResult fragment read from the same job object; the constructor accepts a
         * null value.
         */
        public static final class UpdateDriverJobFragments {
            public final JobResult jobResult;

            public UpdateDriverJobFragments(JobResult jobResult) {
                this.jobResult = jobResult;
            }

            public static final class FragmentsFactory {
                public final JobResult.JobResultMapper jobResultMapper = new JobResult.JobResultMapper();
            }
        }

        public static final class UpdateDriverJobJobMapper implements ResponseFieldMapper<UpdateDriverJobJob> {
            /**
             * Created once per job mapper; CreateJobImageFieldMapper receives this mapper and can
             * reach it.
             */
            public final UpdateDriverJobFragments.FragmentsFactory fragmentsFactory = new UpdateDriverJobFragments.FragmentsFactory();

            @Override
            public UpdateDriverJobJob map(ResponseReader reader) {
                // __typename is read first, then the conditional fragment field. For example, a
                // reply object of type Job yields UpdateDriverJobJob with typename "Job" and the
                // fragments built by CreateJobImageFieldMapper.
                return new UpdateDriverJobJob(reader.readString(FIELDS[0]), reader.readConditional(FIELDS[1], new CreateJobImageFieldMapper(this)));
            }
        }
    }
}
