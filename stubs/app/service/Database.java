// Stand-in for play-services-measurement's database component: consent rows go to table consent_settings, keyed by app_id.
package app.service;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class Database {
  private final Config config;
  private final Scheduler scheduler;
  private final SQLiteDatabase db;

  public Database(Config config, Scheduler scheduler, SQLiteDatabase db) {
    this.config = config;
    this.scheduler = scheduler;
    this.db = db;
    db.execSQL("CREATE TABLE IF NOT EXISTS consent_settings (app_id TEXT PRIMARY KEY, dma_consent_settings TEXT)");
  }

  public Config config() {
    return config;
  }

  public void checkWorkerThread() {
    scheduler.checkWorkerThread();
  }

  public void checkReady() {
    if (!db.isOpen()) {
      throw new IllegalStateException("Not initialized");
    }
  }

  /** Updates the app's row, or inserts it if there is none. */
  public void saveConsent(ContentValues values) {
    String appId = values.getAsString("app_id");
    if (db.update("consent_settings", values, "app_id = ?", new String[] {appId}) == 0) {
      db.insertWithOnConflict("consent_settings", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
  }
}
