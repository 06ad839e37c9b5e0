// Stand-in for Firebase App Indexing's Indexables (not served here): makes the Indexable of a name and a URL.
// Nothing is indexed here.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

public final class Indexables {

    private Indexables() {
    }

    public static Indexable newSimple(String name, String url) {
        return new Indexable() {
        };
    }
}
