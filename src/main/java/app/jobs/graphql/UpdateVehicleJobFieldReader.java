/*
 * Lets readObject parse the nested updateVehicleJob object by handing the reader to the job mapper
 * held by the given UpdateVehicleJobData mapper, and returns the job value it builds.
 */
package app.jobs.graphql;

import com.apollographql.apollo.api.ResponseReader;

public final class UpdateVehicleJobFieldReader implements ResponseReader.ObjectReader<UpdateVehicleJobMutation.UpdateVehicleJobJob> {
    public final UpdateVehicleJobMutation.UpdateVehicleJobData.UpdateVehicleJobDataMapper dataMapper;

    public UpdateVehicleJobFieldReader(UpdateVehicleJobMutation.UpdateVehicleJobData.UpdateVehicleJobDataMapper fragmentsMapper) {
        this.dataMapper = fragmentsMapper;
    }

    @Override
    public UpdateVehicleJobMutation.UpdateVehicleJobJob read(ResponseReader reader) {
        return this.dataMapper.updateVehicleJobFieldMapper.map(reader);
    }
}
