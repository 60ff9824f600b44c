/*
 * Gathers local data access behind one class: most methods forward to one DAO call, while others
 * build rows from models, read device audio, or post results into LiveData. Methods built on
 * inBackground run their query on the RxJava io scheduler and return at once; the rest run on the
 * caller's thread and use postValue, so they can be called off the main thread. DatabaseInjector
 * sets the database field after construction, and any method that reads it throws a
 * NullPointerException until then.
 */
package app.repository;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.mobile.persistence.entities.PrineLixDatabase;
import com.prinelix.novel.app.models.BaseEntity;
import com.prinelix.novel.app.models.ContactSyncResponseModel;
import com.prinelix.novel.app.models.EntityTypeAdapter;
import com.prinelix.novel.app.models.PromotionFeedModel;
import com.prinelix.novel.app.models.QueryAutoSuggestSearchModel;
import com.prinelix.novel.app.models.StoryModel;
import com.prinelix.novel.app.models.UserModel;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.app.models.ContactPairData;
import com.prinelix.novel.model.LocalAudioModel;
import com.prinelix.novel.model.SearchModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.events.SingleLiveEvent;

import app.player.PlaybackState;

import app.model2.CommentLikeState;
import app.model2.DisplayInfo;
import app.model2.OrderInfo;
import app.model2.ShowPlaybackState;
import app.model2.StoryEntity;
import db.StoryRecord;
import entity.FeedModel;
import entity.SearchEntity;
import entity.SearchQuery;

public class DataRepository extends BaseRepository {

    /**
     * Package-private so DatabaseInjector, in the same package, can assign it; it stays null until
     * then.
     */
    PrineLixDatabase database;

    public List queryListByKey(String id) {
        return database.getListingDao().getListByKey(id);
    }

    public OrderInfo getLastReadBook() {
        return database.autoPlayDao().getLatestBook();
    }

    public int getLatestSeqNo(String bookId) {
        return database.autoPlayDao().getLatestSeqNo(bookId);
    }

    /**
     * Posts the story of the first row listed under showId; with no rows nothing is posted and
     * observers keep their last value. The callback must really be a MutableLiveData or the cast
     * throws ClassCastException.
     */
    public void postLatestShowStory(LiveData callback, String showId) {
        List<StoryEntity> entities = database.getListingDao().getListByType(showId);
        if (entities != null && entities.size() > 0) {
            ((MutableLiveData) callback).postValue(entities.get(0).getStory());
        }
    }

    /**
     * Lists music files from external media sorted by title, turning each one that lasts at least
     * 10 000 ms into a LocalAudioModel with its size in whole megabytes and its duration as an
     * elapsed-time string. A null or empty cursor gives an empty list.
     */
    public List loadLocalAudioFiles() {
        ContentResolver cr = RadioLyApplication.getInstance().getContentResolver();

        List<LocalAudioModel> items = new ArrayList<>();
        Cursor cur = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Audio.Media.IS_MUSIC + "!= 0", null, MediaStore.Audio.Media.TITLE + " ASC");

        try {
            if (cur != null && cur.getCount() > 0) {
                while (cur.moveToNext()) {
                    String data = cur.getString(cur.getColumnIndex(MediaStore.Audio.Media.DATA));
                    String title = cur.getString(cur.getColumnIndex(MediaStore.Audio.Media.TITLE));
                    String album = cur.getString(cur.getColumnIndex(MediaStore.Audio.Media.ALBUM));
                    String artist = cur.getString(cur.getColumnIndex(MediaStore.Audio.Media.ARTIST));

                    long audioDuration = cur.getLong(cur.getColumnIndex(MediaStore.Audio.Media.DURATION));
                    if (audioDuration < 10000) {
                        //skip files less than 10 seconds
                        continue;
                    }
                    long audioSize = cur.getLong(cur.getColumnIndex(MediaStore.Audio.Media.SIZE));
                    // Integer division truncates: 5 767 168 bytes (5.5 MB) becomes 5, and any file
                    // under 1 048 576 bytes reports 0.
                    audioSize = audioSize / (1024 * 1024);

                    // formatElapsedTime expects seconds, so the milliseconds are divided first:
                    // 125 000 ms becomes 125 s, shown as two minutes five seconds.
                    String duration = DateUtils.formatElapsedTime(audioDuration / 1000);

                    items.add(new LocalAudioModel(data, title, album, artist, duration, CommonLib.isStoryUploaded(data), audioSize, false));
                }
            }
        } finally {
            // The finally block closes the cursor even when reading a row throws.
            if (cur != null) {
                cur.close();
            }
        }

