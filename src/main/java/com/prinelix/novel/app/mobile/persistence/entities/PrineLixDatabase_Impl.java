/*
 * Defines the concrete Room database for thirteen SQLite tables, from opening the file through to
 * handing out DAO objects. createOpenHelper wires a RoomOpenHelper.Delegate into the configured
 * SQLiteOpenHelper factory. Room then calls that delegate to create, drop, open, migrate and
 * validate the schema, and validation compares each table's expected columns and indices with what
 * the file actually holds. The invalidation tracker and clearAllTables work over the same table
 * names. Each DAO getter lazily builds one implementation bound to this database and caches it in
 * a volatile field, so every caller shares a single instance.
 */
package com.prinelix.novel.app.mobile.persistence.entities;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ads.WatchedAdsDao;
import ads.WatchedAdsDaoImpl;
import dao.ActionDao;
import dao.ActionDaoImpl;
import dao.AudioBookDao;
import dao.AudioBookDaoImpl;
import dao.ContactSyncDao;
import dao.ContactSyncDaoImpl;
import dao.DailyScheduleDao;
import dao.DailyScheduleDaoImpl;
import dao.DownloadTableDao;
import dao.FavBgDao;
import dao.FavBgDaoImpl;
import app.data.local.FeedDao;
import app.data.local.FeedDaoImpl;
import app.data.local.ListingDao;
import app.data.local.QueryDao;
import app.data.local.QueryDaoImpl;
import app.data.local.ReaderBookDao;
import app.data.local.ReaderBookDaoImpl;
import app.data.local.SearchDao;
import app.data.local.SearchDaoImpl;
import app.data.local.ShowDao;
import app.data.local.ShowDaoImpl;
import app.data.local.ShowDaoImpl2;
import app.data.local.StoryDaoImpl;
import app.data.local.BaseDao;
import app.data.local.EmptyDaoBase;
import download.DownloadDao;
import download.DownloadDaoImpl;

/**
 * Room instantiates this subclass of PrineLixDatabase and uses its overrides for schema handling,
 * invalidation, table clearing and DAO creation; the abstract getters it overrides are declared in
 * the superclass.
 */
public final class PrineLixDatabase_Impl extends PrineLixDatabase {
  /**
   * Each DAO field stays null until its getter first runs and from then on holds the one shared
   * instance. volatile makes an instance written inside the synchronized block visible to the
   * getter's unsynchronized fast-path read on other threads.
   */
  private volatile ActionDao _actionDao;

  private volatile ListingDao _listingDao;

  private volatile SearchDao _searchDao;

  private volatile QueryDao _queryDao;

  private volatile ShowDao _showDao;

  private volatile DownloadTableDao _downloadTableDao;

  private volatile FeedDao _feedDao;

  private volatile DownloadDao _downloadDao;

  private volatile WatchedAdsDao _watchedAdsDao;

  private volatile ContactSyncDao _contactSyncDao;

  private volatile DailyScheduleDao _dailyScheduleDao;

  private volatile FavBgDao _favBgDao;

