/*
 * Base class for singleton models that persist themselves as one Serializable object under the key
 * each subclass returns from getPrefKey. save hands the whole instance to SharePreferenceManager.
 * restore takes the stored copy from getSharePreferenceModel and copies its field values into this
 * live instance by reflection, so references held elsewhere see the restored data. clear deletes
 * the stored entry and resets the fields to the values a new no-arg instance starts with.
 */
package com.selsavex.blossom.construction.reconsitution.manager.session.base;

import com.selsavex.blossom.construction.reconsitution.constants.SharedPreferenceKey;
import com.selsavex.blossom.construction.reconsitution.data.DataComponentHolder;
import com.selsavex.blossom.construction.reconsitution.data.manager.SharePreferenceManager;
import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ReflectionUtils;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public abstract class SharePreferenceModel implements Serializable {
    static final long serialVersionUID = 4227480853075252489L;
    protected String mTag = getClass().getSimpleName();
    private UnSerializable<SharePreferenceManager> mPreferenceManager =
            new UnSerializable<>(DataComponentHolder.getDataComponent().getSharePreferenceManager());

    public void restore(){
        try {
            // If nothing is stored under the key, the current field values are left as they are.
            SharePreferenceModel model = get();
            if(model == null){
                return;
            }
            Class clz = getClass();
            // getDeclaredFields returns only the fields the concrete subclass declares, so base
            // fields such as mTag and mPreferenceManager are never copied.
            Field[] fields = clz.getDeclaredFields();
            for(Field field : fields){
                if(!field.getClass().isAssignableFrom(UnSerializable.class)){
                    ReflectionUtils.setFieldValue(clz,field.getName(),this,
                            ReflectionUtils.getFieldValue(clz,field.getName(),model));
                }
            }
        } catch (Exception e) {
            // A reflection failure is printed and swallowed, so fields copied before it keep their
            // new values and the rest keep their old ones.
            e.printStackTrace();
        }
        // Only the model name is logged; the model itself may hold tokens
        LogUtils.d("SharePreferenceModel restore : %s",mTag);
    }

    public void save(){
        LogUtils.d("SharePreferenceModel save : %s",mTag);
        mPreferenceManager.get().saveSharePreferenceModel(getPrefKey(),this);
    }

    /**
     * 清除SharePreferenceModel
     */
    public void clear(){
        mPreferenceManager.get().clearSharePreferenceModel(getPrefKey());
        try {
            Class clz = getClass();
            // Needs a no-arg constructor; the subclasses declare theirs private, so access is
            // forced before the call.
            Constructor constructor = clz.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object o = constructor.newInstance();
            Field[] fields = clz.getDeclaredFields();
            for(Field field : fields){
                if(!field.getClass().isAssignableFrom(UnSerializable.class)){
                    ReflectionUtils.setFieldValue(clz,field.getName(),this,
                            ReflectionUtils.getFieldValue(clz,field.getName(),o));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.d("SharePreferenceModel clear : %s",mTag);
    }

    private <T extends SharePreferenceModel> T get(){
        return mPreferenceManager.get().getSharePreferenceModel(getPrefKey());
    }
    protected abstract SharedPreferenceKey getPrefKey();

}
