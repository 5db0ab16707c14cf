/*
 * Maps rows of the `asset` table to and from `Asset` objects through Room. Each scalar field goes
 * in its own column, and Booleans are stored as 1/0 integers. The three nested objects,
 * `CurrentOdometer`, `PrimaryFuelSource` and `SecondaryFuelSource`, are kept as JSON text produced
 * by the shared `AppDatabase.moshi`. There are three entry points. `insertAsset` writes one row
 * through the insertion adapter inside a transaction. `getAllAssets` reads the first row on Room's
 * coroutine path. `deleteAllAssets` blocks while it empties the table with a shared statement. The
 * adapter, the delete statement and the converter fields are built once in the constructor and
 * shared by every call on this DAO.
 */
package app.asset.dao;

import enums.EnumConverter;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bumptech.glide.manager.CurrentOdometerConverter;
import com.lorvarix.live_events.database.AppDatabase;
import com.lorvarix.live_events.database.entity.Asset;
import com.lorvarix.live_events.database.entity.CurrentOdometer;
import com.lorvarix.live_events.database.entity.PrimaryFuelSource;
import com.lorvarix.live_events.database.entity.SecondaryFuelSource;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import uuids.UuidConverter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

/**
 * Passes the database to the `AssetDao` constructor as well as keeping it in `__db`, so both
 * levels work against the same `AppDatabase`.
 */
public final class AssetDaoImpl extends AssetDao {
   /**
    * The database that every query, insert and transaction in this DAO runs against. It is public
    * because `AssetInsertCallable` opens and closes transactions on it directly.
    */
   public final AppDatabase __db;
   /**
    * Holds the compiled `INSERT OR REPLACE` statement and reuses it for each insert.
    * `AssetInsertCallable` calls its `insert` method inside a transaction it manages itself.
    */
   public final EntityInsertionAdapter<Asset> __insertionAdapterOfAsset;
   /**
    * Each converter field is paired with one JSON column: odometer with placeholder 28, primary
    * fuel source with 29 and secondary fuel source with 30. The JSON work itself goes through
    * `AppDatabase.moshi`.
    */
   public final CurrentOdometerConverter currentOdometerAdapter = new CurrentOdometerConverter();
   public final UuidConverter primaryFuelSourceAdapter = new UuidConverter();
   public final EnumConverter secondaryFuelSourceAdapter = new EnumConverter();
   /**
    * The reusable `DELETE FROM asset` statement. It has to be acquired and released around each
    * use, as `deleteAllAssets` does.
    */
   public final DeleteAllStatement deleteAllStatement;

   /**
    * Only builds the insertion adapter and the delete statement; no SQL runs until one of the DAO
    * methods is called.
    */
   public AssetDaoImpl(final AppDatabase __db) {
      super(__db);
      this.__db = __db;
      // The anonymous subclass provides the SQL text and the bind logic. The base adapter compiles
      // the statement and hands it back to `bind` for each entity it inserts.
      this.__insertionAdapterOfAsset = new EntityInsertionAdapter<Asset>(__db) {
         @Override
         public String createQuery() {
            // There are 32 columns and 32 placeholders, and the position of each column here fixes
            // the bind index used below. If a row clashes on a primary key or unique constraint,
            // SQLite deletes the old row and writes the new one in its place, so a repeated insert
            // overwrites the row instead of failing.
            return "INSERT OR REPLACE INTO `asset` (`assetId`,`registration`,`name`,`groupName`,`groupId`,`make`,`model`,`status`,`type`,`heading`,`longitude`,`latitude`,`formattedAddress`,`eventType`,`speed`,`date`,`privacy`,`moved`,`energyType`,`electricRangeKm`,`electricRangeKmEstimated`,`electricBatteryLevelPercent`,`electricBatteryLevelPercentEstimated`,`electricCharging`,`electricChargingTimeRemainingMins`,`locationName`,`assignedVehicleType`,`currentOdometer`,`primaryFuelSource`,`secondaryFuelSource`,`engineTotalHoursType`,`engineTotalHours`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         // Bind indices are 1-based and follow the column order of `createQuery`. A column added
         // or moved there needs its bind call renumbered here to match.
         @Override
         public void bind(SupportSQLiteStatement statement, Asset asset) {
            String json;
            // Every nullable field gets an explicit `bindNull`, so a missing value is stored as
            // SQL NULL rather than a default such as an empty string or 0.
            if (asset.getAssetId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, asset.getAssetId());
            }

            if (asset.getRegistration() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, asset.getRegistration());
            }

            if (asset.getName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, asset.getName());
            }

            if (asset.getGroupName() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, asset.getGroupName());
            }

