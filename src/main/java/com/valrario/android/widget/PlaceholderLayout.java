/*
 * Pairs a switching frame layout with a PlaceholderManager that creates placeholder views on
 * demand and switches the layout between them and other children. The layout hands itself to the
 * manager in setPlaceholderManager, and every manager method throws IllegalStateException until
 * that link exists. A subclass creates each placeholder type once through onCreatePlaceholderView.
 * The manager adds the view as a child, keeps it by type string under a weak reference, and reuses
 * it until the reference clears.
 */
package com.valrario.android.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrario.android.widget.placeholder.observer.PlaceholderDataObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 这是 {@link SwitcherFrameLayout} 的拓展。
 * 这使你更容易设置占位图（{@link PlaceholderManager}）。
 * <p>
 * 占位图的布局由您创建：实现 {@link PlaceholderManager#onCreatePlaceholderView}。
 */
public class PlaceholderLayout extends SwitcherFrameLayout {
	private static final String TAG = "PlaceholderLayout";

	@Nullable
	private View mContent;

	@Nullable
	private PlaceholderDataObserver mPlaceholderDataObserver;

	@Nullable
	private PlaceholderManager mPlaceholderManager;

	public PlaceholderLayout(@NonNull Context context) {
		super(context);

	}

	public PlaceholderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PlaceholderLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public PlaceholderLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Nullable
	public final PlaceholderManager getPlaceholderManager() {
		return mPlaceholderManager;
	}

	/**
	 * Setting null clears only this layout's reference; a previously set manager still points at
	 * this layout.
	 */
	public final void setPlaceholderManager(@Nullable PlaceholderManager placeholderManager) {
		mPlaceholderManager = placeholderManager;
		if (mPlaceholderManager != null) {
			mPlaceholderManager.setPlaceholderLayout(this);
		}
	}

	/**
	 * 这是为了更轻松操作 {@link PlaceholderLayout} 内容切换。 简单的使用：
	 * <pre>
	 *      PlaceholderLayout layout = findViewById(R.id.main);
	 *      PlaceholderLayout.PlaceholderManager layoutManager
	 *          = new PlaceholderLayout.PlaceholderManager(this) {
	 *          @Override
	 *          protected View onCreatePlaceholderView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parentView, @NonNull String type) {
	 *              return inflater.inflate(R.layout.view_placeholder_network_connect_error, parentView, false);
	 *          }
	 *      };
	 *      layout.setPlaceholderManager(layoutManager);
	 *      layoutManager.showPlaceholder(PlaceholderTypes.Network.CONNECT_ERROR);
	 * </pre>
	 */
	public static abstract class PlaceholderManager {
		/**
		 * Weak values let a removed placeholder be collected; a cleared entry makes
		 * showPlaceholder create a new view and add it again.
		 */
		@NonNull
		private final Map<String, WeakReference<View>> mPlaceholderTypeMap = new HashMap<>();
		@NonNull
		private LayoutInflater mLayoutInflater;
		/**
		 * Set only by PlaceholderLayout.setPlaceholderManager, which calls setPlaceholderLayout
		 * from the outer class.
		 */
		private PlaceholderLayout mPlaceholderLayout;

		public PlaceholderManager(@NonNull Context context) {
			mLayoutInflater = LayoutInflater.from(context);
		}

		private void assertPlaceholderLayout() {
			if (mPlaceholderLayout == null) {
				throw new IllegalStateException("You must set PlaceholderManager to PlaceholderLayout before use it.");
			}
		}

		private void setPlaceholderLayout(@NonNull PlaceholderLayout placeholderLayout) {
			mPlaceholderLayout = placeholderLayout;

			// Runs every time the manager is attached, including repeated attachments to the same
			// or another layout.
			onPlaceholderLayoutSet(mPlaceholderLayout);
		}

		protected void onPlaceholderLayoutSet(PlaceholderLayout placeholderLayout) {

		}

		public final boolean isShowPlaceholder(String type) {
			assertPlaceholderLayout();

			WeakReference<View> viewWeakReference = mPlaceholderTypeMap.get(type);
			View view = viewWeakReference == null ? null : viewWeakReference.get();
			// A type that was never shown, or whose view has been collected, reports false without
			// asking the layout.
			return view != null && isShowView(view);
		}

		public final boolean isShowView(@IdRes int id) {
			assertPlaceholderLayout();

			return mPlaceholderLayout.isShow(id);
		}

		public final boolean isShowView(@Nullable View view) {
			assertPlaceholderLayout();

			return mPlaceholderLayout.isShow(view);
		}

		/**
		 * The returned view must not already have a parent, because showPlaceholder adds it to the
		 * layout itself, so inflate with attachToRoot false. It may return null.
		 */
		protected abstract View onCreatePlaceholderView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parentView, @NonNull String type);

		public final void showPlaceholder(String type) {
			assertPlaceholderLayout();

			WeakReference<View> viewWeakReference = mPlaceholderTypeMap.get(type);
			View view = viewWeakReference == null ? null : viewWeakReference.get();
			if (view == null) {
				// The layout is passed as the parent so the inflated view gets layout params that
				// fit it.
				view = onCreatePlaceholderView(mLayoutInflater, mPlaceholderLayout, type);
				if (view != null) {
					// A new entry replaces any cleared reference stored for the same type.
					mPlaceholderTypeMap.put(type, new WeakReference<>(view));
					mPlaceholderLayout.addView(view);
				}
			}

			// Reached even when the creator returned null, in which case null is passed to show.
			mPlaceholderLayout.show(view);
		}

		public final void showView(@IdRes int id) {
			assertPlaceholderLayout();

			mPlaceholderLayout.show(id);
		}

		public final void showView(@Nullable View view) {
			assertPlaceholderLayout();

			mPlaceholderLayout.show(view);
		}
	}

}
