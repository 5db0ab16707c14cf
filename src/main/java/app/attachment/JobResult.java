/*
 * Turns one "Job" object from a GraphQL response into an immutable value, and back again through
 * marshaller. JobResultMapper reads the 25 entries of FIELDS in array order. For the assignee,
 * location, status history, info and attachments fields it hands off to a nested mapper. Each
 * nested mapper reads a __typename and then a conditional fragment, through a reader object that
 * is given the mapper itself. Constructors reject null for required values. equals compares field
 * by field, while hashCode and toString compute once on first call and cache the result in
 * volatile fields.
 */
package app.attachment;

import com.apollographql.apollo.api.ResponseReader;

import api.input.CustomType;
import api.input.TaskStatus;
import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Only typename, connectCustomerId and id are guaranteed non-null after construction; every other
 * field may be null and is handled as such by equals, hashCode and toString. Instances come from
 * JobResultMapper.map or from a direct constructor call.
 */
public final class JobResult implements GraphqlFragment {
    public final Assignee assignee;
    public final Attachments attachments;
    /**
     * Derived from the response's status string with TaskStatus.valueOf in the mapper; null when
     * the response had no status.
     */
    public final TaskStatus status;
    /**
     * actualEnd, actualStart, earliestStartDateTime, eta, latestStartDateTime and scheduledStart
     * are AWSDATETIME custom-type values, kept as the String the reader produced rather than
     * parsed into a date type.
     */
    public final String actualEnd;
    public final String actualStart;
    public final String address;
    public final String assetId;
    public final String connectCustomerId;
    public final String customerName;
    public final String earliestStartDateTime;
    public final String eta;
    public final String groupId;
    public final String groupName;
    public final String id;
    public final String jobDuration;
    public final String jobNumber;
    public final String latestStartDateTime;
    public final String personId;
    public final String previousPersonId;
    public final String scheduledStart;
    public final String title;
    /**
     * Filled on the first toString call and returned unchanged afterwards; all fields it prints
     * are final references, so rebuilding would give the same text as long as nested objects print
     * the same.
     */
    public volatile String toStringCache;
    /**
     * Written before hashCodeMemoized in hashCode. Because both fields are volatile, a thread that
     * sees the flag as true also sees this value. Two threads racing on the first call both
     * compute the same number, so the duplicate write is harmless.
     */
    public volatile int hashCodeValue;
    public volatile boolean hashCodeMemoized;
    public final Info info;
    public final Location2 location;
    /**
     * Holds whatever List readList returned, in response order; null when the response had no
     * statusHistory.
     */
    public final List<StatusHistory> statusHistory;
    public final String typename;

    /**
     * The single GraphQL type name this fragment applies to.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[]{"Job"}));

    /**
     * Positions in this array are the read order used by JobResultMapper.map, which indexes
     * entries 0 to 24 directly. Inserting or moving an entry means renumbering every later index
     * there. The fourth argument is the optional flag: it is false only for __typename,
     * connectCustomerId and id, the same three values the constructor null-checks. The id and
     * date-time entries use forCustomType, so the reader converts them through a custom type
     * adapter rather than reading a plain string.
     */
    public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("address", "address", null, true, Collections.emptyList()), ResponseField.forString("connectCustomerId", "connectCustomerId", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("groupId", "groupId", null, true, Collections.emptyList()), ResponseField.forString("groupName", "groupName", null, true, Collections.emptyList()), ResponseField.forString("title", "title", null, true, Collections.emptyList()), ResponseField.forString("customerName", "customerName", null, true, Collections.emptyList()), ResponseField.forString("jobNumber", "jobNumber", null, true, Collections.emptyList()), ResponseField.forObject("assignee", "assignee", null, true, Collections.emptyList()), ResponseField.forString("personId", "personId", null, true, Collections.emptyList()), ResponseField.forString("assetId", "assetId", null, true, Collections.emptyList()), ResponseField.forString("previousPersonId", "previousPersonId", null, true, Collections.emptyList()), ResponseField.forCustomType("scheduledStart", "scheduledStart", null, true, CustomType.AWSDATETIME, Collections.emptyList()), ResponseField.forCustomType("earliestStartDateTime", "earliestStartDateTime", null, true, CustomType.AWSDATETIME, Collections.emptyList()), ResponseField.forCustomType("latestStartDateTime", "latestStartDateTime", null, true, CustomType.AWSDATETIME, Collections.emptyList()), ResponseField.forCustomType("eta", "eta", null, true, CustomType.AWSDATETIME, Collections.emptyList()), ResponseField.forString("jobDuration", "jobDuration", null, true, Collections.emptyList()), ResponseField.forObject("location", "location", null, true, Collections.emptyList()), ResponseField.forString("status", "status", null, true, Collections.emptyList()), ResponseField.forList("statusHistory", "statusHistory", null, true, Collections.emptyList()), ResponseField.forCustomType("actualStart", "actualStart", null, true, CustomType.AWSDATETIME, Collections.emptyList()), ResponseField.forCustomType("actualEnd", "actualEnd", null, true, CustomType.AWSDATETIME, Collections.emptyList()), ResponseField.forObject("info", "info", null, true, Collections.emptyList()), ResponseField.forObject("attachments", "attachments", null, true, Collections.emptyList())};

    /**
     * Wrapper for the nested assignee object: its own __typename plus a holder for the
     * AssignedEntity fragment. The same shape repeats below for location, status history, info and
     * attachments.
     */
    public static final class Assignee {
        public final AssigneeFragments fragments;
        public volatile String toStringCache;
        public volatile int hashCodeValue;
        public volatile boolean hashCodeMemoized;

