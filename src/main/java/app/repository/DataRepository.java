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
import data.BaseRepository;
import app.model2.CommentLikeState;
import app.model2.DisplayInfo;
import app.model2.OrderInfo;
import db.SearchHistoryEntity;
import app.model2.ShowPlaybackState;
import app.model2.StoryEntity;
import db.StoryRecord;
import db.SuggestionEntry;
import db.TrackingEvent;

/**
 * Thin layer over the DAOs; every method runs synchronously, so callers must stay off the main
 * thread.
 */
public class DataRepository extends BaseRepository {

    PrineLixDatabase database;

    public List queryListByKey(String id) {
        return database.storyEntityDao().query(id);
    }

    public OrderInfo getStatsEntry() {
        return database.orderInfoDao().get();
    }

    public int countByKey(String id) {
        return database.orderInfoDao().count(id);
    }

    public void postFirstValue(LiveData callback, String showId) {
        List<StoryEntity> entities = database.storyEntityDao().getByShowId(showId);
        // An empty or null result posts nothing, so observers keep their previous value.
        if (entities != null && entities.size() > 0) {
            ((MutableLiveData) callback).l(entities.get(0).getData());
        }
    }

    public List loadLocalAudioFiles() {
        ContentResolver cr = RadioLyApplication.getInstance().getContentResolver();

        List<LocalAudioModel> items = new ArrayList<>();
        // Only rows flagged as music are returned, sorted by title.
        Cursor cur = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Audio.Media.IS_MUSIC + "!= 0", null, MediaStore.Audio.Media.TITLE + " ASC");

        try {
            if (cur != null && cur.getCount() > 0) {
                while (cur.moveToNext()) {
                    String data = cur.getString(cur.getColumnIndex(MediaStore.Audio.Media.DATA));
                    String title = cur.getString(cur.getColumnIndex(MediaStore.Audio.Media.TITLE));
                    String album = cur.getString(cur.getColumnIndex(MediaStore.Audio.Media.ALBUM));
                    String artist = cur.getString(cur.getColumnIndex(MediaStore.Audio.Media.ARTIST));

                    long audioDuration = cur.getLong(cur.getColumnIndex(MediaStore.Audio.Media.DURATION));
                    // Durations are in milliseconds, so 10000 ms drops anything shorter than 10
                    // seconds.
                    if (audioDuration < 10000) {
                        //skip files less than 10 seconds
                        continue;
                    }
                    long audioSize = cur.getLong(cur.getColumnIndex(MediaStore.Audio.Media.SIZE));
                    // Integer division gives whole MiB, so 5,767,168 bytes becomes 5 and anything
                    // under 1 MiB becomes 0.
                    audioSize = audioSize / (1024 * 1024);

                    // Converts to seconds for formatting, e.g. 125000 ms gives "02:05".
                    String duration = DateUtils.formatElapsedTime(audioDuration / 1000);

                    items.add(new LocalAudioModel(data, title, album, artist, duration, CommonLib.isStoryUploaded(data), audioSize, false));
                }
            }
        } finally {
            // Close the cursor even if a read throws, so it is not leaked.
            if (cur != null) {
                cur.close();
            }
        }

