/*
 * Keeps an AppSyncSqlHelper, refusing null when constructed, and passes it with the given
 * multiFactory argument to each new SqlModelLoader that a() creates.
 */
package app.cache.sql;

import com.amazonaws.mobileconnectors.appsync.cache.normalized.sql.AppSyncSqlHelper;

import n.h_2;
import n.k_2;

public final class SqlModelLoaderFactory extends h_2<SqlModelLoader> {
    public final AppSyncSqlHelper sqlHelper;

    public SqlModelLoaderFactory(final AppSyncSqlHelper helper) {
        if (helper == null) throw new NullPointerException("helper == null");
        this.sqlHelper = helper;
    }

    @Override
    public final SqlModelLoader a(k_2 multiFactory) {
        return new SqlModelLoader(multiFactory, this.sqlHelper);
    }
}
