package com.prinelix.novel.app.mobile.persistence.entities;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import c7.g_2;

import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.shared.CommonLib;

import ads.WatchedAdsDao;
import dao.ActionDao;
import dao.ContactSyncDao;
import dao.DailyScheduleDao;
import download.DownloadDao;
import dao.DownloadTableDao;
import dao.FavBgDao;
import dao.FeedDao;
import app.data.local.QueryDao;
import app.data.local.ReaderBookDao;
import app.data.local.SearchDao;
import app.data.local.ShowDao;

import y6.t_2;
import y6.u_2;

/**
 * Single shared database for the app, stored under the name "prinelix_database". Each migration
 * below moves the schema up exactly one version, forming a chain from version 1 to version 31.
 */
public abstract class PrineLixDatabase extends u_2 {

    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully built instance,
     * never a partly constructed one.
     */
    private static volatile PrineLixDatabase instance;

    static final z6.b_2 migration1To2 = new z6.b_2(1, 2) {
        @Override
        public void a(g_2 database) {
            database.b0("CREATE TABLE IF NOT EXISTS `story_table` (`story` TEXT, `story_id` TEXT  NOT NULL, PRIMARY KEY(`story_id`))");
        }
    };

    static final z6.b_2 migration2To3 = new z6.b_2(2, 3) {
        @Override
        public void a(g_2 database) {
            // SQLite rejects ADD COLUMN with NOT NULL unless a non-null DEFAULT is given, and
            // existing rows take that default. The same rule applies to every NOT NULL column
            // added below.
            database.b0("ALTER TABLE `story_table` ADD COLUMN `type` INTEGER  NOT NULL DEFAULT 0");
        }
    };


    static final z6.b_2 migration3To4 = new z6.b_2(3, 4) {
        @Override
        public void a(g_2 database) {
            database.b0("CREATE TABLE IF NOT EXISTS `search_table` (`search_model` TEXT, `entity_id` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`entity_id`))");
        }
    };


    static final z6.b_2 migration4To5 = new z6.b_2(4, 5) {
        @Override
        public void a(g_2 database) {
            database.b0("ALTER TABLE `action_table` ADD COLUMN `completion` INTEGER  NOT NULL DEFAULT 0");
        }
    };


    static final z6.b_2 migration5To6 = new z6.b_2(5, 6) {
        @Override
        public void a(g_2 database) {
            database.b0("CREATE TABLE IF NOT EXISTS `fav_bg_table` (`title` TEXT, `music_url` TEXT  NOT NULL," +
                    "`local_file_path` TEXT, `music_image` TEXT,  PRIMARY KEY(`music_url`))");
        }
    };


    static final z6.b_2 migration6To7 = new z6.b_2(6, 7) {
        @Override
        public void a(g_2 database) {
            database.b0("CREATE TABLE IF NOT EXISTS `query_table` (`query_model` TEXT, `query` TEXT NOT NULL, `time` TEXT NOT NULL, PRIMARY KEY(`query`))");
            database.b0("ALTER TABLE `story_table` ADD COLUMN `d_id` INTEGER NOT NULL DEFAULT -1");
        }
    };


    static final z6.b_2 migration7To8 = new z6.b_2(7, 8) {
        @Override
        public void a(g_2 database) {
            database.b0("ALTER TABLE `story_table` ADD COLUMN `show_id` TEXT NOT NULL DEFAULT \"\" ");
            database.b0("ALTER TABLE `story_table` ADD COLUMN `time` TEXT NOT NULL DEFAULT \"\" ");
        }
    };


    static final z6.b_2 migration8To9 = new z6.b_2(8, 9) {
        @Override
        public void a(g_2 database) {
            database.b0("CREATE TABLE IF NOT EXISTS `show_table` (`show_min_model` TEXT NOT NULL, `show_id` TEXT  NOT NULL, PRIMARY KEY(`show_id`))");

        }
    };

    static final z6.b_2 migration9To10 = new z6.b_2(9, 10) {
        @Override
        public void a(g_2 database) {
            database.b0("CREATE INDEX index_story_id_show_id ON  story_table(story_id, show_id)");
            database.b0("CREATE INDEX index_action ON  action_table(`action`)");
        }
    };


    static final z6.b_2 migration10To11 = new z6.b_2(10, 11) {
        @Override
        public void a(g_2 database) {
            database.b0("ALTER TABLE `show_table` ADD COLUMN `available_offline` INTEGER NOT NULL DEFAULT 0");
            database.b0("ALTER TABLE `show_table` ADD COLUMN `recent_episode_count` INTEGER NOT NULL DEFAULT 0");
            // Shows already saved before this version are marked available offline. Rows inserted
            // later start at the column default of 0.
            database.b0("UPDATE show_table SET available_offline = 1");
        }
    };


