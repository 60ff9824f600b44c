/*
 * Builds one lazily created Room database for the whole process and defines the step-by-step
 * schema migrations that Room replays when it opens an older database file. getInstance constructs
 * the database once under a class lock and registers every Migration field below, so Room can run
 * them in ascending version order from the stored version upward. Most migrations add tables,
 * columns or indexes. Some rebuild a table by creating a `_new` copy, moving its rows across,
 * dropping the old table and renaming the copy. The abstract DAO accessors are implemented by
 * Room's generated subclass, and callers reach them through the shared instance.
 */
package com.prinelix.novel.app.mobile.persistence.entities;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.shared.CommonLib;

import ads.WatchedAdsDao;
import dao.ActionDao;
import dao.ContactSyncDao;
import dao.DailyScheduleDao;
import download.DownloadDao;
import dao.DownloadTableDao;
import dao.FavBgDao;
import app.data.local.FeedDao;
import app.data.local.ListingDao;
import app.data.local.QueryDao;
import app.data.local.ReaderBookDao;
import app.data.local.SearchDao;
import app.data.local.ShowDao;

/**
 * Single shared database for the app, stored under the name "prinelix_database". Each migration
 * below moves the schema up exactly one version, forming a chain from version 1 to version 31.
 */
public abstract class PrineLixDatabase extends RoomDatabase {

    /**
     * Null until the first getInstance call. It is volatile so that the double-checked locking in
     * getInstance never lets another thread see a half-built database.
     */
    private static volatile PrineLixDatabase instance;

