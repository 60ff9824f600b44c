/*
 * Copies push data from an unencrypted database into an encrypted one, one table at a time.
 * migrate copies the repost campaigns first and the campaign list second. Each step reads every
 * row through the unencrypted adapter, builds a record with the encrypted instance's mapper and
 * inserts it through the encrypted adapter. An error is logged, stops only that table's copy, and
 * the cursor is closed in finally.
 */
package push.migration

import android.content.Context
import android.database.Cursor
import sdk.SdkInstance
import query.QueryParams
import database.DatabaseAdapter
import contract.CampaignListColumns
import app.persistence.columns.CampaignPayloadColumns

internal class DatabaseMigrationHelper(
    context: Context,
    unencryptedSdkInstance: SdkInstance,
    private val encryptedSdkInstance: SdkInstance,
    private val unencryptedDbAdapter: DatabaseAdapter,
    private val encryptedDbAdapter: DatabaseAdapter
) {
    private val tag: String = "PushBase_8.0.0_DatabaseMigrationHelper"

    /**
     * Used only to turn rows of the unencrypted repost table into campaigns; the encrypted mapper
     * builds every record that is written.
     */
    private val unencryptedMapper: DataMapper =
        DataMapper(context, unencryptedSdkInstance)

    private val encryptedMapper: DataMapper =
        DataMapper(context, encryptedSdkInstance)

    private fun migrateCampaignListTable() {
        var cursor: Cursor? = null
        try {
            encryptedSdkInstance.logger.log {
                "$tag migrateCampaignListTable() : will migrate data"
            }
            cursor = unencryptedDbAdapter.query(
                tableName = "CAMPAIGNLIST",
                queryParams = QueryParams(CampaignListColumns.getColumns(), null)
            )
            // A null cursor or an empty table skips the loop, and the completion message is still
            // logged.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    encryptedDbAdapter.insert(
                        "CAMPAIGNLIST",
                        encryptedMapper.toCampaignListRecord(
                            cursor.getString(1),
                            cursor.getLong(2)
                        )
                    )
                } while (cursor.moveToNext())
            }
            encryptedSdkInstance.logger.log {
                "$tag migrateCampaignListTable() : migration completed"
            }
        } catch (throwable: Throwable) {
            // Rows inserted before the failure stay in the encrypted table; the rest are not
            // copied.
            encryptedSdkInstance.logger.log(1, throwable) {
                "$tag migrateCampaignListTable() : "
            }
        } finally {
            cursor?.close()
        }
    }

    private fun migratePushRepostCampaignsTable() {
        var cursor: Cursor? = null
        try {
            encryptedSdkInstance.logger.log {
                "$tag migratePushRepostCampaignsTable() : will migrate data"
            }
            cursor = unencryptedDbAdapter.query(
                tableName = "PUSH_REPOST_CAMPAIGNS",
                queryParams = QueryParams(CampaignPayloadColumns.getColumns(), null)
            )
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Rows for which fromCursor returns null are skipped without a log.
                    unencryptedMapper.fromCursor(cursor)?.also { campaign ->
                        encryptedDbAdapter.insert(
                            "PUSH_REPOST_CAMPAIGNS",
                            encryptedMapper.toDbRecord(campaign)
                        )
                    }
                } while (cursor.moveToNext())
            }
            encryptedSdkInstance.logger.log {
                "$tag migratePushRepostCampaignsTable() : migration completed"
            }
        } catch (throwable: Throwable) {
            encryptedSdkInstance.logger.log(1, throwable) {
                "$tag migratePushRepostCampaignsTable() : "
            }
        } finally {
            cursor?.close()
        }
    }

    fun migrate() {
        migratePushRepostCampaignsTable()
        migrateCampaignListTable()
    }
}
