/*
 * Lets readObject parse the nested createJobImage object by handing the reader to the jobMapper
 * held by the given CreateJobImageData mapper, and returns the job value built.
 */
package app.jobs.graphql;

import com.apollographql.apollo.api.ResponseReader;

public final class JobFieldReader implements ResponseReader.ObjectReader<CreateJobImageMutation.CreateJobImageJob> {
    public final CreateJobImageMutation.CreateJobImageData.CreateJobImageDataMapper dataMapper;

    public JobFieldReader(CreateJobImageMutation.CreateJobImageData.CreateJobImageDataMapper createJobImageFieldMapper) {
        this.dataMapper = createJobImageFieldMapper;
    }

    @Override
    public CreateJobImageMutation.CreateJobImageJob read(ResponseReader reader) {
        return this.dataMapper.jobMapper.map(reader);
    }
}
