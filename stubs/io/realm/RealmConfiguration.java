// Stand-in for Realm's RealmConfiguration: which file (in the app's files directory), which model
// modules, which schema version and which migration a Realm opens with.
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RealmConfiguration {
    final String path;
    final long schemaVersion;
    final List<Object> modules;
    final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        this.path = new File(builder.directory, builder.name).getAbsolutePath();
        this.schemaVersion = builder.schemaVersion;
        this.modules = builder.modules;
        this.migration = builder.migration;
    }

    public String getPath() { return path; }

    public static class Builder {
        private final File directory;
        private String name = "default.realm";
        private long schemaVersion;
        private final List<Object> modules = new ArrayList<>();
        private RealmMigration migration;

        public Builder(Context context) { this.directory = context.getFilesDir(); }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.add(baseModule);
            modules.addAll(Arrays.asList(additionalModules));
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() { return new RealmConfiguration(this); }
    }
}
