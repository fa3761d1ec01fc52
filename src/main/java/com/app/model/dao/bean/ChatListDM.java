/*
 * Maps conversation rows between Java objects and the chat_list table of the SQLite file chat.db,
 * opened on the context held by RuntimeData. Reads go through query, which builds one object per
 * row, pinned rows first and then the newest. Writes go through values and an insert that replaces
 * any row with the same user_id, so user_id identifies a conversation. ext_info holds JSON that
 * getExtInfo parses on first use and values re-serializes once parsed. replaceAll swaps the whole
 * table in one transaction.
 */
package com.app.model.dao.bean;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.model.protocol.bean.User;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * One conversation of the message list, kept in the local table chat_list (SQLite) and filled from
 * the server's list. Family rows have type "family" / "family_tourist", the assistant "assistant".
 */
public class ChatListDM {
    private static final String TABLE = "chat_list";
    /**
     * A shared helper that db() rebuilds whenever the runtime context changes.
     */
    private static Db db;

    /**
     * The primary key: saving another row with the same user_id replaces this one.
     */
    public int user_id;
    public String type;
    public String nickname;
    public String avatar_url;
    public String content;
    public long time;
    /**
     * getChatUnreadCount sums this over all rows, and resetUnReadCount sets it to 0.
     */
    public int unread_count;
    /** 1 when the conversation is pinned to the top. */
    public int status;
    /**
     * Stored JSON of ExtInfo; it may lag behind extInfo until values or extInfoToJsonString runs.
     */
    public String ext_info;
    /**
     * Parsed form of ext_info, built on the first getExtInfo call; being transient, Gson leaves it
     * out when serializing this class.
     */
    private transient ExtInfo extInfo;

    public int getUserId() { return user_id; }
    public String getAvatar_url() { return avatar_url; }
    public String getShowName() { return nickname; }
    public String getContent() { return content; }
    public int getUnReadCount() { return unread_count; }
    public int getStatus() { return status; }

    /**
     * These are exact, case-sensitive matches; a null type makes all three false.
     */
    public boolean isFamily() { return "family".equals(type); }
    public boolean isFamilyTourist() { return "family_tourist".equals(type); }
    public boolean isAssistant() { return "assistant".equals(type); }

    public ExtInfo getExtInfo() {
        if (extInfo == null) {
            // A null or empty ext_info gives a fresh ExtInfo with zero counts; later edits go to
            // this cached object, not to ext_info.
            extInfo = TextUtils.isEmpty(ext_info) ? new ExtInfo() : new Gson().fromJson(ext_info, ExtInfo.class);
        }
        return extInfo;
    }

    public void resetAtCount(int count) {
        // This changes only the cached object; the count reaches the table on the next save, which
        // re-serializes it.
        getExtInfo().at_count = count;
    }

    /** Writes the ext info back into ext_info. */
    public String extInfoToJsonString() {
        ext_info = new Gson().toJson(getExtInfo());
        return ext_info;
    }

    /** Marks the conversation read and stores it. */
    public void resetUnReadCount() {
        unread_count = 0;
        // save writes the whole row, so any other unsaved field edits are stored too.
        save();
    }

    /** Removes the conversation from the local table. */
    public void delete() {
        // Deletes by the key, so at most one row goes; a missing row is no error.
        db().getWritableDatabase().delete(TABLE, "user_id = ?", new String[]{String.valueOf(user_id)});
    }

