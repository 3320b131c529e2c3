// Stand-in for the YouDao translation SDK's TranslateParameters (com.youdao.sdk.ydtranslate):
// the language pair of a lookup.
package com.youdao.sdk.ydtranslate;

import com.youdao.sdk.app.Language;

public class TranslateParameters {
    private final Language from, to;

    private TranslateParameters(Language from, Language to) {
        this.from = from;
        this.to = to;
    }

    public Language getFrom() {
        return from;
    }

    public Language getTo() {
        return to;
    }

    public static class Builder {
        private Language from, to;

        /** The calling app's name; the stand-in sends nothing anywhere, so it is not kept. */
        public Builder source(String source) {
            return this;
        }

        public Builder from(Language from) {
            this.from = from;
            return this;
        }

        public Builder to(Language to) {
            this.to = to;
            return this;
        }

        public TranslateParameters build() {
            return new TranslateParameters(from, to);
        }
    }
}
