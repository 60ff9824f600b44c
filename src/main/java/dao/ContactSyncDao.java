/*
 * Declares bulk saving of synced contacts and reading them back, either all of them or only the
 * non-users.
 */
package dao;

import java.util.List;

import app.model2.DisplayInfo;

/**
 * Stores the phone contacts that were synced with the server.
 */
public interface ContactSyncDao {
    void insertAll(List<DisplayInfo> contacts);

    List<DisplayInfo> getAll();

    /**
     * Returns the contacts that are not users of the app.
     */
    List<DisplayInfo> getContacts();
}
