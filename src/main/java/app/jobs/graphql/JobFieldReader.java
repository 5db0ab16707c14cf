package app.jobs.graphql;

/**
 * Reads the CreateJobImage job field by delegating to the data mapper's job mapper, which is
 * reused across reads.
 */
public final class JobFieldReader implements j.o_2.c_2<CreateJobImageMutation.CreateJobImageJob> {
    public final CreateJobImageMutation.CreateJobImageData.CreateJobImageDataMapper dataMapper;

    public JobFieldReader(CreateJobImageMutation.CreateJobImageData.CreateJobImageDataMapper createJobImageFieldMapper) {
        this.dataMapper = createJobImageFieldMapper;
    }

    @Override
    public Object a(x.d_2 reader) {
        return this.dataMapper.jobMapper.a(reader);
    }
}
