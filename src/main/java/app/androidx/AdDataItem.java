/*
 * Holds one ad-configuration entry made of a numeric group and four strings. The fields are filled
 * either through the setters or in one step from a JSON object by readJson, and countFields then
 * reports how many of key, data and extra hold text.
 */
package app.androidx;

import android.text.TextUtils;

import org.json.JSONObject;

public class AdDataItem
{

    public static final int LEVEL_1 = 1;

    public static final int LEVEL_2 = 2;

    public static final int LEVEL_3 = 3;

    public static final int LEVEL_4 = 4;

    public static final int LEVEL_5 = 5;

    public int group;

    public String key;

    public String data;

    public String value;

    public String extra;

    public String getData()
    {
        return data;
    }

    public String getExtra()
    {
        return extra;
    }

    public int getGroup()
    {
        return group;
    }

    public String getKey()
    {
        return key;
    }

    public String getValue()
    {
        return value;
    }

    /**
     * A null object leaves every field as it was. Otherwise all five fields are overwritten, with
     * optInt giving 0 and optString giving an empty string for any missing name.
     */
    public void readJson(JSONObject param)
    {
        if (null == param)
        {
            return;
        }

        setGroup(param.optInt("group"));
        setKey(param.optString("key"));
        setValue(param.optString("value"));
        setData(param.optString("data"));
        setExtra(param.optString("extra"));
    }

    public void setData(String param)
    {
        data = param;
    }

    public void setExtra(String param)
    {
        extra = param;
    }

    public void setGroup(int param)
    {
        group = param;
    }

    public void setKey(String param)
    {
        key = param;
    }

    public void setValue(String param)
    {
        value = param;
    }

    // Counts the non-empty key, data and extra fields.
    public int countFields()
    {
        // value is never counted, so the result runs from 0 to 3; for example, key "a", data ""
        // and extra null give 1.
        int i = 0;

        if (!TextUtils.isEmpty(key))
        {
            ++i;
        }

        if (!TextUtils.isEmpty(data))
        {
            ++i;
        }

        if (!TextUtils.isEmpty(extra))
        {
            ++i;
        }

        return i;
    }
}
