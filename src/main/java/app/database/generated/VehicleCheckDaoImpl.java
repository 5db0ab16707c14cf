/*
 * Implements CheckDao on a Room database holding vehicles, vehicle check templates, checklists,
 * issues, the AssetCrossRef links between vehicles and templates, completed and submitted checks,
 * and photos waiting for upload. Every suspending method wraps its work in a Callable and hands it
 * to CoroutinesRoom.execute, which runs it away from the caller and resumes the caller with the
 * result. Writes either call an insertion adapter or acquire a shared prepared statement, binding
 * arguments and running it between beginTransaction and endTransaction. Reads walk a cursor and
 * copy each column into entity objects. Two methods instead return Flows that rerun their query
 * whenever their table changes, and the vehicle and template reads build nested results by
 * chaining three relation fetchers: vehicle to templates, template to checklists, checklist to
 * issues.
 */
package app.database.generated;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.util.CheckResultConverter;
import app.database.util.StreamUtils;
import com.lorvarix.galbelor.model.ChecksRequestDTO;
import app.database.converters.PhotoIdsConverter;
import app.database.converters.StringListConverter;
import app.vehiclecheck.entity.AssetCrossRef;
import app.vehiclecheck.entity.AssetWithVehicleCheckTemplates;
import app.vehiclecheck.entity.CheckListWithIssues;
import app.vehiclecheck.entity.CompletedVehicleCheck;
import app.vehiclecheck.entity.PhotosToUpload;
import app.vehiclecheck.entity.SubmittedVehicleCheck;
import app.vehiclecheck.entity.Vehicle;
import app.vehiclecheck.entity.VehicleCheck;

import com.lorvarix.galbelor.database.AppDatabase;
import com.lorvarix.galbelor.database.entity.CheckList;
import com.lorvarix.galbelor.database.entity.Issue;
import com.lorvarix.galbelor.database.entity.VehicleCheckTemplate;
import com.lorvarix.galbelor.model.CheckResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * All adapters and statements are created once in the constructor against the same database and
 * then shared by every call; each statement is acquired before use and released in a finally block
 * so later calls can reuse it. Several field names do not match the type they hold, so find a
 * field's users by its type rather than its name.
 */
public final class VehicleCheckDaoImpl implements CheckDao {
   /**
    * Target of every transaction, query and flow in this class; the constructor receives an
    * AppDatabase and keeps it as its RoomDatabase supertype, which is all the shown methods need.
    */
   public final RoomDatabase database;

   /**
    * Holds a VehicleCheckTemplateInsertionAdapter, whatever the field name suggests; none of the
    * shown methods reads it directly.
    */
   public final VehicleCheckTemplateInsertionAdapter checkListInsertAdapter;

   public final AssetCrossRefInsertionAdapter crossRefInsertAdapter;

   /**
    * Holds a CheckListInsertionAdapter, not an issue adapter, whatever the field name suggests.
    */
   public final CheckListInsertionAdapter issueInsertAdapter;

   /**
    * Holds an IssueInsertionAdapter, not a template adapter, whatever the field name suggests.
    */
   public final IssueInsertionAdapter templateInsertAdapter;

   public final VehicleInsertionAdapter vehicleInsertAdapter;

   /**
    * The readers only call getClass on this instance; the actual text-to-CheckResult conversion in
    * this class goes through CheckResult.valueOf.
    */
   public final CheckResultConverter checkResultConverter = new CheckResultConverter();

   /**
    * The readers only call getClass on this instance; the checks column is turned into objects by
    * StreamUtils.toChecks instead.
    */
   public final StringListConverter checksConverter = new StringListConverter();

   /**
    * The photo readers only call getClass on this instance and then call the static
    * PhotoIdsConverter.deserialize.
    */
   public final PhotoIdsConverter photoIdsConverter = new PhotoIdsConverter();

   /**
    * Used by insertCompletedCheck; its constructor is also given this DAO.
    */
   public final CompletedCheckInsertAdapter completedCheckInsertAdapter;

   public final SubmittedCheckInsertAdapter submittedCheckInsertAdapter;

   public final PhotoToUploadInsertAdapter photoInsertAdapter;

   /**
    * Holds the AssetCrossRefDeleteAllStatement run by deleteAllCrossRefs, despite the field name.
    */
   public final AssetCrossRefDeleteAllStatement completedCheckDeleteAdapter;

   /**
    * Holds the GalbeLorDeleteAllStatement run by deleteAllTemplates, despite the field name.
    */
   public final GalbeLorDeleteAllStatement submittedCheckDeleteAdapter;

   /**
    * Holds the ChecklistsDeleteAllStatement; both deleteAllCheckLists and clearChecklists acquire
    * this same statement.
    */
   public final ChecklistsDeleteAllStatement vehicleDeleteAdapter;

   /**
    * Holds the IssueDeleteAllStatement run by deleteAllIssues, despite the field name.
    */
   public final IssueDeleteAllStatement assetDeleteStatement;

   /**
    * Holds the VehicleDeleteAllStatement run by deleteAllVehicles, despite the field name.
    */
   public final VehicleDeleteAllStatement issueDeleteStatement;

   /**
    * Holds the CompletedChecksDeleteAllStatement run by deleteAllCompletedChecks, despite the
    * field name.
    */
   public final CompletedChecksDeleteAllStatement photoDeleteStatement;

   /**
    * Holds the CompletedChecksDeleteBySubmissionStatement that updateCompletedCheck binds with
    * assetId, checkTemplateId and submittedDate.
    */
   public final CompletedChecksDeleteBySubmissionStatement crossRefUpdateStatement;

   /**
    * Holds the SubmittedChecksDeleteBySubmissionStatement that updateSubmittedCheck binds with
    * assetId, checkTemplateId and submittedDate.
    */
   public final SubmittedChecksDeleteBySubmissionStatement submittedCheckUpdateStatement;

   public final SubmittedChecksDeleteAllStatement checkListDeleteStatement;

   /**
    * Holds the PhotosToUploadDeleteBySubmissionStatement that updatePhotoUpload binds with four
    * arguments.
    */
   public final PhotosToUploadDeleteBySubmissionStatement photoUpdateStatement;

   public final PhotosToUploadDeleteAllStatement photosDeleteStatement;

  /**
   * Builds every adapter and statement against the one database. CompletedCheckInsertAdapter and
   * PhotoToUploadInsertAdapter also receive this DAO while the constructor is still running,
   * before the fields assigned after them are set, so during their own construction they must not
   * read those later fields, which are still null at that point.
   */
  public VehicleCheckDaoImpl(AppDatabase database) {
    this.database = database;
    this.vehicleInsertAdapter = new VehicleInsertionAdapter(database);
    this.checkListInsertAdapter = new VehicleCheckTemplateInsertionAdapter(database);
    this.issueInsertAdapter = new CheckListInsertionAdapter(database);
    this.templateInsertAdapter = new IssueInsertionAdapter(database);
    this.crossRefInsertAdapter = new AssetCrossRefInsertionAdapter(database);
    this.completedCheckInsertAdapter = new CompletedCheckInsertAdapter(this, database);
    this.submittedCheckInsertAdapter = new SubmittedCheckInsertAdapter(database);
    this.photoInsertAdapter = new PhotoToUploadInsertAdapter(this, database);
    this.completedCheckDeleteAdapter = new AssetCrossRefDeleteAllStatement(database);
    this.submittedCheckDeleteAdapter = new GalbeLorDeleteAllStatement(database);
    this.vehicleDeleteAdapter = new ChecklistsDeleteAllStatement(database);
    this.assetDeleteStatement = new IssueDeleteAllStatement(database);
    this.issueDeleteStatement = new VehicleDeleteAllStatement(database);
    this.photoDeleteStatement = new CompletedChecksDeleteAllStatement(database);
    new CompletedChecksDeleteByAssetStatement(database);
    this.crossRefUpdateStatement = new CompletedChecksDeleteBySubmissionStatement(database);
    this.submittedCheckUpdateStatement = new SubmittedChecksDeleteBySubmissionStatement(database);
    this.checkListDeleteStatement = new SubmittedChecksDeleteAllStatement(database);
    this.photoUpdateStatement = new PhotosToUploadDeleteBySubmissionStatement(database);
    this.photosDeleteStatement = new PhotosToUploadDeleteAllStatement(database);
  }

