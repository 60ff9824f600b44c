/*
 * Declares clearing, bulk inserting and ordered reading of the daily schedule.
 */
package dao;

import java.util.List;

import db.StoryRecord;

/**
 * Stores the shows of the daily schedule in their order.
 */
public interface DailyScheduleDao {
    void clear();

    void insertAll(StoryRecord... records);

    List<StoryRecord> getAll();
}