    /** The conversation with the user, or null. */
    public static ChatListDM findByUserId(int userId) {
        List<ChatListDM> rows = query("user_id = ?", new String[]{String.valueOf(userId)});
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Shows the user's current name and avatar in the conversation with them. */
    public static void updateUserInfo(User user) {
        // Only an existing conversation is updated; none is created for a user without one.
        ChatListDM chat = findByUserId(user.getId());
        if (chat != null) {
            chat.nickname = user.getShowName();
            chat.avatar_url = user.getAvatar_url();
            chat.save();
        }
    }

    /** The unread messages of all conversations. */
    public static int getChatUnreadCount() {
        // Example: rows with 3 and 2 unread give 5; an empty table gives 0.
        int count = 0;
        for (ChatListDM chat : findAll()) {
            count += chat.unread_count;
        }
        return count;
    }

    /** Stores the conversation. */
    public void save() {
        // CONFLICT_REPLACE removes a row with the same user_id before inserting, so save both
        // creates and updates.
        db().getWritableDatabase().insertWithOnConflict(TABLE, null, values(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static ChatListDM getFamilyChatList() {
        // If several rows share this type, the first in query order is returned.
        List<ChatListDM> rows = query("type = ?", new String[]{"family"});
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static ChatListDM getFamilyTourist() {
        List<ChatListDM> rows = query("type = ?", new String[]{"family_tourist"});
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Every conversation, the latest first. */
    public static List<ChatListDM> findAll() {
        return query(null, null);
    }

    /** Replaces the local conversations with the given ones (the server's list). */
    public static void replaceAll(List<ChatListDM> chats) {
        SQLiteDatabase database = db().getWritableDatabase();
        // If any step throws, setTransactionSuccessful is skipped and endTransaction rolls back,
        // keeping the old rows.
        database.beginTransaction();
        try {
            database.delete(TABLE, null, null);
            for (ChatListDM chat : chats) {
                // If the list holds duplicate user_ids, the last one stays, since each insert
                // replaces.
                database.insertWithOnConflict(TABLE, null, chat.values(), SQLiteDatabase.CONFLICT_REPLACE);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private ContentValues values() {
        ContentValues values = new ContentValues();
        values.put("user_id", user_id);
        values.put("type", type);
        values.put("nickname", nickname);
        values.put("avatar_url", avatar_url);
        values.put("content", content);
        values.put("time", time);
        values.put("unread_count", unread_count);
        values.put("status", status);
        // Only a parsed extInfo is re-serialized, so edits such as resetAtCount are kept;
        // otherwise the stored text passes through unchanged.
        values.put("ext_info", extInfo != null ? extInfoToJsonString() : ext_info);
        return values;
    }

    private static List<ChatListDM> query(String where, String[] args) {
        List<ChatListDM> rows = new ArrayList<>();
        // status DESC puts pinned rows (1) above lower statuses, then time DESC puts newer rows
        // first within each group; try-with-resources closes the cursor.
        try (Cursor c = db().getReadableDatabase().query(TABLE, null, where, args, null, null, "status DESC, time DESC")) {
            while (c.moveToNext()) {
                ChatListDM row = new ChatListDM();
                row.user_id = c.getInt(c.getColumnIndexOrThrow("user_id"));
                row.type = c.getString(c.getColumnIndexOrThrow("type"));
                row.nickname = c.getString(c.getColumnIndexOrThrow("nickname"));
                row.avatar_url = c.getString(c.getColumnIndexOrThrow("avatar_url"));
                row.content = c.getString(c.getColumnIndexOrThrow("content"));
                row.time = c.getLong(c.getColumnIndexOrThrow("time"));
                row.unread_count = c.getInt(c.getColumnIndexOrThrow("unread_count"));
                row.status = c.getInt(c.getColumnIndexOrThrow("status"));
                // Only the raw JSON is read; extInfo stays unparsed until getExtInfo.
                row.ext_info = c.getString(c.getColumnIndexOrThrow("ext_info"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** The database of the app's context (a new one when the app's context changed). */
    private static synchronized Db db() {
        Context context = RuntimeData.getInstance().getContext();
        // Contexts are compared by identity, so any other context object brings a new helper;
        // synchronized keeps two threads from building two at once.
        if (db == null || db.context != context) {
            db = new Db(context);
        }
        return db;
    }

    /** The app's chat database. */
    private static class Db extends SQLiteOpenHelper {
        final Context context;

        Db(Context context) {
            // Version 1, and onUpgrade does nothing, so a raised version would leave the old table
            // as it is.
            super(context, "chat.db", null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            // user_id INTEGER PRIMARY KEY is the row key that the replace-on-conflict writes
            // depend on.
            database.execSQL("CREATE TABLE " + TABLE + " (user_id INTEGER PRIMARY KEY, type TEXT, nickname TEXT,"
                    + " avatar_url TEXT, content TEXT, time INTEGER, unread_count INTEGER, status INTEGER, ext_info TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        }
    }
}
