/*
 * Bridges DbModel objects and Android storage: raw SQL runs through a SqliteDatabaseHelper looked
 * up by database name, while single insert, bulk insert, delete and update go through the app's
 * ContentResolver against a caller-supplied content Uri. Models become ContentValues by reflection
 * over their DbField-annotated fields. Rows are addressed through the _id column holding the
 * model's id. Null arguments end a call early with -1, 0 or false, without reaching the resolver.
 */
package com.selsavex.blossom.construction.reconsitution.data.manager;

import android.content.ContentValues;
import android.net.Uri;

import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.data.local.db.SqliteDatabaseHelper;
import com.selsavex.blossom.construction.reconsitution.data.local.db.Table;
import com.selsavex.blossom.construction.reconsitution.data.local.db.config.DbField;
import com.selsavex.blossom.construction.reconsitution.model.DbModel;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ReflectionUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * This class is a （数据库操作入口管理类）
 *
 */

public class DbManager {

    public DbManager() {

    }


    /**
     * 执行sql语句
     *
     * @param sql
     * @param dbName
     * @return
     */
    public boolean execSql(String sql, String dbName) {
        // Returns false both when no helper is cached under dbName and when the helper throws, so
        // true only means execSql returned without an exception.
        try {
            SqliteDatabaseHelper databaseHelper = SqliteDatabaseHelper
                    .getCache(dbName);
            if (null != databaseHelper) {
                databaseHelper.execSql(sql);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


   


    /**
     * 向数据库中插入数据
     *
     * @param t            数据库对象
     * @param contentProvider 数据库提供商
     * @return -1：（插入失败）   >0 （数据库中索引）
     */
    public int insert(DbModel t, Uri contentProvider) {
        if (CheckUtils.checkParameterHasNull(t, contentProvider)) {
            return -1;
        }
        // Starts at -1, so a null result Uri or an unparsable last segment keeps the failure
        // value; a returned Uri whose last segment is "42" yields 42.
        int index = -1;
        ContentValues contentValues = transDbModel2ContentValue(t);
        Uri insertResultUri = BaseApplication.getContext().getContentResolver().insert(contentProvider, contentValues);
        if (insertResultUri != null) {
            try {
                // Integer.valueOf throws for non-numeric text or ids beyond int range, and the
                // catch leaves index at -1.
                index = Integer.valueOf(insertResultUri.getLastPathSegment());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The id is written back even on failure, so t's id becomes -1 when no numeric id came
        // back.
        t.set_id(index);
        return index;
    }

    //插入一个集合到数据库中
    public int insert(List<? extends DbModel> dataSource, Uri contentProvider) {
        // An empty list or a null Uri returns 0 before the resolver is called; otherwise each
        // model is converted in list order and the resolver's reported row count is returned.
        if (CheckUtils.checkCollectionIsEmpty(dataSource)
                || CheckUtils.checkParameterHasNull(contentProvider)) {
            return 0;
        }
        int result = 0;
        ContentValues[] contentValues = new ContentValues[dataSource.size()];
        for (int i = 0; i < dataSource.size(); i++) {
            contentValues[i] = transDbModel2ContentValue(dataSource.get(i));
        }

        result = BaseApplication.getContext().getContentResolver().bulkInsert(contentProvider, contentValues);

        return result;

    }

    public int delete(DbModel t, Uri contentProvider) {
        int deleteCount = 0;
        // Deletes the row whose _id is the model's own id; deleteItem does the work.
        deleteCount = deleteItem(t.get_id(), t.getTableClazz(), contentProvider);
        return deleteCount;
    }

    public int deleteItem(long id, Class<? extends Table> clazz, Uri contentProvider) {
        if (CheckUtils.checkParameterHasNull(clazz, contentProvider)) {
            return 0;
        }
        int deleteCount = 0;
        // Rows are matched only by _id inside the given Uri, and clazz takes part only in the null
        // check above. The id is a bound argument, so id 7 becomes selection argument "7".
        String whereClause = "_id=?";
        String[] selectionArgs = {String.valueOf(id)};
        deleteCount = BaseApplication.getContext().getContentResolver().delete(contentProvider, whereClause, selectionArgs);
        return deleteCount;
    }

    /**
     * 更新数据库
     *
     * @param t
     * @param contentProvider
     * @return
     */
    public int update(DbModel t, Uri contentProvider) {
        if (CheckUtils.checkParameterHasNull(t, contentProvider)) {
            return 0;
        }
        int index = 0;
        ContentValues contentValues = transDbModel2ContentValue(t);
        // Every annotated field is rewritten on the row whose _id equals t's id; the result is the
        // resolver's count of updated rows, 0 when nothing matched.
        String whereClause = "_id=?";
        String[] selectionArgs = {String.valueOf(t.get_id())};
        index = BaseApplication.getContext().getContentResolver().update(contentProvider, contentValues, whereClause, selectionArgs);
        return index;
    }

    /**
     * Only fields declared on the model's own class and annotated with DbField are copied, keyed
     * by the annotation value and stored as toString() text (a null value stays null). Inherited
     * fields are skipped. Returns null when no field is annotated.
     */
    private ContentValues transDbModel2ContentValue(DbModel t) {
        Class<?> clazz = t.getClass();
        if (clazz == null) {

            return null;
        }
        ContentValues contentValues;
        Field[] modelFiled = clazz.getDeclaredFields();
        contentValues = new ContentValues();
        for (int i = 0; i < modelFiled.length; i++) {
            Field filed = modelFiled[i];//获取外层类中的字段

            if (filed.isAnnotationPresent(DbField.class)) {//当周围对象存在DbField注解时
                DbField dbField = filed.getAnnotation(DbField.class);//获取周围对象的DbField注解对象
                Object fieldValue = ReflectionUtils.getFieldValue(t.getClass(), filed.getName(), t);
                // toString() stores every column as text, so an int field holding 5 is put as "5".
                contentValues.put(dbField.value(), fieldValue == null ? null : fieldValue.toString());

            }

        }
        if (contentValues.size() > 0) {
            return contentValues;
        }
        return null;
    }

   

    /**
     * 获取数据实现类的数据库对象的列字段
     *
     * @param clazz
     * @return
     */
    private <T extends DbModel> String[] getDbModelDbFields(Class<T> clazz) {
        if (clazz == null) {
            return null;
        }
        Field[] clazzFields = clazz.getDeclaredFields();//获取所有字段
        // The array is sized to all declared fields and filled at matching indexes, so unannotated
        // fields leave null gaps: fields a with DbField("name"), b, and c with DbField("age") give
        // {"name", null, "age"}.
        String[] result = new String[clazzFields.length];//用来存储所有表中的返回的字段
        boolean hasDbField = false;
        for (int i = 0; i < clazzFields.length; i++) {
            Field field = clazzFields[i];
            if (field.isAnnotationPresent(DbField.class)) {//当周围对象存在DbField注解时
                DbField dbField = field.getAnnotation(DbField.class);//获取周围对象的DbField注解对象
                result[i] = dbField.value();
                hasDbField = true;
            }
        }
        if (hasDbField) {
            return result;
        } else return null;
    }


}
