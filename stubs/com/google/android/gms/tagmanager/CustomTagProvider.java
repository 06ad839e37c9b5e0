// Stand-in for Google Tag Manager's CustomTagProvider (play-services-tagmanager, not served here): a custom tag that
// Tag Manager runs with the event's values.
package com.google.android.gms.tagmanager;

import java.util.Map;

public interface CustomTagProvider {

    void execute(Map<String, Object> values);
}
