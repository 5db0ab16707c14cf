/*
 * Runs one `Asset` insert for `AssetDaoImpl.insertAsset` inside an explicit transaction. It
 * commits only if the adapter's `INSERT OR REPLACE` succeeds and returns `Unit.INSTANCE`; an
 * exception leaves the commit unset, so `endTransaction` rolls the insert back.
 */
package app.asset.dao;

import kotlin.Unit;

import com.lorvarix.live_events.database.entity.Asset;

import java.util.concurrent.Callable;

public final class AssetInsertCallable implements Callable {
   public final AssetDaoImpl dao;
   public final Asset asset;

   public AssetInsertCallable(AssetDaoImpl dao, Asset asset) {
      this.dao = dao;
      this.asset = asset;
   }

   @Override
   public final Object call() throws Exception {
      this.dao.__db.beginTransaction();

      Unit result;
      try {
         this.dao.__insertionAdapterOfAsset.insert(this.asset);
         this.dao.__db.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         this.dao.__db.endTransaction();
      }

      return result;
   }
}
