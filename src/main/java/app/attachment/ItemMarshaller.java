package app.attachment;

import api.Field;
import api.Marshaller;
import output.RecordWriter;

public final class ItemMarshaller implements Marshaller {
    public final JobConnectionResult.Item item;

    public ItemMarshaller(JobConnectionResult.Item item) {
        this.item = item;
    }

    @Override
    public void marshal(RecordWriter writer) {
        Field[] fields = JobConnectionResult.Item.FIELDS;
        writer.writeString(fields[0], this.item.__typename);
        JobConnectionResult.Item.Fragments fragments = this.item.fragments;
        fragments.getClass();
        JobResult jobResult = fragments.jobResult;
        if (jobResult != null) {
            new JobResult.JobResultMarshaller(jobResult).marshal(writer);
        }
    }
}
