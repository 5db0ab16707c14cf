/*
 * Writes a job's info object. The outer __typename goes first; then, when the info fragment is
 * present, JobInfoResultMarshaller writes the JobInfoResult fields into the same writer, so they
 * sit beside the type name rather than in a nested object.
 */
package app.attachment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;


public final class JobInfoHolderMarshaller implements ResponseFieldMarshaller {
    public final JobResult.Info info;

    public JobInfoHolderMarshaller(JobResult.Info info) {
        this.info = info;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        ResponseField[] fields = JobResult.Info.FIELDS;
        writer.writeString(fields[0], this.info.typename);
        JobResult.Info.InfoFragments fragments = this.info.fragments;
        // Forces a NullPointerException if the fragment holder is null.
        fragments.getClass();
        JobInfoResult jobInfoResult = fragments.jobInfoResult;
        if (jobInfoResult != null) {
            new JobInfoResultMarshaller(jobInfoResult).marshal(writer);
        }
    }
}
