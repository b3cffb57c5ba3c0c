/*
 * Reads every SharedPreferences entry, keeps string values found in the given set under integer
 * keys, and deletes other string entries from storage. A static flag gates debug logging.
 */
package app.prefs;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import com.facebook.common.logging.FLog;

public abstract class PrefsUtil {
  public static final int DEFAULT_VALUE = 0;
  public static boolean debugEnabled = false;
  
  public static void logDebug(String content) {
    // Output is written only while the public static debugEnabled flag is true.
    if (debugEnabled) {
      Log.i("GDT_ADN", "Thread name is：" + Thread.currentThread().getName() + "\nContent is：" + content);
    }
  }
  
  // Returns the entries whose value is in the given set, keyed by the integer-parsed key; other string entries are removed.
  public synchronized static HashMap<Integer, String> loadValidEntries(final SharedPreferences sp, final HashSet<String> startupSp) {
    final HashMap<Integer, String> entries = new HashMap<Integer, String>();
    if (sp == null) {
      return entries;
    }
    String key = null;
    final Map<String, ?> map = sp.getAll();
    final SharedPreferences.Editor editor = sp.edit();
    for (final Map.Entry<String, ?> entry : map.entrySet()) {
      // Entries with non-string values are skipped and stay in storage; they are neither returned
      // nor removed.
      if (!(entry.getValue() instanceof String)) {
        if (FLog.isLoggable(FLog.ERROR)) {
          FLog.e("l", "SharedPreference doesn't store right data type");
        }
        continue;
      }
      key = entry.getKey();
      // A non-numeric key throws NumberFormatException here, which ends the method before apply,
      // so no removals are saved.
      int hashCode = Integer.parseInt(key);
      if (startupSp.contains(entry.getValue())) {
        entries.put(hashCode, (String) entry.getValue());
        continue;
      } else {
        editor.remove(String.valueOf(entry.getKey()));
      }
    }
    // apply is called once after the loop, so all removals are written together in one
    // asynchronous batch.
    editor.apply();
    return entries;
  }
}
