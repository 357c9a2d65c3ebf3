// Stand-in for the Realm database (not served by any registry here): a kept, unused configuration.
package io.realm;

public class RealmConfiguration {
    private final String fileName;
    private final long schemaVersion;
    private final boolean deleteIfMigrationNeeded;
    private final RealmMigration migration;

    private RealmConfiguration(Builder b) {
        fileName = b.fileName;
        schemaVersion = b.schemaVersion;
        deleteIfMigrationNeeded = b.deleteIfMigrationNeeded;
        migration = b.migration;
    }

    public String getRealmFileName() {
        return fileName;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    public boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteIfMigrationNeeded;
    }

    public static class Builder {
        private String fileName = "default.realm";
        private long schemaVersion;
        private boolean deleteIfMigrationNeeded;
        private RealmMigration migration;

        /**
         * A null or empty name is kept here, whereas Realm's builder throws
         * IllegalArgumentException.
         */
        public Builder a(String fileName) { this.fileName = fileName; return this; }
        /**
         * A negative version is accepted, whereas Realm rejects it with IllegalArgumentException.
         */
        public Builder a(long schemaVersion) { this.schemaVersion = schemaVersion; return this; }
        public Builder b() { deleteIfMigrationNeeded = true; return this; }
        public Builder a(RealmMigration migration) { this.migration = migration; return this; }

        public RealmConfiguration a() {
            return new RealmConfiguration(this);
        }
    }
}
