package app.galbelor.listener

/**
 * Told when the defect dialog is saved: the defect's description, whether the vehicle is unfit for
 * the road, and the paths of the defect's photos.
 */
interface DefectListener {
    fun onDefectConfirmed(description: String, isNonRoadWorthy: Boolean, photos: ArrayList<String>)
}
