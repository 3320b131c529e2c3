// Stand-in for the YouDao translation SDK's Translator (com.youdao.sdk.ydonlinetranslate). It does
// not go online: lookup answers from the word list /youdao/<from>-<to>.json on the class path
// (stubs/resources), keyed by the lower-case word, and calls the listener back later on the main
// thread; a word the list does not hold (or a pair with no list) gets QUERY_NOT_FOUND.
package com.youdao.sdk.ydonlinetranslate;

import android.os.Handler;
import android.os.Looper;

import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Locale;
import java.util.Scanner;

public class Translator {
    private final TranslateParameters parameters;

    private Translator(TranslateParameters parameters) {
        this.parameters = parameters;
    }

    public static Translator getInstance(TranslateParameters parameters) {
        return new Translator(parameters);
    }

    public void lookup(String input, String requestId, TranslateListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        JSONObject entry = findEntry(input);
        if (entry == null) {
            main.post(() -> listener.onError(TranslateErrorCode.QUERY_NOT_FOUND, " no entry for \"" + input + "\""));
            return;
        }
        try {
            Translate result = new Translate(entry.put("query", input).toString());
            main.post(() -> listener.onResult(result, input, requestId));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject findEntry(String input) {
        String list = "/youdao/" + parameters.getFrom().getCode() + "-" + parameters.getTo().getCode() + ".json";
        try (InputStream in = Translator.class.getResourceAsStream(list)) {
            if (in == null || input == null) {
                return null;
            }
            String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            return new JSONObject(text).optJSONObject(input.trim().toLowerCase(Locale.ROOT));
        } catch (Exception e) {
            // A list that cannot be read throws on the caller's thread instead of reaching the
            // listener's onError.
            throw new IllegalStateException("word list " + list, e);
        }
    }
}
