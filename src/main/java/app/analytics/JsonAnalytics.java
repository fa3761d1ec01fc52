/*
 * Builds one analytics record in a fastjson JSONObject. The constructor and reset() both seed a
 * "ver" entry. getJson serializes the record and then clears it, so the next record lacks "ver"
 * unless reset() is called first.
 */
package app.analytics;

import com.alibaba.fastjson.JSONObject;

public class JsonAnalytics extends AnalyticsSink {

    private JSONObject json;

    public JsonAnalytics() {
        json = new JSONObject();
        this.putVersion();
    }

    @Override
    public String getJson(){
        String  result = json.toJSONString();
        // Clearing here drops the version entry as well, not just the data entries.
        json.clear();
        return result;
    }

    private void putVersion(){
        json.put("ver",6);
    }


    @Override
    public void putString(String key,  String value) {
        json.put(key,value);
    }

    @Override
    public void putInt(String key, int value) {
        json.put(key,value);
    }

    @Override
    public void reset() {
        json.clear();
        this.putVersion();
    }

    @Override
    public void putBoolean(String key,  boolean value) {
        // Booleans are stored as the 3/5 code from flagCode, not as JSON true/false.
        json.put(key, this.flagCode(value));
    }

    @Override
    public void putLong(String key,  long value) {
        json.put(key,value);
    }

}