    static final z6.b_2 migration11To12 = new z6.b_2(11, 12) {
        @Override
        public void a(g_2 database) {
            database.b0("CREATE TABLE IF NOT EXISTS `feed_table` (`feed_type` TEXT NOT NULL DEFAULT 0, `feed_data` TEXT  NOT NULL DEFAULT 0, PRIMARY KEY(`feed_type`))");
        }
    };


    static final z6.b_2 migration12To13 = new z6.b_2(12, 13) {
        @Override
        public void a(g_2 database) {
            database.b0("CREATE TABLE IF NOT EXISTS `audio_book_table` (`shown_state` INTEGER NOT NULL DEFAULT 0, `is_event_sent` INTEGER NOT NULL DEFAULT 0 ," +
                    "`image_url` TEXT NOT NULL DEFAULT 0, `show_id` TEXT  NOT NULL, PRIMARY KEY(`show_id`))");
        }
    };

    static final z6.b_2 migration13To14 = new z6.b_2(13, 14) {
        @Override
        public void a(g_2 database) {
            database.b0("CREATE TABLE IF NOT EXISTS `download_table` (`id` TEXT PRIMARY KEY NOT NULL DEFAULT 0, `url` TEXT NOT NULL, `etag` TEXT NOT NULL," +
                    "`dir_path` TEXT NOT NULL,`total_bytes` INTEGER NOT NULL,`downloaded_bytes` INTEGER NOT NULL,`last_modified_at` INTEGER NOT NULL, `story` TEXT , `show_id` TEXT NOT NULL, `status` INTEGER NOT NULL, `file_name` TEXT NOT NULL, `time` INTEGER NOT NULL)");
            // The column must be added before the index on show_table(show_id, time) below can
            // refer to it.
            database.b0("ALTER TABLE `show_table` ADD COLUMN `time` INTEGER NOT NULL DEFAULT 0");
            database.b0("CREATE INDEX index_show_id_time ON  show_table(show_id , time)");
            // show_id leads the index, so SQLite can also use it for lookups on show_id alone.
            database.b0("CREATE INDEX index_show_id_status_time ON  download_table(show_id , status,time)");

        }
    };

    static final z6.b_2 migration14To15 = new z6.b_2(14, 15) {
        @Override
        public void a(g_2 database) {
            database.b0("ALTER TABLE `audio_book_table` ADD COLUMN `is_activate_event_sent` INTEGER NOT NULL DEFAULT 0");
            // Existing audio book rows count as already sent, so only rows inserted after this
            // version start at 0.
            database.b0("UPDATE audio_book_table SET is_activate_event_sent = 1");
        }
    };

    static final z6.b_2 migration15To16 = new z6.b_2(15, 16) {
        @Override
        public void a(g_2 database) {
            database.b0("CREATE TABLE IF NOT EXISTS `auto_play` (`show_min_model` TEXT NOT NULL, `show_id` TEXT  NOT NULL, `time_stamp` INTEGER NOT NULL DEFAULT 0," +
                    "`is_played` INTEGER NOT NULL DEFAULT 0,PRIMARY KEY(`show_id`))");
        }
    };

    static final z6.b_2 migration16To17 = new z6.b_2(16, 17) {
        @Override
        public void a(g_2 database) {
            database.b0("CREATE TABLE IF NOT EXISTS `contact_sync_table` (`phone` TEXT NOT NULL, `is_prinelix_user` INTEGER NOT NULL DEFAULT 0, `uid` TEXT NOT NULL, `fullname` TEXT NOT NULL, `image_url` TEXT NOT NULL, `followed` INTEGER NOT NULL DEFAULT 0, `book_count` INTEGER NOT NULL DEFAULT 0, `follower_count` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (`phone`))");
            database.b0("CREATE INDEX index_phone_is_prinelix_user ON contact_sync_table(phone, is_prinelix_user)");

        }
    };

    static final z6.b_2 migration17To18 = new z6.b_2(17, 18) {
        @Override
        public void a(g_2 database) {
            database.b0("ALTER TABLE `show_table` ADD COLUMN `first_top_source` TEXT");
            database.b0("ALTER TABLE `show_table` ADD COLUMN `first_source_saved` INTEGER NOT NULL DEFAULT 0");
        }
    };

