/*
 * Static helpers that keep a string under a key in encrypted form, either in a context-based store
 * named by storeName or under a named property as a one-entry JSON object. Values go through
 * crypto.Crypto.encrypt or decrypt with the key from crypto.Crypto.getKey(). Each reader returns
 * null when an argument is missing or empty, nothing is stored, or any step throws. Each writer
 * does nothing on missing names and swallows every exception, so a caller never learns whether a
 * write happened.
 */
package com.alipay.apmobilesecuritysdk.g;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class a_2
{
    /**
     * Returns the decrypted value stored under key in storeName, or null when context is null,
     * either name is empty, the stored value is empty or decryption throws.
     */
    public static String a(Context context, String storeName, String key)
    {
        String value = null;
        if (context != null && !text.StringUtil.isEmpty(storeName) && !text.StringUtil.isEmpty(key))
        {
            try
            {
                // The empty-string default makes an absent entry fail the isEmpty check below, so
                // decrypt is never called for it.
                String stored = storage.Storage.getValue(context, storeName, key, "");
                if (!text.StringUtil.isEmpty(stored))
                {
                    value = crypto.Crypto.decrypt(crypto.Crypto.getKey(), stored);
                }
            }
            catch (Exception e)
            {
            }
        }
        return value;
    }

    /**
     * Reads JSON text for propertyName, takes the string under key and decrypts it, returning null
     * on empty names, empty JSON or any exception.
     */
    public static String a(String propertyName, String key)
    {
        String value = null;
        if (!text.StringUtil.isEmpty(propertyName) && !text.StringUtil.isEmpty(key))
        {
            try
            {
                String json = storage.SystemStore.read(propertyName);
                if (!text.StringUtil.isEmpty(json))
                {
                    // getString throws a JSONException when key has no mapping, and the catch
                    // below turns that into a null result.
                    String encrypted = new JSONObject(json).getString(key);
                    if (!text.StringUtil.isEmpty(encrypted))
                    {
                        value = crypto.Crypto.decrypt(crypto.Crypto.getKey(), encrypted);
                    }
                }
            }
            catch (Exception e)
            {
            }
        }
        return value;
    }

    /**
     * Encrypts value and hands it to putValues as a one-entry map under key.
     */
    public static void a(Context context, String storeName, String key, String value)
    {
        if (!text.StringUtil.isEmpty(storeName) && !text.StringUtil.isEmpty(key) && context != null)
        {
            try
            {
                String encrypted = crypto.Crypto.encrypt(crypto.Crypto.getKey(), value);
                Map<String, String> values = new HashMap<String, String>();
                values.put(key, encrypted);
                storage.Storage.putValues(context, storeName, values);
            }
            catch (Exception e)
            {
            }
        }
    }

    // Stores the encrypted value as JSON in a system property and in a file on external storage.
    public static void a(String propertyName, String key, String value)
    {
        if (!text.StringUtil.isEmpty(propertyName) && !text.StringUtil.isEmpty(key))
        {
            try
            {
                String encrypted = crypto.Crypto.encrypt(crypto.Crypto.getKey(), value);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(key, encrypted);
                String json = jsonObject.toString();
                // The property write has its own catch for Throwable, so a failure there still
                // lets the file write below run.
                try
                {
                    if (!text.StringUtil.isEmpty(json))
                        System.setProperty(propertyName, json);
                }
                catch (Throwable t)
                {
                }
                if (storage.ExternalStorage.isAvailable())
                {
                    // For example, propertyName "abc" gives the file .SystemConfig/abc under the
                    // external storage root.
                    String relativePath = ".SystemConfig" + File.separator + propertyName;
                    if (storage.ExternalStorage.isAvailable())
                    {
                        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
                        // Parent directories are made only when the file is missing, and the
                        // mkdirs result is not checked, so a failure shows up as an exception from
                        // FileWriter that is swallowed.
                        if (!file.exists())
                            file.getParentFile().mkdirs();
                        String absolutePath = file.getAbsolutePath();
                        File configFile = new File(absolutePath);
                        FileWriter writer = null;
                        try
                        {
                            // append is false, so each write replaces the file and it holds only
                            // the latest one-entry JSON object.
                            writer = new FileWriter(configFile, false);
                            writer.write(json);
                        }
                        catch (Exception e)
                        {
                        }
                        finally
                        {
                            // Closing in finally frees the file handle even when write throws, and
                            // close errors are ignored.
                            if (writer != null)
                            {
                                try
                                {
                                    writer.close();
                                }
                                catch (IOException e)
                                {
                                }
                            }
                        }
                    }
                }
            }
            catch (Exception e)
            {
            }
        }
    }
}
