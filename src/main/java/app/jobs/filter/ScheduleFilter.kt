package app.jobs.filter

import api.input.ScheduleFilterInput
import api.input.ScheduleFilters

/** The filter of the vehicle's job lists: the same as the driver's. */
fun createScheduleFilterInput(): ScheduleFilterInput = ScheduleFilters.default()
