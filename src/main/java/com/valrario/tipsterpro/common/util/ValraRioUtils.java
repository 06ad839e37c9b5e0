package com.valrario.tipsterpro.common.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valrario.tipsterpro.analytics.event.ClickLinkSSEvent;
import com.valrario.tipsterpro.analytics.event.model.LinkSource;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;

/**
 * Utils class to open specific pages of the companion app, or its Play Store page
 */
public class ValraRioUtils {
	private static final String DL_SCHEME		  = "https";
	private static final String DL_AUTHORITY	 = "sportsapp.example";
	private static final String PATH_COMPETITION = "competitions";
	private static final String PATH_TEAM		  = "teams";
	private static final String PATH_MATCH		= "matches";
	private static final String PACKAGE_NAME		 = "com.valrario.soccer";
	private static final String PACKAGE_SS		   = "com.valrario.soccer";

	private static final String PACKAGE_SS_DEV	   = "com.valrario.soccer.debug";
	private static final String COMPONENT_DEEP_LINK = "com.valrario.soccer.link.DeepLinkActivity";
	/**
	 * Opens Google Play Store page of the companion application
	 *
	 * @param context {@link Context}
	 */
	private static void openPlayStore(final Context context) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// FLAG_ACTIVITY_NEW_TASK is required because the context may not be an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setData(Uri.parse("market://details?id=" + PACKAGE_NAME));
			context.startActivity(intent);
		} catch (ActivityNotFoundException ex) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE_NAME));
			context.startActivity(intent);
		}
	}

	/**
	 * Opens a page of the companion application
	 *
	 * @param context   {@link Context}
	 * @param pathName  page name to be opened in the companion application
	 * @param pathValue value to be used by path
	 */
	private static void openValraRioApp(final Context context, final String pathName, final String pathValue) {
		openValraRioApp(context, pathName, pathValue, null);
	}

	/**
	 * Opens a page of the companion application, with an optional extra path segment
	 *
	 * @param context   {@link Context}
	 * @param pathName  page name to be opened in the companion application
	 * @param pathValue value to be used by path
	 * @param defId	 optional id appended as an extra path segment
	 */
	private static void openValraRioApp(final Context context, final String pathName, final String pathValue, String defId) {
		// The launch intent serves as an install check: null means the companion app is missing,
		// so the Play Store page is opened. When it is present, the intent is reused and pointed
		// at the deep-link activity.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(PACKAGE_SS);
		if (intent != null) {
			try {
				// appendPath encodes each segment, so an id containing "/" stays one segment.
				final Uri.Builder builder = new Uri.Builder()
						.scheme(DL_SCHEME)
						.authority(DL_AUTHORITY)
						.appendPath(pathName)
						.appendPath(pathValue);
				// A null or empty defId adds no segment, giving e.g. .../matches/123 rather than
				// .../matches/123/.
				if (!TextUtils.isEmpty(defId)) {
					builder.appendPath(defId);
				}

				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The explicit component means no chooser or browser can take the https link; only
				// this activity receives it.
				intent.setComponent(new ComponentName(PACKAGE_NAME, COMPONENT_DEEP_LINK));
				intent.setAction("android.intent.action.VIEW");
				intent.setData(builder.build());
				context.startActivity(intent);

			} catch (ActivityNotFoundException ex) {
				openPlayStore(context);
			}
		} else {
			openPlayStore(context);
		}
	}

	public static void openValraRioCompetition(final Context context, final String competitionId) {
		openValraRioApp(context, PATH_COMPETITION, competitionId);

		// The event is sent after every attempt, whether the app or the store page was opened.
		final ClickLinkSSEvent event = new ClickLinkSSEvent(LinkSource.COMPETITION);
		AnalyticsHelper.INSTANCE.sendEvent(event);
	}

	public static void openValraRioMatch(final Context context, final String matchId, final String teamId) {
		openValraRioApp(context, PATH_MATCH, matchId, teamId);

		final ClickLinkSSEvent event = new ClickLinkSSEvent(LinkSource.MATCH);
		AnalyticsHelper.INSTANCE.sendEvent(event);
	}

	public static void openValraRioTeam(final Context context, final String teamId) {
		openValraRioApp(context, PATH_TEAM, teamId);

		final ClickLinkSSEvent event = new ClickLinkSSEvent(LinkSource.TEAM);
		AnalyticsHelper.INSTANCE.sendEvent(event);
	}

}