    static final z6.b_2 migration18To19 = new z6.b_2(18, 19) {
        @Override
        public void a(g_2 database) {
            database.b0("ALTER TABLE `audio_book_table` ADD COLUMN `is_4hours_event_sent` INTEGER NOT NULL DEFAULT 0");
        }
    };

    static final z6.b_2 migration19To20 = new z6.b_2(19, 20) {
        @Override
        public void a(g_2 database) {
            database.b0("CREATE TABLE IF NOT EXISTS `daily_schedule`(" +
                    "`show_model` TEXT NOT NULL," +
                    "`sequence` INTEGER NOT NULL DEFAULT -1," +
                    "`show_id` TEXT  NOT NULL, " +
                    "PRIMARY KEY(`show_id`)) ");
        }
    };

    static final z6.b_2 migration20To21 = new z6.b_2(20, 21) {
        @Override
        public void a(g_2 database) {
            database.b0("CREATE TABLE IF NOT EXISTS `watched_ads`(" +
                    "`watch_id` TEXT NOT NULL," +
                    "`at_duration` INTEGER NOT NULL DEFAULT -2," +
                    "`time_stamp` TEXT NOT NULL, " +
                    "PRIMARY KEY(`watch_id`))");
            database.b0("CREATE INDEX index_watch_id ON watched_ads(watch_id)");
        }
    };

    static final z6.b_2 migration21To22 = new z6.b_2(21, 22) {
        @Override
        public void a(g_2 database) {
            database.b0("CREATE TABLE IF NOT EXISTS `reader_book`(" +
                    "`book_id` TEXT NOT NULL," +
                    "`latest_seq_no` INTEGER NOT NULL DEFAULT 1," +
                    "`last_updated` INTEGER NOT NULL," +
                    "`latest_chap_id` TEXT NOT NULL, " +
                    "PRIMARY KEY(`book_id`))");
            database.b0("CREATE INDEX index_book_id_latest_seq_no ON reader_book(book_id, latest_seq_no)");
        }
    };

    static final z6.b_2 migration22To23 = new z6.b_2(22, 23) {
        @Override
        public void a(g_2 database) {
            // Rebuild by create, copy, drop, rename. INSERT ... SELECT * matches columns by
            // position, so the new table must list the same columns in the same order as the old
            // one.
            database.b0("CREATE TABLE IF NOT EXISTS `contact_sync_table_new` (`phone` TEXT NOT NULL, `is_prinelix_user` INTEGER NOT NULL DEFAULT 0, `uid` TEXT NOT NULL, `fullname` TEXT NOT NULL, `image_url` TEXT NOT NULL, `followed` INTEGER NOT NULL DEFAULT 0, `book_count` INTEGER NOT NULL DEFAULT 0, `follower_count` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (`phone`))");
            database.b0("INSERT INTO `contact_sync_table_new` SELECT * FROM `contact_sync_table`");
            database.b0("DROP TABLE `contact_sync_table`");
            database.b0("ALTER TABLE `contact_sync_table_new` RENAME TO `contact_sync_table`");
            // Dropping the old table also dropped its index, so the index is created again on the
            // renamed table.
            database.b0("CREATE INDEX IF NOT EXISTS index_phone_is_prinelix_user ON contact_sync_table(phone, is_prinelix_user)");

            database.b0("CREATE TABLE IF NOT EXISTS `reader_book_new`(" +
                    "`book_id` TEXT NOT NULL," +
                    "`latest_seq_no` INTEGER NOT NULL DEFAULT 1," +
                    "`last_updated` INTEGER NOT NULL," +
                    "`latest_chap_id` TEXT NOT NULL, " +
                    "PRIMARY KEY(`book_id`))");
            // reader_book has exactly these four columns at this version. The algo_name,
            // module_id, module_name and chapter_title columns only arrive in later steps.
            database.b0("INSERT INTO `reader_book_new` SELECT * FROM `reader_book`");
            database.b0("DROP TABLE `reader_book`");
            database.b0("ALTER TABLE `reader_book_new` RENAME TO `reader_book`");
            // Same as above: the index went away with the dropped table and must be created again.
            database.b0("CREATE INDEX IF NOT EXISTS index_book_id_latest_seq_no ON reader_book(book_id, latest_seq_no)");
        }
    };


