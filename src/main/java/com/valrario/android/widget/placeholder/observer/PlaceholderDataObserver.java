package com.valrario.android.widget.placeholder.observer;

/**
 * Interface for accessing the boolean state of data availability property.
 * <br>
 * <p>Implementation examples: {@link ExpandableListPlaceholderObserver},
 * {@link ListPlaceholderObserver}, {@link RecyclerViewPlaceholderObserver}.
 */
public interface PlaceholderDataObserver {

    /**
     * Returns the state of data availability.
     *
     * @return true if data is available; false otherwise
     */
    boolean isDataAvailable();
}
