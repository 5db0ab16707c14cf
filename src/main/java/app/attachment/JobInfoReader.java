package app.attachment;

import api.Reader;
import app.coroutines.Preconditions;

public final class JobInfoReader implements Reader.ConditionalReader<JobResult.Info.InfoFragments> {
    public final JobResult.Info.InfoMapper infoMapper;
    
    public JobInfoReader(JobResult.Info.InfoMapper infoMapper) {
        this.infoMapper = infoMapper;
    }

    @Override
    public Object read(Reader reader, String conditionalType) {
        JobResult.Info.InfoFragments.InfoFragmentsCreator infoFragmentsCreator = infoMapper.creator;
        infoFragmentsCreator.getClass();
        JobInfoResult jobInfoResult;
        if (JobInfoResult.POSSIBLE_TYPES.contains(conditionalType)) {
            infoFragmentsCreator.creator.getClass();
            jobInfoResult = JobInfoResult.JobInfoResultMapper.read(reader);
        } else {
            jobInfoResult = null;
        }
        Preconditions.checkNotNull(jobInfoResult, "jobInfoResult == null");
        return new JobResult.Info.InfoFragments(jobInfoResult);
    }
}