    static final z6.b_2 migration23To24 = new z6.b_2(23, 24) {
        @Override
        public void a(g_2 database) {
            database.b0("CREATE TABLE IF NOT EXISTS `audio_book_table_new` (`shown_state` INTEGER NOT NULL, `is_event_sent` INTEGER NOT NULL," +
                    "`image_url` TEXT NOT NULL, `show_id` TEXT  NOT NULL,`is_activate_event_sent` INTEGER NOT NULL,`is_4hours_event_sent` INTEGER NOT NULL, PRIMARY KEY(`show_id`))");
            database.b0("DROP TABLE `audio_book_table`");
            database.b0("ALTER TABLE `audio_book_table_new` RENAME TO `audio_book_table`");

            // Same rebuild as in the 22 to 23 step. A device that skipped that step's schema still
            // ends in the same shape here.
            database.b0("CREATE TABLE IF NOT EXISTS `contact_sync_table_new` (`phone` TEXT NOT NULL, `is_prinelix_user` INTEGER NOT NULL DEFAULT 0, `uid` TEXT NOT NULL, `fullname` TEXT NOT NULL, `image_url` TEXT NOT NULL, `followed` INTEGER NOT NULL DEFAULT 0, `book_count` INTEGER NOT NULL DEFAULT 0, `follower_count` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (`phone`))");
            database.b0("INSERT INTO `contact_sync_table_new` SELECT * FROM `contact_sync_table`");
            database.b0("DROP TABLE `contact_sync_table`");
            database.b0("ALTER TABLE `contact_sync_table_new` RENAME TO `contact_sync_table`");
            database.b0("CREATE INDEX IF NOT EXISTS index_phone_is_prinelix_user ON contact_sync_table(phone, is_prinelix_user)");

            database.b0("CREATE TABLE IF NOT EXISTS `reader_book_new`(" +
                    "`book_id` TEXT NOT NULL," +
                    "`latest_seq_no` INTEGER NOT NULL DEFAULT 1," +
                    "`last_updated` INTEGER NOT NULL," +
                    "`latest_chap_id` TEXT NOT NULL, " +
                    "PRIMARY KEY(`book_id`))");
            // Still four columns at version 23, so the positional copy lines up. This step must
            // stay before the 27 to 28 step, which adds columns to reader_book.
            database.b0("INSERT INTO `reader_book_new` SELECT * FROM `reader_book`");
            database.b0("DROP TABLE `reader_book`");
            database.b0("ALTER TABLE `reader_book_new` RENAME TO `reader_book`");
            database.b0("CREATE INDEX IF NOT EXISTS index_book_id_latest_seq_no ON reader_book(book_id, latest_seq_no)");
        }
    };

    static final z6.b_2 migration24To25 = new z6.b_2(24, 25) {
        @Override
        public void a(g_2 database) {
            // Every existing feed row is tagged with the language current at upgrade time,
            // whichever language it was fetched in.
            String lang = CommonLib.getLanguage();
            database.b0("CREATE TABLE IF NOT EXISTS `feed_table_new` (`feed_key` TEXT PRIMARY KEY NOT NULL DEFAULT 0, `feed_type` TEXT NOT NULL DEFAULT 0, `feed_language` TEXT NOT NULL DEFAULT 0, `feed_data` TEXT  NOT NULL DEFAULT 0)");

            // Copy existing feed rows, keyed by feed type and current language
            Cursor c = database.G0("SELECT * FROM feed_table");
            try {

                while (c.moveToNext()) {

                    ContentValues db = new ContentValues();
                    final int type = c.getColumnIndex("feed_type");
                    final int data = c.getColumnIndex("feed_data");


                    // getColumnIndex returns -1 when the column is absent. Such rows are not
                    // copied and are lost when the old table is dropped.
                    if (type > -1 && data > -1) {
                        String f_type = c.getString(type);
                        String f_data = c.getString(data);
                        db.put("feed_key", f_type + "_" + lang);
                        db.put("feed_type", f_type);
                        db.put("feed_language", lang);
                        db.put("feed_data", f_data);
                        // With CONFLICT_REPLACE, a repeated feed_key overwrites the earlier row
                        // instead of aborting the migration.
                        database.R("feed_table_new", SQLiteDatabase.CONFLICT_REPLACE, db);
                    }
                }
            } catch (Exception e) {
            }
            // The drop must come after the copy loop, and the rename must come after the drop, so
            // the new table can take the freed name feed_table.
            database.b0("DROP TABLE `feed_table`");
            database.b0("ALTER TABLE `feed_table_new` RENAME TO `feed_table`");

        }
    };


