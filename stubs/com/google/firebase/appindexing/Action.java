// Stand-in for Firebase App Indexing's Action (not served here): a user action on an object, made by its Builder.
// Nothing is indexed or reported here.
package com.google.firebase.appindexing;

public class Action {

    public static class Builder {

        public Builder(String actionType) {
        }

        public Builder setObject(String name, String url, String webUrl) {
            return this;
        }
    }
}
