/*
 * Reads the info fragment of a job. For a type name listed in JobInfoResult.POSSIBLE_TYPES, the
 * static JobInfoResultMapper.read maps the fields and the result is wrapped in InfoFragments; any
 * other type leaves the result null, and checkNotNull then throws.
 */
package app.attachment;

import com.apollographql.apollo.api.internal.Utils;

import com.apollographql.apollo.api.ResponseReader;


public final class JobInfoReader implements ResponseReader.ConditionalTypeReader<JobResult.Info.InfoFragments> {
    public final JobResult.Info.InfoMapper infoMapper;
    
    public JobInfoReader(JobResult.Info.InfoMapper infoMapper) {
        this.infoMapper = infoMapper;
    }

    @Override
    public JobResult.Info.InfoFragments read(String conditionalType, ResponseReader reader) {
        JobResult.Info.InfoFragments.InfoFragmentsCreator infoFragmentsCreator = infoMapper.creator;
        infoFragmentsCreator.getClass();
        JobInfoResult jobInfoResult;
        if (JobInfoResult.POSSIBLE_TYPES.contains(conditionalType)) {
            // Dereferences the creator's mapper only as a null check; the read itself goes through
            // the static method.
            infoFragmentsCreator.creator.getClass();
            jobInfoResult = JobInfoResult.JobInfoResultMapper.read(reader);
        } else {
            jobInfoResult = null;
        }
        Utils.checkNotNull(jobInfoResult, "jobInfoResult == null");
        return new JobResult.Info.InfoFragments(jobInfoResult);
    }
}
