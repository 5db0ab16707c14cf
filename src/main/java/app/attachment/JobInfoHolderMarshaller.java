package app.attachment;

import api.Field;
import api.Marshaller;
import output.RecordWriter;

public final class JobInfoHolderMarshaller implements Marshaller {
    public final JobResult.Info info;

    public JobInfoHolderMarshaller(JobResult.Info info) {
        this.info = info;
    }

    @Override
    public void marshal(RecordWriter writer) {
        Field[] fields = JobResult.Info.FIELDS;
        writer.writeString(fields[0], this.info.__typename);
        JobResult.Info.InfoFragments fragments = this.info.fragments;
        fragments.getClass();
        JobInfoResult jobInfoResult = fragments.jobInfoResult;
        if (jobInfoResult != null) {
            new JobInfoResultMarshaller(jobInfoResult).marshal(writer);
        }
    }
}
