/*
 * Room DAO for the vehicle-check tables: vehicles and their template links, check lists, templates
 * and issues are cleared and reloaded, completed and submitted checks are stored and deleted by
 * asset, template and submitted date, and queued photos are listed, observed and deleted once
 * uploaded.
 */
package app.database.generated

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.vehiclecheck.entity.AssetCrossRef
import app.vehiclecheck.entity.AssetWithVehicleCheckTemplates
import app.vehiclecheck.entity.CompletedVehicleCheck
import app.vehiclecheck.entity.PhotosToUpload
import app.vehiclecheck.entity.SubmittedVehicleCheck
import app.vehiclecheck.entity.Vehicle
import app.vehiclecheck.entity.VehicleCheck
import com.lorvarix.galbelor.database.entity.CheckList
import com.lorvarix.galbelor.database.entity.Issue
import com.lorvarix.galbelor.database.entity.VehicleCheckTemplate
import kotlinx.coroutines.flow.Flow

/**
 * Check templates per vehicle, completed checks waiting for upload, submitted checks and the
 * queue of photos to upload. Implemented by VehicleCheckDaoImpl.
 */
@Dao
interface CheckDao {
    /**
     * Every insert here uses REPLACE, so a row with an existing primary key is overwritten; the
     * single-row inserts return the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVehicles(vehicle: Vehicle): Long

    /** Detaches the vehicle from the templates that are not in [checkListIds]. */
    @Query("DELETE FROM AssetCrossRef where id IN (:assetId) AND vehicleCheckListId NOT IN (:checkListIds)")
    suspend fun replaceCrossRefs(assetId: String, checkListIds: ArrayList<String>): Int

    /**
     * Runs the same statement as clearChecklists below.
     */
    @Query("DELETE FROM checklists")
    suspend fun deleteAllCheckLists(): Int

    /**
     * Adds one vehicle-to-template link row to AssetCrossRef, despite the parameter name.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCheckLists(checkList: AssetCrossRef): Long

    @Query("DELETE FROM AssetCrossRef")
    suspend fun deleteAllCrossRefs(): Int

    /**
     * A null list is accepted by the signature.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllCheckLists(checkLists: List<CheckList>?)

    @Query("DELETE FROM issue")
    suspend fun deleteAllIssues(): Int

    @Query("DELETE FROM vehicle_checks")
    suspend fun deleteAllTemplates(): Int

    @Query("DELETE FROM vehicle")
    suspend fun deleteAllVehicles(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVehicleCheckTemplates(templates: List<VehicleCheckTemplate>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllIssues(issues: List<Issue>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCompletedCheck(check: CompletedVehicleCheck): Long

    @Query("SELECT * FROM completed_checks")
    suspend fun getCompletedChecks(): List<CompletedVehicleCheck>

    @Query("DELETE FROM completed_checks")
    suspend fun deleteAllCompletedChecks(): Int

    /**
     * Same query as getCompletedChecksByAsset; with a single value, IN matches exactly that asset
     * id.
     */
    @Query("SELECT * FROM completed_checks where assetId IN (:assetId)")
    suspend fun getCompletedChecksForAsset(assetId: String): List<CompletedVehicleCheck>

    @Query("SELECT * FROM completed_checks where assetId IN (:assetId)")
    suspend fun getCompletedChecksByAsset(assetId: String): List<CompletedVehicleCheck>

    @Query("DELETE FROM checklists")
    suspend fun clearChecklists(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSubmittedCheck(submittedCheck: SubmittedVehicleCheck): Long

    /**
     * Checks already sent for one asset, used with updateSubmittedCheck to remove them one by one.
     */
    @Query("SELECT * FROM submitted_checks WHERE assetId IN (:assetId)")
    suspend fun getSubmittedChecksByAsset(assetId: String): List<SubmittedVehicleCheck>

    /** Deletes one submitted check. */
    @Query("DELETE FROM submitted_checks WHERE assetId IN (:assetId) AND checkTemplateId IN (:checkTemplateId) AND submittedDate IN (:submittedDate)")
    suspend fun updateSubmittedCheck(assetId: String, checkTemplateId: String, submittedDate: String)

    /** Deletes one completed check. */
    @Query("DELETE FROM completed_checks WHERE assetId IN (:assetId) AND checkTemplateId IN (:checkTemplateId) AND submittedDate IN (:submittedDate)")
    suspend fun updateCompletedCheck(assetId: String, checkTemplateId: String, submittedDate: String)

    /**
     * Queues one photo for upload; rows stay until updatePhotoUpload or deleteAllPhotos removes
     * them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPhotoToUpload(photoToUpload: PhotosToUpload): Long

    /**
     * One-off read; observePhotosToUpload gives the same rows as a Flow.
     */
    @Query("SELECT * FROM photos_to_upload")
    suspend fun getPhotosToUpload(): List<PhotosToUpload>

    /**
     * Room re-emits the full list each time photos_to_upload changes, so collectors see the queue
     * shrink as uploads finish.
     */
    @Query("SELECT * FROM photos_to_upload")
    fun observePhotosToUpload(): Flow<List<PhotosToUpload>>

    /** Deletes the queued photos of one issue of one check. */
    @Query("DELETE FROM photos_to_upload WHERE assetId IN (:assetId) AND checkTemplateId IN (:checkTemplateId) AND issueId IN (:issueId) AND submittedDate IN (:submittedDate)")
    suspend fun updatePhotoUpload(assetId: String, checkTemplateId: String, submittedDate: String, issueId: String)

    /**
     * Empties the whole queue, including photos not yet sent.
     */
    @Query("DELETE FROM photos_to_upload")
    suspend fun deleteAllPhotos()

    @Query("SELECT * FROM submitted_checks")
    suspend fun getSubmittedChecks(): List<SubmittedVehicleCheck>

    /**
     * Emits the current rows and again after every change to submitted_checks.
     */
    @Query("SELECT * FROM submitted_checks")
    fun observeSubmittedChecks(): Flow<List<SubmittedVehicleCheck>>

    @Transaction
    @Query("SELECT * FROM vehicle where id IN (:vehicleId)")
    suspend fun getVehicleById(vehicleId: String): AssetWithVehicleCheckTemplates?

    @Transaction
    @Query("SELECT * FROM vehicle")
    suspend fun getAllVehicles(): List<AssetWithVehicleCheckTemplates>

    /**
     * Returns null when no template has that check-list id.
     */
    @Transaction
    @Query("SELECT * FROM vehicle_checks WHERE vehicleCheckListId IN (:vehicleCheckId)")
    suspend fun getVehicleCheckById(vehicleCheckId: String): VehicleCheck?
}
