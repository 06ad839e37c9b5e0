/*
 * Turns an incoming deep link into an intent for the screen it names, or returns null when it
 * cannot. A link passes only if it has a scheme and its host matches HOST_REGEX. Its path segments
 * then choose the target: no segments opens the main screen, and a first segment equal to
 * MatchLinkBuilder.PATH or UserLinkBuilder.PATH opens a match or user screen, with the second
 * segment as the id.
 */
package com.valrario.tipsterpro.link;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.valrario.tipsterpro.link.builder.MatchLinkBuilder;
import com.valrario.tipsterpro.link.builder.UserLinkBuilder;
import com.valrario.tipsterpro.ui.main.MainIntent;
import com.valrario.tipsterpro.ui.match.MatchIntent;
import com.valrario.tipsterpro.ui.user.UserIntent;

import java.util.List;

public class DeepLinkUtils {

    /**
     * String.matches requires the whole host to match. "deeplink.example" and "m.deeplink.example"
     * pass, while "deeplink.example.com" or a host with capital letters fails.
     */
    private static final String HOST_REGEX = "([a-z0-9]*\\.)*deeplink\\.example";

    private DeepLinkUtils() {
        // Thrown so that even a reflective call cannot create an instance.
        throw new AssertionError("This class is non-instantiable");
    }

    @Nullable
    public static Intent getIntentFromDeepLink(@NonNull Context context, @Nullable Uri deepLinkUri) {
        if (deepLinkUri == null) { // empty data
            return null;
        } else if (!isTipsterDeepLink(deepLinkUri)) { // check deep link host
            return null;
        } else { // process tipster deep link
            return processDeepLink(context, deepLinkUri);
        }
    }

    @Nullable
    public static Intent getIntentFromDeepLink(@NonNull Context context, @Nullable String deepLink) {
        // A null string maps to a null intent without parsing. Any other string goes through the
        // Uri overload and its host check.
        Uri deepLinkUri = deepLink == null ? null : Uri.parse(deepLink);
        if (deepLinkUri == null) {
            return null;
        } else {
            return getIntentFromDeepLink(context, deepLinkUri);
        }
    }

    private static boolean isTipsterDeepLink(@NonNull Uri deepLinkUri) {
        // The well formatted Tipster deep link's scheme is not empty
        if (TextUtils.isEmpty(deepLinkUri.getScheme())) {
            return false;
        }
        String host = deepLinkUri.getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        return host.matches(HOST_REGEX);
    }

    @Nullable
    private static Intent processDeepLink(@NonNull Context context, @NonNull Uri deepLinkUri) {
        List<String> pathSegments = deepLinkUri.getPathSegments();
        if (pathSegments.size() == 0) {
            // link to Live Scores
            return processLiveScoresLink(context);
        }
        String pathSegment0 = pathSegments.get(0);
        // Matching is exact and case-sensitive, and an unknown first segment yields null.
        if (pathSegment0.compareTo(MatchLinkBuilder.PATH) == 0) {
            return processMatchesLink(context, pathSegments);
        } else if (pathSegment0.compareTo(UserLinkBuilder.PATH) == 0) {
            return processUserLink(context, pathSegments);
        } else {
            return null;
        }
    }

    @Nullable
    private static Intent processLiveScoresLink(@NonNull Context context) {
        return new MainIntent.Builder(context).build();
    }

    @Nullable
    private static Intent processMatchesLink(@NonNull Context context, @NonNull List<String> pathSegments) {
        if (pathSegments.size() > 1) {
            // For ".../matches/42/media" the id is "42". Any further segment, such as a landing
            // page appended by MatchLinkBuilder, is ignored here.
            String matchId = pathSegments.get(1);
            return new MatchIntent.Builder(context, matchId).build();
        } else {
            return null;
        }
    }

    @Nullable
    private static Intent processUserLink(@NonNull Context context, @NonNull List<String> pathSegments) {
        if (pathSegments.size() > 1) {
            String userId = pathSegments.get(1);
            return new UserIntent.Builder(context, userId).build();
        } else {
            return null;
        }
    }
}