            if (asset.getGroupId() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, asset.getGroupId());
            }

            if (asset.getMake() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, asset.getMake());
            }

            if (asset.getModel() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, asset.getModel());
            }

            if (asset.getStatus() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, asset.getStatus());
            }

            // The `type` column is filled from `getAssetType`, so the column name and the getter
            // name differ. The read path puts the `type` column back in the same constructor
            // position.
            if (asset.getAssetType() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, asset.getAssetType());
            }

            // Numeric fields are bound as doubles; a null wrapper becomes NULL before unboxing can
            // be attempted.
            if (asset.getHeading() == null) {
               statement.bindNull(10);
            } else {
               statement.bindDouble(10, asset.getHeading());
            }

            if (asset.getLongitude() == null) {
               statement.bindNull(11);
            } else {
               statement.bindDouble(11, asset.getLongitude());
            }

            if (asset.getLatitude() == null) {
               statement.bindNull(12);
            } else {
               statement.bindDouble(12, asset.getLatitude());
            }

            if (asset.getFormattedAddress() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, asset.getFormattedAddress());
            }

            if (asset.getEventType() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, asset.getEventType());
            }

            if (asset.getSpeed() == null) {
               statement.bindNull(15);
            } else {
               statement.bindDouble(15, asset.getSpeed());
            }

            if (asset.getDate() == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, asset.getDate());
            }

            // A nullable Boolean is encoded as an Integer first: true becomes 1, false becomes 0
            // and null stays null. That keeps three states in one INTEGER column.
            Integer privacy;
            if (asset.getPrivacy() == null) {
               privacy = null;
            } else {
               int privacyFlag;
               if (asset.getPrivacy()) {
                  privacyFlag = 1;
               } else {
                  privacyFlag = 0;
               }

               privacy = privacyFlag;
            }

            // The NULL check has to come before the `(long)` cast, because unboxing a null Integer
            // would throw.
            if (privacy == null) {
               statement.bindNull(17);
            } else {
               statement.bindLong(17, (long)privacy);
            }

            if (asset.getMoved() == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, asset.getMoved());
            }

            if (asset.getEnergyType() == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, asset.getEnergyType());
            }

            if (asset.getElectricRangeKm() == null) {
               statement.bindNull(20);
            } else {
               statement.bindDouble(20, asset.getElectricRangeKm());
            }

            // Uses the same 1/0/NULL encoding as `privacy`, here for column 21.
            Integer rangeEstimated;
            if (asset.getElectricRangeKmEstimated() == null) {
               rangeEstimated = null;
            } else {
               int rangeEstimatedFlag;
               if (asset.getElectricRangeKmEstimated()) {
                  rangeEstimatedFlag = 1;
               } else {
                  rangeEstimatedFlag = 0;
               }

               rangeEstimated = rangeEstimatedFlag;
            }

            if (rangeEstimated == null) {
               statement.bindNull(21);
            } else {
               statement.bindLong(21, (long)rangeEstimated);
            }

            if (asset.getElectricBatteryLevelPercent() == null) {
               statement.bindNull(22);
            } else {
               statement.bindDouble(22, asset.getElectricBatteryLevelPercent());
            }

            // Same three-state encoding again, for the battery-level-estimated flag in column 23.
            Integer batteryEstimated;
            if (asset.getElectricBatteryLevelPercentEstimated() == null) {
               batteryEstimated = null;
            } else {
               int batteryEstimatedFlag;
               if (asset.getElectricBatteryLevelPercentEstimated()) {
                  batteryEstimatedFlag = 1;
               } else {
                  batteryEstimatedFlag = 0;
               }

               batteryEstimated = batteryEstimatedFlag;
            }

            if (batteryEstimated == null) {
               statement.bindNull(23);
            } else {
               statement.bindLong(23, (long)batteryEstimated);
            }

            // Same encoding for the charging flag in column 24. For example, a charging asset
            // stores 1 and one that is not charging stores 0.
            Integer charging;
            if (asset.getElectricCharging() == null) {
               charging = null;
            } else {
               int chargingFlag;
               if (asset.getElectricCharging()) {
                  chargingFlag = 1;
               } else {
                  chargingFlag = 0;
               }

               charging = chargingFlag;
            }

            if (charging == null) {
               statement.bindNull(24);
            } else {
               statement.bindLong(24, (long)charging);
            }

            // Charging time remaining is stored as a double, so fractional minutes are kept
            // exactly as given.
            if (asset.getElectricChargingTimeRemainingMins() == null) {
               statement.bindNull(25);
            } else {
               statement.bindDouble(25, asset.getElectricChargingTimeRemainingMins());
            }

            if (asset.getLocationName() == null) {
               statement.bindNull(26);
            } else {
               statement.bindString(26, asset.getLocationName());
            }

            if (asset.getAssignedVehicleType() == null) {
               statement.bindNull(27);
            } else {
               statement.bindString(27, asset.getAssignedVehicleType());
            }

            // Nested objects are stored as Moshi JSON strings.
            CurrentOdometerConverter odometerConverter = AssetDaoImpl.this.currentOdometerAdapter;
            // The odometer object is turned into JSON with the adapter for `CurrentOdometer` and
            // bound as text into column 28. Unlike the scalar columns, this path has no `bindNull`
            // branch.
            CurrentOdometer currentOdometer = asset.getCurrentOdometer();
            odometerConverter.getClass();
            Moshi odometerMoshi = AppDatabase.moshi;
            JsonAdapter adapter = odometerMoshi.adapter(CurrentOdometer.class);
            json = adapter.toJson(currentOdometer);
            statement.bindString(28, json);
            // The primary fuel source is serialized with the `PrimaryFuelSource` adapter into
            // column 29, following the same steps as the odometer.
            UuidConverter primaryConverter = AssetDaoImpl.this.primaryFuelSourceAdapter;
            PrimaryFuelSource primaryFuelSource = asset.getPrimaryFuelSource();
            primaryConverter.getClass();
            Moshi primaryMoshi = AppDatabase.moshi;
            adapter = primaryMoshi.adapter(PrimaryFuelSource.class);
            json = adapter.toJson(primaryFuelSource);
            statement.bindString(29, json);
            // The secondary fuel source goes through the `SecondaryFuelSource` adapter into column
            // 30. The shared `json` variable is overwritten each time, so each bind has to follow
            // its own `toJson` call.
            EnumConverter secondaryConverter = AssetDaoImpl.this.secondaryFuelSourceAdapter;
            SecondaryFuelSource secondaryFuelSource = asset.getSecondaryFuelSource();
            secondaryConverter.getClass();
            Moshi secondaryMoshi = AppDatabase.moshi;
            adapter = secondaryMoshi.adapter(SecondaryFuelSource.class);
            json = adapter.toJson(secondaryFuelSource);
            statement.bindString(30, json);
            // The last two columns go back to the plain null-checked pattern, for text and then
            // for a double.
            if (asset.getEngineTotalHoursType() == null) {
               statement.bindNull(31);
            } else {
               statement.bindString(31, asset.getEngineTotalHoursType());
            }

            // Placeholder 32 is the last of the 32 placeholders in the insert SQL.
            if (asset.getEngineTotalHours() == null) {
               statement.bindNull(32);
            } else {
               statement.bindDouble(32, asset.getEngineTotalHours());
            }
         }
      };
      // The delete statement is built on the same database, so it shares the connection and
      // transaction handling used by the inserts.
      this.deleteAllStatement = new DeleteAllStatement(__db);
   }

   /**
    * Reads at most one `Asset`, the first row returned by `SELECT * FROM asset`. The result is
    * delivered through the continuation, and it is null when the table is empty.
    */
   @Override
   public Object getAllAssets(Continuation<? super Asset> continuation) {
      // Takes a pooled query object with zero bind arguments. It must be released afterwards,
      // which the `finally` block below does.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM asset", 0);
      // The signal is handed to `CoroutinesRoom.execute` along with the callable that does the
      // read.
      CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
      // The `false` argument means Room does not wrap this read in a transaction; the callable
      // runs off the calling coroutine and its return value resumes the continuation.
      return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<Asset>() {
         @Override
         public Asset call() throws Exception {
            // The `false` argument asks for the cursor to be used directly rather than copied.
            Cursor cursor = DBUtil.query(AssetDaoImpl.this.__db, query, false, (CancellationSignal)null);

            Asset result;
            try {
               // Column positions are looked up by name, so the order of `SELECT *` does not
               // matter. A renamed or missing column throws here, before `moveToFirst`, and so
               // fails even when the table is empty.
               int assetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "assetId");
               int registrationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "registration");
               int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int groupNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupName");
               int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
               int makeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "make");
               int modelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "model");
               int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
               int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
               int headingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "heading");
               int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
               int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
               int formattedAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formattedAddress");
               int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventType");
               int speedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "speed");
               int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
               int privacyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "privacy");
               int movedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "moved");
               int energyTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "energyType");
               int electricRangeKmIndex = CursorUtil.getColumnIndexOrThrow(cursor, "electricRangeKm");
               int electricRangeKmEstimatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "electricRangeKmEstimated");
               int electricBatteryLevelPercentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "electricBatteryLevelPercent");
               int electricBatteryLevelPercentEstimatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "electricBatteryLevelPercentEstimated");
               int electricChargingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "electricCharging");
               int electricChargingTimeRemainingMinsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "electricChargingTimeRemainingMins");
               int locationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
               int assignedVehicleTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "assignedVehicleType");
               int currentOdometerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentOdometer");
               int primaryFuelSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "primaryFuelSource");
               int secondaryFuelSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secondaryFuelSource");
               int engineTotalHoursTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "engineTotalHoursType");
               int engineTotalHoursIndex = CursorUtil.getColumnIndexOrThrow(cursor, "engineTotalHours");
               // `moveToFirst` returns false on an empty table, which leads to the null result.
               // When it succeeds, only the first row is read and any later rows are ignored.
               if (cursor.moveToFirst()) {
                  String assetId;
                  // Each column is checked with `isNull` before it is read. This is what lets a
                  // stored NULL come back as a null wrapper or String instead of a primitive
                  // value.
                  if (!cursor.isNull(assetIdIndex)) {
                     assetId = cursor.getString(assetIdIndex);
                  } else {
                     assetId = null;
                  }

                  String registration;
                  if (!cursor.isNull(registrationIndex)) {
                     registration = cursor.getString(registrationIndex);
                  } else {
                     registration = null;
                  }

                  String name;
                  if (!cursor.isNull(nameIndex)) {
                     name = cursor.getString(nameIndex);
                  } else {
                     name = null;
                  }

                  String groupName;
                  if (!cursor.isNull(groupNameIndex)) {
                     groupName = cursor.getString(groupNameIndex);
                  } else {
                     groupName = null;
                  }

                  String groupId;
                  if (!cursor.isNull(groupIdIndex)) {
                     groupId = cursor.getString(groupIdIndex);
                  } else {
                     groupId = null;
                  }

                  String make;
                  if (!cursor.isNull(makeIndex)) {
                     make = cursor.getString(makeIndex);
                  } else {
                     make = null;
                  }

                  String model;
                  if (!cursor.isNull(modelIndex)) {
                     model = cursor.getString(modelIndex);
                  } else {
                     model = null;
                  }

                  String status;
                  if (!cursor.isNull(statusIndex)) {
                     status = cursor.getString(statusIndex);
                  } else {
                     status = null;
                  }

                  String type;
                  if (!cursor.isNull(typeIndex)) {
                     type = cursor.getString(typeIndex);
                  } else {
                     type = null;
                  }

                  // Double columns follow the same pattern; the check is needed because
                  // `getDouble` returns a primitive that cannot represent NULL.
                  Double heading;
                  if (!cursor.isNull(headingIndex)) {
                     heading = cursor.getDouble(headingIndex);
                  } else {
                     heading = null;
                  }

                  Double longitude;
                  if (!cursor.isNull(longitudeIndex)) {
                     longitude = cursor.getDouble(longitudeIndex);
                  } else {
                     longitude = null;
                  }

                  Double latitude;
                  if (!cursor.isNull(latitudeIndex)) {
                     latitude = cursor.getDouble(latitudeIndex);
                  } else {
                     latitude = null;
                  }

                  String formattedAddress;
                  if (!cursor.isNull(formattedAddressIndex)) {
                     formattedAddress = cursor.getString(formattedAddressIndex);
                  } else {
                     formattedAddress = null;
                  }

                  String eventType;
                  if (!cursor.isNull(eventTypeIndex)) {
                     eventType = cursor.getString(eventTypeIndex);
                  } else {
                     eventType = null;
                  }

                  Double speed;
                  if (!cursor.isNull(speedIndex)) {
                     speed = cursor.getDouble(speedIndex);
                  } else {
                     speed = null;
                  }

                  String date;
                  if (!cursor.isNull(dateIndex)) {
                     date = cursor.getString(dateIndex);
                  } else {
                     date = null;
                  }

                  // Boolean columns are read as Integers first so that NULL can stay distinct from
                  // 0.
                  Integer privacyValue;
                  if (!cursor.isNull(privacyIndex)) {
                     privacyValue = cursor.getInt(privacyIndex);
                  } else {
                     privacyValue = null;
                  }

                  // Any nonzero value decodes to true. For example, 1 reads back as true and so
                  // does 5, 0 reads as false, and NULL reads as null, which is the reverse of the
                  // 1/0/NULL encoding used in `bind`.
                  Boolean privacy;
                  if (privacyValue == null) {
                     privacy = null;
                  } else if (privacyValue != 0) {
                     privacy = true;
                  } else {
                     privacy = false;
                  }

                  String moved;
                  if (!cursor.isNull(movedIndex)) {
                     moved = cursor.getString(movedIndex);
                  } else {
                     moved = null;
                  }

                  String energyType;
                  if (!cursor.isNull(energyTypeIndex)) {
                     energyType = cursor.getString(energyTypeIndex);
                  } else {
                     energyType = null;
                  }

                  Double electricRangeKm;
                  if (!cursor.isNull(electricRangeKmIndex)) {
                     electricRangeKm = cursor.getDouble(electricRangeKmIndex);
                  } else {
                     electricRangeKm = null;
                  }

                  // Same decoding for the range-estimated flag, so a stored 0 reads back as false,
                  // not null.
                  Integer electricRangeKmEstimatedValue;
                  if (!cursor.isNull(electricRangeKmEstimatedIndex)) {
                     electricRangeKmEstimatedValue = cursor.getInt(electricRangeKmEstimatedIndex);
                  } else {
                     electricRangeKmEstimatedValue = null;
                  }

                  Boolean electricRangeKmEstimated;
                  if (electricRangeKmEstimatedValue == null) {
                     electricRangeKmEstimated = null;
                  } else if (electricRangeKmEstimatedValue != 0) {
                     electricRangeKmEstimated = true;
                  } else {
                     electricRangeKmEstimated = false;
                  }

                  Double electricBatteryLevelPercent;
                  if (!cursor.isNull(electricBatteryLevelPercentIndex)) {
                     electricBatteryLevelPercent = cursor.getDouble(electricBatteryLevelPercentIndex);
                  } else {
                     electricBatteryLevelPercent = null;
                  }

                  // Same decoding for the battery-level-estimated flag.
                  Integer electricBatteryLevelPercentEstimatedValue;
                  if (!cursor.isNull(electricBatteryLevelPercentEstimatedIndex)) {
                     electricBatteryLevelPercentEstimatedValue = cursor.getInt(electricBatteryLevelPercentEstimatedIndex);
                  } else {
                     electricBatteryLevelPercentEstimatedValue = null;
                  }

                  Boolean electricBatteryLevelPercentEstimated;
                  if (electricBatteryLevelPercentEstimatedValue == null) {
                     electricBatteryLevelPercentEstimated = null;
                  } else if (electricBatteryLevelPercentEstimatedValue != 0) {
                     electricBatteryLevelPercentEstimated = true;
                  } else {
                     electricBatteryLevelPercentEstimated = false;
                  }

                  // Same decoding for the charging flag.
                  Integer electricChargingValue;
                  if (!cursor.isNull(electricChargingIndex)) {
                     electricChargingValue = cursor.getInt(electricChargingIndex);
                  } else {
                     electricChargingValue = null;
                  }

                  Boolean electricCharging;
                  if (electricChargingValue == null) {
                     electricCharging = null;
                  } else if (electricChargingValue != 0) {
                     electricCharging = true;
                  } else {
                     electricCharging = false;
                  }

                  Double electricChargingTimeRemainingMins;
                  if (!cursor.isNull(electricChargingTimeRemainingMinsIndex)) {
                     electricChargingTimeRemainingMins = cursor.getDouble(electricChargingTimeRemainingMinsIndex);
                  } else {
                     electricChargingTimeRemainingMins = null;
                  }

                  String locationName;
                  if (!cursor.isNull(locationNameIndex)) {
                     locationName = cursor.getString(locationNameIndex);
                  } else {
                     locationName = null;
                  }

                  String assignedVehicleType;
                  if (!cursor.isNull(assignedVehicleTypeIndex)) {
                     assignedVehicleType = cursor.getString(assignedVehicleTypeIndex);
                  } else {
                     assignedVehicleType = null;
                  }

                  // The odometer JSON is read as nullable text and then parsed with the
                  // `CurrentOdometer` adapter from `AppDatabase.moshi`. This reverses the `toJson`
                  // step used in `bind`.
                  String currentOdometerJson;
                  if (!cursor.isNull(currentOdometerIndex)) {
                     currentOdometerJson = cursor.getString(currentOdometerIndex);
                  } else {
                     currentOdometerJson = null;
                  }

                  AssetDaoImpl.this.currentOdometerAdapter.getClass();
                  Moshi odometerMoshi = AppDatabase.moshi;
                  JsonAdapter odometerJsonAdapter = odometerMoshi.adapter(CurrentOdometer.class);
                  CurrentOdometer currentOdometer = (CurrentOdometer)odometerJsonAdapter.fromJson(currentOdometerJson);
                  // The primary fuel source JSON is parsed back with the `PrimaryFuelSource`
                  // adapter, the same one that wrote column 29.
                  String primaryFuelSourceJson;
                  if (!cursor.isNull(primaryFuelSourceIndex)) {
                     primaryFuelSourceJson = cursor.getString(primaryFuelSourceIndex);
                  } else {
                     primaryFuelSourceJson = null;
                  }

                  AssetDaoImpl.this.primaryFuelSourceAdapter.getClass();
                  Moshi primaryMoshi = AppDatabase.moshi;
                  JsonAdapter primaryJsonAdapter = primaryMoshi.adapter(PrimaryFuelSource.class);
                  PrimaryFuelSource primaryFuelSource = (PrimaryFuelSource)primaryJsonAdapter.fromJson(primaryFuelSourceJson);
                  // The secondary fuel source JSON is parsed with the `SecondaryFuelSource`
                  // adapter, matching the writer for column 30.
                  String secondaryFuelSourceJson;
                  if (!cursor.isNull(secondaryFuelSourceIndex)) {
                     secondaryFuelSourceJson = cursor.getString(secondaryFuelSourceIndex);
                  } else {
                     secondaryFuelSourceJson = null;
                  }

                  AssetDaoImpl.this.secondaryFuelSourceAdapter.getClass();
                  Moshi secondaryMoshi = AppDatabase.moshi;
                  JsonAdapter secondaryJsonAdapter = secondaryMoshi.adapter(SecondaryFuelSource.class);
                  SecondaryFuelSource secondaryFuelSource = (SecondaryFuelSource)secondaryJsonAdapter.fromJson(secondaryFuelSourceJson);
                  String engineTotalHoursType;
                  if (!cursor.isNull(engineTotalHoursTypeIndex)) {
                     engineTotalHoursType = cursor.getString(engineTotalHoursTypeIndex);
                  } else {
                     engineTotalHoursType = null;
                  }

                  // The last column is read as a nullable double, just as it was bound as the 32nd
                  // placeholder.
                  Double engineTotalHours;
                  if (!cursor.isNull(engineTotalHoursIndex)) {
                     engineTotalHours = cursor.getDouble(engineTotalHoursIndex);
                  } else {
                     engineTotalHours = null;
                  }

                  // The arguments are positional and must follow the order of the `Asset`
                  // constructor: 32 values, here in the same order as the insert columns.
                  // Reordering one without the other would silently put values into the wrong
                  // fields.
                  result = new Asset(assetId, registration, name, groupName, groupId, make, model, status, type, heading, longitude, latitude, formattedAddress, eventType, speed, date, privacy, moved, energyType, electricRangeKm, electricRangeKmEstimated, electricBatteryLevelPercent, electricBatteryLevelPercentEstimated, electricCharging, electricChargingTimeRemainingMins, locationName, assignedVehicleType, currentOdometer, primaryFuelSource, secondaryFuelSource, engineTotalHoursType, engineTotalHours);
               } else {
                  result = null;
               }
            } finally {
               // The cursor is closed and the pooled query released even if a column lookup or a
               // JSON parse throws. Without this, a failed read would leak both.
               cursor.close();
               query.release();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Runs the insert on Room's coroutine path with the transaction flag set. The actual work,
    * including begin, commit and end of the transaction, is done by `AssetInsertCallable`.
    */
   @Override
   public Object insertAsset(Asset asset, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new AssetInsertCallable(this, asset), continuation);
   }

   /**
    * Blocks the caller and returns how many rows were deleted. For example, the result is 0 when
    * the table is already empty.
    */
   @Override
   public int deleteAllAssets() {
      // Room's guard against running this blocking call while a suspending transaction is open.
      this.__db.assertNotSuspendingTransaction();
      // Takes the shared statement. It is handed back in the `finally` block so that later calls
      // can reuse it.
      SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
      // The delete runs inside a transaction and is committed only after `executeUpdateDelete`
      // returns.
      this.__db.beginTransaction();

      int deletedRows;
      try {
         deletedRows = statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         // Ending the transaction without `setTransactionSuccessful` rolls the delete back.
         // Releasing the statement here frees it even when the delete throws.
         this.__db.endTransaction();
         this.deleteAllStatement.release(statement);
      }

      return deletedRows;
   }
}
