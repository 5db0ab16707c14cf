/*
 * Wipes every local check-list table through the check DAO, one delete after another; each call
 * finishes before the next starts, so an exception stops the sequence and later tables keep their
 * rows.
 */
package app.galbelor

class ClearCheckListDataCoroutine(private val owner: VehicleCheckListTemplateImpl) {
    suspend operator fun invoke() {

        owner.database.checkDao().deleteAllChecks()
        owner.database.checkDao().deleteAllTemplates()
        owner.database.checkDao().deleteAllSubmittedChecks()
        owner.database.checkDao().deleteAllPhotos()
        owner.database.checkDao().deleteAllAssets()
        owner.database.checkDao().deleteAllSettings()
        owner.database.checkDao().deleteAllApproverEmails()
        owner.database.checkDao().deleteAllDraftPhotos()
    }
}
