/*
 * Defines the test_table table: an autoincrement _id plus seven data columns. The table's SQL is
 * built from the column constants. Errors from creating it are logged and swallowed.
 */
package com.selsavex.blossom.construction.reconsitution.data.local.db.table;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.selsavex.blossom.construction.reconsitution.data.local.db.DbContentProvider;
import com.selsavex.blossom.construction.reconsitution.data.local.db.Table;
import com.selsavex.blossom.construction.reconsitution.data.local.db.config.TableCode;
import com.orhanobut.logger.Logger;

public class TestTable<T extends DbContentProvider> extends Table<T> {

    /**
     * A static constant, so getTableName can return it while the base constructor is still
     * running.
     */
    private final static String TABLE_NAME = "test_table"; //信息表

    public final static String MSG_ID = "msg_id";           // 消息id
    public final static String CAR_NAME = "car_name";       // 汽车名称
    public final static String PRICE = "price";
    public final static String PHONE_NUMBER = "phone_number";
    public final static String WEIXIN_NUMBER = "weixin";
    public final static String DESCRIBE = "car_desc";
    public final static String FLAG = "falg";

    public TestTable(Class<T> contentProvider) {
        super(contentProvider);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder();
        // IF NOT EXISTS makes a repeated call leave an existing table unchanged.
        builder.append("CREATE TABLE IF NOT EXISTS ");
        builder.append(mTableName);
        builder.append(" (");
        builder.append(COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,");
        builder.append(MSG_ID + " INTEGER,");
        builder.append(CAR_NAME + " NVARCHAR,");
        builder.append(PRICE + " NVARCHAR,");
        builder.append(PHONE_NUMBER + " VARCHAR,");
        builder.append(WEIXIN_NUMBER + " VARCHAR,");
        builder.append(DESCRIBE + " NTEXT,");
        // The last column has no trailing comma, so that ");" closes the column list.
        builder.append(FLAG + " INTEGER");
        builder.append(");");
        Logger.i(builder.toString());
        try {
            db.execSQL(builder.toString());
        } catch (SQLException e) {
            Logger.e("couldn't create table " + mTableName);
        }
    }

    @Override
    public int getTableCode() {
        // Taken from TableCode so that each table's code stays unique.
        return TableCode.TABLE_CAR_INFO;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }
}
