// Stand-in for Firebase App Indexing's Indexable (not served here): a piece of content the app can index.
package com.google.firebase.appindexing;

public interface Indexable {
}