        /**
         * Entry 0 reads this object's __typename; entry 1 is a fragment field that applies only
         * when the type is AssignedEntity. Both carry the name "__typename".
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"AssignedEntity"}))};
        /**
         * Never null once constructed; the constructor throws before assigning otherwise.
         */
        public final String typename;

        /**
         * This builds an Assignee from a nested reader. It expects a ResponseReader; any other
         * ResponseReader implementation fails the cast with ClassCastException.
         */
        public static final class AssigneeMapper implements ResponseFieldMapper<Assignee> {
            /**
             * Chain of holders ending in an AssignedEntityResultMapper. It is created once per
             * AssigneeMapper, and map passes this mapper to JobResultFieldReader, so that reader
             * can reach the chain through this public field.
             */
            public final AssigneeFragments.AssigneeFragmentsCreator creator = new AssigneeFragments.AssigneeFragmentsCreator();

            @Override
            public final Assignee map(ResponseReader responseReader) {
                ResponseReader realResponseReader = (ResponseReader) responseReader;
                // Inside this nested class, FIELDS resolves to Assignee.FIELDS, not the outer
                // JobResult.FIELDS, because the nested static field hides the outer one. Indices 0
                // and 1 therefore mean the two entries declared just above.
                ResponseField[] responseFieldArr = FIELDS;
                // The __typename is read before the fragment, matching the order of FIELDS. The
                // reader passed for the fragment wraps this mapper.
                return new Assignee(realResponseReader.readString(responseFieldArr[0]), (AssigneeFragments) realResponseReader.readConditional(responseFieldArr[1], new JobResultFieldReader(this)));
            }
        }

        /**
         * Checks typename before fragments, so when both are null the message reports "__typename
         * == null". A fragments holder whose inner result is null is still accepted here.
         */
        public Assignee(String typename, AssigneeFragments assigneeFragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            } else if (assigneeFragments != null) {
                this.typename = typename;
                this.fragments = assigneeFragments;
            } else {
                throw new NullPointerException("fragments == null");
            }
        }

