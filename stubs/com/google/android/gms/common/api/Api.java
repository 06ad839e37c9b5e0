// Stand-in for Google Play services' Api (not used here: it needs the Play services app): names a service that a
// GoogleApiClient is built with; O is the type of its options.
package com.google.android.gms.common.api;

public final class Api<O> {
}
