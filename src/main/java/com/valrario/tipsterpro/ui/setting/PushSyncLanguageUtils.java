/*
 * Keeps one language tag per kind in the Urban Airship push tag set, written as the kind's value,
 * a hyphen and a language code. Each public method builds such a tag and passes it to
 * updatePushTag, which reads the current tags, drops others of the same kind and writes the set
 * back.
 */
package com.valrario.tipsterpro.ui.setting;

import android.support.annotation.NonNull;

import com.valrario.tipsterpro.common.PushSyncLanguage;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;

import java.util.Iterator;
import java.util.Set;

/**
 * Push sync language to Urban Airship as push tags.
 */
public class PushSyncLanguageUtils {

    public static void updateAppLanguage(@NonNull String code){
        updatePushTag(PushSyncLanguage.APP.getValue(),
                PushSyncLanguage.APP.getValue() + "-" + code);
    }

    public static void updateDataLanguage(@NonNull String code){
        updatePushTag(PushSyncLanguage.DATA.getValue(),
                PushSyncLanguage.DATA.getValue() + "-" + code);
    }

    public static void updatePushLanguage(@NonNull String code){
        String key = PushSyncLanguage.DATA.getValue();
        updatePushTag(key, key + "-" + code);
    }

    /**
     * A tag counts as the same kind when it contains key anywhere, not only as a prefix. An exact
     * match to newTag is kept, so repeating a call leaves the set unchanged, though setTags still
     * runs.
     */
    private static void updatePushTag(String key, String newTag){
        PushManager pushManager = UAirship.shared().getPushManager();
        Set<String> tags = pushManager.getTags();
        Iterator<String> iterator = tags.iterator();
        while(iterator.hasNext()){
            String tag = iterator.next();
            if(tag.contains(key)){
                if(tag.compareTo(newTag) != 0){
                    iterator.remove();
                }
            }
        }
        if(!tags.contains(newTag)){
            tags.add(newTag);
        }
        pushManager.setTags(tags);
    }
}
