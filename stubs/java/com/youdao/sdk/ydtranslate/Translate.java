// Stand-in for the YouDao translation SDK's Translate (com.youdao.sdk.ydtranslate): one result,
// as JSON {query, basic{phonetic, explains[]}, web[{key, value[]}]}.
package com.youdao.sdk.ydtranslate;

public class Translate {
    private final String json;

    public Translate(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }
}
