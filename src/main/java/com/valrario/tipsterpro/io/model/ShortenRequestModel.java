/*
 * Pairs a long dynamic link with a suffix option, both set once at construction; neither this
 * class nor SuffixModel exposes getters.
 */
package com.valrario.tipsterpro.io.model;

public class ShortenRequestModel {
    private String longDynamicLink;
    private SuffixModel suffix;

    public static class SuffixModel {
        private String option;

        public SuffixModel(String option) {
            this.option = option;
        }
    }

    public ShortenRequestModel(String longDynamicLink, SuffixModel suffix) {
        this.longDynamicLink = longDynamicLink;
        this.suffix = suffix;
    }
}