  private volatile ReaderBookDao _readerBookDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is built with schema version 31. Its callbacks are the only place the table
    // layout is spelled out, so any change to a table must be mirrored in createAllTables,
    // dropAllTables and onValidateSchema together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(31) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The AUTOINCREMENT primary key makes SQLite assign ids that are never reused. Because
        // sqlite_sequence keeps its counter after rows are deleted, ids keep climbing even after
        // clearAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `action_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` INTEGER NOT NULL, `entity_id` TEXT, `chapter_id` TEXT, `completion` INTEGER NOT NULL, `sequence_no` TEXT, `page_no` INTEGER NOT NULL, `player_progress` INTEGER NOT NULL)");
        // Every table and index statement uses IF NOT EXISTS, so running createAllTables on a file
        // that already holds some of these objects skips them instead of failing.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_action_table_action` ON `action_table` (`action`)");
        // story_table is keyed by the text column story_id, so inserting a second row with the
        // same story_id collides on the primary key instead of adding a row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `story_table` (`story` TEXT, `story_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `d_id` INTEGER NOT NULL, `time` TEXT NOT NULL, `show_id` TEXT NOT NULL, PRIMARY KEY(`story_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_story_table_story_id_show_id` ON `story_table` (`story_id`, `show_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_table` (`search_model` TEXT, `entity_id` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`entity_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `query_table` (`query` TEXT NOT NULL, `time` TEXT NOT NULL, `query_model` TEXT, PRIMARY KEY(`query`))");
        // show_table stores time as INTEGER, while story_table and query_table store their time
        // columns as TEXT. The validation maps below must keep these same affinities, or the
        // tables will fail validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `show_table` (`show_min_model` TEXT NOT NULL, `show_id` TEXT NOT NULL, `available_offline` INTEGER NOT NULL, `recent_episode_count` INTEGER NOT NULL, `time` INTEGER NOT NULL, `first_top_source` TEXT, `first_source_saved` INTEGER NOT NULL, PRIMARY KEY(`show_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_show_table_show_id_time` ON `show_table` (`show_id`, `time`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `feed_table` (`feed_key` TEXT NOT NULL, `feed_type` TEXT NOT NULL, `feed_language` TEXT NOT NULL, `feed_data` TEXT NOT NULL, PRIMARY KEY(`feed_key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `audio_book_table` (`shown_state` INTEGER NOT NULL, `show_id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `is_event_sent` INTEGER NOT NULL, `is_activate_event_sent` INTEGER NOT NULL, `is_4hours_event_sent` INTEGER NOT NULL, PRIMARY KEY(`show_id`))");
        // download_table has twelve columns, all NOT NULL except story. The byte counters and
        // timestamps are INTEGER, and the composite index orders rows by show_id, then status,
        // then time.
        db.execSQL("CREATE TABLE IF NOT EXISTS `download_table` (`id` TEXT NOT NULL, `show_id` TEXT NOT NULL, `url` TEXT NOT NULL, `etag` TEXT NOT NULL, `dir_path` TEXT NOT NULL, `status` INTEGER NOT NULL, `file_name` TEXT NOT NULL, `total_bytes` INTEGER NOT NULL, `downloaded_bytes` INTEGER NOT NULL, `last_modified_at` INTEGER NOT NULL, `time` INTEGER NOT NULL, `story` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_download_table_show_id_status_time` ON `download_table` (`show_id`, `status`, `time`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `auto_play` (`time_stamp` INTEGER NOT NULL, `show_id` TEXT NOT NULL, `show_min_model` TEXT NOT NULL, `is_played` INTEGER NOT NULL, PRIMARY KEY(`show_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `contact_sync_table` (`phone` TEXT NOT NULL, `is_prinelix_user` INTEGER NOT NULL, `uid` TEXT NOT NULL, `fullname` TEXT NOT NULL, `image_url` TEXT NOT NULL, `followed` INTEGER NOT NULL, `book_count` INTEGER NOT NULL, `follower_count` INTEGER NOT NULL, PRIMARY KEY(`phone`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_contact_sync_table_phone_is_prinelix_user` ON `contact_sync_table` (`phone`, `is_prinelix_user`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_schedule` (`show_id` TEXT NOT NULL, `show_model` TEXT NOT NULL, `sequence` INTEGER NOT NULL, PRIMARY KEY(`show_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `watched_ads` (`watch_id` TEXT NOT NULL, `at_duration` INTEGER NOT NULL, `time_stamp` TEXT NOT NULL, PRIMARY KEY(`watch_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_watched_ads_watch_id` ON `watched_ads` (`watch_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `reader_book` (`book_id` TEXT NOT NULL, `latest_seq_no` INTEGER NOT NULL, `latest_chap_id` TEXT NOT NULL, `last_updated` INTEGER NOT NULL, `algo_name` TEXT NOT NULL, `module_id` TEXT NOT NULL, `module_name` TEXT NOT NULL, `chapter_title` TEXT NOT NULL, PRIMARY KEY(`book_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_reader_book_book_id_latest_seq_no` ON `reader_book` (`book_id`, `latest_seq_no`)");
        // room_master_table holds one row whose identity_hash lets Room detect, on later opens,
        // whether the file was created for this exact schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string passed as the first hash argument to
        // RoomOpenHelper below. If the schema changes, both must change together, or an existing
        // file will be reported as mismatched.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '04204415f13f2623f551b70b7d30a4a6')");
      }

      // Drops all thirteen entity tables and leaves room_master_table in place. DROP TABLE also
      // removes each table's indices, so no separate index drops are needed.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `action_table`");
        db.execSQL("DROP TABLE IF EXISTS `story_table`");
        db.execSQL("DROP TABLE IF EXISTS `search_table`");
        db.execSQL("DROP TABLE IF EXISTS `query_table`");
        db.execSQL("DROP TABLE IF EXISTS `show_table`");
        db.execSQL("DROP TABLE IF EXISTS `feed_table`");
        db.execSQL("DROP TABLE IF EXISTS `audio_book_table`");
        db.execSQL("DROP TABLE IF EXISTS `download_table`");
        db.execSQL("DROP TABLE IF EXISTS `auto_play`");
        db.execSQL("DROP TABLE IF EXISTS `contact_sync_table`");
        db.execSQL("DROP TABLE IF EXISTS `daily_schedule`");
        db.execSQL("DROP TABLE IF EXISTS `watched_ads`");
        db.execSQL("DROP TABLE IF EXISTS `reader_book`");
        // mCallbacks is null when no callbacks were registered with the builder. The null check
        // lets the loop run only when a list exists, and the callbacks are told about the
        // destructive migration only after every table has been dropped.
        if (PrineLixDatabase_Impl.this.mCallbacks != null) {
          final int _size = PrineLixDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            PrineLixDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after the tables are first created and only forwards the event, in list order, to any
      // registered callbacks.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (PrineLixDatabase_Impl.this.mCallbacks != null) {
          final int _size = PrineLixDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            PrineLixDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase must be set before the invalidation tracker is initialised and before user
        // callbacks run, so that both find the open connection already in place.
        PrineLixDatabase_Impl.this.mDatabase = db;
        // Sets up change tracking on this connection for the tables named in
        // createInvalidationTracker. This runs before user onOpen callbacks so that writes they
        // make are observed.
        PrineLixDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (PrineLixDatabase_Impl.this.mCallbacks != null) {
          final int _size = PrineLixDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            PrineLixDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // No work is needed before a migration, because this database declares no views or other
      // objects that would have to be cleared first.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // After any migration, DBUtil removes Room's FTS content-sync triggers from the database.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks the tables one by one in a fixed order and returns at the first mismatch, so later
      // tables are not compared. For example, if action_table in the file lacks player_progress,
      // TableInfo.read yields seven columns, equals fails and the result names action_table, while
      // story_table onward are never examined.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The map's initial capacity equals the table's column count. Keys are column names, so
        // column order does not affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsActionTable = new HashMap<String, TableInfo.Column>(8);
        // The Column arguments are name, SQL type, NOT NULL flag, position in the primary key (1
        // for the sole key column, 0 for any other column) and default value. The id entry
        // therefore says INTEGER, not null, primary key.
        _columnsActionTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsActionTable.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, 1));
        _columnsActionTable.put("entity_id", new TableInfo.Column("entity_id", "TEXT", false, 0, null, 1));
        _columnsActionTable.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", false, 0, null, 1));
        _columnsActionTable.put("completion", new TableInfo.Column("completion", "INTEGER", true, 0, null, 1));
        _columnsActionTable.put("sequence_no", new TableInfo.Column("sequence_no", "TEXT", false, 0, null, 1));
        _columnsActionTable.put("page_no", new TableInfo.Column("page_no", "INTEGER", true, 0, null, 1));
        _columnsActionTable.put("player_progress", new TableInfo.Column("player_progress", "INTEGER", true, 0, null, 1));
        // An empty foreign-key set means validation fails if the file's table declares any foreign
        // key.
        final HashSet _foreignKeysActionTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesActionTable = new HashSet<TableInfo.Index>(1);
        // An index is described by name, uniqueness (false here), columns and sort orders, and
        // must match the CREATE INDEX statement in createAllTables exactly, including its name.
        _indicesActionTable.add(new TableInfo.Index("index_action_table_action", false, Arrays.asList("action"), Arrays.asList("ASC")));
        final TableInfo _infoActionTable = new TableInfo("action_table", _columnsActionTable, _foreignKeysActionTable, _indicesActionTable);
        // TableInfo.read builds the same kind of description from the live database, so a missing
        // table produces a description without columns, which makes equals fail.
        final TableInfo _existingActionTable = TableInfo.read(db, "action_table");
        // equals compares the table name, columns, foreign keys and indices together; a difference
        // in any of them fails validation.
        if (!_infoActionTable.equals(_existingActionTable)) {
          // The failure message names the table and its entity class, then prints the expected and
          // found layouts one after the other so the differing column or index can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "action_table(com.prinelix.novel.app.mobile.persistence.entities.ActionEntity).\n Expected:\n" + _infoActionTable + "\n Found:\n" + _existingActionTable);
        }
        final HashMap<String, TableInfo.Column> _columnsStoryTable = new HashMap<String, TableInfo.Column>(6);
        _columnsStoryTable.put("story", new TableInfo.Column("story", "TEXT", false, 0, null, 1));
        _columnsStoryTable.put("story_id", new TableInfo.Column("story_id", "TEXT", true, 1, null, 1));
        _columnsStoryTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsStoryTable.put("d_id", new TableInfo.Column("d_id", "INTEGER", true, 0, null, 1));
        _columnsStoryTable.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
        _columnsStoryTable.put("show_id", new TableInfo.Column("show_id", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysStoryTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesStoryTable = new HashSet<TableInfo.Index>(1);
        _indicesStoryTable.add(new TableInfo.Index("index_story_table_story_id_show_id", false, Arrays.asList("story_id", "show_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoStoryTable = new TableInfo("story_table", _columnsStoryTable, _foreignKeysStoryTable, _indicesStoryTable);
        final TableInfo _existingStoryTable = TableInfo.read(db, "story_table");
        if (!_infoStoryTable.equals(_existingStoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "story_table(com.prinelix.novel.app.mobile.persistence.entities.StoryEntity).\n Expected:\n" + _infoStoryTable + "\n Found:\n" + _existingStoryTable);
        }
        // search_table declares no index, so the expected index set is empty, and a file where
        // someone added an index to this table fails validation.
        final HashMap<String, TableInfo.Column> _columnsSearchTable = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchTable.put("search_model", new TableInfo.Column("search_model", "TEXT", false, 0, null, 1));
        _columnsSearchTable.put("entity_id", new TableInfo.Column("entity_id", "TEXT", true, 1, null, 1));
        _columnsSearchTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSearchTable = new HashSet(0);
        // An initial capacity of 0 matches the absence of indices on search_table.
        final HashSet<TableInfo.Index> _indicesSearchTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchTable = new TableInfo("search_table", _columnsSearchTable, _foreignKeysSearchTable, _indicesSearchTable);
        final TableInfo _existingSearchTable = TableInfo.read(db, "search_table");
        if (!_infoSearchTable.equals(_existingSearchTable)) {
          return new RoomOpenHelper.ValidationResult(false, "search_table(com.prinelix.novel.app.mobile.persistence.entities.SearchEntity).\n Expected:\n" + _infoSearchTable + "\n Found:\n" + _existingSearchTable);
        }
        final HashMap<String, TableInfo.Column> _columnsQueryTable = new HashMap<String, TableInfo.Column>(3);
        _columnsQueryTable.put("query", new TableInfo.Column("query", "TEXT", true, 1, null, 1));
        _columnsQueryTable.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
        _columnsQueryTable.put("query_model", new TableInfo.Column("query_model", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysQueryTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesQueryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQueryTable = new TableInfo("query_table", _columnsQueryTable, _foreignKeysQueryTable, _indicesQueryTable);
        final TableInfo _existingQueryTable = TableInfo.read(db, "query_table");
        if (!_infoQueryTable.equals(_existingQueryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "query_table(com.prinelix.novel.app.mobile.persistence.entities.QueryEntity).\n Expected:\n" + _infoQueryTable + "\n Found:\n" + _existingQueryTable);
        }
        final HashMap<String, TableInfo.Column> _columnsShowTable = new HashMap<String, TableInfo.Column>(7);
        _columnsShowTable.put("show_min_model", new TableInfo.Column("show_min_model", "TEXT", true, 0, null, 1));
        _columnsShowTable.put("show_id", new TableInfo.Column("show_id", "TEXT", true, 1, null, 1));
        _columnsShowTable.put("available_offline", new TableInfo.Column("available_offline", "INTEGER", true, 0, null, 1));
        _columnsShowTable.put("recent_episode_count", new TableInfo.Column("recent_episode_count", "INTEGER", true, 0, null, 1));
        _columnsShowTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsShowTable.put("first_top_source", new TableInfo.Column("first_top_source", "TEXT", false, 0, null, 1));
        _columnsShowTable.put("first_source_saved", new TableInfo.Column("first_source_saved", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysShowTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesShowTable = new HashSet<TableInfo.Index>(1);
        _indicesShowTable.add(new TableInfo.Index("index_show_table_show_id_time", false, Arrays.asList("show_id", "time"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoShowTable = new TableInfo("show_table", _columnsShowTable, _foreignKeysShowTable, _indicesShowTable);
        final TableInfo _existingShowTable = TableInfo.read(db, "show_table");
        if (!_infoShowTable.equals(_existingShowTable)) {
          return new RoomOpenHelper.ValidationResult(false, "show_table(com.prinelix.novel.app.mobile.persistence.entities.ShowEntity).\n Expected:\n" + _infoShowTable + "\n Found:\n" + _existingShowTable);
        }
        final HashMap<String, TableInfo.Column> _columnsFeedTable = new HashMap<String, TableInfo.Column>(4);
        _columnsFeedTable.put("feed_key", new TableInfo.Column("feed_key", "TEXT", true, 1, null, 1));
        _columnsFeedTable.put("feed_type", new TableInfo.Column("feed_type", "TEXT", true, 0, null, 1));
        _columnsFeedTable.put("feed_language", new TableInfo.Column("feed_language", "TEXT", true, 0, null, 1));
        _columnsFeedTable.put("feed_data", new TableInfo.Column("feed_data", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysFeedTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesFeedTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedTable = new TableInfo("feed_table", _columnsFeedTable, _foreignKeysFeedTable, _indicesFeedTable);
        final TableInfo _existingFeedTable = TableInfo.read(db, "feed_table");
        if (!_infoFeedTable.equals(_existingFeedTable)) {
          return new RoomOpenHelper.ValidationResult(false, "feed_table(com.prinelix.novel.app.mobile.persistence.entities.FeedEntity).\n Expected:\n" + _infoFeedTable + "\n Found:\n" + _existingFeedTable);
        }
        final HashMap<String, TableInfo.Column> _columnsAudioBookTable = new HashMap<String, TableInfo.Column>(6);
        _columnsAudioBookTable.put("shown_state", new TableInfo.Column("shown_state", "INTEGER", true, 0, null, 1));
        _columnsAudioBookTable.put("show_id", new TableInfo.Column("show_id", "TEXT", true, 1, null, 1));
        _columnsAudioBookTable.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
        _columnsAudioBookTable.put("is_event_sent", new TableInfo.Column("is_event_sent", "INTEGER", true, 0, null, 1));
        _columnsAudioBookTable.put("is_activate_event_sent", new TableInfo.Column("is_activate_event_sent", "INTEGER", true, 0, null, 1));
        _columnsAudioBookTable.put("is_4hours_event_sent", new TableInfo.Column("is_4hours_event_sent", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysAudioBookTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesAudioBookTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudioBookTable = new TableInfo("audio_book_table", _columnsAudioBookTable, _foreignKeysAudioBookTable, _indicesAudioBookTable);
        final TableInfo _existingAudioBookTable = TableInfo.read(db, "audio_book_table");
        if (!_infoAudioBookTable.equals(_existingAudioBookTable)) {
          return new RoomOpenHelper.ValidationResult(false, "audio_book_table(com.prinelix.novel.app.mobile.persistence.entities.AudioBookEntity).\n Expected:\n" + _infoAudioBookTable + "\n Found:\n" + _existingAudioBookTable);
        }
        // download_table is checked against a DownloadEntity in a different package from the other
        // entities, as the failure message shows, but it goes through the same comparison.
        final HashMap<String, TableInfo.Column> _columnsDownloadTable = new HashMap<String, TableInfo.Column>(12);
        _columnsDownloadTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDownloadTable.put("show_id", new TableInfo.Column("show_id", "TEXT", true, 0, null, 1));
        _columnsDownloadTable.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsDownloadTable.put("etag", new TableInfo.Column("etag", "TEXT", true, 0, null, 1));
        _columnsDownloadTable.put("dir_path", new TableInfo.Column("dir_path", "TEXT", true, 0, null, 1));
        _columnsDownloadTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsDownloadTable.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, 1));
        _columnsDownloadTable.put("total_bytes", new TableInfo.Column("total_bytes", "INTEGER", true, 0, null, 1));
        _columnsDownloadTable.put("downloaded_bytes", new TableInfo.Column("downloaded_bytes", "INTEGER", true, 0, null, 1));
        _columnsDownloadTable.put("last_modified_at", new TableInfo.Column("last_modified_at", "INTEGER", true, 0, null, 1));
        _columnsDownloadTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        // story is the only column here declared with false for NOT NULL, matching its plain TEXT
        // declaration in createAllTables.
        _columnsDownloadTable.put("story", new TableInfo.Column("story", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysDownloadTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDownloadTable = new HashSet<TableInfo.Index>(1);
        _indicesDownloadTable.add(new TableInfo.Index("index_download_table_show_id_status_time", false, Arrays.asList("show_id", "status", "time"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoDownloadTable = new TableInfo("download_table", _columnsDownloadTable, _foreignKeysDownloadTable, _indicesDownloadTable);
        final TableInfo _existingDownloadTable = TableInfo.read(db, "download_table");
        if (!_infoDownloadTable.equals(_existingDownloadTable)) {
          return new RoomOpenHelper.ValidationResult(false, "download_table(com.prinelix.novel.app.offline.db.entites.DownloadEntity).\n Expected:\n" + _infoDownloadTable + "\n Found:\n" + _existingDownloadTable);
        }
        // auto_play keeps time_stamp as INTEGER, while watched_ads keeps a column of the same name
        // as TEXT, and each table is validated against its own type.
        final HashMap<String, TableInfo.Column> _columnsAutoPlay = new HashMap<String, TableInfo.Column>(4);
        _columnsAutoPlay.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0, null, 1));
        _columnsAutoPlay.put("show_id", new TableInfo.Column("show_id", "TEXT", true, 1, null, 1));
        _columnsAutoPlay.put("show_min_model", new TableInfo.Column("show_min_model", "TEXT", true, 0, null, 1));
        _columnsAutoPlay.put("is_played", new TableInfo.Column("is_played", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysAutoPlay = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesAutoPlay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAutoPlay = new TableInfo("auto_play", _columnsAutoPlay, _foreignKeysAutoPlay, _indicesAutoPlay);
        final TableInfo _existingAutoPlay = TableInfo.read(db, "auto_play");
        if (!_infoAutoPlay.equals(_existingAutoPlay)) {
          return new RoomOpenHelper.ValidationResult(false, "auto_play(com.prinelix.novel.app.mobile.persistence.entities.AutoPlayEntity).\n Expected:\n" + _infoAutoPlay + "\n Found:\n" + _existingAutoPlay);
        }
        final HashMap<String, TableInfo.Column> _columnsContactSyncTable = new HashMap<String, TableInfo.Column>(8);
        // contact_sync_table is keyed by phone, and its index again starts with phone, followed by
        // is_prinelix_user.
        _columnsContactSyncTable.put("phone", new TableInfo.Column("phone", "TEXT", true, 1, null, 1));
        _columnsContactSyncTable.put("is_prinelix_user", new TableInfo.Column("is_prinelix_user", "INTEGER", true, 0, null, 1));
        _columnsContactSyncTable.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        _columnsContactSyncTable.put("fullname", new TableInfo.Column("fullname", "TEXT", true, 0, null, 1));
        _columnsContactSyncTable.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
        _columnsContactSyncTable.put("followed", new TableInfo.Column("followed", "INTEGER", true, 0, null, 1));
        _columnsContactSyncTable.put("book_count", new TableInfo.Column("book_count", "INTEGER", true, 0, null, 1));
        _columnsContactSyncTable.put("follower_count", new TableInfo.Column("follower_count", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysContactSyncTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesContactSyncTable = new HashSet<TableInfo.Index>(1);
        _indicesContactSyncTable.add(new TableInfo.Index("index_contact_sync_table_phone_is_prinelix_user", false, Arrays.asList("phone", "is_prinelix_user"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoContactSyncTable = new TableInfo("contact_sync_table", _columnsContactSyncTable, _foreignKeysContactSyncTable, _indicesContactSyncTable);
        final TableInfo _existingContactSyncTable = TableInfo.read(db, "contact_sync_table");
        if (!_infoContactSyncTable.equals(_existingContactSyncTable)) {
          return new RoomOpenHelper.ValidationResult(false, "contact_sync_table(com.prinelix.novel.app.mobile.persistence.entities.ContactsEntity).\n Expected:\n" + _infoContactSyncTable + "\n Found:\n" + _existingContactSyncTable);
        }
        // daily_schedule has three columns, keyed by show_id, and no index.
        final HashMap<String, TableInfo.Column> _columnsDailySchedule = new HashMap<String, TableInfo.Column>(3);
        _columnsDailySchedule.put("show_id", new TableInfo.Column("show_id", "TEXT", true, 1, null, 1));
        _columnsDailySchedule.put("show_model", new TableInfo.Column("show_model", "TEXT", true, 0, null, 1));
        _columnsDailySchedule.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDailySchedule = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDailySchedule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailySchedule = new TableInfo("daily_schedule", _columnsDailySchedule, _foreignKeysDailySchedule, _indicesDailySchedule);
        final TableInfo _existingDailySchedule = TableInfo.read(db, "daily_schedule");
        if (!_infoDailySchedule.equals(_existingDailySchedule)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_schedule(com.prinelix.novel.app.mobile.persistence.entities.DailyScheduleEntity).\n Expected:\n" + _infoDailySchedule + "\n Found:\n" + _existingDailySchedule);
        }
        final HashMap<String, TableInfo.Column> _columnsWatchedAds = new HashMap<String, TableInfo.Column>(3);
        _columnsWatchedAds.put("watch_id", new TableInfo.Column("watch_id", "TEXT", true, 1, null, 1));
        _columnsWatchedAds.put("at_duration", new TableInfo.Column("at_duration", "INTEGER", true, 0, null, 1));
        _columnsWatchedAds.put("time_stamp", new TableInfo.Column("time_stamp", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysWatchedAds = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesWatchedAds = new HashSet<TableInfo.Index>(1);
        _indicesWatchedAds.add(new TableInfo.Index("index_watched_ads_watch_id", false, Arrays.asList("watch_id"), Arrays.asList("ASC")));
        final TableInfo _infoWatchedAds = new TableInfo("watched_ads", _columnsWatchedAds, _foreignKeysWatchedAds, _indicesWatchedAds);
        final TableInfo _existingWatchedAds = TableInfo.read(db, "watched_ads");
        if (!_infoWatchedAds.equals(_existingWatchedAds)) {
          return new RoomOpenHelper.ValidationResult(false, "watched_ads(com.prinelix.novel.app.mobile.persistence.entities.WatchedAdsEntity).\n Expected:\n" + _infoWatchedAds + "\n Found:\n" + _existingWatchedAds);
        }
        // reader_book is the last table checked; it has eight NOT NULL columns keyed by book_id
        // and a composite index over book_id and latest_seq_no.
        final HashMap<String, TableInfo.Column> _columnsReaderBook = new HashMap<String, TableInfo.Column>(8);
        _columnsReaderBook.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 1, null, 1));
        _columnsReaderBook.put("latest_seq_no", new TableInfo.Column("latest_seq_no", "INTEGER", true, 0, null, 1));
        _columnsReaderBook.put("latest_chap_id", new TableInfo.Column("latest_chap_id", "TEXT", true, 0, null, 1));
        _columnsReaderBook.put("last_updated", new TableInfo.Column("last_updated", "INTEGER", true, 0, null, 1));
        _columnsReaderBook.put("algo_name", new TableInfo.Column("algo_name", "TEXT", true, 0, null, 1));
        _columnsReaderBook.put("module_id", new TableInfo.Column("module_id", "TEXT", true, 0, null, 1));
        _columnsReaderBook.put("module_name", new TableInfo.Column("module_name", "TEXT", true, 0, null, 1));
        _columnsReaderBook.put("chapter_title", new TableInfo.Column("chapter_title", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysReaderBook = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesReaderBook = new HashSet<TableInfo.Index>(1);
        _indicesReaderBook.add(new TableInfo.Index("index_reader_book_book_id_latest_seq_no", false, Arrays.asList("book_id", "latest_seq_no"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoReaderBook = new TableInfo("reader_book", _columnsReaderBook, _foreignKeysReaderBook, _indicesReaderBook);
        final TableInfo _existingReaderBook = TableInfo.read(db, "reader_book");
        if (!_infoReaderBook.equals(_existingReaderBook)) {
          return new RoomOpenHelper.ValidationResult(false, "reader_book(com.prinelix.novel.app.mobile.persistence.entities.ReaderBookEntity).\n Expected:\n" + _infoReaderBook + "\n Found:\n" + _existingReaderBook);
        }
        // Reached only when all thirteen tables matched, in which case there is no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "04204415f13f2623f551b70b7d30a4a6", "2f3b3678f6b88fae120250bc206ae0b0");
    // The helper configuration takes its context and file name from the DatabaseConfiguration and
    // routes open, create and upgrade events to the RoomOpenHelper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory in the configuration picks the concrete SQLite helper, so this method returns
    // whatever implementation the builder was given.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that tells observers when one of these tables changes. Both maps are empty,
   * so no view or other name is mapped onto the tables, and only the direct table names below are
   * observed.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _knownSuspendingQueries = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _knownNonSuspendingQueries = new HashMap<String, Set<String>>(0);
    // The thirteen names are the same tables created in createAllTables; a table missing from this
    // list would not trigger change notifications.
    return new InvalidationTracker(this, _knownSuspendingQueries, _knownNonSuspendingQueries, "action_table","story_table","search_table","query_table","show_table","feed_table","audio_book_table","download_table","auto_play","contact_sync_table","daily_schedule","watched_ads","reader_book");
  }

  /**
   * Deletes every row from every table while keeping the schema, then compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All thirteen DELETEs share one transaction, so either every table is emptied or, after a
      // failure, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `action_table`");
      _db.execSQL("DELETE FROM `story_table`");
      _db.execSQL("DELETE FROM `search_table`");
      _db.execSQL("DELETE FROM `query_table`");
      _db.execSQL("DELETE FROM `show_table`");
      _db.execSQL("DELETE FROM `feed_table`");
      _db.execSQL("DELETE FROM `audio_book_table`");
      _db.execSQL("DELETE FROM `download_table`");
      _db.execSQL("DELETE FROM `auto_play`");
      _db.execSQL("DELETE FROM `contact_sync_table`");
      _db.execSQL("DELETE FROM `daily_schedule`");
      _db.execSQL("DELETE FROM `watched_ads`");
      _db.execSQL("DELETE FROM `reader_book`");
      // Without this call, endTransaction would roll back and every table would keep its rows.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in finally so that an exception during a DELETE still releases it;
      // rollback or commit depends on whether setTransactionSuccessful ran.
      super.endTransaction();
      // A full WAL checkpoint copies the committed deletions into the main file before VACUUM. The
      // returned cursor is closed right away because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so compaction is skipped when this call was
      // nested in an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * No automatic migrations are declared, so the given spec map is not read and the list is always
   * empty.
   */
  @Override
  public List<Migration> getAutoMigrations(final Map autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Returns an empty set, consistent with the empty list of automatic migrations above.
   */
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the list returned by a static method on its implementation.
    // BaseDao and AudioBookDao are included even though this class has no getter for them.
    // ListingDao is mapped through StoryDaoImpl, and DownloadTableDao through ShowDaoImpl2.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each value comes from a static method on the implementation class, so adding a DAO requires
    // both a getter and an entry here.
    _typeConvertersMap.put(ActionDao.class, ActionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ListingDao.class, StoryDaoImpl.emptyList());
    _typeConvertersMap.put(SearchDao.class, SearchDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(QueryDao.class, QueryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ShowDao.class, ShowDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DownloadTableDao.class, ShowDaoImpl2.emptyList());
    _typeConvertersMap.put(FeedDao.class, FeedDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AudioBookDao.class, AudioBookDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DownloadDao.class, DownloadDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WatchedAdsDao.class, WatchedAdsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ContactSyncDao.class, ContactSyncDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DailyScheduleDao.class, DailyScheduleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BaseDao.class, EmptyDaoBase.emptyList());
    _typeConvertersMap.put(ReaderBookDao.class, ReaderBookDaoImpl.getRequiredConverters());
    // The returned map has one entry per put above, fourteen in total, each keyed by a DAO
    // interface class.
    return _typeConvertersMap;
  }

  /**
   * Each getter uses double-checked locking. The first null test avoids taking the lock once the
   * instance exists, and the second, inside synchronized(this), stops two threads that both saw
   * null from building two instances. For example, if threads A and B call at once, A creates
   * ActionDaoImpl and B, entering the lock afterward, finds it set and returns the same object.
   */
  @Override
  public ActionDao actionDao() {
    if (_actionDao != null) {
      return _actionDao;
    } else {
      // All getters lock on the database object itself, so first-time creation of different DAOs
      // is serialized, but that happens only once per field.
      synchronized(this) {
        if(_actionDao == null) {
          _actionDao = new ActionDaoImpl(this);
        }
        return _actionDao;
      }
    }
  }

  /**
   * Same lazy one-instance pattern, holding a WatchedAdsDaoImpl bound to this database.
   */
  @Override
  public WatchedAdsDao watchedAdsDao() {
    if (_watchedAdsDao != null) {
      return _watchedAdsDao;
    } else {
      synchronized(this) {
        if(_watchedAdsDao == null) {
          _watchedAdsDao = new WatchedAdsDaoImpl(this);
        }
        return _watchedAdsDao;
      }
    }
  }

  /**
   * Same pattern for the contact sync DAO, cached in _contactSyncDao.
   */
  @Override
  public ContactSyncDao contactSyncDao() {
    if (_contactSyncDao != null) {
      return _contactSyncDao;
    } else {
      synchronized(this) {
        if(_contactSyncDao == null) {
          _contactSyncDao = new ContactSyncDaoImpl(this);
        }
        return _contactSyncDao;
      }
    }
  }

  /**
   * Same pattern for the daily schedule DAO, cached in _dailyScheduleDao.
   */
  @Override
  public DailyScheduleDao dailyScheduleDao() {
    if (_dailyScheduleDao != null) {
      return _dailyScheduleDao;
    } else {
      synchronized(this) {
        if(_dailyScheduleDao == null) {
          _dailyScheduleDao = new DailyScheduleDaoImpl(this);
        }
        return _dailyScheduleDao;
      }
    }
  }

  /**
   * Lazily builds and caches the instance held in _downloadDao, using the same two null checks as
   * the other getters.
   */
  @Override
  public DownloadDao readerBookDao() {
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDaoImpl(this);
        }
        return _downloadDao;
      }
    }
  }

  /**
   * Same pattern for the feed DAO, cached in _feedDao.
   */
  @Override
  public FeedDao feedDao() {
    if (_feedDao != null) {
      return _feedDao;
    } else {
      synchronized(this) {
        if(_feedDao == null) {
          _feedDao = new FeedDaoImpl(this);
        }
        return _feedDao;
      }
    }
  }

  /**
   * Lazily builds and caches the instance held in _queryDao; repeat calls return that same object.
   */
  @Override
  public QueryDao audioBookDao() {
    if (_queryDao != null) {
      return _queryDao;
    } else {
      synchronized(this) {
        if(_queryDao == null) {
          _queryDao = new QueryDaoImpl(this);
        }
        return _queryDao;
      }
    }
  }

  /**
   * Lazily builds and caches the instance held in _readerBookDao; repeat calls return that same
   * object.
   */
  @Override
  public ReaderBookDao autoPlayDao() {
    if (_readerBookDao != null) {
      return _readerBookDao;
    } else {
      synchronized(this) {
        if(_readerBookDao == null) {
          _readerBookDao = new ReaderBookDaoImpl(this);
        }
        return _readerBookDao;
      }
    }
  }

  /**
   * Same pattern for the search DAO, cached in _searchDao.
   */
  @Override
  public SearchDao searchDao() {
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new SearchDaoImpl(this);
        }
        return _searchDao;
      }
    }
  }

  /**
   * Same pattern for the show DAO, cached in _showDao and built as ShowDaoImpl.
   */
  @Override
  public ShowDao showDao() {
    if (_showDao != null) {
      return _showDao;
    } else {
      synchronized(this) {
        if(_showDao == null) {
          _showDao = new ShowDaoImpl(this);
        }
        return _showDao;
      }
    }
  }

  /**
   * The ListingDao getter stores its instance in the field named _listingDao and builds it as a
   * StoryDaoImpl.
   */
  @Override
  public ListingDao getListingDao() {
    if (_listingDao != null) {
      return _listingDao;
    } else {
      synchronized(this) {
        if(_listingDao == null) {
          _listingDao = new StoryDaoImpl(this);
        }
        return _listingDao;
      }
    }
  }

  /**
   * Lazily builds the DownloadTableDao once and returns the cached instance on every later call.
   */
  @Override
  public DownloadTableDao downloadDao() {
    if (_downloadTableDao != null) {
      return _downloadTableDao;
    } else {
      synchronized(this) {
        if(_downloadTableDao == null) {
          // DownloadTableDao has its own field and lock check, separate from ShowDao, so the two
          // DAOs are created independently.
          _downloadTableDao = new ShowDaoImpl2(this);
        }
        return _downloadTableDao;
      }
    }
  }

  /**
   * Last of the getters. The FavBgDao instance is created on first use and shared afterward, like
   * the others, but FavBgDao has no entry in getRequiredTypeConverters.
   */
  @Override
  public FavBgDao favBgDao() {
    if (_favBgDao != null) {
      return _favBgDao;
    } else {
      synchronized(this) {
        if(_favBgDao == null) {
          _favBgDao = new FavBgDaoImpl(this);
        }
        return _favBgDao;
      }
    }
  }
}
