// Stand-in for the YouDao translation SDK's TranslateListener (com.youdao.sdk.ydtranslate); its
// methods are called on the main thread.
package com.youdao.sdk.ydtranslate;

import java.util.List;

public interface TranslateListener {
    void onError(TranslateErrorCode code, String message);

    void onResult(Translate result, String input, String requestId);

    /** for lookups of several inputs at once */
    void onResult(List<Translate> results, List<String> inputs, List<TranslateErrorCode> errors, String requestId);
}
