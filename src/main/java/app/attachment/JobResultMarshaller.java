package app.attachment;

import api.Field;
import api.Marshaller;
import output.RecordWriter;

public final class JobResultMarshaller implements Marshaller {
    public final JobResult.Assignee assignee;

    public JobResultMarshaller(JobResult.Assignee assignee) {
        this.assignee = assignee;
    }

    @Override
    public void marshal(RecordWriter writer) {
        Field[] fields = JobResult.Assignee.FIELDS;
        writer.writeString(fields[0], this.assignee.__typename);
        JobResult.Assignee.AssigneeFragments fragments = this.assignee.fragments;
        fragments.getClass();
        AssignedEntityResult assignedEntityResult = fragments.assignedEntityResult;
        if (assignedEntityResult != null) {
            Field[] resultFields = AssignedEntityResult.FIELDS;
            writer.writeString(resultFields[0], assignedEntityResult.__typename);
            writer.writeString(resultFields[1], assignedEntityResult.id);
            writer.writeString(resultFields[2], assignedEntityResult.name);
            writer.writeString(resultFields[3], assignedEntityResult.type);
            writer.writeString(resultFields[4], assignedEntityResult.description);
        }
    }
}
