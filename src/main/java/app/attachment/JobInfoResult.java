package app.attachment;

import api.Field;
import api.Mapper;
import api.Marshallable;
import api.Marshaller;
import api.Reader;
import input.RecordReader;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class JobInfoResult implements Marshallable {
    public static final Field[] FIELDS = {Field.forString("__typename", "__typename", false, Collections.emptyList()), Field.forString("accountNumber", "accountNumber", true, Collections.emptyList()), Field.forString("contactName", "contactName", true, Collections.emptyList()), Field.forString("contactEmail", "contactEmail", true, Collections.emptyList()), Field.forString("contactPhone", "contactPhone", true, Collections.emptyList()), Field.forString("notes", "notes", true, Collections.emptyList()), Field.forList("orderNumbers", "orderNumbers", Collections.emptyList()), Field.forString("driverNotes", "driverNotes", true, Collections.emptyList())};
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[]{"JobInfo"}));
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

    public static final class JobInfoResultMapper implements Mapper<JobInfoResult> {
        public static JobInfoResult read(Reader reader) {
            Field[] fields = JobInfoResult.FIELDS;
            RecordReader recordReader = (RecordReader) reader;
            return new JobInfoResult(recordReader.readString(fields[0]), recordReader.readString(fields[1]), recordReader.readString(fields[2]), recordReader.readString(fields[3]), recordReader.readString(fields[4]), recordReader.readString(fields[5]), recordReader.readList(fields[6], new Reader.ListReader<String>() {
                @Override
                public Object read(RecordReader.ListItem listItemReader) {
                    listItemReader.parent.delegate.didResolveScalar(listItemReader.value);
                    return (String) listItemReader.value;
                }
            }), recordReader.readString(fields[7]));
        }

        @Override
        public Object map(RecordReader reader) {
            return read(reader);
        }
    }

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
    public Marshaller marshaller() {
        return new JobInfoResultMarshaller(this);
    }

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
