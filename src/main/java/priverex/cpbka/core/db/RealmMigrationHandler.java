/*
 * Realm migration hook whose only action is a log line.
 */
package priverex.cpbka.core.db;

import io.realm.Realm;
import io.realm.RealmMigration;

import priverex.cpbka.core.util.AppUtils;

/**
 * Realm schema migration. No schema has changed between versions yet, so a migration only logs.
 */
public class RealmMigrationHandler implements RealmMigration {

    @Override
    public void a(Realm realm, long oldVersion, long newVersion) {
        // Logs the old and new versions and changes no data.
        AppUtils.log("realm migration " + oldVersion + " -> " + newVersion);
    }
}
