/*
 * Writes a JobInfoResult to a response writer field by field, using the indices of
 * JobInfoResult.FIELDS so the output order matches what JobInfoResultMapper reads. orderNumbers is
 * written through StringListWriter, which writes each element as a string item.
 */
package app.attachment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;


public final class JobInfoResultMarshaller implements ResponseFieldMarshaller {
    public final JobInfoResult jobInfoResult;

    public JobInfoResultMarshaller(JobInfoResult jobInfoResult) {
        this.jobInfoResult = jobInfoResult;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        ResponseField[] fields = JobInfoResult.FIELDS;
        writer.writeString(fields[0], this.jobInfoResult.__typename);
        // Null optional values are passed to the writer as they are, not skipped.
        writer.writeString(fields[1], this.jobInfoResult.accountNumber);
        writer.writeString(fields[2], this.jobInfoResult.contactName);
        writer.writeString(fields[3], this.jobInfoResult.contactEmail);
        writer.writeString(fields[4], this.jobInfoResult.contactPhone);
        writer.writeString(fields[5], this.jobInfoResult.notes);
        writer.writeList(fields[6], this.jobInfoResult.orderNumbers, new StringListWriter());
        writer.writeString(fields[7], this.jobInfoResult.driverNotes);
    }
}
