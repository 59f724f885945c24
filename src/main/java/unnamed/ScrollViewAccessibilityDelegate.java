/*
 * Accessibility delegate whose behaviour kind fixes: for kind 0 it treats host as a
 * NestedScrollView, reporting ScrollView semantics, offering scroll actions from the current
 * position and paging on request; for other kinds actions and events pass to the base unchanged.
 * Kind 0 casts host, so another view type throws ClassCastException.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

// Kind 0 serves a NestedScrollView; any other kind hides the node from accessibility.
public final class ScrollViewAccessibilityDelegate extends AccessibilityDelegateBase
{
	public final int kind;

	public ScrollViewAccessibilityDelegate(int kind)
	{
		this.kind = kind;
	}

	@Override
	public boolean performAccessibilityAction(View host, int action, Bundle args)
	{
		int y;

		y = 0;

		switch (this.kind)
		{
		case 0:
			boolean b;
			b = false;

			// Base handling wins; the page-scroll logic runs only when super reports the action
			// unhandled.
			if (super.performAccessibilityAction(host, action, args))
			{
				b = true;
			}

			else {
				NestedScrollView nestedScrollView;
				nestedScrollView = (NestedScrollView)host;

				if (!nestedScrollView.isEnabled())
				{
					return false;
				}

				y = nestedScrollView.getHeight();
				final Rect rect;
				rect = new Rect();

				// Use the visible height when the view is not transformed
				if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect))
				{
					y = rect.height();
				}

				switch (action)
				{
				case android.R.id.accessibilityActionScrollDown:
				case 4096:
					// Page size is the visible height minus vertical padding. Example: height
					// 1000, padding 20 top and 30 bottom, scrollY 400, range 1200 gives page 950
					// and target min(1350, 1200) = 1200.
					y -= nestedScrollView.getPaddingBottom() + nestedScrollView.getPaddingTop();
					y = Math.min(nestedScrollView.getScrollY() + y, nestedScrollView.getScrollRange());

					// Already at the end, the target equals scrollY and the method returns false,
					// so the action counts as not performed.
					if (y != nestedScrollView.getScrollY())
					{
						// Passes deltas: minus the current scrollX horizontally and the distance
						// to the target vertically.
						nestedScrollView.u(0 - nestedScrollView.getScrollX(), y - nestedScrollView.getScrollY(), true);
						b = true;
					}

					break;
				case android.R.id.accessibilityActionScrollUp:
				case 8192:
					y -= nestedScrollView.getPaddingBottom() + nestedScrollView.getPaddingTop();
					// Clamped at the top: scrollY 300 with page 950 gives max(-650, 0) = 0.
					y = Math.max(nestedScrollView.getScrollY() - y, 0);

					if (y != nestedScrollView.getScrollY())
					{
						nestedScrollView.u(0 - nestedScrollView.getScrollX(), y - nestedScrollView.getScrollY(), true);
						b = true;
					}
				}
			}

			return b;
		default:
			return super.performAccessibilityAction(host, action, args);
		}
	}

	@Override
	public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper node)
	{
		int y;
		View.AccessibilityDelegate delegate;
		AccessibilityNodeInfo nativeNode;

		y = 0;
		delegate = originalDelegate;
		nativeNode = node.info;

		switch (kind)
		{
		case 0:
			delegate.onInitializeAccessibilityNodeInfo(host, nativeNode);
			NestedScrollView nestedScrollView;
			nestedScrollView = (NestedScrollView)host;
			nativeNode.setClassName(ScrollView.class.getName());

			if (nestedScrollView.isEnabled())
			{
				y = nestedScrollView.getScrollRange();

				// A zero scroll range leaves the node non-scrollable with no scroll actions.
				if (y > 0)
				{
					nativeNode.setScrollable(true);

					// Example: range 500 at scrollY 0 offers only forward and down; at scrollY 500
					// only backward and up; in between all four.
					if (nestedScrollView.getScrollY() > 0)
					{
						node.addAction(AccessibilityActionCompat.ACTION_SCROLL_BACKWARD);

						node.addAction(AccessibilityActionCompat.ACTION_SCROLL_UP);
					}

					if (nestedScrollView.getScrollY() < y)
					{
						node.addAction(AccessibilityActionCompat.ACTION_SCROLL_FORWARD);

						node.addAction(AccessibilityActionCompat.ACTION_SCROLL_DOWN);
					}
				}
			}

			break;
		default:
			delegate.onInitializeAccessibilityNodeInfo(host, nativeNode);
			nativeNode.setVisibleToUser(false);
		}
	}

	@Override
	public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event)
	{
		int y;

		switch (kind)
		{
		case 0:
			super.onInitializeAccessibilityEvent(host, event);
			NestedScrollView nestedScrollView;
			nestedScrollView = (NestedScrollView)host;
			event.setClassName(ScrollView.class.getName());
			y = nestedScrollView.getScrollRange();

			// The event reports scrollable only for a positive range, with that range as max
			// scroll Y.
			event.setScrollable(y > 0);
			event.setScrollX(nestedScrollView.getScrollX());
			event.setScrollY(nestedScrollView.getScrollY());
			event.setMaxScrollX(nestedScrollView.getScrollX());
			event.setMaxScrollY(y);
			break;
		default:
			super.onInitializeAccessibilityEvent(host, event);
		}
	}
}