        return items;
    }

    public int countWhatsAppAudio() {
        // Counts the directory entries, not only audio files; a missing directory gives 0.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/WhatsApp Audio");
        if (file.isDirectory()) {
            String[] files = file.list();
            // list() can return null on an I/O error, so that case counts as 0.
            return files != null ? files.length : 0;
        }
        return 0;
    }

    List queryEntries(String eventName, int limit) {
        return database.commentLikeStateDao().getEntries(eventName, limit);
    }

    public void postAllValues(MutableLiveData callback) {
        callback.l(database.playbackStateDao().getAll());
    }

    public LiveData observeByKey(String id) {
        return database.suggestionEntryDao().observe(id);
    }

    public List getCampaignPayloads() {
        List list = new ArrayList(0);

        List<SearchHistoryEntity> entityList = database.searchHistoryDao().getAll();
        if (entityList != null && entityList.size() > 0) {
            for (SearchHistoryEntity searchHistoryEntity : entityList) {
                list.add(searchHistoryEntity.getModel());
            }
        }
        return list;
    }

    public void postValueById(MutableLiveData callback, String id) {
        callback.l(database.showPlaybackStateDao().get(id));
    }

    public Integer getCountById(String id) {
        return database.storyEntityDao().count(id);
    }

    boolean hasEntries(String eventName, int limit) {
        List list = database.commentLikeStateDao().getEntries(eventName, limit);
        return list != null && list.size() > 0;
    }

    public void resetCounter() {
        database.counterDao().update(1);
    }

    public void deleteById(String id) {
        database.playbackStateDao().delete(id);
    }

    public void deleteCampaign(String id) {
        database.searchHistoryDao().delete(id);
    }

    public void clearEvents() {
        database.trackingEventDao().clear();
    }

    public void insertEvent(CommentLikeState event) {
        database.commentLikeStateDao().insert(event);
    }

    public void saveStatEntry(String id, String paytmOrderId, String cashfreeEncodedData, int points, String upiVpa,
                              String orderId, String paytmTicket) {
        OrderInfo OrderInfo = new OrderInfo();
        OrderInfo.setId(id);
        OrderInfo.setPaytmOrderId(paytmOrderId);
        OrderInfo.setPoints(points);
        OrderInfo.setTimestamp(System.currentTimeMillis());
        OrderInfo.setUpiVpa(upiVpa);

        OrderInfo.setOrderId(orderId);
        OrderInfo.setPaytmTicket(paytmTicket);
        OrderInfo.setCashfreeEncodedData(cashfreeEncodedData);

        database.orderInfoDao().insert(OrderInfo);
    }

    public void saveSearchHistory(SearchModel searchModel) {
        if (searchModel != null) {
            // The value 2 is stored as the entity's type; a null model is ignored.
            database.searchHistoryDao().insert(new SearchHistoryEntity(searchModel, searchModel.getEntityId(), 2));
        }
    }

    public void syncContacts(ContactSyncResponseModel model, MutableLiveData callback) {
        List<DisplayInfo> contactDisplayInfoArrayList = new ArrayList<>();

        // Throws a NullPointerException if getResult() is null or a value in it is null.
        for (Map.Entry<String, UserModel> entry : model.getResult().entrySet()) {
            DisplayInfo displayInfo = new DisplayInfo();
            displayInfo.setPhone(entry.getKey());
            displayInfo.setName(entry.getValue().getFullName());
            displayInfo.setImageUrl(entry.getValue().imageUrl == null ? "" : entry.getValue().imageUrl);
            displayInfo.setUid(entry.getValue().uid);
            displayInfo.setUserType(1);
            displayInfo.setFollowed(entry.getValue().isFollowed ? 1 : 0);
            displayInfo.setSelected(0);
            displayInfo.setInvited(0);
            contactDisplayInfoArrayList.add(displayInfo);
        }

        if (contactDisplayInfoArrayList.size() > 0) {
            database.displayInfoDao().insertAll(contactDisplayInfoArrayList);
        }

        // Contacts are marked synced even when the result was empty.
        CommonLib.markContactsSynced();
        // Posts the whole stored contact table, not only the rows just inserted.
        callback.l(database.displayInfoDao().getAll());
    }

    public void saveContactPairs(List<ContactPairData> contactPairs) {
        List<DisplayInfo> contactDisplayInfoArrayList = new ArrayList<>();
        for (ContactPairData contactPair : contactPairs) {
            DisplayInfo displayInfo = new DisplayInfo();
            displayInfo.setPhone(contactPair.getPhone());
            // A null name is stored as an empty string; a null list would throw.
            displayInfo.setName(contactPair.getName() == null ? "" : contactPair.getName());
            displayInfo.setImageUrl("");
            displayInfo.setUid("");
            displayInfo.setUserType(0);
            displayInfo.setFollowed(0);
            displayInfo.setSelected(0);
            displayInfo.setInvited(0);
            contactDisplayInfoArrayList.add(displayInfo);
        }
        if (contactDisplayInfoArrayList.size() > 0) {
            database.displayInfoDao().insertAll(contactDisplayInfoArrayList);
        }
    }

    public void updateTime(String episodeId, long time) {
        database.playbackStateDao().updateTime(episodeId, time);
    }

    public void updateStory(String showId, StoryModel storyModel) {
        database.playbackStateDao().updateStory(showId, storyModel);
    }

    public void clearCache() {
        database.cacheDao().clear();
    }

    public void updateCount(String showId, int commentCount) {
        database.playbackStateDao().updateCount(showId, commentCount);
    }

    public void recordEvent(int eventType, String screen) {
        // type 7 removes the stored type-3 entries instead of inserting a new one
        if (eventType == 7) {
            database.commentLikeStateDao().delete(screen, 3);
        } else {
            database.commentLikeStateDao().insert(new CommentLikeState(eventType, screen));
        }
    }

    public void recordEventWithData(int eventType, String screen, String dataId, int numVisibleRecommended, int numScrolls, String version, Long numSelectedOpt) {
        // Type 7 deletes stored type-3 entries, the same as recordEvent.
        if (eventType == 7) {
            database.commentLikeStateDao().delete(screen, 3);
        } else {
            try {
                List<CommentLikeState> existingList = queryEntries(screen, 4);
                if (existingList.size() > 0) {
                    // Keep the stored entry when its version is newer than the reported one; equal
                    // or older versions are replaced.
                    int curVersion = Integer.parseInt(existingList.get(0).getVersion());
                    int reportingVersion = Integer.parseInt(version);
                    if (curVersion > reportingVersion) {
                        return;
                    } else if (hasEntries(screen, 4)) {
                        database.commentLikeStateDao().delete(screen, 4);
                    }
                }
            } catch (Exception ignored) {

            }
            database.commentLikeStateDao().insert(new CommentLikeState(eventType, screen, dataId, numVisibleRecommended, numScrolls, version, numSelectedOpt));
        }
    }

    public void insertEvents(CommentLikeState... events) {
        database.commentLikeStateDao().insertAll(events);
    }

    public void saveSuggestion(QueryAutoSuggestSearchModel queryAutoSuggestSearchModel) {
        SuggestionEntry entry = new SuggestionEntry(queryAutoSuggestSearchModel.getQuery(),
                String.valueOf(System.currentTimeMillis()), queryAutoSuggestSearchModel);
        database.suggestionEntryDao().insert(entry);
    }

    public void insertTrackingEvent(String event, String payload, String timestamp) {
        database.trackingEventDao().insert(new TrackingEvent(event, payload, timestamp));
    }

    public void clearSearchHistory() {
        database.searchHistoryDao().clear();
    }

    public void saveConfig(PlaybackState entry) {
        database.playbackStateDao().insert(entry);
    }

    public void saveStories(List<StoryModel> storyModels) {
        // Clears the table first so that indexes 0..n-1 exactly match the new list order.
        database.storyRecordDao().clear();
        List<StoryRecord> entityList = new ArrayList<>();
        for (int i = 0; i < storyModels.size(); i++) {
            StoryModel model = storyModels.get(i);

            StoryRecord storyRecord = new StoryRecord();
            storyRecord.showId = model.showId;
            storyRecord.story = model;
            storyRecord.setIndex(i);
            entityList.add(storyRecord);
        }

        database.storyRecordDao().insertAll(entityList.toArray(new StoryRecord[storyModels.size()]));
    }

    public void deleteEntries(String eventName, int timestamp) {
        database.commentLikeStateDao().delete(eventName, timestamp);
    }

    public void clearCampaigns() {
        database.suggestionEntryDao().clear();
    }

    public void deleteBySession(String sessionId) {
        database.suggestionEntryDao().delete(sessionId);
    }

    public List getContactPairs() {
        List<DisplayInfo> contactsEntityList = database.displayInfoDao().getContacts();
        List<ContactPairData> contactPairList = new ArrayList<>(0);
        if (contactsEntityList != null) {
            for (DisplayInfo displayInfo : contactsEntityList) {
                ContactPairData data = new ContactPairData(displayInfo.getSubtitle(), displayInfo.getLabel());
                contactPairList.add(data);
            }
        }

        return contactPairList;
    }

    public void postEntryValue(String eventName, int limit, MutableLiveData callback) {
        callback.l(database.commentLikeStateDao().findEntries(eventName, limit));
    }

    public void postNamedValue(String name, String fileName, MutableLiveData callback) {
        callback.l(database.commentLikeStateDao().findByName(name, fileName));
    }

    public List getEntries(String eventName, int limit) {
        return database.commentLikeStateDao().getEntries(eventName, limit);
    }

    public void postFirstEntry(MutableLiveData callback, String eventName, int limit) {
        try {
            List<CommentLikeState> existingList = database.commentLikeStateDao().getEntries(eventName, limit);
            // When nothing is found, null is posted so observers see the empty state; the list is
            // read a second time before posting.
            if (existingList != null && existingList.size() > 0 && existingList.get(0) != null) {
                existingList = database.commentLikeStateDao().getEntries(eventName, limit);
                if (existingList != null && existingList.size() > 0) {
                    callback.l(existingList.get(0));
                }
            } else {
                callback.l(null);
            }
        } catch (Exception e) {
            // Failures are only reported; the callback gets no value.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public List getItemsForKey(String id) {
        return database.playbackStateDao().getItems(id);
    }

    public void postPromotionFeed(LiveData callback, String start, String end) {
        try {
            String result = database.trackingEventDao().getPayload(start, end);
            // An empty payload or "0" means nothing is cached, and nothing is posted.
            if (result != null && !result.matches("") && !result.equals("0")) {
                // Lenient parsing allows malformed JSON, and the adapter resolves the concrete
                // BaseEntity subtypes.
                Gson gson = new GsonBuilder().registerTypeAdapter(BaseEntity.class, new EntityTypeAdapter()).setLenient().create();
                PromotionFeedModel model = gson.fromJson(result, PromotionFeedModel.class);
                ((MutableLiveData) callback).l(model);
            }
        } catch (Exception e) {
        }
    }

    public List getStoryModels() {
        List<StoryRecord> entityList = database.storyRecordDao().getAll();
        List<StoryModel> storyModels = new ArrayList<>();
        // Throws if the DAO returns null; records come back in the DAO's own order.
        for (StoryRecord entity : entityList) {
            storyModels.add(entity.story);
        }
        return storyModels;
    }

    public List getAllCampaignKeys() {
        return database.showPlaybackStateDao().getAll();
    }

    public int countByName(String showName) {
        return database.playbackStateDao().count(showName);
    }

    public LiveData observeValue(String showName) {
        return database.playbackStateDao().observe(showName);
    }

    public PlaybackState getConfigByKey(String showName) {
        return database.playbackStateDao().get(showName);
    }

    public ShowPlaybackState getCampaignById(String id) {
        return database.showPlaybackStateDao().get(id);
    }

    public void postMaxValue(LiveData callback) {
        Integer value = database.storyEntityDao().getMax();
        ((MutableLiveData) callback).l(value);
    }

    public void postCampaignValue(SingleLiveEvent callback, String id) {
        callback.l(database.showPlaybackStateDao().getLatest(id));
    }
}
