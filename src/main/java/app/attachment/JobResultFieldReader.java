/*
 * Reads the assignee fragment of a job. When the concrete type name is listed in
 * AssignedEntityResult.POSSIBLE_TYPES, the static AssignedEntityResultMapper.from maps the fields
 * and the result is wrapped in AssigneeFragments. A type outside that list leaves the result null,
 * and checkNotNull then throws, so AssigneeFragments is never built around a null result.
 */
package app.attachment;

import com.apollographql.apollo.api.internal.Utils;

import com.apollographql.apollo.api.ResponseReader;


public final class JobResultFieldReader implements ResponseReader.ConditionalTypeReader<JobResult.Assignee.AssigneeFragments> {
    public final JobResult.Assignee.AssigneeMapper assigneeMapper;
    
    public JobResultFieldReader(JobResult.Assignee.AssigneeMapper assigneeMapper) {
        this.assigneeMapper = assigneeMapper;
    }

    @Override
    public JobResult.Assignee.AssigneeFragments read(String conditionalType, ResponseReader reader) {
        JobResult.Assignee.AssigneeFragments.AssigneeFragmentsCreator assigneeFragmentsCreator = assigneeMapper.creator;
        // Dereferences the creator, so a missing one fails with NullPointerException.
        assigneeFragmentsCreator.getClass();
        AssignedEntityResult assignedEntityResult;
        if (AssignedEntityResult.POSSIBLE_TYPES.contains(conditionalType)) {
            AssignedEntityResult.AssignedEntityResultMapper assignedEntityResultMapper = assigneeFragmentsCreator.creator;
            // The mapper instance held by the creator is only null-checked; the mapping goes
            // through the static from method.
            assignedEntityResultMapper.getClass();
            assignedEntityResult = AssignedEntityResult.AssignedEntityResultMapper.from(reader);
        } else {
            assignedEntityResult = null;
        }
        Utils.checkNotNull(assignedEntityResult, "assignedEntityResult == null");
        return new JobResult.Assignee.AssigneeFragments(assignedEntityResult);
    }
}
