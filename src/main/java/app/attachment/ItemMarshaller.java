/*
 * Writes a connection item back out. Its __typename goes to the first entry of Item.FIELDS, and
 * the job fragment, when present, then writes its own fields into the same writer rather than as a
 * nested object.
 */
package app.attachment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;


public final class ItemMarshaller implements ResponseFieldMarshaller {
    public final JobConnectionResult.Item item;

    public ItemMarshaller(JobConnectionResult.Item item) {
        this.item = item;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        ResponseField[] fields = JobConnectionResult.Item.FIELDS;
        writer.writeString(fields[0], this.item.__typename);
        JobConnectionResult.Item.Fragments fragments = this.item.fragments;
        // Dereferences fragments, so a null holder fails here with NullPointerException.
        fragments.getClass();
        JobResult jobResult = fragments.jobResult;
        if (jobResult != null) {
            new JobResultMarshaller(jobResult).marshal(writer);
        }
    }
}
