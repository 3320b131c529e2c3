// Stand-in for the YouDao translation SDK's LanguageUtils (com.youdao.sdk.app).
package com.youdao.sdk.app;

public class LanguageUtils {

    /** The language with this Chinese name ("英文", "中文"), or null. */
    public static Language getLangByName(String name) {
        for (Language language : Language.values()) {
            if (language.name.equals(name)) return language;
        }
        return null;
    }
}
