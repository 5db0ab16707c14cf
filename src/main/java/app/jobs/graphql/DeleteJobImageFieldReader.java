package app.jobs.graphql;

/**
 * Reads the deleteJobImage field by delegating to the data mapper's job mapper, which is reused
 * across reads.
 */
public final class DeleteJobImageFieldReader implements j.o_2.c_2<DeleteJobImageMutation.DeleteJobImageJob> {
    public final DeleteJobImageMutation.DeleteJobImageData.DeleteJobImageDataMapper dataMapper;

    public DeleteJobImageFieldReader(DeleteJobImageMutation.DeleteJobImageData.DeleteJobImageDataMapper fragmentsMapper) {
        this.dataMapper = fragmentsMapper;
    }

    @Override
    public Object a(x.d_2 reader) {
        return this.dataMapper.deleteJobImageFieldMapper.a(reader);
    }
}
