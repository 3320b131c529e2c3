// Stand-in for the YouDao translation SDK's TranslateErrorCode (com.youdao.sdk.ydtranslate).
package com.youdao.sdk.ydtranslate;

public enum TranslateErrorCode {
    /** the word list of the language pair has no entry for the input */
    QUERY_NOT_FOUND
}
