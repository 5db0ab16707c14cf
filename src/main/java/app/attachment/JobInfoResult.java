/*
 * Holds a job's contact and order details read from a GraphQL fragment. JobInfoResultMapper builds
 * it from a response reader in FIELDS order, and the constructor requires only __typename.
 * marshaller() hands the object to JobInfoResultMarshaller, which writes it back in the same
 * order. equals compares every field, with two nulls counting as a match, and hashCode and
 * toString are computed once and cached.
 */
package app.attachment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;


import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class JobInfoResult implements GraphqlFragment {
    /**
     * The indices are a contract shared with the mapper and JobInfoResultMarshaller: 0 __typename
     * (not optional), 1 accountNumber, 2 contactName, 3 contactEmail, 4 contactPhone, 5 notes, 6
     * orderNumbers (a list of strings), 7 driverNotes. All but the first are optional.
     */
    public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("accountNumber", "accountNumber", null, true, Collections.emptyList()), ResponseField.forString("contactName", "contactName", null, true, Collections.emptyList()), ResponseField.forString("contactEmail", "contactEmail", null, true, Collections.emptyList()), ResponseField.forString("contactPhone", "contactPhone", null, true, Collections.emptyList()), ResponseField.forString("notes", "notes", null, true, Collections.emptyList()), ResponseField.forList("orderNumbers", "orderNumbers", null, true, Collections.emptyList()), ResponseField.forString("driverNotes", "driverNotes", null, true, Collections.emptyList())};
    /**
     * Type names for which readers choose this fragment.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[]{"JobInfo"}));
    /**
     * Lazily filled caches. $hashCodeMemoized is written after $hashCode, so a thread that sees it
     * true reads the stored hash.
     */
    public volatile String $toString;
    public volatile int $hashCode;
    public volatile boolean $hashCodeMemoized;
    public final String __typename;
    public final String accountNumber;
    public final String contactName;
    public final String contactEmail;
    public final String contactPhone;
    public final String notes;
    public final List<String> orderNumbers;
    public final String driverNotes;

    /**
     * The mapper has a static read, so callers such as JobInfoReader can map without an instance;
     * map simply delegates to it.
     */
    public static final class JobInfoResultMapper implements ResponseFieldMapper<JobInfoResult> {
        public static JobInfoResult read(ResponseReader reader) {
            ResponseField[] fields = JobInfoResult.FIELDS;
            ResponseReader recordReader = (ResponseReader) reader;
            // Arguments follow constructor order, which matches FIELDS indices 0 to 7; each
            // orderNumbers element is read as a plain string.
            return new JobInfoResult(recordReader.readString(fields[0]), recordReader.readString(fields[1]), recordReader.readString(fields[2]), recordReader.readString(fields[3]), recordReader.readString(fields[4]), recordReader.readString(fields[5]), recordReader.readList(fields[6], new ResponseReader.ListReader<String>() {
                @Override
                public String read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readString();
                }
            }), recordReader.readString(fields[7]));
        }

        @Override
        public JobInfoResult map(ResponseReader reader) {
            return read(reader);
        }
    }

    /**
     * A null __typename throws NullPointerException. Every other field may be null, and
     * orderNumbers is stored as the same list reference it was given.
     */
    public JobInfoResult(String __typename, String accountNumber, String contactName, String contactEmail, String contactPhone, String notes, List<String> orderNumbers, String driverNotes) {
        if (__typename == null) {
            throw new NullPointerException("__typename == null");
        }
        this.__typename = __typename;
        this.accountNumber = accountNumber;
        this.contactName = contactName;
        this.contactEmail = contactEmail;
        this.contactPhone = contactPhone;
        this.notes = notes;
        this.orderNumbers = orderNumbers;
        this.driverNotes = driverNotes;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
        return new JobInfoResultMarshaller(this);
    }

    /**
     * Checks fields in FIELDS order and stops at the first mismatch. For each nullable field, two
     * nulls match and a null against a non-null does not.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof JobInfoResult) {
            JobInfoResult that = (JobInfoResult) o;
            if (this.__typename.equals(that.__typename)) {
                String str = this.accountNumber;
                if (str == null ? that.accountNumber == null : str.equals(that.accountNumber)) {
                    String str2 = this.contactName;
                    if (str2 == null ? that.contactName == null : str2.equals(that.contactName)) {
                        String str3 = this.contactEmail;
                        if (str3 == null ? that.contactEmail == null : str3.equals(that.contactEmail)) {
                            String str4 = this.contactPhone;
                            if (str4 == null ? that.contactPhone == null : str4.equals(that.contactPhone)) {
                                String str5 = this.notes;
                                if (str5 == null ? that.notes == null : str5.equals(that.notes)) {
                                    List<String> list = this.orderNumbers;
                                    if (list == null ? that.orderNumbers == null : list.equals(that.orderNumbers)) {
                                        String str6 = this.driverNotes;
                                        String str7 = that.driverNotes;
                                        if (str6 == null) {
                                            if (str7 == null) {
                                                return true;
                                            }
                                        } else if (str6.equals(str7)) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            // Each step XORs the running value with one field's hash (0 for null) and then
            // multiplies by 1000003, wrapping on overflow; the last field is XORed without a final
            // multiply. Example: with every optional field null, the hash is ((1000003 ^ t) *
            // 1000003) multiplied by 1000003 six more times, where t is the type name's hash.
            int h = (1000003 ^ this.__typename.hashCode()) * 1000003;
            String str = this.accountNumber;
            int hash = (h ^ (str == null ? 0 : str.hashCode())) * 1000003;
            String str2 = this.contactName;
            int hash2 = (hash ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
            String str3 = this.contactEmail;
            int hash3 = (hash2 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
            String str4 = this.contactPhone;
            int hash4 = (hash3 ^ (str4 == null ? 0 : str4.hashCode())) * 1000003;
            String str5 = this.notes;
            int hash5 = (hash4 ^ (str5 == null ? 0 : str5.hashCode())) * 1000003;
            List<String> list = this.orderNumbers;
            int hash6 = (hash5 ^ (list == null ? 0 : list.hashCode())) * 1000003;
            String str6 = this.driverNotes;
            this.$hashCode = hash6 ^ (str6 != null ? str6.hashCode() : 0);
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    public String toString() {
        // Lists the fields in FIELDS order; null values print as null.
        if (this.$toString == null) {
            StringBuilder append = new StringBuilder().append("JobInfoResult{");
            append.append("__typename=").append(this.__typename).append(", ");
            append.append("accountNumber=").append(this.accountNumber).append(", ");
            append.append("contactName=").append(this.contactName).append(", ");
            append.append("contactEmail=").append(this.contactEmail).append(", ");
            append.append("contactPhone=").append(this.contactPhone).append(", ");
            append.append("notes=").append(this.notes).append(", ");
            append.append("orderNumbers=").append(this.orderNumbers).append(", ");
            append.append("driverNotes=").append(this.driverNotes);
            this.$toString = append.append("}").toString();
        }
        return this.$toString;
    }
}
