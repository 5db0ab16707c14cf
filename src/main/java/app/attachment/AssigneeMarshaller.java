/*
 * Writes one job assignee into an Apollo response writer: first the assignee's type name, then,
 * when the assignee carries an AssignedEntityResult fragment, that fragment's type name, asset id
 * and name, and person id and name, each to its own field in the fragment's field order.
 */
package app.attachment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;


/**
 * Writes a job's assignee with its AssignedEntityResult fragment.
 */
public final class AssigneeMarshaller implements ResponseFieldMarshaller {
    public final JobResult.Assignee assignee;

    public AssigneeMarshaller(JobResult.Assignee assignee) {
        this.assignee = assignee;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        ResponseField[] fields = JobResult.Assignee.FIELDS;
        writer.writeString(fields[0], this.assignee.typename);
        JobResult.Assignee.AssigneeFragments fragments = this.assignee.fragments;
        // getClass() throws NullPointerException when fragments is null, so the write stops here
        // instead of deep in the fragment access.
        fragments.getClass();
        AssignedEntityResult assignedEntityResult = fragments.assignedEntityResult;
        // With no fragment only the assignee's type name is written.
        if (assignedEntityResult != null) {
            ResponseField[] resultFields = AssignedEntityResult.FIELDS;
            writer.writeString(resultFields[0], assignedEntityResult.typename);
            writer.writeString(resultFields[1], assignedEntityResult.assetId);
            writer.writeString(resultFields[2], assignedEntityResult.assetName);
            writer.writeString(resultFields[3], assignedEntityResult.personId);
            writer.writeString(resultFields[4], assignedEntityResult.personName);
        }
    }
}