  /**
   * Runs VehicleInsertCallable with the transaction flag set to true, so its work commits or rolls
   * back as a whole, and suspends the caller until the callable produces its Long result.
   */
  @Override
  public final Object insertVehicles(final Vehicle vehicle, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new VehicleInsertCallable(this, vehicle), $completion);
  }

  @Override
  public final Object replaceCrossRefs(final String assetId, final ArrayList<String> checkListIds,
      final Continuation<? super Integer> $completion) {
    // The callable takes the checklist id list before the asset id, the reverse of this method's
    // parameter order; keep the two aligned when changing either signature. With the transaction
    // flag true, all of the callable's writes commit together or none do.
    return CoroutinesRoom.execute(database, true, new AssetCrossRefDeleteCallable(this, checkListIds, assetId), $completion);
  }

  @Override
  public final Object deleteAllCheckLists(final Continuation<? super Integer> $completion) {
    // The true flag asks Room to run this callable inside a transaction; the explicit begin and
    // end below nest inside it.
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      @SuppressWarnings("deprecation")
      public Integer call() throws Exception {
        // This runs the ChecklistsDeleteAllStatement held in vehicleDeleteAdapter. The returned
        // count is the number of rows it removed.
        final SupportSQLiteStatement stmt = vehicleDeleteAdapter.acquire();
        database.beginTransaction();
        try {
          // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so endTransaction
          // in the finally rolls the delete back and the exception reaches the suspended caller.
          // On success the count returned is the number of rows removed, 0 when the table was
          // already empty.
          final Integer _result = stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          // Releasing after endTransaction hands the shared statement back so the next acquire in
          // this or the clearChecklists method can reuse it instead of preparing a new one.
          vehicleDeleteAdapter.release(stmt);
        }
      }
    }, $completion);
  }

  @Override
  public final Object insertCheckLists(final AssetCrossRef checkList,
      final Continuation<? super Long> $completion) {
    // The AssetCrossRef parameter is named checkList, but the work is an
    // AssetCrossRefInsertCallable; the Long it produces is what the caller receives.
    return CoroutinesRoom.execute(database, true, new AssetCrossRefInsertCallable(this, checkList), $completion);
  }

  @Override
  public final Object deleteAllCrossRefs(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      @SuppressWarnings("deprecation")
      public Integer call() throws Exception {
        // Runs the AssetCrossRefDeleteAllStatement and reports how many rows executeUpdateDelete
        // removed; the same begin, success, end pattern means a failed delete leaves the table
        // unchanged.
        final SupportSQLiteStatement stmt = completedCheckDeleteAdapter.acquire();
        database.beginTransaction();
        try {
          final Integer _result = stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          completedCheckDeleteAdapter.release(stmt);
        }
      }
    }, $completion);
  }

  @Override
  public final Object insertAllCheckLists(final List<CheckList> checkLists,
      final Continuation<? super Unit> $completion) {
    // The continuation expects Unit, so the caller gets no row ids or counts back from inserting
    // the list.
    return CoroutinesRoom.execute(database, true, new CheckListInsertAllCallable(this, checkLists), $completion);
  }

  @Override
  public final Object deleteAllIssues(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      @SuppressWarnings("deprecation")
      public Integer call() throws Exception {
        // The IssueDeleteAllStatement lives in a field named assetDeleteStatement; the count
        // returned is the rows removed, 0 for an empty table.
        final SupportSQLiteStatement stmt = assetDeleteStatement.acquire();
        database.beginTransaction();
        try {
          final Integer _result = stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          assetDeleteStatement.release(stmt);
        }
      }
    }, $completion);
  }

  @Override
  public final Object deleteAllTemplates(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      @SuppressWarnings("deprecation")
      public Integer call() throws Exception {
        // This runs the GalbeLorDeleteAllStatement (vehicle_checks) held in
        // submittedCheckDeleteAdapter and returns the affected row count.
        final SupportSQLiteStatement stmt = submittedCheckDeleteAdapter.acquire();
        database.beginTransaction();
        try {
          // The returned Integer is the number of rows executeUpdateDelete removed, which lets
          // callers tell an already empty table (0) from a real clear.
          final Integer _result = stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          submittedCheckDeleteAdapter.release(stmt);
        }
      }
    }, $completion);
  }

  @Override
  public final Object deleteAllVehicles(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      @SuppressWarnings("deprecation")
      public Integer call() throws Exception {
        // The VehicleDeleteAllStatement is held in issueDeleteStatement; it runs and is released
        // with the same pattern as the other bulk deletes, and its removed-row count is returned.
        final SupportSQLiteStatement stmt = issueDeleteStatement.acquire();
        database.beginTransaction();
        try {
          final Integer _result = stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          issueDeleteStatement.release(stmt);
        }
      }
    }, $completion);
  }

  @Override
  public final Object insertVehicleCheckTemplates(final List<VehicleCheckTemplate> templates, final Continuation<? super Unit> $completion) {
    // Hands the template list to VehicleCheckTemplateInsertAllCallable under a transaction; the
    // caller gets Unit, not per-row ids.
    return CoroutinesRoom.execute(database, true, new VehicleCheckTemplateInsertAllCallable(this, templates), $completion);
  }

  @Override
  public final Object insertAllIssues(final List<Issue> issues, final Continuation<? super Unit> $completion) {
    // Hands the issue list to IssueInsertAllCallable under a transaction; like the template
    // insert, nothing but completion is reported back.
    return CoroutinesRoom.execute(database, true, new IssueInsertAllCallable(this, issues), $completion);
  }

  @Override
  public final Object insertCompletedCheck(final CompletedVehicleCheck check,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The insert runs inside its own begin and end so a failure before
        // setTransactionSuccessful rolls it back and leaves no partial row.
        database.beginTransaction();
        try {
          // insertAndReturnId yields the id of the newly written row, which becomes the suspended
          // caller's result.
          final Long _result = completedCheckInsertAdapter.insertAndReturnId(check);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public final Object getCompletedChecks(
      final Continuation<? super List<CompletedVehicleCheck>> $completion) {
    // Reads every completed_checks row with no filter; an empty table gives an empty list rather
    // than null.
    final String _sql = "SELECT * FROM completed_checks";
    // No bind arguments are needed; the pooled query object is returned to Room in the finally
    // block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means this read opens no transaction; the cancellation signal lets Room abort
    // the running query if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<CompletedVehicleCheck>>() {
      @Override
      public List<CompletedVehicleCheck> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indices are looked up by name once before the loop; getColumnIndexOrThrow makes
          // the whole call fail if any of the eighteen expected columns is absent.
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "checkResult");
          final int _cursorIndexOfCheckTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTemplateId");
          final int _cursorIndexOfCheckTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTemplateName");
          final int _cursorIndexOfCheckedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedBy");
          final int _cursorIndexOfChecks = CursorUtil.getColumnIndexOrThrow(_cursor, "checks");
          final int _cursorIndexOfCleanliness = CursorUtil.getColumnIndexOrThrow(_cursor, "cleanliness");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfSubmittedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedDate");
          final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "success");
          final int _cursorIndexOfUntrackedVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "untrackedVehicle");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
          // The list is sized to the cursor's row count up front, so for example 40 rows fill it
          // without regrowth.
          final List<CompletedVehicleCheck> _result = new ArrayList<CompletedVehicleCheck>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CompletedVehicleCheck _item;
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            final CheckResult _tmpCheckResult;
            final String _tmp;
            // A NULL checkResult column becomes a null string here and is passed to
            // CheckResult.valueOf unchanged; whatever that does with null decides how such a row
            // is handled.
            if (_cursor.isNull(_cursorIndexOfCheckResult)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCheckResult);
            }
            // Only dereferences the converter field; the conversion on the next line does not use
            // the instance.
            checkResultConverter.getClass();
            _tmpCheckResult = CheckResult.valueOf(_tmp);
            final String _tmpCheckTemplateId;
            if (_cursor.isNull(_cursorIndexOfCheckTemplateId)) {
              _tmpCheckTemplateId = null;
            } else {
              _tmpCheckTemplateId = _cursor.getString(_cursorIndexOfCheckTemplateId);
            }
            final String _tmpCheckTemplateName;
            if (_cursor.isNull(_cursorIndexOfCheckTemplateName)) {
              _tmpCheckTemplateName = null;
            } else {
              _tmpCheckTemplateName = _cursor.getString(_cursorIndexOfCheckTemplateName);
            }
            final String _tmpCheckedBy;
            if (_cursor.isNull(_cursorIndexOfCheckedBy)) {
              _tmpCheckedBy = null;
            } else {
              _tmpCheckedBy = _cursor.getString(_cursorIndexOfCheckedBy);
            }
            final List<ChecksRequestDTO> _tmpChecks;
            final String _tmp_1;
            // The checks column holds serialized text; a NULL column is passed on as null to
            // StreamUtils.toChecks, which produces the ChecksRequestDTO list.
            if (_cursor.isNull(_cursorIndexOfChecks)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfChecks);
            }
            checksConverter.getClass();
            _tmpChecks = StreamUtils.toChecks(_tmp_1);
            final Integer _tmpCleanliness;
            // Nullable numeric columns keep NULL as a null Integer or Double rather than 0, so a
            // missing cleanliness or odometer value can be told apart from a recorded 0.
            if (_cursor.isNull(_cursorIndexOfCleanliness)) {
              _tmpCleanliness = null;
            } else {
              _tmpCleanliness = _cursor.getInt(_cursorIndexOfCleanliness);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Integer _tmpOdometer;
            if (_cursor.isNull(_cursorIndexOfOdometer)) {
              _tmpOdometer = null;
            } else {
              _tmpOdometer = _cursor.getInt(_cursorIndexOfOdometer);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpSubmittedDate;
            if (_cursor.isNull(_cursorIndexOfSubmittedDate)) {
              _tmpSubmittedDate = null;
            } else {
              _tmpSubmittedDate = _cursor.getString(_cursorIndexOfSubmittedDate);
            }
            final Boolean _tmpSuccess;
            final Integer _tmp_2;
            // Booleans are stored as integers: a NULL column stays null, 0 becomes false and any
            // other value, for example 1 or 2, becomes true.
            if (_cursor.isNull(_cursorIndexOfSuccess)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfSuccess);
            }
            if (_tmp_2 == null) {
              _tmpSuccess = null;
            } else {
              _tmpSuccess = _tmp_2 != 0;
            }
            final Boolean _tmpUntrackedVehicle;
            final Integer _tmp_3;
            // Same three-way mapping as success: NULL to null, 0 to false, anything else to true.
            if (_cursor.isNull(_cursorIndexOfUntrackedVehicle)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfUntrackedVehicle);
            }
            if (_tmp_3 == null) {
              _tmpUntrackedVehicle = null;
            } else {
              _tmpUntrackedVehicle = _tmp_3 != 0;
            }
            final String _tmpVehicleType;
            if (_cursor.isNull(_cursorIndexOfVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpRecipient;
            if (_cursor.isNull(_cursorIndexOfRecipient)) {
              _tmpRecipient = null;
            } else {
              _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
            }
            final String _tmpUnits;
            if (_cursor.isNull(_cursorIndexOfUnits)) {
              _tmpUnits = null;
            } else {
              _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
            }
            // Arguments must follow CompletedVehicleCheck's constructor order exactly; many are
            // Strings, so swapping two of them, such as note and recipient, would still compile
            // but store values in the wrong fields.
            _item = new CompletedVehicleCheck(_tmpAssetId,_tmpCheckResult,_tmpCheckTemplateId,_tmpCheckTemplateName,_tmpCheckedBy,_tmpChecks,_tmpCleanliness,_tmpLatitude,_tmpLongitude,_tmpOdometer,_tmpPhoneNumber,_tmpSubmittedDate,_tmpSuccess,_tmpUntrackedVehicle,_tmpVehicleType,_tmpNote,_tmpRecipient,_tmpUnits);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when mapping a row throws, so the cursor is closed and the pooled query
          // released in every case.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public final Object deleteAllCompletedChecks(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      @SuppressWarnings("deprecation")
      public Integer call() throws Exception {
        final SupportSQLiteStatement stmt = photoDeleteStatement.acquire();
        database.beginTransaction();
        try {
          final Integer _result = stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          photoDeleteStatement.release(stmt);
        }
      }
    }, $completion);
  }

  @Override
  public final Object getCompletedChecksForAsset(final String assetId,
      final Continuation<? super List<CompletedVehicleCheck>> $completion) {
    // IN with a single placeholder acts as an equality test on assetId.
    final String _sql = "SELECT * FROM completed_checks where assetId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null assetId binds SQL NULL; assetId IN (NULL) is never true in SQL, so such a call
    // returns an empty list, not rows whose assetId is NULL.
    if (assetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The row mapping below copies getCompletedChecks column for column; any change to
    // completed_checks columns has to be made in all three completed-check readers.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<CompletedVehicleCheck>>() {
      @Override
      public List<CompletedVehicleCheck> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "checkResult");
          final int _cursorIndexOfCheckTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTemplateId");
          final int _cursorIndexOfCheckTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTemplateName");
          final int _cursorIndexOfCheckedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedBy");
          final int _cursorIndexOfChecks = CursorUtil.getColumnIndexOrThrow(_cursor, "checks");
          final int _cursorIndexOfCleanliness = CursorUtil.getColumnIndexOrThrow(_cursor, "cleanliness");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfSubmittedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedDate");
          final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "success");
          final int _cursorIndexOfUntrackedVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "untrackedVehicle");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
          final List<CompletedVehicleCheck> _result = new ArrayList<CompletedVehicleCheck>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CompletedVehicleCheck _item;
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            final CheckResult _tmpCheckResult;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCheckResult)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCheckResult);
            }
            checkResultConverter.getClass();
            // As in the other readers, a NULL checkResult reaches CheckResult.valueOf as null.
            _tmpCheckResult = CheckResult.valueOf(_tmp);
            final String _tmpCheckTemplateId;
            if (_cursor.isNull(_cursorIndexOfCheckTemplateId)) {
              _tmpCheckTemplateId = null;
            } else {
              _tmpCheckTemplateId = _cursor.getString(_cursorIndexOfCheckTemplateId);
            }
            final String _tmpCheckTemplateName;
            if (_cursor.isNull(_cursorIndexOfCheckTemplateName)) {
              _tmpCheckTemplateName = null;
            } else {
              _tmpCheckTemplateName = _cursor.getString(_cursorIndexOfCheckTemplateName);
            }
            final String _tmpCheckedBy;
            if (_cursor.isNull(_cursorIndexOfCheckedBy)) {
              _tmpCheckedBy = null;
            } else {
              _tmpCheckedBy = _cursor.getString(_cursorIndexOfCheckedBy);
            }
            final List<ChecksRequestDTO> _tmpChecks;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfChecks)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfChecks);
            }
            checksConverter.getClass();
            // The checks text is turned into ChecksRequestDTO objects by the same
            // StreamUtils.toChecks call as in the unfiltered reader.
            _tmpChecks = StreamUtils.toChecks(_tmp_1);
            final Integer _tmpCleanliness;
            if (_cursor.isNull(_cursorIndexOfCleanliness)) {
              _tmpCleanliness = null;
            } else {
              _tmpCleanliness = _cursor.getInt(_cursorIndexOfCleanliness);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Integer _tmpOdometer;
            if (_cursor.isNull(_cursorIndexOfOdometer)) {
              _tmpOdometer = null;
            } else {
              _tmpOdometer = _cursor.getInt(_cursorIndexOfOdometer);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpSubmittedDate;
            if (_cursor.isNull(_cursorIndexOfSubmittedDate)) {
              _tmpSubmittedDate = null;
            } else {
              _tmpSubmittedDate = _cursor.getString(_cursorIndexOfSubmittedDate);
            }
            final Boolean _tmpSuccess;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSuccess)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfSuccess);
            }
            if (_tmp_2 == null) {
              _tmpSuccess = null;
            } else {
              // Any nonzero integer counts as true here; only 0 maps to false.
              _tmpSuccess = _tmp_2 != 0;
            }
            final Boolean _tmpUntrackedVehicle;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUntrackedVehicle)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfUntrackedVehicle);
            }
            if (_tmp_3 == null) {
              _tmpUntrackedVehicle = null;
            } else {
              _tmpUntrackedVehicle = _tmp_3 != 0;
            }
            final String _tmpVehicleType;
            if (_cursor.isNull(_cursorIndexOfVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpRecipient;
            if (_cursor.isNull(_cursorIndexOfRecipient)) {
              _tmpRecipient = null;
            } else {
              _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
            }
            final String _tmpUnits;
            if (_cursor.isNull(_cursorIndexOfUnits)) {
              _tmpUnits = null;
            } else {
              _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
            }
            _item = new CompletedVehicleCheck(_tmpAssetId,_tmpCheckResult,_tmpCheckTemplateId,_tmpCheckTemplateName,_tmpCheckedBy,_tmpChecks,_tmpCleanliness,_tmpLatitude,_tmpLongitude,_tmpOdometer,_tmpPhoneNumber,_tmpSubmittedDate,_tmpSuccess,_tmpUntrackedVehicle,_tmpVehicleType,_tmpNote,_tmpRecipient,_tmpUnits);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Same SQL, binding and mapping as getCompletedChecksForAsset, so both return equal lists for
   * the same assetId, including an empty list for a null one.
   */
  @Override
  public final Object getCompletedChecksByAsset(final String assetId,
      final Continuation<? super List<CompletedVehicleCheck>> $completion) {
    final String _sql = "SELECT * FROM completed_checks where assetId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (assetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<CompletedVehicleCheck>>() {
      @Override
      public List<CompletedVehicleCheck> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "checkResult");
          final int _cursorIndexOfCheckTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTemplateId");
          final int _cursorIndexOfCheckTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTemplateName");
          final int _cursorIndexOfCheckedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedBy");
          final int _cursorIndexOfChecks = CursorUtil.getColumnIndexOrThrow(_cursor, "checks");
          final int _cursorIndexOfCleanliness = CursorUtil.getColumnIndexOrThrow(_cursor, "cleanliness");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfSubmittedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedDate");
          final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "success");
          final int _cursorIndexOfUntrackedVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "untrackedVehicle");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
          final List<CompletedVehicleCheck> _result = new ArrayList<CompletedVehicleCheck>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CompletedVehicleCheck _item;
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            final CheckResult _tmpCheckResult;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCheckResult)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCheckResult);
            }
            checkResultConverter.getClass();
            _tmpCheckResult = CheckResult.valueOf(_tmp);
            final String _tmpCheckTemplateId;
            if (_cursor.isNull(_cursorIndexOfCheckTemplateId)) {
              _tmpCheckTemplateId = null;
            } else {
              _tmpCheckTemplateId = _cursor.getString(_cursorIndexOfCheckTemplateId);
            }
            final String _tmpCheckTemplateName;
            if (_cursor.isNull(_cursorIndexOfCheckTemplateName)) {
              _tmpCheckTemplateName = null;
            } else {
              _tmpCheckTemplateName = _cursor.getString(_cursorIndexOfCheckTemplateName);
            }
            final String _tmpCheckedBy;
            if (_cursor.isNull(_cursorIndexOfCheckedBy)) {
              _tmpCheckedBy = null;
            } else {
              _tmpCheckedBy = _cursor.getString(_cursorIndexOfCheckedBy);
            }
            final List<ChecksRequestDTO> _tmpChecks;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfChecks)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfChecks);
            }
            checksConverter.getClass();
            // StreamUtils.toChecks receives null when the checks column is NULL.
            _tmpChecks = StreamUtils.toChecks(_tmp_1);
            final Integer _tmpCleanliness;
            if (_cursor.isNull(_cursorIndexOfCleanliness)) {
              _tmpCleanliness = null;
            } else {
              _tmpCleanliness = _cursor.getInt(_cursorIndexOfCleanliness);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Integer _tmpOdometer;
            if (_cursor.isNull(_cursorIndexOfOdometer)) {
              _tmpOdometer = null;
            } else {
              _tmpOdometer = _cursor.getInt(_cursorIndexOfOdometer);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpSubmittedDate;
            if (_cursor.isNull(_cursorIndexOfSubmittedDate)) {
              _tmpSubmittedDate = null;
            } else {
              _tmpSubmittedDate = _cursor.getString(_cursorIndexOfSubmittedDate);
            }
            final Boolean _tmpSuccess;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSuccess)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfSuccess);
            }
            if (_tmp_2 == null) {
              _tmpSuccess = null;
            } else {
              _tmpSuccess = _tmp_2 != 0;
            }
            final Boolean _tmpUntrackedVehicle;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUntrackedVehicle)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfUntrackedVehicle);
            }
            if (_tmp_3 == null) {
              _tmpUntrackedVehicle = null;
            } else {
              _tmpUntrackedVehicle = _tmp_3 != 0;
            }
            final String _tmpVehicleType;
            if (_cursor.isNull(_cursorIndexOfVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpRecipient;
            if (_cursor.isNull(_cursorIndexOfRecipient)) {
              _tmpRecipient = null;
            } else {
              _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
            }
            final String _tmpUnits;
            if (_cursor.isNull(_cursorIndexOfUnits)) {
              _tmpUnits = null;
            } else {
              _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
            }
            // Built in the same argument order as the other two completed-check readers.
            _item = new CompletedVehicleCheck(_tmpAssetId,_tmpCheckResult,_tmpCheckTemplateId,_tmpCheckTemplateName,_tmpCheckedBy,_tmpChecks,_tmpCleanliness,_tmpLatitude,_tmpLongitude,_tmpOdometer,_tmpPhoneNumber,_tmpSubmittedDate,_tmpSuccess,_tmpUntrackedVehicle,_tmpVehicleType,_tmpNote,_tmpRecipient,_tmpUnits);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public final Object clearChecklists(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      @SuppressWarnings("deprecation")
      public Integer call() throws Exception {
        // Acquires the same ChecklistsDeleteAllStatement as deleteAllCheckLists, so the two
        // methods have the same effect and the same row-count result.
        final SupportSQLiteStatement stmt = vehicleDeleteAdapter.acquire();
        database.beginTransaction();
        try {
          final Integer _result = stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          vehicleDeleteAdapter.release(stmt);
        }
      }
    }, $completion);
  }

  @Override
  public final Object insertSubmittedCheck(final SubmittedVehicleCheck submittedCheck,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Wrapped in its own transaction so the single insert either commits fully or is rolled
        // back if the adapter throws.
        database.beginTransaction();
        try {
          // The new row's id is returned to the caller.
          final Long _result = submittedCheckInsertAdapter.insertAndReturnId(submittedCheck);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public final Object getSubmittedChecksByAsset(final String assetId,
      final Continuation<? super List<SubmittedVehicleCheck>> $completion) {
    // Filters submitted_checks by one assetId; a null assetId binds SQL NULL and matches no row,
    // giving an empty list.
    final String _sql = "SELECT * FROM submitted_checks WHERE assetId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (assetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<SubmittedVehicleCheck>>() {
      @Override
      public List<SubmittedVehicleCheck> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Only three columns are mapped; getColumnIndexOrThrow fails the call if any of them is
          // missing.
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfCheckTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTemplateId");
          final int _cursorIndexOfSubmittedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedDate");
          final List<SubmittedVehicleCheck> _result = new ArrayList<SubmittedVehicleCheck>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubmittedVehicleCheck _item;
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            final String _tmpCheckTemplateId;
            if (_cursor.isNull(_cursorIndexOfCheckTemplateId)) {
              _tmpCheckTemplateId = null;
            } else {
              _tmpCheckTemplateId = _cursor.getString(_cursorIndexOfCheckTemplateId);
            }
            final String _tmpSubmittedDate;
            if (_cursor.isNull(_cursorIndexOfSubmittedDate)) {
              _tmpSubmittedDate = null;
            } else {
              _tmpSubmittedDate = _cursor.getString(_cursorIndexOfSubmittedDate);
            }
            // These three values are exactly the ones updateSubmittedCheck and
            // updateCompletedCheck take as arguments, so a read row can be passed straight back to
            // them.
            _item = new SubmittedVehicleCheck(_tmpAssetId,_tmpCheckTemplateId,_tmpSubmittedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public final Object updateSubmittedCheck(final String assetId, final String checkTemplateId,
      final String submittedDate, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @SuppressWarnings("deprecation")
      public Unit call() throws Exception {
        // Three placeholders are bound in the order assetId, checkTemplateId, submittedDate; these
        // indices must line up with the placeholders in that statement's SQL.
        final SupportSQLiteStatement stmt = submittedCheckUpdateStatement.acquire();
        int _argIndex = 1;
        // A null argument is bound as SQL NULL rather than skipped, so the statement always has
        // all three parameters set.
        if (assetId == null) {
          stmt.bindNull(_argIndex);
        } else {
          stmt.bindString(_argIndex, assetId);
        }
        _argIndex = 2;
        if (checkTemplateId == null) {
          stmt.bindNull(_argIndex);
        } else {
          stmt.bindString(_argIndex, checkTemplateId);
        }
        _argIndex = 3;
        if (submittedDate == null) {
          stmt.bindNull(_argIndex);
        } else {
          stmt.bindString(_argIndex, submittedDate);
        }
        database.beginTransaction();
        try {
          // The affected-row count is discarded and Unit returned, so callers cannot tell whether
          // any row matched.
          stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          submittedCheckUpdateStatement.release(stmt);
        }
      }
    }, $completion);
  }

  @Override
  public final Object updateCompletedCheck(final String assetId, final String checkTemplateId,
      final String submittedDate, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @SuppressWarnings("deprecation")
      public Unit call() throws Exception {
        // The CompletedChecksDeleteBySubmissionStatement is bound with the same three values in
        // the same order as updateSubmittedCheck, so one submission key can be applied to both
        // tables.
        final SupportSQLiteStatement stmt = crossRefUpdateStatement.acquire();
        int _argIndex = 1;
        if (assetId == null) {
          stmt.bindNull(_argIndex);
        } else {
          stmt.bindString(_argIndex, assetId);
        }
        _argIndex = 2;
        if (checkTemplateId == null) {
          stmt.bindNull(_argIndex);
        } else {
          stmt.bindString(_argIndex, checkTemplateId);
        }
        _argIndex = 3;
        if (submittedDate == null) {
          stmt.bindNull(_argIndex);
        } else {
          stmt.bindString(_argIndex, submittedDate);
        }
        database.beginTransaction();
        try {
          // As in updateSubmittedCheck, the number of rows touched is not reported back.
          stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          crossRefUpdateStatement.release(stmt);
        }
      }
    }, $completion);
  }

  @Override
  public final Object insertPhotoToUpload(final PhotosToUpload photoToUpload,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The insert and its returned id are committed together; an exception skips
        // setTransactionSuccessful and rolls back.
        database.beginTransaction();
        try {
          final Long _result = photoInsertAdapter.insertAndReturnId(photoToUpload);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public final Object getPhotosToUpload(final Continuation<? super List<PhotosToUpload>> $completion) {
    // Reads all photos_to_upload rows once; for continuous updates use observePhotosToUpload.
    final String _sql = "SELECT * FROM photos_to_upload";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<PhotosToUpload>>() {
      @Override
      public List<PhotosToUpload> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfCheckTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTemplateId");
          final int _cursorIndexOfSubmittedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedDate");
          // Five columns make up a PhotosToUpload: the three submission values plus issueId and
          // the serialized photo ids.
          final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
          final int _cursorIndexOfPhotoIds = CursorUtil.getColumnIndexOrThrow(_cursor, "photoIds");
          final List<PhotosToUpload> _result = new ArrayList<PhotosToUpload>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhotosToUpload _item;
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            final String _tmpCheckTemplateId;
            if (_cursor.isNull(_cursorIndexOfCheckTemplateId)) {
              _tmpCheckTemplateId = null;
            } else {
              _tmpCheckTemplateId = _cursor.getString(_cursorIndexOfCheckTemplateId);
            }
            final String _tmpSubmittedDate;
            if (_cursor.isNull(_cursorIndexOfSubmittedDate)) {
              _tmpSubmittedDate = null;
            } else {
              _tmpSubmittedDate = _cursor.getString(_cursorIndexOfSubmittedDate);
            }
            final String _tmpIssueId;
            if (_cursor.isNull(_cursorIndexOfIssueId)) {
              _tmpIssueId = null;
            } else {
              _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
            }
            final List<String> _tmpPhotoIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPhotoIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhotoIds);
            }
            // photoIds is stored as text; PhotoIdsConverter.deserialize turns it into the
            // List<String> of ids and is given null for a NULL column.
            photoIdsConverter.getClass();
            _tmpPhotoIds = PhotoIdsConverter.deserialize(_tmp);
            // Constructor order is assetId, checkTemplateId, submittedDate, issueId, photoIds.
            _item = new PhotosToUpload(_tmpAssetId,_tmpCheckTemplateId,_tmpSubmittedDate,_tmpIssueId,_tmpPhotoIds);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns a Flow: Room runs the callable when it is collected and again whenever a write to
   * photos_to_upload is reported, emitting a fresh full list each time.
   */
  @Override
  public final Flow<List<PhotosToUpload>> observePhotosToUpload() {
    final String _sql = "SELECT * FROM photos_to_upload";
    // The query is acquired once for the whole life of the flow, not per run, because the callable
    // may run many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the photos_to_upload table is watched; writes to other tables do not trigger a new
    // emission.
    return CoroutinesRoom.createFlow(database, false, new String[]{"photos_to_upload"}, new Callable<List<PhotosToUpload>>() {
      @Override
      public List<PhotosToUpload> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfCheckTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTemplateId");
          final int _cursorIndexOfSubmittedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedDate");
          final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
          final int _cursorIndexOfPhotoIds = CursorUtil.getColumnIndexOrThrow(_cursor, "photoIds");
          final List<PhotosToUpload> _result = new ArrayList<PhotosToUpload>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhotosToUpload _item;
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            final String _tmpCheckTemplateId;
            if (_cursor.isNull(_cursorIndexOfCheckTemplateId)) {
              _tmpCheckTemplateId = null;
            } else {
              _tmpCheckTemplateId = _cursor.getString(_cursorIndexOfCheckTemplateId);
            }
            final String _tmpSubmittedDate;
            if (_cursor.isNull(_cursorIndexOfSubmittedDate)) {
              _tmpSubmittedDate = null;
            } else {
              _tmpSubmittedDate = _cursor.getString(_cursorIndexOfSubmittedDate);
            }
            final String _tmpIssueId;
            if (_cursor.isNull(_cursorIndexOfIssueId)) {
              _tmpIssueId = null;
            } else {
              _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
            }
            final List<String> _tmpPhotoIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPhotoIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhotoIds);
            }
            photoIdsConverter.getClass();
            _tmpPhotoIds = PhotoIdsConverter.deserialize(_tmp);
            _item = new PhotosToUpload(_tmpAssetId,_tmpCheckTemplateId,_tmpSubmittedDate,_tmpIssueId,_tmpPhotoIds);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the query must stay alive for later reruns.
          _cursor.close();
        }
      }

      // Releases the pooled query only when the callable object is finalized, since no single run
      // knows it is the last one.
      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public final Object updatePhotoUpload(final String assetId, final String checkTemplateId,
      final String submittedDate, final String issueId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @SuppressWarnings("deprecation")
      public Unit call() throws Exception {
        // The statement run here is a PhotosToUploadDeleteBySubmissionStatement. Four placeholders
        // are bound in the order assetId, checkTemplateId, issueId, submittedDate.
        final SupportSQLiteStatement stmt = photoUpdateStatement.acquire();
        int _argIndex = 1;
        if (assetId == null) {
          stmt.bindNull(_argIndex);
        } else {
          stmt.bindString(_argIndex, assetId);
        }
        _argIndex = 2;
        if (checkTemplateId == null) {
          stmt.bindNull(_argIndex);
        } else {
          stmt.bindString(_argIndex, checkTemplateId);
        }
        _argIndex = 3;
        // Unlike the two by-submission statements for checks, this one also binds issueId, so
        // photos are matched per issue as well as per submission.
        if (issueId == null) {
          stmt.bindNull(_argIndex);
        } else {
          stmt.bindString(_argIndex, issueId);
        }
        _argIndex = 4;
        if (submittedDate == null) {
          stmt.bindNull(_argIndex);
        } else {
          stmt.bindString(_argIndex, submittedDate);
        }
        database.beginTransaction();
        try {
          // The row count is dropped; callers only learn that the statement ran without throwing.
          stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          photoUpdateStatement.release(stmt);
        }
      }
    }, $completion);
  }

  @Override
  public final Object deleteAllPhotos(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @SuppressWarnings("deprecation")
      public Unit call() throws Exception {
        // Runs the PhotosToUploadDeleteAllStatement and returns Unit instead of a count, unlike
        // the other bulk deletes.
        final SupportSQLiteStatement stmt = photosDeleteStatement.acquire();
        database.beginTransaction();
        try {
          stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          photosDeleteStatement.release(stmt);
        }
      }
    }, $completion);
  }

  @Override
  public final Object getSubmittedChecks(
      final Continuation<? super List<SubmittedVehicleCheck>> $completion) {
    // Reads every submitted_checks row once; an empty table gives an empty list.
    final String _sql = "SELECT * FROM submitted_checks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<SubmittedVehicleCheck>>() {
      @Override
      public List<SubmittedVehicleCheck> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfCheckTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTemplateId");
          final int _cursorIndexOfSubmittedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedDate");
          final List<SubmittedVehicleCheck> _result = new ArrayList<SubmittedVehicleCheck>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubmittedVehicleCheck _item;
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            final String _tmpCheckTemplateId;
            if (_cursor.isNull(_cursorIndexOfCheckTemplateId)) {
              _tmpCheckTemplateId = null;
            } else {
              _tmpCheckTemplateId = _cursor.getString(_cursorIndexOfCheckTemplateId);
            }
            final String _tmpSubmittedDate;
            if (_cursor.isNull(_cursorIndexOfSubmittedDate)) {
              _tmpSubmittedDate = null;
            } else {
              _tmpSubmittedDate = _cursor.getString(_cursorIndexOfSubmittedDate);
            }
            // Same three-column mapping as getSubmittedChecksByAsset.
            _item = new SubmittedVehicleCheck(_tmpAssetId,_tmpCheckTemplateId,_tmpSubmittedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns a Flow that requeries submitted_checks and emits a new full list each time Room
   * reports a write to that table.
   */
  @Override
  public final Flow<List<SubmittedVehicleCheck>> observeSubmittedChecks() {
    final String _sql = "SELECT * FROM submitted_checks";
    // Acquired once for the whole flow and released in finalize below rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[]{"submitted_checks"}, new Callable<List<SubmittedVehicleCheck>>() {
      @Override
      public List<SubmittedVehicleCheck> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfCheckTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTemplateId");
          final int _cursorIndexOfSubmittedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedDate");
          final List<SubmittedVehicleCheck> _result = new ArrayList<SubmittedVehicleCheck>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubmittedVehicleCheck _item;
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            final String _tmpCheckTemplateId;
            if (_cursor.isNull(_cursorIndexOfCheckTemplateId)) {
              _tmpCheckTemplateId = null;
            } else {
              _tmpCheckTemplateId = _cursor.getString(_cursorIndexOfCheckTemplateId);
            }
            final String _tmpSubmittedDate;
            if (_cursor.isNull(_cursorIndexOfSubmittedDate)) {
              _tmpSubmittedDate = null;
            } else {
              _tmpSubmittedDate = _cursor.getString(_cursorIndexOfSubmittedDate);
            }
            _item = new SubmittedVehicleCheck(_tmpAssetId,_tmpCheckTemplateId,_tmpSubmittedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing only the cursor keeps the query usable for the next invalidation.
          _cursor.close();
        }
      }

      // The pooled query is released when the callable is finalized, after the flow can no longer
      // rerun it.
      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Builds one vehicle with all check templates linked to it through AssetCrossRef, each template
   * carrying its checklists and their issues.
   */
  @Override
  public final Object getVehicleById(final String vehicleId,
      final Continuation<? super AssetWithVehicleCheckTemplates> $completion) {
    // Only the id column of vehicle is mapped into Vehicle; the templates come from the relation
    // fetch, not from this query.
    final String _sql = "SELECT * FROM vehicle where id IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vehicleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag plus the explicit begin and end keep the vehicle query and every nested child
    // query in one transaction, so the children read match the vehicle rows read.
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<AssetWithVehicleCheckTemplates>() {
      @Override
      public AssetWithVehicleCheckTemplates call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // First pass: one empty list per distinct vehicle id; the ArrayMap drops duplicates,
            // so two rows with id V1 produce a single key.
            final ArrayMap<String, ArrayList<VehicleCheck>> _collectionTemplate = new ArrayMap<String, ArrayList<VehicleCheck>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionTemplate.containsKey(_tmpKey)) {
                _collectionTemplate.put(_tmpKey, new ArrayList<VehicleCheck>());
              }
            }
            // Rewinds to before the first row so the cursor can be read again after the children
            // are loaded.
            _cursor.moveToPosition(-1);
            // Fills each list in place with the templates linked to that id, including their
            // checklists and issues; with no keys it returns at once.
            __fetchRelationshipvehicleChecksAscomAppVehiclecheckEntityVehicleCheck_1(_collectionTemplate);
            final AssetWithVehicleCheckTemplates _result;
            // Only the first row becomes the result; when no vehicle matches, including for a null
            // vehicleId, the method returns null.
            if(_cursor.moveToFirst()) {
              final Vehicle _tmpTemplate;
              // A NULL id gives a null Vehicle but still a result object, whose list is looked up
              // under the null key.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _tmpTemplate = new Vehicle(_tmpId);
              } else {
                _tmpTemplate = null;
              }
              ArrayList<VehicleCheck> _tmpGalbeLorCollection;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpGalbeLorCollection = _collectionTemplate.get(_tmpKey_1);
              // Falls back to an empty list so the result never carries a null template
              // collection.
              if (_tmpGalbeLorCollection == null) {
                _tmpGalbeLorCollection = new ArrayList<VehicleCheck>();
              }
              _result = new AssetWithVehicleCheckTemplates(_tmpTemplate,_tmpGalbeLorCollection);
            } else {
              _result = null;
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public final Object getAllVehicles(final Continuation<? super List<AssetWithVehicleCheckTemplates>> $completion) {
    // Returns one entry per vehicle row with its linked templates; with no vehicles the list is
    // empty and no child query runs, because the fetcher returns immediately on an empty key set.
    final String _sql = "SELECT * FROM vehicle";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<List<AssetWithVehicleCheckTemplates>>() {
      @Override
      public List<AssetWithVehicleCheckTemplates> call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ArrayMap<String, ArrayList<VehicleCheck>> _collectionTemplate = new ArrayMap<String, ArrayList<VehicleCheck>>();
            // Collects each distinct vehicle id before any templates are fetched, so all children
            // load in one batched query per level.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionTemplate.containsKey(_tmpKey)) {
                _collectionTemplate.put(_tmpKey, new ArrayList<VehicleCheck>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipvehicleChecksAscomAppVehiclecheckEntityVehicleCheck_1(_collectionTemplate);
            final List<AssetWithVehicleCheckTemplates> _result = new ArrayList<AssetWithVehicleCheckTemplates>(_cursor.getCount());
            // The second pass reads the rewound cursor in the same order as the first, so result
            // order follows the vehicle query.
            while(_cursor.moveToNext()) {
              final AssetWithVehicleCheckTemplates _item;
              final Vehicle _tmpTemplate;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _tmpTemplate = new Vehicle(_tmpId);
              } else {
                _tmpTemplate = null;
              }
              ArrayList<VehicleCheck> _tmpGalbeLorCollection;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpGalbeLorCollection = _collectionTemplate.get(_tmpKey_1);
              if (_tmpGalbeLorCollection == null) {
                _tmpGalbeLorCollection = new ArrayList<VehicleCheck>();
              }
              // Each entry pairs the Vehicle with the list filled by the fetcher, or an empty list
              // if none was found.
              _item = new AssetWithVehicleCheckTemplates(_tmpTemplate,_tmpGalbeLorCollection);
              _result.add(_item);
            }
            // Marked successful only after all rows are built; an exception while mapping ends the
            // transaction without it.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Looks up one template by vehicleCheckListId and attaches its checklists, each with its issues,
   * all in one transaction.
   */
  @Override
  public final Object getVehicleCheckById(final String vehicleCheckId,
      final Continuation<? super VehicleCheck> $completion) {
    // IN with one placeholder matches a single id; a null id binds SQL NULL and matches nothing,
    // so the result is null.
    final String _sql = "SELECT * FROM vehicle_checks WHERE vehicleCheckListId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vehicleCheckId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleCheckId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<VehicleCheck>() {
      @Override
      public VehicleCheck call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            // All ten template columns are looked up by name and must exist, or the call fails.
            final int _cursorIndexOfVehicleCheckListId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleCheckListId");
            final int _cursorIndexOfCheckListType = CursorUtil.getColumnIndexOrThrow(_cursor, "checkListType");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfCheckListDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "checkListDefault");
            final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedDate");
            final int _cursorIndexOfMinimumDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumDuration");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
            final ArrayMap<String, ArrayList<CheckListWithIssues>> _collectionTemplate = new ArrayMap<String, ArrayList<CheckListWithIssues>>();
            // Collects distinct template ids as keys for the checklist fetch, which matches them
            // against vehicleCheckListCreatorId.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfVehicleCheckListId);
              if (!_collectionTemplate.containsKey(_tmpKey)) {
                _collectionTemplate.put(_tmpKey, new ArrayList<CheckListWithIssues>());
              }
            }
            _cursor.moveToPosition(-1);
            // Fills each key's list with CheckListWithIssues built from checklists whose
            // vehicleCheckListCreatorId equals the key; that fetcher loads the issues too.
            __fetchRelationshiparrayAscomAppVehiclecheckEntityCheckList(_collectionTemplate);
            final VehicleCheck _result;
            if(_cursor.moveToFirst()) {
              final VehicleCheckTemplate _tmpTemplate;
              // The template is null only when all ten columns are NULL; any single non-null
              // column is enough to build it.
              if (! (_cursor.isNull(_cursorIndexOfVehicleCheckListId) && _cursor.isNull(_cursorIndexOfCheckListType) && _cursor.isNull(_cursorIndexOfCreatedBy) && _cursor.isNull(_cursorIndexOfCustomerId) && _cursor.isNull(_cursorIndexOfCheckListDefault) && _cursor.isNull(_cursorIndexOfLastModifiedDate) && _cursor.isNull(_cursorIndexOfMinimumDuration) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfVehicleType))) {
                final String _tmpVehicleCheckListId;
                if (_cursor.isNull(_cursorIndexOfVehicleCheckListId)) {
                  _tmpVehicleCheckListId = null;
                } else {
                  _tmpVehicleCheckListId = _cursor.getString(_cursorIndexOfVehicleCheckListId);
                }
                final String _tmpCheckListType;
                if (_cursor.isNull(_cursorIndexOfCheckListType)) {
                  _tmpCheckListType = null;
                } else {
                  _tmpCheckListType = _cursor.getString(_cursorIndexOfCheckListType);
                }
                final String _tmpCreatedBy;
                if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                  _tmpCreatedBy = null;
                } else {
                  _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                }
                final String _tmpCustomerId;
                if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                  _tmpCustomerId = null;
                } else {
                  _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                }
                final Boolean _tmpCheckListDefault;
                final Integer _tmp;
                // checkListDefault follows the integer-to-Boolean rule: NULL to null, 0 to false,
                // anything else to true.
                if (_cursor.isNull(_cursorIndexOfCheckListDefault)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfCheckListDefault);
                }
                if (_tmp == null) {
                  _tmpCheckListDefault = null;
                } else {
                  _tmpCheckListDefault = _tmp != 0;
                }
                final String _tmpLastModifiedDate;
                if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
                  _tmpLastModifiedDate = null;
                } else {
                  _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
                }
                final String _tmpMinimumDuration;
                if (_cursor.isNull(_cursorIndexOfMinimumDuration)) {
                  _tmpMinimumDuration = null;
                } else {
                  _tmpMinimumDuration = _cursor.getString(_cursorIndexOfMinimumDuration);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                  _tmpNotes = null;
                } else {
                  _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                final String _tmpVehicleType;
                if (_cursor.isNull(_cursorIndexOfVehicleType)) {
                  _tmpVehicleType = null;
                } else {
                  _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
                }
                // Arguments follow VehicleCheckTemplate's constructor order, the same order the
                // template relation fetcher uses.
                _tmpTemplate = new VehicleCheckTemplate(_tmpVehicleCheckListId,_tmpCheckListType,_tmpCreatedBy,_tmpCustomerId,_tmpCheckListDefault,_tmpLastModifiedDate,_tmpMinimumDuration,_tmpName,_tmpNotes,_tmpVehicleType);
              } else {
                _tmpTemplate = null;
              }
              ArrayList<CheckListWithIssues> _tmpChecksCollection;
              final String _tmpKey_1;
              // The checklist list is found by the same vehicleCheckListId used as the key in the
              // first pass, falling back to an empty list.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfVehicleCheckListId);
              _tmpChecksCollection = _collectionTemplate.get(_tmpKey_1);
              if (_tmpChecksCollection == null) {
                _tmpChecksCollection = new ArrayList<CheckListWithIssues>();
              }
              // Only the first matching row is returned; further rows with the same id would be
              // ignored.
              _result = new VehicleCheck(_tmpTemplate,_tmpChecksCollection);
            } else {
              _result = null;
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Fills each list in _map with the Issue rows whose checkListIssueCreatorId equals that list's
   * key. The lists are changed in place and nothing is returned, so callers read the results from
   * the map they passed in.
   */
  public final void __fetchRelationshiparrayAscomAppVehiclecheckEntityIssue(
      final ArrayMap<String, ArrayList<Issue>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Returns before any query is built, so an empty IN () clause is never produced.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // Too many keys for one query: fetch in chunks of 999
      ArrayMap<String, ArrayList<Issue>> _tmpInnerMap = new ArrayMap<String, ArrayList<Issue>>(999);
      final int _mapSize = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _mapSize) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshiparrayAscomAppVehiclecheckEntityIssue(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Issue>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk; when the key count is an exact multiple of 999, _tmpIndex is
      // 0 here and no extra call is made.
      if (_tmpIndex > 0) {
        __fetchRelationshiparrayAscomAppVehiclecheckEntityIssue(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `description`,`issueId`,`name`,`priority`,`type`,`checkListIssueCreatorId` FROM `issue` WHERE `checkListIssueCreatorId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one ? per key, so 3 keys give IN (?,?,?) and the argument count equals the key
    // count.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key binds SQL NULL, which matches no row in an IN list, so its list stays empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // If the key column is not in the cursor, the method returns and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "checkListIssueCreatorId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indices follow the column order in the SELECT above; reordering that column
      // list means changing them too.
      final int _cursorIndexOfDescription = 0;
      final int _cursorIndexOfIssueId = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfPriority = 3;
      final int _cursorIndexOfType = 4;
      final int _cursorIndexOfCheckListIssueCreatorId = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose key has no list in _map are skipped; every other row is appended to its key's
        // list in cursor order.
        final ArrayList<Issue> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Issue _item_1;
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpIssueId;
          if (_cursor.isNull(_cursorIndexOfIssueId)) {
            _tmpIssueId = null;
          } else {
            _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpPriority;
          if (_cursor.isNull(_cursorIndexOfPriority)) {
            _tmpPriority = null;
          } else {
            _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpCheckListIssueCreatorId;
          if (_cursor.isNull(_cursorIndexOfCheckListIssueCreatorId)) {
            _tmpCheckListIssueCreatorId = null;
          } else {
            _tmpCheckListIssueCreatorId = _cursor.getString(_cursorIndexOfCheckListIssueCreatorId);
          }
          // Constructor order is description, issueId, name, priority, type,
          // checkListIssueCreatorId, matching the SELECT order.
          _item_1 = new Issue(_tmpDescription,_tmpIssueId,_tmpName,_tmpPriority,_tmpType,_tmpCheckListIssueCreatorId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map, keyed by vehicleCheckListCreatorId, with CheckListWithIssues entries,
   * loading the issues of every checklist found before any entry is built. Chunking, empty-map and
   * null-key handling work as in the issue fetcher.
   */
  public final void __fetchRelationshiparrayAscomAppVehiclecheckEntityCheckList(
      final ArrayMap<String, ArrayList<CheckListWithIssues>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // Too many keys for one query: fetch in chunks of 999
      ArrayMap<String, ArrayList<CheckListWithIssues>> _tmpInnerMap = new ArrayMap<String, ArrayList<CheckListWithIssues>>(999);
      final int _mapSize = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _mapSize) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshiparrayAscomAppVehiclecheckEntityCheckList(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CheckListWithIssues>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiparrayAscomAppVehiclecheckEntityCheckList(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects checkListId, topic and vehicleCheckListCreatorId; the fixed indices below depend on
    // this order.
    _stringBuilder.append("SELECT `checkListId`,`topic`,`vehicleCheckListCreatorId` FROM `checklists` WHERE `vehicleCheckListCreatorId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      // Without the key column there is nothing to group by, so the lists are left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "vehicleCheckListCreatorId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Column 0 is checkListId, 1 is topic and 2 is vehicleCheckListCreatorId, whatever these
      // index variable names say.
      final int _cursorIndexOfSyntheticIssuesSyntheticIssueId = 0;
      final int _cursorIndexOfSyntheticIssuesSyntheticIssueName = 1;
      final int _cursorIndexOfSyntheticIssuesSyntheticVehicleCheckListCreatorId = 2;
      final ArrayMap<String, ArrayList<Issue>> _collectionIssues = new ArrayMap<String, ArrayList<Issue>>();
      // First pass gathers each distinct checkListId as a key for the issue fetch, which matches
      // them against checkListIssueCreatorId.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfSyntheticIssuesSyntheticIssueId);
        if (!_collectionIssues.containsKey(_tmpKey)) {
          _collectionIssues.put(_tmpKey, new ArrayList<Issue>());
        }
      }
      // Rewinds so the second pass can build entries after the issues are loaded.
      _cursor.moveToPosition(-1);
      // Issue lists are complete before the second pass, so each CheckListWithIssues receives its
      // full issue list when it is created.
      __fetchRelationshiparrayAscomAppVehiclecheckEntityIssue(_collectionIssues);
      while(_cursor.moveToNext()) {
        // Each checklist row is added to the list of the template given by its
        // vehicleCheckListCreatorId.
        final ArrayList<CheckListWithIssues> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final CheckList _item_1;
          // The CheckList is null only when all three columns are NULL.
          if (! (_cursor.isNull(_cursorIndexOfSyntheticIssuesSyntheticIssueId) && _cursor.isNull(_cursorIndexOfSyntheticIssuesSyntheticIssueName) && _cursor.isNull(_cursorIndexOfSyntheticIssuesSyntheticVehicleCheckListCreatorId))) {
            final String _tmpCheckListId;
            if (_cursor.isNull(_cursorIndexOfSyntheticIssuesSyntheticIssueId)) {
              _tmpCheckListId = null;
            } else {
              _tmpCheckListId = _cursor.getString(_cursorIndexOfSyntheticIssuesSyntheticIssueId);
            }
            final String _tmpTopic;
            if (_cursor.isNull(_cursorIndexOfSyntheticIssuesSyntheticIssueName)) {
              _tmpTopic = null;
            } else {
              _tmpTopic = _cursor.getString(_cursorIndexOfSyntheticIssuesSyntheticIssueName);
            }
            // CheckList's constructor takes only id and topic; vehicleCheckListCreatorId is set on
            // its public field afterwards.
            _item_1 = new CheckList(_tmpCheckListId,_tmpTopic);
            final String _tmpVehicleCheckListCreatorId;
            if (_cursor.isNull(_cursorIndexOfSyntheticIssuesSyntheticVehicleCheckListCreatorId)) {
              _tmpVehicleCheckListCreatorId = null;
            } else {
              _tmpVehicleCheckListCreatorId = _cursor.getString(_cursorIndexOfSyntheticIssuesSyntheticVehicleCheckListCreatorId);
            }
            _item_1.vehicleCheckListCreatorId = _tmpVehicleCheckListCreatorId;
          } else {
            _item_1 = null;
          }
          ArrayList<Issue> _tmpIssuesCollection;
          final String _tmpKey_1;
          // Looks up issues by the same column-0 checkListId used as the key in the first pass; a
          // checklist with no issues gets an empty list.
          _tmpKey_1 = _cursor.getString(_cursorIndexOfSyntheticIssuesSyntheticIssueId);
          _tmpIssuesCollection = _collectionIssues.get(_tmpKey_1);
          if (_tmpIssuesCollection == null) {
            _tmpIssuesCollection = new ArrayList<Issue>();
          }
          _tmpRelation.add(new CheckListWithIssues(_item_1,_tmpIssuesCollection));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map, keyed by vehicle id, with the VehicleCheck templates linked to that
   * id through AssetCrossRef rows, each with its checklists and their issues. Chunking, empty-map
   * and null-key handling work as in the issue fetcher.
   */
  public final void __fetchRelationshipvehicleChecksAscomAppVehiclecheckEntityVehicleCheck_1(
      final ArrayMap<String, ArrayList<VehicleCheck>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // Too many keys for one query: fetch in chunks of 999
      ArrayMap<String, ArrayList<VehicleCheck>> _tmpInnerMap = new ArrayMap<String, ArrayList<VehicleCheck>>(999);
      final int _mapSize = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _mapSize) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipvehicleChecksAscomAppVehiclecheckEntityVehicleCheck_1(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<VehicleCheck>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipvehicleChecksAscomAppVehiclecheckEntityVehicleCheck_1(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction's id column is the vehicle key and its vehicleCheckListId joins to
    // vehicle_checks; a template linked to two vehicles comes back once per link, and an
    // AssetCrossRef row with no matching template is dropped by the inner join.
    _stringBuilder.append("SELECT `vehicle_checks`.`vehicleCheckListId` AS `vehicleCheckListId`,`vehicle_checks`.`checkListType` AS `checkListType`,`vehicle_checks`.`createdBy` AS `createdBy`,`vehicle_checks`.`customerId` AS `customerId`,`vehicle_checks`.`checkListDefault` AS `checkListDefault`,`vehicle_checks`.`lastModifiedDate` AS `lastModifiedDate`,`vehicle_checks`.`minimumDuration` AS `minimumDuration`,`vehicle_checks`.`name` AS `name`,`vehicle_checks`.`notes` AS `notes`,`vehicle_checks`.`vehicleType` AS `vehicleType`,_junction.`id` FROM `AssetCrossRef` AS _junction INNER JOIN `vehicle_checks` ON (_junction.`vehicleCheckListId` = `vehicle_checks`.`vehicleCheckListId`) WHERE _junction.`id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      // Indices 0 to 9 are the ten vehicle_checks columns in SELECT order and index 10 is
      // _junction.id, the map key, whatever the variable name says.
      final int _cursorIndexOfSyntheticChecksSyntheticVehicleCheckListId = 0;
      final int _cursorIndexOfSyntheticChecksSyntheticCheckListType = 1;
      final int _cursorIndexOfSyntheticChecksSyntheticCreatedBy = 2;
      final int _cursorIndexOfSyntheticChecksSyntheticCustomerId = 3;
      final int _cursorIndexOfSyntheticChecksSyntheticCheckListDefault = 4;
      final int _cursorIndexOfSyntheticChecksSyntheticLastModifiedDate = 5;
      final int _cursorIndexOfSyntheticChecksSyntheticMinimumDuration = 6;
      final int _cursorIndexOfSyntheticChecksSyntheticName = 7;
      final int _cursorIndexOfSyntheticChecksSyntheticNotes = 8;
      final int _cursorIndexOfSyntheticChecksSyntheticVehicleType = 9;
      final int _cursorIndexOfSyntheticVehicleCheckListCreatorId = 10;
      final ArrayMap<String, ArrayList<CheckListWithIssues>> _collectionChecks = new ArrayMap<String, ArrayList<CheckListWithIssues>>();
      // First pass collects distinct template ids, so a template linked to several vehicles is
      // queried for checklists only once.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfSyntheticChecksSyntheticVehicleCheckListId);
        if (!_collectionChecks.containsKey(_tmpKey)) {
          _collectionChecks.put(_tmpKey, new ArrayList<CheckListWithIssues>());
        }
      }
      _cursor.moveToPosition(-1);
      // Loads checklists, and through them issues, for every template before any VehicleCheck is
      // built, giving three levels in total.
      __fetchRelationshiparrayAscomAppVehiclecheckEntityCheckList(_collectionChecks);
      while(_cursor.moveToNext()) {
        // The key read here is the junction id in column 10, not the template id, so each template
        // lands in the list of the vehicle it is linked to.
        final ArrayList<VehicleCheck> _tmpRelation = _map.get(_cursor.getString(_cursorIndexOfSyntheticVehicleCheckListCreatorId));
        if (_tmpRelation != null) {
          final VehicleCheckTemplate _item_1;
          // The template is null only when all ten template columns are NULL.
          if (! (_cursor.isNull(_cursorIndexOfSyntheticChecksSyntheticVehicleCheckListId) && _cursor.isNull(_cursorIndexOfSyntheticChecksSyntheticCheckListType) && _cursor.isNull(_cursorIndexOfSyntheticChecksSyntheticCreatedBy) && _cursor.isNull(_cursorIndexOfSyntheticChecksSyntheticCustomerId) && _cursor.isNull(_cursorIndexOfSyntheticChecksSyntheticCheckListDefault) && _cursor.isNull(_cursorIndexOfSyntheticChecksSyntheticLastModifiedDate) && _cursor.isNull(_cursorIndexOfSyntheticChecksSyntheticMinimumDuration) && _cursor.isNull(_cursorIndexOfSyntheticChecksSyntheticName) && _cursor.isNull(_cursorIndexOfSyntheticChecksSyntheticNotes) && _cursor.isNull(_cursorIndexOfSyntheticChecksSyntheticVehicleType))) {
            final String _tmpVehicleCheckListId;
            if (_cursor.isNull(_cursorIndexOfSyntheticChecksSyntheticVehicleCheckListId)) {
              _tmpVehicleCheckListId = null;
            } else {
              _tmpVehicleCheckListId = _cursor.getString(_cursorIndexOfSyntheticChecksSyntheticVehicleCheckListId);
            }
            final String _tmpCheckListType;
            if (_cursor.isNull(_cursorIndexOfSyntheticChecksSyntheticCheckListType)) {
              _tmpCheckListType = null;
            } else {
              _tmpCheckListType = _cursor.getString(_cursorIndexOfSyntheticChecksSyntheticCheckListType);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfSyntheticChecksSyntheticCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfSyntheticChecksSyntheticCreatedBy);
            }
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfSyntheticChecksSyntheticCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfSyntheticChecksSyntheticCustomerId);
            }
            final Boolean _tmpCheckListDefault;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSyntheticChecksSyntheticCheckListDefault)) {
              _tmp = null;
            } else {
              // checkListDefault follows the same integer-to-Boolean rule as in
              // getVehicleCheckById.
              _tmp = _cursor.getInt(_cursorIndexOfSyntheticChecksSyntheticCheckListDefault);
            }
            if (_tmp == null) {
              _tmpCheckListDefault = null;
            } else {
              _tmpCheckListDefault = _tmp != 0;
            }
            final String _tmpLastModifiedDate;
            if (_cursor.isNull(_cursorIndexOfSyntheticChecksSyntheticLastModifiedDate)) {
              _tmpLastModifiedDate = null;
            } else {
              _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfSyntheticChecksSyntheticLastModifiedDate);
            }
            final String _tmpMinimumDuration;
            if (_cursor.isNull(_cursorIndexOfSyntheticChecksSyntheticMinimumDuration)) {
              _tmpMinimumDuration = null;
            } else {
              _tmpMinimumDuration = _cursor.getString(_cursorIndexOfSyntheticChecksSyntheticMinimumDuration);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfSyntheticChecksSyntheticName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfSyntheticChecksSyntheticName);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfSyntheticChecksSyntheticNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfSyntheticChecksSyntheticNotes);
            }
            final String _tmpVehicleType;
            if (_cursor.isNull(_cursorIndexOfSyntheticChecksSyntheticVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getString(_cursorIndexOfSyntheticChecksSyntheticVehicleType);
            }
            _item_1 = new VehicleCheckTemplate(_tmpVehicleCheckListId,_tmpCheckListType,_tmpCreatedBy,_tmpCustomerId,_tmpCheckListDefault,_tmpLastModifiedDate,_tmpMinimumDuration,_tmpName,_tmpNotes,_tmpVehicleType);
          } else {
            _item_1 = null;
          }
          ArrayList<CheckListWithIssues> _tmpChecksCollection;
          final String _tmpKey_1;
          // Checklists are looked up by template id in column 0, so two vehicles linked to the
          // same template each get a VehicleCheck sharing one checklist list object; changing that
          // list through one affects the other.
          _tmpKey_1 = _cursor.getString(_cursorIndexOfSyntheticChecksSyntheticVehicleCheckListId);
          _tmpChecksCollection = _collectionChecks.get(_tmpKey_1);
          if (_tmpChecksCollection == null) {
            _tmpChecksCollection = new ArrayList<CheckListWithIssues>();
          }
          // Each junction row adds one VehicleCheck, so a template linked twice to the same
          // vehicle would appear twice in that vehicle's list.
          _tmpRelation.add(new VehicleCheck(_item_1,_tmpChecksCollection));
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
