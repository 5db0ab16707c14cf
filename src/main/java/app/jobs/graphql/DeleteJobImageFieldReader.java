/*
 * Adapts the delete-job-image data mapper into the object reader that readObject needs. It hands
 * the nested deleteJobImage object to that mapper's job mapper and returns the result.
 */
package app.jobs.graphql;

import com.apollographql.apollo.api.ResponseReader;

public final class DeleteJobImageFieldReader implements ResponseReader.ObjectReader<DeleteJobImageMutation.DeleteJobImageJob> {
    public final DeleteJobImageMutation.DeleteJobImageData.DeleteJobImageDataMapper dataMapper;

    public DeleteJobImageFieldReader(DeleteJobImageMutation.DeleteJobImageData.DeleteJobImageDataMapper fragmentsMapper) {
        this.dataMapper = fragmentsMapper;
    }

    @Override
    public DeleteJobImageMutation.DeleteJobImageJob read(ResponseReader reader) {
        return this.dataMapper.deleteJobImageFieldMapper.map(reader);
    }
}
