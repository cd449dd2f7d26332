/*
 * Gives a ViewPager a cover-flow look. The centred page is full size, while its neighbours shrink
 * toward minScale and slide toward the centre to close the gap the shrinking leaves. The padding
 * offset and the page width are measured on the first call and then cached, so the pager must
 * already be laid out by then.
 */
package app.pager;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CoverPageTransformer implements ViewPager.PageTransformer {
	private ViewPager viewPager;
	private float offsetX = 0.0f;
	private float pageWidth = 0.0f;
	private int pageMargin;
	private float paddingOffset = 0.0f;

	private float maxScale = 1.0f;
	private float minScale = 0.90f;

	public CoverPageTransformer(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	@Override
	public void transformPage(View view, float position) {
		// 调整 position 的偏移量
		if (paddingOffset == 0.0f) {
			float paddingLeft = viewPager.getPaddingLeft();
			float paddingRight = viewPager.getPaddingRight();
			// Example: padding 60 on each side and a measured width of 1080 give 60/960 = 0.0625,
			// so a page sitting just after the left padding counts as position 0.
			paddingOffset = paddingLeft / (viewPager.getMeasuredWidth() - paddingLeft - paddingRight);
		}
		position = position - paddingOffset;

		if (pageWidth == 0.0f) {
			pageWidth = view.getWidth();
			// Example: a width of 1000 gives offsetX = 1000 * (2 - 1.0 - 0.9) / 2 = 50, which is
			// the margin a page loses on each side when scaled to 0.9.
			offsetX = pageWidth * (2 - maxScale - minScale) / 2.0f;
		}

		if (position <= -1) {
			view.setTranslationX(offsetX + pageMargin);
			view.setScaleX(minScale);
			view.setScaleY(minScale);
		} else if (position <= 1) {
			// r grows from 0 at position ±1 to 0.1 at position 0; at position 0.5, r = 0.05 and
			// the scale is 0.95.
			float r = (maxScale - minScale) * Math.abs(1 - Math.abs(position));
			// At position 1 the page moves 50 px left in the example above, pulling the shrunken
			// neighbour up against the centred page.
			float offset = -offsetX * position;
			if (position <= -0.5f) {
				offset += Math.abs(Math.abs(position) - 0.5f) * pageMargin / 0.5f;
			} else if (position <= 0) {
				offset += 0;
			} else if (position >= 0.5f) {
				offset -= Math.abs(Math.abs(position) - 0.5f) * pageMargin / 0.5f;
			} else {
				offset += 0;
			}
			view.setTranslationX(offset);
			view.setScaleX(minScale + r);
			view.setScaleY(minScale + r);
		} else {
			view.setScaleX(minScale);
			view.setScaleY(minScale);
			view.setTranslationX(-offsetX - pageMargin);
		}
	}
}
