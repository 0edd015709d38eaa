package com.hh.rnhealthhub.testing;

import androidx.core.app.JobIntentService;
import androidx.core.content.FileProvider;

import com.hh.rnhealthhub.data.db.HealthHubDatabase;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Shadows nothing. Each test gets a new application and a new data folder, while the database singletons
 * live as long as the JVM: after each test Robolectric calls reset(), which drops them, so that the next
 * test's application opens its own database file as the app does at a fresh start; the FakeServer's
 * queued answers and recorded requests, JobIntentService's cached enqueuers and FileProvider's cached folders
 * are dropped too.
 */
public class AppStateReset implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        HealthHubDatabase database = ReflectionHelpers.getStaticField(HealthHubDatabase.class, "instance");
        if (database != null) {
            // Closed on its own thread: a worker that a test left running may still be opening it, and the
            // two would wait on each other's locks.
            Thread closing = new Thread(database::close);
            closing.setDaemon(true);
            closing.start();
            try {
                closing.join(5000);
            } catch (InterruptedException ignored) {
            }
        }
        ReflectionHelpers.setStaticField(HealthHubDatabase.class, "instance", null);
        ReflectionHelpers.setStaticField(RoomDatabaseManager.class, "instance", null);
        FakeServer.reset();
        // JobIntentService caches each job's enqueuer, holding the first test's JobScheduler.
        ReflectionHelpers.<Map<?, ?>>getStaticField(JobIntentService.class, "sClassWorkEnqueuer").clear();
        // FileProvider caches each authority's folders, which would stay the first test's app folders.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
