/*
 * Describes the local table that caches user records (id, avatar and display name) and offers
 * static helpers to write and read it through the app's content resolver. getTableCode ties the
 * class to TABLE_USER_INFO for TableContainer.get, and createTable builds the schema.
 * insertUserInfo and queryUserInfo both go through TableContainer.URI_USER_INFO, so the row format
 * must match the column constants used here.
 */
package com.selsavex.blossom.construction.database.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.database.TableContainer;
import com.selsavex.blossom.modle.imple.RongUserInfoBean;

public class UserInfoTable extends BaseTable {

    private static final String TABLE_NAME = "userinfo_table";
    public static final String RONG_USER_ID = "rong_user_id";
    public static final String RONG_HEAD_IMG = "rong_head_img";
    public static final String RONG_USER_NAME = "rong_user_name";

    @Override
    public int getTableCode() {
        return TableContainer.TABLE_USER_INFO;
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
        sql.append(RONG_USER_ID).append(" NVARCHAR,");//融云用户id
        sql.append(RONG_HEAD_IMG).append(" NVARCHAR,");//用户头像地址
        sql.append(RONG_USER_NAME).append(" NVARCHAR");//用户显示名称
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
     * 将融云用户信息放入本地的表中
     *
     * @param bean 用户信息
     */
    public static void insertUserInfo(RongUserInfoBean bean) {
        ContentValues cv = new ContentValues(7);
        cv.put(RONG_USER_ID, bean.getRong_user_id());
        cv.put(RONG_HEAD_IMG, bean.getRong_head_img());
        cv.put(RONG_USER_NAME, bean.getRong_user_name());
        ConstructApp.getInstance().getContentResolver().insert(
                TableContainer.URI_USER_INFO, cv);

    }

    /**
     * 根据融云用户id从本地获取用户信息
     *
     * @param rong_user_id 融云用户id
     * @return 用户信息，没有则为null
     */
    public static RongUserInfoBean queryUserInfo(String rong_user_id) {
        // Columns are read back by name, so the projection order differing from the insert order
        // does not matter; a null id is matched as the text "null".
        Cursor query = ConstructApp.getInstance().getContentResolver().query(TableContainer.URI_USER_INFO,
                new String[]{"_id", RONG_USER_ID, RONG_USER_NAME, RONG_HEAD_IMG},
                RONG_USER_ID + "=?", new String[]{String.valueOf(rong_user_id)}, null);
        RongUserInfoBean bean = null;
        if (query == null) {
            return bean;
        }
        // Only the first matching row fills the bean; a null cursor or an empty result gives null.
        if (query.getCount() > 0) {
            bean = new RongUserInfoBean();
            // Positions the cursor on its first row before the getString calls.
            query.moveToNext();
            bean.setRong_user_id(query.getString(query.getColumnIndex(RONG_USER_ID)));
            bean.setRong_user_name(query.getString(query.getColumnIndex(RONG_USER_NAME)));
            bean.setRong_head_img(query.getString(query.getColumnIndex(RONG_HEAD_IMG)));
        }
        query.close();
        return bean;
    }

}
