/*
 * Builds on-disk databases by hand in older schemas and runs the app's Room migrations over them.
 * The first test writes the version 30 schema with one action_table row and stamps the file as
 * version 30. Room then opens it with migration30To31 and reads the row back through actionDao.
 * The second test creates version 23 tables under a bare SQLite helper and calls migration23To24
 * directly, checking that an audio_book_table row keeps its values.
 */
package com.prinelix.novel.app.mobile.persistence.entities

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.prinelix.novel.start.AppTestRunner
import org.robolectric.RuntimeEnvironment

/** An installed database of the previous version opens through the app's own migration. */
@RunWith(AppTestRunner::class)
class PrineLixDatabaseUpgradeTest {
    @Test
    fun aVersion30DatabaseIsUpgradedAndKeepsItsActions() {
        val context = RuntimeEnvironment.getApplication()
        val file = context.getDatabasePath("upgrade-test.db")
        // openOrCreateDatabase does not create missing directories, so the databases folder is
        // made first.
        file.parentFile!!.mkdirs()
        // use closes the raw handle before Room opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            VERSION_30.forEach { db.execSQL(it) }
            // Only the version 30 columns are named, so whatever player_progress reads after
            // migrating comes from the migration.
            db.execSQL("INSERT INTO action_table (`action`, entity_id, completion, page_no) VALUES (3, 'book-7', 0, 0)")
            // A version below Room's makes Room run the registered migration when it opens the
            // file.
            db.version = 30
        }

        // Room checks the migrated tables against its entities on first use, so a migration that
        // left them different would throw on the query below. allowMainThreadQueries is needed
        // because under Robolectric the test runs on the main thread.
        val database = Room.databaseBuilder(context, PrineLixDatabase::class.java, "upgrade-test.db")
            .allowMainThreadQueries()
            .addMigrations(PrineLixDatabase.migration30To31)
            .build()

