/*
 * Describes the local table that caches group records and offers static helpers to write and read
 * it through the app's content resolver. getTableCode ties the class to TABLE_GROUP_INFO so
 * TableContainer.get can find it, and createTable builds the schema from the column constants.
 * insertGroupInfo and queryGroupInfo go through TableContainer.URI_GROUP_INFO instead of a
 * SQLiteDatabase handle.
 */
package com.selsavex.blossom.construction.database.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.database.TableContainer;
import com.selsavex.blossom.modle.imple.RongGroupInfoBean;

public class GroupInfoTable extends BaseTable {

    private static final String TABLE_NAME = "groupinfo_table";
    public static final String RONG_GROUP_ID = "group_id";
    public static final String RONG_GROUP_NAME = "group_name";
    public static final String RONG_CREATE_TIMESTAMP = "create_timestamp";

    @Override
    public int getTableCode() {
        return TableContainer.TABLE_GROUP_INFO;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS ").append(mTableName).append(" (");
        sql.append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT,");//id
        sql.append(RONG_GROUP_ID).append(" NVARCHAR,");//融云群组id
        sql.append(RONG_GROUP_NAME).append(" NVARCHAR,");//群组名称
        // Every data column is NVARCHAR, so the creation timestamp is stored and read back as
        // text.
        sql.append(RONG_CREATE_TIMESTAMP).append(" NVARCHAR");//添加时间
        sql.append(");");
        try {
            db.execSQL(sql.toString());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getLimitStr() {
        return null;
    }

    /**
     * 将融云群组信息放入本地的表中
     *
     * @param bean 群组信息
     */
    public static void insertGroupInfo(RongGroupInfoBean bean) {
        ContentValues cv = new ContentValues(7);
        cv.put(RONG_GROUP_ID, bean.getGroup_id());
        cv.put(RONG_GROUP_NAME, bean.getGroup_name());
        cv.put(RONG_CREATE_TIMESTAMP, bean.getCreate_timestamp());
        ConstructApp.getInstance().getContentResolver().insert(
                TableContainer.URI_GROUP_INFO, cv);
    }

    /**
     * 根据融云群组id从本地获取群组信息
     *
     * @param groupId 融云群组id
     * @return 群组信息，没有则为null
     */
    public static RongGroupInfoBean queryGroupInfo(String groupId) {
        // String.valueOf turns a null groupId into the text "null", which is then matched as an
        // ordinary id.
        Cursor query = ConstructApp.getInstance().getContentResolver().query(TableContainer.URI_GROUP_INFO,
                new String[]{"_id", RONG_GROUP_ID, RONG_GROUP_NAME, RONG_CREATE_TIMESTAMP},
                RONG_GROUP_ID + "=?", new String[]{String.valueOf(groupId)}, null);
        RongGroupInfoBean bean = null;
        if (query == null) {
            return bean;
        }
        // Only the first matching row is read and any later ones are ignored; a null cursor or
        // zero rows both give null.
        if (query.getCount() > 0) {
            bean = new RongGroupInfoBean();
            // Moves from the position before the first row onto the first row, which the reads
            // below need.
            query.moveToNext();
            bean.setGroup_id(query.getString(query.getColumnIndex(RONG_GROUP_ID)));
            bean.setGroup_name(query.getString(query.getColumnIndex(RONG_GROUP_NAME)));
            bean.setCreate_timestamp(query.getString(query.getColumnIndex(RONG_CREATE_TIMESTAMP)));
        }
        query.close();
        return bean;
    }

}