    /**
     * IF NOT EXISTS lets this step run without error if the table is already present. story_id is
     * the primary key, so there is at most one row per story id.
     */
    static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `story_table` (`story` TEXT, `story_id` TEXT  NOT NULL, PRIMARY KEY(`story_id`))");
        }
    };

    /**
     * SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is given, so every
     * existing story row gets type 0.
     */
    static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `story_table` ADD COLUMN `type` INTEGER  NOT NULL DEFAULT 0");
        }
    };


    /**
     * Rows are keyed by entity_id alone, so two search entries with the same entity_id but
     * different type values conflict on the primary key.
     */
    static final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `search_table` (`search_model` TEXT, `entity_id` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`entity_id`))");
        }
    };


    /**
     * Expects action_table to already exist at version 4. If it does not, the ALTER throws and
     * Room aborts this migration.
     */
    static final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `action_table` ADD COLUMN `completion` INTEGER  NOT NULL DEFAULT 0");
        }
    };


    /**
     * Keyed by music_url. migration29To30 later drops this table.
     */
    static final Migration migration5To6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `fav_bg_table` (`title` TEXT, `music_url` TEXT  NOT NULL," +
                    "`local_file_path` TEXT, `music_image` TEXT,  PRIMARY KEY(`music_url`))");
        }
    };


    /**
     * Runs two unrelated changes in one version step. query_table keeps one row per distinct query
     * string, and existing story rows get d_id -1.
     */
    static final Migration migration6To7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `query_table` (`query_model` TEXT, `query` TEXT NOT NULL, `time` TEXT NOT NULL, PRIMARY KEY(`query`))");
            database.execSQL("ALTER TABLE `story_table` ADD COLUMN `d_id` INTEGER NOT NULL DEFAULT -1");
        }
    };


    /**
     * Both new columns are NOT NULL, so each needs the DEFAULT clause to backfill existing story
     * rows.
     */
    static final Migration migration7To8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `story_table` ADD COLUMN `show_id` TEXT NOT NULL DEFAULT \"\" ");
            database.execSQL("ALTER TABLE `story_table` ADD COLUMN `time` TEXT NOT NULL DEFAULT \"\" ");
        }
    };


    /**
     * The whole show payload sits in one TEXT column, keyed by show_id.
     */
    static final Migration migration8To9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `show_table` (`show_min_model` TEXT NOT NULL, `show_id` TEXT  NOT NULL, PRIMARY KEY(`show_id`))");

        }
    };

    /**
     * Uses plain CREATE INDEX without IF NOT EXISTS, so it throws if an index of the same name
     * already exists. `action` is quoted because ACTION is an SQLite keyword.
     */
    static final Migration migration9To10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE INDEX index_story_id_show_id ON  story_table(story_id, show_id)");
            database.execSQL("CREATE INDEX index_action ON  action_table(`action`)");
        }
    };


    /**
     * The ADD COLUMN statements must run before the UPDATE, which needs available_offline to
     * exist.
     */
    static final Migration migration10To11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `show_table` ADD COLUMN `available_offline` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `show_table` ADD COLUMN `recent_episode_count` INTEGER NOT NULL DEFAULT 0");
            // Marks every show saved before this version as available offline. Rows inserted later
            // start at the column default of 0.
            database.execSQL("UPDATE show_table SET available_offline = 1");
        }
    };


    /**
     * One row per feed_type. migration24To25 later replaces this table with one keyed by type and
     * language.
     */
    static final Migration migration11To12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `feed_table` (`feed_type` TEXT NOT NULL DEFAULT 0, `feed_data` TEXT  NOT NULL DEFAULT 0, PRIMARY KEY(`feed_type`))");
        }
    };


    /**
     * One row per show_id. The integer columns act as flags that start at 0.
     */
    static final Migration migration12To13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `audio_book_table` (`shown_state` INTEGER NOT NULL DEFAULT 0, `is_event_sent` INTEGER NOT NULL DEFAULT 0 ," +
                    "`image_url` TEXT NOT NULL DEFAULT 0, `show_id` TEXT  NOT NULL, PRIMARY KEY(`show_id`))");
        }
    };

    /**
     * The show_table `time` column is added before index_show_id_time is created, because the
     * index needs that column.
     */
    static final Migration migration13To14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Here the primary key is the TEXT id column, declared inline rather than in a
            // separate PRIMARY KEY clause.
            database.execSQL("CREATE TABLE IF NOT EXISTS `download_table` (`id` TEXT PRIMARY KEY NOT NULL DEFAULT 0, `url` TEXT NOT NULL, `etag` TEXT NOT NULL," +
                    "`dir_path` TEXT NOT NULL,`total_bytes` INTEGER NOT NULL,`downloaded_bytes` INTEGER NOT NULL,`last_modified_at` INTEGER NOT NULL, `story` TEXT , `show_id` TEXT NOT NULL, `status` INTEGER NOT NULL, `file_name` TEXT NOT NULL, `time` INTEGER NOT NULL)");
            database.execSQL("ALTER TABLE `show_table` ADD COLUMN `time` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("CREATE INDEX index_show_id_time ON  show_table(show_id , time)");
            // Composite index over show_id, status and time in that order. SQLite can use it for
            // lookups that filter on show_id, or on show_id and status.
            database.execSQL("CREATE INDEX index_show_id_status_time ON  download_table(show_id , status,time)");

        }
    };

    /**
     * Adds the flag with default 0, then sets it to 1 on every row already present. Only rows
     * inserted after this version keep 0.
     */
    static final Migration migration14To15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `audio_book_table` ADD COLUMN `is_activate_event_sent` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("UPDATE audio_book_table SET is_activate_event_sent = 1");
        }
    };

    /**
     * Keyed by show_id. time_stamp and is_played start at 0 for new rows.
     */
    static final Migration migration15To16 = new Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `auto_play` (`show_min_model` TEXT NOT NULL, `show_id` TEXT  NOT NULL, `time_stamp` INTEGER NOT NULL DEFAULT 0," +
                    "`is_played` INTEGER NOT NULL DEFAULT 0,PRIMARY KEY(`show_id`))");
        }
    };

    /**
     * phone is the primary key, so one row per phone number. The second statement adds a composite
     * index on phone and is_prinelix_user.
     */
    static final Migration migration16To17 = new Migration(16, 17) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `contact_sync_table` (`phone` TEXT NOT NULL, `is_prinelix_user` INTEGER NOT NULL DEFAULT 0, `uid` TEXT NOT NULL, `fullname` TEXT NOT NULL, `image_url` TEXT NOT NULL, `followed` INTEGER NOT NULL DEFAULT 0, `book_count` INTEGER NOT NULL DEFAULT 0, `follower_count` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (`phone`))");
            database.execSQL("CREATE INDEX index_phone_is_prinelix_user ON contact_sync_table(phone, is_prinelix_user)");

        }
    };

    /**
     * first_top_source has no NOT NULL, so existing rows hold NULL and no default is needed.
     */
    static final Migration migration17To18 = new Migration(17, 18) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `show_table` ADD COLUMN `first_top_source` TEXT");
            database.execSQL("ALTER TABLE `show_table` ADD COLUMN `first_source_saved` INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Adds one more flag to audio_book_table, with existing rows set to 0.
     */
    static final Migration migration18To19 = new Migration(18, 19) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `audio_book_table` ADD COLUMN `is_4hours_event_sent` INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Keyed by show_id. sequence defaults to -1 when no value is given.
     */
    static final Migration migration19To20 = new Migration(19, 20) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `daily_schedule`(" +
                    "`show_model` TEXT NOT NULL," +
                    "`sequence` INTEGER NOT NULL DEFAULT -1," +
                    "`show_id` TEXT  NOT NULL, " +
                    "PRIMARY KEY(`show_id`)) ");
        }
    };

    /**
     * index_watch_id covers watch_id, which is already the primary key.
     */
    static final Migration migration20To21 = new Migration(20, 21) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `watched_ads`(" +
                    "`watch_id` TEXT NOT NULL," +
                    "`at_duration` INTEGER NOT NULL DEFAULT -2," +
                    "`time_stamp` TEXT NOT NULL, " +
                    "PRIMARY KEY(`watch_id`))");
            database.execSQL("CREATE INDEX index_watch_id ON watched_ads(watch_id)");
        }
    };

    /**
     * latest_seq_no defaults to 1. last_updated has no default, so every insert must supply it.
     */
    static final Migration migration21To22 = new Migration(21, 22) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `reader_book`(" +
                    "`book_id` TEXT NOT NULL," +
                    "`latest_seq_no` INTEGER NOT NULL DEFAULT 1," +
                    "`last_updated` INTEGER NOT NULL," +
                    "`latest_chap_id` TEXT NOT NULL, " +
                    "PRIMARY KEY(`book_id`))");
            database.execSQL("CREATE INDEX index_book_id_latest_seq_no ON reader_book(book_id, latest_seq_no)");
        }
    };

    /**
     * Rebuilds contact_sync_table with exactly this CREATE text. SELECT * copies columns by
     * position, so the new table must list the same columns in the same order as the old one, or
     * the INSERT fails or shifts values. The index goes away with the dropped table and is
     * recreated after the rename.
     */
    static final Migration migration22To23 = new Migration(22, 23) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `contact_sync_table_new` (`phone` TEXT NOT NULL, `is_prinelix_user` INTEGER NOT NULL DEFAULT 0, `uid` TEXT NOT NULL, `fullname` TEXT NOT NULL, `image_url` TEXT NOT NULL, `followed` INTEGER NOT NULL DEFAULT 0, `book_count` INTEGER NOT NULL DEFAULT 0, `follower_count` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (`phone`))");
            database.execSQL("INSERT INTO `contact_sync_table_new` SELECT * FROM `contact_sync_table`");
            database.execSQL("DROP TABLE `contact_sync_table`");
            database.execSQL("ALTER TABLE `contact_sync_table_new` RENAME TO `contact_sync_table`");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_phone_is_prinelix_user ON contact_sync_table(phone, is_prinelix_user)");

            // Same rebuild for reader_book. Column order here must match the table created in
            // migration21To22 for SELECT * to line up.
            database.execSQL("CREATE TABLE IF NOT EXISTS `reader_book_new`(" +
                    "`book_id` TEXT NOT NULL," +
                    "`latest_seq_no` INTEGER NOT NULL DEFAULT 1," +
                    "`last_updated` INTEGER NOT NULL," +
                    "`latest_chap_id` TEXT NOT NULL, " +
                    "PRIMARY KEY(`book_id`))");
            database.execSQL("INSERT INTO `reader_book_new` SELECT * FROM `reader_book`");
            database.execSQL("DROP TABLE `reader_book`");
            database.execSQL("ALTER TABLE `reader_book_new` RENAME TO `reader_book`");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_book_id_latest_seq_no ON reader_book(book_id, latest_seq_no)");
        }
    };


    /**
     * Rebuilds audio_book_table without the DEFAULT clauses, so every later insert must supply all
     * six columns. The explicit column lists make the copy independent of column order in the old
     * table.
     */
    static final Migration migration23To24 = new Migration(23, 24) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `audio_book_table_new` (`shown_state` INTEGER NOT NULL, `is_event_sent` INTEGER NOT NULL," +
                    "`image_url` TEXT NOT NULL, `show_id` TEXT  NOT NULL,`is_activate_event_sent` INTEGER NOT NULL,`is_4hours_event_sent` INTEGER NOT NULL, PRIMARY KEY(`show_id`))");
            database.execSQL("INSERT INTO `audio_book_table_new` (`shown_state`, `is_event_sent`, `image_url`, `show_id`, `is_activate_event_sent`, `is_4hours_event_sent`) " +
                    "SELECT `shown_state`, `is_event_sent`, `image_url`, `show_id`, `is_activate_event_sent`, `is_4hours_event_sent` FROM `audio_book_table`");
            database.execSQL("DROP TABLE `audio_book_table`");
            database.execSQL("ALTER TABLE `audio_book_table_new` RENAME TO `audio_book_table`");

            // Repeats the contact_sync_table rebuild from migration22To23 with the same
            // definition. Databases that start at version 23 still end up with this exact table
            // definition.
            database.execSQL("CREATE TABLE IF NOT EXISTS `contact_sync_table_new` (`phone` TEXT NOT NULL, `is_prinelix_user` INTEGER NOT NULL DEFAULT 0, `uid` TEXT NOT NULL, `fullname` TEXT NOT NULL, `image_url` TEXT NOT NULL, `followed` INTEGER NOT NULL DEFAULT 0, `book_count` INTEGER NOT NULL DEFAULT 0, `follower_count` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (`phone`))");
            database.execSQL("INSERT INTO `contact_sync_table_new` SELECT * FROM `contact_sync_table`");
            database.execSQL("DROP TABLE `contact_sync_table`");
            database.execSQL("ALTER TABLE `contact_sync_table_new` RENAME TO `contact_sync_table`");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_phone_is_prinelix_user ON contact_sync_table(phone, is_prinelix_user)");

            // Repeats the reader_book rebuild so its definition is again exactly this CREATE text
            // at version 24.
            database.execSQL("CREATE TABLE IF NOT EXISTS `reader_book_new`(" +
                    "`book_id` TEXT NOT NULL," +
                    "`latest_seq_no` INTEGER NOT NULL DEFAULT 1," +
                    "`last_updated` INTEGER NOT NULL," +
                    "`latest_chap_id` TEXT NOT NULL, " +
                    "PRIMARY KEY(`book_id`))");
            database.execSQL("INSERT INTO `reader_book_new` SELECT * FROM `reader_book`");
            database.execSQL("DROP TABLE `reader_book`");
            database.execSQL("ALTER TABLE `reader_book_new` RENAME TO `reader_book`");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_book_id_latest_seq_no ON reader_book(book_id, latest_seq_no)");
        }
    };

    /**
     * Replaces the single-key feed table with one keyed by feed_key, built from the feed type and
     * a language.
     */
    static final Migration migration24To25 = new Migration(24, 25) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The language is read once, so every copied row gets the same language, whichever
            // language its data was fetched in. For example, feed_type home with language en
            // becomes feed_key home_en.
            String lang = CommonLib.getLanguage();
            // feed_key is declared as the primary key inline.
            database.execSQL("CREATE TABLE IF NOT EXISTS `feed_table_new` (`feed_key` TEXT PRIMARY KEY NOT NULL DEFAULT 0, `feed_type` TEXT NOT NULL DEFAULT 0, `feed_language` TEXT NOT NULL DEFAULT 0, `feed_data` TEXT  NOT NULL DEFAULT 0)");

            // Copy existing feed rows, keyed by feed type and current language
            Cursor c = database.query("SELECT * FROM feed_table");
            try {

                // moveToNext starts before the first row and returns false at the end, so an empty
                // feed_table copies nothing and the drop and rename still run.
                while (c.moveToNext()) {

                    ContentValues db = new ContentValues();
                    // getColumnIndex returns -1 for a column the cursor lacks. The check on the
                    // next lines then skips the row instead of reading a bad index.
                    final int type = c.getColumnIndex("feed_type");
                    final int data = c.getColumnIndex("feed_data");


                    if (type > -1 && data > -1) {
                        String f_type = c.getString(type);
                        String f_data = c.getString(data);
                        db.put("feed_key", f_type + "_" + lang);
                        db.put("feed_type", f_type);
                        db.put("feed_language", lang);
                        db.put("feed_data", f_data);
                        // CONFLICT_REPLACE keeps the last row written for a key. Since feed_type
                        // was unique in the old table, each copied row gets its own key.
                        database.insert("feed_table_new", SQLiteDatabase.CONFLICT_REPLACE, db);
                    }
                }
            } catch (Exception e) {
            }
            // Runs after the copy whether or not the loop threw. If an exception ended the loop
            // early, rows not yet copied are dropped with the old table.
            database.execSQL("DROP TABLE `feed_table`");
            database.execSQL("ALTER TABLE `feed_table_new` RENAME TO `feed_table`");

        }
    };


    /**
     * Swaps feed_table for an empty table of the same shape, so every cached feed row is
     * discarded.
     */
    static final Migration migration25To26 = new Migration(25, 26) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // If any statement throws, the statements after it in this block are skipped and Room
            // carries on to the next migration.
            try {
                database.execSQL("CREATE TABLE IF NOT EXISTS `feed_table_new` (`feed_key` TEXT PRIMARY KEY NOT NULL DEFAULT 0, `feed_type` TEXT NOT NULL DEFAULT 0, `feed_language` TEXT NOT NULL DEFAULT 0, `feed_data` TEXT  NOT NULL DEFAULT 0)");
                database.execSQL("DROP TABLE `feed_table`");
                database.execSQL("ALTER TABLE `feed_table_new` RENAME TO `feed_table`");
            } catch (Exception e) {

            }


        }
    };
    /**
     * Adds three reading-position columns to action_table. chapter_id and sequence_no are
     * nullable, while page_no defaults to 0.
     */
    static final Migration migration26To27 = new Migration(26, 27) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // If one ALTER throws, for example because its column already exists, the ALTERs after
            // it in the block do not run.
            try {
                database.execSQL("ALTER TABLE `action_table` ADD COLUMN `chapter_id` TEXT  ");
                database.execSQL("ALTER TABLE `action_table` ADD COLUMN `sequence_no` TEXT  ");
                database.execSQL("ALTER TABLE `action_table` ADD COLUMN `page_no` INTEGER  NOT NULL DEFAULT 0");

            } catch (Exception e) {

            }

        }
    };

    /**
     * Each new reader_book column is NOT NULL with a literal default, so existing rows stay valid.
     */
    static final Migration migration27To28 = new Migration(27, 28) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            try {
                database.execSQL("ALTER TABLE `reader_book` ADD COLUMN `algo_name` TEXT  NOT NULL DEFAULT '' " );
                database.execSQL("ALTER TABLE `reader_book` ADD COLUMN `module_id` TEXT  NOT NULL DEFAULT '' " );
                database.execSQL("ALTER TABLE `reader_book` ADD COLUMN `module_name` TEXT  NOT NULL DEFAULT '' " );


            } catch (Exception e) {

            }

        }
    };
    /**
     * Same pattern as migration27To28, adding one column to reader_book.
     */
    static final Migration migration28To29 = new Migration(28, 29) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            try {
                database.execSQL("ALTER TABLE `reader_book` ADD COLUMN `chapter_title` TEXT  NOT NULL DEFAULT '' " );


            } catch (Exception e) {

            }

        }
    };
    /**
     * Drops fav_bg_table. If the table is absent, the exception from DROP is caught and the
     * migration still completes.
     */
    static final Migration migration29To30 = new Migration(29, 30) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            try {
                database.execSQL("DROP TABLE `fav_bg_table`");


            } catch (Exception e) {

            }

        }
    };
    /**
     * Existing action rows get player_progress 0.
     */
    static final Migration migration30To31 = new Migration(30, 31) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            try {
                database.execSQL("ALTER TABLE `action_table` ADD COLUMN `player_progress` INTEGER  NOT NULL DEFAULT 0");


            } catch (Exception e) {

            }

        }
    };

    /**
     * Returns the single database, building it on the first call with the application object as
     * its context. allowMainThreadQueries lets DAO calls run on the UI thread.
     * fallbackToDestructiveMigration makes Room drop and recreate all tables, losing their rows,
     * when no chain of registered migrations covers the needed version range. Write-ahead logging
     * lets reads run alongside a write.
     */
    public static PrineLixDatabase getInstance() {

        // The unlocked check avoids taking the lock on every call once the instance exists. The
        // second check, inside the lock, stops two threads that both saw null from each building a
        // database.
        if (instance == null) {
            synchronized (PrineLixDatabase.class) {
                if (instance == null) {
                    // Room matches migrations by their start and end versions, not by their
                    // position in this list. A database at version 20, for example, runs
                    // migration20To21 through migration30To31 in that order.
                    instance = Room.databaseBuilder(RadioLyApplication.getInstance(), PrineLixDatabase.class, "prinelix_database")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
                            .addMigrations(migration1To2, migration2To3, migration3To4, migration4To5, migration5To6,
                                    migration6To7, migration7To8, migration8To9, migration9To10, migration10To11,
                                    migration11To12, migration12To13, migration13To14, migration14To15,
                                    migration15To16, migration16To17, migration17To18, migration18To19,
                                    migration19To20, migration20To21, migration21To22, migration22To23,
                                    migration23To24, migration24To25, migration25To26, migration26To27,
                                    migration27To28, migration28To29, migration29To30, migration30To31)
                            .build();
                }
            }
        }

        // Every caller receives this same object, so all DAOs share one connection pool and
        // journal.
        return instance;
    }

    /**
     * Each accessor below is implemented by Room's generated code, and callers reach it through
     * getInstance().
     */
    public abstract ShowDao showDao();

    public abstract SearchDao searchDao();

    /**
     * The return type is the DownloadDao from the download package. It differs from the
     * DownloadTableDao returned by downloadDao().
     */
    public abstract DownloadDao readerBookDao();


    public abstract ContactSyncDao contactSyncDao();

    public abstract WatchedAdsDao watchedAdsDao();

    public abstract ActionDao actionDao();

    public abstract QueryDao audioBookDao();

    public abstract DownloadTableDao downloadDao();

    public abstract FeedDao feedDao();

    public abstract ReaderBookDao autoPlayDao();

    public abstract DailyScheduleDao dailyScheduleDao();

    public abstract FavBgDao favBgDao();

    /**
     * Unlike the other accessors, this one uses a get prefix. Like them, it runs against the same
     * shared instance.
     */
    public abstract ListingDao getListingDao();

}
