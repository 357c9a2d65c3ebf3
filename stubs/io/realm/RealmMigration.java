// Stand-in for the Realm database (not served by any registry here): a schema migration step.
package io.realm;

public interface RealmMigration {
    /**
     * Realm's migrate receives a DynamicRealm, not a Realm.
     */
    void a(Realm realm, long oldVersion, long newVersion);
}