        return items;
    }

    /**
     * Counts the entries directly inside a fixed folder under external storage; each subfolder
     * counts once and is not searched. Returns 0 when the path is not a directory or list()
     * returns null.
     */
    public int countWhatsAppAudio() {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/WhatsApp Audio");
        if (file.isDirectory()) {
            String[] files = file.list();
            return files != null ? files.length : 0;
        }
        return 0;
    }

    List queryEntries(String entityId, int action) {
        return database.actionDao().getEntries(entityId, action);
    }

    /**
     * Runs the query on the calling thread and posts every download; postValue makes it usable
     * from a worker thread.
     */
    public void postAllDownloads(MutableLiveData callback) {
        callback.postValue(database.readerBookDao().getAll());
    }

    public LiveData observeSearchSuggestions(String query) {
        return database.audioBookDao().observeSuggestions(query);
    }

    /**
     * Maps each stored search row to its model in DAO order; a null or empty result gives an empty
     * list, never null.
     */
    public List<SearchModel> getSearchHistory() {
        List<SearchModel> list = new ArrayList<>(0);

        List<SearchEntity> entityList = database.searchDao().getAll();
        if (entityList != null && entityList.size() > 0) {
            for (SearchEntity searchHistoryEntity : entityList) {
                list.add(searchHistoryEntity.getSearchModel());
            }
        }
        return list;
    }

    public void postOfflineShow(MutableLiveData callback, String showId) {
        callback.postValue(database.showDao().getShow(showId));
    }

    public Integer getCountById(String id) {
        return database.getListingDao().getCountByKey(id);
    }

    boolean hasEntries(String entityId, int action) {
        List list = database.actionDao().getEntries(entityId, action);
        return list != null && list.size() > 0;
    }

    public void detachStoriesFromDownload() {
        database.getListingDao().moveDownloads(1);
    }

    public void deleteById(String id) {
        database.readerBookDao().delete(id);
    }

    public void deleteSearchHistoryEntry(String entityId) {
        database.searchDao().deleteById(entityId);
    }

    public void clearFeedCache() {
        database.feedDao().clearAll();
    }

    public void insertEvent(CommentLikeState event) {
        database.actionDao().insert(event);
    }

    /**
     * Packs reading progress into OrderInfo setters: bookId to orderId, chapterId to amountText,
     * seqNo to quantity, algoName to currency, moduleId to status, moduleName to paymentUrl and
     * chapterTitle to couponCode, with createdAt set to now. Code reading the row back must use
     * the same mapping.
     */
    public void saveReadingProgress(String bookId, String chapterId, String chapterTitle, int seqNo, String algoName,
                              String moduleId, String moduleName) {
        OrderInfo readerBook = new OrderInfo();
        readerBook.setOrderId(bookId);
        readerBook.setAmountText(chapterId);
        readerBook.setQuantity(seqNo);
        readerBook.setCreatedAt(System.currentTimeMillis());
        readerBook.setCurrency(algoName);

        readerBook.setStatus(moduleId);
        readerBook.setPaymentUrl(moduleName);
        readerBook.setCouponCode(chapterTitle);

        database.autoPlayDao().insert(readerBook);
    }

    public void saveSearchHistory(SearchModel searchModel) {
        if (searchModel != null) {
            database.searchDao().insert(new SearchEntity(searchModel, searchModel.getEntityId(), 2));
        }
    }

    /**
     * Converts the server's contact map into DisplayInfo rows: key to subtitle, full name to
     * label, image url (empty when null) to icon, uid to description, width 1 if followed else 0.
     * Rows are inserted only when there is at least one, yet the sync is still marked and every
     * stored contact is posted, so observers hear back even for an empty result.
     */
    public void syncContacts(ContactSyncResponseModel model, MutableLiveData callback) {
        List<DisplayInfo> contactDisplayInfoArrayList = new ArrayList<>();

        for (Map.Entry<String, UserModel> entry : model.getResult().entrySet()) {
            DisplayInfo displayInfo = new DisplayInfo();
            displayInfo.setSubtitle(entry.getKey());
            displayInfo.setLabel(entry.getValue().getFullName());
            displayInfo.setIconUrl(entry.getValue().imageUrl == null ? "" : entry.getValue().imageUrl);
            displayInfo.setDescription(entry.getValue().uid);
            // Height is 1 for rows from this method and 0 for those from saveContactPairs.
            displayInfo.setHeight(1);
            displayInfo.setWidth(entry.getValue().isFollowed ? 1 : 0);
            displayInfo.setRank(0);
            displayInfo.setOffset(0);
            contactDisplayInfoArrayList.add(displayInfo);
        }

        if (contactDisplayInfoArrayList.size() > 0) {
            database.contactSyncDao().insertAll(contactDisplayInfoArrayList);
        }

        CommonLib.markContactsSynced();
        callback.postValue(database.contactSyncDao().getAll());
    }

    /**
     * Stores phone and name pairs as DisplayInfo rows with empty icon and description and every
     * number 0; a null name becomes an empty label, and an empty input inserts nothing.
     */
    public void saveContactPairs(List<ContactPairData> contactPairs) {
        List<DisplayInfo> contactDisplayInfoArrayList = new ArrayList<>();
        for (ContactPairData contactPair : contactPairs) {
            DisplayInfo displayInfo = new DisplayInfo();
            displayInfo.setSubtitle(contactPair.getPhone());
            displayInfo.setLabel(contactPair.getName() == null ? "" : contactPair.getName());
            displayInfo.setIconUrl("");
            displayInfo.setDescription("");
            displayInfo.setHeight(0);
            displayInfo.setWidth(0);
            displayInfo.setRank(0);
            displayInfo.setOffset(0);
            contactDisplayInfoArrayList.add(displayInfo);
        }
        if (contactDisplayInfoArrayList.size() > 0) {
            database.contactSyncDao().insertAll(contactDisplayInfoArrayList);
        }
    }

    public void updateTime(String episodeId, long time) {
        database.readerBookDao().updateTime(episodeId, time);
    }

    public void updateStory(String downloadId, StoryModel storyModel) {
        database.readerBookDao().updateStory(downloadId, storyModel);
    }

    public void clearCache() {
        database.getListingDao().clearAll();
    }

    public void updateDownloadStatus(String downloadId, int status) {
        database.readerBookDao().updateCount(downloadId, status);
    }

    public void recordEvent(int action, String entityId) {
        // type 7 removes the stored type-3 entries instead of inserting a new one
        if (action == 7) {
            database.actionDao().delete(entityId, 3);
        } else {
            // Any other action adds a row carrying only the action and entity id.
            database.actionDao().insert(new CommentLikeState(action, entityId));
        }
    }

    /**
     * Records an action with reading position. Action 7 deletes the stored type-3 rows as
     * recordEvent does; any other action first checks stored type-4 rows, whatever its own value.
     * If the stored sequence number is higher the call returns without writing: stored "12"
     * against reported "9" keeps the old row, while a reported "12" or "15" deletes the type-4
     * rows and inserts the new one.
     */
    public void recordEventWithData(int action, String entityId, String chapterId, int completion, int pageNo, String sequenceNo, Long playerProgress) {
        if (action == 7) {
            database.actionDao().delete(entityId, 3);
        } else {
            try {
                List<CommentLikeState> existingList = queryEntries(entityId, 4);
                if (existingList.size() > 0) {
                    // Keep the stored entry when its sequence number is higher than the reported
                    // one; equal or lower ones are replaced.
                    int storedSeqNo = Integer.parseInt(existingList.get(0).getSequenceNo());
                    int reportedSeqNo = Integer.parseInt(sequenceNo);
                    if (storedSeqNo > reportedSeqNo) {
                        return;
                    } else if (hasEntries(entityId, 4)) {
                        database.actionDao().delete(entityId, 4);
                    }
                }
            } catch (Exception ignored) {

            }
            // Reached after a replace, when no type-4 row exists, or after the catch swallowed a
            // parse failure on either sequence number or a null list; in that last case old type-4
            // rows stay beside the new one.
            database.actionDao().insert(new CommentLikeState(action, entityId, chapterId, completion, pageNo, sequenceNo, playerProgress));
        }
    }

    public void insertEvents(CommentLikeState... events) {
        database.actionDao().insertAll(events);
    }

    /**
     * Builds the row from the query text, the current time in milliseconds as a string, and the
     * model itself.
     */
    public void saveSuggestion(QueryAutoSuggestSearchModel queryAutoSuggestSearchModel) {
        SearchQuery entry = new SearchQuery(queryAutoSuggestSearchModel.getQuery(),
                String.valueOf(System.currentTimeMillis()), queryAutoSuggestSearchModel);
        database.audioBookDao().insert(entry);
    }

    public void saveFeedData(String feedType, String feedLanguage, String feedData) {
        database.feedDao().insert(new FeedModel(feedType, feedLanguage, feedData));
    }

    public void clearSearchHistory() {
        database.searchDao().clearAll();
    }

    public void saveDownload(PlaybackState download) {
        database.readerBookDao().insert(download);
    }

    /**
     * Replaces the daily schedule: the table is cleared first, even for an empty list, then one
     * record per story is inserted with its position as index, 0 for the first.
     */
    public void saveStories(List<StoryModel> storyModels) {
        database.dailyScheduleDao().clear();
        List<StoryRecord> entityList = new ArrayList<>();
        for (int i = 0; i < storyModels.size(); i++) {
            StoryModel model = storyModels.get(i);

            StoryRecord storyRecord = new StoryRecord();
            storyRecord.showId = model.showId;
            storyRecord.story = model;
            storyRecord.setIndex(i);
            entityList.add(storyRecord);
        }

        database.dailyScheduleDao().insertAll(entityList.toArray(new StoryRecord[storyModels.size()]));
    }

    public void deleteEntries(String entityId, int action) {
        database.actionDao().delete(entityId, action);
    }

    public void clearSearchQueries() {
        database.audioBookDao().clearAll();
    }

    public void deleteSearchQuery(String query) {
        database.audioBookDao().deleteQuery(query);
    }

    /**
     * Rebuilds pairs from stored contact rows, passing label then subtitle; a null result gives an
     * empty list.
     */
    public List<ContactPairData> getContactPairs() {
        List<DisplayInfo> contactsEntityList = database.contactSyncDao().getContacts();
        List<ContactPairData> contactPairList = new ArrayList<>(0);
        if (contactsEntityList != null) {
            for (DisplayInfo displayInfo : contactsEntityList) {
                ContactPairData data = new ContactPairData(displayInfo.getLabel(), displayInfo.getSubtitle());
                contactPairList.add(data);
            }
        }

        return contactPairList;
    }

    public void postEntryValue(String entityId, int action, MutableLiveData callback) {
        callback.postValue(database.actionDao().getEntries(entityId, action));
    }

    public void postChapterActions(String entityId, String chapterId, MutableLiveData callback) {
        callback.postValue(database.actionDao().findByName(entityId, chapterId));
    }

    public List getEntries(String entityId, int action) {
        return database.actionDao().getEntries(entityId, action);
    }

    /**
     * Posts the first stored entry for the id and action. When the first query's head is present
     * it queries again and posts that result's head; a null or empty list, or a null first entry,
     * posts null. Exceptions go to Crashlytics and nothing is posted.
     */
    public void postFirstEntry(MutableLiveData callback, String entityId, int action) {
        try {
            List<CommentLikeState> existingList = database.actionDao().getEntries(entityId, action);
            if (existingList != null && existingList.size() > 0 && existingList.get(0) != null) {
                existingList = database.actionDao().getEntries(entityId, action);
                if (existingList != null && existingList.size() > 0) {
                    callback.postValue(existingList.get(0));
                }
            } else {
                callback.postValue(null);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public List<PlaybackState> getDownloadsForShow(String showId) {
        return database.readerBookDao().getItems(showId);
    }

    /**
     * Posts the cached feed for the type and language parsed into a PromotionFeedModel. Null,
     * empty or "0" text posts nothing, and so does any parse or cast failure, since the catch
     * discards it.
     */
    public void postPromotionFeed(LiveData callback, String feedType, String feedLanguage) {
        try {
            String result = database.feedDao().getFeedData(feedType, feedLanguage);
            if (result != null && !result.matches("") && !result.equals("0")) {
                // A fresh lenient Gson is built per call, with EntityTypeAdapter handling
                // BaseEntity fields.
                Gson gson = new GsonBuilder().registerTypeAdapter(BaseEntity.class, new EntityTypeAdapter()).setLenient().create();
                PromotionFeedModel model = gson.fromJson(result, PromotionFeedModel.class);
                ((MutableLiveData) callback).postValue(model);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unwraps each stored schedule record into its story, in the order the DAO returns them.
     */
    public List<StoryModel> getStoryModels() {
        List<StoryRecord> entityList = database.dailyScheduleDao().getAll();
        List<StoryModel> storyModels = new ArrayList<>();
        for (StoryRecord entity : entityList) {
            storyModels.add(entity.story);
        }
        return storyModels;
    }

    public List<ShowPlaybackState> getOfflineShows() {
        return database.showDao().getOfflineShows();
    }

    public int countShowDownloads(String showId) {
        return database.readerBookDao().count(showId);
    }

    public LiveData observeDownload(String downloadId) {
        return database.readerBookDao().observe(downloadId);
    }

    public PlaybackState getDownload(String downloadId) {
        return database.readerBookDao().get(downloadId);
    }

    public ShowPlaybackState getOfflineShow(String showId) {
        return database.showDao().getShow(showId);
    }

    /**
     * Posts the listing row count from the caller's thread; the callback must be a
     * MutableLiveData.
     */
    public void postStoryCount(LiveData callback) {
        Integer value = database.getListingDao().getCount();
        ((MutableLiveData) callback).postValue(value);
    }

    public void postOfflineShow(SingleLiveEvent callback, String showId) {
        callback.postValue(database.showDao().getShow(showId));
    }

    /**
     * One LiveData shared by all callers of getOrderInfoLiveData, so each new read reaches every
     * observer.
     */
    private final MutableLiveData<OrderInfo> orderInfoLiveData = new MutableLiveData<>();

    /** The last read book (reader_book), read again on each call into the one LiveData. */
    public LiveData<OrderInfo> getOrderInfoLiveData() {
        // The read runs on an io thread, so the returned LiveData holds the previous value, or
        // none, until that post lands.
        io.reactivex.schedulers.Schedulers.io().scheduleDirect(() -> orderInfoLiveData.postValue(getLastReadBook()));
        return orderInfoLiveData;
    }

    /** Forgets a stored like (or other action) on the io scheduler, as deleteEntries does. */
    public void removeCommentLikeState(String commentId, int action) {
        io.reactivex.schedulers.Schedulers.io().scheduleDirect(() -> deleteEntries(commentId, action));
    }

    /** Runs a query on the io scheduler and posts its result (null when it throws). */
    private static <T> LiveData<T> inBackground(java.util.concurrent.Callable<T> query) {
        // A new LiveData per call, so each caller observes only its own query.
        MutableLiveData<T> result = new MutableLiveData<>();
        io.reactivex.schedulers.Schedulers.io().scheduleDirect(() -> {
            try {
                result.postValue(query.call());
            } catch (Exception e) {
                // Observers cannot tell this failure post from a query that returned null.
                result.postValue(null);
            }
        });
        return result;
    }

    /** The shows kept on the device; a non-empty list means the user's picks are stored. */
    public LiveData<List<?>> getUserEntries() {
        return inBackground(() -> database.showDao().getOfflineShows());
    }

    /** The show's latest stored story (by time) as (its id, its row); (null, null) when it has none. */
    public LiveData<android.util.Pair<String, Object>> getShowIdFromNextBook(String showId) {
        return inBackground(() -> {
            List<PlaybackState> items = database.readerBookDao().getItems(showId);
            // Picks the last element of the DAO list; the pair's first value is that row's
            // getTitle().
            PlaybackState last = items == null || items.isEmpty() ? null : items.get(items.size() - 1);
            return new android.util.Pair<>(last == null ? null : last.getTitle(), last);
        });
    }

    /** The show's earliest stored story (by time) as (its id, the show id); null when it has none. */
    public LiveData<android.util.Pair<String, String>> getEarliestStoryForShow(String showId) {
        return inBackground(() -> {
            List<PlaybackState> items = database.readerBookDao().getItems(showId);
            // Unlike getShowIdFromNextBook, no rows post null rather than a pair; otherwise the
            // pair holds the first row's getTitle() and the showId passed in.
            return items == null || items.isEmpty() ? null : new android.util.Pair<>(items.get(0).getTitle(), showId);
        });
    }

    /** The story stored under the given id, or null. */
    public LiveData<StoryModel> storyModelFromShowId(String id) {
        return inBackground(() -> {
            // Looks the id up as a download row, the same query getDownload uses, then unwraps its
            // story.
            PlaybackState state = database.readerBookDao().get(id);
            return state == null ? null : state.getStory();
        });
    }

    /** How far the user has read in the show: its recent episode count (0 when it is not stored). */
    public LiveData<Integer> maxHistoryForShow(String showId) {
        return inBackground(() -> database.showDao().getRecentEpisodeCount(showId));
    }

    /** Every stored download row. */
    public LiveData<List<PlaybackState>> all() {
        return inBackground(() -> database.readerBookDao().getAll());
    }

    /** The stories of the daily schedule, as getStoryModels() reads them. */
    public LiveData<List<StoryModel>> getDailyScheduleStories() {
        return inBackground(this::getStoryModels);
    }

    /** The preview feed of a show, from the server (content_api promo feed). */
    public LiveData getPromoFeedData(String showId) {
        // Delegates to the application's user use case; this class schedules nothing for it, so
        // threading is up to that call.
        return RadioLyApplication.getInstance().getUserUseCase().getPromoFeed(showId);
    }
}
