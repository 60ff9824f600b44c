/*
 * Pairs a contact's name and phone number with a WhatsApp flag. Identity rests on the phone number
 * alone, while sort order uses the name.
 */
package com.prinelix.novel.app.models;

import androidx.annotation.Nullable;

public class ContactData implements Comparable<ContactData>{
    private String contactName;
    private String phone;
    private boolean isWhatsappAvailable;

    public ContactData(String contactName, String phone, boolean isWhatsappAvailable) {
        this.contactName = contactName;
        this.phone = phone;
        this.isWhatsappAvailable = isWhatsappAvailable;
    }

    public String getContactName() {
        return contactName;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isWhatsappAvailable() {
        return isWhatsappAvailable;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if(obj instanceof ContactData){
            // Only the phone is compared, so the same number under two names is one element in a
            // HashSet. A null phone on this side throws NullPointerException.
            return getPhone().equals(((ContactData) obj).getPhone());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only the phone to stay in step with equals; a null phone throws here too.
        return phone.hashCode();
    }

    /**
     * Contacts without a name sort before named ones and equal to each other.
     * Ordering disagrees with equals.
     */
    @Override
    public int compareTo(ContactData o) {
        if(contactName==null) return o.getContactName()==null ? 0 : -1;
        if(o.getContactName()==null) return 1;
        // Named contacts fall back to String.compareTo, which is case-sensitive: "Zed" sorts
        // before "amy" because uppercase letters have lower code points.
        return contactName.compareTo(o.getContactName());
    }
}