        // Action 3 for book-7 matches the single row inserted above.
        val actions = database.actionDao().getEntries("book-7", 3)
        assertEquals(1, actions.size)
        // 0 is the value the migration gave the existing row's new column.
        assertEquals(0L, actions[0].playerProgress)
        database.close()
    }

    @Test
    fun aVersion23DatabaseKeepsItsAudioBooks() {
        val context = RuntimeEnvironment.getApplication()
        // The callback declares version 23 and does nothing on create or upgrade. Opening the
        // helper therefore yields an empty database stamped 23, with no Room checks, ready for the
        // tables to be made by hand.
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name("upgrade-23.db")
                .callback(object : SupportSQLiteOpenHelper.Callback(23) {
                    override fun onCreate(db: SupportSQLiteDatabase) {}
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }).build()
        )
        val db = helper.writableDatabase
        // Version 23's audio_book_table orders its columns differently from VERSION_30's and gives
        // them defaults.
        db.execSQL("CREATE TABLE `audio_book_table` (`shown_state` INTEGER NOT NULL DEFAULT 0, `is_event_sent` INTEGER NOT NULL DEFAULT 0, `image_url` TEXT NOT NULL DEFAULT 0, `show_id` TEXT NOT NULL, `is_activate_event_sent` INTEGER NOT NULL DEFAULT 0, `is_4hours_event_sent` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`show_id`))")
        db.execSQL("CREATE TABLE `contact_sync_table` (`phone` TEXT NOT NULL, `is_prinelix_user` INTEGER NOT NULL, `uid` TEXT NOT NULL, `fullname` TEXT NOT NULL, `image_url` TEXT NOT NULL, `followed` INTEGER NOT NULL, `book_count` INTEGER NOT NULL, `follower_count` INTEGER NOT NULL, PRIMARY KEY(`phone`))")
        db.execSQL("CREATE TABLE `reader_book` (`book_id` TEXT NOT NULL, `latest_seq_no` INTEGER NOT NULL, `last_updated` INTEGER NOT NULL, `latest_chap_id` TEXT NOT NULL, PRIMARY KEY(`book_id`))")
        // Values go in by position in this table's column order: shown_state 2, is_event_sent 1,
        // image_url cover.png, show_id show-9, then 1 and 0. Checking for 2 and 1 afterwards
        // catches a migration that moved values into the wrong columns.
        db.execSQL("INSERT INTO audio_book_table VALUES (2, 1, 'cover.png', 'show-9', 1, 0)")

        // The migration runs on the open handle directly, outside any Room database.
        PrineLixDatabase.migration23To24.migrate(db)

        db.query("SELECT shown_state, is_event_sent FROM audio_book_table WHERE show_id = 'show-9'").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(2, it.getInt(0))
            assertEquals(1, it.getInt(1))
        }
        helper.close()
    }

    /**
     * VERSION_30 is run statement by statement in list order, with each index after its table.
     */
    private companion object {
        /** The schema as version 30 left it: version 31's, without action_table.player_progress. */
        val VERSION_30 = listOf(
        "CREATE TABLE IF NOT EXISTS `action_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` INTEGER NOT NULL, `entity_id` TEXT, `chapter_id` TEXT, `completion` INTEGER NOT NULL, `sequence_no` TEXT, `page_no` INTEGER NOT NULL)",
        "CREATE INDEX IF NOT EXISTS `index_action_table_action` ON `action_table` (`action`)",
        "CREATE TABLE IF NOT EXISTS `story_table` (`story` TEXT, `story_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `d_id` INTEGER NOT NULL, `time` TEXT NOT NULL, `show_id` TEXT NOT NULL, PRIMARY KEY(`story_id`))",
        "CREATE INDEX IF NOT EXISTS `index_story_table_story_id_show_id` ON `story_table` (`story_id`, `show_id`)",
        "CREATE TABLE IF NOT EXISTS `search_table` (`search_model` TEXT, `entity_id` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`entity_id`))",
        "CREATE TABLE IF NOT EXISTS `query_table` (`query` TEXT NOT NULL, `time` TEXT NOT NULL, `query_model` TEXT, PRIMARY KEY(`query`))",
        "CREATE TABLE IF NOT EXISTS `show_table` (`show_min_model` TEXT NOT NULL, `show_id` TEXT NOT NULL, `available_offline` INTEGER NOT NULL, `recent_episode_count` INTEGER NOT NULL, `time` INTEGER NOT NULL, `first_top_source` TEXT, `first_source_saved` INTEGER NOT NULL, PRIMARY KEY(`show_id`))",
        "CREATE INDEX IF NOT EXISTS `index_show_table_show_id_time` ON `show_table` (`show_id`, `time`)",
        "CREATE TABLE IF NOT EXISTS `feed_table` (`feed_key` TEXT NOT NULL, `feed_type` TEXT NOT NULL, `feed_language` TEXT NOT NULL, `feed_data` TEXT NOT NULL, PRIMARY KEY(`feed_key`))",
        "CREATE TABLE IF NOT EXISTS `audio_book_table` (`shown_state` INTEGER NOT NULL, `show_id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `is_event_sent` INTEGER NOT NULL, `is_activate_event_sent` INTEGER NOT NULL, `is_4hours_event_sent` INTEGER NOT NULL, PRIMARY KEY(`show_id`))",
        "CREATE TABLE IF NOT EXISTS `download_table` (`id` TEXT NOT NULL, `show_id` TEXT NOT NULL, `url` TEXT NOT NULL, `etag` TEXT NOT NULL, `dir_path` TEXT NOT NULL, `status` INTEGER NOT NULL, `file_name` TEXT NOT NULL, `total_bytes` INTEGER NOT NULL, `downloaded_bytes` INTEGER NOT NULL, `last_modified_at` INTEGER NOT NULL, `time` INTEGER NOT NULL, `story` TEXT, PRIMARY KEY(`id`))",
        "CREATE INDEX IF NOT EXISTS `index_download_table_show_id_status_time` ON `download_table` (`show_id`, `status`, `time`)",
        "CREATE TABLE IF NOT EXISTS `auto_play` (`time_stamp` INTEGER NOT NULL, `show_id` TEXT NOT NULL, `show_min_model` TEXT NOT NULL, `is_played` INTEGER NOT NULL, PRIMARY KEY(`show_id`))",
        "CREATE TABLE IF NOT EXISTS `contact_sync_table` (`phone` TEXT NOT NULL, `is_prinelix_user` INTEGER NOT NULL, `uid` TEXT NOT NULL, `fullname` TEXT NOT NULL, `image_url` TEXT NOT NULL, `followed` INTEGER NOT NULL, `book_count` INTEGER NOT NULL, `follower_count` INTEGER NOT NULL, PRIMARY KEY(`phone`))",
        "CREATE INDEX IF NOT EXISTS `index_contact_sync_table_phone_is_prinelix_user` ON `contact_sync_table` (`phone`, `is_prinelix_user`)",
        "CREATE TABLE IF NOT EXISTS `daily_schedule` (`show_id` TEXT NOT NULL, `show_model` TEXT NOT NULL, `sequence` INTEGER NOT NULL, PRIMARY KEY(`show_id`))",
        "CREATE TABLE IF NOT EXISTS `watched_ads` (`watch_id` TEXT NOT NULL, `at_duration` INTEGER NOT NULL, `time_stamp` TEXT NOT NULL, PRIMARY KEY(`watch_id`))",
        "CREATE INDEX IF NOT EXISTS `index_watched_ads_watch_id` ON `watched_ads` (`watch_id`)",
        "CREATE TABLE IF NOT EXISTS `reader_book` (`book_id` TEXT NOT NULL, `latest_seq_no` INTEGER NOT NULL, `latest_chap_id` TEXT NOT NULL, `last_updated` INTEGER NOT NULL, `algo_name` TEXT NOT NULL, `module_id` TEXT NOT NULL, `module_name` TEXT NOT NULL, `chapter_title` TEXT NOT NULL, PRIMARY KEY(`book_id`))",
        "CREATE INDEX IF NOT EXISTS `index_reader_book_book_id_latest_seq_no` ON `reader_book` (`book_id`, `latest_seq_no`)",
        )
    }
}
