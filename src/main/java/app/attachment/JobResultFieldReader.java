package app.attachment;

import api.Reader;
import app.coroutines.Preconditions;

public final class JobResultFieldReader implements Reader.ConditionalReader<JobResult.Assignee.AssigneeFragments> {
    public final JobResult.Assignee.AssigneeMapper assigneeMapper;
    
    public JobResultFieldReader(JobResult.Assignee.AssigneeMapper assigneeMapper) {
        this.assigneeMapper = assigneeMapper;
    }

    @Override
    public Object read(Reader reader, String conditionalType) {
        JobResult.Assignee.AssigneeFragments.AssigneeFragmentsCreator assigneeFragmentsCreator = assigneeMapper.fragmentsCreator;
        assigneeFragmentsCreator.getClass();
        AssignedEntityResult assignedEntityResult;
        if (AssignedEntityResult.POSSIBLE_TYPES.contains(conditionalType)) {
            AssignedEntityResult.AssignedEntityResultMapper assignedEntityResultMapper = assigneeFragmentsCreator.creator;
            assignedEntityResultMapper.getClass();
            assignedEntityResult = AssignedEntityResult.AssignedEntityResultMapper.read(reader);
        } else {
            assignedEntityResult = null;
        }
        Preconditions.checkNotNull(assignedEntityResult, "assignedEntityResult == null");
        return new JobResult.Assignee.AssigneeFragments(assignedEntityResult);
    }
}