    static final z6.b_2 migration25To26 = new z6.b_2(25, 26) {
        @Override
        public void a(g_2 database) {
            try {
                // The table is recreated with the same columns as at version 25, but no rows are
                // carried over, so every cached feed starts empty after this step.
                database.b0("CREATE TABLE IF NOT EXISTS `feed_table_new` (`feed_key` TEXT PRIMARY KEY NOT NULL DEFAULT 0, `feed_type` TEXT NOT NULL DEFAULT 0, `feed_language` TEXT NOT NULL DEFAULT 0, `feed_data` TEXT  NOT NULL DEFAULT 0)");
                database.b0("DROP TABLE `feed_table`");
                database.b0("ALTER TABLE `feed_table_new` RENAME TO `feed_table`");
            } catch (Exception e) {

            }


        }
    };
    static final z6.b_2 migration26To27 = new z6.b_2(26, 27) {
        @Override
        public void a(g_2 database) {
            try {
                // chapter_id and sequence_no are nullable with no default, so existing actions get
                // NULL in them. page_no is NOT NULL and therefore needs its DEFAULT 0.
                database.b0("ALTER TABLE `action_table` ADD COLUMN `chapter_id` TEXT  ");
                database.b0("ALTER TABLE `action_table` ADD COLUMN `sequence_no` TEXT  ");
                database.b0("ALTER TABLE `action_table` ADD COLUMN `page_no` INTEGER  NOT NULL DEFAULT 0");

            } catch (Exception e) {

            }

        }
    };

    static final z6.b_2 migration27To28 = new z6.b_2(27, 28) {
        @Override
        public void a(g_2 database) {
            try {
                // Each added reader_book column defaults to an empty string for rows that already
                // exist.
                database.b0("ALTER TABLE `reader_book` ADD COLUMN `algo_name` TEXT  NOT NULL DEFAULT '' " );
                database.b0("ALTER TABLE `reader_book` ADD COLUMN `module_id` TEXT  NOT NULL DEFAULT '' " );
                database.b0("ALTER TABLE `reader_book` ADD COLUMN `module_name` TEXT  NOT NULL DEFAULT '' " );


            } catch (Exception e) {

            }

        }
    };
    static final z6.b_2 migration28To29 = new z6.b_2(28, 29) {
        @Override
        public void a(g_2 database) {
            try {
                database.b0("ALTER TABLE `reader_book` ADD COLUMN `chapter_title` TEXT  NOT NULL DEFAULT '' " );


            } catch (Exception e) {

            }

        }
    };
    static final z6.b_2 migration29To30 = new z6.b_2(29, 30) {
        @Override
        public void a(g_2 database) {
            try {
                // After this step the fav_bg_table created in the 5 to 6 step no longer exists.
                database.b0("DROP TABLE `fav_bg_table`");


            } catch (Exception e) {

            }

        }
    };
    static final z6.b_2 migration30To31 = new z6.b_2(30, 31) {
        @Override
        public void a(g_2 database) {
            try {
                // Existing actions get player_progress 0.
                database.b0("ALTER TABLE `action_table` ADD COLUMN `player_progress` INTEGER  NOT NULL DEFAULT 0");


            } catch (Exception e) {

            }

        }
    };

    /**
     * Lazily creates the database on first call, using double-checked locking. The outer null
     * check avoids taking the lock once the instance exists. The inner check stops two threads
     * that both saw null from building it twice.
     */
    public static PrineLixDatabase getInstance() {

        if (instance == null) {
            synchronized (PrineLixDatabase.class) {
                if (instance == null) {
                    // Every migration must be listed here, and the chain must have no gaps, so any
                    // installed version can step up to the latest one. A new schema version needs
                    // a new one-step migration appended to this list.
                    instance = t_2.a(RadioLyApplication.getInstance2(), PrineLixDatabase.class, "prinelix_database")
                            .c()
                            .e()
                            .h(u_2.d_2.WRITE_AHEAD_LOGGING)
                            .b(migration1To2, migration2To3, migration3To4, migration4To5, migration5To6,
                                    migration6To7, migration7To8, migration8To9, migration9To10, migration10To11,
                                    migration11To12, migration12To13, migration13To14, migration14To15,
                                    migration15To16, migration16To17, migration17To18, migration18To19,
                                    migration19To20, migration20To21, migration21To22, migration22To23,
                                    migration23To24, migration24To25, migration25To26, migration26To27,
                                    migration27To28, migration28To29, migration29To30, migration30To31)
                            .d();
                }
            }
        }

        return instance;
    }

    public abstract ShowDao showDao();

    public abstract SearchDao searchDao();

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

}
