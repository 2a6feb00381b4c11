/*
 * Keeps each string in its own RecordStore named by the key, always in record 1, as UTF-8 bytes.
 */
package com.renderedideas.platform;

import javax.microedition.rms.RecordStore;

/**
 * Strings kept across runs, one record store a key in the MIDlet's RMS.
 */
public final class Storage {

    public static String get(String key) {
        try {
            // With false, a store that does not exist throws; the catch below turns that into
            // null, so a missing key and an empty store both read as null.
            RecordStore rs = RecordStore.openRecordStore(key, false);
            try {
                return rs.getNumRecords() == 0 ? null : new String(rs.getRecord(1), "UTF-8");
            } finally {
                rs.closeRecordStore();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static void save(String key, String value) {
        try {
            RecordStore rs = RecordStore.openRecordStore(key, true);
            byte[] data = value.getBytes("UTF-8");
            // In a fresh store the first added record gets id 1, which the overwrite branch and
            // get rely on.
            if (rs.getNumRecords() == 0) {
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(1, data, 0, data.length);
            }
            rs.closeRecordStore();
        } catch (Exception e) {
            // A failed save is only printed, so the old value, if any, stays.
            e.printStackTrace();
        }
    }
}
