package Lang.ze.file;

import Lang.ze.Langze;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * <h1>物理持久化</h1>
 */
public class Persistence {

    /**
     * This is obtained once in the constructor, and every read and write below goes through it.
     */
    private SharedPreferences preferences;

    /**
     * 取得上下文和存储名字实例化依赖。<br>
     * @param act :类名.this.
     * @param fileName :数据存储文件名(如果没有就会自动创建)
     */
    public Persistence(Activity act, String fileName){
        if(null == act){
            Langze.log("PackageStorage Structure Exception: activity = null");
            throw new NullPointerException("PackageStorage Structure Exception: activity = null");
        }
        if(null == fileName || fileName.equals("")){
            Langze.log("PackageStorage Structure Exception: File Name = " + fileName);
            throw new NullPointerException("PackageStorage Structure Exception: File Name = " + fileName);
        }
        // Only this app can access the store. The same fileName yields the same store across
        // instances.
        preferences = act.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Get all key values in the specified storage.<br>
     * [物理数据]取得指定存储的所有键值对<br>
     * @return Key-value collection集合
     */
    public Map getAll() {
        return preferences.getAll();
    }

    /**
     * [物理数据]取得指定Boolean值<br>
     * @param key :Key-value对应key.
     */
    public boolean getBoolean(String key) {
        // A missing key reads as false, so it cannot be told apart from a stored false.
        return preferences.getBoolean(key, false);
    }

    /**
     * [物理数据]取得指定Float值<br>
     * @param key :Key-value对应key.
     */
    public float getFloat(String key) {
        // A missing key reads as 0, the same as a stored 0.
        return preferences.getFloat(key ,0);
    }

    /**
     * [物理数据]取得指定Int值<br>
     * @param key :Key-value对应key.
     */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    /**
     * [物理数据]取得指定Long值<br>
     * @param key :Key-value对应key.
     */
    public Long getLong(String key) {
        // The primitive result is boxed into Long and is never null.
        return preferences.getLong(key, 0);
    }

    /**
     * [物理数据]取得指定[string]Set集合<br>
     * @param key :Key-value对应key.
     */
    public Set getSetString(String key) {
        // A missing key returns null, not an empty set.
        return preferences.getStringSet(key, null);
    }

    /**
     * Get data storage environment.<br>
     * [获取数据存储environment]<br>
     */
    public SharedPreferences getSharedPreferences(){
        return this.preferences;
    }

    /**
     * [物理数据]取得指定[String]值<br>
     * @param key : Key-value对应key.
     */
    public String getString(String key) {
        // A missing key returns null.
        return preferences.getString(key, null);
    }


    /**
     * 指定存储键值对[Float].<br>
     * [物理数据]指定存储键值对[Float]<br>
     * @param key :键.
     * @param value :[Float]值.
     */
    public void storage(String key, float value){
        // Every storage call opens its own editor and commits synchronously, so each stored value
        // costs one blocking disk write. The commit result is not returned.
        preferences.edit().putFloat(key, value).commit();
    }

    /**
     * 指定存储键值对[Int].<br>
     * [物理数据]指定存储键值对[Int]<br>
     * @param key :键.
     * @param value :[Int]值.
     */
    public void storage(String key, int value){
        preferences.edit().putInt(key, value).commit();
    }

    /**
     * 指定存储键值对[Long].<br>
     * [物理数据]指定存储键值对[Long]<br>
     * @param key :键.
     * @param value :[Long]值.
     */
    public void storage(String key, long value){
        // A plain long reaches this form, not the float one; a boxed null Long throws NullPointerException.
        preferences.edit().putLong(key, value).commit();
    }

    /**
     * 指定存储键值对[String].<br>
     * [物理数据]指定存储键值对[String]<br>
     * @param key :键.
     * @param value :[String]值.
     */
    public void storage(String key, String value){
        preferences.edit().putString(key, value).commit();
    }

    /**
     * 指定存储键值对[String]Set集合.<br>
     * [物理数据]指定存储键值对[String]Set集合<br>
     * @param key :键.
     * @param values :[String]Set集合值.
     */
    public void storage(String key, Set values){
        preferences.edit().putStringSet(key, values).commit();
    }

    /**
     * 指定存储键值对[Boolean].<br>
     * [物理数据]指定存储键值对[Boolean]<br>
     * @param key :键.
     * @param value :[Boolean]值.
     */
    public void storage(String key, boolean value){
        preferences.edit().putBoolean(key, value).commit();

    }





}
