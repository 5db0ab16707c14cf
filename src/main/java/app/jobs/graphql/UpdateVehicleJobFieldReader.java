package app.jobs.graphql;

/**
 * Reads the updateVehicleJob field by delegating to the job mapper held by the data mapper, so one
 * mapper serves every read.
 */
public final class UpdateVehicleJobFieldReader implements j.o_2.c_2<UpdateVehicleJobMutation.UpdateVehicleJobJob> {
    public final UpdateVehicleJobMutation.UpdateVehicleJobData.UpdateVehicleJobDataMapper dataMapper;

    public UpdateVehicleJobFieldReader(UpdateVehicleJobMutation.UpdateVehicleJobData.UpdateVehicleJobDataMapper fragmentsMapper) {
        this.dataMapper = fragmentsMapper;
    }

    @Override
    public Object a(x.d_2 reader) {
        return this.dataMapper.updateVehicleJobFieldMapper.a(reader);
    }
}