        /**
         * Compares typename and fragments without null checks, which relies on the constructor
         * having rejected null for both. Any non-Assignee argument, including null, gives false.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Assignee)) {
                return false;
            }
            Assignee assignee = (Assignee) obj;
            return this.typename.equals(assignee.typename) && this.fragments.equals(assignee.fragments);
        }

        /**
         * Mixes the two parts as ((h(typename) ^ 1000003) * 1000003) ^ h(fragments), with the
         * multiplication wrapping on int overflow. The flag is set after the value, so a reader
         * that sees the flag also sees the finished value.
         */
        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                this.hashCodeValue = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCodeValue;
        }

        /**
         * Builds "Assignee{__typename=..., fragments=...}" once, embedding the fragments holder's
         * own cached text, and returns the same String on later calls.
         */
        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                StringBuilder b = new StringBuilder("Assignee{__typename=");
                b.append(this.typename);
                b.append(", fragments=");
                b.append(this.fragments);
                b.append("}");
                this.toStringCache = b.toString();
            }
            return this.toStringCache;
        }

        /**
         * Holds the one fragment result read for the assignee; the constructor stores it as given
         * without a null check.
         */
        public static final class AssigneeFragments {
            public final AssignedEntityResult assignedEntityResult;
            public volatile String toStringCache;
            public volatile int hashCodeValue;
            public volatile boolean hashCodeMemoized;

            public AssigneeFragments(AssignedEntityResult assignedEntityResult) {
                this.assignedEntityResult = assignedEntityResult;
            }

            /**
             * Equality depends only on the wrapped AssignedEntityResult and delegates to its
             * equals.
             */
            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof AssigneeFragments) {
                    return this.assignedEntityResult.equals(((AssigneeFragments) obj).assignedEntityResult);
                }
                return false;
            }

            /**
             * Computes 1000003 ^ h(assignedEntityResult); for an inner hash of 3 that is 1000003 ^
             * 3 = 1000000, since 1000003 ends in binary 11.
             */
            @Override
            public final int hashCode() {
                if (!this.hashCodeMemoized) {
                    this.hashCodeValue = 1000003 ^ this.assignedEntityResult.hashCode();
                    this.hashCodeMemoized = true;
                }
                return this.hashCodeValue;
            }

            /**
             * Output has the form "Fragments{assignedEntityResult=...}", with the inner value
             * printed by its own toString.
             */
            @Override
            public final String toString() {
                if (this.toStringCache == null) {
                    StringBuilder b = new StringBuilder("Fragments{assignedEntityResult=");
                    b.append(this.assignedEntityResult);
                    b.append("}");
                    this.toStringCache = b.toString();
                }
                return this.toStringCache;
            }

            /**
             * Has no methods; it only carries the AssignedEntityResultMapper that builds the
             * fragment result.
             */
            public static final class AssigneeFragmentsCreator {
                public final AssignedEntityResult.AssignedEntityResultMapper creator = new AssignedEntityResult.AssignedEntityResultMapper();
            }
        }
    }

    /**
     * Wrapper for the nested location object, pairing its __typename with a holder for the
     * Coordinates fragment.
     */
    public static final class Location2 {
        public final LocationFragments fragments;
        public volatile String toStringCache;
        public volatile int hashCodeValue;
        public volatile boolean hashCodeMemoized;

        /**
         * Entry 1 applies the fragment only when the object's type is Coordinates; map reads entry
         * 0 first, then entry 1.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"Coordinates"}))};
        public final String typename;

        public static final class LocationMapper implements ResponseFieldMapper<Location2> {
            /**
             * The end of this chain is a LocationResultMapper. map gives this mapper to
             * LocationResultFieldMapper, which can reach the chain through this public field.
             */
            public final LocationFragments.LocationFragmentsCreator creator = new LocationFragments.LocationFragmentsCreator();

            @Override
            public final Location2 map(ResponseReader responseReader) {
                ResponseReader realResponseReader = (ResponseReader) responseReader;
                ResponseField[] responseFieldArr = FIELDS;
                // The read order matches FIELDS; a non-ResponseReader fails the cast.
                return new Location2(realResponseReader.readString(responseFieldArr[0]), (LocationFragments) realResponseReader.readConditional(responseFieldArr[1], new LocationResultFieldMapper(this)));
            }
        }

        /**
         * Same order of checks as the other wrappers: a null typename is reported first, then a
         * null fragments holder.
         */
        public Location2(String typename, LocationFragments locationFragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            } else if (locationFragments != null) {
                this.typename = typename;
                this.fragments = locationFragments;
            } else {
                throw new NullPointerException("fragments == null");
            }
        }

        /**
         * Equal only to another Location2 with equal typename and equal fragments holder; the
         * constructor guarantees neither side is null.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Location2)) {
                return false;
            }
            Location2 location = (Location2) obj;
            return this.typename.equals(location.typename) && this.fragments.equals(location.fragments);
        }

        /**
         * Uses the same multiply-and-XOR mixing as Assignee, over typename and fragments in that
         * order; swapping the order would change every stored hash value.
         */
        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                this.hashCodeValue = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCodeValue;
        }

        /**
         * The printed prefix is "Location{" even though the class is Location2, so logs show that
         * word.
         */
        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                StringBuilder b = new StringBuilder("Location{__typename=");
                b.append(this.typename);
                b.append(", fragments=");
                b.append(this.fragments);
                b.append("}");
                this.toStringCache = b.toString();
            }
            return this.toStringCache;
        }

        /**
         * Holder for the single LocationResult2 read through the Coordinates fragment; stored as
         * given.
         */
        public static final class LocationFragments {
            public final LocationResult2 locationResult;
            public volatile String toStringCache;
            public volatile int hashCodeValue;
            public volatile boolean hashCodeMemoized;

            public LocationFragments(LocationResult2 locationResult) {
                this.locationResult = locationResult;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof LocationFragments) {
                    return this.locationResult.equals(((LocationFragments) obj).locationResult);
                }
                return false;
            }

            /**
             * Yields 1000003 ^ h(locationResult); an inner hash of 0 gives exactly 1000003.
             */
            @Override
            public final int hashCode() {
                if (!this.hashCodeMemoized) {
                    this.hashCodeValue = 1000003 ^ this.locationResult.hashCode();
                    this.hashCodeMemoized = true;
                }
                return this.hashCodeValue;
            }

            /**
             * Cached after the first call; prints "Fragments{locationResult=...}".
             */
            @Override
            public final String toString() {
                if (this.toStringCache == null) {
                    StringBuilder b = new StringBuilder("Fragments{locationResult=");
                    b.append(this.locationResult);
                    b.append("}");
                    this.toStringCache = b.toString();
                }
                return this.toStringCache;
            }

            /**
             * Exists only to carry the LocationResultMapper for the fragment result.
             */
            public static final class LocationFragmentsCreator {
                public final LocationResult2.LocationResultMapper creator = new LocationResult2.LocationResultMapper();
            }
        }
    }

    /**
     * One entry of the job's status history list. Each list item is mapped separately into its own
     * StatusHistory, which holds that item's __typename and its JobStatusChange fragment.
     */
    public static final class StatusHistory {
        public final StatusHistoryFragments fragments;
        public volatile String toStringCache;
        public volatile int hashCodeValue;
        public volatile boolean hashCodeMemoized;

        /**
         * The fragment in entry 1 applies only to items whose type is JobStatusChange.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"JobStatusChange"}))};
        public final String typename;

        public static final class StatusHistoryMapper implements ResponseFieldMapper<StatusHistory> {
            /**
             * Ends in a JobStatusHistoryResultMapper. One StatusHistoryMapper serves every list
             * item, because JobResultMapper keeps a single instance and calls map once per item.
             */
            public final StatusHistoryFragments.StatusHistoryFragmentsCreator creator = new StatusHistoryFragments.StatusHistoryFragmentsCreator();

            @Override
            public final StatusHistory map(ResponseReader responseReader) {
                ResponseReader realResponseReader = (ResponseReader) responseReader;
                ResponseField[] responseFieldArr = FIELDS;
                // The reader receiving this mapper produces the fragments holder. If
                // readConditional yields null, the constructor throws, so one such item fails the
                // whole JobResult mapping.
                return new StatusHistory(realResponseReader.readString(responseFieldArr[0]), (StatusHistoryFragments) realResponseReader.readConditional(responseFieldArr[1], new JobStatusHistoryResultReader(this)));
            }
        }

        /**
         * Rejects null typename first, then a null fragments holder, each with its own message.
         */
        public StatusHistory(String typename, StatusHistoryFragments statusHistoryFragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            } else if (statusHistoryFragments != null) {
                this.typename = typename;
                this.fragments = statusHistoryFragments;
            } else {
                throw new NullPointerException("fragments == null");
            }
        }

        /**
         * List.equals on statusHistory calls this for each pair of items in order, so two
         * histories are equal only when every item matches by typename and fragment.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StatusHistory)) {
                return false;
            }
            StatusHistory statusHistory = (StatusHistory) obj;
            return this.typename.equals(statusHistory.typename) && this.fragments.equals(statusHistory.fragments);
        }

        /**
         * The per-item hash feeds List.hashCode in JobResult.hashCode, so it is computed and
         * cached per item on first use.
         */
        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                this.hashCodeValue = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCodeValue;
        }

        /**
         * The JobResult string embeds one of these per list item, each printed as
         * "StatusHistory{__typename=..., fragments=...}".
         */
        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                StringBuilder b = new StringBuilder("StatusHistory{__typename=");
                b.append(this.typename);
                b.append(", fragments=");
                b.append(this.fragments);
                b.append("}");
                this.toStringCache = b.toString();
            }
            return this.toStringCache;
        }

        /**
         * Holds one JobStatusHistoryResult, stored without a null check.
         */
        public static final class StatusHistoryFragments {
            public final JobStatusHistoryResult jobStatusHistoryResult;
            public volatile String toStringCache;
            public volatile int hashCodeValue;
            public volatile boolean hashCodeMemoized;

            public StatusHistoryFragments(JobStatusHistoryResult jobStatusHistoryResult) {
                this.jobStatusHistoryResult = jobStatusHistoryResult;
            }

            /**
             * Delegates to the inner JobStatusHistoryResult's equals; a different holder type
             * gives false.
             */
            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof StatusHistoryFragments) {
                    return this.jobStatusHistoryResult.equals(((StatusHistoryFragments) obj).jobStatusHistoryResult);
                }
                return false;
            }

            /**
             * For an inner hash of 1 the result is 1000003 ^ 1 = 1000002.
             */
            @Override
            public final int hashCode() {
                if (!this.hashCodeMemoized) {
                    this.hashCodeValue = 1000003 ^ this.jobStatusHistoryResult.hashCode();
                    this.hashCodeMemoized = true;
                }
                return this.hashCodeValue;
            }

            /**
             * Built once, as "Fragments{jobStatusHistoryResult=...}".
             */
            @Override
            public final String toString() {
                if (this.toStringCache == null) {
                    StringBuilder b = new StringBuilder("Fragments{jobStatusHistoryResult=");
                    b.append(this.jobStatusHistoryResult);
                    b.append("}");
                    this.toStringCache = b.toString();
                }
                return this.toStringCache;
            }

            /**
             * Carries only the JobStatusHistoryResultMapper.
             */
            public static final class StatusHistoryFragmentsCreator {
                public final JobStatusHistoryResult.JobStatusHistoryResultMapper creator = new JobStatusHistoryResult.JobStatusHistoryResultMapper();
            }
        }
    }

    /**
     * Wrapper for the job's info object, holding its __typename and the JobInfo fragment.
     */
    public static final class Info {
        public final InfoFragments fragments;
        public volatile String toStringCache;
        public volatile int hashCodeValue;
        public volatile boolean hashCodeMemoized;

        /**
         * Entry 1 matches only the JobInfo type; map reads both entries in array order.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"JobInfo"}))};
        public final String typename;

        public static final class InfoMapper implements ResponseFieldMapper<Info> {
            /**
             * Chain ending in a JobInfoResultMapper, reachable by JobInfoReader through the mapper
             * passed to it.
             */
            public final InfoFragments.InfoFragmentsCreator creator = new InfoFragments.InfoFragmentsCreator();

            @Override
            public final Info map(ResponseReader responseReader) {
                ResponseReader realResponseReader = (ResponseReader) responseReader;
                ResponseField[] responseFieldArr = FIELDS;
                // The conditional read is handed a JobInfoReader built around this mapper. A null
                // result from it makes the Info constructor throw.
                return new Info(realResponseReader.readString(responseFieldArr[0]), (InfoFragments) realResponseReader.readConditional(responseFieldArr[1], new JobInfoReader(this)));
            }
        }

        /**
         * Throws NullPointerException reporting "__typename == null" or "fragments == null",
         * checked in that order.
         */
        public Info(String typename, InfoFragments infoFragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            } else if (infoFragments != null) {
                this.typename = typename;
                this.fragments = infoFragments;
            } else {
                throw new NullPointerException("fragments == null");
            }
        }

        /**
         * Compares typename and then fragments; the && stops at the first mismatch, so fragments
         * are not compared when the typenames differ.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Info)) {
                return false;
            }
            Info info = (Info) obj;
            return this.typename.equals(info.typename) && this.fragments.equals(info.fragments);
        }

        /**
         * Same mixing formula as the other wrappers, cached after the first computation.
         */
        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                this.hashCodeValue = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCodeValue;
        }

        /**
         * Produces "Info{__typename=..., fragments=...}" once and reuses it.
         */
        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                StringBuilder b = new StringBuilder("Info{__typename=");
                b.append(this.typename);
                b.append(", fragments=");
                b.append(this.fragments);
                b.append("}");
                this.toStringCache = b.toString();
            }
            return this.toStringCache;
        }

        /**
         * Holds the JobInfoResult read through the JobInfo fragment.
         */
        public static final class InfoFragments {
            public final JobInfoResult jobInfoResult;
            public volatile String toStringCache;
            public volatile int hashCodeValue;
            public volatile boolean hashCodeMemoized;

            public InfoFragments(JobInfoResult jobInfoResult) {
                this.jobInfoResult = jobInfoResult;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof InfoFragments) {
                    return this.jobInfoResult.equals(((InfoFragments) obj).jobInfoResult);
                }
                return false;
            }

            /**
             * Yields 1000003 ^ h(jobInfoResult), memoized like the outer wrappers.
             */
            @Override
            public final int hashCode() {
                if (!this.hashCodeMemoized) {
                    this.hashCodeValue = 1000003 ^ this.jobInfoResult.hashCode();
                    this.hashCodeMemoized = true;
                }
                return this.hashCodeValue;
            }

            /**
             * The cached text has the form "Fragments{jobInfoResult=...}".
             */
            @Override
            public final String toString() {
                if (this.toStringCache == null) {
                    StringBuilder b = new StringBuilder("Fragments{jobInfoResult=");
                    b.append(this.jobInfoResult);
                    b.append("}");
                    this.toStringCache = b.toString();
                }
                return this.toStringCache;
            }

            /**
             * Carries only the JobInfoResultMapper.
             */
            public static final class InfoFragmentsCreator {
                public final JobInfoResult.JobInfoResultMapper creator = new JobInfoResult.JobInfoResultMapper();
            }
        }
    }

    /**
     * Wrapper for the job's attachments object: its __typename and the JobAttachments fragment.
     */
    public static final class Attachments {
        public final AttachmentsFragments fragments;
        public volatile String toStringCache;
        public volatile int hashCodeValue;
        public volatile boolean hashCodeMemoized;

        /**
         * The fragment entry applies only when the object's type is JobAttachments.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"JobAttachments"}))};
        public final String typename;

        public static final class AttachmentsMapper implements ResponseFieldMapper<Attachments> {
            /**
             * Chain ending in a JobAttachmentsResultMapper, made available to JobAttachmentsReader
             * through the mapper instance passed in map.
             */
            public final AttachmentsFragments.AttachmentsFragmentsCreator creator = new AttachmentsFragments.AttachmentsFragmentsCreator();

            @Override
            public final Attachments map(ResponseReader responseReader) {
                ResponseReader realResponseReader = (ResponseReader) responseReader;
                ResponseField[] responseFieldArr = FIELDS;
                // Reads the typename and then the JobAttachments fragment through a
                // JobAttachmentsReader; the resulting holder must be non-null or construction
                // throws.
                return new Attachments(realResponseReader.readString(responseFieldArr[0]), (AttachmentsFragments) realResponseReader.readConditional(responseFieldArr[1], new JobAttachmentsReader(this)));
            }
        }

        /**
         * Both arguments are required; typename is checked first.
         */
        public Attachments(String typename, AttachmentsFragments attachmentsFragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            } else if (attachmentsFragments != null) {
                this.typename = typename;
                this.fragments = attachmentsFragments;
            } else {
                throw new NullPointerException("fragments == null");
            }
        }

        /**
         * Two Attachments are equal when typename and the fragments holder both match, which in
         * turn means the inner JobAttachmentsResult values are equal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Attachments)) {
                return false;
            }
            Attachments attachments = (Attachments) obj;
            return this.typename.equals(attachments.typename) && this.fragments.equals(attachments.fragments);
        }

        /**
         * Contributes to JobResult's hash as the last term, so it is computed, and cached here,
         * whenever a JobResult with attachments is hashed.
         */
        @Override
        public final int hashCode() {
            if (!this.hashCodeMemoized) {
                this.hashCodeValue = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCodeValue;
        }

        /**
         * Printed as the final "attachments=" part of JobResult's string.
         */
        @Override
        public final String toString() {
            if (this.toStringCache == null) {
                StringBuilder b = new StringBuilder("Attachments{__typename=");
                b.append(this.typename);
                b.append(", fragments=");
                b.append(this.fragments);
                b.append("}");
                this.toStringCache = b.toString();
            }
            return this.toStringCache;
        }

        /**
         * Holds the JobAttachmentsResult read through the fragment.
         */
        public static final class AttachmentsFragments {
            public final JobAttachmentsResult jobAttachmentsResult;
            public volatile String toStringCache;
            public volatile int hashCodeValue;
            public volatile boolean hashCodeMemoized;

            public AttachmentsFragments(JobAttachmentsResult jobAttachmentsResult) {
                this.jobAttachmentsResult = jobAttachmentsResult;
            }

            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof AttachmentsFragments) {
                    return this.jobAttachmentsResult.equals(((AttachmentsFragments) obj).jobAttachmentsResult);
                }
                return false;
            }

            /**
             * For an inner hash of 2 the result is 1000003 ^ 2 = 1000001.
             */
            @Override
            public final int hashCode() {
                if (!this.hashCodeMemoized) {
                    this.hashCodeValue = 1000003 ^ this.jobAttachmentsResult.hashCode();
                    this.hashCodeMemoized = true;
                }
                return this.hashCodeValue;
            }

            /**
             * Built once as "Fragments{jobAttachmentsResult=...}".
             */
            @Override
            public final String toString() {
                if (this.toStringCache == null) {
                    StringBuilder b = new StringBuilder("Fragments{jobAttachmentsResult=");
                    b.append(this.jobAttachmentsResult);
                    b.append("}");
                    this.toStringCache = b.toString();
                }
                return this.toStringCache;
            }

            /**
             * Carries only the JobAttachmentsResultMapper.
             */
            public static final class AttachmentsFragmentsCreator {
                public final JobAttachmentsResult.JobAttachmentsResultMapper creator = new JobAttachmentsResult.JobAttachmentsResultMapper();
            }
        }
    }

    /**
     * Keeps one mapper per nested object field, created with this JobResultMapper and reused on
     * every map call. The statusHistory mapper is also reused for every list item.
     */
    public static final class JobResultMapper implements ResponseFieldMapper<JobResult> {
        public final Assignee.AssigneeMapper assigneeFieldMapper = new Assignee.AssigneeMapper();
        public final Attachments.AttachmentsMapper attachmentsFieldMapper = new Attachments.AttachmentsMapper();
        public final Info.InfoMapper infoFieldMapper = new Info.InfoMapper();
        public final Location2.LocationMapper locationFieldMapper = new Location2.LocationMapper();
        public final StatusHistory.StatusHistoryMapper statusHistoryFieldMapper = new StatusHistory.StatusHistoryMapper();

        /**
         * Reads entries 0 to 24 strictly in FIELDS order, then passes the values to the
         * constructor in that same order. Object fields go through readObject with an anonymous
         * ObjectReader that forwards the nested reader to the matching field mapper. The
         * constructor throws when __typename, connectCustomerId or id comes back null.
         */
        @Override
        public final JobResult map(ResponseReader responseReader) {
            ResponseField[] responseFieldArr = JobResult.FIELDS;
            ResponseField responseField = responseFieldArr[0];
            ResponseReader realResponseReader = (ResponseReader) responseReader;
            String typename = realResponseReader.readString(responseField);
            String address = realResponseReader.readString(responseFieldArr[1]);
            String connectCustomerId = realResponseReader.readString(responseFieldArr[2]);
            // The value produced by the adapter for CustomType.ID is cast to String; any other
            // type from that adapter fails here with ClassCastException.
            String id = (String) realResponseReader.readCustomType((ResponseField.CustomTypeField) responseFieldArr[3]);
            String groupId = realResponseReader.readString(responseFieldArr[4]);
            String groupName = realResponseReader.readString(responseFieldArr[5]);
            String title = realResponseReader.readString(responseFieldArr[6]);
            String customerName = realResponseReader.readString(responseFieldArr[7]);
            String jobNumber = realResponseReader.readString(responseFieldArr[8]);
            Assignee assignee = (Assignee) realResponseReader.readObject(responseFieldArr[9], new ResponseReader.ObjectReader<Assignee>() {
                @Override
                public final Assignee read(ResponseReader reader) {
                    return JobResultMapper.this.assigneeFieldMapper.map(reader);
                }
            });
            String personId = realResponseReader.readString(responseFieldArr[10]);
            String assetId = realResponseReader.readString(responseFieldArr[11]);
            String previousPersonId = realResponseReader.readString(responseFieldArr[12]);
            // Each date-time value is read through its AWSDATETIME custom-type entry and cast to
            // String, so the adapter must produce a String for these four fields and the two at 21
            // and 22.
            String scheduledStart = (String) realResponseReader.readCustomType((ResponseField.CustomTypeField) responseFieldArr[13]);
            String earliestStartDateTime = (String) realResponseReader.readCustomType((ResponseField.CustomTypeField) responseFieldArr[14]);
            String latestStartDateTime = (String) realResponseReader.readCustomType((ResponseField.CustomTypeField) responseFieldArr[15]);
            String eta = (String) realResponseReader.readCustomType((ResponseField.CustomTypeField) responseFieldArr[16]);
            String jobDuration = realResponseReader.readString(responseFieldArr[17]);
            // The nested reader handed to the ObjectReader is scoped to the location object, so
            // the Location2 mapper's FIELDS indices apply to that object, not to the Job.
            Location2 location = (Location2) realResponseReader.readObject(responseFieldArr[18], new ResponseReader.ObjectReader<Location2>() {
                @Override
                public final Location2 read(ResponseReader reader) {
                    return JobResultMapper.this.locationFieldMapper.map(reader);
                }
            });
            String statusName = realResponseReader.readString(responseFieldArr[19]);
            // A null name gives a null status. A name that matches no TaskStatus constant makes
            // valueOf throw IllegalArgumentException, which aborts mapping of the whole job.
            TaskStatus status = statusName != null ? TaskStatus.valueOf(statusName) : null;
            // readList yields a raw List of the StatusHistory values built per item, stored
            // unchanged as statusHistory.
            List statusHistory = realResponseReader.readList(responseFieldArr[20], new ResponseReader.ListReader<StatusHistory>() {
                @Override
                public final StatusHistory read(ResponseReader.ListItemReader listItemReader) {
                    // Each item is read with its own reader, so the item's __typename and
                    // fragment are read from the item itself, not from the Job object.
                    return listItemReader.readObject(new ResponseReader.ObjectReader<StatusHistory>() {
                        @Override
                        public StatusHistory read(ResponseReader itemReader) {
                            return JobResultMapper.this.statusHistoryFieldMapper.map(itemReader);
                        }
                    });
                }
            });
            // Entries 21 and 22 come after statusHistory in FIELDS, so they are read only after
            // the list.
            String actualStart = (String) realResponseReader.readCustomType((ResponseField.CustomTypeField) responseFieldArr[21]);
            String actualEnd = (String) realResponseReader.readCustomType((ResponseField.CustomTypeField) responseFieldArr[22]);
            // Info and attachments are the last two object reads, at entries 23 and 24.
            Info info = (Info) realResponseReader.readObject(responseFieldArr[23], new ResponseReader.ObjectReader<Info>() {
                @Override
                public final Info read(ResponseReader reader) {
                    return JobResultMapper.this.infoFieldMapper.map(reader);
                }
            });
            Attachments attachments = (Attachments) realResponseReader.readObject(responseFieldArr[24], new ResponseReader.ObjectReader<Attachments>() {
                @Override
                public final Attachments read(ResponseReader reader) {
                    return JobResultMapper.this.attachmentsFieldMapper.map(reader);
                }
            });
            // Arguments follow the constructor's parameter order, which is the FIELDS order with
            // status passed as the converted TaskStatus.
            return new JobResult(typename, address, connectCustomerId, id, groupId, groupName, title, customerName, jobNumber, assignee, personId, assetId, previousPersonId, scheduledStart, earliestStartDateTime, latestStartDateTime, eta, jobDuration, location, status, statusHistory, actualStart, actualEnd, info, attachments);
        }
    }

    /**
     * Checks typename, then connectCustomerId, then id, and the first null found decides the
     * message. With connectCustomerId and id both null, the exception reports "connectCustomerId
     * == null". All other arguments are stored as given, null included.
     */
    public JobResult(String typename, String address, String connectCustomerId, String id, String groupId, String groupName, String title, String customerName, String jobNumber, Assignee assignee, String personId, String assetId, String previousPersonId, String scheduledStart, String earliestStartDateTime, String latestStartDateTime, String eta, String jobDuration, Location2 location, TaskStatus status, List<StatusHistory> statusHistory, String actualStart, String actualEnd, Info info, Attachments attachments) {
        if (typename == null) {
            throw new NullPointerException("__typename == null");
        } else if (connectCustomerId == null) {
            throw new NullPointerException("connectCustomerId == null");
        } else if (id != null) {
            this.typename = typename;
            this.address = address;
            this.connectCustomerId = connectCustomerId;
            this.id = id;
            this.groupId = groupId;
            this.groupName = groupName;
            this.title = title;
            this.customerName = customerName;
            this.jobNumber = jobNumber;
            this.assignee = assignee;
            this.personId = personId;
            this.assetId = assetId;
            this.previousPersonId = previousPersonId;
            this.scheduledStart = scheduledStart;
            this.earliestStartDateTime = earliestStartDateTime;
            this.latestStartDateTime = latestStartDateTime;
            this.eta = eta;
            this.jobDuration = jobDuration;
            this.location = location;
            this.status = status;
            this.statusHistory = statusHistory;
            this.actualStart = actualStart;
            this.actualEnd = actualEnd;
            this.info = info;
            this.attachments = attachments;
        } else {
            throw new NullPointerException("id == null");
        }
    }

    /**
     * Returns a new JobResultMarshaller wrapping this instance on every call; nothing is cached.
     */
    @Override
    public final ResponseFieldMarshaller marshaller() {
        return new JobResultMarshaller(this);
    }

    /**
     * The three required fields are compared directly. Every optional field uses a null-aware
     * test, so two nulls count as equal and null never equals a value. Comparison runs in FIELDS
     * order and stops at the first difference.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof JobResult)) {
            return false;
        }
        JobResult other = (JobResult) obj;
        return this.typename.equals(other.typename)
                && (this.address == null ? other.address == null : this.address.equals(other.address))
                && this.connectCustomerId.equals(other.connectCustomerId)
                && this.id.equals(other.id)
                && (this.groupId == null ? other.groupId == null : this.groupId.equals(other.groupId))
                && (this.groupName == null ? other.groupName == null : this.groupName.equals(other.groupName))
                && (this.title == null ? other.title == null : this.title.equals(other.title))
                && (this.customerName == null ? other.customerName == null : this.customerName.equals(other.customerName))
                && (this.jobNumber == null ? other.jobNumber == null : this.jobNumber.equals(other.jobNumber))
                && (this.assignee == null ? other.assignee == null : this.assignee.equals(other.assignee))
                && (this.personId == null ? other.personId == null : this.personId.equals(other.personId))
                && (this.assetId == null ? other.assetId == null : this.assetId.equals(other.assetId))
                && (this.previousPersonId == null ? other.previousPersonId == null : this.previousPersonId.equals(other.previousPersonId))
                && (this.scheduledStart == null ? other.scheduledStart == null : this.scheduledStart.equals(other.scheduledStart))
                && (this.earliestStartDateTime == null ? other.earliestStartDateTime == null : this.earliestStartDateTime.equals(other.earliestStartDateTime))
                && (this.latestStartDateTime == null ? other.latestStartDateTime == null : this.latestStartDateTime.equals(other.latestStartDateTime))
                && (this.eta == null ? other.eta == null : this.eta.equals(other.eta))
                && (this.jobDuration == null ? other.jobDuration == null : this.jobDuration.equals(other.jobDuration))
                && (this.location == null ? other.location == null : this.location.equals(other.location))
                && (this.status == null ? other.status == null : this.status.equals(other.status))
                && (this.statusHistory == null ? other.statusHistory == null : this.statusHistory.equals(other.statusHistory))
                && (this.actualStart == null ? other.actualStart == null : this.actualStart.equals(other.actualStart))
                && (this.actualEnd == null ? other.actualEnd == null : this.actualEnd.equals(other.actualEnd))
                && (this.info == null ? other.info == null : this.info.equals(other.info))
                && (this.attachments == null ? other.attachments == null : this.attachments.equals(other.attachments));
    }

    /**
     * Starts from (h(typename) ^ 1000003) * 1000003. For each later field in FIELDS order it XORs
     * that field's hash, or 0 for null, and multiplies by 1000003; attachments is XORed last
     * without a multiply. Every field equals compares is included, so equal objects get equal
     * hashes.
     */
    @Override
    public final int hashCode() {
        if (!this.hashCodeMemoized) {
            int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
            String address = this.address;
            // Stays 0 when attachments is null, which is the same contribution null makes for
            // every other optional field.
            int attachmentsHash = 0;
            // Folds in address, connectCustomerId, id and groupId in one expression;
            // connectCustomerId and id need no null test because the constructor rejects null for
            // them.
            int hashCode2 = (((((((hashCode ^ (address == null ? 0 : address.hashCode())) * 1000003) ^ this.connectCustomerId.hashCode()) * 1000003) ^ this.id.hashCode()) * 1000003) ^ (this.groupId == null ? 0 : this.groupId.hashCode())) * 1000003;
            String groupName = this.groupName;
            int hashCode3 = (hashCode2 ^ (groupName == null ? 0 : groupName.hashCode())) * 1000003;
            String title = this.title;
            int hashCode4 = (hashCode3 ^ (title == null ? 0 : title.hashCode())) * 1000003;
            String customerName = this.customerName;
            int hashCode5 = (hashCode4 ^ (customerName == null ? 0 : customerName.hashCode())) * 1000003;
            String jobNumber = this.jobNumber;
            int hashCode6 = (hashCode5 ^ (jobNumber == null ? 0 : jobNumber.hashCode())) * 1000003;
            Assignee assignee = this.assignee;
            int hashCode7 = (hashCode6 ^ (assignee == null ? 0 : assignee.hashCode())) * 1000003;
            String personId = this.personId;
            int hashCode8 = (hashCode7 ^ (personId == null ? 0 : personId.hashCode())) * 1000003;
            String assetId = this.assetId;
            int hashCode9 = (hashCode8 ^ (assetId == null ? 0 : assetId.hashCode())) * 1000003;
            String previousPersonId = this.previousPersonId;
            int hashCode10 = (hashCode9 ^ (previousPersonId == null ? 0 : previousPersonId.hashCode())) * 1000003;
            String scheduledStart = this.scheduledStart;
            int hashCode11 = (hashCode10 ^ (scheduledStart == null ? 0 : scheduledStart.hashCode())) * 1000003;
            String earliestStartDateTime = this.earliestStartDateTime;
            int hashCode12 = (hashCode11 ^ (earliestStartDateTime == null ? 0 : earliestStartDateTime.hashCode())) * 1000003;
            String latestStartDateTime = this.latestStartDateTime;
            int hashCode13 = (hashCode12 ^ (latestStartDateTime == null ? 0 : latestStartDateTime.hashCode())) * 1000003;
            String eta = this.eta;
            int hashCode14 = (hashCode13 ^ (eta == null ? 0 : eta.hashCode())) * 1000003;
            String jobDuration = this.jobDuration;
            int hashCode15 = (hashCode14 ^ (jobDuration == null ? 0 : jobDuration.hashCode())) * 1000003;
            Location2 location = this.location;
            int hashCode16 = (hashCode15 ^ (location == null ? 0 : location.hashCode())) * 1000003;
            TaskStatus status = this.status;
            int hashCode17 = (hashCode16 ^ (status == null ? 0 : status.hashCode())) * 1000003;
            List<StatusHistory> statusHistory = this.statusHistory;
            // List.hashCode combines the item hashes in order, so the same history items in a
            // different order give a different hash.
            int hashCode18 = (hashCode17 ^ (statusHistory == null ? 0 : statusHistory.hashCode())) * 1000003;
            String actualStart = this.actualStart;
            int hashCode19 = (hashCode18 ^ (actualStart == null ? 0 : actualStart.hashCode())) * 1000003;
            String actualEnd = this.actualEnd;
            int hashCode20 = (hashCode19 ^ (actualEnd == null ? 0 : actualEnd.hashCode())) * 1000003;
            Info info = this.info;
            int hashCode21 = (hashCode20 ^ (info == null ? 0 : info.hashCode())) * 1000003;
            Attachments attachments = this.attachments;
            if (attachments != null) {
                attachmentsHash = attachments.hashCode();
            }
            // The value is stored before the flag is raised, so a thread that sees
            // hashCodeMemoized as true reads the completed hash.
            this.hashCodeValue = hashCode21 ^ attachmentsHash;
            this.hashCodeMemoized = true;
        }
        return this.hashCodeValue;
    }

    /**
     * Builds the text once, listing fields in FIELDS order. Null fields print as "null", and
     * nested objects contribute their own cached strings. Later calls return the same String
     * instance.
     */
    @Override
    public final String toString() {
        if (this.toStringCache == null) {
            StringBuilder b = new StringBuilder("JobResult{__typename=");
            b.append(this.typename);
            b.append(", address=");
            b.append(this.address);
            b.append(", connectCustomerId=");
            b.append(this.connectCustomerId);
            b.append(", id=");
            b.append(this.id);
            b.append(", groupId=");
            b.append(this.groupId);
            b.append(", groupName=");
            b.append(this.groupName);
            b.append(", title=");
            b.append(this.title);
            b.append(", customerName=");
            b.append(this.customerName);
            b.append(", jobNumber=");
            b.append(this.jobNumber);
            b.append(", assignee=");
            b.append(this.assignee);
            b.append(", personId=");
            b.append(this.personId);
            b.append(", assetId=");
            b.append(this.assetId);
            b.append(", previousPersonId=");
            b.append(this.previousPersonId);
            b.append(", scheduledStart=");
            b.append(this.scheduledStart);
            b.append(", earliestStartDateTime=");
            b.append(this.earliestStartDateTime);
            b.append(", latestStartDateTime=");
            b.append(this.latestStartDateTime);
            b.append(", eta=");
            b.append(this.eta);
            b.append(", jobDuration=");
            b.append(this.jobDuration);
            b.append(", location=");
            b.append(this.location);
            b.append(", status=");
            b.append(this.status);
            b.append(", statusHistory=");
            b.append(this.statusHistory);
            b.append(", actualStart=");
            b.append(this.actualStart);
            b.append(", actualEnd=");
            b.append(this.actualEnd);
            b.append(", info=");
            b.append(this.info);
            b.append(", attachments=");
            b.append(this.attachments);
            b.append("}");
            this.toStringCache = b.toString();
        }
        return this.toStringCache;
    }
}
